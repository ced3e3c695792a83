/*
 * A full-screen loading popup that shows the chosen photo framed by a background and border picked
 * from the hair style's level, and logs analytics when it appears. The companion show() builds it
 * and keeps a weak reference to it, so the companion dismiss() can close it from elsewhere. The
 * close button and the back key never close it directly. Both open a retain dialog, and only that
 * dialog's confirm action calls the caller's callback and dismisses this popup. Dismissing this
 * popup also closes any retain dialog still open.
 */
package com.dalritro.pipi.wallpaper.functions.hair_change.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.ImageView

import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout

import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.enums.PopupAnimation
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.dialog.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.functions.hair_change.HairChangeBean

import java.lang.ref.WeakReference

import unnamed.EventTracker
import com.bumptech.glide.Glide
import unnamed.PopupBuilder
import unnamed.StringDecoder
import unnamed.UserManager

@SuppressLint("ViewConstructor")
class HairChangeMakingLoading(
    private val activity: Activity,
    var paramsBean: ParamsBean,
    var callback: Callback2
) : BaseFullScreenPopupView(activity) {
    companion object {
        // The popup currently on screen, so it can be closed from outside
        private var instanceRef: WeakReference<HairChangeMakingLoading>? = null

        fun show(
            activity: Activity,
            bean: ParamsBean,
            callback: Callback2
        ) {
            val instance = HairChangeMakingLoading(activity, bean, callback)
            // Each call replaces the reference, so dismiss() only reaches the most recent popup.
            // Being weak, it does not keep a destroyed popup or its activity alive.
            instanceRef = WeakReference<HairChangeMakingLoading>(instance)
            val builder = PopupBuilder.Builder(activity)
                .popupAnimation(PopupAnimation.NoAnimation)
            // Back and outside taps are turned off here, so the popup closes only through the
            // retain dialog's confirm action or the companion dismiss().
            builder.dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(instance)
                .show()
        }

        fun dismiss() {
            // If the popup has already been collected, this does nothing, but the reference is
            // still cleared.
            instanceRef?.get()?.dismiss()
            instanceRef = null
        }

        /**
         * Logs the close tap, including the milliseconds since onShow set startTime. It then shows
         * the retain dialog instead of closing.
         */
        private fun onCloseClicked(holder: HairChangeMakingLoading, view: View) {
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    page_source = StringDecoder.decode(""),
                    open_model_source = StringDecoder.decode(""),
                    loading_method = StringDecoder.decode(""),
                    result = StringDecoder.decode(""),
                    resource_id = holder.paramsBean.tony.extName,
                    is_vip = StringDecoder.decode(if (holder.paramsBean.isFree) "" else ""),
                    gender = UserManager.getGender().code,
                    from_page = holder.paramsBean.fromPageTag.info,
                    total_time_consuming = (System.currentTimeMillis() - holder.startTime).toString(),
                    sex_filter = holder.paramsBean.gender.toString()
                )
            )
            holder.showRetainDialog()
        }
    }

    // Time the popup was shown, used to report how long the user waited
    private var startTime: Long = 0L

    override fun onCreate() {
        super.onCreate()
        // With no media or no path, no image is loaded and the preview keeps its layout default.
        paramsBean.localMedia?.path?.let {
            Glide.with(activity).load(it).into(findViewById<ImageView>(R.id.imgPreView))
        }
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            onCloseClicked(this, it)
        }
        val bg = findViewById<ConstraintLayout>(R.id.bg)
        bg.setBackgroundResource(
            when (paramsBean.tony.level) {
                2 -> R.mipmap.bg_change_hair_level_2
                3 -> R.mipmap.bg_change_hair_level_3
                else -> R.mipmap.bg_change_hair_level_1
            }
        )
        // Uses the same level mapping as the background, so both always match.
        findViewById<ImageView>(R.id.imgBorder).setBackgroundResource(
            when (paramsBean.tony.level) {
                2 -> R.mipmap.img_change_hair_border_level_2
                3 -> R.mipmap.img_change_hair_border_level_3
                else -> R.mipmap.img_change_hair_border_level_1
            }
        )
    }

    override fun onDismiss() {
        super.onDismiss()
        // Closes the retain dialog whichever way this popup was dismissed, so it is never left
        // over this popup's removal.
        HairChangeMakingRetainDialog.dismissCurrent()
    }

    override fun onShow() {
        super.onShow()
        EventTracker.track(
            StringDecoder.decode(""), EventTracker.buildParams(
                page_source = StringDecoder.decode(""),
                open_model_source = StringDecoder.decode(""),
                result = StringDecoder.decode(""),
                resource_id = paramsBean.tony.extName,
                is_vip = StringDecoder.decode(if (paramsBean.isFree) "" else ""),
                gender = UserManager.getGender().code,
                from_page = paramsBean.fromPageTag.info,
                sex_filter = paramsBean.gender.toString()
            )
        )
        // Set after the show event, so the time logged when closing is measured from here.
        startTime = System.currentTimeMillis()
    }

    override fun onBackPressed(): Boolean {
        showRetainDialog()
        // Returning true consumes the back key, so only the retain dialog opens.
        return true
    }

    override fun getImplLayoutId() = R.layout.dialog_hair_change_making_loading

    private fun showRetainDialog() {
        HairChangeMakingRetainDialog.show(
            activity,
            paramsBean,
        ) {
            // The caller is notified before this popup is dismissed. Dismissing then closes the
            // retain dialog through onDismiss.
            callback.onConfirm()
            dismiss()
        }
    }

    interface Callback2 {
        fun onConfirm()
    }

    @Keep
    data class ParamsBean (
        var localMedia: LocalMedia?,
        var tony: HairChangeBean,
        var isFree: Boolean,
        var fromPageTag: PageTag,
        var gender: Int,
    )
}
