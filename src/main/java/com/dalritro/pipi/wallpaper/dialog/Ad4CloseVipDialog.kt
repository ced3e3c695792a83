/*
 * Shows a centered popup that counts down and then plays an ad, reporting whether the ad finished
 * through a callback. The companion show builds the popup so back presses and outside taps cannot
 * close it. When shown, it logs an event, preloads the ad and starts the countdown. The ad is
 * requested either when the countdown ends or as soon as the play area is tapped. The ad listener
 * records completion and dismisses the popup, and onDismiss then calls onSuccess or close
 * depending on that flag.
 */
package com.dalritro.pipi.wallpaper.dialog

import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout

import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.enums.PopupAnimation
import com.brimelor.base.ad.AdTag
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean

import kotlin.math.ceil

import unnamed.AdListenerAdapter
import unnamed.AdLoader2
import unnamed.AnalyticsParams
import unnamed.EventTracker
import unnamed.LoadingHelper
import unnamed.PopupBuilder
import unnamed.SplashAdScheduler
import unnamed.StringDecoder
import unnamed.UserManager

/**
 * The activity is kept both to build the popup and to load ads; params supply the analytics
 * fields, and callback receives exactly one of its two calls from each dismissal.
 */
class Ad4CloseVipDialog(private val activity: Activity,
                        var params: Params,
                        var callback: AdCallback) : BaseCenterPopupView(activity) {

    /**
     * Set true by the rewarded, closed and skipped ad events and read in onDismiss; it stays false
     * if the user taps close or the ad fails.
     */
    private var adCompleted = false

    /**
     * Total length is timeForAdVideoFaceChange seconds from the app config, or 5 when the config
     * or the value is null, so the default runs 5000 ms and ticks every 1000 ms.
     */
    private val countDownTimer = object : CountDownTimer(
        1000 * (UserManager.appConfig?.timeForAdVideoFaceChange ?: 5).toLong(),
        1000
    ) {
        override fun onTick(millisUntilFinished: Long) {
            // Rounding up keeps the first tick from showing one second short: 4300 ms remaining
            // gives 4.3, displayed as 5.
            val seconds = ceil(millisUntilFinished / 1000.0)
            val displayTime = seconds.toInt().toString() + StringDecoder.decode("")
            findViewById<TextView>(R.id.tvTimeInfo).text = displayTime
        }

        // Reaching zero hides the counter and starts the ad on its own, so the user does not need
        // to tap play.
        override fun onFinish() {
            findViewById<TextView>(R.id.tvTimeInfo).visibility = View.INVISIBLE
            EventTracker.trackEvent(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                    materialCategoryName = params.categoryName,
                    tab = UserManager.getGender().code,
                    materialId = params.bean.materialId ?: "",
                    zjid = AnalyticsParams.fromScene(params.scene)
                )
            )
            requestAd()
        }
    }

    /**
     * Keep stops code shrinking from removing or renaming this class and its fields.
     */
    @Keep
    data class Params(
        var bean: MaterialBean,
        var localMedia: LocalMedia,
        var categoryName: String,
        val scene: FunctionScene,
    )

    interface AdCallback {
        fun onSuccess()
        fun close()
    }

    /**
     * 播放广告
     */
    private fun requestAd() {
        // The loading indicator is taken down again by the failed, closed and skipped handlers.
        LoadingHelper.show()
        AdLoader2.Builder(getAd())
            .enableShowOnLoad()
            .setToastMessage(StringDecoder.decode(""))
            .setListener(object : AdListenerAdapter() {
                override fun onAdRewarded(adLoader: AdLoader2) {
                    super.onAdRewarded(adLoader)
                    adCompleted = true
                    dismiss()
                    reportAdEvent()
                }

                override fun onAdFailed(adLoader: AdLoader2) {
                    super.onAdFailed(adLoader)
                    LoadingHelper.dismiss()
                    EventTracker.trackEvent(
                        StringDecoder.decode(""),
                        EventTracker.buildParams(
                            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                            zjid = AnalyticsParams.fromScene(params.scene)
                        )
                    )
                }

                // Closing the ad also counts as completion, so the caller still gets onSuccess.
                override fun onAdClosed(adLoader: AdLoader2) {
                    super.onAdClosed(adLoader)
                    adCompleted = true
                    LoadingHelper.dismiss()
                    reportAdEvent()
                    dismiss()
                }

                override fun onAdSkipped(adLoader: AdLoader2) {
                    super.onAdSkipped(adLoader)
                    adCompleted = true
                    LoadingHelper.dismiss()
                    reportAdEvent()
                    dismiss()
                }

                // The completion flag is left unchanged here, so a later dismissal reports close.
                override fun onAdShowFailed(adLoader: AdLoader2) {
                    super.onAdShowFailed(adLoader)
                    reportAdEvent()
                    SplashAdScheduler.showToast()
                }
            })
            .build()
            .loadAd(activity)

    }

    /**
     * Loads the same ad tag with no listener so that requestAd can find it ready sooner.
     */
    private fun preloadAd() {
        AdLoader2.Builder(getAd()).build().loadAd(activity)
    }

    private fun reportAdEvent() {
        EventTracker.trackEvent(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                zjid = AnalyticsParams.fromScene(params.scene)
            )
        )

    }

    /**
     * Cancelling first stops a pending onFinish from requesting an ad after the popup is gone.
     */
    override fun onDismiss() {
        super.onDismiss()
        countDownTimer.cancel()
        if (adCompleted) {
            callback.onSuccess()
        } else {
            callback.close()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Tapping the play area logs the tap and skips the rest of the countdown.
        findViewById<ConstraintLayout>(R.id.clPlayAd).setOnClickListener {
            EventTracker.trackEvent(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                    materialCategoryName = params.categoryName,
                    tab = UserManager.getGender().code,
                    materialId = params.bean.materialId ?: "",
                    zjid = AnalyticsParams.fromScene(params.scene)
                )
            )
            // Cancelling before the request keeps onFinish from firing a second request later.
            countDownTimer.cancel()
            requestAd()
        }
        // Closing here leaves the completion flag false, so onDismiss calls close.
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            EventTracker.trackEvent(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                    materialCategoryName = params.categoryName,
                    tab = UserManager.getGender().code,
                    materialId = params.bean.materialId ?: "",
                    zjid = AnalyticsParams.fromScene(params.scene)
                )
            )
            dismiss()
        }
    }

    /**
     * Both preloadAd and requestAd use this one tag, so the preloaded ad is the one that gets
     * requested.
     */
    private fun getAd() : AdTag {
        return AdTag.AD_44016
    }

    override fun onShow() {
        super.onShow()
        EventTracker.trackEvent(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""), StringDecoder.decode(""), "", StringDecoder.decode(""),
                materialCategoryName = params.categoryName,
                tab = UserManager.getGender().code,
                materialId = params.bean.materialId ?: "",
                zjid = AnalyticsParams.fromScene(params.scene)
            )
        )
        // Preloading starts at the same moment as the countdown, which gives the ad the whole
        // countdown to load.
        preloadAd()
        countDownTimer.start()
    }

    companion object {

        /**
         * Disabling back and outside dismissal means the popup closes only through the close
         * button or the ad handlers.
         */
        fun show(activity: Activity, params: Params, callback: AdCallback) {
            PopupBuilder.Builder(activity)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(Ad4CloseVipDialog(activity, params, callback))
                .show()
        }

    }

    /**
     * The layout must contain tvTimeInfo, clPlayAd and ivClose, because the timer and onCreate
     * look them up by id.
     */
    override fun getImplLayoutId(): Int = R.layout.dialog_ad_for_close_vip
}
