/*
 * Pairs an optional WallPaperBean with an integer type; toString prints the type first, then the
 * data.
 */
package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep
import unnamed.StringDecoder

@Keep
class HomeItemBean {
    var data: WallPaperBean? = null
    var type: Int = 0


    override fun toString(): String {
        return "${StringDecoder.decode("")}$type${StringDecoder.decode("")}$data)"
    }

}
