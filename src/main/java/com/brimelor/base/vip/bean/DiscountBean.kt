/*
 * Mutable holder for a discount's nullable name and text amount.
 */
package com.brimelor.base.vip.bean

import androidx.annotation.Keep

@Keep
class DiscountBean {
    var name: String? = ""
    var amount: String = ""
}
