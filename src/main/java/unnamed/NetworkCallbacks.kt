/*
 * Runs one OkHttp request asynchronously on a client shared by every instance and posts the
 * outcome to the main thread for the callback held by the RequestBuilder; with no callback the
 * result is dropped. A transport error is logged under baseUrl and reported as failure with no
 * JSON. An empty or non-JSON body becomes null and therefore counts as failure.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.io.IOException

/**
 * 执行一个接口请求, 把结果交给 RequestBuilder 的回调 (主线程)
 */
class NetworkCallbacks(private val requestBuilder: RequestBuilder) {

    interface HttpCallback {
        fun onSuccess(json: JSONObject?)
        fun onFailure(json: JSONObject?)
    }

    /** 一次请求: 地址、参数与回调; baseUrl 用作日志会话标识 */
    class RequestBuilder(
        val path: String?,
        val params: JSONObject?,
        val baseUrl: String,
        val callback: HttpCallback?
    ) {
        var encoded = false
    }

    fun execute(request: Request) {
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                DebugLog.logError(requestBuilder.baseUrl, e.toString())
                deliver(null, false)
            }

            override fun onResponse(call: Call, response: okhttp3.Response) {
                val json = try {
                    JSONObject(response.body?.string() ?: "")
                } catch (e: Exception) {
                    null
                }
                // The body's code defaults to the HTTP status, so an HTTP 200 reply without that
                // key succeeds, while one carrying 500 fails.
                val ok = response.isSuccessful && json != null &&
                        json.optInt(StringDecoder.decode(""), response.code) == 200
                deliver(json, ok)
            }
        })
    }

    private fun deliver(json: JSONObject?, ok: Boolean) {
        val callback = requestBuilder.callback ?: return
        mainHandler.post {
            if (ok) callback.onSuccess(json) else callback.onFailure(json)
        }
    }

    companion object {
        private val client = OkHttpClient()
        private val mainHandler = Handler(Looper.getMainLooper())
    }
}
