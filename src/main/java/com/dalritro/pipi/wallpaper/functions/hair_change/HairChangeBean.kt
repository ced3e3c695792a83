/*
 * Holds one hair-change level's state (unlock, free, VIP status, latest result) and exposes it
 * through BaseBean overrides. Levels 1 to 3 each map to a decoded name, and any other level maps
 * to an empty string.
 */
package com.dalritro.pipi.wallpaper.functions.hair_change

import androidx.annotation.Keep
import com.brimelor.base.bean.BaseBean
import unnamed.StringDecoder

@Keep
data class HairChangeBean(
    val level: Int, var isUnlock: Boolean = false, val vipStatus: Int = 0,
    var hairResultBean: HairResultBean? = null,
    var isFree: Boolean = false
) : BaseBean() {
    override fun getExecVipFeatures(): Int = vipStatus
    override fun getExtName(): String = when (level) {
        1 -> StringDecoder.decode("")
        2 -> StringDecoder.decode("")
        3 -> StringDecoder.decode("")
        else -> ""
    }

    override fun getExecId(): String = ""
}
