/*
 * Holds one tag topic: follow state, follower count as text, tag text, background image and
 * wallpapers.
 */
package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

@Keep
class TopicWallPaperBean {

    var alreadyConcern: Boolean = false
    var id: Int = 0
    /**
     * Null, not empty, until a list is assigned, so callers must check before iterating.
     */
    var wallpaperList: ArrayList<WallPaperBean>? = null
    var concernCount: String = ""
    var tagName: String = ""
    var tagDes: String = ""
    var bgImgUrl: String = ""

}
