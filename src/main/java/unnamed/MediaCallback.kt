package unnamed

import com.luck.picture.lib.entity.LocalMedia

/**
 * 选图结果回调. 选中的图片交给 onResult; 回调方可改写 onResult / onSelected / onMediaSelected / onPicked 任一个
 */
interface MediaCallback {
    fun onResult(media: LocalMedia) = onSelected(media)
    fun onSelected(media: LocalMedia) = onMediaSelected(media)
    fun onMediaSelected(localMedia: LocalMedia) = onPicked(localMedia)
    fun onPicked(media: LocalMedia) {}
    fun cancel()
}

typealias MediaPickCallback = MediaCallback
