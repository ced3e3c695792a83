package unnamed

/** 下载进度与结果 (主线程) */
interface DownloadListener<T> {
    fun onProgress(progress: Int, total: Int)
    fun onDownloaded(filePath: T)
    fun onDownloadFailed()
}
