/*
 * A FrameLayout that asks ancestors not to intercept touches it receives, and memoizes
 * findViewById lookups in viewCache.
 */
package com.brimelor.wallpaper.base.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import java.util.LinkedHashMap

class SuperFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // This is repeated on each dispatched event, asking scrolling ancestors to leave the rest
        // of the gesture to this layout.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    fun findCachedView(viewId: Int): View? {
        // Only non-null results are cached, so missing ids are searched again. Entries persist
        // until clearViewCache.
        var view = viewCache[viewId]
        if (view == null) {
            view = findViewById<View>(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return view
    }

    fun clearViewCache() {
        viewCache.clear()
    }
}
