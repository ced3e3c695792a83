/*
 * Shows a centered popup from dialog_face_checking that has no buttons or callbacks, and nothing
 * in the class dismisses it. Views that are found stay cached in a map until clearViewCache runs.
 */
package com.luck.picture.lib.dialog

import android.app.Activity
import android.view.View
import com.luck.picture.lib.R
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView

class FaceCheckingDialog(mContext: Activity) : BaseCenterPopupView(mContext) {

    private val viewCache3 = mutableMapOf<Int, View>()

    override fun getImplLayoutId() = R.layout.dialog_face_checking

    // Looks up a view by id and caches it once found
    override fun findCachedView(resId: Int): View? {
        return viewCache3[resId] ?: findViewById<View>(resId)?.also { viewCache3[resId] = it }
    }

    override fun clearViewCache() {
        viewCache3.clear()
    }
}
