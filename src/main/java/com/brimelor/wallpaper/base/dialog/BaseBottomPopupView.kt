/*
 * A bottom popup that registers with PopupManager once shown and unregisters on dismiss, with
 * findViewById results memoized in viewCache.
 */
package com.brimelor.wallpaper.base.dialog

import android.content.Context
import android.view.View

import com.lxj.xpopup.core.BottomPopupView

import java.util.LinkedHashMap

import unnamed.PopupManager

open class BaseBottomPopupView(mContext: Context) : BottomPopupView(mContext) {
    override fun dismiss() {
        // It unregisters before the superclass dismissal runs, while the center popup does so
        // afterwards.
        PopupManager.removePopup(this)
        super.dismiss()
    }

    override fun onShow() {
        super.onShow()
        PopupManager.addPopup(this)
    }

    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    open fun findCachedView(viewId: Int): View? {
        // Null lookups are not stored, so they are retried. Cached views remain until
        // clearViewCache.
        var view = viewCache[viewId]
        if (view == null) {
            view = findViewById<View>(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return view
    }

    open fun clearViewCache() {
        viewCache.clear()
    }
}
