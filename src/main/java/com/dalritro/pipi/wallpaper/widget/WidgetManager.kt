/*
 * Keeps one live BaseRemoteViews per app widget id in memory and mirrors each widget's WidgetBean
 * as a JSON list in SPUtils under PREF_KEY_WIDGETS. addWidget and bindWidget build views through
 * RemoteViewsFactory, refresh them and save the bean, while removeWidget drops both the map entry
 * and the stored bean. initWidgets rebuilds the map from storage only when it is empty, then
 * rebinds matching widgets once MaterialLoader finishes. refreshOnUiThread walks the map on the UI
 * thread and either rebinds a view or refreshes only its content.
 */
package com.dalritro.pipi.wallpaper.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.brimelor.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.widget.base.BaseRemoteViews
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import java.util.ArrayList
import java.util.Collections
import unnamed.EventTracker
import unnamed.MaterialLoader
import unnamed.RemoteViewsFactory
import unnamed.StringDecoder

/**
 * 所有小组件的管理中心
 */
object WidgetManager {

    @JvmField
    val EXTRA_REQUEST_CODE = StringDecoder.decode("")
    @JvmField
    val EXTRA_SOURCE = StringDecoder.decode("")
    @JvmField
    val KEY_UNUSED_1 = StringDecoder.decode("")
    @JvmField
    val PREF_KEY_WIDGETS = StringDecoder.decode("")
    @JvmField
    val KEY_UNUSED_2 = StringDecoder.decode("")
    @JvmField
    val KEY_UNUSED_3 = StringDecoder.decode("")

    /**
     * Keyed by appWidgetId; each value is the view object for one placed widget.
     */
    private val widgetViews: MutableMap<Int, BaseRemoteViews> = Collections.synchronizedMap(hashMapOf())
    /**
     * Bean waiting for a widget id: addWidget copies the incoming id onto it, uses it instead of
     * the incoming bean and clears it, so it serves a single add.
     */
    private var pendingBean: WidgetBean? = null

    private fun setPendingBean(bean: WidgetBean?) {
        pendingBean = bean
    }

    private fun saveWidget(bean: WidgetBean) {
        // Beans with id -1 are never written to storage.
        if (bean.appWidgetId == -1) {
            return
        }

        Tag.tag(StringDecoder.decode("") + bean)
        val widgetJson = SPUtils.getInstance().getString(PREF_KEY_WIDGETS)
        if (!TextUtils.isEmpty(widgetJson)) {
            val widgetBeans = GsonUtils.fromJson<ArrayList<WidgetBean>>(widgetJson, GsonUtils.getListType(WidgetBean::class.java))
            // Only the last entry with the same id is removed before appending, so saving replaces
            // rather than duplicates: stored ids [5,3] plus a new bean for 5 gives [3,5].
            widgetBeans.findLast { it.appWidgetId == bean.appWidgetId }?.let {
                widgetBeans.remove(it)
            }
            widgetBeans.add(bean)
            val newWidgetJson = GsonUtils.toJson(widgetBeans)
            SPUtils.getInstance().put(PREF_KEY_WIDGETS, newWidgetJson)
        } else {
            // No stored JSON yet, so the list starts with this one bean.
            val newBeans = arrayListOf<WidgetBean>()
            newBeans.add(bean)
            val newWidgetJson = GsonUtils.toJson(newBeans)
            SPUtils.getInstance().put(PREF_KEY_WIDGETS, newWidgetJson)
        }
    }

    /**
     * 请求添加小组件
     */
    fun requestPinWidget(context: Context, clazz: Class<*>, code: AddWidgetRequestCode) {
        // Pinning needs API 26 (O) or later; on older versions, or when the launcher reports no
        // pin support, nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val appWidgetManager = context.getSystemService(AppWidgetManager::class.java)
            val componentName = ComponentName(context, clazz)
            if (appWidgetManager.isRequestPinAppWidgetSupported) {
                EventTracker.instance.track(
                    StringDecoder.decode(""),
                    EventTracker.instance.buildEvent(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        actionType = StringDecoder.decode("")
                    )
                )
                // The code serves as both the PendingIntent request code and an int extra, so each
                // code gets its own PendingIntent, and FLAG_UPDATE_CURRENT overwrites the extras
                // of an earlier one with the same code.
                val pendingIntent = PendingIntent.getBroadcast(context, code.code, Intent().apply {
                    `package` = context.packageName
                    action = StringDecoder.decode("")
                    putExtra(StringDecoder.decode(""), code.code)
                }, PendingIntent.FLAG_UPDATE_CURRENT)
                // The system sends this broadcast once the widget is pinned; null means no extra
                // options are given for the new widget.
                appWidgetManager.requestPinAppWidget(componentName, null, pendingIntent)
            }
        }
    }

    /**
     * 移除小组件后，在widget管理器内移除此widget
     * @param context Context
     * @param appWidgetId Int
     */
    fun removeWidget(context: Context?, appWidgetId: Int) {
        // The in-memory view is dropped first; the stored list is rewritten only when JSON exists,
        // losing the last bean with this id.
        widgetViews.remove(appWidgetId)
        val widgetJson = SPUtils.getInstance().getString(PREF_KEY_WIDGETS)
        if (!TextUtils.isEmpty(widgetJson)) {
            val oldWidgetBeans = GsonUtils.fromJson<ArrayList<WidgetBean>>(widgetJson, GsonUtils.getListType(WidgetBean::class.java))
            oldWidgetBeans.findLast { it.appWidgetId == appWidgetId }?.let {
                oldWidgetBeans.remove(it)
            }
            val newWidgetJson = GsonUtils.toJson(oldWidgetBeans)
            SPUtils.getInstance().put(PREF_KEY_WIDGETS, newWidgetJson)
        }

        if (widgetViews.isEmpty()) {
        }
    }

    fun initWidgets(context: Context) {
        initAndLaunchAllWidgetByLocal(context)
    }

    /**
     * 当前添加完小组件后，添加此widget到widget管理器内
     * @param context Context
     * @param widgetBean WidgetBean
     */
    fun addWidget(context: Context, widgetBean: WidgetBean) {
        // A known id only refreshes its current view, and the bean passed in is not used.
        if (widgetViews.containsKey(widgetBean.appWidgetId)) {
            widgetViews[widgetBean.appWidgetId]?.refresh()
        } else {
            var bean = widgetBean
            val pending = pendingBean
            if (pending != null) {
                pending.appWidgetId = widgetBean.appWidgetId
                pendingBean = null
                bean = pending
            }
            val widget = RemoteViewsFactory.instance.create(context, bean)
            widget.refresh()
            // Both branches store under widgetBean.appWidgetId, since the pending bean takes that
            // id.
            widgetViews[bean.appWidgetId] = widget
            saveWidget(bean)
        }
    }

    fun bindWidget(context: Context, appWidgetId: Int, widgetBean: WidgetBean) {
        // Replaces any existing map entry with a new view and re-saves, so calling twice for one
        // id leaves one view and one stored bean.
        widgetBean.appWidgetId = appWidgetId
        val widget = RemoteViewsFactory.instance.create(context, widgetBean)
        widgetViews[appWidgetId] = widget
        widget.refresh()
        saveWidget(widgetBean)
    }

    private fun initAndLaunchAllWidgetByLocal(context: Context) {
        //加载本地的widget
        if (widgetViews.isEmpty()) {
            val allWidgetJson = SPUtils.getInstance().getString(PREF_KEY_WIDGETS)
            Tag.tag(StringDecoder.decode("") + allWidgetJson)
            if (!TextUtils.isEmpty(allWidgetJson)) {
                val widgetBeans = GsonUtils.fromJson<ArrayList<WidgetBean>>(allWidgetJson, GsonUtils.getListType(WidgetBean::class.java))
                widgetBeans.forEach {
                    Tag.tag(StringDecoder.decode("") + it)
                    val widget = RemoteViewsFactory.instance.create(context, it)
                    widgetViews[it.appWidgetId] = widget
                }
            }
        }

        // In the callback, only beans whose code equals the decoded string are rebuilt through
        // bindWidget, replacing their map entries with fresh views.
        MaterialLoader.instance.load(true) {
            widgetViews.values.forEach { value ->
                if (value.widgetBean.code == StringDecoder.decode("")) {
                    Tag.tag(StringDecoder.decode("") + value.widgetBean)
                    bindWidget(context, value.widgetBean.appWidgetId, value.widgetBean)
                }
            }
        }
    }

    fun refreshOnUiThread(appWidgetId: Int) {
        ThreadUtils.runOnUiThread {
            widgetViews.forEach { (_, value) ->
                if (value.getItemCount() != 0 && appWidgetId % value.getItemCount() == 0) {
                    // True rebuilds the whole view through bindWidget with the application
                    // instance; otherwise the existing view only refreshes its content.
                    if (value.shouldRefresh()) {
                        bindWidget(MainApplication.instance!!, value.widgetBean.appWidgetId, value.widgetBean)
                    } else {
                        value.refreshContent()
                    }
                }
            }
        }
    }
}
