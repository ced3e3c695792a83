/*
 * Builds a camera overlay from an inflated layout with gallery, camera-flip and shutter buttons,
 * plus a preview frame holding an image, a confirm button and a cancel button. Each tap is
 * forwarded to a single CameraBottomListener. The owner registers that listener with
 * setCameraBottomListener, shows or hides the preview frame with showPreview and hidePreview, and
 * fills the image through getPreviewImageView. Confirm and cancel only report while the preview
 * frame is visible.
 */
package com.luck.lib.camerax.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.luck.lib.camerax.R
import unnamed.AspectRatioUtils

/**
 * 相机底部操作栏控件
 */
class CameraCoverLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Views are looked up lazily because findViewById can only find them after init has inflated
     * the layout, so none of these may be touched before that.
     */
    private val ivGallery: ImageView by lazy {
        findViewById(R.id.ivGallery)
    }

    private val ivFaceToggle: ImageView by lazy {
        findViewById(R.id.ivFaceToggle)
    }

    private val cameraBtn: CameraButton by lazy {
        findViewById(R.id.cameraBtn)
    }

    private val clPreview by lazy {
        findViewById<FrameLayout>(R.id.clPreview)
    }

    init {
        // Inflation must come first because the lazy view properties resolve against these
        // inflated children.
        LayoutInflater.from(context).inflate(R.layout.layout_camera_cover, this)
        val layoutWidth = ScreenUtils.getScreenWidth()
        val layoutHeight = ScreenUtils.getScreenHeight()
        // The preview image gets the full screen width and the height
        // AspectRatioUtils.calculateHeight returns for the screen's width and height.
        // CameraPreviewContainer applies the same helper to its own measured size.
        val previewHeight = AspectRatioUtils.calculateHeight(layoutWidth, layoutHeight)

        clPreview.findViewById<ImageView>(R.id.ivPreview).layoutParams =
            FrameLayout.LayoutParams(layoutWidth, previewHeight)

        /**
         * 图库按钮点击事件
         */
        ivGallery.setOnClickListener {
            // The listener is read at click time, so one set after construction is used, and with
            // none set the tap does nothing.
            cameraBottomListener?.onGallery()
        }

        /**
         * 面部翻转按钮点击事件
         */
        ivFaceToggle.setOnClickListener {
            cameraBottomListener?.onFaceToggle()
        }

        /**
         * 拍照按钮点击事件
         */
        cameraBtn.setListener {
            cameraBottomListener?.onCapture()
        }

        /**
         * 确认(完成)点击事件
         */
        clPreview.findViewById<ImageView>(R.id.ivConfirm).setOnClickListener {
            // Confirm reports only while showPreview has made the frame visible; after hidePreview
            // sets it GONE, the tap is dropped.
            if (clPreview.visibility == View.VISIBLE) {
                cameraBottomListener?.onConfirm()
            }
        }

        /**
         * 取消点击事件
         */
        clPreview.findViewById<ImageView>(R.id.ivCancel).setOnClickListener {
            if (clPreview.visibility == View.VISIBLE) {
                cameraBottomListener?.onCancel()
            }
        }
    }

    /**
     * Declared after init, so its null initializer runs after the click handlers are attached, and
     * those handlers only read it when tapped.
     */
    private var cameraBottomListener: CameraBottomListener? = null

    fun setButtonCaptureEnabled(enabled: Boolean) {
        // The flag is passed straight to the shutter button's isButtonCaptureEnabled property.
        cameraBtn.isButtonCaptureEnabled = enabled
    }

    fun setCameraBottomListener(listener: CameraBottomListener) {
        cameraBottomListener = listener
    }

    fun getPreviewImageView(): ImageView = clPreview.findViewById<ImageView>(R.id.ivPreview)

    /**
     * 显示预览
     */
    fun showPreview() {
        clPreview.visibility = View.VISIBLE
    }

    /**
     * 隐藏预览
     */
    fun hidePreview() {
        // GONE removes the frame from layout as well as hiding it, and makes the confirm and
        // cancel handlers ignore taps.
        clPreview.visibility = View.GONE
    }

    interface CameraBottomListener {

        fun onGallery()
        fun onFaceToggle()
        fun onCapture()
        fun onConfirm()
        fun onCancel()
    }
}
