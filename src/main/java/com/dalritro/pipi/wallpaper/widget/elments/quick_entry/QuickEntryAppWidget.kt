/*
 * Quick-entry widget provider built on BaseAppWidget. A broadcast whose decoded int extra equals
 * 1003 records a tracking event, then starts a MaterialWidgetLoader dispatch, and the callback
 * rebinds the intent's widget id through WidgetManager with a new WidgetBean. Deleting widgets
 * records another tracking event. getWidgetBeanById builds the bean for an id with a fixed decoded
 * code.
 */
package com.dalritro.pipi.wallpaper.widget.elments.quick_entry

import android.content.Context
import android.content.Intent
import com.brimelor.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.widget.WidgetManager
import com.dalritro.pipi.wallpaper.widget.base.BaseAppWidget
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import unnamed.EventTracker
import unnamed.MaterialWidgetLoader
import unnamed.StringDecoder

/**
 * 快速入口小组件
 */
class QuickEntryAppWidget : BaseAppWidget() {

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // The base class has already handled the broadcast, so a null context or intent only skips
        // the extra handling.
        if(context == null) return
        intent ?: return
        // A missing extra gives -1, which matches no branch, so nothing else runs.
        val widgetId = intent.getIntExtra(StringDecoder.decode(""),-1)
        when(widgetId){
            1003->{
                resetEntryData()
                execChange(context,intent)
            }
        }
    }

    private fun resetEntryData() {
        EventTracker.instance.trackEvent(StringDecoder.decode(""), EventTracker.instance.apply(
            videoTitle = StringDecoder.decode(""),
            resType = StringDecoder.decode(""),
            entrance = StringDecoder.decode(""),
            materialId = StringDecoder.decode("")
        ))
    }




    private fun execChange(context: Context,intent: Intent) {
        // 数据就绪后重新绑定小组件
        MaterialWidgetLoader.instance.dispatch(true) {
            // Read inside the callback, so binding happens only after the loader calls back; -1
            // means no id was sent and binding is skipped.
            val appWidgetId = intent.getIntExtra(StringDecoder.decode(""), -1)
            Tag.log(StringDecoder.decode("") + appWidgetId)
            if (appWidgetId != -1) {
                WidgetManager.bindWidget(context, appWidgetId, WidgetBean(appWidgetId).apply {
                    code = StringDecoder.decode("")
                })
            }
        }
    }


    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        EventTracker.instance.trackEvent(StringDecoder.decode(""), EventTracker.instance.apply(
            videoTitle = StringDecoder.decode(""),
            resType = StringDecoder.decode(""),
            entrance = StringDecoder.decode(""),
        ))
    }


    override fun getWidgetBeanById(appWidgetId: Int): WidgetBean {
        return WidgetBean(appWidgetId).apply {
            code = StringDecoder.decode("")
        }
    }
}
