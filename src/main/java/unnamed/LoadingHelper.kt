/*
 * Keeps at most one loading dialog in a single field. show dismisses the current one before
 * building a new one, and hide dismisses it and clears the field.
 */
package unnamed

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.brimelor.wallpaper.base.LoadingDialog
import com.lxj.xpopup.XPopup

/**
 * 全局加载框: 同一时间只显示一个
 */
object LoadingHelper {
    private var dialog: LoadingDialog? = null

    @JvmOverloads
    fun show(text: String = "", activity: Activity? = ActivityUtils.getTopActivity()) {
        // With no top activity, or one that is finishing, nothing is shown and any current dialog
        // stays up.
        if (activity == null || activity.isFinishing) return
        hide()
        // Back presses and touches outside do not close it.
        dialog = XPopup.Builder(activity)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(LoadingDialog(activity, text)) as LoadingDialog
        dialog?.show()
    }

    fun showLoading(text: String = "") = show(text)

    fun isShowing(): Boolean = dialog?.isShow == true

    fun hide() {
        dialog?.dismiss()
        dialog = null
    }

    fun dismiss() = hide()

    fun hideLoading() = hide()
}
