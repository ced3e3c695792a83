/*
 * Centered popup shown after an image is saved. onCreate wires the dismiss and share buttons, then
 * loads an ad into the flAd container. Each share icon opens an external app through
 * AppLinkHelper. Launcher.show builds the popup with PopupBuilder and displays it, so callers need
 * only a Context.
 */
package com.dalritro.pipi.wallpaper.functions.cartoon_change

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.brimelor.base.ad.AdTag
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import com.brimelor.wallpaper.utils.AppLinkHelper
import com.dalritro.pipi.wallpaper.R
import unnamed.AdConfig
import unnamed.AdLoader2
import unnamed.PopupBuilder

class SaveSuccessDialog(
    private val mContext: Context
) :
    BaseCenterPopupView(mContext) {
    override fun getImplLayoutId(): Int = R.layout.dialog_save_success

    override fun onCreate() {
        super.onCreate()
        bindClicks()
        loadAd()
    }

    private fun loadAd() {
        // The ad loader needs an Activity; with any other Context the ad is skipped without
        // notice.
        val activity = context as? Activity ?: return
        AdLoader2.Builder(AdTag.AD_33005).enableShowOnLoad()
            .setAdContainer(AdConfig().apply {
                // The container is looked up in the inflated popup layout, so loadAd must run
                // after super.onCreate.
                container = findViewById<FrameLayout>(R.id.flAd)
            }).build().loadAd(activity)
    }

    private fun openApp(app: AppLinkHelper.AppInfo) {
        AppLinkHelper.openApp(mContext, app)
    }

    private fun bindClicks() {
        findViewById<TextView>(R.id.tvKnow).setOnClickListener {
            dismiss()
        }
        findViewById<ImageView>(R.id.ivWxShared).setOnClickListener { view ->
            openApp(AppLinkHelper.AppInfo.Wechat)
        }
        findViewById<ImageView>(R.id.ivDyShared).setOnClickListener { view ->
            openApp(AppLinkHelper.AppInfo.DouYin)
        }
        findViewById<ImageView>(R.id.ivKsShared).setOnClickListener { view ->
            openApp(AppLinkHelper.AppInfo.KS)
        }
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    companion object Launcher {
        fun show(context: Context) {
            // A new dialog instance is built on each call.
            val popup = PopupBuilder.Builder(context) .asCustom(SaveSuccessDialog(context))
            popup.show()
        }
    }
}
