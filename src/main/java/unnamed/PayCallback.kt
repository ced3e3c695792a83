/*
 * Callback pair for a payment: success, or failure with its scene.
 */
package unnamed

import com.brimelor.base.vip.PayFailScene

/** 支付结果回调接口。 */
interface PayCallback {
    fun onSuccess()
    fun onFailure(scene: PayFailScene)
}
