/*
 * Holds one work record as a Material, reporting materialId as its exec id and no VIP features.
 */
package com.dalritro.pipi.wallpaper.mine.bean

import androidx.annotation.Keep

import unnamed.Material

@Keep
class MineWorkBean(
    val id: Int? = 0,
    val materialId: String? = "",//作品id
    val modelCode: String? = "",
    val thumbUrl: String? = "",
    val worksUrl: String? = ""
) : Material {
    /**
     * A null materialId is returned as an empty string, so callers never receive null.
     */
    override fun getExecId(): String {
        return materialId ?: ""
    }

    override fun getExecVipFeatures(): Int {
        return 0
    }
}
