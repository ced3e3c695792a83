/*
 * A full-screen popup that registers with PopupManager after showing and unregisters in
 * doAfterDismiss rather than in dismiss. Its findViewById results are memoized in viewCache.
 */
package com.brimelor.wallpaper.base.dialog

import android.content.Context
import android.view.View

import com.lxj.xpopup.impl.FullScreenPopupView

import java.util.LinkedHashMap

import unnamed.PopupManager

open class BaseFullScreenPopupView(mContext: Context) : FullScreenPopupView(mContext) {
    override fun doAfterDismiss() {
        // It unregisters after the superclass hook finishes, unlike the bottom popup, which
        // removes itself before dismissing.
        super.doAfterDismiss()
        PopupManager.removePopup(this)
    }

    override fun onShow() {
        super.onShow()
        PopupManager.addPopup(this)
    }

    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    open fun findCachedView(viewId: Int): View? {
        // Missing ids are not cached. Stored views persist until clearViewCache.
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
