/*
 * Serializable group of landing elements, with a code, a name, an image address and its element
 * list.
 */
package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class LandingElementGroupBean : Serializable {
    /**
     * Stored on its own here, not taken from elements.size.
     */
    var elementTotal: Int = 0
    var groupCode: String? = null
    var groupName: String? = null
    var imgUrl: String? = null
    var elements: ArrayList<LandingElementBean> = ArrayList()
}
