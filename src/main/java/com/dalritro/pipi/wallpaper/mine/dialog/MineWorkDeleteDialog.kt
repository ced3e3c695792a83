/*
 * Centred popup that asks the user to confirm deleting a work. Cancel only dismisses the popup.
 * Delete calls the callback before dismissing, so the caller reacts while the popup is still
 * showing.
 */
package com.dalritro.pipi.wallpaper.mine.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView

import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.R

import unnamed.Callback2
import unnamed.EventTracker
import unnamed.StringDecoder

/**
 * 作品删除
 *
 */
@SuppressLint("ViewConstructor")
class MineWorkDeleteDialog(context: Context, private val pageTag: PageTag, private val callback: Callback2<Int>) : BaseCenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_mine_work_delete
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvDelete).setOnClickListener {
            // The value passed is always 0, so it only signals that delete was chosen.
            callback.call(0)
            dismiss()
        }
    }

    /**
     * Builds event parameters from the title, the info and the category, then sends them to
     * EventTracker; info defaults to the page tag's info.
     */
    private fun showNotice(title: String, info: String = pageTag.info, category: String = StringDecoder.decode("")) {
        EventTracker.trackEvent(StringDecoder.decode(""), EventTracker.buildEventParams(StringDecoder.decode(""), info, title,
            category))
    }
}
