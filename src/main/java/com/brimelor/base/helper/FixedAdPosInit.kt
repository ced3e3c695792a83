/*
 * Returns the configured listFixedAd_sm position, falling back to 3 when appConfig or that value
 * is null.
 */
package com.brimelor.base.helper

import unnamed.UserManager

object FixedAdPosInit : () -> Int {
    override fun invoke() = UserManager.appConfig?.listFixedAd_sm ?: 3 //当前配置的广告位
}
