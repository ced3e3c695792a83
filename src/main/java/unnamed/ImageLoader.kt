package unnamed

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * 图片加载 (Glide): with/get 交出 Glide 的 RequestManager; load/loadImage 直接把地址加载进 ImageView
 */
object ImageLoader {
    fun with(context: Context): RequestManager = Glide.with(context)

    fun get(activity: Activity): RequestManager = Glide.with(activity)

    fun load(view: ImageView, url: String, @DrawableRes defaultRes: Int, @DrawableRes errorRes: Int) {
        Glide.with(view).load(url).placeholder(defaultRes).error(errorRes).into(view)
    }

    fun loadImage(view: ImageView, url: String) {
        Glide.with(view).load(url).into(view)
    }
}
