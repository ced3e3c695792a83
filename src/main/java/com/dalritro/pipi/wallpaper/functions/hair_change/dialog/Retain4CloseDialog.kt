/*
 * A centered popup that shows a message built around the recommended hair style and offers exit
 * and retain buttons. Showing the popup and tapping either button each log an event through
 * EventTracker, using fields from ParamsBean. Both buttons dismiss the popup, but retain first
 * sets retainConfirmed. onDismiss reads that flag to call either onRetain or close on the
 * callback. Views are looked up through a cache keyed by resource id.
 */
package com.dalritro.pipi.wallpaper.functions.hair_change.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.annotation.Keep

import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.functions.hair_change.HairChangeBean

import unnamed.EventTracker
import unnamed.StringDecoder
import unnamed.UserManager

class Retain4CloseDialog(
    activity: Activity,
    private var params: ParamsBean,
    var callback: DialogCallback
) : BaseCenterPopupView(activity) {
    override fun getImplLayoutId(): Int = R.layout.dialog_retain_for_close

    override fun onCreate() {
        super.onCreate()

        val defaultTony = params.recommendTony
        // The message uses recommendTony's extName, while every tracked event uses tony's, so the
        // two beans play separate roles.
        val message = StringDecoder.decode("") + defaultTony.extName + StringDecoder.decode("")
        // 消息
        val messageView = findCachedView(R.id.tvMessage) as TextView
        messageView.text = message

        // 退出
        val exitView = findCachedView(R.id.tvExit) as TextView
        // When hairResultBean is null, materialId and materialName are logged as empty strings.
        // taskId comes from UserManager's current gender, not from params.gender.
        exitView.setOnClickListener {
            val tracker = EventTracker
            val id = StringDecoder.decode("")
            tracker.track(
                id, tracker.buildEventParams(
                    page = StringDecoder.decode(""), action = StringDecoder.decode(""),
                    source = StringDecoder.decode(""), status = StringDecoder.decode(""),
                    ext2 = params.tony.extName,
                    taskId = UserManager.getGender().code,
                    materialId = params.tony.hairResultBean?.materialId ?: "",
                    position = params.fromPageTag.info,
                    materialName = params.tony.hairResultBean?.name ?: "",
                    gender = params.gender.toString(), unLock = params.unLockTony
                )
            )
            // retainConfirmed is still false here, so onDismiss calls callback.close().
            dismiss()
        }

        // 留下
        val retainView = findCachedView(R.id.tvRetain) as TextView
        retainView.setOnClickListener {
            val tracker = EventTracker
            val id = StringDecoder.decode("")
            tracker.track(
                id, tracker.buildEventParams(
                    page = StringDecoder.decode(""), action = StringDecoder.decode(""),
                    source = StringDecoder.decode(""), status = StringDecoder.decode(""),
                    ext2 = params.tony.extName,
                    taskId = UserManager.getGender().code,
                    materialId = params.tony.hairResultBean?.materialId ?: "",
                    position = params.fromPageTag.info,
                    materialName = params.tony.hairResultBean?.name ?: "",
                    gender = params.gender.toString(), unLock = params.unLockTony
                )
            )
            // This must come before dismiss(), because onDismiss reads the flag to choose
            // callback.onRetain().
            retainConfirmed = true
            dismiss()
        }
    }


    /**
     * One of the two methods is called per dismissal, chosen in onDismiss.
     */
    interface DialogCallback {
        fun close()
        fun onRetain()
    }

    override fun onShow() {
        super.onShow()
        val tracker = EventTracker
        val id = StringDecoder.decode("")
        // The show event passes no source, unlike the two click events.
        tracker.track(
            id, tracker.buildEventParams(
                page = StringDecoder.decode(""), action = StringDecoder.decode(""),
                status = StringDecoder.decode(""),
                ext2 = params.tony.extName,
                taskId = UserManager.getGender().code,
                materialId = params.tony.hairResultBean?.materialId ?: "",
                position = params.fromPageTag.info,
                materialName = params.tony.hairResultBean?.name ?: "",
                gender = params.gender.toString(), unLock = params.unLockTony
            )
        )
    }

    /**
     * On a miss this falls back to findViewById and caches only non-null results. An absent id is
     * therefore searched again on every call and returns null, which would make the casts in
     * onCreate throw.
     */
    override fun findCachedView(resId: Int): View? {
        val map = viewCache
        var view = map[resId]
        if (view == null) {
            view = findViewById(resId)
            if (view != null) {
                map[resId] = view
            }
        }
        return view
    }

    /**
     * After clearing, later lookups go back to findViewById.
     */
    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Any dismissal that does not come from the retain button leaves the flag false and ends in
     * close().
     */
    override fun onDismiss() {
        super.onDismiss()
        if (retainConfirmed) {
            callback.onRetain()
        } else {
            callback.close()
        }
    }

    // 点击留下后关闭时为 true，决定关闭后的回调
    private var retainConfirmed = false

    /**
     * Keep stops code shrinking from removing or renaming this class and its fields.
     */
    @Keep
    data class ParamsBean(
        var tony: HairChangeBean,
        var isFree: Boolean,
        var fromPageTag: PageTag,
        var gender: Int,
        var unLockTony: String,
        var recommendTony: HairChangeBean
    )
}
