package unnamed

/**
 * 开通VIP弹窗的结果: 关闭 或 开通成功
 */
interface Subscription {
    fun close() {}

    fun onSuccess() {}
}
