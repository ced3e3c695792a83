/*
 * Opens a URL inside the app by showing a full-screen popup that hosts a SmartWebView.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import com.brimelor.wallpaper.base.SmartWebView
import com.brimelor.wallpaper.base.dialog.BaseFullScreenPopupView

/**
 * 应用内浏览器: 在全屏弹窗的 SmartWebView 中打开网页 (协议、隐私政策、免责声明等)
 */
object BrowserLauncher {

    fun openUrl(context: Context, url: String) {
        PopupBuilder.Builder(context).asCustom(WebPagePopup(context, url)).show()
    }

    /** 承载 SmartWebView 的全屏弹窗; 返回键先回退网页历史 */
    class WebPagePopup(context: Context, val url: String) : BaseFullScreenPopupView(context) {
        /**
         * Created with the popup, but added to the layout and given the URL only in onCreate.
         */
        val webView = SmartWebView<Any>(context)

        override fun onCreate() {
            super.onCreate()
            // The web view fills the popup, and the page loads only once the popup is created.
            addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            webView.loadUrl(url)
        }

        override fun onBackPressed(): Boolean {
            // Back first steps through web history; with no history left, returning false leaves
            // the back press unhandled here.
            if (webView.canGoBack()) {
                webView.goBack()
                return true
            }
            return false
        }
    }
}
