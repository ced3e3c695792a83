/*
 * Downloads each layer of a sticker template as a bitmap with Glide and reports them once, in
 * template order. Layers without a URL are dropped first. Each load writes into its own slot of an
 * array and counts down a shared counter, and the callback fires when the counter reaches zero,
 * with failed slots left out.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dalritro.pipi.wallpaper.functions.img_sticker.bean.ImgStickerBean
import com.dalritro.pipi.wallpaper.functions.img_sticker.bean.ImgStickerLayout

/**
 * 合成表情包: 下载模板的各图层, 按模板里的顺序交出 (下载失败的图层不在其中); requestId 原样带回,
 * 调用方据此丢掉过时的结果
 */
class StickerComposer(
    private val context: Context,
    private val sticker: ImgStickerBean,
    private val requestId: String
) {

    interface ComposeCallback {
        fun onComposed(layers: List<ImgStickerLayout>, requestId: String)
    }

    fun compose(callback: ComposeCallback) {
        val layers = sticker.layers.orEmpty().filter { !it.url.isNullOrEmpty() }
        // With no loads started the counter could never reach zero, so the empty answer is sent at
        // once.
        if (layers.isEmpty()) {
            callback.onComposed(emptyList(), requestId)
            return
        }
        val results = arrayOfNulls<ImgStickerLayout>(layers.size)
        var pending = layers.size
        // Example: three layers where the second fails, so pending goes 3, 2, 1, 0 and the
        // callback gets layers one and three in that order.
        fun done() {
            pending--
            if (pending == 0) callback.onComposed(results.filterNotNull(), requestId)
        }
        layers.forEachIndexed { index, layer ->
            Glide.with(context).asBitmap().load(layer.url).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    results[index] = ImgStickerLayout(layer.type, resource)
                    done()
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    done()
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        }
    }
}
