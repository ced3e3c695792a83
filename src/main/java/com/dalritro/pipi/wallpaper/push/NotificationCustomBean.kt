/*
 * Extends the push payload with the text, extra-data and layout fields that Gson reads for a
 * notification-bar message.
 */
package com.dalritro.pipi.wallpaper.push

import androidx.annotation.Keep
import com.brimelor.wallpaper.base.bean.PageTag

/**
 * 通知栏消息推送
 */
@Keep
class NotificationCustomBean : JpushCustomBean() {

    var className = ""
    var copywritingContent = ""

    var extra: String = ""
    var layoutType:Int = 0

    val targetPage_2: PageTag
        get() = when (targetPage) {
            1 -> PageTag("")
            else -> PageTag("")
        }
}
