/*
 * Runs the app's main screen: a TabLayout bound to a ViewPager2 that cannot be swiped, whose pages
 * are the fragments from the FragmentState list built by TabProvider. initViews copies those
 * fragments into fragmentList and registers for EventBus. initToolbar gives that list to the pager
 * adapter, so it relies on the list being filled first. Tab selection restyles the custom tab
 * views, reruns fragment observers and sends show or hide calls to some fragments. EventBus
 * messages let other screens return here and switch tabs by fragment class name, while companion
 * fields share lifecycle flags and the selected tab index.
 */
package com.dalritro.pipi.wallpaper.main

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brimelor.base.message.SelectHomeListCategory4MainMessage
import com.brimelor.base.message.SelectHomeListCategoryMessage
import com.brimelor.base.vip.PayManager
import com.brimelor.wallpaper.base.BaseActivity
import com.brimelor.wallpaper.base.BaseFragment
import com.brimelor.wallpaper.base.ViewPagerFragmentAdapter
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.MainPopHelper
import com.dalritro.pipi.wallpaper.functions.art_filter.ArtFilterExecAct
import com.dalritro.pipi.wallpaper.functions.hair_change.HairChangeDetailAct
import com.dalritro.pipi.wallpaper.home.fragment.HomeFragment
import com.dalritro.pipi.wallpaper.home.fragment.MainFragment
import com.dalritro.pipi.wallpaper.mine.MineFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfig2
import unnamed.EventTracker
import unnamed.FragmentState
import unnamed.StringDecoder
import unnamed.SwitchFragmentEvent
import unnamed.TabProvider
import unnamed.UserManager

class MainActivity : BaseActivity() {
    /**
     * Written with the selected tab's label text each time a tab is selected.
     */
    private var currentTabTitle: String? = null

    private val popHelper: MainPopHelper = MainPopHelper(this)
    private val fragmentList: MutableList<Fragment> = ArrayList()
    /**
     * Built once, on first access; list order fixes tab positions, so tabBeanList[position] is the
     * entry for pager page and tab at that position.
     */
    private val tabBeanList: ArrayList<FragmentState> by lazy { TabProvider.buildTabs() }

    /**
     * Reruns initObservers on the fragment at the shared currentTabIndex; a stale or out-of-range
     * index throws, and the exception is caught and only printed.
     */
    private fun notifyCurrentFragment() {
        try {
            val fragment = tabBeanList[currentTabIndex].fragment
            fragment?.let { notifyFragment(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends one tracking event whose last field is one of two decoded values, chosen by whether
     * the payment app is installed.
     */
    private fun reportVipStatus() {
        val payAppInstalled = PayManager.isPayAppInstalled()
        EventTracker.trackEvent(
            StringDecoder.decode(""),
            EventTracker.copy(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(if (payAppInstalled) "" else "")
            )
        )
    }

    /**
     * super is not called, so back shows the popup from popHelper instead of finishing the
     * activity directly.
     */
    public override fun onBackPressed() {
        popHelper.showPopup(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Tag.log(StringDecoder.decode(""))
        super.onCreate(savedInstanceState)
    }

    public override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Finishes every activity above this one while keeping this one, then posts the category as
     * sticky so a subscriber that registers later still receives it, and finally switches to the
     * MainFragment tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SelectHomeListCategory4MainMessage) {
        ActivityUtils.finishToActivity(MainActivity::class.java, false)
        EventBus.getDefault().postSticky(SelectHomeListCategoryMessage(event.categoryCode))
        EventBus.getDefault().post(SwitchFragmentEvent(MainFragment::class.java.name))
    }

    /**
     * Matches on the fragment's runtime class name; entries with a null fragment are skipped, and
     * no match leaves the screen unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SwitchFragmentEvent) {
        val index = tabBeanList.indexOfFirst { bean ->
            val fragment = bean.fragment
            fragment != null && event.fragmentName == fragment.javaClass.name
        }
        if (index >= 0) {
            // The jump is not animated; TabLayoutMediator syncs the tab to the new page, which
            // fires onTabSelected.
            findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(index, false)
            (tabBeanList[index].fragment as? MainFragment)?.selectScene(event.scene)
        }
    }

    /**
     * On each return to the foreground, marks the activity visible, refreshes the current
     * fragment's observers, reports VIP status and tells a HomeFragment on the selected tab that
     * it is shown again.
     */
    override fun onStart() {
        super.onStart()
        MainActivity.isResumed = true
        notifyCurrentFragment()
        reportVipStatus()
        findViewById<TabLayout>(R.id.tabLayout).let { tabLayout ->
            (tabLayout.getTabAt(tabLayout.selectedTabPosition)?.customView?.tag as? FragmentState)?.fragment.let {
                if (it is HomeFragment) {
                    it.onHiddenChanged(false)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        MainActivity.isResumed = false
    }

    public override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            AppConfig2.onWindowFocus(this)
        }
    }

    /**
     * Selects the tab TabProvider reports as pending; getTabAt returns null for an index outside
     * the tab range, so a negative index selects nothing.
     */
    private fun syncTabSelection() {
        val index = TabProvider.indexOfPendingTab(tabBeanList)
        Tag.log(StringDecoder.decode("") + index)
        findViewById<TabLayout>(R.id.tabLayout).getTabAt(index)?.select()
    }

    /**
     * Tabs with a null fragment are left out, so pager positions match tabBeanList indices only
     * when every entry has a fragment; calling this twice would add duplicates.
     */
    private fun collectFragments() {
        tabBeanList.forEach { item ->
            item.fragment?.let { fragmentList.add(it) }
        }
    }

    fun postSelectMainTab() {
        // Posted so selection runs after pending layout work; if no tab holds a MainFragment,
        // nothing happens, otherwise that tab is selected and its home state reset.
        findViewById<TabLayout>(R.id.tabLayout).post {
            val index = tabBeanList.indexOfFirst { it.fragment is MainFragment }
            if (index < 0) {
                return@post
            }
            findViewById<TabLayout>(R.id.tabLayout).getTabAt(index)?.select()
            (tabBeanList[index].fragment as? MainFragment)?.resetHome()
        }
    }

    /**
     * Returns the same mutable list the adapter was given, typed as read-only.
     */
    fun getFragmentList(): List<Fragment> {
        return fragmentList
    }

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initViews() {
        // Set here and never cleared in this class.
        isCreated = true
        collectFragments()
        EventBus.getDefault().register(this)
    }

    override fun initObservers() {
        super.initObservers()
        findViewById<View>(R.id.vChangeHair).setOnClickListener {
            // While logged in the action does nothing, and its container is hidden in initToolbar
            // as well.
            if (UserManager.isLoggedIn()) return@setOnClickListener
            // The hint is hidden on the first tap and stays hidden afterwards.
            if (findViewById<ImageView>(R.id.imgChangeHairHint).visibility == View.VISIBLE) {
                findViewById<ImageView>(R.id.imgChangeHairHint).visibility = View.GONE
            }
            HairChangeDetailAct.start(this, PageTag(StringDecoder.decode("")))
        }
        findViewById<ImageView>(R.id.imgCamera4Nature).setOnClickListener {
            ArtFilterExecAct.start(this, "", StringDecoder.decode(""))
        }
    }

    /**
     * The logged-in state decides whether the camera button or the hair-change entry is shown and
     * which tab bar color is used.
     */
    override fun initToolbar() {
        findViewById<ImageView>(R.id.imgCamera4Nature).visibility = if (UserManager.isLoggedIn()) View.VISIBLE else View.GONE
        findViewById<TabLayout>(R.id.tabLayout).setBackgroundColor(
            if (UserManager.isLoggedIn()) Color.parseColor(StringDecoder.decode("")) else Color.BLACK
        )
        findViewById<LinearLayout>(R.id.llChangeHair).visibility = if (UserManager.isLoggedIn()) View.GONE else View.VISIBLE
        // The adapter reads fragmentList, so collectFragments must already have run.
        findViewById<ViewPager2>(R.id.viewPager).adapter = ViewPagerFragmentAdapter(this).setFragments(fragmentList)
        // With swiping off, pages change only through tab taps or code calling setCurrentItem.
        findViewById<ViewPager2>(R.id.viewPager).isUserInputEnabled = false
        // Keeps up to ten pages on each side alive, so switching tabs does not destroy fragments
        // and the show or hide calls below reach live instances.
        findViewById<ViewPager2>(R.id.viewPager).offscreenPageLimit = 10
        // Builds one custom view per tab; tabCount is the unselected icon and tabIndex the
        // selected one, and position 0 starts styled as the selected tab.
        val mediator = TabLayoutMediator(findViewById(R.id.tabLayout), findViewById(R.id.viewPager)) { tab: TabLayout.Tab, position: Int ->
            val tabInfo = tabBeanList[position]
            val view = LayoutInflater.from(this).inflate(R.layout.main_tab_item, null)
            view.findViewById<ImageView>(R.id.main_iv_item_icon).setImageResource(tabInfo.tabCount)
            view.findViewById<TextView>(com.ppqmtx.magic.effect.R.id.main_tv_item_name).text = tabInfo.tabTitle
            // Stored so the selection listeners and onStart can get the FragmentState back from
            // the tab.
            view.tag = tabInfo
            tab.customView = view
            val textColor: Int
            if (UserManager.isLoggedIn()) {
                textColor = if (position == 0) Color.parseColor(StringDecoder.decode("")) else Color.parseColor(StringDecoder.decode(""))
            } else {
                if (position == 0) {
                    view.findViewById<TextView>(com.ppqmtx.magic.effect.R.id.main_tv_item_name).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    textColor = Color.WHITE
                } else {
                    view.findViewById<TextView>(com.ppqmtx.magic.effect.R.id.main_tv_item_name).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    textColor = Color.parseColor(StringDecoder.decode(""))
                }
            }
            view.findViewById<TextView>(com.ppqmtx.magic.effect.R.id.main_tv_item_name).setTextColor(textColor)
        }
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs without a custom view are ignored, because the tag cast below needs it.
                if (tab.customView != null) {
                    findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(tab.position, false)
                    // Shared through the companion, so notifyCurrentFragment and isFirstTab see
                    // this position.
                    currentTabIndex = tab.position
                    val tabBean = tab.customView?.tag as FragmentState
                    tabBean.fragment?.let {
                        if (it is BaseFragment) {
                            it.onVisibilityChanged()
                        }
                        notifyFragment(it)
                    }
                    currentTabTitle = tab.customView?.findViewById<TextView>(com.ppqmtx.magic.effect.R.id.main_tv_item_name)?.text.toString()
                    // Swaps to the selected icon; onTabUnselected restores the tabCount icon.
                    tab.customView?.findViewById<ImageView>(R.id.main_iv_item_icon)?.setImageResource(tabBean.tabIndex)
                    val textColor = if (UserManager.isLoggedIn()) {
                        Color.parseColor(StringDecoder.decode(""))
                    } else {
                        Color.WHITE
                    }
                    tab.customView?.findViewById<TextView>(R.id.main_tv_item_name)?.setTextColor(textColor)
                    tab.customView?.findViewById<TextView>(R.id.main_tv_item_name)?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    // Only HomeFragment and MineFragment get the shown call; other fragment types
                    // are told only through initObservers above.
                    val fragment = tabBean.fragment
                    if (fragment is HomeFragment) {
                        (fragment as Fragment).onHiddenChanged(false)
                    } else if (fragment is MineFragment) {
                        (fragment as Fragment).onHiddenChanged(false)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Mirrors onTabSelected: restores the normal icon, text color and typeface, then
                // sends the hidden call to the same two fragment types.
                val tabBean = tab.customView?.tag as FragmentState
                tab.customView?.findViewById<ImageView>(R.id.main_iv_item_icon)?.setImageResource(tabBean.tabCount)
                val textColor = Color.parseColor(StringDecoder.decode(if (UserManager.isLoggedIn()) "" else ""))
                tab.customView?.findViewById<TextView>(R.id.main_tv_item_name)?.setTextColor(textColor)
                tab.customView?.findViewById<TextView>(R.id.main_tv_item_name)?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                val fragment = tabBean.fragment
                if (fragment is HomeFragment) {
                    (fragment as Fragment).onHiddenChanged(true)
                } else if (fragment is MineFragment) {
                    (fragment as Fragment).onHiddenChanged(true)
                }
            }

            // Tapping the selected tab again does nothing.
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        // Attaching creates the tabs; tab 0 is then selected as a default, and the posted sync may
        // move to the pending tab afterwards.
        mediator.attach()
        findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)?.select()
        findViewById<ViewPager2>(R.id.viewPager).post { syncTabSelection() }
    }

    /**
     * Fragments that are not BaseFragment are ignored.
     */
    private fun notifyFragment(fragment: Fragment) {
        if (fragment is BaseFragment) {
            fragment.initObservers()
        }
    }

    companion object {
        /**
         * Companion state is shared by every instance in the process and outlives any single
         * activity.
         */
        var isResumed = false

        var isCreated = false

        var currentTabIndex = 0
            set(value) {
                field = value
            }
            get() {
                return field
            }

        /**
         * True when the shared index is 0, e.g. after the first tab is selected.
         */
        fun isFirstTab(): Boolean = currentTabIndex == 0

        /**
         * block lets a caller build a custom Intent; by default it is a plain explicit Intent for
         * this activity.
         */
        fun start(
            context: Context,
            block: () -> Intent = { Intent(context, MainActivity::class.java) }
        ) {
            context.startActivity(block())
        }
    }
}
