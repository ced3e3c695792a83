/*
 * Receives three results from art filter loading: a FilterSelection when the presenter is ready,
 * then two lists, one of NamedCategory and one of FilterItem values.
 */
package unnamed

import com.dalritro.pipi.wallpaper.functions.art_filter.ArtFilterPresenter

interface ArtFilterListener {
    fun onPresenterReady(data: ArtFilterPresenter.FilterSelection)
    fun onFilterItemsLoaded(data: List<NamedCategory>)
    fun onCategoriesLoaded(data: List<FilterItem>)
}
