package com.brimelor.base.vip.bean

import androidx.annotation.Keep

/**
 * 商品支持的支付渠道: 1 微信, 2 支付宝
 */
@Keep
class PayChannel {
    var channelCode: Int = 0
}
