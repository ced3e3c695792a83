/*
 * T is the result type; Downloader uses String for the saved file path.
 */
package unnamed

/** 下载回调: 进度、完成 (结果)、失败 */
interface DownloadListener<T> {
    fun onProgress(progress: Int, total: Int)
    fun onDownloaded(filePath: T)
    fun onDownloadFailed()
}
