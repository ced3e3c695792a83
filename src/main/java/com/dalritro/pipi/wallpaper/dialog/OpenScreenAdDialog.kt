/*
 * Shows a full-screen popup that reuses the launcher layout, loads an ad for the given tag into
 * it, and closes when the ad ends. Launcher.show builds it through PopupBuilder. onCreate hides
 * the progress bar and starts loading. showAd's listener routes close, skip and failure into one
 * lambda, which tracks an event and dismisses. onDismiss tracks another event. The caller's
 * Callback fires from onShow, as soon as the popup appears, not when the ad finishes.
 */
package com.dalritro.pipi.wallpaper.dialog

import android.app.Activity
import android.view.View
import com.lxj.xpopup.enums.PopupAnimation
import com.brimelor.base.ad.AdTag
import com.brimelor.wallpaper.base.dialog.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.launcher.elment.LaunchProgressBar
import unnamed.AdConfig
import unnamed.AdListenerAdapter
import unnamed.AdLoader2
import unnamed.EventTracker
import unnamed.PopupBuilder
import unnamed.StringDecoder

class OpenScreenAdDialog private constructor(
    activity: Activity,
    private val tag: AdTag,
    var callback: Callback
) : BaseFullScreenPopupView(activity) {

    /**
     * Kept for the ad loader, which needs the Activity both to load and to show the ad.
     */
    var mActivity: Activity = activity

    companion object Launcher {

        fun show(activity: Activity, tag: AdTag, callback: Callback) {
            val dialog = PopupBuilder.Builder(activity)
                .popupAnimation(PopupAnimation.NoAnimation)
                .isDestroyOnDismiss(false)
                .hasShadowBg(false) // 关闭默认微暗背景
                .asCustom(OpenScreenAdDialog(activity, tag, callback))
            dialog.show()
        }
    }

    interface Callback {
        fun onFinish()
    }

    /**
     * Set on the first finish signal so later signals do nothing; for example, a skip followed by
     * a close tracks and dismisses only once.
     */
    private var adShown = false

    /**
     * Closed, skipped and failed each invoke callback, so it can run more than once per ad; the
     * adShown check in onCreate absorbs the repeats.
     */
    private fun showAd(callback: () -> Unit) {

        AdLoader2.Builder(tag).setListener(object : AdListenerAdapter() {

            var flag = true

            override fun onAdLoaded(r: AdLoader2) {
                // The ad goes into the flLaunch4Ad frame, and its llLaunchAd wrapper is made
                // visible before showing so the ad lands in a visible container.
                val config = AdConfig()
                config.setContainer(findViewById(R.id.flLaunch4Ad))

                findViewById<View>(R.id.llLaunchAd).setVisibility(View.VISIBLE)
                r.showAd(mActivity, config)
            }

            override fun onAdClicked(r: AdLoader2) {

            }

            override fun onAdClosed(r: AdLoader2) {
                callback()
            }

            override fun onAdSkipped(r: AdLoader2) {
                callback()
            }

            override fun onAdFailed(r: AdLoader2) {
                callback()
            }

            override fun onAdShown(r: AdLoader2) {
                super.onAdShown(r)
                EventTracker.track(
                    StringDecoder.decode(""),
                    EventTracker.buildParams(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        action = StringDecoder.decode(""),
                        source = StringDecoder.decode("")
                    )
                )
            }

        })
            .build()
            .loadAd(mActivity)
    }

    override fun onCreate() {
        super.onCreate()

        // the progress bar of the launcher layout is not used here
        contentView.findViewById<LaunchProgressBar>(
            context.resources.getIdentifier(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                context.packageName
            )
        )?.setVisibility(View.GONE)


        showAd {
            if (!adShown) {
                EventTracker.track(
                    StringDecoder.decode(""),
                    EventTracker.buildParams(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        source = StringDecoder.decode("")
                    )
                )
                adShown = true
                dismiss()
            }
        }
    }

    override fun onShow() {
        super.onShow()

        // Runs when the popup appears, before the ad has loaded, so the caller learns the popup is
        // up, not that the ad is done.
        callback.onFinish()
    }

    override fun onDismiss() {
        super.onDismiss()

        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                source = StringDecoder.decode("")
            )
        )
    }

    override fun getImplLayoutId(): Int {
        // The launcher activity's layout supplies the llLaunchAd and flLaunch4Ad views that showAd
        // looks up.
        return R.layout.activity_launcher
    }
}
