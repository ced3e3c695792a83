/*
 * Single-method callback that receives the new level as an int and can be written as a lambda.
 */
package unnamed

// 层级改变回调接口
fun interface LevelChangeListener {
    fun onLevelChanged(level: Int)
}
