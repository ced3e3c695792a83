/*
 * Holds one landing-page wallpaper entry: its counts, image addresses and grouped elements. It
 * also serves as an ExecutableItem. The id becomes a string, vipFeatures is passed through, type
 * is reported as the item type, and no author photo is given.
 */
package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep
import com.brimelor.base.bean.BaseBean
import com.brimelor.wallpaper.base.bean.AuthorBean
import unnamed.ExecutableItem
import unnamed.StringDecoder

@Keep
class LandingBean(
    var type: Int = 0
) : BaseBean(), ExecutableItem {
    /**
     * Reads vipFeatures at call time, so a later assignment changes what this returns.
     */
    override fun getExecVipFeatures(): Int {
        return vipFeatures
    }

    /**
     * Converts the Int id on each call, so id 42 gives "42" and the default gives "0".
     */
    override fun getExecId(): String {
        return id.toString()
    }

    /**
     * Always null; this entry carries no author photo.
     */
    override fun getExecAuthorPhoto(): AuthorBean? {
        return null
    }

    /**
     * Reports the constructor's type, which defaults to 0.
     */
    override fun getItemType(): Int {
        return type
    }

    var auhor: String? = null
    var downloadCount: Int = 0
    var elementGroup: ArrayList<LandingElementGroupBean> = ArrayList()
    var id: Int = 0
    var likeCount: Int = 0
    var previewImage: String? = null
    var sourceImage: String? = null
    var size: Int = 0
    var vipFeatures: Int = 0
    var wallpaperName: String? = null

    var userMake:Boolean = false

    var make :Boolean = false

    /**
     * Puts a decoded label before each field in declaration order and ends with ")". elementGroup
     * prints through the list's own toString.
     */
    override fun toString(): String {
        return StringDecoder.decode("") + type +
            StringDecoder.decode("") + auhor +
            StringDecoder.decode("") + downloadCount +
            StringDecoder.decode("") + elementGroup +
            StringDecoder.decode("") + id +
            StringDecoder.decode("") + likeCount +
            StringDecoder.decode("") + previewImage +
            StringDecoder.decode("") + sourceImage +
            StringDecoder.decode("") + size +
            StringDecoder.decode("") + vipFeatures +
            StringDecoder.decode("") + wallpaperName +
            StringDecoder.decode("") + userMake +
            StringDecoder.decode("") + make +
            ")"
    }


}
