package unnamed

/** 延迟初始化的值 */
typealias Lazy<T> = kotlin.Lazy<T>

/** 延迟初始化 (kotlin lazy) */
object LazyFactory {
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}
