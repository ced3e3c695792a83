/*
 * A builder collects paths and options. launch then hands each path to one shared single-thread
 * executor, so images from every instance are compressed one at a time. onStart is posted to the
 * main thread first, and then each result or exception is posted as onSuccess or onError. compress
 * reads only the bounds at first, picks a sample size from the edges, decodes at that size and
 * writes a JPEG at quality 60.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executors

/**
 * 图片压缩 (Luban 式): 小于 ignoreBy KB 或未通过 filter 的原样返回, 其余按边长采样后以 JPEG 写入目标目录
 */
class ImageCompressor private constructor(private val context: Context) {
    private val paths = ArrayList<String>()
    /**
     * Files at or below this many kilobytes are returned untouched.
     */
    private var ignoreKb = 100
    private var targetDir: String? = null
    private var filter: (String) -> Boolean = { true }
    private var renameListener: ((String) -> String)? = null
    private var listener: CompressListener? = null

    /**
     * Appends to the list, so two load calls queue both lists.
     */
    fun load(list: List<String>) = apply { paths.addAll(list) }
    fun ignoreBy(kb: Int) = apply { ignoreKb = kb }
    fun setTargetDir(dir: String?) = apply { targetDir = dir }
    fun filter(f: (String) -> Boolean) = apply { filter = f }
    fun setRenameListener(l: (String) -> String) = apply { renameListener = l }
    fun setCompressListener(l: CompressListener) = apply { listener = l }

    /**
     * paths is never cleared, so a second launch compresses the same paths again.
     */
    fun launch() {
        val main = Handler(Looper.getMainLooper())
        listener?.let { l -> main.post { l.onStart() } }
        for (path in paths) {
            executor.execute {
                try {
                    val result = compress(path)
                    main.post { listener?.onSuccess(result) }
                } catch (e: Throwable) {
                    main.post { listener?.onError(e) }
                }
            }
        }
    }

    private fun compress(path: String): File {
        val source = File(path)
        // Example: with the default ignoreKb of 100, a file of 102400 bytes or less comes back as
        // the source File itself, with no new file written.
        if (!filter(path) || source.length() <= ignoreKb * 1024L) return source
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight) }
        // A null decode becomes an exception, and launch turns that exception into onError.
        val bitmap = BitmapFactory.decodeFile(path, options) ?: throw IllegalStateException(path)
        // Without a target dir the output goes to the app cache dir, which is created if it is
        // missing.
        val dir = File(targetDir ?: context.cacheDir.absolutePath).apply { mkdirs() }
        // The default file name is the current time in milliseconds plus .jpg.
        val name = renameListener?.invoke(path) ?: (System.currentTimeMillis().toString() + ".jpg")
        val out = File(dir, name)
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 60, it) }
        // The bitmap is freed once the JPEG has been written.
        bitmap.recycle()
        return out
    }

    /** Luban 的采样率: 以短边 1664 为准 */
    private fun sampleSize(width: Int, height: Int): Int {
        // Odd edges are rounded up to even before comparing.
        val w = if (width % 2 == 1) width + 1 else width
        val h = if (height % 2 == 1) height + 1 else height
        val longSide = maxOf(w, h)
        val shortSide = minOf(w, h)
        // A failed bounds read leaves an edge at zero or below, which gives sample size 1.
        if (shortSide <= 0) return 1
        val scale = shortSide.toFloat() / longSide
        // Example: a 3000x4000 photo has scale 0.75 and a long side of 4000, so the sample size is
        // 2.
        return if (scale <= 1 && scale > 0.5625) {
            when {
                longSide < 1664 -> 1
                longSide < 4990 -> 2
                longSide in 4991..10239 -> 4
                else -> maxOf(1, longSide / 1280)
            }
        } else if (scale <= 0.5625 && scale > 0.5) {
            // Example: 1080x1920 has a scale of exactly 0.5625 and lands here, and 1920 / 1280
            // gives 1.
            maxOf(1, longSide / 1280)
        } else {
            // Long, narrow images: 1000x4000 has scale 0.25, so 4000 / 5120, rounded up, gives 1.
            maxOf(1, Math.ceil(longSide / (1280.0 / scale)).toInt())
        }
    }

    companion object {
        /**
         * One executor for the whole process, so every instance shares one queue.
         */
        private val executor = Executors.newSingleThreadExecutor()

        fun with(context: Context) = ImageCompressor(context)
    }
}
