/*
 * Immutable data holder bundling a pay task with an inner-buy order result.
 */
package com.brimelor.base.vip.bean

import androidx.annotation.Keep
import com.talratra.guang.base.services.function.FunctionInnerBuy
import unnamed.PayTask2

@Keep
data class CheckTask(val payTask: PayTask2, val orderResult: FunctionInnerBuy.OrderResult)
