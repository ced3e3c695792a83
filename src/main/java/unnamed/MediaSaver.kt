/*
 * Saves a remote image or video in steps. saveImage and saveVideo first request a permission. When
 * it is granted, PermissionCallback calls downloadAndSave, which downloads to a timestamped path
 * under the external cache directory. DownloadCallback then saves the file and deletes that path.
 */
package unnamed

import android.content.Context

import com.blankj.utilcode.util.PermissionUtils
import com.brimelor.wallpaper.utils.MediaTyeInfo

import java.io.File

object MediaSaver {

    /**
     * Internal so that PermissionCallback can call it; the same temp path goes to the downloader
     * and to the callback that later deletes it.
     */
    internal fun downloadAndSave(context: Context, url: String, info: MediaTyeInfo, listener: SaveListener) {
        val tempPath = buildOutputPath(context, info, url)
        Downloader.download(url, tempPath, DownloadCallback(info, context, listener, tempPath))
    }

    /**
     * The path is the cache directory, a separator, a decoded folder name, a separator, then a
     * decoded prefix, the current milliseconds and a decoded suffix. The url is not used, and a
     * null externalCacheDir is appended as the text "null".
     */
    private fun buildOutputPath(context: Context, info: MediaTyeInfo, url: String): String {
        return StringBuilder()
            .append(context.externalCacheDir?.absolutePath)
            .append(File.separator)
            .append(StringDecoder.decode(""))
            .append(File.separator)
            .append(
                when (info) {
                    MediaTyeInfo.VIDEO -> StringDecoder.decode("") + System.currentTimeMillis() + StringDecoder.decode("")
                    MediaTyeInfo.IMAGE -> StringDecoder.decode("") + System.currentTimeMillis() + StringDecoder.decode("")
                }
            )
            .toString()
    }

    /**
     * request returns at once; the result arrives later through PermissionCallback.
     */
    private fun requestPermissionThenSave(context: Context, url: String, info: MediaTyeInfo, listener: SaveListener) {
        PermissionUtils
            .permission(StringDecoder.decode(""))
            .callback(PermissionCallback(context, url, info, listener))
            .request()
    }

    fun saveVideo(context: Context, url: String, listener: SaveListener) {
        requestPermissionThenSave(context, url, MediaTyeInfo.VIDEO, listener)
    }

    fun saveImage(context: Context, url: String, listener: SaveListener) {
        requestPermissionThenSave(context, url, MediaTyeInfo.IMAGE, listener)
    }
}
