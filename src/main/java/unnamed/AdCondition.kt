package unnamed

/** 启动时的条件: 是否可以展示广告 */
interface AdCondition {
    fun isAdReady(): Boolean
}
