/*
 * Shows a full-screen popup after a first make-success and leads the user into an ad from the
 * AD_44010 slot, either when they tap the play area or when a countdown runs out. On show it
 * preloads that ad, starts the timer and tracks an event, and each tick writes the remaining
 * seconds into tvTimeInfo. Both paths go through loadAndShowAd, whose callbacks dismiss the popup
 * once the ad fails, closes or is skipped. Every tracked event carries the scene from Params.
 */
package com.dalritro.pipi.wallpaper.dialog

import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView

import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout

import com.lxj.xpopup.enums.PopupAnimation
import com.brimelor.base.ad.AdTag
import com.brimelor.wallpaper.base.dialog.BaseFullScreenPopupView
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R

import kotlin.math.ceil

import unnamed.AdListenerAdapter
import unnamed.AdLoader2
import unnamed.AnalyticsParams
import unnamed.EventTracker
import unnamed.LoadingHelper
import unnamed.PopupBuilder
import unnamed.UserManager

class MakeSuccess4FirstDialog(private val mActivity: Activity, var params: Params) :
    BaseFullScreenPopupView(mActivity) {
    companion object {
        /**
         * Touch-outside and back dismissal are off, so in this class the popup closes only from
         * the ad callbacks in loadAndShowAd.
         */
        fun show(activity: Activity, params: Params) {
            PopupBuilder.Builder(activity)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(MakeSuccess4FirstDialog(activity, params))
                .show()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Stops the timer so no later tick or onFinish touches the views or starts another ad
        // after the popup is gone.
        countDownTimer.cancel()
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ConstraintLayout>(R.id.clPlayAd).setOnClickListener {
            EventTracker.track(
                "",
                EventTracker.createEvent(
                    eventId = "",
                    param1 = "",
                    param2 = "",
                    param3 = "",
                    params = AnalyticsParams.fromScene(params.scene)
                )
            )
            // Cancelling first keeps onFinish from calling loadAndShowAd a second time after the
            // tap already did.
            countDownTimer.cancel()
            loadAndShowAd()
        }
    }

    override fun onShow() {
        super.onShow()
        preloadAd()
        countDownTimer.start()

        EventTracker.track(
            "",
            EventTracker.createEvent(
                eventId = "",
                param1 = "",
                param3 = "",
                params = AnalyticsParams.fromScene(params.scene)
            )
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_make_success_for_first
    }

    /**
     * The duration is read from appConfig once, when the dialog is built. A null config or value
     * gives 5 seconds, which is 5000 ms with a tick every 1000 ms.
     */
    private val countDownTimer = object : CountDownTimer(
        (UserManager.appConfig?.timeForAdFirstMakeSuccess ?: 5) * 1000L,
        1000L
    ) {

        override fun onTick(millisUntilFinished: Long) {
            // Rounding up keeps the label from showing 0 while time remains: 4350 ms gives 4.35,
            // which is shown as "5".
            val text = "${ceil(millisUntilFinished / 1000.toDouble()).toInt()}"
            findViewById<TextView>(R.id.tvTimeInfo).text = text
        }

        override fun onFinish() {
            EventTracker.track(
                "",
                EventTracker.createEvent(
                    eventId = "",
                    param1 = "",
                    param2 = "",
                    param3 = "",
                    params = AnalyticsParams.fromScene(params.scene)
                )
            )
            findViewById<TextView>(R.id.tvTimeInfo).visibility = View.GONE
            loadAndShowAd()
        }
    }

    private fun loadAndShowAd() {
        LoadingHelper.show()
        // enableShowOnLoad makes the ad show as soon as this request succeeds, so loading is
        // hidden in onAdLoaded rather than after a separate show call.
        AdLoader2.Builder(AdTag.AD_44010)
            .enableShowOnLoad()//enableShowOnLoad()可以在请求广告成功后立马拉起广告
            .setListener(object : AdListenerAdapter() {
                override fun onAdLoaded(adLoader: AdLoader2) {
                    super.onAdLoaded(adLoader)
                    LoadingHelper.hide()
                    EventTracker.track(
                        "",
                        EventTracker.createEvent(
                            eventId = "",
                            param1 = "",
                            param2 = "",
                            param3 = "",
                            params = AnalyticsParams.fromScene(params.scene)
                        )
                    )
                }

                override fun onAdFailed(adLoader: AdLoader2) {
                    super.onAdFailed(adLoader)
                    LoadingHelper.hide()
                    // Failure, close and skip all end the same way. Dismissing also cancels the
                    // timer through onDismiss, then the event is reported.
                    dismiss()
                    reportAdEvent()
                }

                override fun onAdClosed(adLoader: AdLoader2) {
                    super.onAdClosed(adLoader)
                    LoadingHelper.hide()
                    dismiss()
                    reportAdEvent()
                }

                override fun onAdSkipped(adLoader: AdLoader2) {
                    super.onAdSkipped(adLoader)
                    dismiss()
                    reportAdEvent()
                }
            }).build().loadAd(mActivity)

    }

    private fun preloadAd() {
        // This request has no listener and no show-on-load, so it only fetches the ad ahead of
        // loadAndShowAd, and its outcome is not handled here.
        AdLoader2.Builder(AdTag.AD_44010)
            .build().loadAd(mActivity)
    }

    @Keep
    data class Params(
        var scene: FunctionScene
    )

    /**
     * Shared by the failed, closed and skipped ad callbacks.
     */
    private fun reportAdEvent() {
        EventTracker.track(
            "",
            EventTracker.createEvent(
                eventId = "",
                param1 = "",
                param2 = "",
                param3 = "",
                params = AnalyticsParams.fromScene(params.scene)
            )
        )
    }
}
