/*
 * Shows one category's sticker templates in a four-column grid, loaded page by page through an
 * ImgStickerDetailPresenter that calls back every registered observer. The fragment registers
 * itself in bindPresenter and unregisters in onDestroy. setCategory and bindPresenter must come
 * before the first load, or loadPage does nothing. A tap marks the template selected and reports
 * it to the presenter together with the category.
 */
package com.dalritro.pipi.wallpaper.functions.img_sticker

import androidx.recyclerview.widget.GridLayoutManager
import com.brimelor.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.functions.img_sticker.bean.ImgStickerBean
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import kotlinx.android.synthetic.main.fragment_img_sticker_image.*
import unnamed.ImgStickerObserver

/**
 * 表情包详情页里一个分类的模板格子: 分页加载 (第一个分类的第一页会默认选中首个模板), 点选即换模板
 */
class ImgStickerImageFragment : BaseFragment(), ImgStickerObserver {

    private val adapter = ImgStickerImageAdapter()
    private var category: CategoryBean? = null
    private var presenter: ImgStickerDetailPresenter? = null
    /**
     * Zero-based number of the next page to request; it advances only after a full page.
     */
    private var page = 0
    private val pageSize = 10

    /** 在分类里的位置 */
    var index = 0

    fun setCategory(bean: CategoryBean) {
        category = bean
    }

    fun bindPresenter(presenter: ImgStickerDetailPresenter) {
        this.presenter = presenter
        presenter.addObserver(this)
    }

    override fun getLayoutId() = R.layout.fragment_img_sticker_image

    override fun initCommonData() {
        rvImage.layoutManager = GridLayoutManager(requireContext(), 4)
        rvImage.adapter = adapter
    }

    override fun initData() {
        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.getItem(position)
            adapter.updateSelectedPosition(position)
            category?.let { presenter?.notifyStickerSelected(it, bean) }
        }
        adapter.loadMoreModule.setOnLoadMoreListener { loadPage() }
    }

    override fun initEventsOnce() {
        page = 0
        loadPage()
    }

    private fun loadPage() {
        val category = category ?: return
        // The second argument is 1 only for the fragment at index 0.
        presenter?.loadStickers(category, if (index == 0) 1 else 0, pageSize, page)
    }

    override fun onStickersLoaded(category: CategoryBean, list: ArrayList<ImgStickerBean>) {
        // Every observer gets every result, so results for other categories, or results that
        // arrive after the view is gone, are dropped.
        if (category !== this.category || view == null) return
        if (page == 0) adapter.setList(list) else adapter.addData(list)
        // A full page may have more after it; a short one, such as 7 of 10, ends loading. A last
        // page of exactly 10 costs one more request, which comes back short.
        if (list.size >= pageSize) {
            adapter.loadMoreModule.loadMoreComplete()
            page++
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.removeObserver(this)
    }
}
