/*
 * Thin wrappers over Glide that tie each request to the view. load adds a placeholder and an error
 * drawable, and loadImage adds neither.
 */
package unnamed

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/**
 * 图片加载 (Glide): load/loadImage 直接把地址加载进 ImageView
 */
object ImageLoader {
    fun load(view: ImageView, url: String, @DrawableRes defaultRes: Int, @DrawableRes errorRes: Int) {
        Glide.with(view).load(url).placeholder(defaultRes).error(errorRes).into(view)
    }

    fun loadImage(view: ImageView, url: String) {
        Glide.with(view).load(url).into(view)
    }
}
