package unnamed

/** AdManager.runAfterCheck 的结果: onResult(false) 检查通过; onFallback() 检查未通过, 照常继续 */
interface CheckCallback {
    fun onResult(fallback: Boolean)
    fun onFallback()
}
