/*
 * Base for one widget's view holder. It wraps a single WidgetBean, builds its RemoteViews once
 * through the subclass, and pushes them to AppWidgetManager under the bean's widget id. Subclasses
 * fill values in bindViews and apply them in updateRemoteViews. refresh runs both steps, while
 * refreshContent runs only the second. Helpers render an ordinary View into a bitmap, set a text
 * color from a string, and build the PendingIntent that opens the launcher activity for this
 * widget.
 */
package com.dalritro.pipi.wallpaper.widget.base

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import com.blankj.utilcode.util.ScreenUtils
import com.brimelor.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import unnamed.StringDecoder

/**
 * 插件
 */
abstract class BaseRemoteViews(var context: Context, var widgetBean: WidgetBean) {

    /**
     * The view is built on first access and then reused, so setTextColor2, the subclass hooks and
     * pushUpdate all change and send the same instance.
     */
    val remoteViews by lazy { createRemoteViews() }

    abstract fun createRemoteViews(): RemoteViews

    // 辅助方法：将View渲染到Bitmap
    fun renderViewToBitmap(view: View, width: Int, height: Int): Bitmap {
        // EXACTLY specs force the view to the given size whatever its layout params say. Layout
        // must come after measure and before draw, so the view's bounds match the bitmap it is
        // drawn into.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        // ARGB_8888 takes 4 bytes per pixel, so a 400×200 view needs 320,000 bytes.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    fun pushUpdate() {
        Tag.logInfo(StringDecoder.decode("") + widgetBean.appWidgetId)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        // The whole current remoteViews is sent for this id, replacing what the widget shows.
        appWidgetManager.updateAppWidget(widgetBean.appWidgetId, remoteViews)
    }

    companion object {
        var secondUnit = 1
        var minuteSeconds = 60
        var hourSeconds = 3600
        var daySeconds = 86400
    }

    /**
     * 设置文本颜色，颜色为空时保持默认
     */
    fun setTextColor2(viewId: Int, colorStr: String?) {
        try {
            // A null or empty string returns without change. An unparseable string makes
            // parseColor throw, and the catch leaves the view's existing color in place.
            if (!TextUtils.isEmpty(colorStr)) {
                var color = Color.parseColor(colorStr)
                remoteViews.setTextColor(viewId, color)
            }
        } catch (e: Exception) {
        }
    }

    open fun getItemCount(): Int = 0

    open fun shouldRefresh(): Boolean {
        return false
    }

    fun applyStyle(key: String?, position: Int, size: Int = 1) {
        // do nothing
    }

    fun applyWithCallback(key: String?, position: Int, size: Int = 1, callback: () -> Unit) {
        // do nothing
    }

    fun refresh() {
        // Binding runs first, so the update step applies freshly bound values.
        bindViews()
        updateRemoteViews()
    }

    fun refreshContent() {
        updateRemoteViews()
    }

    abstract fun bindViews()

    abstract fun updateRemoteViews()

    fun buildLauncherPendingIntent(item: Int, parentPosition: Int): PendingIntent {
        val intent = Intent(context, MyLauncherActivity::class.java)
        intent.putExtra(StringDecoder.decode(""), widgetBean.appWidgetId)
        intent.putExtra(StringDecoder.decode(""), item)
        intent.putExtra(StringDecoder.decode(""), parentPosition)
        // The context here need not be an Activity, and an activity started from outside one needs
        // a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The request code is the widget id plus 1000, so id 7 gives 1007. FLAG_UPDATE_CURRENT
        // replaces the extras of an existing intent with that code.
        return PendingIntent.getActivity(context, widgetBean.appWidgetId + 1000, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    // 计算当前组件绘制所需的内存大小
    // 预算为 屏幕像素数 * 4 字节 * 1.5，再按 divisor 缩小后与位图占用比较
    private fun isBitmapWithinBudget(bitmap: Bitmap, divisor: Int): Boolean {
        val widthPx = ScreenUtils.getScreenWidth()
        val heightPx = ScreenUtils.getScreenHeight()

        // A 1080×2400 screen gives 1080×2400×4×1.5 = 15,552,000 bytes, and the 1.5 makes the
        // result a Double.
        val budget = widthPx * heightPx * 4 * 1.5
        val bitmapBytes = bitmap.allocationByteCount

        // With divisor 2 the threshold is 7,776,000 bytes. Because the division is floating-point,
        // a divisor of 0 gives Infinity, and every bitmap then passes.
        val threshold = budget / divisor

        val withinBudget = bitmapBytes < threshold
        Tag.logInfo(
            StringDecoder.decode("") + budget
                    + StringDecoder.decode("") + bitmapBytes
                    + StringDecoder.decode("") + threshold
                    + StringDecoder.decode("") + withinBudget
        )
        return withinBudget
    }

    abstract fun getDefaultWidth(): Int

    abstract fun getDefaultHeight(): Int

    abstract fun getLayoutResId() : Int
}
