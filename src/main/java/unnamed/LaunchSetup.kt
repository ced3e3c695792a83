package unnamed

/** 启动时的设定: 放行等待中的广告配置加载 (AdConfigManager.init 里推迟的那次) */
object LaunchSetup {
    fun setup() {
        AdConfigManager4.getInstance().runPendingInit()
    }
}
