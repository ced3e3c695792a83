/*
 * Wallpaper item that can be placed in a multi-type list: its item type is the constructor's type,
 * its exec id is the numeric id as a string, and it reports no author photo.
 */
package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep
import com.brimelor.base.bean.BaseBean
import com.brimelor.wallpaper.base.bean.AuthorBean
import unnamed.ExecutableItem
import unnamed.StringDecoder

@Keep
class GravityBean(var type: Int = 0) : BaseBean(), ExecutableItem {

    var depth: Int = 0
    var downloadCount: Int = 0
    var id: Int = 0
    var imageGroup: ArrayList<GravityGroup>? = null
    var likeCount: Int = 0
    var maskAble: Boolean = false
    var mb: Boolean = false
    var previewImage: String? = null
    var size: Long = 0
    var sourceType: Int = 0
    var vipFeatures: Int = 0
    var wallpaperName: String? = null
    var xlist: ArrayList<Float>? = null
    /**
     * fm defaults to true, while every other Boolean flag here defaults to false.
     */
    var fm: Boolean = true

    override fun getExecId(): String {
        // For example, id 42 gives "42".
        return "$id"
    }

    override fun getItemType(): Int {
        return type
    }

    override fun getExecAuthorPhoto(): AuthorBean? = null

    override fun getExecVipFeatures() =vipFeatures
    override fun toString(): String {
        // Prints every field declared here, starting with type, each preceded by a
        // StringDecoder.decode separator and ending with a closing parenthesis.
        return "${StringDecoder.decode("")}$type" +
                "${StringDecoder.decode("")}$id${StringDecoder.decode("")}$depth${StringDecoder.decode("")}$downloadCount" +
                "${StringDecoder.decode("")}$likeCount${StringDecoder.decode("")}$previewImage${StringDecoder.decode("")}$size" +
                "${StringDecoder.decode("")}$wallpaperName${StringDecoder.decode("")}$imageGroup${StringDecoder.decode("")}$maskAble" +
                "${StringDecoder.decode("")}$sourceType${StringDecoder.decode("")}$xlist${StringDecoder.decode("")}$fm" +
                "${StringDecoder.decode("")}$mb${StringDecoder.decode("")}$vipFeatures" +
                ")"
    }
}
