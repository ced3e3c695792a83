package unnamed

import android.content.Context

/**
 * 带编辑框的贴纸元素: 选中时四角有操作图标 (复制、删除、旋转缩放、镜像), 触摸范围含图标的一半
 */
abstract class BorderElement(context: Context, stickerType: String) : StickerElement(context, stickerType) {

    companion object {
        /** 角上操作图标的边长 (px), 由 DecorationView.loadIcons 给出 */
        var iconSize = 0
        var maxWidth = 0
        var maxHeight = 0
    }

    init {
        paddingLeft = iconSize / 2
        paddingRight = iconSize / 2
    }

    /** 左右翻转 */
    abstract fun mirror()

    /** 同样内容的新元素 */
    abstract fun copy(): BorderElement
}
