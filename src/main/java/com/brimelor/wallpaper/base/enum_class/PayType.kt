package com.brimelor.wallpaper.base.enum_class

/**
 * 支付方式
 */
enum class PayType {
    WX,
    ALI
}
