package com.brimelor.wallpaper.base.enum_class

import unnamed.StringDecoder

/**
 * 支付方式: code 为支付渠道 (1 微信, 2 支付宝), des 为埋点名称
 */
enum class PayType(val code: Int, val des: String) {
    WX(1, StringDecoder.decode("")),
    ALI(2, StringDecoder.decode(""))
}
