/*
 * Holds two integer drawable values and a WaterMarkType for a watermark. It also flattens the two
 * integers into a Parcel so the bean can travel through Android's Parcelable mechanism, with the
 * companion acting as the factory that rebuilds instances and allocates arrays.
 */
package com.brimelor.base.view.stickerview.bean

import android.os.Parcel
import unnamed.StringDecoder

data class WaterMarkBean(
        val drawable: Int,
        val smallDrawable: Int,
        val type: WaterMarkType
) : android.os.Parcelable{

        /**
         * Kotlin exposes this named companion as the static CREATOR field that Parcelable lookup
         * expects; newArray returns arrays filled with nulls.
         */
        companion object CREATOR : android.os.Parcelable.Creator<WaterMarkBean> {
                override fun createFromParcel(parcel: Parcel) = WaterMarkBean(parcel)
                override fun newArray(size: Int) = arrayOfNulls<WaterMarkBean>(size)
        }

        // The type is not written to the parcel, so restoring from a parcel is not implemented
        constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readInt(),
                throw NotImplementedError(StringDecoder.decode("") + StringDecoder.decode(""))
        )

        /**
         * Writes drawable before smallDrawable, so any reader must take two ints in that same
         * order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(drawable)
                parcel.writeInt(smallDrawable)
        }

        /**
         * Zero signals that the flattened content holds no file descriptors.
         */
        override fun describeContents() = 0
}
