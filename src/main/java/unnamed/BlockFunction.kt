package unnamed

/** 单参数函数 */
typealias BlockFunction<T, R> = (T) -> R
