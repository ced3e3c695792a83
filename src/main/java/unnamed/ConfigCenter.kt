/*
 * Listeners are not stored; each call starts its own request through a new AnalyticsTracker2.
 */
package unnamed

/** 服务端下发的功能配置 (结果页反馈选项): 登记的监听收到一次请求结果 */
object ConfigCenter {
    fun addListener(listener: NetworkCallbacks.HttpCallback) {
        AnalyticsTracker2().requestFeedbackConfig(listener)
    }
}
