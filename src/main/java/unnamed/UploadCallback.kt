package unnamed

/**
 * 上传结果回调. 成功交给 onSuccess(url); 失败走 onFailure / onFail / onError 中回调方改写的那个
 */
interface UploadCallback {
    fun onSuccess(url: String)
    fun onUploadSuccess(url: String) = onSuccess(url)
    fun onUploadFailed() = onFailure()
    fun onFailure() = onFail()
    fun onFail() = onError()
    fun onError() {}
}
