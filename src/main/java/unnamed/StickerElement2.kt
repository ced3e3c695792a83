/*
 * Image sticker for the sticker canvas: it fits its bitmap inside a box given in dp, keeping the
 * aspect ratio, and shows it in an ImageView stretched with FIT_XY to the fitted size. fitSize
 * runs at construction and again in setBitmap, which also pushes the new size into the view's
 * layout params. mirror flips the bitmap horizontally without refitting, since the size does not
 * change.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.View
import android.widget.ImageView

/**
 * 图片贴纸: 位图按原比例放进 width x height (dp) 的框里; isNet 表示位图来自网络 (模板图层、抠图结果)
 */
class StickerElement2(
    private val context: Context,
    bitmap: Bitmap,
    private val boxWidth: Float,
    private val boxHeight: Float,
    val isNet: Boolean
) : BorderElement(context, StringDecoder.decode("")) {

    var bitmap: Bitmap = bitmap
        private set

    init {
        fitSize()
    }

    private fun fitSize() {
        val maxW = AppUtils3.dpToPx(context, boxWidth).toFloat()
        val maxH = AppUtils3.dpToPx(context, boxHeight).toFloat()
        // The smaller ratio wins so both sides fit: a 200 x 100 px bitmap in a box that converts
        // to 100 x 100 px gets 0.5, giving 100 x 50.
        val ratio = minOf(maxW / bitmap.width, maxH / bitmap.height)
        stickerWidth = bitmap.width * ratio
        height = bitmap.height * ratio
    }

    override fun createView(): View = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_XY
        setImageBitmap(bitmap)
    }

    /** 换图 (如换成新抠出的人像), 位置、缩放、角度不变 */
    fun setBitmap(newBitmap: Bitmap) {
        bitmap = newBitmap
        fitSize()
        (contentView as? ImageView)?.setImageBitmap(newBitmap)
        (contentView?.layoutParams)?.let {
            it.width = stickerWidth.toInt()
            it.height = height.toInt()
            contentView?.layoutParams = it
        }
        updateView()
    }

    override fun mirror() {
        val flipped = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height,
            Matrix().apply { preScale(-1f, 1f) }, true)
        bitmap = flipped
        (contentView as? ImageView)?.setImageBitmap(flipped)
    }

    override fun copy(): BorderElement = StickerElement2(context, bitmap, boxWidth, boxHeight, isNet).also {
        it.scale = scale
        it.rotation = rotation
        // The copy is offset by iconSize on both axes, so it does not sit exactly over the
        // original.
        it.translateX = translateX + iconSize
        it.translateY = translateY + iconSize
    }
}
