package unnamed

/**
 * 主界面提示的开关: 换发型入口提示 (只显示一次, 由调用方的本地标记控制)
 */
object FeatureSwitch {
    fun isHintEnabled(): Boolean = true
}
