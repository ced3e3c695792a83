/*
 * showError has an empty default, so implementers need only the other three methods;
 * composeSticker gets both the category and the chosen template.
 */
package unnamed

import com.dalritro.pipi.wallpaper.functions.img_sticker.bean.ImgStickerBean
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean

/** 表情包详情页: 分类到了, 选中了模板 */
interface ImgStickerDetailView {
    fun onCategoriesLoaded(categories: List<CategoryBean>)
    fun composeSticker(category: CategoryBean, sticker: ImgStickerBean)
    fun onPositionChanged(position: Int)
    fun showError() {}
}
