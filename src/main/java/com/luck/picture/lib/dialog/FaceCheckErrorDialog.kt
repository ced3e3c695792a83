/*
 * Shows a centered popup built from dialog_face_check_error with two choices, change image or
 * play, and reports each choice both to EventTracker and to the owner's Callback. Each button
 * handler records an event tagged with the scene, dismisses the popup, then calls the matching
 * callback method. Dismissing also runs onDismiss, which records one more event. Views are fetched
 * through findCachedView, which keeps them in a map until clearViewCache empties it.
 */
package com.luck.picture.lib.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.luck.picture.lib.R
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import unnamed.AnalyticsParams
import unnamed.StringDecoder
import unnamed.EventTracker

class FaceCheckErrorDialog(
    context: Context,
    val scene: FunctionScene,
    private var callback: Callback
) : BaseCenterPopupView(context) {

    private val viewCache2 = mutableMapOf<Int, View>()

    override fun getImplLayoutId() = R.layout.dialog_face_check_error

    override fun onCreate() {
        super.onCreate()
        (findCachedView(R.id.tvChangeImg) as TextView).setOnClickListener { onChangeClick() }
        (findCachedView(R.id.tvPlay) as TextView).setOnClickListener { onPlayClick() }
    }

    private fun onChangeClick() {
        EventTracker.track(StringDecoder.decode(""), EventTracker.buildParams(action = StringDecoder.decode(""), scene = AnalyticsParams.fromScene(scene)))
        dismiss()
        callback.onChange()
    }

    private fun onPlayClick() {
        EventTracker.track(StringDecoder.decode(""), EventTracker.buildParams(action = StringDecoder.decode(""), scene = AnalyticsParams.fromScene(scene)))
        dismiss()
        callback.onPlay()
    }

    override fun onDismiss() {
        super.onDismiss()
        EventTracker.track(StringDecoder.decode(""), EventTracker.buildParams(action = "", scene = AnalyticsParams.fromScene(scene)))
    }



    interface Callback {
        fun onPlay()
        fun onChange()
    }

    // Looks up a view by id and caches it once found
    override fun findCachedView(resId: Int): View? {
        // A failed lookup is not stored, so a missing id is searched again on every call. The
        // casts in onCreate throw if an id is absent from the layout or is not a TextView.
        return viewCache2[resId] ?: findViewById<View>(resId)?.also { viewCache2[resId] = it }
    }

    override fun clearViewCache() {
        viewCache2.clear()
    }
}
