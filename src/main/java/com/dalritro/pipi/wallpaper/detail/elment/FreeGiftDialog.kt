/*
 * Shows a centered dialog offering a free gift, tracks its exposure and clicks, and tells a
 * FreeGiftListener how it ended. The result field records the choice: the settings row sets it to
 * 1 before dismissing, the close icon leaves it at 0, and onDismiss then calls onConfirm or close
 * to match. Each tracked event carries the object id, entry point and scene from
 * MakeEffectsExtParams, plus the user's gender code.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.MakeEffectsExtParams
import kotlinx.android.synthetic.main.dialog_free_gift.view.*
import unnamed.AnalyticsParams
import unnamed.EventTracker
import unnamed.StringDecoder
import unnamed.UserManager

@SuppressLint("ViewConstructor")
class FreeGiftDialog(
    context: Context,
    private val params: MakeEffectsExtParams,
    private val listener: FreeGiftListener
) :
    BaseCenterPopupView(context) {

    /**
     * Must be set before dismiss() because onDismiss reads it, and it stays 0 for any dismissal
     * other than the settings row.
     */
    private var result = 0 // 0 关闭 1 确认

    override fun onCreate() {
        super.onCreate()

        ivClose.setOnClickListener { onCloseClick(it) }
        llSet.setOnClickListener { onSettingsClick(it) }

    }

    override fun onDismiss() {
        super.onDismiss()

        // A value other than 0 or 1 would call neither listener method.
        when (result) {
            0 -> {
                listener.close()
            }

            1 -> {
                listener.onConfirm()
            }

            else -> {
            }
        }
    }

    /**
     * Only action is required, and event and source default to decoded labels.
     */
    private fun trackClick(action: String, event: String = StringDecoder.decode(""), source: String = StringDecoder.decode("")) {
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                category = StringDecoder.decode(""),
                event = event,
                action = action,
                source = source,
                extraId = params.objectId,
                code = UserManager.getGender().code,
                extra = params.activityEnter,
                scene = AnalyticsParams.getSceneName(params.scene)
            )
        )
    }

    override fun getMaxWidth(): Int {
        // Returns the full screen width as the dialog's maximum width.
        return ScreenUtils.getScreenWidth()
    }

    private fun onSettingsClick(it: View) {
        trackClick(StringDecoder.decode(""))
        // Setting result before dismiss() makes onDismiss call onConfirm instead of close.
        result = 1
        dismiss()
    }

    private fun onCloseClick(it: View) {
        trackClick(StringDecoder.decode(""))
        // result is left at 0, so onDismiss calls listener.close().
        dismiss()
    }

    override fun onShow() {
        super.onShow()
        // The exposure event has an empty action and a decoded source, which sets it apart from
        // the click events.
        trackClick("", source = StringDecoder.decode(""))
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_free_gift
    }

    interface FreeGiftListener {
        fun close()
        fun onConfirm()
    }
}
