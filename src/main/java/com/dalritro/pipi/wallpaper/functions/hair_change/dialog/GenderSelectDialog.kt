/*
 * Shows a bottom popup that asks the user to pick boy or girl and passes the choice to the
 * caller's callback. The companion's show builds the popup with drag, back-press and outside-tap
 * dismissal switched off, so tapping one of the two images is the normal way to close it. Showing
 * the popup, each image click and a back press all log an event through the shared trackEvent
 * helper.
 */
package com.dalritro.pipi.wallpaper.functions.hair_change.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.brimelor.base.my_enum.GenderEnum
import com.brimelor.wallpaper.base.dialog.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.R
import unnamed.Callback2
import unnamed.EventTracker
import unnamed.PopupBuilder
import unnamed.StringDecoder

@SuppressLint("ViewConstructor")
class GenderSelectDialog(context: Context, private val callback: Callback2<GenderEnum>) : BaseBottomPopupView(context) {

    companion object {
        fun show(context: Context, callback: Callback2<GenderEnum>) {
            // Each call builds a new dialog instance, so every show carries its own callback.
            PopupBuilder.Builder(context)
                .enableDrag(false)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(GenderSelectDialog(context, callback))
                .show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_change_hair_gender_select
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.ivMan).setOnClickListener {
            trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
            // The callback runs before dismiss, so the caller gets the gender while the popup is
            // still open.
            callback.call(GenderEnum.BOY)
            dismiss()
        }
        findViewById<ImageView>(R.id.ivWoman).setOnClickListener {
            trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
            callback.call(GenderEnum.GIRL)
            dismiss()
        }
    }


    override fun onShow() {
        super.onShow()
        trackEvent("", StringDecoder.decode(""))
    }

    override fun onBackPressed(): Boolean {
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
        // Back closes the hosting activity when the popup sits in one
        if (context is Activity) {
            (context as Activity).finish()
            // Returning true marks the back press as handled.
            return true
        }
        // Outside an activity context, the base popup's back handling applies.
        return super.onBackPressed()
    }

    /**
     * The event name, page and page parameter are fixed inside this helper, so callers supply only
     * the dialog content and click value.
     */
    private fun trackEvent(dialogContent: String, clickCtr: String) {
        EventTracker.track(StringDecoder.decode(""), EventTracker.buildParams(
            page = StringDecoder.decode(""), pageParam = StringDecoder.decode(""), dialog_content = dialogContent, clickCtr = clickCtr
        ))
    }
}
