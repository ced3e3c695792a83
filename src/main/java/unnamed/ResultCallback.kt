/*
 * Generic callback that reports either a success value of type T or an error of type E.
 */
package unnamed

interface ResultCallback<T, E> {
    fun onSuccess(any: T)
    fun onError(error: E)
}
