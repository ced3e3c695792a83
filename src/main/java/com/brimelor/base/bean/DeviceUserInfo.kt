/*
 * Plain mutable holder for a device's user, login, product and VIP data.
 */
package com.brimelor.base.bean

import androidx.annotation.Keep

@Keep
class DeviceUserInfo {
    var newAble = false
    var vip = 0
    var deviceId: String = ""
    var lastLoginDate: String = ""
    var nickName: String = ""
    var prdId: String = ""
    var userId: String = ""
    /**
     * Only vipDate is nullable among the string fields.
     */
    var vipDate: String? = ""
}
