/*
 * Launches an app through its package's launch intent; each AppInfo holds a display name and
 * package name decoded at enum init. Without a launch intent, a short toast shows a decoded prefix
 * plus the app name.
 */
package com.brimelor.wallpaper.utils

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import unnamed.StringDecoder

/** 打开分享目标应用 (微信、抖音、快手); 未安装时提示 */
object AppLinkHelper {

    enum class AppInfo(val appName: String, val packageName: String) {
        Wechat(StringDecoder.decode(""), StringDecoder.decode("")),
        DouYin(StringDecoder.decode(""), StringDecoder.decode("")),
        KS(StringDecoder.decode(""), StringDecoder.decode(""))
    }

    fun openApp(context: Context, info: AppInfo) {
        val intent = context.packageManager.getLaunchIntentForPackage(info.packageName)
        if (intent == null) {
            ToastUtils.showShort(StringDecoder.decode("") + info.appName)
            return
        }
        // NEW_TASK lets callers pass a non-Activity context, such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
