/*
 * Reports each list item once, when it is fully visible after scrolling stops. attach stores the
 * provider and callback and registers the scroll listener. On idle, reportVisibleItems asks the
 * provider for the id of each fully visible position and passes new, non-empty ids to the callback
 * as EventBean. clearReportedIds lets items be reported again, and detachScrollListener
 * unregisters the listener.
 */
package com.brimelor.wallpaper.base

import android.text.TextUtils
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.RecyclerProvider
import unnamed.StringDecoder

/**
 * 描述：列表上报帮助类
 */
class ListDataEventHelper {


    //接口
    var recyclerProvider: RecyclerProvider? = null

    //已上报集合
    var reportedIds = arrayListOf<String>()

    //回调接口
    var callback: (EventBean) -> Unit = {}

    /**
     * 清空已上报集合
     */
    fun clearReportedIds() {
        reportedIds.clear()
    }

    //滑动监听器
    var scrollListener:RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            //获取列表视图完全可见状态
            if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                //可见数据上报
                reportVisibleItems()
            }
        }
    }

    /**
     * 可见数据事件上报
     */
    fun reportVisibleItems() {
        try {
            //列表管理器
            val layoutManager: RecyclerView.LayoutManager? = recyclerProvider?.getRecyclerView()?.layoutManager
            // This also returns when the provider, RecyclerView or layout manager is null, since
            // null is not a LinearLayoutManager.
            if (layoutManager !is LinearLayoutManager) {
                return
            }
            //获取首项完全显示位置
            val firstVisibleItemPosition: Int = layoutManager.findFirstCompletelyVisibleItemPosition()
            //获取末项完全显示位置
            val lastVisibleItemPosition: Int = layoutManager.findLastCompletelyVisibleItemPosition()
            //暂无可见项
            if (firstVisibleItemPosition > lastVisibleItemPosition) {
                return
            }

            for (selectIndex in firstVisibleItemPosition..lastVisibleItemPosition) {
               val id: String = recyclerProvider?.getItemId(selectIndex)?:""
                // A null id from the provider becomes an empty string and is skipped. The contains
                // check is linear in the number of ids already reported.
                if (reportedIds.contains(id)||TextUtils.isEmpty(id)) {
                    continue
                }
                // The id is recorded before the callback runs, so an exception thrown by the
                // callback still leaves it marked as reported; the catch below stops the rest of
                // the range.
                reportedIds.add(id)
                callback.invoke(EventBean(id))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 断开监听器
     */
    fun detachScrollListener(){
        //取消监听器注册
        recyclerProvider?.getRecyclerView()?.removeOnScrollListener(scrollListener)
    }


    /**
     * 初始化以及绑定监听器
     * @param recyclerProvider RecyclerProvider
     * @param block EventBean.() -> Unit
     */
    fun attach(recyclerProvider: RecyclerProvider, block: EventBean.() -> Unit){
        this.recyclerProvider = recyclerProvider
        this.callback = block
        recyclerProvider.getRecyclerView()?.addOnScrollListener(scrollListener)
    }


    @Keep
    data class EventBean(var beanId: String) {
        override fun toString(): String {
            return StringDecoder.decode("") + beanId + ")"
        }
    }


}
