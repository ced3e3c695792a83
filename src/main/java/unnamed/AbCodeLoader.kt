/*
 * Requests the A/B group code, saves it under ab_code and passes it to the callback. A failed
 * request reports -1 and saves nothing.
 */
package unnamed

import org.json.JSONObject

/**
 * 启动时拉取 A/B 实验分组编码, 结果保存后回调 (失败时回调 -1)
 */
object AbCodeLoader {
    private const val codeKey = "ab_code"

    fun load(callback: Callback<Int>) {
        AnalyticsTracker2().requestAbCode(object : NetworkCallbacks.HttpCallback {
            override fun onSuccess(json: JSONObject?) {
                // A null body or a missing value gives -1, which is still saved.
                val code = json?.optInt(StringDecoder.decode(""), -1) ?: -1
                PrefsStore.spUtils.put(codeKey, code)
                callback.call(code)
            }

            override fun onFailure(json: JSONObject?) {
                callback.call(-1)
            }
        })
    }
}
