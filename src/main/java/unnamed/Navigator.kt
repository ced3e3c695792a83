/*
 * Each entry point opens a page through BrowserLauncher with its own decoded address, and openMore
 * shows the same page as openFeedback. The Context extensions at the bottom forward to these
 * methods, so callers can write context.openFeedback().
 */
package unnamed

import android.content.Context

/**
 * 页面跳转: 用户协议、隐私政策、意见反馈、设置 (均为网页, 由 BrowserLauncher 打开)
 */
object Navigator {

    fun openUserAgreement(context: Context) {
        BrowserLauncher.openUrl(context, StringDecoder.decode(""))
    }

    fun openPolicy(context: Context) {
        BrowserLauncher.openUrl(context, StringDecoder.decode(""))
    }

    fun openFeedback(context: Context) {
        BrowserLauncher.openUrl(context, StringDecoder.decode(""))
    }

    fun openMore(context: Context) = openFeedback(context)

    fun openSettings(context: Context) {
        BrowserLauncher.openUrl(context, StringDecoder.decode(""))
    }
}

fun Context.openUserAgreement() = Navigator.openUserAgreement(this)

fun Context.openPrivacyPolicy() = Navigator.openPolicy(this)

fun Context.openFeedback() = Navigator.openFeedback(this)
