package com.dalritro.pipi.wallpaper.dialog

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.brimelor.wallpaper.base.dialog.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.StringDecoder

/**
 * Full-screen popup that guides the user to tap an item to preview it.
 * Custom layout `R.layout.dialog_home_list_guide` holds a full-screen root
 * view with a CardView containing a preview image.
 */
class HomeListGuideDialog(
    context: Context,
    /** The material item shown in the guide. */
    var bean: MaterialBean,
    /** Callback fired when the user clicks the preview image. */
    private val listener: OnGuideClickListener
) : BaseFullScreenPopupView(context) {

    /**
     * 0 = closed without clicking the preview image;
     *     onDismiss uses this to decide whether to emit its event.
     * 1 = clicked imgPreView.
     */
    var closeState: Int = 0

    /** Listener for the single action this dialog can trigger. */
    interface OnGuideClickListener {
        /** Called when the user clicks the preview image. */
        fun onPreviewClick()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_home_list_guide

    override fun onCreate() {
        super.onCreate()

        // --- Preview width: (screen width - 40dp) / 2
        val screenWidth = ScreenUtils.getScreenWidth()
        val forty = context.resources.getDimension(R.dimen.pipi_dp_40)
        val side = ((screenWidth - forty) / 2f).toInt()

        // --- Apply the width to cdView and imgPreView
        findViewById<CardView>(R.id.cdView).apply {
            layoutParams = layoutParams.apply {
                width = side
            }
        }
        findViewById<ImageView>(R.id.imgPreView).apply {
            layoutParams = layoutParams.apply {
                width = side
            }
        }

        // --- Load the preview image
        val thumbUrl = bean.thumbUrl ?: ""
        ImageLoader.load(
            view = findViewById<ImageView>(R.id.imgPreView),
            url = thumbUrl,
            defaultRes = R.mipmap.img_defalut_item_placeholder,
            errorRes = R.mipmap.img_defalut_item_placeholder
        )

        // --- Tap-hint finger animation
        val fingerAnim = AnimationUtils.loadAnimation(
            context,
            R.anim.anim_home_list_guide_dialog_finger
        )
        findViewById<ImageView>(R.id.imgFinger).startAnimation(fingerAnim)

        // --- Click wirings
        // imgPreView: record click, mark closeState=1, dismiss, fire callback
        findViewById<ImageView>(R.id.imgPreView).setOnClickListener {
            EventTracker.track(
                shortUrl = StringDecoder.decode(""),
                params = EventTracker.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    materialId = "${bean.materialId}",
                    codeCat1 = "${bean.name}"
                )
            )
            closeState = 1
            dismiss()
            listener.onPreviewClick()
        }

        // vRoot (full-screen bg): dismiss only. Does NOT set closeState=1,
        // so the onDismiss event still fires for this dismissal.
        findViewById<View>(R.id.vRoot).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Fires an event when the popup was dismissed via any path other than
     * the imgPreView click (which sets closeState=1).
     */
    override fun onDismiss() {
        super.onDismiss()
        if (closeState == 0) {
            EventTracker.track(
                shortUrl = StringDecoder.decode(""),
                params = EventTracker.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    materialId = "${bean.materialId}",
                    codeCat1 = "${bean.name}"
                )
            )
        }
    }

    /**
     * Fires the show event and saves the "guide already shown" flag.
     */
    override fun onShow() {
        super.onShow()
        EventTracker.track(
            shortUrl = StringDecoder.decode(""),
            params = EventTracker.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                actionName = StringDecoder.decode(""),
                materialId = "${bean.materialId}",
                codeCat1 = "${bean.name}"
            )
        )
        GuidePrefs.saveShown()
    }

    companion object GuidePrefs {
        private val prefKey: String = StringDecoder.decode("")

        /** Persists the "already shown" flag. */
        fun saveShown() {
            SPUtils.getInstance().put(StringDecoder.decode(""), true)
        }

        /** Reads the persisted "guide already shown" flag from SPUtils. */
        fun isShown(): Boolean =
            SPUtils.getInstance().getBoolean(StringDecoder.decode(""), false)
    }
}
