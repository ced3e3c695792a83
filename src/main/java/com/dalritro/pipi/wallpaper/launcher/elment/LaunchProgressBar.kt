/*
 * Draws a horizontal pill-shaped progress bar: a full-width rounded track, with a rounded fill on
 * top whose length follows a percentage. onMeasure replaces the dp defaults with the sizes from
 * the measure specs. setCurProgress turns a 0–100 value into a fill length and redraws.
 * startAnimation feeds setCurProgress from 0 to 95 over 1500 ms through updateProgress, which
 * calls the optional listener when the value reaches 95.
 */
package com.dalritro.pipi.wallpaper.launcher.elment

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import unnamed.StringDecoder

/**
 * 启动页进度条
 */
class LaunchProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    private var barWidth: Int = ConvertUtils.dp2px(218f)

    private var barHeight: Int = ConvertUtils.dp2px(10f)
    private var fillPaint: Paint = Paint()
    private var progressPaint: Paint = Paint()
    private var curWidth = 0f

    init {
        fillPaint.color = Color.parseColor(StringDecoder.decode(""))
        progressPaint.color = Color.parseColor(StringDecoder.decode(""))
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // The track is two end circles of radius barHeight/2 joined by a rectangle. With barHeight
        // 10 and barWidth 218, the caps are centred at x=5 and x=213.
        canvas?.drawCircle(1f * barHeight / 2, 1f * barHeight / 2, 1f * barHeight / 2, fillPaint)
        canvas?.drawRect(1f * barHeight / 2, 0f, (barWidth - barHeight / 2).toFloat(), barHeight.toFloat(), fillPaint)
        canvas?.drawCircle(1f * barWidth - 1f * barHeight / 2, 1f * barHeight / 2, 1f * barHeight / 2, fillPaint)
        // The fill repeats the left cap, then draws a rectangle and a moving right cap centred at
        // barHeight/2 + curWidth, so at 100 it lines up with the track's right cap.
        canvas?.drawCircle(1f * barHeight / 2, 1f * barHeight / 2, 1f * barHeight / 2, progressPaint)
        canvas?.drawRect(1f * barHeight / 2, 0f, 1f * barHeight / 2 + curWidth, barHeight.toFloat(), progressPaint)
        canvas?.drawCircle(1f * barHeight / 2 + curWidth, 1f * barHeight / 2, 1f * barHeight / 2, progressPaint)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The spec sizes are taken as they are, whatever the spec mode, so the bar always fills
        // exactly the space its parent offers.
        barWidth = MeasureSpec.getSize(widthMeasureSpec)
        barHeight = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(barWidth, barHeight)
    }

    fun setCurProgress(progress: Float) {
        // The fill spans barWidth - barHeight, the distance between the two cap centres. For
        // example, 218 and 10 at progress 50 give 104 px.
        curWidth = (barWidth - barHeight) * (progress / 100)
        invalidate()
    }

    fun startAnimation(listener: OnCompleteListener? = null) {
        val anim: ValueAnimator = ValueAnimator.ofFloat(0f, 95f)
        anim.addUpdateListener { animator -> updateProgress(this, listener, animator) }
        anim.duration = 1500
        anim.start()
    }

    private fun updateProgress(bar: LaunchProgressBar, listener: OnCompleteListener?, animator: ValueAnimator?) {
        val progress: Float = animator?.animatedValue as Float
        bar.setCurProgress(progress)
        // The listener is called from the update callback only when the animated value equals 95f.
        if (progress == 95f) {
            listener?.onComplete()
        }
    }

    interface OnCompleteListener {
        fun onComplete()
    }
}
