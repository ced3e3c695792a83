/*
 * Thin wrapper over ApiRequestBase with one method per server call. Each method picks its path
 * from StringDecoder and forwards to post, which builds the URL with buildEndpointUrl and queues
 * the request through postRequest with the flag set to true. Calls without parameters send an
 * empty JSONObject, while the others pass the caller's JSONObject through untouched. Results
 * arrive only through the supplied HttpCallback.
 */
package unnamed

import org.json.JSONObject

/**
 * 业务接口: 设备登录刷新等
 */
class AnalyticsTracker2 : ApiRequestBase() {

    /**
     * The address is taken from StringDecoder on each call rather than cached in a field.
     */
    override fun getEndpoint(): String = StringDecoder.decode("")

    /**
     * path is used twice: once resolved into the full URL and once passed to RequestBuilder as it
     * is, along with params and the callback. The callback parameter accepts null, although every
     * public method here passes a non-null one.
     */
    private fun post(path: String, params: JSONObject, callback: NetworkCallbacks.HttpCallback?) {
        postRequest(NetworkCallbacks.RequestBuilder(buildEndpointUrl(path), params, path, callback), true)
    }

    fun requestRefresh(callback: NetworkCallbacks.HttpCallback) {
        // Sends a fresh empty JSON body, so no caller data goes with this request.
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
    fun requestFaceDetectKey(callback: NetworkCallbacks.HttpCallback) {
        post(StringDecoder.decode(""), JSONObject(), callback)
    }

    /** VIP商品列表 */
    fun reportError(params: JSONObject, callback: NetworkCallbacks.HttpCallback) {
        // params go out exactly as given. Any keys the server expects must already be in the
        // object, because this method adds and checks nothing.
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

    /** 换发型: 按性别、等级和上传的照片地址生成结果 */
    fun requestHairChange(params: JSONObject, callback: NetworkCallbacks.HttpCallback) {
        // Only the caller's params are sent, so the photo must already be uploaded and its address
        // placed in params before calling.
        post(StringDecoder.decode(""), params, callback)
    }

    /** 我的作品: 按作品类型分页的列表 */
    fun requestWorkList(params: JSONObject, callback: NetworkCallbacks.HttpCallback) {
        // Page and type values come from the caller's params, and this class keeps no paging state
        // between calls.
        post(StringDecoder.decode(""), params, callback)
    }

    /** 我的作品: 删除作品 */
    fun deleteWorks(params: JSONObject, callback: NetworkCallbacks.HttpCallback) {
        post(StringDecoder.decode(""), params, callback)
    }

    /** 新手引导的首个素材列表 */
    fun requestGuideMaterials(callback: NetworkCallbacks.HttpCallback) {
        post(StringDecoder.decode(""), JSONObject(), callback)
    }

    /** 首次制作引导的视频素材列表 */
    fun videoList(callback: NetworkCallbacks.HttpCallback) {
        post(StringDecoder.decode(""), JSONObject(), callback)
    }

    /** 按素材号取一个素材 (桌面小组件进详情) */
    fun requestMaterial(params: JSONObject, callback: NetworkCallbacks.HttpCallback) {
        post(StringDecoder.decode(""), params, callback)
    }

    /** 首次启动推荐的素材分类 */
    fun requestConfig(callback: NetworkCallbacks.HttpCallback) {
        post(StringDecoder.decode(""), JSONObject(), callback)
    }

    /** 结果页满意度反馈的选项 */
    fun requestFeedbackConfig(callback: NetworkCallbacks.HttpCallback) {
        post(StringDecoder.decode(""), JSONObject(), callback)
    }

    /** 提交换脸任务 */
    fun submitFaceTask(params: JSONObject, callback: NetworkCallbacks.HttpCallback) {
        // The submit, query and cancel calls each send the caller's params unchanged. This class
        // stores nothing between them, so the caller carries any task identifiers.
        post(StringDecoder.decode(""), params, callback)
    }

    /** 查询换脸任务状态 */
    fun queryFaceTask(params: JSONObject, callback: NetworkCallbacks.HttpCallback) {
        post(StringDecoder.decode(""), params, callback)
    }

    /** 取消换脸任务 */
    fun cancelFaceTask(params: JSONObject, callback: NetworkCallbacks.HttpCallback) {
        post(StringDecoder.decode(""), params, callback)
    }

    /** 上报推送注册信息 */
    fun postPushInfo(params: JSONObject, callback: NetworkCallbacks.HttpCallback) {
        post(StringDecoder.decode(""), params, callback)
    }

    /** 取本设备的推送标签 */
    fun requestTags(callback: NetworkCallbacks.HttpCallback) {
        post(StringDecoder.decode(""), JSONObject(), callback)
    }

    /** 桌面小组件的分类与素材 */
    fun requestWidgetMaterials(callback: NetworkCallbacks.HttpCallback) {
        post(StringDecoder.decode(""), JSONObject(), callback)
    }

    /** 年龄变换: 提交上传后的照片, 返回结果图 */
    fun requestAgeChange(params: JSONObject, callback: NetworkCallbacks.HttpCallback) {
        post(StringDecoder.decode(""), params, callback)
    }

    /** 人像漫画: 提交上传后的照片, 返回结果图 */
    fun requestCartoon(params: JSONObject, callback: NetworkCallbacks.HttpCallback) {
        post(StringDecoder.decode(""), params, callback)
    }

    /** 艺术滤镜: 按滤镜号处理上传的图片 */
    fun requestArtFilter(params: JSONObject, callback: NetworkCallbacks.HttpCallback) {
        post(StringDecoder.decode(""), params, callback)
    }

    /** 贴纸: 从上传的图片抠出人像 */
    fun requestPortraitCutout(params: JSONObject, callback: NetworkCallbacks.HttpCallback) {
        post(StringDecoder.decode(""), params, callback)
    }

    /** 启动页: 首页的标签页配置 */
    fun requestMainTab(callback: NetworkCallbacks.HttpCallback) {
        post(StringDecoder.decode(""), JSONObject(), callback)
    }

    /** 启动页: 广告开关 (adOpenState) */
    fun requestAdSwitch(callback: NetworkCallbacks.HttpCallback) {
        // Empty body. How the returned switch value is applied is left entirely to the callback.
        post(StringDecoder.decode(""), JSONObject(), callback)
    }

    /** 启动页: 应用配置 (AppConfigBean) */
    fun requestAppConfig(callback: NetworkCallbacks.HttpCallback) {
        post(StringDecoder.decode(""), JSONObject(), callback)
    }
}
