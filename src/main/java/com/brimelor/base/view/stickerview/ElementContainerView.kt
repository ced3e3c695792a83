/*
 * Keeps sticker elements in a list whose order is their stacking order and turns touches into
 * selection and transforms. A down hit-tests from the top, highlights and selects the hit element,
 * moving it to the end of the list; one finger then drags it through moveSelected, and a second
 * finger switches to rotate and scale through transformSelected. Each change runs updateView and
 * then onElementChanged, the hook subclasses use to follow an element. Add and remove are sent to
 * every registered ElementItem at once, selection only when onElementSelected is called back.
 */
package com.brimelor.base.view.stickerview

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import unnamed.StickerElement
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * 贴纸容器: 持有贴纸元素 (下层在前), 点中选中并置顶, 单指拖动, 双指缩放旋转;
 * 元素的加入、选中、移除通知给注册的 [ElementItem]
 */
open class ElementContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** 对每个 [ElementItem] 执行一次的通知 */
    interface ElementListener<T> {
        fun accept(elementItem: T?)
    }

    /** 元素事件的接收方 */
    interface ElementItem {
        fun onAdded(element: StickerElement)
        fun onSelected(element: StickerElement)
        fun onRemoved(element: StickerElement)
    }

    interface OnUnSelectAllListener {
        fun onUnSelectAll()
    }

    /** 所有元素, 最上层在最后 */
    val elementList = mutableListOf<StickerElement>()

    var selectedElement: StickerElement? = null
        private set

    var onUnSelectAllListener: OnUnSelectAllListener? = null

    /** 点到空白处时是否取消选中 */
    var needAutoUnSelect = true

    private val elementItems = mutableListOf<ElementItem>()

    /**
     * dragging and zooming are never both true; the last* fields keep the previous pointer values
     * so each move applies only the change since the last event.
     */
    private var dragging = false
    private var zooming = false
    private var lastX = 0f
    private var lastY = 0f
    private var lastAngle = 0f
    private var lastDistance = 0f

    init {
        isClickable = true
    }

    fun addElementItem(item: ElementItem) {
        elementItems.add(item)
    }

    protected fun dispatch(listener: ElementListener<ElementItem>) {
        // Iterates a copy, so a listener can register more items during dispatch without a
        // concurrent modification error.
        elementItems.toList().forEach { listener.accept(it) }
    }

    /** 加入元素 (放在最上层), 可同时选中 */
    open fun addElement(element: StickerElement, isAutoSelect: Boolean = true): Boolean {
        // An element already present returns false and changes nothing, so it never appears twice.
        if (elementList.contains(element)) return false
        element.attach(this, false)
        elementList.add(element)
        dispatch(StickerAddedListener(element))
        // Before the first layout the size is 0, and onSizeChanged places the element later.
        if (width > 0 && height > 0) placeElement(element)
        if (isAutoSelect) selectElement(element)
        return true
    }

    open fun removeElement(element: StickerElement): Boolean {
        // Returns false when absent; a removed selection is dropped without clearSelected being
        // called on it.
        if (!elementList.remove(element)) return false
        if (selectedElement === element) selectedElement = null
        element.detach()
        dispatch(StickerRemovedListener(element))
        return true
    }

    open fun clearElements() {
        elementList.toList().forEach { removeElement(it) }
    }

    /** 选中元素并置顶 */
    open fun selectElement(element: StickerElement) {
        if (!elementList.contains(element)) return
        if (selectedElement !== element) selectedElement?.clearSelected()
        selectedElement = element
        // Moving it to the end puts it on top for findElementAt, which searches from the end.
        elementList.remove(element)
        elementList.add(element)
        element.raiseLayers()
    }

    /** 元素置顶后 ([StickerElement.raiseLayers]) 回调 */
    fun onElementSelected() {
        selectedElement?.let { dispatch(StickerSelectedListener(it)) }
    }

    open fun unSelect() {
        selectedElement?.clearSelected()
        selectedElement = null
    }

    /** 元素位置、大小或角度变了 */
    protected open fun onElementChanged(element: StickerElement) {}

    /** 最上层的、包含该点的元素 */
    fun findElementAt(x: Float, y: Float): StickerElement? =
        elementList.lastOrNull { it.containsTouch(x, y) }

    private fun placeElement(element: StickerElement) {
        element.setBoundsRect(Rect(0, 0, width, height))
        element.updateView()
        element.contentView?.visibility = VISIBLE
        onElementChanged(element)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        elementList.forEach { placeElement(it) }
    }

    /** 平移选中元素 */
    fun moveSelected(dx: Float, dy: Float) {
        val element = selectedElement ?: return
        element.translate(dx, dy)
        element.updateView()
        onElementChanged(element)
    }

    /** 缩放、旋转选中元素 */
    fun transformSelected(rotationDelta: Float, scaleDelta: Float) {
        val element = selectedElement ?: return
        element.transform(rotationDelta, scaleDelta)
        element.updateView()
        onElementChanged(element)
    }

    /**
     * Returns true even for a down on empty space, so the view keeps receiving the rest of the
     * gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val hit = findElementAt(event.x, event.y)
                if (hit != null) {
                    hit.highlight()
                    dispatch(StickerHighlightListener(hit))
                    selectElement(hit)
                    dragging = true
                } else if (needAutoUnSelect) {
                    unSelect()
                }
                lastX = event.x
                lastY = event.y
            }
            // A second finger only matters with a selection; it stops dragging and records the
            // angle and spacing of the first two pointers.
            MotionEvent.ACTION_POINTER_DOWN -> if (selectedElement != null && event.pointerCount >= 2) {
                zooming = true
                dragging = false
                lastAngle = angleOf(event)
                lastDistance = distanceOf(event)
            }
            MotionEvent.ACTION_MOVE -> if (zooming && event.pointerCount >= 2) {
                val angle = angleOf(event)
                val distance = distanceOf(event)
                // Scale is the new spacing over the old, e.g. 300 px after 200 px gives 1.5; a
                // zero old spacing is skipped to avoid dividing by zero.
                if (lastDistance > 0f) transformSelected(angle - lastAngle, distance / lastDistance)
                lastAngle = angle
                lastDistance = distance
            } else if (dragging) {
                moveSelected(event.x - lastX, event.y - lastY)
                lastX = event.x
                lastY = event.y
            }
            // Dragging stays off after a finger lifts, so the remaining finger moves nothing until
            // a new down.
            MotionEvent.ACTION_POINTER_UP -> zooming = false
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                selectedElement?.clearHighlight()
                selectedElement?.endTouch()
                dragging = false
                zooming = false
            }
        }
        return true
    }

    /**
     * Degrees of the line from pointer 0 to pointer 1; with y growing downward, a second pointer
     * straight below gives 90.
     */
    private fun angleOf(event: MotionEvent): Float = Math.toDegrees(
        atan2((event.getY(1) - event.getY(0)).toDouble(), (event.getX(1) - event.getX(0)).toDouble())
    ).toFloat()

    private fun distanceOf(event: MotionEvent): Float =
        hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0))
}
