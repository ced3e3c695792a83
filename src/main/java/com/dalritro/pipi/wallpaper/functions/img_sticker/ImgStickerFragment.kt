/*
 * Shows sticker categories as tabs over a ViewPager2, with one ImgStickerItemFragment page per
 * category, pull-to-refresh, and a banner that opens ImgStickerDetailAct. initCommonData wires the
 * adapter and builds the TabLayoutMediator. initEventsOnce detaches that mediator and asks the
 * presenter for categories. showCategories refills the shared categories list, rebuilds the pages,
 * reattaches the mediator and returns to the first page. bindTabView reads that list by tab index,
 * so the list is filled before the mediator is attached.
 */
package com.dalritro.pipi.wallpaper.functions.img_sticker

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brimelor.wallpaper.base.BaseFragment
import com.brimelor.wallpaper.base.ViewPagerFragmentAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import kotlinx.android.synthetic.main.fragment_img_sticker.*
import unnamed.ImgStickerPresenter
import unnamed.ImgStickerView
import unnamed.StringDecoder

class ImgStickerFragment : BaseFragment() , ImgStickerView {

    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Read by bindTabView by tab index and replaced as a whole on each successful load.
     */
    private val categories = mutableListOf<CategoryBean>()
    private val pagerAdapter by lazy { ViewPagerFragmentAdapter(this) }
    /**
     * Created on first use and bound to this fragment as its view, then detached in onDestroy.
     */
    private val presenter by lazy { ImgStickerPresenter().apply { attachView(this@ImgStickerFragment) } }

    override fun getLayoutId(): Int {
        return R.layout.fragment_img_sticker
    }

    override fun initBeforeViews() {
        // do nothing
    }

    override fun initData() {
        super.initData()
        tbCategory.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // do nothing
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab ?: return
                updateTabStyle(tab, false)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab ?: return
                updateTabStyle(tab, true)
            }

        })
        srlImgSticker.setOnRefreshListener(::handleRefresh)
        ivBanner.setOnClickListener(::openBanner)
    }

    private fun updateTabStyle(tab: TabLayout.Tab, isSelect: Boolean) {
        val customView = tab.customView ?: return
        val tvTabItem = customView.findViewById<TextView>(R.id.tvTabItem)
        val vTabItem = customView.findViewById<View>(R.id.vTabItem)
        tvTabItem.setTextColor(
            if (isSelect) Color.parseColor(StringDecoder.decode(""))
            else Color.parseColor(StringDecoder.decode(""))
        )
        vTabItem.visibility = if (isSelect) View.VISIBLE else View.INVISIBLE
    }

    override fun initCommonData() {
        srlImgSticker.setRefreshHeader(ClassicsHeader(context))
        vpCategory.adapter = pagerAdapter
        // Keeps pages within two positions of the current one alive, so nearby category fragments
        // are not recreated on every swipe.
        vpCategory.offscreenPageLimit = 2
        // Only built here; it stays inactive until showCategories attaches it.
        tabLayoutMediator = TabLayoutMediator(tbCategory, vpCategory, ::bindTabView)
    }

    override fun initEventsOnce() {
        super.initEventsOnce()
        // A TabLayoutMediator throws if it is attached while already attached, so it is detached
        // before each load, refreshes included, letting showCategories attach it again.
        tabLayoutMediator?.detach()
        // loading data
        presenter.loadCategories()
    }

    private fun bindTabView(tab: TabLayout.Tab, index: Int) {
        // Skips tabs whose index is beyond the loaded list.
        if (index >= categories.size) return
        context ?: return
        val categoryView = LayoutInflater.from(context).inflate(R.layout.layout_img_sticker_category_tab, null)
        categoryView?.let {
            val category = categories[index]
            it.findViewById<TextView?>(R.id.tvTabItem)?.text = category.categoryName
            it.tag = index
        }
        tab.customView = categoryView
        // Only the first tab is drawn as selected, which matches the jump to page 0 after each
        // load.
        updateTabStyle(tab, index == 0)
    }

    private fun handleRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh reruns the load path; the spinner is stopped in showCategories or
        // onLoadError.
        initEventsOnce()
    }

    private fun openBanner(view: View) {
        ImgStickerDetailAct.start(requireContext())
    }

    override fun showCategories(data: List<CategoryBean>) {
        srlImgSticker.finishRefresh()
        categories.clear()
        categories.addAll(data)
        val fragments = categories.map {
            ImgStickerItemFragment().apply { setCategory(it) }
        }
        // Fresh fragments are built on every load, one per category, in the same order as the
        // tabs.
        pagerAdapter.setFragments(fragments).notifyDataSetChanged()
        tabLayoutMediator?.attach()
        // Posted so the jump runs after the pager has taken in the new adapter data; false skips
        // the scroll animation.
        vpCategory.post { vpCategory.resetPage() }
    }

    override fun onLoadError(code: Int) {
        srlImgSticker.finishRefresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    private fun ViewPager2.resetPage() {
        this.setCurrentItem(0, false)
    }
}
