/*
 * Its two request methods post JSON parameters to a path under this object's endpoint through the
 * base class's postRequest. If building the request throws IllegalArgumentException, the
 * callback's onFailure(null) is posted to the main thread instead, so a bad address ends in a
 * failure callback rather than a thrown exception.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import org.json.JSONObject

/** 表情包接口: 分类, 分类下的模板 */
object StickerApi : ApiRequestBase() {

    override fun getEndpoint(): String = StringDecoder.decode("")

    private fun post(path: String, params: JSONObject, callback: NetworkCallbacks.HttpCallback) {
        try {
            postRequest(NetworkCallbacks.RequestBuilder(buildEndpointUrl(path), params, path, callback), true)
        } catch (e: IllegalArgumentException) {
            // OkHttp refuses an address it cannot parse: the request fails
            Handler(Looper.getMainLooper()).post { callback.onFailure(null) }
        }
    }

    fun requestCategories(params: JSONObject, callback: NetworkCallbacks.HttpCallback) {
        post(StringDecoder.decode(""), params, callback)
    }

    fun requestStickers(params: JSONObject, callback: NetworkCallbacks.HttpCallback) {
        post(StringDecoder.decode(""), params, callback)
    }
}
