/*
 * Models one movable, scalable and rotatable sticker placed inside an ElementContainerView,
 * keeping its offset from the container bounds' center, its scale and its rotation as plain fields
 * and pushing them onto a child view. attach creates the view through the subclass's createView on
 * first use and adds it hidden; later attach calls and updateView apply the state. Gesture input
 * flows through translate, beginTransform and transform, which only change fields, so updateView
 * has to run afterwards for anything to show. Hit testing derives a rectangle from bounds, size,
 * scale and offset, then undoes the rotation before checking a touch point.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.brimelor.base.view.stickerview.ElementContainerView
import kotlin.math.abs
import kotlin.math.roundToInt

abstract class StickerElement : Cloneable {

    var height = 0f
    var alpha = 1f
    var scale = 1f
    /**
     * Degrees, kept within (-360, 360) by applyScaleAndRotation; the sign is preserved, so -370
     * becomes -10.
     */
    var rotation = 0f
    /**
     * Starts at -1 and is set to 0 only by raiseLayers.
     */
    var index = -1
    var stickerWidth = 0f
    var translateX = 0f
    private var enabled = false
    var translateY = 0f
    private var scaleMode = false
    var bounds: Rect? = null
    var deleteIcon: ImageView? = null
    private var highlighted = false
    private var selected = false
    var paddingRight = 0
    var container: ElementContainerView? = null
    var contentView: View? = null
    var snapshot: Bitmap? = null
    private var touchActive = false
    var paddingLeft = 0
    private val context: Context

    companion object {
        private const val OFFSET_PX = 180
        const val SCALE_STEP = 0.3f
        /**
         * Upper limit for scale, shared by every element because it lives in the companion, so
         * each constructor call resets it for all of them.
         */
        var baseSize = 4f
        
        fun isSameSticker(stickerElement: StickerElement?, stickerElement1: StickerElement?): Boolean {
            // Both null or either null gives false; otherwise it falls back to equals, which is
            // identity unless a subclass overrides it.
            return if (stickerElement == null || stickerElement1 == null) false else stickerElement == stickerElement1
        }
        
        // Snaps the angle to the nearest multiple of 90 or 45 degrees when within 3 degrees of it
        fun snapAngle(rotation: Float): Float {
            // Only a positive remainder counts, so 91 snaps to 90 (remainder 1), but 88 stays 88
            // (remainder 88). 137 fails the 90 test (47) and snaps to 135 (remainder 2).
            return if (abs(rotation % 90f) < 3f) {
                ((rotation / 90f).roundToInt() * 90).toFloat()
            } else {
                if (abs(rotation % 45f) < 3f) {
                    ((rotation / 45f).roundToInt() * 45).toFloat()
                } else {
                    rotation
                }
            }
        }
    }

    abstract fun createView(): View

    constructor(mContext: Context, stickerType: String) {
        this.context = mContext
        index = -1
        scale = 1f
        alpha = 1f
        // Chooses 12 or 4 as the scale ceiling depending on whether stickerType equals the decoded
        // string.
        baseSize = if (StringDecoder.decode("") == stickerType) 12f else 4f
    }

    private fun isTranslateXInRange(): Boolean {
        val maxX = computeMaxTranslateX()
        return translateX >= -maxX && translateX <= maxX
    }

    private fun computeMaxTranslateX(): Float {
        val paddedBounds = getPaddedBounds()
        // Half the bounds width plus half the padded sticker width, less the offset, using integer
        // halves: bounds 1080 and padded 300 give 540 + 150 - 180 = 510. It grows with scale
        // because the padded rect does.
        return (((bounds?.width() ?: 0) / 2 + paddedBounds.width() / 2) - OFFSET_PX).toFloat()
    }

    private fun computeLeft(offsetX: Float): Float {
        // Left edge of the unscaled view, so the view's center lands at bounds center plus offset.
        return (bounds?.centerX() ?: 0) + offsetX - stickerWidth / 2
    }

    private fun computeTop(offsetY: Float): Float {
        return (bounds?.centerY() ?: 0) + offsetY - height / 2
    }

    private fun updateViewTransform() {
        // Scaling uses the view's own scale properties, leaving layout size at the unscaled width
        // and height.
        contentView?.scaleX = scale
        contentView?.scaleY = scale
        // Clamps the stored offset to the symmetric range, so a drag past the edge is pulled back
        // to the limit and stays there.
        if (!isTranslateXInRange()) {
            this.translateX = if (this.translateX < 0.0f) {
                -1 * computeMaxTranslateX()
            }else
            {
                 computeMaxTranslateX()
            }
        }
        contentView?.translationX = computeLeft(this.translateX)
        if (!isTranslateYInRange()) {
            this.translateY = if (this.translateY < 0.0f) {
                -1 * computeMaxTranslateY()
            } else {
                computeMaxTranslateY()
            }
        }
        contentView?.translationY = computeTop(this.translateY)
    }

    private fun isTranslateYInRange(): Boolean {
        val maxY = computeMaxTranslateY()
        return translateY >= -maxY && translateY <= maxY
    }

    private fun computeMaxTranslateY(): Float {
        val paddedBounds = getPaddedBounds()
        return (((bounds?.height() ?: 0) / 2 + paddedBounds.height() / 2) - OFFSET_PX).toFloat()
    }

    /**
     * Scale-mode alternative to updateViewTransform: it resizes the layout to width and height
     * times scale instead of scaling the view. It also clamps offsets but sets no translation.
     */
    private fun updateLayoutParams() {
        val params = (contentView?.layoutParams as? FrameLayout.LayoutParams)
        params?.width = ((stickerWidth * scale).toInt())
        params?.height = ((height * scale).toInt())
        if (!isTranslateXInRange()) {
            translateX = if (translateX < 0.0f) {
                -1 * computeMaxTranslateX()
            }else
            {
                computeMaxTranslateX()
            }
        }
        if (!isTranslateYInRange()) {
            translateY = if (translateY < 0.0f) {
                -1 * computeMaxTranslateY()
            }else
            {
                computeMaxTranslateY()
            }
        }
        contentView?.layoutParams = params
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Object.clone gives a shallow copy, so the copy shares contentView, container, bounds and
        // snapshot with this element.
        return super.clone()
    }

    open fun clearSelected() {
        selected = false
    }

    open fun updateView() {
        if (scaleMode) {
            updateLayoutParams()
        } else {
            updateViewTransform()
        }
        // Rotation is applied in both modes, after size and position.
        contentView?.rotation = rotation
    }

    fun isEditing(): Boolean {
        return enabled && scaleMode
    }

    fun containsPoint(x: Float, y: Float, rect: Rect): Boolean {
        var pointF = PointF(x, y)
        // The point is rotated back by -rotation about the hit-rect center, which lets an
        // axis-aligned rect test work for a rotated sticker.
        if (rotation != 0f) {
            val matrix = Matrix()
            val centerX = getHitRect().centerX()
            val centerY = getHitRect().centerY()
            matrix.postRotate(-rotation, centerX.toFloat(), centerY.toFloat())
            val points = floatArrayOf(x, y)
            matrix.mapPoints(points)
            pointF = PointF(points[0], points[1])
        }
        // Coordinates are truncated to Int before the test.
        return rect.contains(pointF.x.toInt(), pointF.y.toInt())
    }

    fun translate(dx: Float, dy: Float) {
        translateX += dx
        translateY += dy
    }

    open fun clearHighlight() {
        highlighted = false
    }

    /**
     * Same math as transform, but also marks a touch as active until endTouch clears it.
     */
    open fun beginTransform(rotationDelta: Float, scaleDelta: Float) {
        applyScaleAndRotation(rotationDelta, scaleDelta)
        touchActive = true
    }

    open fun endTouch() {
        touchActive = false
    }

    fun transform(rotationDelta: Float, scaleDelta: Float) {
        applyScaleAndRotation(rotationDelta, scaleDelta)
    }

    private fun applyScaleAndRotation(rotationDelta: Float, scaleDelta: Float) {
        // Multiplicative: 3.5 times 1.2 gives 4.2, which is clamped to baseSize 4.
        scale *= scaleDelta
        // Clamp the scale between SCALE_STEP and baseSize
        scale = scale.coerceAtLeast(SCALE_STEP)
        scale = scale.coerceAtMost(baseSize)
        rotation += rotationDelta
        rotation %= 360
    }

    /**
     * Zero when not attached.
     */
    fun getElementCount(): Int = container?.elementList?.size ?: 0

    fun getHitRect(): Rect {
        // With no bounds the center falls back to 0, so the rect is measured from the origin.
        val centerX = (bounds?.centerX() ?: 0).toFloat()
        val centerY = (bounds?.centerY() ?: 0).toFloat()
        val halfWidth = (stickerWidth * scale) / 2.0f
        val halfHeight = (height * scale) / 2.0f
        return Rect(
            (centerX + translateX - halfWidth).toInt(),
            (centerY + translateY - halfHeight).toInt(),
            (centerX + translateX + halfWidth).toInt(),
            (centerY + translateY + halfHeight).toInt()
        )
    }

    open fun raiseLayers() {
        index = 0
        selected = true
        // The sticker is raised first and the delete icon afterwards, keeping the icon above it.
        contentView?.bringToFront()
        container?.onElementSelected()
        deleteIcon?.bringToFront()
        container?.onUnSelectAllListener?.onUnSelectAll()
    }

    open fun attach(container: ElementContainerView?, scaleMode: Boolean) {
        this.container = container
        this.scaleMode = scaleMode
        val view: View? = contentView
        // First attach only: the view is created, given its unscaled size or WRAP_CONTENT when
        // that is 0, added hidden, and returned without updateView. The !! calls make a null
        // container throw here.
        if (view == null) {
            onReady()
            contentView = createView()
            val width = if (stickerWidth == 0.0f) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                stickerWidth.toInt()
            }
            val height =
                if (this.height == 0.0f) {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                }else
                {
                    this.height.toInt()
                }
            val layoutParams = FrameLayout.LayoutParams(width, height)
            contentView!!.layoutParams = layoutParams
            this.container!!.addView(contentView)
            contentView!!.visibility = View.INVISIBLE
            return
        }
        // Later attaches only reapply state; bounds are expected to be set, otherwise centers are
        // 0.
        updateView()
    }

    open fun onReady() {

    }

    fun containsTouch(x: Float, y: Float): Boolean {
        return containsPoint(x, y, getPaddedBounds())
    }

    fun computeCenterXOffset(percentX: Float, remainingWidth: Int): Float {
        val boundsRect = bounds
        // Integer half of remainingWidth is used: center 540, percentX 20 and width 301 give 540 +
        // 20 - 150 = 410.
        return (boundsRect?.centerX() ?: 0) + percentX - remainingWidth / 2
    }

    fun computeCenterYOffset(percentY: Float, remainingHeight: Int): Float {
        val boundsRect = bounds
        return (boundsRect?.centerY() ?: 0) + percentY - remainingHeight / 2
    }

    open fun getPaddedBounds(): Rect {
        val hitRect = getHitRect()
        // Left and top grow by paddingLeft, right and bottom by paddingRight.
        return Rect(
            hitRect.left - paddingLeft,
            hitRect.top - paddingLeft,
            hitRect.right + paddingRight,
            hitRect.bottom + paddingRight
        )
    }

    open fun detach() {
        container?.removeView(contentView)
        container?.removeView(deleteIcon)
        // contentView is kept, so a following attach goes straight to updateView instead of
        // creating a view.
        container = null
    }

    open fun highlight() {
        highlighted = true
    }

    fun setBoundsRect(rect: Rect?) {
        bounds = rect
    }
}
