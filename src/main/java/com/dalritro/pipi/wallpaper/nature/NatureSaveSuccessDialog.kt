/*
 * Shows a centered popup that neither a back press nor an outside tap can close, and that
 * dismisses itself after a fixed delay. Callers open it through the companion show method.
 */
package com.dalritro.pipi.wallpaper.nature

import android.app.Activity
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.R
import kotlinx.android.synthetic.main.nature_save_success_dialog.view.*
import unnamed.PopupBuilder

class NatureSaveSuccessDialog(var activity: Activity) : BaseCenterPopupView(activity) {

    companion object {
        fun show(activity: Activity) {
            PopupBuilder.Builder(activity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(NatureSaveSuccessDialog(activity))
                .show()
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.nature_save_success_dialog
    }

    /**
     * The timer is posted on lottieView, so it runs only after the layout is inflated. It is the
     * only dismissal in this class.
     */
    override fun onCreate() {
        super.onCreate()
        // Closes itself one second after it is shown
        lottieView.postDelayed({
            dismiss()
        }, 1000)
    }
}
