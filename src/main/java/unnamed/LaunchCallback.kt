package unnamed

/**
 * 启动时 SDK 初始化的结果: onFail(2) 表示用户拒绝隐私协议, 应退出
 */
interface LaunchCallback {
    fun onSuccess()
    fun onFail(errorCode: Int)
}
