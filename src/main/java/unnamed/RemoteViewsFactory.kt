/*
 * Lazily created singleton whose create ignores the widget's type and always returns a
 * QuickEntryRemoteViews built from the context and the widget record.
 */
package unnamed

import android.content.Context
import com.dalritro.pipi.wallpaper.widget.base.BaseRemoteViews
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import com.dalritro.pipi.wallpaper.widget.elments.quick_entry.QuickEntryRemoteViews

/**
 * 按小组件记录造出它的视图; 应用只有一种小组件: 快速入口
 */
class RemoteViewsFactory private constructor() {

    companion object {
        val instance: RemoteViewsFactory by lazy { RemoteViewsFactory() }
    }

    fun create(context: Context, widgetBean: WidgetBean): BaseRemoteViews = QuickEntryRemoteViews(context, widgetBean)
}
