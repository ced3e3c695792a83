/*
 * Hosts a two-page, swipeable screen of MineWorkFragment pages, one per FunctionScene, with a tab
 * strip and a button that toggles each page's edit state. initViews fills the fragment list,
 * initToolbar hands that same list to the pager adapter and binds tabs through TabLayoutMediator,
 * and initObservers wires the clicks and tab callbacks. Each handler finds the page it acts on
 * through getCurrentFragment, which maps the tab layout's selected position onto the fragments
 * list. The fragments list, the tabs labels and the pager's tab positions therefore share one
 * index order.
 */
package com.dalritro.pipi.wallpaper.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brimelor.wallpaper.base.BaseActivity
import com.brimelor.wallpaper.base.ViewPagerFragmentAdapter
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout
import com.dalritro.pipi.wallpaper.main.MainActivity
import unnamed.AnalyticsParams
import unnamed.EventTracker
import unnamed.IntentFlagHelper
import unnamed.StringDecoder

class MineWorkAct : BaseActivity() {

    companion object {

        /**
         * 启动器
         */
        fun start(context: Context) {
            val intent = Intent(context, MineWorkAct::class.java)
            context.startActivity(intent)
        }
    }
    /**
     * 适配器
     */
    private val adapter by lazy {
        ViewPagerFragmentAdapter(this)
    }

    /**
     * 标签列表
     */
    private val tabs by lazy { listOf(StringDecoder.decode(""), StringDecoder.decode("")) }

    /**
     * fragments
     */
    private val fragments = mutableListOf<Fragment>()

    /**
     * 增加fragment
     */
    override fun initViews() {
        super.initViews()
        fragments.add(MineWorkFragment().apply {
            this.scene = FunctionScene.VIDEO_FACE_CHANGE
        })
        fragments.add(MineWorkFragment().apply {
            this.scene = FunctionScene.IMG_FACE_CHANGE
        })
    }

    /**
     * 设置点击和标签切换监听
     */
    override fun initObservers() {
        super.initObservers()
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            val fragment = getCurrentFragment()
            // With no resolvable page, the close event is tracked with the UNKNOWN scene instead
            // of failing.
            val scene = fragment?.scene ?: FunctionScene.UNKNOWN
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    event = StringDecoder.decode(""),
                    layerName = StringDecoder.decode(""),
                    pageName = StringDecoder.decode(""),
                    elementName = StringDecoder.decode(""),
                    extras = AnalyticsParams.fromScene(scene)
                )
            )
            // Routes through the override below, so closing may also start MainActivity.
            onBackPressed()
        }
        // vCover is made visible in the non-edit branch below, together with disabled swiping, so
        // taps on it show a toast instead of reaching the page.
        findViewById<View>(R.id.vCover).setOnClickListener {
            ToastUtils.showShort(StringDecoder.decode(""))
        }
        findViewById<TextView>(R.id.tvEdit).setOnClickListener {
            val fragment = getCurrentFragment() ?: return@setOnClickListener
            val scene = fragment.scene
            // Whatever isEditMode() returns picks one of two opposite UI states: the true branch
            // hides vCover and re-enables swiping, and the false branch shows vCover and locks the
            // pager on the current page.
            if (fragment.isEditMode()) {
                EventTracker.track(
                    StringDecoder.decode(""),
                    EventTracker.buildParams(
                        event = StringDecoder.decode(""),
                        layerName = StringDecoder.decode(""),
                        pageName = StringDecoder.decode(""),
                        elementName = StringDecoder.decode(""),
                        extras = AnalyticsParams.fromScene(scene)
                    )
                )
                findViewById<View>(R.id.vCover).visibility = View.GONE
                findViewById<ViewPager2>(R.id.viewPager).isUserInputEnabled = true
                findViewById<TextView>(R.id.tvEdit).text = StringDecoder.decode("")
                fragment.setEditMode(true)
            } else {
                EventTracker.track(
                    StringDecoder.decode(""),
                    EventTracker.buildParams(
                        event = StringDecoder.decode(""),
                        layerName = StringDecoder.decode(""),
                        pageName = StringDecoder.decode(""),
                        elementName = StringDecoder.decode(""),
                        extras = AnalyticsParams.fromScene(scene)
                    )
                )
                findViewById<View>(R.id.vCover).visibility = View.VISIBLE
                findViewById<ViewPager2>(R.id.viewPager).isUserInputEnabled = false
                findViewById<TextView>(R.id.tvEdit).text = StringDecoder.decode("")
                fragment.setEditMode(false)
            }
        }
        findViewById<MinAbleTabLayout>(R.id.tabLayout)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                /**
                 * 选择的时候
                 */
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Tabs without a custom view are left unstyled.
                    if (tab.customView == null) return
                    tab.customView?.apply {
                        this.findViewById<View>(R.id.viewSel).visibility = View.VISIBLE
                        val tvTabItem = this.findViewById<TextView>(R.id.tvTabItem)

                        tvTabItem.setTextColor(
                            ContextCompat.getColor(
                                this@MineWorkAct,
                                R.color.white
                            )
                        )
                    }

                    // Tells the newly selected page that it is shown; onStart covers the case
                    // where the whole activity becomes visible again.
                    getCurrentFragment()?.run {
                        this.onShown()
                    }
                }

                /**
                 * 没选择的时候
                 */
                override fun onTabUnselected(tab: TabLayout.Tab) {
                    if (tab.customView == null) return
                    tab.customView?.apply {
                        this.findViewById<View>(R.id.viewSel).visibility = View.GONE
                        val tvTabItem = this.findViewById<TextView>(R.id.tvTabItem)
                        tvTabItem.setTextColor(Color.parseColor(StringDecoder.decode("")))
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
    }

    /**
     * 设置ViewPager和标签
     */
    override fun initToolbar() {
        super.initToolbar()
        // Passes the same list instance that initViews filled.
        adapter.setFragments(fragments)
        findViewById<ViewPager2>(R.id.viewPager).adapter = adapter
        // With exactly two pages, a limit of 2 keeps both fragments created while switching.
        findViewById<ViewPager2>(R.id.viewPager).offscreenPageLimit = 2
        // The index guard skips tabs that have no label. Tab 0 is styled as selected up front
        // because the selection listener only reacts to later changes.
        TabLayoutMediator(findViewById<MinAbleTabLayout>(R.id.tabLayout), findViewById<ViewPager2>(R.id.viewPager)) { tab, index ->
            if (index < tabs.size) {
                val tabItemView = LayoutInflater.from(this)
                    .inflate(R.layout.tab_item_mine_work, null)
                tab.customView = tabItemView?.apply {
                    val name = tabs[index]
                    this.rootView.findViewById<TextView>(R.id.tvTabItem)
                        .setText(name)
                    // The tab's position is stored on its view as the tag.
                    this.tag = index
                    if (index == 0) {
                        this.rootView.findViewById<TextView>(R.id.tvTabItem)
                            .setTextColor(
                                ContextCompat.getColor(
                                    this@MineWorkAct, R.color.white
                                )
                            )
                        this.rootView.findViewById<View>(R.id.viewSel).visibility = View.VISIBLE
                    } else {
                        this.rootView.findViewById<TextView>(R.id.tvTabItem)
                            .setTextColor(Color.parseColor(StringDecoder.decode("")))
                        this.rootView.findViewById<View>(R.id.viewSel).visibility = View.GONE
                    }
                }
            }
        }.attach()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_mine_work
    }

    override fun onBackPressed() {
        // The activity finishes first. MainActivity is started afterwards only when the launching
        // intent passes IntentFlagHelper.hasFlag.
        super.onBackPressed()
        if (IntentFlagHelper.hasFlag(intent)) {
            MainActivity.start(this)
        }
    }

    /**
     * 页面可见时通知当前Fragment
     */
    override fun onStart() {
        super.onStart()
        // Runs on every return to the foreground, not only on first launch.
        val fragment = getCurrentFragment()
        fragment?.onShown()
    }

    /**
     * 显示编辑按钮
     */
    fun showEditButton() {
        // Only makes the edit button visible; nothing in this class hides it again.
        findViewById<TextView>(R.id.tvEdit).visibility = View.VISIBLE
    }

    /**
     * 获取当前Fragment
     */
    private fun getCurrentFragment(): MineWorkFragment? {
        return try {
            // When no tab is selected this is -1. Because -1 is less than fragments.size,
            // fragments[-1] throws, and the catch turns that into null.
            val position = findViewById<MinAbleTabLayout>(R.id.tabLayout).selectedTabPosition
            // Any position at or beyond the list size also yields null. For example, position 2
            // with two fragments returns null.
            if (position < fragments.size) {
                val fragment = fragments[position]
                // Entries of another Fragment type give null instead of a failed cast.
                if (fragment is MineWorkFragment) {
                    fragment
                } else {
                    null
                }
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }
}
