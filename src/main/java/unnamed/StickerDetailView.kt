package unnamed

/** 贴纸编辑页: 展示可选的贴纸 */
interface StickerDetailView {
    fun showStickers(list: List<ResId>)
}
