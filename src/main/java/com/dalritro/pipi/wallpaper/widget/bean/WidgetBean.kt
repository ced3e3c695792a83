/*
 * Serializable, mutable settings for one widget: an id that defaults to -1, several nullable
 * strings that start empty, and row and column counts that start at zero.
 */
package com.dalritro.pipi.wallpaper.widget.bean

import androidx.annotation.Keep
import java.io.Serializable
import unnamed.StringDecoder

@Keep
class WidgetBean constructor(var appWidgetId: Int = -1) : Serializable {

    var code: String? = ""
    var name: String? = ""
    var coverUrl: String? = ""
    var textColor: String? = ""
    var rowNum: Int = 0
    var colNum: Int = 0
    var previewUrl: String? = ""

    override fun toString(): String {
        // Joins decoded labels with each field except textColor.
        return "${StringDecoder.decode("")}${appWidgetId}${StringDecoder.decode("")}${code}${StringDecoder.decode("")}$name${StringDecoder.decode("")}${coverUrl}" +
                "${StringDecoder.decode("")}${rowNum}${StringDecoder.decode("")}${colNum}${StringDecoder.decode("")}${previewUrl})"
    }

}
