/*
 * Shows a full-screen guide for a material with a looping finger animation and hands the material
 * back to a callback once the user taps the set button. onShow logs an exposure event and persists
 * a preference flag through markShown, which isShown later reads. Confirming sets closeState to 1
 * before dismissing, so onDismiss logs its separate event only when the dialog closes some other
 * way, such as a tap on the root view.
 */
package com.dalritro.pipi.wallpaper.dialog

import android.content.Context
import android.view.animation.AnimationUtils
import com.blankj.utilcode.util.SPUtils
import com.brimelor.wallpaper.base.dialog.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import kotlinx.android.synthetic.main.dialog_effects_guide.view.*
import unnamed.EventTracker
import unnamed.StringDecoder

class EffectsGuideDialog (context:Context, var bean: MaterialBean, private var  listener:MaterialCallback):
    BaseFullScreenPopupView(context) {

    // 1 once the user confirmed via the set button
    var closeState = 0

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_effects_guide
    }

    override fun onCreate() {
        super.onCreate()
        //手指动效
        val load =
            AnimationUtils.loadAnimation(context, R.anim.anim_effects_guide_dialog_finger)
        imgFinger.startAnimation(load)


        tvSet.setOnClickListener {

            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""),
                    materialId = bean.materialId.toString(),
                    materialName = bean.name.toString()
                )
            )

            // This must be set before dismiss so that the check in onDismiss sees the confirmation
            // and skips the not-confirmed event.
            closeState = 1
            dismiss()

            // The callback runs after dismiss is requested, so the receiver gets the material
            // while the guide is already closing.
            listener.onMaterialSelected(bean)
        }
        // A tap anywhere on the root closes the dialog without confirming and leaves closeState at
        // 0.
        vRoot.setOnClickListener { dismiss() }

    }


    override fun onDismiss() {
        super.onDismiss()
        if (closeState == 0) {
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""),
                    materialId = bean.materialId.toString(),
                    materialName = bean.name.toString()
                )
            )
        }
    }

    override fun onShow() {
        super.onShow()
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""), StringDecoder.decode(""),
                adPos = StringDecoder.decode(""),
                materialId = bean.materialId.toString(),
                materialName = bean.name.toString()
            )
        )

        markShown()

    }

    interface MaterialCallback{
        fun onMaterialSelected(material: MaterialBean)
    }


    companion object {
        private val TAG = StringDecoder.decode("")

        // Remembers that the guide has been shown
        fun markShown() {
            // This is written on every show, whichever way the dialog is later closed.
            SPUtils.getInstance().put(StringDecoder.decode(""), true)
        }

        fun isShown(): Boolean {
            // This defaults to false, so it reads false until the first onShow has run.
            return SPUtils.getInstance().getBoolean(StringDecoder.decode(""), false)
        }
    }

}
