package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** 图片加载入口 (Glide): 交出 Glide 的 RequestManager */
object ImageLoader3 {
    fun with(context: Context): RequestManager = Glide.with(context)

    fun from(fragment: Fragment): RequestManager = Glide.with(fragment)
}
