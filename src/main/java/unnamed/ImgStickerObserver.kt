/*
 * Listener told when a category's template list arrives, with that category passed alongside the
 * list.
 */
package unnamed

import com.dalritro.pipi.wallpaper.functions.img_sticker.bean.ImgStickerBean
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean

/** 某分类的模板列表到了 */
interface ImgStickerObserver {
    fun onStickersLoaded(category: CategoryBean, list: ArrayList<ImgStickerBean>)
}
