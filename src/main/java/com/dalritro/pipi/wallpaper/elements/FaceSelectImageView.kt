/*
 * Draws corner brackets over each detected face on an image and lets a tap choose one face. Face
 * boxes come from detectResponse in image pixels. getRectList scales them to view coordinates and
 * caches them in faceRects until a new response is set. A touch-down records an event, finds the
 * tapped box, and stores its index in selectedIndex and the matching face in
 * detectResponse.selectFaceInfo. It then invalidates, so onDraw paints that box with selectPaint
 * and the rest with normalPaint.
 */
package com.dalritro.pipi.wallpaper.elements

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.ConvertUtils
import com.brimelor.base.tc.DetectResponse
import unnamed.EventTracker
import unnamed.StringDecoder

class FaceSelectImageView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    AppCompatImageView(context, attributeSet) {

    private val selectPaint = Paint().apply {
        color = Color.parseColor(StringDecoder.decode(""))
        style = Paint.Style.STROKE
        strokeWidth = ConvertUtils.dp2px(2f).toFloat()
    }
    private val normalPaint = Paint().apply {
        color = Color.parseColor(StringDecoder.decode(""))
        style = Paint.Style.STROKE
        strokeWidth = ConvertUtils.dp2px(2f).toFloat()
    }
    var detectResponse: DetectResponse? = null
        set(value) {
            field = value
            // Clearing the cached boxes makes the next getRectList call rebuild them from the new
            // response.
            faceRects.clear()
        }
    /**
     * Index shared by faceRects and faceInfos, with -1 meaning no face is selected.
     */
    private var selectedIndex: Int = -1
    private val faceRects: MutableList<RectF> = mutableListOf()

    // Face rectangles scaled from image coordinates to view coordinates, built lazily.
    private fun getRectList(): List<RectF> {
        if (faceRects.size == 0) {
            detectResponse?.run {
                // The width ratio scales both axes. For example, a 1080-pixel-wide image in a
                // 540-pixel view gives scale 2, so a face at x=200 with width 100 maps to left 100
                // and right 150.
                val scale = imageWidth.toFloat() / measuredWidth
                val rects = faceInfos
                rects?.forEach { faceInfo ->
                    val left = faceInfo.x / scale
                    val top = faceInfo.y / scale
                    val right = left + faceInfo.width / scale
                    val bottom = top + faceInfo.height / scale
                    val rect = RectF(left, top, right, bottom)
                    faceRects.add(rect)
                }
            }
        }
        return faceRects
    }

    private fun getSelectRect(): RectF? {
        if (selectedIndex == -1) {
            return null
        } else {
            val rectList = getRectList()
            // Returns null instead of throwing when the index is past the end of the current list.
            if (selectedIndex >= rectList.size) {
                return null
            }
            return rectList[selectedIndex]
        }
    }

    private val cornerPath = Path()

    // Draws the four corner brackets of the rect, each a third of the side long.
    private fun drawCorners(canvas: Canvas, rect: RectF, isSelect: Boolean) {
        val left = rect.left
        val top = rect.top
        val right = rect.right
        val bottom = rect.bottom
        cornerPath.reset()
        // Each corner starts its own subpath with moveTo, so the middle of each side stays
        // undrawn. A 90 by 60 box gets arms 30 wide and 20 tall.
        cornerPath.moveTo(left, top + (bottom - top) / 3)
        cornerPath.lineTo(left, top)
        cornerPath.lineTo(left + (right - left) / 3, top)
        cornerPath.moveTo(right - (right - left) / 3, top)
        cornerPath.lineTo(right, top)
        cornerPath.lineTo(right, top + (bottom - top) / 3)
        cornerPath.moveTo(left, bottom - (bottom - top) / 3)
        cornerPath.lineTo(left, bottom)
        cornerPath.lineTo(left + (right - left) / 3, bottom)
        cornerPath.moveTo(right - (right - left) / 3, bottom)
        cornerPath.lineTo(right, bottom)
        cornerPath.lineTo(right, bottom - (bottom - top) / 3)
        if (isSelect) {
            canvas.drawPath(cornerPath, selectPaint)
        } else {
            canvas.drawPath(cornerPath, normalPaint)
        }
    }

    private fun selectFaceAt(x: Float, y: Float) {
        // The old choice is cleared first, so a tap outside every box leaves nothing selected.
        detectResponse?.selectFaceInfo = null
        selectedIndex = -1
        val rectList = getRectList()
        for (index in rectList.indices) {
            val rect = rectList[index]
            // The loop does not stop at a hit, so where boxes overlap, the one with the highest
            // index wins.
            if (rect.contains(x, y)) {
                selectedIndex = index
            }
        }
        detectResponse?.run {
            val fList = faceInfos
            // The extra bound check keeps the index from overrunning faceInfos before the chosen
            // face is copied into the response.
            if (fList != null && selectedIndex != -1 && selectedIndex < fList.size) {
                detectResponse?.selectFaceInfo = fList[selectedIndex]
            }
        }
    }

    data class FaceRegion(val rect: RectF, val path: Path, var isSelect: Boolean)

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas == null) {
            return
        }
        val rectList = getRectList()
        rectList.forEachIndexed { index, rect ->
            if (index == selectedIndex) {
                drawCorners(canvas, rect, true)
            } else {
                drawCorners(canvas, rect, false)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN changes the selection. Every event, this one included, still goes to
        // the superclass, whose result is returned.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val x = event.x
            val y = event.y
            EventTracker.trackEvent(
                StringDecoder.decode(""),
                EventTracker.createEventParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
            selectFaceAt(x, y)
            // Triggers onDraw so the new selection is painted with selectPaint.
            invalidate()
        }
        return super.onTouchEvent(event)
    }

    @JvmField
    val viewCache: MutableMap<Int, View> = mutableMapOf()
    /**
     * Looks up an id with findViewById on the first request and keeps only non-null results, so a
     * missing id is searched again on every call. clearViewCache drops all entries.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache[id] == null) {
            val view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return viewCache[id]
    }

    fun clearViewCache() {
        viewCache.clear()
    }
}
