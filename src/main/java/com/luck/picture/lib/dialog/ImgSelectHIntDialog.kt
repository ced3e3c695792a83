/*
 * Shows a centered hint popup from dialog_img_select_hint with one confirm button, which only
 * dismisses it. Showing records an analytics event for the scene. Any dismissal stores a flag
 * under prefKey through PermissionStore and records another event. The companion's isGranted
 * queries PermissionStore and can be called without creating the dialog.
 */
package com.luck.picture.lib.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.luck.picture.lib.R
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import unnamed.AnalyticsParams
import unnamed.PermissionStore
import unnamed.StringDecoder
import unnamed.EventTracker

/**
 * The class is open so subclasses can override its hooks. mContext is kept because onDismiss needs
 * a Context for PermissionStore.
 */
open class ImgSelectHIntDialog(
    private var mContext: Context,
    val scene: FunctionScene
) : BaseCenterPopupView(mContext) {

    companion object {
        @JvmField
        val prefKey = StringDecoder.decode("")

        fun isGranted(context: Context): Boolean {
            return PermissionStore.isGranted(context, StringDecoder.decode(""), false)
        }
    }

    private val viewCache4 = mutableMapOf<Int, View>()

    override fun getImplLayoutId() = R.layout.dialog_img_select_hint
    override fun onCreate() {
        super.onCreate()
        (findCachedView(R.id.tvSure) as TextView).setOnClickListener { onConfirmClick() }
    }

    private fun onConfirmClick() {
        dismiss()
    }

    override fun onShow() {
        super.onShow()
        EventTracker.trackEvent(StringDecoder.decode(""), EventTracker.buildParams(action = StringDecoder.decode(""), scene = AnalyticsParams.fromScene(scene)))
    }

    override fun onDismiss() {
        super.onDismiss()
        // Writing the flag here rather than in onConfirmClick records it on every path that
        // reaches onDismiss, not only on the confirm button.
        PermissionStore.setRequested(mContext, prefKey, true)
        EventTracker.trackEvent(StringDecoder.decode(""), EventTracker.buildParams(action = StringDecoder.decode(""), scene = AnalyticsParams.fromScene(scene)))
    }

    // Looks up a view by id and caches it once found
    override fun findCachedView(resId: Int): View? {
        return viewCache4[resId] ?: findViewById<View>(resId)?.also { viewCache4[resId] = it }
    }

    override fun clearViewCache() {
        viewCache4.clear()
    }
}
