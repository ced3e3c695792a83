/*
 * Writes a PageTag into an Intent extra and reads it back; parse yields null for a null intent or
 * a missing or mismatched extra.
 */
package unnamed

import android.content.Intent
import com.brimelor.wallpaper.base.bean.PageTag

/**
 * 页面启动时带来的来源标记 (PageTag): 放进 Intent, 再读出
 */
object PageTagParser {
    @JvmField
    val KEY = "page_tag"

    fun parse(intent: Intent?): PageTag? = intent?.getSerializableExtra(KEY) as? PageTag

    fun putPageTag(intent: Intent, tag: PageTag) {
        intent.putExtra(KEY, tag)
    }
}
