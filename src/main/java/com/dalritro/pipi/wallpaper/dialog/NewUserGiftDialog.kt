/*
 * Shows a full-screen new-user gift popup that grants one unlock after the user watches a rewarded
 * ad. The companion show builds the popup so back presses and outside touches cannot close it. On
 * creation, the close button appears at once for logged-in users and after a configured delay for
 * everyone else, and an automatic ad load may be scheduled. The ad loads from that timer or from a
 * tap on the play view, and both go through loadAd. A reward closes the popup, adds an unlock and
 * opens FreeCountHintDialog.
 */
package com.dalritro.pipi.wallpaper.dialog

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ToastUtils
import com.brimelor.base.ad.AdTag
import com.brimelor.wallpaper.base.dialog.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.SpecialEffectsModuleHelper
import unnamed.AdListenerAdapter
import unnamed.AdLoader2
import unnamed.EventTracker
import unnamed.LoadingHelper
import unnamed.PopupBuilder
import unnamed.StringDecoder
import unnamed.UserManager

/**
 * 新用户礼包弹窗
 * @property mActivity 上下文
 */
class NewUserGiftDialog(var mActivity: Activity, var params: DialogParams) :
    BaseFullScreenPopupView(mActivity) {
    /**
     * This main-looper handler only holds the automatic ad timer, so clearing its queue cancels
     * that load without touching other work.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())


    companion object {
        fun show(activity: Activity, params: DialogParams) {
            // Both dismiss flags are false, so the popup closes only from the close button or a
            // granted reward.
            PopupBuilder.Builder(activity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(
                    NewUserGiftDialog(
                        activity,
                        params
                    )
                )
                .show()
        }

        /**
         * 显示close按钮
         */
        private fun NewUserGiftDialog.showCloseView() {
            val imgClose = findViewById<ImageView>(R.id.imgClose)
            imgClose?.visibility = View.VISIBLE
        }

        /**
         * 关闭按钮点击
         */
        private fun NewUserGiftDialog.onCloseClicked(v: View) {
            // The event is recorded before dismiss, so it is sent even though the popup closes
            // right after.
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
            dismiss()
        }

        /**
         * 自动显示广告
         */
        private fun NewUserGiftDialog.onAutoShowAd() {
            // This runs from the handler timer, and its event is separate from the one for a
            // manual tap on the play view.
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
            loadAd()
        }

        private fun NewUserGiftDialog.onPlayAdClicked(v: View) {
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
            // Clearing the pending timer first means a tap followed by the timer firing cannot
            // start a second ad load.
            handler.removeCallbacksAndMessages(null)
            loadAd()
        }
    }

    /**
     * 加载广告
     */
    private
    /**
     * The ad is built with params.tag and shown as soon as it loads. The loading indicator covers
     * the wait and is hidden on show or on either failure.
     */
    fun loadAd() {
        LoadingHelper.showLoading()
        AdLoader2
            .Builder(params.tag)
            .enableShowOnLoad()
            .setListener(object : AdListenerAdapter() {
                override fun onAdShowed(ad: AdLoader2) {
                    super.onAdShowed(ad)
                    LoadingHelper.hideLoading()
                }

                // On a failure the popup stays open, so the user can try again from the play view.
                override fun onAdFailed(ad: AdLoader2) {
                    super.onAdFailed(ad)
                    LoadingHelper.hideLoading()
                    ToastUtils.showShort(StringDecoder.decode(""))
                }

                override fun onAdShowFailed(ad: AdLoader2) {
                    super.onAdShowFailed(ad)
                    LoadingHelper.hideLoading()
                    ToastUtils.showShort(StringDecoder.decode(""))
                }

                // Only a reward both closes the popup here and grants the unlock.
                override fun onAdRewarded(ad: AdLoader2) {
                    super.onAdRewarded(ad)
                    dismiss()
                    showFreeCountHint()
                }
            })
            .build()
            .loadAd(mActivity)
    }

    /**
     * Defaults to AdTag.AD_44001 when the caller passes no tag.
     */
    data class DialogParams(
        var tag: AdTag = AdTag.AD_44001
    )

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_user_gift
    }

    override fun onCreate() {
        super.onCreate()
        //关闭按钮逻辑
        setupCloseButton()
        //延时自动显示广告逻辑
        scheduleAdShow()

        findViewById<ImageView>(R.id.imgClose).setOnClickListener { v ->
            onCloseClicked(v)
        }
        findViewById<LottieAnimationView>(R.id.vPlayAd).setOnClickListener { v ->
            onPlayAdClicked(v)
        }
    }

    /**
     * 关闭按钮逻辑
     */
    private fun setupCloseButton() {
        // The delay is in seconds and falls back to 4 when the config or its field is null, so 4
        // becomes 4000 ms.
        val closeDelayTime = UserManager.appConfig?.newUserGiftCloseViewTime ?: 4
        if (UserManager.isLoggedIn()) {
            val imgClose = findViewById<ImageView>(R.id.imgClose)
            imgClose?.visibility = View.VISIBLE
        } else {
            val imgClose = findViewById<ImageView>(R.id.imgClose)
            // This is posted on the view's own queue, not on handler, so clearing the handler in
            // onDismiss does not cancel it.
            imgClose?.postDelayed({ this.showCloseView() }, closeDelayTime * 1000L)
        }
    }

    /**
     * 显示免费次数
     */
    private fun showFreeCountHint() {
        // The unlock is added before the hint dialog opens.
        SpecialEffectsModuleHelper.addUnlockCount(1)
        FreeCountHintDialog.show(mActivity)
    }

    /**
     * 延时显示广告逻辑
     */
    private fun scheduleAdShow() {
        // A missing value gives 0, which turns off auto-show. A value of 3 schedules onAutoShowAd
        // after 3000 ms.
        val exposeDelayTime = UserManager.appConfig?.newUserGiftShowAdTime ?: 0
        if (exposeDelayTime > 0) {
            handler.postDelayed({ onAutoShowAd() }, exposeDelayTime * 1000L)
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Clearing the queue stops a pending auto-show from loading an ad after the popup has
        // closed.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onShow() {
        super.onShow()
        // The exposure event is tracked each time the popup is shown.
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                state = StringDecoder.decode("")
            )
        )
    }
}
