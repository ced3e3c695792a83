/*
 * Holds ad timing and probability settings as mutable Int fields whose defaults apply until
 * something assigns them. @Keep stops code shrinking from removing or renaming the class and its
 * members.
 */
package com.brimelor.base.ad.bean

import androidx.annotation.Keep
import unnamed.StringDecoder

@Keep
class AppConfigBean {
    var newUserGiftShowAdTime: Int = 0
    var listN21Ad_sm: Int = 7
    var listFixedAd_sm: Int = 3
    var detailListScrollN21Ad_sm: Int = 8
    var close4ImgSelectProbability_sm: Int = 30
    var close4UnlockDialogProbability_sm: Int = 30

    var popAd4FirstPageTimeByUserActive: Int = 30 //通过用户活跃度，展示首页弹窗广告
    var intervalTime4FirstPageAd: Int = 30 // 首页弹窗广告

    var timeForAdVideoFaceChange: Int = 5
    var timeForAdTransitionPage: Int = 5//广告过度页的显示时间
    var timeForAdFirstMakeSuccess: Int = 5//广告初次制作成功弹窗的展示时间

    var newUserGiftCloseViewTime = 4//新用户礼包，关闭按钮显示的时间
    var outTime4LoadAd = 10 //超时时间，加载广告

    /**
     * Joins decoded label pieces with only the five _sm fields and ends with ")"; the timing and
     * gift fields are left out.
     */
    override fun toString( ): String {

        return StringDecoder.decode("") +
                listN21Ad_sm +
                StringDecoder.decode("") +
                listFixedAd_sm +
                StringDecoder.decode("") +
                detailListScrollN21Ad_sm +
                StringDecoder.decode("") +
                close4ImgSelectProbability_sm +
                StringDecoder.decode("") +
                close4UnlockDialogProbability_sm + ")"
    }
}
