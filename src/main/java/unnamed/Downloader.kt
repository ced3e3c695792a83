package unnamed

import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/** 把网络文件下载到本地路径 (OkHttp, 后台线程); 本地路径原样交回 */
object Downloader {
    private val client = OkHttpClient()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun download(url: String, path: String, listener: DownloadListener<String>) {
        val local = File(url)
        if (local.isFile) {
            listener.onDownloaded(url)
            return
        }
        Thread {
            val ok = try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body
                    if (!response.isSuccessful || body == null) return@use false
                    val file = File(path).apply { parentFile?.mkdirs() }
                    val total = body.contentLength().toInt()
                    var done = 0
                    body.byteStream().use { input ->
                        file.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val n = input.read(buffer)
                                if (n < 0) break
                                output.write(buffer, 0, n)
                                done += n
                                mainHandler.post { listener.onProgress(done, total) }
                            }
                        }
                    }
                    true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            mainHandler.post { if (ok) listener.onDownloaded(path) else listener.onDownloadFailed() }
        }.start()
    }
}
