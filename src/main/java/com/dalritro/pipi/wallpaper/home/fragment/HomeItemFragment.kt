/*
 * Shows one category's materials in a two-column grid with pull-to-refresh, paged load-more, an
 * optional header of feature shortcuts, and analytics events. The with* methods set the header
 * flag, category and scene when the fragment is created. After that, the base-class hooks inflate
 * the header, attach the adapter, register listeners and start the first refresh. Requests go
 * through HomePresenter, and results return through execHomeItemList or onHomeItemListError, where
 * the page counter decides between replacing and appending. ListDataHelper inserts ad placeholders
 * into every batch, and the exposure listener reports video items as they become visible, starting
 * over on each refresh.
 */
package com.dalritro.pipi.wallpaper.home.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.brimelor.base.helper.ListDataHelper
import com.brimelor.base.my_enum.GenderEnum
import com.brimelor.wallpaper.base.BaseFragment
import com.brimelor.wallpaper.base.bean.EmptyMultiItemBean
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.activity.EffectsDetailAct
import com.dalritro.pipi.wallpaper.functions.age_change.AgeChangeDetailAct
import com.dalritro.pipi.wallpaper.functions.age_change.AgeChangeExecAct
import com.dalritro.pipi.wallpaper.functions.hair_change.HairChangeDetailAct
import com.dalritro.pipi.wallpaper.functions.portrait_driver.PortraitDriverAct
import com.dalritro.pipi.wallpaper.home.ItemExposureOnScrollListener
import com.dalritro.pipi.wallpaper.home.adapter.EffectListAdapter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import kotlinx.android.synthetic.main.fragment_home_item_list.*
import kotlinx.android.synthetic.main.layout_home_header.view.*
import unnamed.AnalyticsParams
import unnamed.CategoryPage
import unnamed.EventTracker
import unnamed.ExecutableItem
import unnamed.HomeItemView
import unnamed.HomePresenter
import unnamed.StringDecoder
import unnamed.UserManager

class HomeItemFragment : BaseFragment(), HomeItemView {

    /**
     * Read only by addHeader, which runs from initBeforeViews, so withNeedHeader must be called
     * before the view is built.
     */
    private var needHeader = false
    /**
     * Lazy, so the adapter is built on first use and takes the scene value held at that moment;
     * reassigning scene afterwards does not change the reference the adapter received.
     */
    private val adapter by lazy {
        EffectListAdapter(
            requireActivity(),
            scene
        )
    }
    private val homePresenter by lazy { HomePresenter(this) }

    /**
     * The next page to request. It is set to 1 on refresh and advanced only after a full page
     * arrives.
     */
    private var page = 1
    /**
     * Serves as the request size, the full-page threshold for load-more, and the adapter's preload
     * distance.
     */
    private val pageSize = 26
    private var category: CategoryBean? = null
    /**
     * Keeps ad-insertion state across pages; it is reset whenever page 1 arrives.
     */
    private val dataHelper = ListDataHelper()

    private val itemExposureOnScrollListener = object : ItemExposureOnScrollListener<String>() {
        override fun getItemCount(): Int = adapter.data.size
        override fun getExposureState(position: Int): Pair<Boolean, String?> {
            // Positions that are not MaterialBean, such as ad placeholders, never count as
            // exposed.
            val item = adapter.getItemOrNull(position) as? MaterialBean ?: return false to null
            // Only itemType 0 is exposable, and a missing videoNo becomes an empty key.
            return (item.itemType == 0) to (item.videoNo ?: "")
        }

        // Called by the listener for a position it has marked as exposed; reports that item's
        // video number and name.
        override fun onItemExposed(position: Int, videoNo: String) {
            val item = adapter.getItemOrNull(position) as? MaterialBean ?: return

            reportEvent(
                StringDecoder.decode(""),
                name = StringDecoder.decode(""),
                name1 = item.videoNo ?: "",
                type1 = item.name ?: ""
            )
        }
    }

    private var scene: FunctionScene = FunctionScene.VIDEO_FACE_CHANGE

    override fun getLayoutId(): Int = R.layout.fragment_home_item_list

    /**
     * These builder methods return this, so a caller can chain withNeedHeader, withCategory and
     * withScene.
     */
    fun withNeedHeader(flag: Boolean): HomeItemFragment {
        needHeader = flag
        return this
    }

    fun withCategory(category: CategoryBean?): HomeItemFragment {
        this.category = category
        return this
    }

    fun withScene(scene: FunctionScene): HomeItemFragment {
        this.scene = scene
        return this
    }

    fun getCategory(): CategoryBean? = category

    /**
     * Only stores the category; the list is not reloaded until the next loadPage call.
     */
    fun setCategory(category: CategoryBean?) {
        this.category = category
    }

    private fun addHeader() {
        if (needHeader) {
            // Inflated with the list's parent for layout params but not attached there; the
            // adapter owns it as header 0.
            val header = LayoutInflater.from(requireContext()).inflate(
                R.layout.layout_home_header,
                listHomeTab.parent as? ViewGroup, false
            )
            header.run {
                ivChangeHair.let { loadHeaderAnimation(it) }
                ivChangeHair.setOnClickListener {
                    // Each shortcut does nothing once the fragment has no context, so no activity
                    // starts after detach.
                    this@HomeItemFragment.context?.let {
                        reportEvent(
                            StringDecoder.decode(""),
                            name = StringDecoder.decode(""),
                            name2 = StringDecoder.decode("")
                        )
                        HairChangeDetailAct.start(it, PageTag(""))
                    }
                }
                ivYoung.setOnClickListener {
                    this@HomeItemFragment.context?.let {
                        reportEvent(
                            StringDecoder.decode(""),
                            name = StringDecoder.decode(""),
                            name2 = StringDecoder.decode("")
                        )
                        AgeChangeDetailAct.start(it, AgeChangeExecAct.Type.CHANGE_TO_YOUNG)
                    }
                }
                ivOld.setOnClickListener {
                    this@HomeItemFragment.context?.let {
                        reportEvent(
                            StringDecoder.decode(""),
                            name = StringDecoder.decode(""),
                            name2 = StringDecoder.decode("")
                        )
                        AgeChangeDetailAct.start(it, AgeChangeExecAct.Type.CHANGE_TO_OLD)
                    }
                }
                // Unlike the other shortcuts, this one sends no analytics event.
                ivPortraitDriver.setOnClickListener {
                    if (this@HomeItemFragment.context != null) {
                        PortraitDriverAct.startPortraitDriver(requireContext())
                    }
                }

            }
            adapter.addHeaderView(header, 0)
        }
    }

    private fun loadHeaderAnimation(view: LottieAnimationView) {
        // The folder prefix depends on the user's gender, and both the composition file and its
        // image folder share it.
        val folder =
            StringDecoder.decode("") +
                    if (UserManager.getGender() == GenderEnum.BOY) StringDecoder.decode("") else StringDecoder.decode("")
        val url = folder + StringDecoder.decode("")
        val imageFolder = folder + StringDecoder.decode("")
        // Loading is asynchronous; the listener applies the composition and loops it forever from
        // progress 0 when loading succeeds.
        LottieCompositionFactory.fromAsset(requireContext(), url).addListener {
            view.setImageAssetsFolder(imageFolder)
            view.setComposition(it)
            view.setRepeatCount(LottieDrawable.INFINITE)
            view.setProgress(0f)
            view.playAnimation()
        }
    }

    // Placeholder items for the ad slots that ListDataHelper inserts into the list
    private fun createAdBean(type: ListDataHelper.ListAdType): ExecutableItem {
        // The number passed to EmptyMultiItemBean separates FIXED_AD (1), N21_AD (2) and any other
        // ad type (0).
        return when (type) {
            ListDataHelper.ListAdType.FIXED_AD -> EmptyMultiItemBean(1)
            ListDataHelper.ListAdType.N21_AD -> EmptyMultiItemBean(2)
            else -> EmptyMultiItemBean(0)
        }
    }

    private fun loadPage() {
        // Without a category no request is made, so nothing calls finishRefresh for this attempt.
        val cat = category ?: return
        homePresenter.requestHomeItemList(cat, page, pageSize)
    }

    private fun refreshList() {
        // Clearing exposure state first makes items seen before the refresh count as exposed
        // again.
        itemExposureOnScrollListener.resetExposure()
        page = 1
        loadPage()
    }

    override fun initData() {
        super.initData()

        srlHomeTab.setOnRefreshListener {
            refreshList()
        }

        adapter.setOnItemClickListener { _, _, pos ->
            val item = adapter.getItemOrNull(pos)
            // Only video items open the detail screen; taps on ads and other rows are ignored.
            if (item is MaterialBean && item.itemType == 0) {
                reportEvent(
                    StringDecoder.decode(""),
                    name = StringDecoder.decode(""),
                    name1 = item.videoNo ?: "",
                    type1 = item.name ?: ""
                )
                // If the context is gone, the lambda returns after the event has already been
                // reported.
                EffectsDetailAct.startEffectsDetail(context ?: return@setOnItemClickListener, buildPreviewData(item), EffectsDetailAct.Params(scene))
            }
        }

        adapter.loadMoreModule.setOnLoadMoreListener {
            // Requests the current page value, which execHomeItemList has already advanced past
            // the last full page.
            loadPage()
        }
        listHomeTab.addOnScrollListener(itemExposureOnScrollListener)

        listHomeTab.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // On idle, a scroll event is always sent; a reached-the-end event is added only
                // when the last row is fully visible and load-more has ended.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportEvent("", name = StringDecoder.decode(""))
                    // The cast relies on the GridLayoutManager installed in initCommonData.
                    val layoutManager = listHomeTab.layoutManager as GridLayoutManager
                    val lastItemPos = layoutManager.findLastCompletelyVisibleItemPosition()
                    // Counts every adapter row, so the comparison uses the last row, including any
                    // header or footer rows the adapter adds.
                    val itemCount = layoutManager.itemCount
                    if (lastItemPos == itemCount - 1) {
                        if (adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
                            EventTracker.track(
                                StringDecoder.decode(""),
                                EventTracker.buildParams(
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    getCategory()?.categoryName ?: "",
                                    sex = UserManager.getGender().code,
                                    type = AnalyticsParams.sceneName(scene)
                                )
                            )
                        }
                    }
                }
            }
        })
    }

    override fun initObservers() {
        super.initObservers()
        // Reports a view of this category, including gender, scene and VIP state, then refreshes
        // exposure if the list view exists.
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                name = StringDecoder.decode(""),
                categoryName = category?.categoryName ?: "",
                sex = UserManager.getGender().code,
                type = AnalyticsParams.sceneName(scene),
                state = StringDecoder.decode(if (UserManager.isVip()) "" else "")
            )
        )
        if (view == null) return
        if (listHomeTab == null) return
        itemExposureOnScrollListener.postRefreshExposure(listHomeTab)
    }

    // Collects the video items of the list and the position of the clicked one
    private fun buildPreviewData(bean: MaterialBean): CategoryPage {
        // The clicked bean is flagged so its index in the filtered list can be found, then
        // unflagged. For example, data [A, ad, B (clicked), C] gives effects [A, B, C] and index
        // 1; an unlisted bean gives -1.
        bean.isClick = true
        // A missing category is replaced by a default CategoryBean.
        val realCategory = category ?: CategoryBean()
        val effects = ArrayList<MaterialBean>()
        adapter.data.filter {
            it.itemType == 0 && it is MaterialBean
        }.map {
            it as MaterialBean
        }.let { effects.addAll(it) }

        val index = effects.indexOfFirst { it.isClick }
        bean.isClick = false
        return CategoryPage(realCategory, effects, index)
    }

    override fun execHomeItemList(list: List<ExecutableItem>) {
        // A response arriving after the view is gone is dropped.
        if (view == null) return
        // Page 1 replaces the list, resets ad state and ends the refresh indicator; later pages
        // append.
        if (page == 1) {
            dataHelper.reset()
            srlHomeTab.finishRefresh()
            adapter.setList(dataHelper.insertAdItems(list) { createAdBean(it) })
        } else {
            adapter.addData(dataHelper.insertAdItems(list) { createAdBean(it) })
        }

        // The raw batch size is compared, without ad placeholders. With 26 items, load-more
        // completes and page becomes 2; with 20, load-more ends.
        if (list.size >= pageSize) {
            adapter.loadMoreModule.loadMoreComplete()
            page += 1
        } else adapter.loadMoreModule.loadMoreEnd()

        itemExposureOnScrollListener.postRefreshExposure(listHomeTab)
    }

    /**
     * The error type is ignored. Page is unchanged, so the next load-more or refresh requests the
     * same page again.
     */
    override fun onHomeItemListError(type: Int) {
        srlHomeTab?.finishRefresh()
        adapter.loadMoreModule.loadMoreComplete()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initBeforeViews() {
        super.initBeforeViews()
        // The adapter starts loading the next page while the user is still pageSize rows from the
        // end.
        adapter.loadMoreModule.preLoadNumber = pageSize
        // The header is added to the adapter here, and only when needHeader is set.
        addHeader()
    }

    override fun initCommonData() {
        super.initCommonData()
        srlHomeTab.setRefreshHeader(ClassicsHeader(context))

        // Two columns per row.
        val mLayoutManager = GridLayoutManager(
            context, 2
        )
        listHomeTab.layoutManager = mLayoutManager
        listHomeTab.adapter = adapter
    }

    override fun initEventsOnce() {
        super.initEventsOnce()
        // The first load runs once, through the same path as pull-to-refresh.
        refreshList()
    }

    private fun reportEvent(
        type: String,
        action: String = StringDecoder.decode(""),
        name: String = StringDecoder.decode(""),
        name1: String = "",
        name2: String = "",
        type1: String = ""
    ) {
        // A non-empty name2 is sent in place of the category name; otherwise the category name or
        // an empty string is used. type1 is sent as eno.
        val fc = name2.ifEmpty { category?.categoryName ?: "" }
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""),
                action,
                type,
                name,
                fc,
                sex = UserManager.getGender().code,
                name1 = name1,
                type = AnalyticsParams.sceneName(scene),
                eno = type1
            )
        )
    }
}
