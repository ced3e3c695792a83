/*
 * Draws a horizontal slider: a rounded track, a colored segment covering the fraction progress of
 * its length, and a ringed thumb, and lets the user drag the thumb to change that fraction.
 * onSizeChanged builds the track path and hands it to the shared PathMeasure, whose length drives
 * both drawing and touch math, so dragging only works after layout. Each onDraw paints the track
 * and then the thumb, records the thumb's bounds for hit-testing, and reports progress as a whole
 * percent to the callback. A drag starts only on a press inside the last drawn thumb.
 */
package com.brimelor.wallpaper.base.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import kotlin.jvm.JvmOverloads
import kotlin.math.floor
import kotlin.math.min
import unnamed.StringDecoder

/**
 * 可以拖拽的自定义ProgressBar
 * 用法：
 * 1.xml中直接添加，指定宽高
 * 2.调用setProgress，设置原始进度
 * 3.实现ProgressCallback接口，接受回调的进度
 *
 */
class DragProgressBar @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {


    private val strokeWidthPx = ConvertUtils.dp2px(4f).toFloat()
    /**
     * Thumb diameter in pixels; it is also the fallback height and the total horizontal inset of
     * the track, half on each side.
     */
    private val thumbSize = ConvertUtils.dp2px(16f).toFloat()

    private val trackColor = Color.parseColor(StringDecoder.decode(""))
    private val progressColor = Color.parseColor(StringDecoder.decode(""))
    private val thumbColor = Color.parseColor(StringDecoder.decode(""))
    /**
     * -0x1 is the ARGB int 0xFFFFFFFF, opaque white, which textColor also uses.
     */
    private val thumbInnerColor = -0x1
    private val textSize = 30f //label文字字号，单位px
    private val textColor = -0x1
    private val padding = 10f
    private val labelOffset = 20f
    private val labelSpacing = 10f
    private val placeholder = StringDecoder.decode("")

    private var progressCallback: ProgressCallback? = null
    private var trackPaint: Paint? = null
    private var fontMetrics: Paint.FontMetricsInt? = null
    private var thumbPaint: Paint? = null
    private var thumbInnerPaint: Paint? = null
    private var textPaint: Paint? = null

    private var trackPath: Path? = null
    private var progressPath: Path? = null
    private var pathMeasure: PathMeasure? = null
    /**
     * Callers should pass a value in 0..1; the drag handler keeps it in that range.
     */
    var progress = 0.5f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Null until the first draw, so a press before then cannot start a drag.
     */
    private var thumbRect: RectF? = null
    private var dragging = false
    /**
     * X of the previous touch event, so each move shifts the thumb by the finger's travel since
     * then instead of jumping to the touch point.
     */
    private var lastTouchX = 0f


    init {
        initPaints()
    }

    private fun measureHeight(heightMeasureSpec: Int): Int {
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // Exact heights are honored; for AT_MOST or UNSPECIFIED the view is just tall enough for
        // the thumb.
        return if (mode == MeasureSpec.EXACTLY) {
            height
        } else {
            thumbSize.toInt()
        }
    }

    private fun measureWidth(widthMeasureSpec: Int): Int {
        val mode = MeasureSpec.getMode(widthMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        return if (mode == MeasureSpec.EXACTLY) {
            width
        } else {
            // The 200px cap is combined with the spec size through min, so an AT_MOST bound below
            // 200 takes precedence.
            min(width, 200)
        }
    }

    private fun dispatchProgress(canvas: Canvas) {
        // floor truncates to a whole percent: progress 0.456 gives 45.6, which is reported as 45.
        val progressNum = floor(100 * progress).toInt()
        if (null != progressCallback) {
            progressCallback!!.onProgressChanged(progressNum)
        }
    }

    /**
     * 初始化画笔与路径
     */
    private fun initPaints() {
        setLayerType(LAYER_TYPE_SOFTWARE, null) // 关闭硬件加速

        // 滑轨画笔
        trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        trackPaint!!.strokeCap = Paint.Cap.ROUND
        trackPaint!!.style = Paint.Style.STROKE
        trackPaint!!.strokeJoin = Paint.Join.ROUND
        trackPaint!!.strokeWidth = strokeWidthPx

        // 滑块画笔
        thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        thumbPaint!!.style = Paint.Style.FILL
        thumbPaint!!.color = thumbColor
        thumbInnerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        thumbInnerPaint!!.style = Paint.Style.FILL
        thumbInnerPaint!!.color = thumbInnerColor

        //文字画笔
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint!!.strokeWidth = 1f
        textPaint!!.style = Paint.Style.FILL
        textPaint!!.color = textColor
        textPaint!!.textSize = textSize
        textPaint!!.textAlign = Paint.Align.CENTER //字将以此x作为中心绘制
        fontMetrics = textPaint!!.fontMetricsInt

        // 创建滑轨路径
        trackPath = Path()
        progressPath = Path()
        pathMeasure = PathMeasure()
    }

    /**
     * 绘制滑块
     * @param canvas
     */
    private fun drawThumb(canvas: Canvas) {
        // The center sits at the track start, thumbSize/2, plus progress times the track length.
        // With a 16px thumb and a 216px view the track is 200 long, so progress 0.5 puts the
        // center at 108.
        val x = pathMeasure!!.length * progress + thumbSize / 2
        val y = height / 2f
        // Stored so that onTouchEvent can hit-test a press against where the thumb was last drawn.
        thumbRect = RectF(x - thumbSize / 2, y - thumbSize / 2, x + thumbSize / 2, y + thumbSize / 2)
        //外圈
        canvas.drawCircle(thumbRect!!.centerX(), thumbRect!!.centerY(), thumbSize / 2, thumbPaint!!)
        //覆盖颜色层
        canvas.drawCircle(
            thumbRect!!.centerX(), thumbRect!!.centerY(),
            thumbSize / 2 - ConvertUtils.dp2px(4f).toFloat(), thumbInnerPaint!!
        )
    }

    /***
     * 绘制滑轨
     * @param canvas
     */
    private fun drawTrack(canvas: Canvas) {
        // 未滑动颜色
        progressPath!!.reset()
        // The whole track is painted in the base color first, then overdrawn by the progress
        // segment.
        trackPaint!!.color = trackColor
        canvas.drawPath(trackPath!!, trackPaint!!)

        // 滑动进度颜色
        val stop = pathMeasure!!.length * progress
        // Copies the first stop units of the track into progressPath, starting with a moveTo. The
        // reset above stops segments from earlier frames from piling up.
        pathMeasure!!.getSegment(0f, stop, progressPath, true)
        trackPaint!!.color = progressColor
        canvas.drawPath(progressPath!!, trackPaint!!)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Asks ancestors such as scrolling containers not to intercept this gesture, so horizontal
        // drags reach onTouchEvent.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The track comes before the thumb so the thumb paints on top. The callback fires on every
        // draw, including draws not caused by dragging.
        drawTrack(canvas)
        drawThumb(canvas)
        dispatchProgress(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // 滑轨两端各留出半个滑块的宽度
        val trackStartX = thumbSize / 2
        // For example, w 216 with a 16px thumb gives a track from 8 to 208, 200 units long.
        trackPath!!.reset()
        trackPath!!.moveTo(trackStartX, h / 2f)
        trackPath!!.lineTo(w - thumbSize / 2, h / 2f)
        // Passing false for forceClosed makes the measured length the straight line only, with no
        // closing segment back to the start.
        pathMeasure!!.setPath(trackPath, false)
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Presses elsewhere on the track are ignored and leave dragging false.
            MotionEvent.ACTION_DOWN -> if (null != thumbRect && thumbRect!!.contains(
                    event.x,
                    event.y
                )
            ) {
                lastTouchX = event.x
                dragging = true
            }

            MotionEvent.ACTION_MOVE -> if (dragging) {
                val deltaX = event.x - lastTouchX
                // The position is rebuilt from the current progress plus the finger delta, then
                // clamped to 0..length. On a 200-unit track at progress 0.9, a +40 move gives 220,
                // which is clamped to 200, so progress becomes 1.0.
                var newPos = pathMeasure!!.length * progress + deltaX
                if (newPos < 0) {
                    newPos = 0f
                } else if (newPos > pathMeasure!!.length) {
                    newPos = pathMeasure!!.length.toFloat()
                }
                progress = newPos / pathMeasure!!.length
                invalidate()
                // This advances even when the position was clamped, so reversing direction moves
                // the thumb back at once.
                lastTouchX = event.x
            }

            MotionEvent.ACTION_UP -> dragging = false
            else -> {}
        }
        // Returning false for a press outside the thumb means this view does not receive the rest
        // of that gesture.
        return dragging
    }

    /**
     * Receives progress as a whole percent, floored, on every draw.
     */
    interface ProgressCallback {
        fun onProgressChanged(progress: Int)
    }

    /**
     * Only one callback is held; setting a new one replaces the previous one.
     */
    fun setProgressCallBack(callBack: ProgressCallback) {
        progressCallback = callBack
    }
}
