/*
 * Holds the values a sticker-view watermark can show, most text values paired with a Boolean
 * switch, and flattens them into an Android Parcel. writeToParcel writes each nullable string with
 * writeString and each switch as a single byte, and the Parcel constructor reads the same sequence
 * back by position. The write list and the read list therefore have to change together. CREATOR
 * hands parcel reading to that constructor.
 */
package com.brimelor.base.view.stickerview.bean

import android.os.Parcel
import android.os.Parcelable
import unnamed.StringDecoder

/**
 * Not every value has its own switch. Week has none, and citySwitch comes after address in the
 * constructor order. As a data class, equals and copy cover every property, waterMarkType
 * included.
 */
data class WaterMarkViewBean(
    val bid: String? = null,

    //身高
    var height: String? = null,
    var heightSwitch: Boolean = true,

    //体重
    var weight: String? = null,
    var weightSwitch: Boolean = true,

    //城市
    var city: String? = null,

    //具体地址
    var address: String? = null,

    var citySwitch: Boolean = true,

    //时间
    var date: String? = null,
    val dateSwitch: Boolean = true,

    //星期
    var week: String? = null,

    //年龄
    var age: String? = null,
    var ageSwitch: Boolean = true,

    //性别
    var sex: String? = null,
    var sexSwitch: Boolean = true,

    //姓名
    var name: String? = null,
    val nameSwitch: Boolean = true,

    //文本
    var content: String? = null,
    var contentSwitch: Boolean = true,

    //水印类型
    val waterMarkType: WaterMarkType,

    ) : Parcelable {

    // waterMarkType is not written to the parcel, so reading always ends in NotImplementedError
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        TODO(StringDecoder.decode(""))
    )

    /**
     * The write order is the parcel layout. Inserting or moving one write shifts every later
     * positional read in the Parcel constructor, which turns strings into switch bytes or the
     * reverse.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bid)
        parcel.writeString(height)
        // True is written as 1 and false as 0, and the reader treats any nonzero byte as true.
        parcel.writeByte(if (heightSwitch) 1 else 0)
        parcel.writeString(weight)
        parcel.writeByte(if (weightSwitch) 1 else 0)
        parcel.writeString(city)
        parcel.writeString(address)
        parcel.writeByte(if (citySwitch) 1 else 0)
        parcel.writeString(date)
        parcel.writeByte(if (dateSwitch) 1 else 0)
        parcel.writeString(week)
        parcel.writeString(age)
        parcel.writeByte(if (ageSwitch) 1 else 0)
        parcel.writeString(sex)
        parcel.writeByte(if (sexSwitch) 1 else 0)
        parcel.writeString(name)
        parcel.writeByte(if (nameSwitch) 1 else 0)
        parcel.writeString(content)
        parcel.writeByte(if (contentSwitch) 1 else 0)
    }

    /**
     * Zero signals that the flattened form holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
     * contract looks up.
     */
    companion object CREATOR : Parcelable.Creator<WaterMarkViewBean> {
        override fun createFromParcel(parcel: Parcel): WaterMarkViewBean {
            return WaterMarkViewBean(parcel)
        }

        /**
         * Returns an array of size slots, all null, so a size of 0 gives an empty array.
         */
        override fun newArray(size: Int): Array<WaterMarkViewBean?> {
            return arrayOfNulls(size)
        }
    }


}
