/*
 * A template list view receives each loaded list, or an int error code.
 */
package unnamed

import com.dalritro.pipi.wallpaper.functions.img_sticker.bean.ImgStickerBean

/** 表情包分类页: 模板列表 */
interface ImgStickerListView {
    fun showStickers(list: ArrayList<ImgStickerBean>)
    fun onLoadError(code: Int)
}
