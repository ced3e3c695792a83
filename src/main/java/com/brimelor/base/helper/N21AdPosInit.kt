/*
 * Returns the configured listN21Ad_sm position, falling back to 7 when appConfig or that value is
 * null.
 */
package com.brimelor.base.helper

import unnamed.UserManager

object N21AdPosInit : () -> Int {
    override fun invoke() = UserManager.appConfig?.listN21Ad_sm ?: 7 //当前配置的广告位
}
