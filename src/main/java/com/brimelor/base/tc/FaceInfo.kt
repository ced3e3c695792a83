/*
 * Holds four integers that Gson reads from and writes to the capitalized JSON keys X, Y, Width and
 * Height, each defaulting to 0 when absent.
 */
package com.brimelor.base.tc

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FaceInfo(
    @SerializedName("X") var x: Int = 0,
    @SerializedName("Y") var y: Int = 0,
    @SerializedName("Width") var width: Int = 0,
    @SerializedName("Height") var height: Int = 0
)
