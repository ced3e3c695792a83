/*
 * Carries the editable state of one watermark field: a style flag, optional title and content
 * text, a second boolean named switchCan, and a WaterMarkEditType. Only switchStyle and
 * contentString are var, so an editor can change those in place while the other values stay fixed.
 * writeToParcel flattens the four non-type fields for Parcelable transport. The CREATOR companion
 * is the entry point Android calls to rebuild instances or size arrays.
 */
package com.brimelor.base.view.stickerview.bean

import android.os.Parcel
import android.os.Parcelable
import unnamed.StringDecoder

/**
 * 切换样式
 * 标题
 * 内容
 */
data class WaterMarkEditBean(
        var switchStyle: Boolean = true,
        val titleString: String? = null,
        var contentString: String? = null,
        val switchCan: Boolean = true,
        val type: WaterMarkEditType
) : Parcelable{
        /**
         * Kotlin exposes this companion as the static CREATOR field that Parcelable requires.
         */
        companion object CREATOR : Creator<WaterMarkEditBean> {
                override fun createFromParcel(source: Parcel): WaterMarkEditBean {
                        return WaterMarkEditBean(source)
                }

                override fun newArray(size: Int): Array<WaterMarkEditBean?> {
                        return arrayOfNulls(size)
                }
        }

        // The type is not written to the parcel, so restoring from a parcel is not implemented
        constructor(source: Parcel) : this(
                source.readByte() != 0.toByte(),
                source.readString(),
                source.readString(),
                source.readByte() != 0.toByte(),
                throw NotImplementedError(StringDecoder.decode("") + StringDecoder.decode(""))
        )

        /**
         * Each boolean goes out as one byte, 1 for true and 0 for false, giving the order byte,
         * string, string, byte. Parcel.writeString accepts a null title or content, and readString
         * returns it as null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeByte(if (switchStyle) 1 else 0)
                parcel.writeString(titleString)
                parcel.writeString(contentString)
                parcel.writeByte(if (switchCan) 1 else 0)
        }

        /**
         * Returns 0 because nothing written here is a file descriptor.
         */
        override fun describeContents(): Int {
                return 0
        }
}
