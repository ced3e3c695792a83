/*
 * Shows a centered popup that asks the user whether to leave while a make is in progress. It
 * reports one event when shown and one for each button tap. Only the exit button reports the
 * choice back, through callback.call(true). Tapping the retain button just dismisses the popup.
 * All events share one builder, which tags them with the scene name and with a source chosen from
 * businessScene.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import com.brimelor.wallpaper.base.enum_class.BusinessScene
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.activity.EffectsDetailAct
import unnamed.Callback2
import unnamed.EventTracker
import unnamed.FunctionSceneHelper
import unnamed.StringDecoder

/**
 * 制作中挽留用户的弹窗
 */
@SuppressLint("ViewConstructor")
class MakingRetainDialog(
    context: Context, private val scene: FunctionScene,
    private val businessScene: BusinessScene,
    private val callback: Callback2<Boolean>
) : BaseCenterPopupView(context) {

    public override fun getImplLayoutId(): Int {
        return R.layout.dialog_making_retain
    }

    public override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvExit).setOnClickListener {
            reportEvent(action = StringDecoder.decode(""))
            // The caller hears about the exit before the dialog dismisses. The callback is never
            // called with false, so closing by any other route sends no signal.
            callback.call(true)
            dismiss()
        }
        findViewById<TextView>(R.id.tvRetain).setOnClickListener {
            // Retaining sends no callback; the caller learns nothing and the making simply
            // continues.
            reportEvent(action = StringDecoder.decode(""))
            dismiss()
        }
    }

    public override fun onShow() {
        super.onShow()
        reportEvent(StringDecoder.decode(""), StringDecoder.decode(""))
    }

    /**
     * 上报事件
     */
    private fun reportEvent(
        action: String = "",
        result: String = StringDecoder.decode(""),
        desc: String = "",
        materialId: String = "",
        param3: String = ""
    ) {
        // FIRST_MAKE_GUIDE gets its own source value, and every other business scene shares the
        // other one.
        val type = if (businessScene == BusinessScene.FIRST_MAKE_GUIDE) {
            StringDecoder.decode("")
        } else {
            StringDecoder.decode("")
        }

        // This is empty when no effects detail page is current.
        val categoryName = EffectsDetailAct.currentPage?.category?.categoryName ?: ""

        EventTracker.track(
            dataStatisticsId = StringDecoder.decode(""),
            params = EventTracker.copy(
                type = StringDecoder.decode(""),
                from = type,
                action = action,
                result = result,
                categoryName = categoryName,
                classify = desc,
                fromId = materialId,
                scene = FunctionSceneHelper.getSceneName(scene),
                naviCount = param3
            )
        )
    }
}
