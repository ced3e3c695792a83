/*
 * Keeps a TabLayout and a RecyclerView in step. attach builds itemCount tabs, stores the item view
 * types each tab claims, then listens to both sides: selecting a tab scrolls to the first item of
 * a claimed type, and scrolling selects the tab that claims the first visible item's type.
 * selectingFromScroll marks selections made in code so they do not scroll the list back.
 */
package com.pphappy.show.shelf.widget.tablayoutmediator2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout

/**
 * 把 TabLayout 和一个 (多类型) RecyclerView 连起来: 每个 Tab 管若干 itemType;
 * 点 Tab 滚到第一个属于它的条目, 列表滚动时选中第一个可见条目所属的 Tab
 */
class TabLayoutMediator2(
    private val tabLayout: TabLayout,
    private val viewPager: RecyclerView,
    private val itemCount: Int,
    private val startPosition: Int = 0,
    private val smoothScroll: Boolean = false,
    private val configureTabListener: OnConfigureTabListener
) {

    interface OnConfigureTabListener {
        /** 配置第 position 个 Tab, 返回它管的 itemType */
        fun onConfigureTab(tab: TabLayout.Tab, position: Int): IntArray
    }

    /**
     * Index i holds the view types claimed by tab i.
     */
    private val tabTypes = ArrayList<IntArray>()
    private var attached = false
    private var selectingFromScroll = false

    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // Selections made by the scroll listener are skipped; otherwise the list would jump
            // back to the tab's first item.
            if (!selectingFromScroll) scrollToTab(tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {}

        override fun onTabReselected(tab: TabLayout.Tab) {
            // Tapping the current tab again returns to its first item.
            scrollToTab(tab.position)
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Only a LinearLayoutManager can report the first visible item; with any other manager
            // the tabs stay as they are.
            val first = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
            val tabIndex = tabOfPosition(first)
            if (tabIndex < 0 || tabIndex == tabLayout.selectedTabPosition) return
            selectingFromScroll = true
            tabLayout.getTabAt(tabIndex)?.select()
            selectingFromScroll = false
        }
    }

    fun attach() {
        // Re-attaching removes the old listeners first so they are not added twice.
        if (attached) detach()
        attached = true
        tabLayout.removeAllTabs()
        tabTypes.clear()
        for (i in 0 until itemCount) {
            val tab = tabLayout.newTab()
            tabTypes.add(configureTabListener.onConfigureTab(tab, i))
            // Added unselected so building the tabs causes no scrolling.
            tabLayout.addTab(tab, false)
        }
        // The listeners are not added yet at this point, so this selection never scrolls the list.
        if (startPosition in 0 until itemCount) {
            selectingFromScroll = true
            tabLayout.getTabAt(startPosition)?.select()
            selectingFromScroll = false
        }
        tabLayout.addOnTabSelectedListener(tabListener)
        viewPager.addOnScrollListener(scrollListener)
    }

    fun detach() {
        tabLayout.removeOnTabSelectedListener(tabListener)
        viewPager.removeOnScrollListener(scrollListener)
        attached = false
    }

    /** 第一个属于该 Tab 的条目位置, 没有时 -1 */
    fun firstPositionOfTab(tabIndex: Int): Int {
        val types = tabTypes.getOrNull(tabIndex) ?: return -1
        val adapter = viewPager.adapter ?: return -1
        for (position in 0 until adapter.itemCount) {
            // Linear scan, so the cost grows with the adapter's item count.
            if (adapter.getItemViewType(position) in types) return position
        }
        return -1
    }

    /** 条目所属的 Tab, 不属于任何 Tab 时 -1 */
    fun tabOfPosition(position: Int): Int {
        val adapter = viewPager.adapter ?: return -1
        if (position !in 0 until adapter.itemCount) return -1
        val type = adapter.getItemViewType(position)
        // A type claimed by several tabs belongs to the lowest-indexed one. Example: with tabs
        // claiming [1, 2] and [3] and types 1, 1, 3 at positions 0 to 2, position 2 maps to tab 1
        // and firstPositionOfTab(1) is 2.
        return tabTypes.indexOfFirst { type in it }
    }

    private fun scrollToTab(tabIndex: Int) {
        val position = firstPositionOfTab(tabIndex)
        // A tab with no matching item leaves the list where it is.
        if (position < 0) return
        val manager = viewPager.layoutManager as? LinearLayoutManager
        if (smoothScroll) {
            viewPager.smoothScrollToPosition(position)
        } else if (manager != null) {
            // Offset 0 puts the item at the top of the list instead of just bringing it into view.
            manager.scrollToPositionWithOffset(position, 0)
        } else {
            viewPager.scrollToPosition(position)
        }
    }
}
