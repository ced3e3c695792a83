/*
 * One lazily built OkHttp client serves every call; the write loop reads up to 8192 bytes at a
 * time, and any exception in the request or the write ends in a single onDownloadFailed.
 */
package unnamed

import com.brimelor.wallpaper.base.expand.executeOnDownload
import com.brimelor.wallpaper.base.expand.postToMain
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/** 文件下载: 后台下载到指定路径, 结果回到主线程; 本地文件原样交回 */
object Downloader {
    private val client by lazy { OkHttpClient() }

    fun download(url: String, path: String, listener: DownloadListener<String>) {
        // An existing local file at url is reported at once on the caller's thread, and path is
        // left untouched.
        if (File(url).isFile) {
            listener.onDownloaded(url)
            return
        }
        executeOnDownload {
            try {
                val response = client.newCall(Request.Builder().url(url).build()).execute()
                val body = response.body
                // A failed status or a missing body is thrown, so the catch below reports it.
                if (!response.isSuccessful || body == null) {
                    body?.close()
                    throw IllegalStateException(response.toString())
                }
                // OkHttp gives -1 when the length is unknown, so total can then be -1.
                val total = body.contentLength().toInt()
                val file = File(path).apply { parentFile?.mkdirs() }
                var done = 0
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val n = input.read(buffer)
                            if (n == -1) break
                            output.write(buffer, 0, n)
                            done += n
                            // done is a running total; for example, reads of 8192 and 500 bytes
                            // report 8692.
                            postToMain { listener.onProgress(done, total) }
                        }
                    }
                }
                postToMain { listener.onDownloaded(path) }
            } catch (e: Exception) {
                postToMain { listener.onDownloadFailed() }
            }
        }
    }
}
