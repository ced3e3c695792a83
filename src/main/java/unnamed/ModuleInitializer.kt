/*
 * Startup hook whose single step initializes PushManager with the application context.
 */
package unnamed

/**
 * 主进程启动时初始化各业务模块
 */
object ModuleInitializer {
    fun init() {
        PushManager.init(AppConfig2.context)
    }
}
