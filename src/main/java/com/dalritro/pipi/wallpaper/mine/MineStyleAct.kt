/*
 * Shows the user's works in a three-column grid, loaded twelve at a time through
 * MineWorkPresenter, with an edit mode in which selected works can be deleted after a confirmation
 * dialog. initData asks the presenter for the current page, and the presenter answers through
 * onDataLoaded, onRequestResult or onRefresh. The page counter is shared by these callbacks:
 * onDataLoaded advances it, onRefresh resets it, and the load-more listener reuses initData to
 * fetch the next page. User actions are also recorded as tracking events through showMessage.
 */
package com.dalritro.pipi.wallpaper.mine

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.brimelor.wallpaper.base.BaseActivity
import com.brimelor.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.fragment.MainFragment
import com.dalritro.pipi.wallpaper.mine.adapter.MineStyleAdapter
import com.dalritro.pipi.wallpaper.mine.bean.MineWorkBeanWrapper
import com.dalritro.pipi.wallpaper.mine.dialog.MineWorkDeleteDialog
import kotlinx.android.synthetic.main.activity_mine_style.*
import org.greenrobot.eventbus.EventBus
import unnamed.Callback2
import unnamed.EventTracker
import unnamed.MineWorkPresenter
import unnamed.MineWorkView
import unnamed.PopupBuilder
import unnamed.StringDecoder
import unnamed.SwitchFragmentEvent
import com.luck.picture.lib.utils.ToastUtils as ToastUtils2

class MineStyleAct: BaseActivity(), MineWorkView {

    private val adapter = MineStyleAdapter()

    private val presenter by lazy { MineWorkPresenter(this) }

    /**
     * Next page to request; page 1 replaces the whole list, while later pages are appended.
     */
    private var page = 1

    /**
     * Serves both as the request size and as the full-page threshold in onDataLoaded.
     */
    private val pageSize = 12

    override fun initToolbar() {
        super.initToolbar()

        tvTitle.text = StringDecoder.decode("")
        rvWork.layoutManager = GridLayoutManager(this, 3)
        rvWork.adapter = adapter
    }

    override fun initData() {
        super.initData()

        // Called on start and again by the load-more listener, so it depends on onDataLoaded
        // having already advanced page.
        presenter.loadWorks(StringDecoder.decode(""), page, pageSize)
    }

    override fun getLayoutId() = R.layout.activity_mine_style

    override fun initViews() {
        super.initViews()

        // Sets the load-more preload threshold to one page size.
        adapter.loadMoreModule.preLoadNumber = pageSize

        // Named argument overrides the default page value of the tracking event.
        showMessage("", page = StringDecoder.decode(""))
    }

    override fun initObservers() {
        super.initObservers()

        ivClose.setOnClickListener {
            onBackPressed()
        }

        // Posts a SwitchFragmentEvent naming MainFragment and then finishes, so a subscriber
        // elsewhere can show that fragment.
        tvEmpty.setOnClickListener {
            showMessage(StringDecoder.decode(""))

            EventBus.getDefault().post(SwitchFragmentEvent(MainFragment::class.java.name))

            finish()
        }

        // Toggles the adapter's edit mode; the delete button is visible only while editing.
        tvEdit.setOnClickListener {
            if (adapter.editMode) {
                showMessage(StringDecoder.decode(""))

                tvEdit.text = StringDecoder.decode("")

                adapter.editMode = false

                tvDelete.visibility = View.GONE
            } else {
                showMessage(StringDecoder.decode(""))

                tvEdit.text = StringDecoder.decode("")

                adapter.editMode = true

                tvDelete.visibility = View.VISIBLE
            }
        }

        // Debounced to 500 ms so rapid taps open only one dialog; nothing happens when no works
        // are selected.
        ClickUtils.applySingleDebouncing(tvDelete, 500L) {
            val selectedWorks = adapter.getSelectedWorks()
            if (selectedWorks.isEmpty()) {
                return@applySingleDebouncing
            }

            val mineWorkDeleteDialog = MineWorkDeleteDialog(this,
                PageTag(StringDecoder.decode("")), object : Callback2<Int> {
                override fun call(result: Int) {
                    confirm(result)
                }

                // Only index 0 starts a delete. Disabling tvDelete blocks repeated deletes until
                // onRefresh or DELETE_FAILED enables it again.
                fun confirm(index: Int) {
                    if (index == 0) {
                        tvDelete.isEnabled = false
                        presenter.deleteWorks(selectedWorks)
                    }
                }
            })

            PopupBuilder.Builder(this)
                .asCustom(mineWorkDeleteDialog)
                .show()
        }

        adapter.loadMoreModule.setOnLoadMoreListener {
            initData()
        }
    }

    /**
     * Example: a first page of 12 items replaces the list, calls loadMoreComplete and sets page to
     * 2; a later page of 5 items is appended, calls loadMoreEnd and leaves page unchanged.
     */
    override fun onDataLoaded(list: ArrayList<MineWorkBeanWrapper>) {
        if (page == 1) {
            clEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            tvEdit.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE

            adapter.setList(list)
        } else {
            adapter.addData(list)
        }

        // A full page means more items may follow
        if (list.size >= pageSize) {
            adapter.loadMoreModule.loadMoreComplete()
            page++
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * A load failure shows the empty view only on the first page, leaving any list already shown
     * in place.
     */
    override fun onRequestResult(state: Int) {
        when (state) {
            MineWorkPresenter.LOAD_FAILED -> {
                if (page == 1) {
                    clEmpty.visibility = View.VISIBLE
                }
            }

            MineWorkPresenter.DELETE_FAILED -> {
                tvDelete.isEnabled = true

                ToastUtils2.showToast(this, StringDecoder.decode(""))
            }
        }
    }

    /**
     * Resets paging so that the next onDataLoaded replaces the list instead of appending to it.
     */
    override fun onRefresh() {
        tvDelete.isEnabled = true
        page = 1
        initData()
    }

    /**
     * Builds one tracking event from menu, click and page, with default values for menu and page.
     */
    private fun showMessage(
        click: String,

        menu: String = StringDecoder.decode(""),

        page: String = StringDecoder.decode("")
    ) {
        EventTracker.track(StringDecoder.decode(""),
            EventTracker.buildEvent(
                StringDecoder.decode(""),
                menu,
                click,
                page
            )
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // The event is tracked after the back navigation has been handled.
        showMessage(StringDecoder.decode(""))
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, MineStyleAct::class.java)
            context.startActivity(intent)
        }
    }
}
