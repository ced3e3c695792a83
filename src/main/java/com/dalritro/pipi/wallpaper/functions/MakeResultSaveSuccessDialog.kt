/*
 * Shows a centered popup that confirms a save and loads an ad into its flAd container. It reports
 * user outcomes through the Int callback: 1 when tvKnow is tapped, and 0 from onDismiss.
 */
package com.dalritro.pipi.wallpaper.functions

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import com.brimelor.base.ad.AdTag
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.R
import kotlinx.android.synthetic.main.dialog_make_result_save_success.view.*
import unnamed.AdConfig
import unnamed.AdLoader2
import unnamed.Callback2

@SuppressLint("ViewConstructor")
class MakeResultSaveSuccessDialog(context: Context, private val callback: Callback2<Int>) : BaseCenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_make_result_save_success
    }

    override fun onCreate() {
        super.onCreate()

        // The callback is sent 1 before dismiss() so the tap result is reported ahead of the 0
        // that the dismissal path sends.
        tvKnow.setOnClickListener {
            callback.call(1)
            dismiss()
        }

        showAd()
    }

    private fun showAd() {
        (context as? Activity)?.run {
            val builder = AdLoader2.Builder(AdTag.AD_33004).enableShowOnLoad()
            val adConfig = AdConfig()
            // The ad is placed into this dialog's own flAd view from the inflated layout, so the
            // layout must contain that view.
            adConfig.container = flAd
            builder.setAdContainer(adConfig)
                .build()
                .loadAd(this)
        }
    }

    /**
     * super.onDismiss() runs first, then 0 is reported every time this override runs, however the
     * dialog was closed.
     */
    override fun onDismiss() {
        super.onDismiss()
        callback.call(0)
    }

}
