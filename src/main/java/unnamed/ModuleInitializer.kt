package unnamed

/**
 * 主进程启动时初始化各业务模块
 * (the push module joins here once it is in the build: PushManager.init(AppConfig2.context))
 */
object ModuleInitializer {
    fun init() {
    }
}
