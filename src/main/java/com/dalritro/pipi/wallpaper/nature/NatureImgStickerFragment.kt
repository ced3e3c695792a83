/*
 * Shows sticker categories as a tab strip over a ViewPager. A presenter loads the categories, and
 * showCategories builds one NatureImgStickerItemFragment per category into the pager adapter. A
 * TabLayoutMediator links the tabs to the pages. Each load, first or by pull-to-refresh, detaches
 * the mediator, and showCategories attaches it again after the adapter changes, so the tabs are
 * rebuilt from the new list. The categories list is shared by showCategories and the tab setup
 * callback, and the mediator stays null until initCommonData runs.
 */
package com.dalritro.pipi.wallpaper.nature

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brimelor.wallpaper.base.BaseFragment
import com.brimelor.wallpaper.base.ViewPagerFragmentAdapter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.functions.art_filter.ArtFilterExecAct
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import kotlinx.android.synthetic.main.nature_fragment_img_sticker.*
import unnamed.ImgStickerPresenter
import unnamed.ImgStickerView
import unnamed.StringDecoder

class NatureImgStickerFragment : BaseFragment(), ImgStickerView {
    private val pagerAdapter by lazy { ViewPagerFragmentAdapter(this) }
    /**
     * Backing list that the mediator callback reads by position; showCategories replaces its whole
     * content on each load.
     */
    private val categories = ArrayList<CategoryBean>()
    private var mediator: TabLayoutMediator? = null

    /**
     * Built on first use and bound to this fragment at that moment, so the view is attached before
     * any load is requested.
     */
    private val presenter by lazy {
        ImgStickerPresenter().apply {
            attachView(this@NatureImgStickerFragment)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun initData() {
        super.initData()
        tbCategory.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab ?: return
                updateTabStyle(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab ?: return
                updateTabStyle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // Pull-to-refresh repeats the full category load; the spinner stops in showCategories on
        // success or in onLoadError on failure.
        srlImgSticker.setOnRefreshListener { initEventsOnce() }
        ivBanner1.setOnClickListener {
            ArtFilterExecAct.start(requireContext(), "", StringDecoder.decode(""))
        }
        ivBanner2.setOnClickListener {
            ArtFilterExecAct.start(requireContext(), "", StringDecoder.decode(""))
        }
    }

    private fun updateTabStyle(tab: TabLayout.Tab, checked: Boolean) {
        // Tabs the mediator callback skipped have no custom view and keep their default look.
        val customView = tab.customView ?: return
        customView.findViewById<TextView>(R.id.tvTabItem).apply {
            // A selected tab gets 18 text with viewSel shown, and an unselected one gets 16 with
            // viewSel gone.
            textSize = if (checked) 18f else 16f
            setTextColor(Color.parseColor(StringDecoder.decode(if (checked) "" else "")))
        }
        customView.findViewById<View>(R.id.viewSel).apply {
            visibility = if (checked) View.VISIBLE else View.GONE
        }
    }

    override fun showCategories(list: List<CategoryBean>) {
        srlImgSticker.finishRefresh()
        categories.clear()
        categories.addAll(list)
        // Every load creates fresh page fragments, so any state the old pages held is dropped.
        pagerAdapter
            .setFragments(categories.map {
                NatureImgStickerItemFragment().apply {
                    setCategory(it)
                }
            })
            .notifyDataSetChanged()
        // Attaching makes the mediator call the configure callback for each adapter position
        // against the updated categories.
        mediator?.attach()
        // Posted so the reset runs after the pager has handled the data change; it jumps straight
        // to page 0 without animation.
        vpCategory.post { vpCategory.setCurrentItem(0, false) }
    }

    /**
     * On failure only the spinner stops, and the adapter and categories keep their earlier
     * content.
     */
    override fun onLoadError(code: Int) {
        srlImgSticker.finishRefresh()
    }

    override fun initCommonData() {
        srlImgSticker.setRefreshHeader(ClassicsHeader(context))
        vpCategory.apply {
            adapter = pagerAdapter
            // Keeps up to two pages on each side of the current one alive, so nearby categories do
            // not reload when swiped back.
            offscreenPageLimit = 2
        }
        mediator = TabLayoutMediator(tbCategory, vpCategory) { tab: TabLayout.Tab, position: Int ->
            if (position >= categories.size || context == null) {
                return@TabLayoutMediator
            }
            val customView = LayoutInflater.from(context).inflate(R.layout.nature_tab_item_home_category, null)
            customView?.apply {
                val category = categories[position]
                findViewById<TextView>(R.id.tvTabItem)?.apply {
                    text = category.categoryName
                }
                // The tab view is tagged with its page index.
                tag = position
            }
            tab.customView = customView
            // Only the first tab starts out selected, which matches the jump to page 0 in
            // showCategories.
            updateTabStyle(tab, position == 0)
        }
    }

    override fun initEventsOnce() {
        super.initEventsOnce()
        // Detached before reloading so the tabs stop following the adapter while the category list
        // is about to change.
        mediator?.detach()
        presenter.loadCategories()
    }

    override fun getLayoutId() = R.layout.nature_fragment_img_sticker

    override fun initBeforeViews() {

    }

}
