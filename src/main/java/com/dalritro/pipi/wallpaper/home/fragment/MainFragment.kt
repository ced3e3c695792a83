/*
 * Shows a two-page ViewPager2 of HomeFragment pages, one for each FunctionScene, linked to a
 * TabLayout whose custom tab views show a highlight bar with white 20sp text when selected and
 * 16sp text otherwise. The adapter must exist before initCommonData gives it to the pager, and the
 * mediator built there must exist before initFragments attaches it. The selected tab position is
 * the shared state: getCurrentFragment maps it to a page, and visibility and observer calls are
 * forwarded to that page. A VIP badge is shown or hidden from UserManager and refreshed when a
 * DevicesLoginMessage event arrives.
 */
package com.dalritro.pipi.wallpaper.home.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.base.message.DevicesLoginMessage
import com.brimelor.base.vip.VipViewCommon
import com.brimelor.wallpaper.base.BaseFragment
import com.brimelor.wallpaper.base.ViewPagerFragmentAdapter
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.main.MainActivity
import kotlinx.android.synthetic.main.layout_fragment_main.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.bumptech.glide.Glide
import unnamed.Subscription
import unnamed.UserManager
import unnamed.VipHelper
import unnamed.StringDecoder

class MainFragment : BaseFragment() {

    companion object {
        /**
         * Last tab position reported by onTabSelected; it lives in the companion, so every
         * MainFragment instance shares it, and it is read through getTabIndex.
         */
        private var tabIndex: Int = 0
        fun getTabIndex(): Int {
            return tabIndex
        }

        fun setTabIndex(index: Int) {
            tabIndex = index
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_main
    }

    override fun initBeforeViews() {
        super.initBeforeViews()
        EventBus.getDefault().register(this)
        // Created here so that initCommonData can give it to vpHome and initFragments can fill it;
        // both use the lateinit field and would throw if it were not yet set.
        pagerAdapter = ViewPagerFragmentAdapter(this)
    }

    lateinit var pagerAdapter: ViewPagerFragmentAdapter
    private val tabTitles = arrayListOf<String>(StringDecoder.decode(""), StringDecoder.decode(""))
    override fun initCommonData() {
        super.initCommonData()

        vpHome.apply {
            adapter = pagerAdapter
            // With two pages, a limit of 2 keeps both pages' fragments alive while they are off
            // screen.
            offscreenPageLimit = 2
        }

        // The callback runs once for each tab only when attach() is called in initFragments;
        // building the mediator here creates no tabs yet.
        tabLayoutMediator = TabLayoutMediator(tbHome, vpHome) { tab, position ->
            if (position >= tabTitles.size) {
                return@TabLayoutMediator
            }
            if (context == null) {
                return@TabLayoutMediator
            }
            val tabContent: View =
                LayoutInflater.from(context).inflate(R.layout.tab_item_main, null)
            val name: TextView = tabContent.findViewById(R.id.tvTabItem)
            val viewSel: View = tabContent.findViewById(R.id.viewSel)
            name.text = tabTitles[position]
            tabContent.setTag(position)
            tab.customView = tabContent
            // Styles the first tab as selected to match the pager's starting page; later changes
            // are made by the tab listener in initData.
            if (position == 0) {
                viewSel.visibility = View.VISIBLE
                name.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                name.textSize = 20f

            } else {
                viewSel.visibility = View.GONE
                name.setTextColor(Color.parseColor(StringDecoder.decode("")))
                name.textSize = 16f
            }
        }


        // The badge is set once here and then kept in step with the VIP state by onVipStateChange.
        imgGrantVip.visibility = if (UserManager.isVip()) View.GONE else View.VISIBLE
        Glide.with(this)
            .load(R.mipmap.img_home_tab_vip_tag)
            .placeholder(R.mipmap.img_home_tab_vip_tag)
            .into(imgGrantVip)

    }

    override fun initEventsOnce() {
        super.initEventsOnce()
        initFragments()
    }

    private val fragments: MutableList<Fragment> = mutableListOf()

    lateinit var tabLayoutMediator: TabLayoutMediator
    private fun initFragments() {
        // List order sets tab order: index 0 is the video scene and index 1 the image scene, which
        // selectScene and resetHome depend on.
        fragments.add(HomeFragment().setScene(FunctionScene.VIDEO_FACE_CHANGE).setPageIndex(0))
        fragments.add(HomeFragment().setScene(FunctionScene.IMG_FACE_CHANGE).setPageIndex(1))
        pagerAdapter.setFragments(fragments)
        pagerAdapter.notifyDataSetChanged()
        // Attaching after the adapter has its pages lets the mediator create one tab per page, two
        // here.
        tabLayoutMediator.attach()
    }

    override fun initData() {
        super.initData()
        tbHome.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val customView = tab?.customView ?: return
                val viewSel = customView.findViewById<View>(R.id.viewSel)
                viewSel.visibility = View.GONE
                val tvTabItem: TextView = customView.findViewById(R.id.tvTabItem)
                tvTabItem.apply {
                    setTextColor(Color.parseColor(StringDecoder.decode("")))
                    textSize = 16f
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                val customView = tab?.customView ?: return
                // Recorded before forwarding, so the companion index matches the page that the
                // calls below reach.
                setTabIndex(tab.position)
                val viewSel = customView.findViewById<View>(R.id.viewSel)
                customView.apply {
                    viewSel.visibility = View.VISIBLE
                    val tvTabItem: TextView = findViewById(R.id.tvTabItem)
                    tvTabItem.apply {
                        setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                        textSize = 20f
                    }

                }
                // Both calls go through getCurrentFragment, which now resolves to the newly
                // selected page.
                onVisibilityChanged()
                initObservers()
            }

        })
        clNoNetRoot.setOnClickListener {
            initEventsOnce()
        }
        imgGrantVip.setOnClickListener {
            showVipDialog()
        }
    }

    private fun showVipDialog() {
        VipHelper.showVipDialog(requireActivity(),
            VipViewCommon.Params(VipViewCommon.GrantScene.HOME_ENTRY),
            object : Subscription {}
        )
    }

    override fun initObservers() {
        // Only forwarded while the main activity shows its first tab
        if (MainActivity.currentTabIndex != 0) {
            return
        }
        // Forwards to the page under the selected tab; if no page matches, nothing happens.
        getCurrentFragment()?.initObservers()
    }

    fun selectScene(scene: FunctionScene) {
        // Stays -1 when no page has the requested scene, and the method then returns without
        // moving the pager.
        var targetPageIndex = -1
        for ((index, it) in fragments.withIndex()) {
            if ((it as? HomeFragment)?.functionScene == scene) {
                targetPageIndex = index
                break
            }
        }

        if (targetPageIndex < 0) {
            return
        }
        // Passing false jumps without the scroll animation; the tab listener still restyles the
        // tabs and forwards calls to the new page.
        vpHome.setCurrentItem(targetPageIndex, false)
    }

    override fun onVisibilityChanged() {
        getCurrentFragment()?.onVisibilityChanged()
    }

    private fun getCurrentFragment(): BaseFragment? {
        // With no tab selected, TabLayout reports -1, which passes the size check but throws on
        // indexing; the catch turns that into null.
        return try {
            val tabIndex = tbHome.selectedTabPosition
            if (tabIndex >= fragments.size) {
                null
            } else {
                fragments[tabIndex] as? BaseFragment
            }
        } catch (e: Exception) {
            null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initBeforeViews.
        EventBus.getDefault().unregister(this)
    }


    /**
     * Delivered on the main thread because it changes view visibility; the message content is
     * ignored and the VIP state is read again from UserManager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipStateChange(message: DevicesLoginMessage) {
        if (UserManager.isVip()) {
            imgGrantVip.visibility = View.GONE
        } else {
            imgGrantVip.visibility = View.VISIBLE
        }
    }
    /**
     * Returns to the first page without animation and calls reserved only when that page is the
     * HomeFragment for the video scene.
     */
    fun resetHome() {
        vpHome.setCurrentItem(0,false)
        ((fragments[0] as? HomeFragment))?.takeIf {
            it.functionScene==FunctionScene.VIDEO_FACE_CHANGE
        }?.reserved()
    }

    private var selectedMedia: LocalMedia? = null
}
