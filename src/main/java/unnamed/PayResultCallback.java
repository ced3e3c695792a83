/*
 * Outcome of a payment: either success, or an error code with a message.
 */
package unnamed;

/**
 * 微信/支付宝支付的结果
 */
public interface PayResultCallback {
    void onError(int errcode, String msg);

    void onSuccess();
}
