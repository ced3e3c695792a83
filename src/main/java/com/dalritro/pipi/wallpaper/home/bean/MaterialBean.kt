/*
 * Holds one face change material from the server and exposes it as an ExecutableItem.
 */
package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep
import com.brimelor.base.bean.BaseBean
import unnamed.ExecutableItem

/**
 * 换脸素材 (首页列表、详情与制作): 服务端下发的模板视频/图片
 */
@Keep
class MaterialBean : BaseBean(), ExecutableItem {
    var materialId: String? = ""
    var videoNo: String? = ""
    var name: String? = ""
    var thumbUrl: String? = ""
    var videoUrl: String? = ""
    var activityId: String? = ""
    var gender: Int = 0
    var vipStatus: Int = 0
    var isClick: Boolean = false

    /**
     * Always 0 for every material.
     */
    override val itemType: Int
        get() = 0

    /**
     * A null materialId gives an empty id.
     */
    override fun getExecId(): String = materialId.orEmpty()

    /**
     * vipStatus is passed through unchanged.
     */
    override fun getExecVipFeatures(): Int = vipStatus
}
