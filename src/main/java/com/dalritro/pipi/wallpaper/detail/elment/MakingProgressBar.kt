/*
 * Draws a rounded horizontal progress bar in two paints. A full-width capsule track is drawn with
 * fillPaint, and a white filled segment ending in a round knob is drawn over it with knobPaint.
 * setCurProgress turns a 0–100 value into a pixel offset from the measured size and redraws.
 * startAnimation drives that value from 0 to 100 over the given duration.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.blankj.utilcode.util.ConvertUtils
import unnamed.StringDecoder

class MakingProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var viewWidth: Int = ConvertUtils.dp2px(251F)
    private var barHeight: Int = ConvertUtils.dp2px(8F)

    /**
     * This is the knob centre's distance from the left cap centre, so the knob's full circle stays
     * inside the track at both ends.
     */
    private var progressOffset: Float = 0F // 0-(viewWidth - barHeight)
    private var fillPaint: Paint

    private var knobPaint: Paint

    init {
        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor(StringDecoder.decode(""))
        }

        knobPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The spec sizes are used as given, whatever their mode. The dp defaults above only matter
        // if setCurProgress runs before the first measure.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        barHeight = MeasureSpec.getSize(heightMeasureSpec)

        setMeasuredDimension(viewWidth, barHeight)
    }

    /**
     * The track is a left half-disc, a middle rectangle and a right half-disc, each barHeight
     * tall. The white part repeats that shape up to the current offset, so it ends in a circle.
     */
    public override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // 左圆弧
        canvas?.drawArc(0F, 0F, barHeight * 1f, barHeight * 1f, 270f, -180f, true, fillPaint)

        // 中矩形
        canvas?.drawRect(
            barHeight / 2F, 0F, viewWidth * 1f - barHeight / 2,
            barHeight * 1f, fillPaint
        )

        // 右圆弧
        canvas?.drawArc(
            (viewWidth - barHeight * 1f), 0F, viewWidth * 1f,
            barHeight * 1f, 270f, 180f, true, fillPaint
        )

        // 进度条左端圆头
        canvas?.drawCircle(barHeight / 2F, barHeight / 2F, barHeight / 2F, knobPaint)

        // 进度条
        canvas?.drawRect(
            barHeight / 2F, 0F, barHeight / 2F + progressOffset,
            barHeight * 1f, knobPaint
        )

        // 进度条球
        canvas?.drawCircle(
            barHeight / 2F + progressOffset, barHeight / 2F, barHeight / 2F,
            knobPaint
        )
    }

    fun setCurProgress(progress: Float) {
        // Example: with viewWidth 200 and barHeight 8, progress 50 gives an offset of 96. The knob
        // centre is then at 100, the middle of the bar.
        progressOffset = (viewWidth - barHeight) * (progress / 100F)

        invalidate()
    }

    fun startAnimation(duration: Long) {
        // The interpolator eases the bar's motion at both ends, but every frame still goes through
        // setCurProgress. Each call starts a new animator, and earlier ones are not cancelled.
        val valueAnimator = ValueAnimator.ofFloat(0F, 100F)
        valueAnimator.apply {
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                setCurProgress(it?.animatedValue as Float)
            }
            setDuration(duration)
            start()
        }
    }
}
