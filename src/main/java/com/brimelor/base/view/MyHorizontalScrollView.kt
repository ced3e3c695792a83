/*
 * Asks its parent on every dispatched touch event not to intercept, so this scroll view keeps the
 * gesture; it also keeps a map of views found by id.
 */
package com.brimelor.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView

/**
 * 自定义HorizontalScrollView 注意处理与爸爸View滑动冲突
 */
class MyHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {
    //处理滑动事件冲突
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        //通知爸爸团队，我儿子上场了
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    //提供View的缓存
    val viewCache = mutableMapOf<Int, View>()
    fun findCachedViewById(id: Int): View? {
        // A missing id returns null without storing an entry, so it is searched again next time.
        return viewCache.getOrPut(id) { findViewById<View>(id) ?: return null }
    }

    fun clearViewCache() {
        viewCache.clear()
    }
}
