/*
 * Holds a mutable state code and free flag, printing both with decoded labels in toString.
 */
package com.dalritro.pipi.wallpaper.functions.hair_change

import androidx.annotation.Keep
import unnamed.StringDecoder

@Keep
data class MakingMessage(var state: Int = 0, var isFree: Boolean = false) {
    override fun toString(): String {
        return StringDecoder.decode("") + state + StringDecoder.decode("") + isFree + ")"
    }
}
