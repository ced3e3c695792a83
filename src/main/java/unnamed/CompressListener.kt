/*
 * Compression callbacks: a start signal, a nullable output file, or an error.
 */
package unnamed

import java.io.File

/** 图片压缩回调 */
interface CompressListener {
    fun onStart()
    fun onSuccess(f: File?)
    fun onError(e: Throwable)
}
