/*
 * Receives loaded categories, or a code for the no-network state.
 */
package unnamed

import com.dalritro.pipi.wallpaper.home.bean.CategoryBean

/**
 * 照片驱动页的分类视图
 */
interface PortraitDriverView {
    fun onCategoriesLoaded(categories: ArrayList<CategoryBean>)

    fun showNoNet(code: Int)
}
