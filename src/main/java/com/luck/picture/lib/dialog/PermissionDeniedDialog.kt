/*
 * Shows a centered popup from dialog_permission_denied with a settings button and a cancel button,
 * and its message depends on the DetainScene. Each button first calls the matching Callback method
 * and then dismisses, so the owner acts while the popup is still showing. The companion's show
 * wraps construction in a PopupBuilder, so callers pass only the context, scene and callback.
 */
package com.luck.picture.lib.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.luck.picture.lib.R
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import unnamed.PopupBuilder
import unnamed.StringDecoder

class PermissionDeniedDialog(
    var mContext: Context,
    var scene: DetainScene,
    var callback: Callback
) : BaseCenterPopupView(mContext) {

    private val viewCache5 = mutableMapOf<Int, View>()

    override fun getImplLayoutId() = R.layout.dialog_permission_denied

    override fun onCreate() {
        super.onCreate()
        (findCachedView(R.id.tvInfo) as TextView).text= when(scene){
            DetainScene.IMAGE->StringDecoder.decode("")
            DetainScene.CAMARE->StringDecoder.decode("")
        }
        (findCachedView(R.id.tvSet) as TextView).setOnClickListener { onSetClick() }
        (findCachedView(R.id.tvCancel) as TextView).setOnClickListener { onCancelClick() }
    }

    private fun onCancelClick() {
        callback.onCancel()
        dismiss()
    }

    private fun onSetClick() {
        callback.onSet()
        dismiss()
    }


    interface Callback {
        fun onSet()
        fun onCancel()
    }

    companion object {
        fun show(context: Context, scene: DetainScene, callback: Callback) {
            // 使用PopupBuilder显示弹窗，传入自定义的PermissionDeniedDialog
            PopupBuilder.Builder(context)
                .asCustom(PermissionDeniedDialog(context, scene, callback))
                .show()
        }
    }

    // Looks up a view by id and caches it once found
    override fun findCachedView(resId: Int): View? {
        return viewCache5[resId] ?: findViewById<View>(resId)?.also { viewCache5[resId] = it }
    }

    override fun clearViewCache() {
        viewCache5.clear()
    }
}
