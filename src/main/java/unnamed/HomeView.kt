/*
 * Receives the loaded category list, or an int error code when loading fails.
 */
package unnamed

import com.dalritro.pipi.wallpaper.home.bean.CategoryBean

/**
 * 首页 (视频/图片换脸) 的分类视图
 */
interface HomeView {
    fun onCategoriesLoaded(result: ArrayList<CategoryBean>)

    fun onCategoryLoadFailed(errorCode: Int)
}
