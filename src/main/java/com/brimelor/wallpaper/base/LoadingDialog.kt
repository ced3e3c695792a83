/*
 * Loading popup shown in the centre of the screen using the dialog_loading layout. When the text
 * passed in is not empty, it is put into tvInfo once the popup is created; otherwise the layout's
 * own text stays.
 */
package com.brimelor.wallpaper.base

import android.app.Activity
import android.text.TextUtils
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.utils.R
import kotlinx.android.synthetic.main.dialog_loading.view.*

/**加载框*/
class LoadingDialog(activity: Activity, textStr: String = "") : BaseCenterPopupView(activity) {
    override fun getImplLayoutId(): Int = R.layout.dialog_loading

    var activity: Activity = activity
    private var infoText: String = textStr
    override fun onCreate() {
        super.onCreate()
        if (!TextUtils.isEmpty(infoText)) {
            tvInfo.text = infoText
        }
    }

}
