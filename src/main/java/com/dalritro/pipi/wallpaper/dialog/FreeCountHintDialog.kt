/*
 * Shows a full-screen hint dialog and logs an event when it appears and again when it is closed.
 * The close icon and the confirm button each log their own event and then dismiss, so the two
 * paths differ only in the event they report. The companion show method wraps a new instance in
 * PopupBuilder for the given activity and displays it at once.
 */
package com.dalritro.pipi.wallpaper.dialog

import android.app.Activity
import com.brimelor.wallpaper.base.dialog.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.R
import kotlinx.android.synthetic.main.dialog_free_count_hint.view.*
import unnamed.EventTracker
import unnamed.PopupBuilder
import unnamed.StringDecoder

class FreeCountHintDialog(var mActivity: Activity) : BaseFullScreenPopupView(mActivity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_free_count_hint
    }

    override fun onCreate() {
        super.onCreate()
        imgClose.setOnClickListener {
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode("")
                )
            )
            dismiss()
        }
        confirm.setOnClickListener {
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode("")
                )
            )
            dismiss()
        }
    }

    override fun onShow() {
        super.onShow()
        // Unlike the click events, this passes two positional values plus a named adPos, and it is
        // logged each time the popup is shown.
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""), StringDecoder.decode(""),
                adPos = StringDecoder.decode("")
            )
        )
    }

    companion object {

        /**
         * This creates a fresh dialog instance on every call, and nothing here checks whether one
         * is already showing.
         */
        fun show(activity: Activity) {
            activity.let { activity ->
                PopupBuilder.Builder(activity)
                    .asCustom(FreeCountHintDialog(activity))
                    .show()

            }
        }
    }
}
