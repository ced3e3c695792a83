/*
 * Hosts a tabbed pager of category pages. It asks HomePresenter for a category list chosen by the
 * scene, and on success builds one HomeItemFragment per category, gives them to the ViewPager2
 * adapter and attaches a TabLayoutMediator that inflates a custom view for each tab. Tab
 * selection, the category pop-up and sticky SelectHomeListCategoryMessage events all move the
 * pager, and the selected index is kept in a companion field shared by every instance. Page
 * changes and un-hiding call initObservers on the shown page, gated by fragmentVisible. The scene
 * is read when categories are requested and is passed to every page, so it only takes effect if it
 * is set before that request.
 */
package com.dalritro.pipi.wallpaper.home.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ClickUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brimelor.base.message.SelectHomeListCategoryMessage
import com.brimelor.wallpaper.base.BaseFragment
import com.brimelor.wallpaper.base.ViewPagerFragmentAdapter
import com.brimelor.wallpaper.base.constants.Tag
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import kotlinx.android.synthetic.main.layout_fragment_home.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdStateEvent
import unnamed.AppConfig
import unnamed.HomePresenter
import unnamed.HomeView
import unnamed.LevelChangeListener
import unnamed.StringDecoder

class HomeFragment : BaseFragment(), HomeView {
    companion object {
        /**
         * Held in the companion, so it is one value for every HomeFragment instance; it is written
         * on each tab selection.
         */
        private var selectedTabIndex = 0

        fun isFirstTabSelected() = getSelectedTabIndex() == 0

        fun setSelectedTabIndex(index: Int) {
            selectedTabIndex = index
        }

        fun getSelectedTabIndex() = selectedTabIndex
    }
    /**
     * Lazy so one adapter is built for this fragment; initBeforeViews hands it the fragments list.
     */
    private val adapter by lazy { ViewPagerFragmentAdapter(this) }
    private val homePresenter by lazy { HomePresenter(this) }
    /**
     * Follows the tab selection; it is null when the tab's tag index is outside categories.
     */
    var selectedCategory: CategoryBean? = null

    override fun initData() {
        super.initData()
        // Opens the category pop-up with the shared index highlighted; a choice made in it comes
        // back through the listener set in initViewsOnce.
        imgHomeMore.setOnClickListener {
            categoryPopLayout.selectPosition(selectedTabIndex).show()
        }
    }

    override fun initViewsOnce() {
        super.initViewsOnce()

        // The pop-up and the tabs are filled from the same result list, so a pop-up key is also a
        // tab position; selecting that tab moves the pager through the mediator.
        categoryPopLayout?.withOnSelectListener(
            object : LevelChangeListener {
                override fun onLevelChanged(key: Int) {
                    tbHome.selectTab(tbHome.getTabAt(key))
                }
            }
        )

        tbHome.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs that bindTabView has not given a custom view are ignored.
                if (tab.customView == null) return
                try {
                    // the tab's custom view carries its category index as tag
                    val index = tab.customView?.tag as Int
                    // The cast throws if the tag is missing or not an Int, and the empty catch
                    // then keeps the previous selectedCategory.
                    selectedCategory = if (index < categories.size) categories[index] else null
                } catch (e: Exception) {
                }
                initObservers()
                updateTabBackground(tab, selected = true)
                setSelectedTabIndex(tab.position)
                onVisibilityChanged()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabBackground(tab, selected = false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        vpHome.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Acts only when the settled page differs from the last known one. For example,
                // swiping from 0 to 1 refreshes once and stores 1, so later scroll-state changes
                // on page 1 do nothing.
                if (vpHome.currentItem != currentTabPosition) {
                    if (fragmentVisible) {
                        refreshCurrentPage()
                    }
                    currentTabPosition = vpHome.currentItem
                }
            }
        })

        // Debounced so rapid taps on the no-network panel start only one retry.
        ClickUtils.applySingleDebouncing(clNoNetRoot) {
            onNoNetRetryClick()
        }
    }
    override fun initObservers() {
        // Forwards only when this fragment's page index matches MainFragment's tab index.
        if (MainFragment.getTabIndex() == pageIndex) {
            val fragment =getCurrentFragment()
            fragment?.initObservers()
        }
    }

    override  fun getLayoutId() = R.layout.layout_fragment_home
    private var tabMediator: TabLayoutMediator? = null
    var functionScene: FunctionScene = FunctionScene.UNKNOWN
        private set

    /**
     * Returns this so it can be chained with setPageIndex.
     */
    fun setScene(scene: FunctionScene): HomeFragment {
        functionScene = scene
        return this
    }
    /**
     * Stays -1 until setPageIndex is called; initObservers compares it with MainFragment's tab
     * index.
     */
    var pageIndex: Int = -1
        private set
    fun setPageIndex(index: Int): HomeFragment {
        pageIndex = index
        return this
    }
    private var categories = arrayListOf<CategoryBean>()
    private var fragments: MutableList<Fragment> = ArrayList()

    override fun initBeforeViews() {
        super.initBeforeViews()
        // Unregistered in onDestroy. Because the subscription is sticky, a message posted before
        // registration is delivered here at once.
        EventBus.getDefault().register(this)
        adapter.setFragments(fragments)
    }

    override fun initCommonData() {
        super.initCommonData()
        vpHome.apply {
            this.adapter = this@HomeFragment.adapter
            // Keeps two pages on each side of the current one alive.
            this.offscreenPageLimit = 2
        }
        // Created but not attached, so tabs are only built once categories exist for bindTabView.
        tabMediator = TabLayoutMediator(tbHome, vpHome) { tab, position ->
            bindTabView(tab, position)
        }
    }

    override fun initEventsOnce() {
        super.initEventsOnce()
        loadData()
    }

    fun loadData() {
        requestCategories()
    }

    /**
     * Replaces categories, selects the first one by default, builds the pages and then attaches
     * the mediator.
     */
    override fun onCategoriesLoaded(result: ArrayList<CategoryBean>) {
        clNoNetRoot?.visibility = View.GONE

        categories.clear()
        categories.addAll(result)
        if (result.isNotEmpty()) selectedCategory = result[0]
        categoryPopLayout?.setTabs(result)

        // Only the first page gets a header; every page gets the same scene.
        result.forEachIndexed { index, categoryBean ->
            fragments.add(HomeItemFragment().withCategory(categoryBean).withScene(functionScene).withNeedHeader(index == 0))
        }
        adapter.setFragments(fragments).notifyDataSetChanged()

        tabMediator?.attach()
        // Posted so the adapter's new items are in place before setCurrentItem runs.
        vpHome.post { restoreTabSelection(result) }
    }

    private fun restoreTabSelection(list: ArrayList<CategoryBean>) {
        // Applies a message that arrived before categories loaded. If its code is not in the list,
        // the pager stays where it is and pendingMessage is kept.
        pendingMessage?.let { message ->
            val index = list.indexOfFirst { it.categoryCode == message.categoryCode }
            if (index != -1) {
                vpHome.setCurrentItem(index, false)
                currentTabPosition = index
            }
        } ?: run {
            // With no pending message, the first page is shown without animation.
            vpHome.setCurrentItem(0, false)
            currentTabPosition = 0
        }
        if (fragmentVisible) {
            refreshCurrentPage()
        }
    }

    private fun onNoNetRetryClick() {
        // TabLayoutMediator throws if attach is called while it is already attached, so it is
        // detached before the reload attaches it again.
        tabMediator?.detach()
        loadData()
    }

    override fun onCategoryLoadFailed(errorCode: Int) {
        clNoNetRoot?.visibility = View.VISIBLE
    }

    private fun bindTabView(tab: TabLayout.Tab, position: Int) {
        // Skips positions past the loaded list and calls made after the fragment has lost its
        // context.
        if (position >= categories.size || context == null) return
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.tab_item_home_category, null)
        view?.apply {
            val item = categories[position]
            findViewById<TextView>(R.id.tvTabItem)?.text = item.categoryName
            // onTabSelected reads this tag back to pick the category.
            tag = position
            if (position == 0) {
                findViewById<ImageView>(R.id.ivPrefix)?.visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivPrefix)?.setImageResource(R.mipmap.ic_home_tab_hot)
            }
        }
        tab.customView = view
        // Only position 0 starts with the selected background, matching the default first page.
        updateTabBackground(tab, selected = position == 0)
    }

    private fun updateTabBackground(tab: TabLayout.Tab, selected: Boolean) {
        val view = tab.customView ?: return
        view.setBackgroundResource(
            if (selected) R.drawable.bg_4768ff_fb53aa_c39 else R.drawable.bg_transparent_c39_26ffffff_s2
        )
    }

    private fun getCurrentFragment(): BaseFragment? {
        return try {
            val index = tbHome.selectedTabPosition
            // selectedTabPosition is -1 when no tab is selected. -1 passes this check,
            // fragments[-1] throws, and the catch returns null.
            if (index < fragments.size) {
                fragments[index] as? BaseFragment
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun refreshCurrentPage() {
        try {
            if (vpHome == null) return
            if (vpHome.currentItem >= adapter.itemCount) return
            // Takes the fragment the adapter returns for the current item and calls initObservers
            // on it if it is a HomeItemFragment; exceptions are printed and ignored.
            val fragment = adapter.createFragment(vpHome.currentItem)
            (fragment as? HomeItemFragment)?.initObservers()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hiding only clears the flag that gates refreshes; showing sets it and refreshes the current
     * page.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            fragmentVisible = false
        } else {
            fragmentVisible = true
            refreshCurrentPage()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: SelectHomeListCategoryMessage) {
        // Removed so the sticky message is consumed once and is not delivered again on a later
        // registration.
        EventBus.getDefault().removeStickyEvent(message)
        Tag.log(StringDecoder.decode(""))
        // Kept for restoreTabSelection in case categories are still empty. When the code is found,
        // the posted switch clears it; when it is not found, it stays pending.
        pendingMessage = message
        val index = categories.indexOfFirst { it.categoryCode == message.categoryCode }
        if (index != -1) {
            vpHome?.post {
                vpHome.setCurrentItem(index, false)
                pendingMessage = null
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AdStateEvent) {
    }

    private fun requestCategories() {
        // the video face-change scene shares the default category list
        val type = when (functionScene) {
            FunctionScene.VIDEO_FACE_CHANGE -> AppConfig.instance.getDefaultCategoryType()
            FunctionScene.IMG_FACE_CHANGE -> AppConfig.instance.getImgFaceCategoryType()
            else -> AppConfig.instance.getDefaultCategoryType()
        }
        // The presenter answers through onCategoriesLoaded or onCategoryLoadFailed.
        homePresenter.loadCategories(type)
    }

    override fun onVisibilityChanged() {
        // Forwards to the page of the selected tab; nothing happens when getCurrentFragment finds
        // none.
        val fragment = getCurrentFragment()
        fragment?.onVisibilityChanged()
    }

    @Suppress("unused")
    fun reserved() {}

    private var pendingMessage: SelectHomeListCategoryMessage? = null
    /**
     * Starts false, so page changes do not refresh observers until onHiddenChanged reports the
     * fragment shown.
     */
    private var fragmentVisible = false

    /**
     * -1 means no page yet, so the first page change differs from it and refreshes when visible.
     */
    private var currentTabPosition = -1
}
