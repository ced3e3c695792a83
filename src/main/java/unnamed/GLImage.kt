package unnamed

import android.app.Activity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** 图片加载入口 (Glide) */
object GLImage {
    fun loader(activity: Activity): RequestManager = Glide.with(activity)
}
