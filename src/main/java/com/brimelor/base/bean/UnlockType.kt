/*
 * Each des string is decoded once, when the enum class initializes.
 */
package com.brimelor.base.bean

import unnamed.StringDecoder

/**
 * 素材的解锁方式 (des 为上报值)
 */
enum class UnlockType(val des: String) {
    Advertise(StringDecoder.decode("")),
    VIP(StringDecoder.decode("")),
    Free(StringDecoder.decode(""))
}
