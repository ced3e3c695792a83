/*
 * Shows a picked image above a horizontal strip of art filters grouped under category tabs, and
 * lets the user apply and save a filter. start opens the media picker and only launches this
 * activity once an image is chosen, putting the media into the intent. The activity hands itself
 * to ArtFilterPresenter as its view. It asks the presenter to refresh in initData, and the
 * listener overrides then fill the list, build the tabs and swap the preview. Filter taps and the
 * save button go back to the presenter, and onDestroy detaches the view.
 */
package com.dalritro.pipi.wallpaper.functions.art_filter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.wallpaper.base.BaseActivity
import com.brimelor.wallpaper.base.bean.PageTag
import com.pphappy.show.shelf.widget.tablayoutmediator2.TabLayoutMediator2
import com.dalritro.pipi.wallpaper.R
import unnamed.ArtFilterListener
import unnamed.FilterItem
import com.bumptech.glide.Glide
import unnamed.MediaCallback
import unnamed.MediaPicker
import unnamed.NamedCategory
import unnamed.StringDecoder

class ArtFilterExecAct : BaseActivity(), ArtFilterListener {
    companion object {
        /**
         * Returns at once for a context that is not an Activity, so nothing is picked or started;
         * cancelling the picker also starts nothing.
         */
        fun start(context: Context, from: String, type: String = StringDecoder.decode("")) {
            if (context !is Activity) return
            MediaPicker.pickMedia(context, MediaPicker.PickerConfig(from = PageTag(StringDecoder.decode("")), type = type),
                object : MediaCallback {
                    override fun onMediaSelected(media: LocalMedia) {
                        val intent = Intent(context, ArtFilterExecAct::class.java)
                        intent.putExtra(StringDecoder.decode(""), media)
                        // Only when type equals the compared value is the int extra set to 1;
                        // otherwise no int extra is added.
                        if (type == StringDecoder.decode("")) {
                            intent.putExtra(StringDecoder.decode(""), 1)
                        }
                        context.startActivity(intent)
                    }

                    override fun cancel() {
                    }
                })
        }
    }

    /**
     * Lazy, so the intent is read on first use. It is null when the extra is missing, and then
     * filter taps and the automatic preselect are both skipped.
     */
    private val localMedia: LocalMedia? by lazy {
        intent.getParcelableExtra(StringDecoder.decode(""))
    }
    /**
     * Defaults to 0 when the extra is absent; only values above 0 trigger an automatic selection
     * in onCategoriesLoaded.
     */
    private val defaultSelectPos: Int by lazy {
        intent.getIntExtra(StringDecoder.decode(""), 0)
    }
    private val listAdapter = ArtFilterListAdapter()

    /**
     * Created on first access, with the activity registered as its view; onDestroy clears that
     * view again.
     */
    private val presenter by lazy {
        ArtFilterPresenter().apply {
            setView(this@ArtFilterExecAct)
        }
    }

    override fun getLayoutId(): Int = R.layout.act_art_filter

    /**
     * Sets up the horizontal filter strip and shows the picked image before any filter is applied.
     */
    override fun initToolbar() {
        super.initToolbar()
        findViewById<RecyclerView>(R.id.rvFilter).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rvFilter).adapter = listAdapter

        loadPreview()
    }

    private fun loadPreview() {
        // A failure while parsing or loading is caught and only printed, leaving the preview as it
        // was.
        try {
            val uri = Uri.parse(localMedia?.path)
            Glide.with(this).load(uri)
                .into(findViewById(R.id.imgPreView))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 切换 Tab 选中 / 未选中的文字颜色和背景
    private fun updateTabStyle(tab: TabLayout.Tab, selected: Boolean) {
        // Tabs without a custom view are skipped; the text color and the background drawable
        // always switch together.
        val customView = tab.customView ?: return
        customView.findViewById<TextView>(R.id.tvTabItem)
            ?.setTextColor(Color.parseColor(StringDecoder.decode(if (selected) "" else "")))
        customView.findViewById<TextView>(R.id.tvTabItem)
            ?.setBackgroundResource(
                if (selected) R.drawable.nature_bg_sel_art_filter_tab_1
                else R.drawable.nature_bg_sel_art_filter_tab_0
            )
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.clearView()
    }

    override fun initData() {
        super.initData()
        presenter.refresh()
    }

    override fun initObservers() {
        super.initObservers()

        // The tapped row position is passed on as the filter index; without picked media the tap
        // does nothing.
        listAdapter.setOnItemClickListener { adapter, view, position ->
            localMedia?.let { media ->
                presenter.selectFilter(this, media, position)
            }
        }

        findViewById<TabLayout>(R.id.tlCategory)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab ?: return

                    updateTabStyle(tab, true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab ?: return

                    updateTabStyle(tab, false)
                }

                // Reselecting the current tab changes nothing.
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })

        findViewById<android.widget.ImageView>(R.id.ivClose).setOnClickListener {
            finish()
        }

        findViewById<android.widget.TextView>(R.id.btSave).setOnClickListener {
            presenter.saveCurrentResult(this)
        }
    }

    override fun onCategoriesLoaded(categories: List<FilterItem>) {
        // The adapter gets its own copy of the items rather than the list passed in.
        listAdapter.setList(arrayListOf<FilterItem>().apply { addAll(categories) })

        // For example, with defaultSelectPos 1, filter 1 is selected as soon as the list is
        // filled; 0 leaves the choice to the user.
        if (defaultSelectPos > 0) {
            localMedia?.let { media ->
                presenter.selectFilter(this, media, defaultSelectPos)
            }
        }
    }

    /**
     * Builds one tab per category and ties the tabs to the filter RecyclerView through
     * TabLayoutMediator2, starting at tab 0 without smooth scrolling.
     */
    override fun onFilterItemsLoaded(categories: List<NamedCategory>) {
        val tabLayout = findViewById<TabLayout>(R.id.tlCategory)
        val filterList = findViewById<RecyclerView>(R.id.rvFilter)

        TabLayoutMediator2(
            tabLayout = tabLayout,
            viewPager = filterList,
            itemCount = categories.size,
            startPosition = 0,
            smoothScroll = false,
            configureTabListener = object : TabLayoutMediator2.OnConfigureTabListener {
                override fun onConfigureTab(
                    tab: TabLayout.Tab,
                    position: Int
                ): IntArray {
                    // Each tab gets a freshly inflated custom view, which updateTabStyle relies
                    // on; the returned array passes the item's category to the mediator.
                    val item = categories[position]
                    tab.customView = LayoutInflater.from(this@ArtFilterExecAct)
                        .inflate(R.layout.layout_art_filter_tab, null, false)
                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)
                        ?.text = item.name
                    // 第一个 Tab 默认为选中样式
                    updateTabStyle(tab, position == 0)
                    return intArrayOf(item.category)
                }
            }
        ).attach()
    }

    /**
     * When isDownloaded() is true, the picked image is loaded again; otherwise the result URL is
     * loaded, or an empty string when there is no result.
     */
    override fun onPresenterReady(selection: ArtFilterPresenter.FilterSelection) {
        if (selection.isDownloaded()) {
            loadPreview()
        } else {
            Glide.with(this).load(selection.filter.result?.resultUrl ?: "")
                .into(findViewById(R.id.imgPreView))
        }

        // A full rebind lets both the previously selected row and the new one restyle.
        listAdapter.setSelectedPosition(selection.position)
        listAdapter.notifyDataSetChanged()
    }
}
