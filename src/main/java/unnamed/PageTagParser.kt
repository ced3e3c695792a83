package unnamed

import android.content.Intent
import com.brimelor.wallpaper.base.bean.PageTag

/**
 * 读出页面启动时带来的来源标记 (PageTag)
 */
object PageTagParser {
    @JvmField
    val KEY = StringDecoder.decode("")

    fun parse(intent: Intent?): PageTag? = intent?.getSerializableExtra(KEY) as? PageTag
}
