/*
 * Gives the view the six bundled sticker drawables, each wrapped as a ResId, in the listed order
 * on every loadStickers call.
 */
package unnamed

import com.dalritro.pipi.wallpaper.R

/** 景色模式贴纸: 贴纸图随应用自带, 按顺序交给页面 */
class NatureImgStickerPresenter(private val view: StickerDetailView) {

    private val stickers = listOf(
        R.drawable.nature_sticker_1,
        R.drawable.nature_sticker_2,
        R.drawable.nature_sticker_3,
        R.drawable.nature_sticker_4,
        R.drawable.nature_sticker_5,
        R.drawable.nature_sticker_6
    )

    fun loadStickers() {
        view.showStickers(stickers.map { ResId(it) })
    }
}
