/*
 * A bottom popup for ad unlocking that sends an analytics event when shown, closed or confirmed,
 * then tells its ResultListener how it ended. The click handlers only record the outcome and
 * dismiss. onDismiss delivers the callback, so the listener hears about the choice after the popup
 * has closed. Any dismissal that does not go through the confirm button leaves the result at 0 and
 * calls onClose.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.brimelor.wallpaper.base.dialog.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.MakeEffectsExtParams
import unnamed.AnalyticsParams
import unnamed.EventTracker
import unnamed.StringDecoder
import unnamed.UserManager

@SuppressLint("ViewConstructor")
class AdsUnlockedDialog(
    context: Context,
    private val params: MakeEffectsExtParams,
    private val listener: ResultListener
) : BaseBottomPopupView(context) {

    // 0 when closed, 1 when the user confirmed
    private var resultCode = 0

    /**
     * Every event carries the objectId, activity entry and scene from params, plus the user's
     * current gender code.
     */
    private fun trackEvent(
        eventName: String,
        pageTag: String = StringDecoder.decode(""),
        actionTag: String = StringDecoder.decode("")
    ) {
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""),
                pageTag,
                eventName,
                actionTag,
                params.objectId,
                nowSex = UserManager.getGender().code,
                ActivityEnter = params.activityEnter,
                businessMode = AnalyticsParams.sceneToString(params.scene)
            )
        )
    }

    private fun onCloseClicked(view: View) {
        trackEvent(eventName = StringDecoder.decode(""))
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        trackEvent(eventName = StringDecoder.decode(""))
        // This must be set before dismiss, because onDismiss reads it to choose the callback.
        resultCode = 1
        dismiss()
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreate() {
        super.onCreate()
        // Wired in onCreate, after the layout from getImplLayoutId has been inflated, so ivClose
        // and llSet can be found.
        findViewById<ImageView>(R.id.ivClose)
            .setOnClickListener(::onCloseClicked)
        findViewById<LinearLayout>(R.id.llSet)
            .setOnClickListener(::onConfirmClicked)
    }

    override fun onDismiss() {
        super.onDismiss()
        // super.onDismiss runs first, then exactly one listener method fires for the recorded
        // outcome.
        when (resultCode) {
            1 -> listener.onConfirm()
            0 -> listener.onClose()
        }
    }

    override fun onShow() {
        super.onShow()
        trackEvent(eventName = "", actionTag = StringDecoder.decode(""))
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_ads_unlocked
    }

    interface ResultListener {
        fun onClose()
        fun onConfirm()
    }
}
