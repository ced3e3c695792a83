package unnamed

import org.json.JSONObject

/**
 * 业务接口: 设备登录刷新等
 */
class AnalyticsTracker2 : ApiRequestBase() {

    override fun getEndpoint(): String = StringDecoder.decode("")

    private fun post(path: String, params: JSONObject, callback: NetworkCallbacks.HttpCallback?) {
        postRequest(NetworkCallbacks.RequestBuilder(buildEndpointUrl(path), params, path, callback), true)
    }

    fun requestRefresh(callback: NetworkCallbacks.HttpCallback) {
        post(StringDecoder.decode(""), JSONObject(), callback)
    }

    fun requestAbCode(callback: NetworkCallbacks.HttpCallback) {
        post(StringDecoder.decode(""), JSONObject(), callback)
    }

    /** OSS 上传用的临时授权 (STS) */
    fun requestStsConfig(callback: NetworkCallbacks.HttpCallback) {
        post(StringDecoder.decode(""), JSONObject(), callback)
    }

    /** 人脸检测用的临时密钥 */
    fun requestBanner(callback: NetworkCallbacks.HttpCallback) {
        post(StringDecoder.decode(""), JSONObject(), callback)
    }

    /** VIP商品列表 */
    fun reportError(params: JSONObject, callback: NetworkCallbacks.HttpCallback) {
        post(StringDecoder.decode(""), params, callback)
    }

    /** 查询订单是否已支付 */
    fun reportImpression(params: JSONObject, callback: NetworkCallbacks.HttpCallback) {
        post(StringDecoder.decode(""), params, callback)
    }

    /** 上报开始支付 */
    fun reportEnd(params: JSONObject, callback: NetworkCallbacks.HttpCallback) {
        post(StringDecoder.decode(""), params, callback)
    }

    /** 艺术滤镜: 按滤镜号处理上传的图片 */
    fun reportPurchase(params: JSONObject, callback: NetworkCallbacks.HttpCallback) {
        post(StringDecoder.decode(""), params, callback)
    }

    /** 贴纸: 从上传的图片抠出人像 */
    fun reportScroll(params: JSONObject, callback: NetworkCallbacks.HttpCallback) {
        post(StringDecoder.decode(""), params, callback)
    }
}
