/*
 * Shows a two-column, paged grid of stickers for one category. The parent passes the category
 * through setCategory, initEventsOnce requests page 1, and the load-more listener requests the
 * current page. showStickers replaces or appends the results and moves to the next page only after
 * a full page arrives. If no category is set, nothing is requested. Tapping an item opens
 * ImgStickerDetailAct with that sticker.
 */
package com.dalritro.pipi.wallpaper.nature

import androidx.recyclerview.widget.GridLayoutManager
import com.brimelor.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.functions.img_sticker.ImgStickerDetailAct
import com.dalritro.pipi.wallpaper.functions.img_sticker.bean.ImgStickerBean
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import kotlinx.android.synthetic.main.nature_fragment_item_img_sticker.*
import unnamed.ImgStickerListView
import unnamed.ImgStickerPresenter

class NatureImgStickerItemFragment : BaseFragment(), ImgStickerListView {

    private val adapter = NatureImgStickerListAdapter()
    private val presenter by lazy {
        ImgStickerPresenter().apply {
            attachListView(this@NatureImgStickerItemFragment)
        }
    }
    /**
     * The next page to request, starting at 1.
     */
    private var page = 1
    /**
     * A response with fewer items than this is treated as the last page.
     */
    private val pageSize = 10
    private var category: CategoryBean? = null

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    fun setCategory(categoryBean: CategoryBean?) {
        category = categoryBean
    }

    fun getCategory(): CategoryBean? {
        return category
    }

    override fun initData() {
        super.initData()
        adapter.setOnItemClickListener { adapter, view, position ->
            (adapter.getItem(position) as? ImgStickerBean)?.let {
                ImgStickerDetailAct.start(requireContext(), it)
            }
        }
        // Uses page, which showStickers has already moved forward after the previous full page.
        adapter.loadMoreModule.setOnLoadMoreListener {
            category?.run {
                presenter.loadStickers(this, page, pageSize)
            }
        }
    }

    override fun showStickers(list: ArrayList<ImgStickerBean>) {
        // Drops results that arrive after the view is gone.
        view ?: return
        if (page == 1) {
            adapter.setNewInstance(list)
        } else {
            adapter.addData(list)
        }
        // With 10 items the load finishes and page goes from 1 to 2; with 7 items paging ends and
        // page stays 1.
        if (list.size >= pageSize) {
            adapter.loadMoreModule.loadMoreComplete()
            page++
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    override fun initCommonData() {
        super.initCommonData()
        rvList.layoutManager = GridLayoutManager(requireContext(), 2)
        rvList.adapter = adapter
    }

    override fun initEventsOnce() {
        super.initEventsOnce()
        // Reset so the next result replaces the list instead of being appended.
        page = 1
        category?.run {
            presenter.loadStickers(this, page, pageSize)
        }
    }

    override fun getLayoutId() = R.layout.nature_fragment_item_img_sticker

    override fun onLoadError(code: Int) {

    }
}
