/*
 * Shows a full-screen popup that previews one picked image with its face-detection result and
 * offers close, confirm and change actions. The static show builds the dialog through
 * PopupBuilder. onCreate then loads the preview with Glide and wires the three buttons. Each
 * button handler calls EventTracker.track with the current scene, invokes the matching Callback2
 * method and dismisses, and onDismiss tracks once more. params supplies both the media to preview
 * and the scene passed to every tracking call.
 */
package com.dalritro.pipi.wallpaper.dialog

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.detectResponse
import com.brimelor.wallpaper.base.dialog.BaseFullScreenPopupView
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.elements.FaceSelectImageView
import unnamed.AnalyticsParams
import com.bumptech.glide.Glide
import unnamed.PopupBuilder
import com.bumptech.glide.request.target.CustomTarget
import unnamed.StringDecoder
import com.bumptech.glide.request.transition.Transition
import unnamed.EventTracker

/**
 * mActivity serves as the Glide context, and callback receives one of its three methods per button
 * press.
 */
class ImgFaceSelectDialog(
    var mActivity: Activity,
    var params: Params,
    var callback: Callback2
) : BaseFullScreenPopupView(mActivity) {

    companion object {
        fun show(
            activity: Activity,
            params: Params,
            callback: Callback2
        ) {
            // The dialog is created here and handed to the builder, so callers only need the
            // activity, params and callback.
            PopupBuilder.Builder(activity)
                .asCustom(
                    ImgFaceSelectDialog(activity, params, callback)
                )
                .show()
        }
    }

    /**
     * media is a var, but the preview reads it only in onCreate, so replacing it afterwards does
     * not change what is shown.
     */
    data class Params(
        var media: LocalMedia,
        val scene: FunctionScene,
    )

    interface Callback2 {

        fun onChange()

        fun onConfirm()

        fun onClose()
    }

    /**
     * Lazy, so the screen width is read on first use inside the Glide callback and then reused for
     * both the height calculation and the layout width.
     */
    val screenWidth by lazy {
        ScreenUtils.getScreenWidth()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_image_face_select

    override fun onCreate() {
        super.onCreate()
        // Loading starts before the listeners are attached, and the buttons respond even while the
        // bitmap is still loading.
        loadPreview(params.media)

        findViewById<ImageView>(R.id.imgClose).setOnClickListener(::onCloseClick)
        findViewById<ConstraintLayout>(R.id.clSure).setOnClickListener(::onSureClick)
        findViewById<ConstraintLayout>(R.id.clChange).setOnClickListener(::onChangeClick)
    }

    override fun onDismiss() {
        super.onDismiss()

        // Runs after the base class's dismissal handling and reports the same scene as the button
        // handlers.
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                operation = StringDecoder.decode(""),
                scene = AnalyticsParams.sceneName(params.scene)
            )
        )
    }

    private fun loadPreview(media: LocalMedia) {
        findViewById<FaceSelectImageView>(R.id.imgPreView).apply {
            // The detection result is set before the bitmap arrives, so the view holds it even if
            // loading never completes.
            detectResponse = media.detectResponse
        }

        Glide.with(mActivity)
            .asBitmap()
            .load(media.path)
            .into(object : CustomTarget<Bitmap>() {

                override fun onResourceReady(result: Bitmap, transition: Transition<in Bitmap>?) {
                    val srcWidth = result.width
                    val srcHeight = result.height
                    // Integer arithmetic: with a 1080 px screen and a 2000×3000 bitmap, height is
                    // 1080 * 3000 / 2000 = 1620. Multiplying first keeps the ratio from being
                    // truncated, since 3000 / 2000 alone would give 1.
                    val width = screenWidth
                    // Fit the preview to the screen width, keeping the bitmap's aspect ratio
                    val height = width * srcHeight / srcWidth
                    findViewById<FaceSelectImageView>(R.id.imgPreView).apply {
                        // The modified layoutParams are assigned back so the view picks up the
                        // computed width and height.
                        layoutParams = layoutParams.apply {
                            this.width = screenWidth
                            this.height = height
                        }
                        // Set again together with the bitmap, so the view has the result next to
                        // the image it describes.
                        detectResponse = media.detectResponse
                        setImageBitmap(result)
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    private fun onCloseClick(view: View) {
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                scene = AnalyticsParams.sceneName(params.scene)
            )
        )

        // The callback runs before dismiss, while the popup is still showing.
        callback.onClose()
        dismiss()
    }

    private fun onSureClick(view: View) {
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                scene = AnalyticsParams.sceneName(params.scene)
            )
        )

        callback.onConfirm()
        dismiss()
    }

    private fun onChangeClick(view: View) {
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                scene = AnalyticsParams.sceneName(params.scene)
            )
        )

        // Same order as the other two handlers: track, then callback, then dismiss.
        callback.onChange()
        dismiss()
    }
}
