/*
 * The list view type is the resource type, and readiness depends only on whether a server result
 * has been stored on the item.
 */
package unnamed

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalritro.pipi.wallpaper.functions.art_filter.ArtFilterResultBean

/**
 * 艺术滤镜列表项: resourceType 0 是原图, 1..4 是四个分类里的滤镜 (也是列表的 itemType);
 * 服务端做好的滤镜图放在 result
 */
class FilterItem(
    val label: String,
    val imageRes: Int,
    val filterId: Int,
    val resourceType: Int = 0
) : MultiItemEntity {

    override val itemType: Int
        get() = resourceType

    /**
     * Stays null until a result is assigned, and while it is null isReady is false.
     */
    var result: ArtFilterResultBean? = null

    /** 已拿到这个滤镜的结果图 */
    val isReady: Boolean
        get() = result != null

    /** 图就在本机 (原图项), 不用请求 */
    val isDownloaded: Boolean
        get() = resourceType == 0
}
