/*
 * Centered popup whose only job is to supply the save-loading layout to BaseCenterPopupView, which
 * handles showing and dismissing it.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.content.Context
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.R

/**
 * 保存结果时的加载弹窗。
 */
class SaveLoadingDialog(context: Context) : BaseCenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_result_save_loading
}
