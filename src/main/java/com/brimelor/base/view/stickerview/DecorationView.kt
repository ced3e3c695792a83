/*
 * Draws an editing frame for a bound border element: a dashed rectangle inset from the view edges
 * by one icon size, with a control bitmap centered on each of its four corners. Bitmaps and paints
 * live in the companion and are shared by every instance. loadIcons fills them once and must run
 * before any instance is built, since the constructor checks the flag it sets. onDraw draws only
 * after bindElement supplies a non-null element.
 */
package com.brimelor.base.view.stickerview

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import com.dalritro.pipi.wallpaper.base.R

import unnamed.AppUtils3
import unnamed.BorderElement
import unnamed.StringDecoder
import unnamed.UserManager

/**
 * 抠图工具View
 */
open class DecorationView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    //提供View的缓存
    val viewCache = mutableMapOf<Int, View>()
    /**
     * Misses return null without caching, so an absent id is looked up again on each call.
     */
    open fun findCachedViewById(id: Int): View? {
        return viewCache.getOrPut(id) { findViewById<View>(id) ?: return null }
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    private var element: BorderElement? = null
    private var editable: Boolean = true
    /**
     * Throws unless loadIcons has completed once, so construction depends on that earlier static
     * call.
     */
    init {
        if (!initialized) throw RuntimeException(StringDecoder.decode(""))
    }
    @SuppressLint("DrawAllocation")
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn until bindElement has stored a non-null element.
        element ?: return

        canvas.save()

        // 先获取宽高尺寸
        val w = topLeftIcon?.width ?: AppUtils3.dpToPx(context, 50F)
        val h = topLeftIcon?.height ?: AppUtils3.dpToPx(context, 50F)
        val left = w.toFloat()
        val right = (width - w).toFloat()
        val top = h.toFloat()
        val bottom = (height - h).toFloat()

        // The shared path is reset before each side, so every segment is drawn alone with the
        // dashed paint.
        val path = framePath
        path.reset()
        path.moveTo(left, top)
        path.lineTo(right, top)


        canvas.drawPath(path, dashedBorderPaint)

        path.reset()
        path.moveTo(right, top)
        path.lineTo(right, bottom)

        canvas.drawPath(path, dashedBorderPaint)

        path.reset()
        path.moveTo(right, bottom)
        path.lineTo(left, bottom)

        canvas.drawPath(path, dashedBorderPaint)

        path.reset()
        path.moveTo(left, bottom)
        path.lineTo(left, top)

        canvas.drawPath(path, dashedBorderPaint) //绘制矩形

        // Anti-alias and bitmap filtering flags are added for the icon bitmaps drawn next.
        val setFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        canvas.drawFilter = setFilter

        // Icons are centered on the frame corners. With 60x60 icons the top-left one lands at
        // (30,30)-(90,90), around corner (60,60).
        topLeftIcon?.let {
            val iconLeft = w / 2
            val iconTop = h / 2

            val icon = Rect(0, 0, w, h)
            val rect = Rect(iconLeft, iconTop, w + iconLeft, h + iconTop)
            canvas.drawBitmap(it, icon, rect, dashedBorderPaint)
        }

        bottomRightIcon?.let {
            val icon = Rect(0, 0, it.width, it.height)
            // For the 400x200 example this gives left 310 and top 110, so the icon spans
            // (310,110)-(370,170) around corner (340,140).
            val iconLeft = width - it.width - it.width / 2
            val iconTop = height - it.height - it.height / 2
            val rect = Rect(iconLeft, iconTop, width - it.width / 2, height - it.height / 2)
            canvas.drawBitmap(it, icon, rect, dashedBorderPaint)
        }

        topRightIcon?.let {
            val icon = Rect(0, 0, it.width, it.height)
            val iconLeft = width - it.width - it.width / 2
            val iconTop = it.height / 2
            val rect = Rect(iconLeft, iconTop, width - it.width / 2, it.height + h / 2)
            canvas.drawBitmap(it, icon, rect, dashedBorderPaint)
        }

        bottomLeftIcon?.let {
            val dx = w / 2

            val icon = Rect(0, 0, w, h)
            val iconLeft = dx
            val iconTop = height - it.height - it.height / 2

            val rect = Rect(iconLeft, iconTop, w + iconLeft, height - it.height / 2)
            canvas.drawBitmap(it, icon, rect, dashedBorderPaint)
        }

        canvas.restore()
    }
    /**
     * Only stores the values; it does not request a redraw.
     */
    fun bindElement(newElement: BorderElement?, editable: Boolean) {
        this.element = newElement
        this.editable = editable
    }
    /**
     * State here is shared by all instances and written only by loadIcons.
     */
    companion object {
        private var initialized = false
        private const val STROKE_WIDTH = 8

        private val framePaint = Paint()
        private var topLeftIcon: Bitmap? = null
        private var bottomRightIcon: Bitmap? = null

        private var topRightIcon: Bitmap? = null
        private var bottomLeftIcon: Bitmap? = null
        private val framePath = Path()

        private val dashedBorderPaint = Paint()

        private var replaceIcon: Bitmap? = null

        fun loadIcons(resources: Resources?, context: Context?) {
            // Null arguments or an earlier successful call leave everything unchanged, so the icon
            // set picked by the login state on the first call stays for the life of the process.
            if (resources == null || context == null || initialized) return
            topLeftIcon = BitmapFactory.decodeResource(resources, if (UserManager.isLoggedIn()) R.mipmap.nature_icon_sticker_add else R.mipmap.ic_image_matting_copy)
            bottomRightIcon = BitmapFactory.decodeResource(resources, if (UserManager.isLoggedIn()) R.mipmap.nature_icon_sticker_r else R.mipmap.ic_image_matting_rotate)
            topRightIcon = BitmapFactory.decodeResource(resources, if (UserManager.isLoggedIn()) R.mipmap.nature_icon_sticker_c else R.mipmap.ic_image_matting_delete)
            bottomLeftIcon = BitmapFactory.decodeResource(resources, if (UserManager.isLoggedIn()) R.mipmap.nature_icon_sticker_t else R.mipmap.ic_image_matting_mirror)
            replaceIcon = BitmapFactory.decodeResource(resources, R.mipmap.ic_image_matting_replace)

            //设置虚框
            dashedBorderPaint.color = Color.parseColor(StringDecoder.decode(""))
            dashedBorderPaint.style = Paint.Style.STROKE
            dashedBorderPaint.isAntiAlias = true
            dashedBorderPaint.strokeWidth = STROKE_WIDTH.toFloat()

            framePaint.color = Color.parseColor(StringDecoder.decode(""))
            framePaint.style = Paint.Style.STROKE
            framePaint.isAntiAlias = true
            framePaint.strokeWidth = STROKE_WIDTH.toFloat()

            // Fifteen pixels are drawn, then fifteen skipped; this is applied to the dashed paint
            // only.
            val dashPathEffect = DashPathEffect(floatArrayOf(15F, 15F), 0F)

            dashedBorderPaint.pathEffect = dashPathEffect

            initialized = true
            // Publishes to BorderElement the same icon size fallback that onDraw uses, plus a
            // maximum width and height in pixels.
            BorderElement.iconSize = topLeftIcon?.width ?: AppUtils3.dpToPx(context, 50F)
            BorderElement.maxWidth = AppUtils3.dpToPx(context, 120F)
            BorderElement.maxHeight = AppUtils3.dpToPx(context, 36F)
        }
    }
}
