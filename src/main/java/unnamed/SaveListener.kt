package unnamed

import com.brimelor.wallpaper.utils.MediaSaveError

/** 保存到相册的结果 */
interface SaveListener {
    fun onSuccess()
    fun onError(error: MediaSaveError)
}

typealias SaveCallback = SaveListener
typealias MediaSaveCallback = SaveListener
