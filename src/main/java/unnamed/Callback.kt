package unnamed

/**
 * 单结果回调
 */
interface Callback<T> {
    fun call(result: T)
}
