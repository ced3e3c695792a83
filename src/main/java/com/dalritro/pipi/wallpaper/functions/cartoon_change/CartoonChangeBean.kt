/*
 * Holds one cartoon style entry. It has an icon resource and an item type, where 0 marks the
 * default entry. It also has an optional result, and an entry counts as unlocked only once that
 * result is set.
 */
package com.dalritro.pipi.wallpaper.functions.cartoon_change

import androidx.annotation.Keep
import com.brimelor.base.bean.BaseBean
import unnamed.ExecutableItem

/**
 * 人像漫画页面Bean
 */
@Keep
data class CartoonChangeBean(
    var icon: Int,
    override val itemType: Int = 1,
    var result: CartoonResultBean? = null
) : BaseBean(), ExecutableItem {

    override fun getExecVipFeatures(): Int {
        return 2
    }

    override fun getExecId(): String {
        return ""
    }

    fun isDefault() = itemType == 0

    fun isUnlock(): Boolean {
        if (result != null) {
            return true
        }
        return false
    }
}
