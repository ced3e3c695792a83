/*
 * Mutable holder of one VIP product: display texts, prices kept as strings, gift days, pay
 * channels and a discount list. @Keep stops code shrinking from renaming or removing it.
 */
package com.brimelor.base.vip.bean

import androidx.annotation.Keep
import java.util.ArrayList
import unnamed.ExecutableItem

@Keep
class VipProductBean(var type: Int = 0) : ExecutableItem {
    var checkStatus = false
    var commodityProperty: String? = ""
    var supperGood = false      // 是否是最佳性价比
    var showDoc: String? = ""
    var showGoodsName: String? = ""  //商品名称
    var showAmount: String? = "" //商品价格
    var showGoodsId: String = ""
    var showDayAmount: String? = "" //每日价格
    var showDayAmountStr: String? = ""
    var originAmountDoc: String? = ""
    var originAmount: String? = ""
    var signType: Int = 0
    var isPay4Second: Boolean = false

    var goodsExtDoc: String? = "" // 赠送天数描述

    var freeDay: Int = 0 //赠送天数
    var freeDayType: Int = 1

    var payChannel: ArrayList<PayChannel>? = null
    var commodityAttention: String? = "" //注意事项
    var discountList: ArrayList<VipRealBean>? = null //优惠列表
    var discountAmount: DiscountBean? = null //直降金额

    /**
     * Read from the constructor's type on every call, so reassigning type later also changes what
     * ExecutableItem callers see.
     */
    override val itemType: Int
        get() = type
}
