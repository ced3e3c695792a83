/*
 * Shows the user's works in a paged three-column grid and lets them delete selected works.
 * initEventsOnce asks MineWorkPresenter for the current page, and the presenter answers through
 * onDataLoaded or onRequestResult. The shared page counter advances only after a full page
 * arrives, and onRefresh resets it to 1. Deleting takes the adapter's selection, waits for the
 * dialog to return 0, disables the delete button and hands the items to the presenter. A failed
 * delete re-enables the button.
 */
package com.dalritro.pipi.wallpaper.mine

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.brimelor.wallpaper.base.BaseFragment
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.fragment.MainFragment
import com.dalritro.pipi.wallpaper.mine.adapter.MineWorkAdapter
import com.dalritro.pipi.wallpaper.mine.bean.MineWorkBeanWrapper
import com.dalritro.pipi.wallpaper.mine.dialog.MineWorkDeleteDialog
import kotlinx.android.synthetic.main.fragment_mine_work.*
import org.greenrobot.eventbus.EventBus
import unnamed.AnalyticsParams
import unnamed.AppConfig
import unnamed.Callback2
import unnamed.EventTracker
import unnamed.MineWorkPresenter
import unnamed.MineWorkView
import unnamed.PopupBuilder
import unnamed.StringDecoder
import unnamed.SwitchFragmentEvent

/**
 *
 * 我的作品Fragment
 *
 **/
class MineWorkFragment : BaseFragment(), MineWorkView {

    /**
     * 我的作品加载更多适配器
     */
    private val adapter = MineWorkAdapter()

    /**
     * Lazy, so the presenter is built on first use with this fragment as the view it reports back
     * to.
     */
    private val minePresenter by lazy { MineWorkPresenter(this) }

    /**
     * 加载页码
     */
    private var page = 1

    /**
     * Also serves as the full-page threshold in onDataLoaded and as the adapter's preload count.
     * For example, 12 returned items allow another load, while 11 end loading.
     */
    private val pageSize = 12

    var scene = FunctionScene.UNKNOWN
        set(value) {
            field = value
            // The property initializer does not run this setter, so only later assignments reach
            // the adapter.
            adapter.scene = value
        }

    fun isEditMode(): Boolean {
        return adapter.editMode
    }

    override fun initViewsOnce() {
        // 空状态点击
        tvEmpty.setOnClickListener {
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    scene = AnalyticsParams.fromScene(scene),
                )
            )
            // The scene travels with the event, then the host activity is closed.
            EventBus.getDefault().post(SwitchFragmentEvent(MainFragment::class.java.name, scene))
            requireActivity().finish()
        }

        // 删除按钮点击
        ClickUtils.applySingleDebouncing(tvDelete, 500L) {
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    scene = AnalyticsParams.fromScene(scene),
                )
            )
            val selectItems = adapter.getSelectedWorks()
            // An empty selection returns here, before any dialog is built.
            if (selectItems.isEmpty()) {
                return@applySingleDebouncing
            }
            MineWorkDeleteDialog(
                requireContext(), PageTag(StringDecoder.decode("")),
                object : Callback2<Int> {
                    override fun call(result: Int) {
                        // 仅在结果为 0 时删除
                        if (result != 0) {
                            return
                        }
                        // Stays disabled until DELETE_FAILED or onRefresh enables it again, which
                        // blocks repeated deletes while one is pending.
                        tvDelete.isEnabled = false
                        // 执行删除动作
                        minePresenter.deleteWorks(selectItems)
                    }
                }
            ).apply {
                PopupBuilder.Builder(requireContext()).asCustom(this).show()
            }
        }

        // 加载更多
        adapter.loadMoreModule.setOnLoadMoreListener {
            // Requests the current page, which onDataLoaded has already advanced after the
            // previous full page.
            initEventsOnce()
        }
    }

    fun onShown() {
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                position = StringDecoder.decode(""),
                scene = AnalyticsParams.fromScene(scene)
            )
        )
    }

    fun setEditMode(editMode: Boolean) {
        if (editMode) {
            adapter.editMode = false
            tvDelete.visibility = View.GONE
        } else {
            adapter.editMode = true

            // 展示删除按钮
            tvDelete.visibility = View.VISIBLE
        }
    }

    override fun onRequestResult(code: Int) {
        when (code) {
            MineWorkPresenter.LOAD_FAILED -> {
                // 仅在第一页时展示空状态
                if (page != 1) {
                    // A failure on a later page leaves the list shown as it is. Codes other than
                    // these two are ignored.
                    return
                }
                clEmpty?.visibility = View.VISIBLE
            }

            MineWorkPresenter.DELETE_FAILED -> {
                tvDelete?.isEnabled = true
                ToastUtils.showShort(StringDecoder.decode(""))
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine_work
    }

    override fun initBeforeViews() {
        // Ties the preload distance to the page size.
        adapter.loadMoreModule.preLoadNumber = pageSize
    }

    override fun initCommonData() {
        // Three columns, so one page of 12 fills four rows.
        rvWork.layoutManager = GridLayoutManager(requireContext(), 3)
        rvWork.adapter = adapter
    }

    override fun onRefresh() {
        tvDelete?.isEnabled = true
        // Resetting to 1 makes onDataLoaded replace the list rather than append to it.
        page = 1
        initEventsOnce()
    }

    override fun initEventsOnce() {
        super.initEventsOnce()
        // IMG_FACE_CHANGE requests with AppConfig.Values.second, and every other scene, UNKNOWN
        // included, with AppConfig.Values.first.
        minePresenter.loadWorks(
            if (scene == FunctionScene.IMG_FACE_CHANGE) AppConfig.Values.second else AppConfig.Values.first,
            page,
            pageSize
        )
    }

    override fun onDataLoaded(result: ArrayList<MineWorkBeanWrapper>) {
        if (page == 1) {
            // The empty view is toggled only for the first page. An empty later page just appends
            // nothing.
            clEmpty?.visibility = if (result.isEmpty()) View.VISIBLE else View.GONE
            adapter.setList(result)
        } else {
            adapter.addData(result)
        }
        // With 12 results the load completes and page goes from 1 to 2. With 5 results loadMoreEnd
        // stops further requests and page stays put.
        if (result.size >= pageSize) {
            adapter.loadMoreModule.loadMoreComplete()
            page++
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
