/*
 * Handles the permission result. On grant it starts MediaSaver.downloadAndSave with the values it
 * was built with. On denial it shows a short toast and reports PERMISSION_DETAIN, so nothing is
 * downloaded.
 */
package unnamed

import android.content.Context

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.brimelor.wallpaper.utils.MediaSaveError
import com.brimelor.wallpaper.utils.MediaTyeInfo

class PermissionCallback(
    private val context: Context,
    private val url: String,
    private val info: MediaTyeInfo,
    private val listener: SaveListener
) : PermissionUtils.SimpleCallback {

    override fun onGranted() {
        MediaSaver.downloadAndSave(context, url, info, listener)
    }

    override fun onDenied() {
        ToastUtils.showShort(StringDecoder.decode(""))
        listener.onError(MediaSaveError.PERMISSION_DETAIN)
    }
}
