/*
 * The sticker home view receives its categories, or an int error code.
 */
package unnamed

import com.dalritro.pipi.wallpaper.home.bean.CategoryBean

/** 表情包首页: 分类 */
interface ImgStickerView {
    fun showCategories(list: List<CategoryBean>)
    fun onLoadError(code: Int)
}
