/*
 * Turns home-screen widget system callbacks into calls on WidgetManager, and leaves each concrete
 * provider to supply only the bean that describes a widget id. On update, each id passed in is
 * turned into a bean and registered. On deletion, each id is removed. The enable and disable hooks
 * do nothing.
 */
package com.dalritro.pipi.wallpaper.widget.base

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import com.dalritro.pipi.wallpaper.widget.WidgetManager
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean

abstract class BaseAppWidget : AppWidgetProvider() {

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            // The bean goes straight into addWidget, so the subclass must return a non-null bean
            // for every id the system passes, including ids it sees again on later updates.
            val widgetBean = getWidgetBeanById(appWidgetId)
            WidgetManager.addWidget(context, widgetBean)
        }
    }

    override fun onDisabled(context: Context) {
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            // Removal needs only the id, so no bean is built here.
            WidgetManager.removeWidget(context, appWidgetId)
        }
    }

    override fun onEnabled(context: Context) {
    }

    abstract fun getWidgetBeanById(appWidgetId: Int): WidgetBean
}
