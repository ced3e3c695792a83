/*
 * Bundles a category, its mutable list of materials and an integer position into one data value.
 */
package unnamed

import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean

data class CategoryPage(
    val category: CategoryBean,
    val materials: ArrayList<MaterialBean>,
    val position: Int
)
