package unnamed

/** 单结果回调, 与 Callback 相同 */
typealias Callback2<T> = Callback<T>
