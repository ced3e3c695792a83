/*
 * Shows a full-screen unlock popup with a preview of the chosen media and a countdown of the
 * configured number of seconds, defaulting to 5. When the countdown ends, or when the user taps
 * play, it loads and shows a rewarded ad. Ad listener callbacks set adWatched, and onDismiss uses
 * that flag to call exactly one of the Callback methods. Launcher.show is the entry point: it
 * builds the popup with no animation, no shadow and no dismissal by touching outside. Tracking
 * events are sent when the popup is shown, on each tap, when the countdown ends and for each ad
 * result.
 */
package com.dalritro.pipi.wallpaper.functions.video_face_change

import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import androidx.annotation.Keep
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.enums.PopupAnimation
import com.brimelor.base.ad.AdTag
import com.brimelor.wallpaper.base.dialog.BaseFullScreenPopupView
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import kotlinx.android.synthetic.main.dialog_video_face_change_ad_unlock.view.*
import unnamed.AdListenerAdapter
import unnamed.AdLoader2
import unnamed.EventTracker
import com.bumptech.glide.Glide
import unnamed.LoadingHelper
import unnamed.PopupBuilder
import unnamed.SceneHelper
import unnamed.SplashAdScheduler
import unnamed.StringDecoder
import unnamed.UserManager
import kotlin.math.ceil

/**
 * 看视频开广告解锁观看对话框
 */
class EffectsFaceChangeAdUnlockDialog(
    private val hostActivity: Activity,
    var params: Params,
    var callback: EffectsFaceChangeAdUnlockDialog.Callback
) : BaseFullScreenPopupView(hostActivity) {
    // 是否看过广告
    private var adWatched: Boolean = false

    /**
     * 倒计时计时器
     */
    private var countDownTimer = object : CountDownTimer(
        (UserManager.appConfig?.timeForAdVideoFaceChange ?: 5) * 1000L,
        1000L
    ) {
        // When the countdown reaches zero, it hides the timer label, logs an event with the
        // material and scene details, and then starts the same rewarded ad flow that the play
        // button starts.
        override fun onFinish() {
            this@EffectsFaceChangeAdUnlockDialog.tvTimeInfo.visibility = View.GONE
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    params.categoryName,
                    params.bean.unlockType().des,
                    UserManager.getGender().code,
                    params.bean.materialId ?: "",
                    SceneHelper.getSceneName(params.scene)
                )
            )
            showRewardAd()
        }

        // Rounding up with ceil keeps any partial second, so 4300 ms left shows 5 and 200 ms left
        // shows 1. The label shows at least 1, because the timer calls onFinish instead of onTick
        // once no time is left.
        override fun onTick(millisUntilFinished: Long) {
            val second =
                (ceil(millisUntilFinished.toDouble() / 1000).toInt()).toString() + StringDecoder.decode("")
            this@EffectsFaceChangeAdUnlockDialog.tvTimeInfo.text = second
        }
    }

    /**
     * Only onDismiss calls these methods, and it picks one per dismissal based on adWatched.
     */
    interface Callback {
        fun onRewarded()
        fun close()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_video_face_change_ad_unlock
    }

    override fun onCreate() {
        super.onCreate()
        // Loads the selected media's path into the preview image.
        Glide.with(hostActivity)
            .load(params.localMedia.path)
            .into(imgPreView)
        // 播放广告点击
        clPlayAd.setOnClickListener {
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    params.categoryName,
                    params.bean.unlockType().des,
                    UserManager.getGender().code,
                    params.bean.materialId ?: "",
                    SceneHelper.getSceneName(params.scene)
                )
            )
            // Cancelling first stops onFinish from starting a second ad load after the user has
            // already asked for one.
            countDownTimer.cancel()
            showRewardAd()
        }
        // 关闭按钮点击
        ivClose.setOnClickListener {
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    params.categoryName,
                    params.bean.unlockType().des,
                    UserManager.getGender().code,
                    params.bean.materialId ?: "",
                    SceneHelper.getSceneName(params.scene)
                )
            )
            // adWatched is still false on this path unless an ad callback already set it, so
            // onDismiss reports close.
            dismiss()
        }
    }

    override fun onShow() {
        super.onShow()
        // Unlike the other events, the impression event also carries the material name.
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                categoryName = params.categoryName,
                unlockType = params.bean.unlockType().des,
                gender = UserManager.getGender().code,
                materialId = params.bean.materialId ?: "",
                sceneName = SceneHelper.getSceneName(params.scene),
                materialName = params.bean.name ?: ""
            )
        )
        // Starts an ad load for the same tag before the countdown begins. This load has no
        // listener and does not show the ad on load.
        showFallBackAd()
        countDownTimer.start()
    }

    /**
     * Cancelling here keeps onFinish from firing after the popup is gone and loading an ad over
     * whatever screen is next.
     */
    override fun onDismiss() {
        super.onDismiss()
        countDownTimer.cancel()
        if (adWatched) {
            callback.onRewarded()
        } else {
            callback.close()
        }
    }

    /**
     * 显示广告
     */
    private fun showRewardAd() {
        // 显示加载提示
        LoadingHelper.show()
        // enableShowOnLoad displays the ad as soon as it loads. The loading indicator shown above
        // is hidden by the failure, shown and closed callbacks.
        AdLoader2.Builder(getAd())
            .enableShowOnLoad()
            .setToastMessage(StringDecoder.decode(""))
            .setListener(object : AdListenerAdapter() {
                override fun onAdRewarded(loader: AdLoader2) {
                    super.onAdRewarded(loader)
                    // Once the reward is granted, the popup is dismissed with adWatched set, so
                    // onDismiss calls onRewarded.
                    adWatched = true
                    dismiss()
                    trackAdResult()
                }

                // After a failed load, the popup stays open with adWatched unchanged. The
                // countdown has already finished or been cancelled, so only the play or close
                // buttons can move on from here.
                override fun onAdFailed(loader: AdLoader2) {
                    super.onAdFailed(loader)
                    LoadingHelper.hide()
                    EventTracker.track(
                        StringDecoder.decode(""),
                        EventTracker.buildParams(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            sceneName = SceneHelper.getSceneName(params.scene)
                        )
                    )
                }

                // The ad counts as watched as soon as it is displayed, so the popup is dismissed
                // and onRewarded runs even before any reward callback.
                override fun onAdShown(loader: AdLoader2) {
                    super.onAdShown(loader)
                    adWatched = true
                    LoadingHelper.hide()
                    trackAdResult()
                    dismiss()
                }

                // A show failure leaves adWatched false and keeps the popup open. It records the
                // shared result event and shows a toast instead.
                override fun onAdShowFailed(loader: AdLoader2) {
                    super.onAdShowFailed(loader)
                    trackAdResult()
                    SplashAdScheduler.showToast()
                }

                // A close also sets adWatched, so closing the ad unlocks the content too.
                override fun onAdClosed(loader: AdLoader2) {
                    super.onAdClosed(loader)
                    adWatched = true
                    LoadingHelper.hide()
                    trackAdResult()
                    dismiss()
                }
            })
            .build()
            .loadAd(hostActivity)
    }

    private fun showFallBackAd() {
        AdLoader2.Builder(getAd()).build().loadAd(hostActivity)
    }

    /**
     * One event shared by the rewarded, shown, show-failed and closed paths. Only the scene name
     * varies between calls.
     */
    private fun trackAdResult() {
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                sceneName = SceneHelper.getSceneName(params.scene)
            )
        )
    }

    /**
     * Chooses the ad tag from the scene. Any scene other than the two listed uses the same tag as
     * the video scene.
     */
    private fun getAd(): AdTag {
        return when (params.scene) {
            FunctionScene.VIDEO_FACE_CHANGE -> AdTag.AD_44003
            FunctionScene.IMG_FACE_CHANGE -> AdTag.AD_44011
            else -> AdTag.AD_44003
        }
    }

    /**
     * Dismissing on outside touch is disabled, so the popup closes only through the close button
     * or an ad callback.
     */
    companion object Launcher {
        fun show(hostActivity: Activity, params: Params, callback: EffectsFaceChangeAdUnlockDialog.Callback) {
            PopupBuilder
                .Builder(hostActivity)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .asCustom(
                    EffectsFaceChangeAdUnlockDialog(
                        hostActivity,
                        params,
                        callback
                    )
                )
                .show()
        }
    }

    /**
     * bean supplies the unlock type, material id and name for tracking. localMedia supplies the
     * preview path. categoryName and scene feed the tracking events, and scene also picks the ad
     * tag.
     */
    @Keep
    data class Params(
        var bean: MaterialBean,
        var localMedia: LocalMedia,
        var categoryName: String,
        val scene: FunctionScene
    )
}
