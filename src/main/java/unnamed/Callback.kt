/*
 * A functional interface that hands one result of type T to call.
 */
package unnamed

/**
 * 单结果回调
 */
fun interface Callback<T> {
    fun call(result: T)
}
