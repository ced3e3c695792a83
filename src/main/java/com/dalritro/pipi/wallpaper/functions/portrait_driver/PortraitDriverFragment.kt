/*
 * Shows a tabbed pager of wallpaper categories for the portrait-driver scene, with one
 * HomeItemFragment per category. The presenter requests categories, then calls back either
 * onCategoriesLoaded or showNoNet. onCategoriesLoaded fills the shared categories and fragments
 * lists, refreshes the adapter and attaches the TabLayoutMediator that initCommonData built. Tab
 * selection, the category popup and the static selectedPosition stay in step, because every path
 * ends by selecting a tab and recording its index. The VIP badge follows UserManager.isVip() at
 * setup and again on each DevicesLoginMessage posted through EventBus.
 */
package com.dalritro.pipi.wallpaper.functions.portrait_driver

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ClickUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brimelor.base.message.DevicesLoginMessage
import com.brimelor.base.vip.VipViewCommon
import com.brimelor.wallpaper.base.BaseFragment
import com.brimelor.wallpaper.base.ViewPagerFragmentAdapter
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.elment.CategoryPopLayout
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout
import com.dalritro.pipi.wallpaper.home.fragment.HomeItemFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfig
import unnamed.HomePresenter
import com.bumptech.glide.Glide
import unnamed.LevelChangeListener
import unnamed.PortraitDriverView
import unnamed.Subscription
import unnamed.UserManager
import unnamed.VipHelper

class PortraitDriverFragment : BaseFragment(), PortraitDriverView {
    /**
     * Built in initCommonData but attached only after categories arrive; before that the safe call
     * skips attach.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    var selectedCategory: CategoryBean? = null
    /**
     * Passed to every child fragment so each one knows it runs in the portrait-driver scene.
     */
    private var scene: FunctionScene = FunctionScene.PORTRAIT_DRIVER
    /**
     * The fragment's own copy of the presenter's list; onConfigureTab and onTabSelected index into
     * it by tab position.
     */
    private var categories =ArrayList<CategoryBean>()

    /**
     * Lives in the companion, so every instance of this fragment shares one value and it outlives
     * a single fragment's views.
     */
    companion object {
        // 静态变量保存选中位置，跨Fragment实例有效
        private var selectedPosition: Int = 0

        /**
         * 设置选中的位置（标签选中时调用）
         */
        fun setSelectedPosition(position: Int) {
            selectedPosition = position
        }

        /**
         * 获取当前选中的位置
         */
        fun getSelectedPosition(): Int = selectedPosition
    }


    /**
     * Maps the selected tab index onto fragments; with no selected tab the index is -1, which
     * passes the bound check, makes the list access throw, and the catch turns that into null.
     */
    private fun getCurrentFragment(): com.brimelor.wallpaper.base.BaseFragment? {
        return try {
            val current = requireView().findViewById<MinAbleTabLayout>(R.id.tbHome).selectedTabPosition
            if (current >= fragments.size) {
                null
            } else (fragments[current] as? com.brimelor.wallpaper.base.BaseFragment)
        } catch (e: Exception) {
            null
        }
    }

    private fun loadCategories() {
        // The result comes back asynchronously through onCategoriesLoaded or showNoNet.
        homePresenter.requestCategories(AppConfig.Values.third)
    }

    override fun onCategoriesLoaded(categories: ArrayList<CategoryBean>) {
        view?.findViewById<ConstraintLayout>(R.id.clNoNetRoot)?.visibility = View.GONE
        this.categories.clear()
        this.categories.addAll(categories)
        val isEmpty = categories.isEmpty()
        if (!isEmpty) {
            // Defaults to the first category, matching the first tab that onConfigureTab styles as
            // selected.
            selectedCategory = categories[0]
        }
        // 设置CategoryPopLayout的标签数据
        view?.findViewById<CategoryPopLayout>(R.id.categoryPopLayout)?.apply {
            setTabs(categories)
        }
        // 遍历创建所有标签对应的Fragment
        for (i in categories.indices) {
            // New children are appended to whatever fragments already holds.
            fragments.add(HomeItemFragment().withCategory(categories[i]).withScene(scene))
        }
        // The adapter must know the pages before the mediator attaches, because attach creates one
        // tab per adapter item.
        adapter.setFragments(fragments).notifyDataSetChanged()
        // 绑定TabLayout和ViewPager2
        tabLayoutMediator?.attach()
    }



    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initBeforeViews so the bus stops delivering to this
        // instance.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId() = R.layout.fragment_portrait_driver
    private val adapter by lazy{ ViewPagerFragmentAdapter(this) }

    private val homePresenter by lazy { HomePresenter(this) }

    // 适配器数据源（关联各分类 Fragment）
    private val fragments = mutableListOf<Fragment>()


    private fun showVipGrant() {
        VipHelper.showVipDialog(
            requireActivity(),
            VipViewCommon.Params(VipViewCommon.GrantScene.PORTRAIT_DRIVER_ENTRY),
            subscription = object : Subscription {})
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipStateChange(loginMessage: DevicesLoginMessage) {
        // Runs on the main thread, so it can change the badge view directly.
        if (UserManager.isVip()) {
            requireView().findViewById<ImageView>(R.id.imgGrantVip).visibility = View.GONE
        } else {
            requireView().findViewById<ImageView>(R.id.imgGrantVip).visibility = View.VISIBLE
        }
    }

    override fun initData() {
        super.initData()
        // Opens the popup at the shared selectedPosition, so it highlights the tab picked last.
        requireView().findViewById<ImageView>(R.id.imgHomeMore).setOnClickListener {
            requireView().findViewById<CategoryPopLayout>(R.id.categoryPopLayout)
                .selectPosition(selectedPosition)
                .show()
        }
    }

    override fun initViewsOnce() {
        super.initViewsOnce()
        requireView().findViewById<ImageView>(R.id.imgBack).setOnClickListener { requireActivity().onBackPressed() }

        view?.findViewById<CategoryPopLayout>(R.id.categoryPopLayout)?.withOnSelectListener(
            object : LevelChangeListener {
                // Here level is a tab index; selecting the tab runs onTabSelected, which records
                // the position and, through the mediator, moves the pager.
                override fun onLevelChanged(level: Int) {
                    requireView().findViewById<MinAbleTabLayout>(R.id.tbHome)
                        .selectTab(requireView().findViewById<MinAbleTabLayout>(R.id.tbHome).getTabAt(level))
                }
            })
        requireView().findViewById<MinAbleTabLayout>(R.id.tbHome).addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Tabs without the inflated custom view carry no position tag, so they are
                    // ignored.
                    if (tab.customView == null) return
                    try {
                        // The tag is the index stored in onConfigureTab; if the cast fails, the
                        // exception is swallowed and the previous selectedCategory stays.
                        val position = tab.customView?.tag as Int
                        // For example, tag 5 with only 3 categories clears the selection to null.
                        selectedCategory = if (position < categories.size ) {
                            categories[position]
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                    }
                    // Re-runs observers and logging on the page that is now current.
                    initObservers()
                    updateTabStyle(tab, true)
                    setSelectedPosition(tab.position)  // ← 记录位置
                    onVisibilityChanged()
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    updateTabStyle(tab, false)
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })

        requireView().findViewById<ImageView>(R.id.imgGrantVip)
            .setOnClickListener {
                showVipGrant()
            }
        // Debounced so that rapid taps don't start parallel reloads; the mediator is detached
        // first because TabLayoutMediator refuses a second attach, and onCategoriesLoaded attaches
        // it again.
        ClickUtils.applySingleDebouncing(requireView().findViewById<ConstraintLayout>(R.id.clNoNetRoot), View.OnClickListener {
            tabLayoutMediator?.detach()
            initEventsOnce()
        })
    }

    override fun initObservers() {
       getCurrentFragment()?.initObservers()
    }

    override fun onVisibilityChanged() {
        getCurrentFragment()?.logClassName()
    }

    override fun showNoNet(code: Int) {
        view?.findViewById<ConstraintLayout>(R.id.clNoNetRoot)?.visibility = View.VISIBLE
    }

    override fun initBeforeViews() {
        super.initBeforeViews()
        EventBus.getDefault().register(this)
        adapter.setFragments(fragments)
    }

    /**
     * 更新 TabLayout 中标签的视觉样式
     * 根据选中状态切换标签背景样式
     * @param tab 目标操作的TabLayout.Tab对象
     * @param selected 当前标签是否处于选中状态
     */
    private fun updateTabStyle(tab: TabLayout.Tab,selected: Boolean) {
        // Tabs without a custom view have no background to switch.
        tab.customView ?: return

        // 更新背景（使用 customView 的 background）
        tab.customView?.setBackgroundResource(
            if (selected) R.drawable.bg_4768ff_fb53aa_c39
            else R.drawable.bg_transparent_c39_26ffffff_s2
        )
    }

    override fun initCommonData() {
        super.initCommonData()
        // 设置 ViewPager2 的适配器
        requireView().findViewById<ViewPager2>(R.id.vpHome).adapter = this.adapter
        // 预加载相邻2个页面
        requireView().findViewById<ViewPager2>(R.id.vpHome).offscreenPageLimit = 2
        tabLayoutMediator = TabLayoutMediator(
            requireView().findViewById<MinAbleTabLayout>(R.id.tbHome),
            requireView().findViewById<ViewPager2>(R.id.vpHome),
            object : TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    // Guards against the pager reporting more items than categories, which would
                    // make the indexing below throw.
                    if (position >= (categories.size)) return
                    // LayoutInflater needs a context, so a detached fragment leaves the tab
                    // unstyled.
                    if (context == null) return

                    val customView = LayoutInflater.from(context)
                        .inflate(R.layout.tab_item_home_category, null)

                    customView?.let {
                        val categoryInfo = categories[position]

                        // 设置标题
                        it.findViewById<TextView>(R.id.tvTabItem)?.text = categoryInfo.categoryName

                        // 保存当前位置
                        it.tag = position

                        // 第一个标签显示热门图标
                        if (position == 0) {
                            it.findViewById<ImageView>(R.id.ivPrefix)?.visibility = View.VISIBLE
                            it.findViewById<ImageView>(R.id.ivPrefix)?.setImageResource(R.mipmap.ic_home_tab_hot)
                        }
                    }

                    // Assigning the custom view makes the tag and background available to
                    // onTabSelected and updateTabStyle.
                    tab.customView = customView

                    // Only position 0 starts highlighted, matching the default selectedCategory.
                    updateTabStyle(tab,position == 0)
                }
            }
        )


        requireView().findViewById<ImageView>(R.id.imgGrantVip)
            .visibility = if (UserManager.isVip()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // Tying the request to this fragment lets Glide cancel it when the fragment's lifecycle
        // ends.
        Glide.with(this)
            .load(R.mipmap.img_home_tab_vip_tag)
            .into(requireView().findViewById<ImageView>(R.id.imgGrantVip))

    }



    override fun initEventsOnce() {
        super.initEventsOnce()
        // Also serves as the retry path when the no-network panel is tapped.
        loadCategories()
    }


}
