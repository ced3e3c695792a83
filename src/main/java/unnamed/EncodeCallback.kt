/*
 * Base64 encoding yields a path string or a bare failure; Base64Callback is an alias for it.
 */
package unnamed

/** 文件转 Base64 的回调 */
interface EncodeCallback {
    fun onSuccess(encodePath: String)
    fun onFailed()
}

typealias Base64Callback = EncodeCallback
