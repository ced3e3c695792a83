/*
 * Mutable holder of one discount option: text amounts, goods id, discount id.
 */
package com.brimelor.base.vip.bean

import androidx.annotation.Keep

@Keep
class VipRealBean {
    var discountAmount: String = "" // 折扣金额
    var actualAmount: String = "" // 实付金额
    var actualGoodsId: String = "" // 商品id
    var discountId: Int = 0
    var discountDoc: String = "" // 优惠描述
}
