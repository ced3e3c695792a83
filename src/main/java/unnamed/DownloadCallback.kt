/*
 * Download listener that passes a finished download to the gallery saver for the media type and
 * reports SAVE_FAILED or DOWNLOAD_FAILED to the SaveListener.
 */
package unnamed

import android.content.Context

import com.blankj.utilcode.util.FileUtils
import com.brimelor.wallpaper.utils.MediaSaveError
import com.brimelor.wallpaper.utils.MediaTyeInfo

/**
 * 下载回调，下载完成后保存媒体，并删除临时文件。
 */
class DownloadCallback(
    private val info: MediaTyeInfo,
    private val context: Context,
    private val listener: SaveListener,
    private val outputPath: String
) : DownloadListener<String> {

    override fun onProgress(progress: Int, total: Int) {
    }

    /**
     * The saver reads filePath, but outputPath is what gets deleted; the delete runs after the
     * listener is told, whether saving worked or not.
     */
    override fun onDownloaded(filePath: String) {
        val saved = when (info) {
            MediaTyeInfo.IMAGE -> MediaSaver2.saveImageFromPath(context, filePath)
            MediaTyeInfo.VIDEO -> MediaSaver2.saveFileToGallery(context, filePath)
        }
        if (saved) listener.onSuccess() else listener.onError(MediaSaveError.SAVE_FAILED)
        FileUtils.delete(outputPath)
    }

    /**
     * A failed download only reports an error and deletes nothing.
     */
    override fun onDownloadFailed() {
        listener.onError(MediaSaveError.DOWNLOAD_FAILED)
    }
}
