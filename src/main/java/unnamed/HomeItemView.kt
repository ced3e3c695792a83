/*
 * A paged material list receives each loaded page, or an int error code.
 */
package unnamed

/**
 * 首页分类下的素材列表视图 (分页)
 */
interface HomeItemView {
    fun execHomeItemList(list: List<ExecutableItem>)

    fun onHomeItemListError(type: Int)
}
