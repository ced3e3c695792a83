/*
 * Shows a bottom popup where the user picks a gender, records the pick through UserManager, swaps
 * the two option images to mark it, and dismisses. onShow stores a boolean flag through SPUtils,
 * which isShown reads, and sends a tracking event. onDismiss sends its own event only when no
 * option was tapped, then always runs closeCallback. showDialog builds the popup with PopupBuilder
 * and shows it.
 */
package com.dalritro.pipi.wallpaper.dialog

import android.app.Activity
import android.widget.ImageView
import com.blankj.utilcode.util.SPUtils
import com.brimelor.base.my_enum.GenderEnum
import com.brimelor.wallpaper.base.dialog.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.R
import unnamed.EventTracker
import unnamed.PopupBuilder
import unnamed.StringDecoder
import unnamed.UserManager

/**
 * Bottom popup that asks the user to choose their gender.
 */
/**
 * @param closeCallback invoked whenever the dialog is dismissed.
 */
class GenderSelectDialog(
    activity: Activity,
    var closeCallback: () -> Unit
) : BaseBottomPopupView(activity) {

    /** 1 once the user tapped an option, else 0. */
    private var selected: Int = 0

    override fun getImplLayoutId(): Int = R.layout.dialog_gender_select

    override fun onCreate() {
        super.onCreate()

        // Boy tap: sends a tracking event with clickType 0, marks the boy image as selected and
        // the girl image as unselected, then stores BOY locally and in UserManager.
        findViewById<ImageView>(R.id.imgBoy).setOnClickListener {
            EventTracker.track(
                shortUrl = StringDecoder.decode(""),
                params = EventTracker.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    clickType = 0
                )
            )
            findViewById<ImageView>(R.id.imgBoy)
                .setImageResource(R.mipmap.img_gender_boy_sel)
            findViewById<ImageView>(R.id.imgGirl)
                .setImageResource(R.mipmap.img_gender_girl_un_sel)
            gender = GenderEnum.BOY
            UserManager.setGender(GenderEnum.BOY)
            // Set before dismiss() so that selected is already 1 whenever onDismiss checks it,
            // which suppresses the "closed without choosing" event.
            selected = 1
            dismiss()
        }

        // Works like the boy handler, but with clickType 1, the images swapped and GIRL stored.
        findViewById<ImageView>(R.id.imgGirl).setOnClickListener {
            EventTracker.track(
                shortUrl = StringDecoder.decode(""),
                params = EventTracker.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    clickType = 1
                )
            )
            findViewById<ImageView>(R.id.imgBoy)
                .setImageResource(R.mipmap.img_gender_boy_un_sel)
            findViewById<ImageView>(R.id.imgGirl)
                .setImageResource(R.mipmap.img_gender_girl_sel)
            gender = GenderEnum.GIRL
            UserManager.setGender(GenderEnum.GIRL)
            selected = 1
            dismiss()
        }

        // Only dismisses and leaves selected at 0, so onDismiss still sends its event for this
        // path.
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            dismiss()
        }
    }

    /** The most recently chosen gender (defaults to [GenderEnum.UNKNOWN]). */
    private var gender: GenderEnum = GenderEnum.UNKNOWN

    override fun onDismiss() {
        super.onDismiss()
        // selected is still 0 after the close button or any other dismissal that did not come from
        // an option tap.
        if (selected == 0) {
            EventTracker.track(
                shortUrl = StringDecoder.decode(""),
                params = EventTracker.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
        }
        // Runs on every dismissal, with or without a choice, so the caller can continue in both
        // cases.
        closeCallback.invoke()
    }

    override fun onShow() {
        super.onShow()
        // The flag is written as soon as the popup appears, so it is stored even if the user
        // closes without choosing.
        saveShown()
        EventTracker.track(
            shortUrl = StringDecoder.decode(""),
            params = EventTracker.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                actionName = StringDecoder.decode("")
            )
        )
    }

    companion object {
        private val prefKey: String = StringDecoder.decode("")

        /** Saves the "already shown" flag to SPUtils. */
        private fun saveShown() {
            // Stores true; isShown reads this boolean with a default of false, so it returns false
            // until the first write.
            SPUtils.getInstance().put(StringDecoder.decode(""), true)
        }

        /** Returns true if the gender dialog was previously shown. */
        fun isShown(): Boolean =
            SPUtils.getInstance()
                .getBoolean(StringDecoder.decode(""), false)

        /**
         * Builds and shows the dialog.
         */
        fun showDialog(activity: Activity, callback: () -> Unit) {
            // Each call creates a new dialog instance, and callback becomes its closeCallback.
            PopupBuilder.Builder(activity)
                .asCustom(GenderSelectDialog(activity, callback))
                .show()
        }
    }
}
