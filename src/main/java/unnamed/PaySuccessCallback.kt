/*
 * Carries no payload; the receiver learns only that the payment succeeded.
 */
package unnamed

/**
 * 订单查询确认支付成功
 */
interface PaySuccessCallback {
    fun onSuccess()
}
