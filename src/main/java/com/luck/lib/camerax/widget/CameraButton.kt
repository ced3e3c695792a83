/*
 * Draws a white ring with a filled circle inside it and passes clicks to a single listener while
 * capture is enabled; disabling capture dims the view to half alpha.
 */
package com.luck.lib.camerax.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 拍照按钮: 白色外环加实心圆; 可拍时点击交给监听
 */
class CameraButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private var listener: (() -> Unit)? = null

    /** 是否可拍照 (不可拍时按钮变暗, 点击无效) */
    var isButtonCaptureEnabled: Boolean = true
        set(value) {
            field = value
            alpha = if (value) 1f else 0.5f
        }

    init {
        setOnClickListener {
            if (isButtonCaptureEnabled) listener?.invoke()
        }
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Asks for a 72 dp square; resolveSize lets the parent's spec override it.
        val size = (72 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        val radius = minOf(cx, cy)
        // Example: a 216 px square gives radius 108 and ring 13.5. The stroke circle sits at
        // 101.25, so its outer edge meets 108, and the fill ends at 81, leaving a gap one ring
        // wide between them.
        val ring = radius / 8f
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = ring
        canvas.drawCircle(cx, cy, radius - ring / 2f, paint)
        paint.style = Paint.Style.FILL
        canvas.drawCircle(cx, cy, radius - ring * 2f, paint)
    }
}
