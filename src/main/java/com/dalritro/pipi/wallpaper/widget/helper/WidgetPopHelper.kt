/*
 * Asks WidgetManager to pin the quick entry widget, tagging the request with QUICK_ENTRY so the
 * success callback can tell where it came from.
 */
package com.dalritro.pipi.wallpaper.widget.helper

import android.app.Activity
import com.dalritro.pipi.wallpaper.widget.AddWidgetRequestCode
import com.dalritro.pipi.wallpaper.widget.WidgetManager
import com.dalritro.pipi.wallpaper.widget.elments.quick_entry.QuickEntryAppWidget

/**
 * 引导添加快速入口小组件: 弹出系统的"添加到桌面"确认框
 */
object WidgetPopHelper {
    fun showPop(activity: Activity) {
        WidgetManager.requestPinWidget(activity, QuickEntryAppWidget::class.java, AddWidgetRequestCode.QUICK_ENTRY)
    }
}
