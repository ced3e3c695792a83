/*
 * Adds an edit frame and corner actions to the sticker container. frameItem, registered at
 * construction, turns added, selected and removed BorderElements into Matting listener dispatches,
 * and its own MattingItem methods bind the frame on selection and hide it when the framed element
 * leaves; onElementChanged re-lays the frame after each change to the framed element. A down first
 * tests the framed element's corners, which act and consume the event; otherwise touches fall
 * through to the base drag and zoom. A tap without movement on the element already framed asks the
 * listener to replace its image.
 */
package com.brimelor.base.view.stickerview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import unnamed.BorderElement
import unnamed.StickerElement
import unnamed.StickerElement2
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * 抠图贴纸画布: 选中的 [BorderElement] 套上编辑框 ([DecorationView]), 四角图标: 左上复制, 右上删除,
 * 右下拖动旋转缩放, 左下镜像; 再点一下选中的元素是换图
 */
class ImageMattingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ElementContainerView(context, attrs, defStyleAttr) {

    /** 画布事件 */
    interface ReplaceClickListener {
        fun onReplaceClick()
        fun onReplaceEmpty()
        fun onSelectionCleared()
        fun onIndexChanged(index: Int)
        fun onMattingReset()
    }

    /** 跟随带框元素的一方 (编辑框) */
    interface MattingItem : ElementItem {
        fun attachElement(element: BorderElement)
        fun detachElement(element: BorderElement)
        fun selectElement(element: BorderElement)
    }

    private enum class Corner { COPY, DELETE, ROTATE, MIRROR }

    private var replaceListener: ReplaceClickListener? = null
    private var decoration: DecorationView? = null
    private var framed: BorderElement? = null
    private var rotating = false
    /**
     * Together with moved, detects a tap: a down on the framed element and no move beyond 8 px on
     * either axis before up.
     */
    private var downOnSelected = false
    private var moved = false
    private var downX = 0f
    private var downY = 0f
    private var lastAngle = 0f
    private var lastDistance = 0f

    /** 编辑框: 套在选中的带框元素上 */
    private val frameItem = object : MattingItem {
        override fun attachElement(element: BorderElement) {}

        override fun detachElement(element: BorderElement) {
            if (framed === element) hideFrame()
        }

        override fun selectElement(element: BorderElement) {
            framed = element
            // Built lazily on first selection and reused after that.
            val frame = decoration ?: createFrame()
            frame.bindElement(element, true)
            frame.visibility = VISIBLE
            // Puts the frame last in child order so it draws above the other children.
            frame.bringToFront()
            layoutFrame(element)
        }

        override fun onAdded(element: StickerElement) {
            (element as? BorderElement)?.let { dispatch(MattingAttachListener(it)) }
        }

        override fun onSelected(element: StickerElement) {
            (element as? BorderElement)?.let { dispatch(MattingSelectListener(it)) }
            // Reports the element's index in stacking order, 0 being the bottom.
            replaceListener?.onIndexChanged(elementList.indexOf(element))
        }

        override fun onRemoved(element: StickerElement) {
            (element as? BorderElement)?.let { dispatch(MattingDetachListener(it)) }
        }
    }

    init {
        addElementItem(frameItem)
    }

    fun setOnReplaceClickCallBack(listener: ReplaceClickListener?) {
        replaceListener = listener
    }

    private fun createFrame(): DecorationView {
        DecorationView.loadIcons(resources, context)
        return DecorationView(context).also {
            decoration = it
            addView(it, LayoutParams(0, 0))
        }
    }

    private fun hideFrame() {
        framed = null
        decoration?.bindElement(null, false)
        decoration?.visibility = GONE
    }

    /** 编辑框与元素同中心、同角度, 四边各多出一个图标 */
    private fun layoutFrame(element: StickerElement) {
        val frame = decoration ?: return
        val rect = element.getHitRect()
        val icon = BorderElement.iconSize
        val params = frame.layoutParams
        // Pads the hit rect by one icon on each side: rect (100, 200, 300, 400) with icon 40 gives
        // a 280x280 frame at (60, 160). Both share the centre (200, 300), so with the default
        // centre pivot, copying the rotation turns the frame about the element.
        params.width = rect.width() + icon * 2
        params.height = rect.height() + icon * 2
        frame.layoutParams = params
        frame.translationX = (rect.left - icon).toFloat()
        frame.translationY = (rect.top - icon).toFloat()
        frame.rotation = element.rotation
        frame.invalidate()
    }

    override fun onElementChanged(element: StickerElement) {
        if (element === framed) layoutFrame(element)
    }

    override fun unSelect() {
        super.unSelect()
        hideFrame()
    }

    /** 取消选中 (保存前去掉编辑框) */
    fun clearSelection() {
        unSelect()
        replaceListener?.onSelectionCleared()
    }

    /** 回到无选中、无操作的状态 */
    fun resetState() {
        // Clears the rotate and tap flags so an interrupted gesture does not carry into the next
        // touch.
        rotating = false
        downOnSelected = false
        unSelect()
        replaceListener?.onMattingReset()
    }

    /** 把选中的图片贴纸换成新图; 没有选中时告知 [ReplaceClickListener.onReplaceEmpty] */
    fun setBitmap4CurSelectElement(bitmap: Bitmap) {
        // Only a StickerElement2 takes a bitmap; any other selection is reported as empty, like no
        // selection.
        val element = selectedElement as? StickerElement2
        if (element == null) {
            replaceListener?.onReplaceEmpty()
            return
        }
        element.setBitmap(bitmap)
        onElementChanged(element)
    }

    fun setBackgroundBitmap(bitmap: Bitmap) {
        background = BitmapDrawable(resources, bitmap)
    }

    /** 点中选中元素的哪个角图标 */
    private fun cornerAt(element: BorderElement, x: Float, y: Float): Corner? {
        val rect = element.getHitRect()
        val points = floatArrayOf(x, y)
        // Rotates the touch back by the element's angle about its centre so the corners can be
        // tested on the unrotated hit rect.
        Matrix().apply { postRotate(-element.rotation, rect.exactCenterX(), rect.exactCenterY()) }.mapPoints(points)
        // Each corner accepts a square of side iconSize centred on it, e.g. 40 gives ±20 px, never
        // under ±1; on a small element, overlapping squares resolve in the order listed.
        val half = maxOf(BorderElement.iconSize / 2f, 1f)
        fun near(cx: Int, cy: Int) = abs(points[0] - cx) <= half && abs(points[1] - cy) <= half
        return when {
            near(rect.left, rect.top) -> Corner.COPY
            near(rect.right, rect.top) -> Corner.DELETE
            near(rect.right, rect.bottom) -> Corner.ROTATE
            near(rect.left, rect.bottom) -> Corner.MIRROR
            else -> null
        }
    }

    private fun angleTo(element: StickerElement, x: Float, y: Float): Float {
        val rect = element.getHitRect()
        return Math.toDegrees(atan2((y - rect.exactCenterY()).toDouble(), (x - rect.exactCenterX()).toDouble())).toFloat()
    }

    private fun distanceTo(element: StickerElement, x: Float, y: Float): Float {
        val rect = element.getHitRect()
        return hypot(x - rect.exactCenterX(), y - rect.exactCenterY())
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val element = framed
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                moved = false
                downX = event.x
                downY = event.y
                if (element != null) {
                    // Corner actions run on down and return before the base handler, so they never
                    // start a base drag; COPY adds the copy on top and selects it.
                    when (cornerAt(element, event.x, event.y)) {
                        Corner.COPY -> {
                            addElement(element.copy(), true)
                            return true
                        }
                        Corner.DELETE -> {
                            removeElement(element)
                            return true
                        }
                        Corner.MIRROR -> {
                            element.mirror()
                            return true
                        }
                        Corner.ROTATE -> {
                            rotating = true
                            // Rotation follows one finger around the element's centre: moving from
                            // 100 px to 150 px away scales by 1.5, and the angle change rotates
                            // it.
                            lastAngle = angleTo(element, event.x, event.y)
                            lastDistance = distanceTo(element, event.x, event.y)
                            return true
                        }
                        null -> {}
                    }
                }
                // Checked before the base handler selects anything, so it is true only when the
                // down lands on the element already framed.
                downOnSelected = element != null && findElementAt(event.x, event.y) === element
            }
            MotionEvent.ACTION_MOVE -> {
                // A raw 8 px slop per axis separates a tap from a drag.
                if (abs(event.x - downX) > 8 || abs(event.y - downY) > 8) moved = true
                if (rotating && element != null) {
                    val angle = angleTo(element, event.x, event.y)
                    val distance = distanceTo(element, event.x, event.y)
                    if (lastDistance > 0f) transformSelected(angle - lastAngle, distance / lastDistance)
                    lastAngle = angle
                    lastDistance = distance
                    return true
                }
            }
            MotionEvent.ACTION_UP -> {
                // Ends a corner rotation without passing UP to the base handler.
                if (rotating) {
                    rotating = false
                    return true
                }
                val tapOnSelected = downOnSelected && !moved
                downOnSelected = false
                // The base handler runs UP first, ending highlight and drag, and then the replace
                // callback fires.
                super.onTouchEvent(event)
                if (tapOnSelected) replaceListener?.onReplaceClick()
                return true
            }
            MotionEvent.ACTION_CANCEL -> rotating = false
        }
        return super.onTouchEvent(event)
    }
}
