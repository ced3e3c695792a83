/*
 * Capitalised function, so callers write PopupBuilder.Builder(context) and get a new
 * XPopup.Builder.
 */
package unnamed

import android.content.Context
import com.lxj.xpopup.XPopup

/**
 * 弹窗入口: XPopup 的构建器
 */
object PopupBuilder {
    @Suppress("FunctionName")
    fun Builder(context: Context): XPopup.Builder = XPopup.Builder(context)
}
