/*
 * Mutable holder; accountInfo is null until assigned, so readers must check.
 */
package com.brimelor.base.bean

import androidx.annotation.Keep

/**
 * 设备登录接口返回的设备信息
 */
@Keep
class DeviceInfo {
    var accountInfo: DeviceUserInfo? = null
}
