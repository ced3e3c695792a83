package unnamed

/** OSS 授权结果回调 */
interface CredentialCallback {
    fun onSuccess()
    fun onFailed()
}
