/*
 * Item carrying only an itemType. Equals and hashCode use just that value, so two beans with the
 * same type are equal, and toString appends the type after a decoded prefix.
 */
package com.brimelor.wallpaper.base.bean

import androidx.annotation.Keep
import unnamed.ExecutableItem
import unnamed.StringDecoder

@Keep
data class EmptyMultiItemBean(
    override val itemType: Int
) : ExecutableItem {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmptyMultiItemBean) return false

        if (itemType != other.itemType) return false

        return true
    }

    override fun hashCode(): Int {
        return itemType
    }

    override fun toString(): String {
        return StringDecoder.decode("")+itemType+")"
    }
}
