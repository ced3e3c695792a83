/*
 * Shows a centered popup after a save. It offers three share buttons, each opening an outside app
 * through AppLinkHelper, and a confirm button that closes it.
 */
package com.dalritro.pipi.wallpaper.dialog

import android.content.Context
import android.view.View
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import com.brimelor.wallpaper.utils.AppLinkHelper
import com.dalritro.pipi.wallpaper.R
import unnamed.PopupBuilder

class SaveSuccessDialog(context: Context) : BaseCenterPopupView(context) {

    companion object Launcher {
        fun show(context: Context) {
            PopupBuilder.Builder(context).asCustom(SaveSuccessDialog(context)).show()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Bound after super.onCreate so that the views of dialog_save_success can be found.
        bindClicks()
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    private fun bindClicks() {
        // Each id must exist in dialog_save_success, since a missing view makes setting its
        // listener throw.
        findViewById<View>(R.id.ivWxShared).setOnClickListener { onWechatClick() }
        findViewById<View>(R.id.ivDyShared).setOnClickListener { onDouyinClick() }
        findViewById<View>(R.id.ivKsShared).setOnClickListener { onKsClick() }
        findViewById<View>(R.id.tvKnow).setOnClickListener { onKnowClick() }
    }

    //region handle clicks

    private fun onWechatClick() {
        AppLinkHelper.openApp(context, AppLinkHelper.AppInfo.Wechat)
    }

    private fun onDouyinClick() {
        AppLinkHelper.openApp(context, AppLinkHelper.AppInfo.DouYin)
    }

    private fun onKsClick() {
        AppLinkHelper.openApp(context, AppLinkHelper.AppInfo.KS)
    }

    private fun onKnowClick() {
        // Only this button dismisses; the share buttons open another app and leave the popup
        // showing.
        dismiss()
    }

    //endregion

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_save_success
    }
}
