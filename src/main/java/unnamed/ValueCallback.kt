/*
 * Single-method value consumer; `in T` lets broader callbacks stand in for narrower ones.
 */
package unnamed

interface ValueCallback<in T> {
    fun accept(value: T)
}
