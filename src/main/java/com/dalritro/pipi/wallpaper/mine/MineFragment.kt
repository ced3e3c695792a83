/*
 * Runs the "mine" tab. Clicks on its rows log a tracking event through postMessage, then open the
 * work, style, about or settings screen. An edit button switches the picture list between edit and
 * normal mode, and a VIP row opens a dialog. The fragment registers with the default EventBus when
 * its view is created and unregisters when the view is destroyed. While registered, it receives
 * picture-list changes and device-login messages on the main thread. The edit state is held only
 * in the edit TextView's selected flag, which toggleEditMode flips and then copies to the list.
 */
package com.dalritro.pipi.wallpaper.mine

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brimelor.base.message.DevicesLoginMessage
import com.brimelor.base.vip.VipViewCommon
import com.brimelor.wallpaper.base.BaseFragment
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventTracker
import unnamed.PictureListChangeEvent
import unnamed.Navigator
import unnamed.StringDecoder
import unnamed.Subscription
import unnamed.UserManager
import unnamed.VipHelper

/**
 * 功能：我的
 */
class MineFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_mine
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Each time the fragment becomes visible again, it logs an event with an empty id. Hiding
        // it logs nothing.
        if (!hidden) {
            postMessage("", i_extra = StringDecoder.decode(""))
        }
    }

    override fun initData() {
        super.initData()
        requireView().findViewById<ConstraintLayout>(R.id.clMineWork).setOnClickListener {
            postMessage(StringDecoder.decode(""))
            // If the fragment has no context when the click arrives, no screen opens, but the
            // event has already been logged.
            context?.let { context ->
                MineWorkAct.start(context)
            }
        }

        requireView().findViewById<ConstraintLayout>(R.id.clMineStyle).setOnClickListener {
            postMessage(StringDecoder.decode(""))
            context?.let { context ->
                MineStyleAct.start(context)
            }
        }

        requireView().findViewById<ConstraintLayout>(R.id.clAbout).setOnClickListener {
            postMessage(StringDecoder.decode(""))
            context?.let { context ->
                AboutAct.start(context)
            }
        }

        requireView().findViewById<ConstraintLayout>(R.id.clSetting).setOnClickListener {
            postMessage(StringDecoder.decode(""))
            context?.let { context ->
                Navigator.openSettings(context)
            }
        }

        requireView().findViewById<TextView>(R.id.tvMineEdit).setOnClickListener {
            //如果当前时非编辑模式，则此时是需要进行编辑
            if (!requireView().findViewById<TextView>(R.id.tvMineEdit).isSelected) {
                postMessage(StringDecoder.decode(""))
            }
            toggleEditMode()
        }

        requireView().findViewById<ConstraintLayout>(R.id.clGrantVip).setOnClickListener {
            // The anonymous Subscription overrides none of its members.
            VipHelper.showVipDialog(requireActivity(), VipViewCommon.Params(VipViewCommon.GrantScene.MINE_ENTRY), object : Subscription {})
        }
    }

    override fun initCommonData() {
        super.initCommonData()
        requireView().findViewById<MinePictureListView>(R.id.minePicList).setup(
            MinePictureListView.ListParams(MinePictureListView.SceneMode.MINE, FunctionScene.UNKNOWN))
        // Runs right after the list is set up, so the VIP row matches the user's current state
        // when the screen is first shown.
        refreshVipInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMinePictureListChange(event: PictureListChangeEvent) {
        // The list refreshes on every change event. Edit mode is left only when the event asks for
        // a refresh while the list is editing. Going through toggleEditMode keeps the button and
        // the list in step.
        requireView().findViewById<MinePictureListView>(R.id.minePicList).refresh()
        requireView().findViewById<MinePictureListView>(R.id.minePicList).let { list ->
            if (event.shouldRefresh() && list.isEditMode()) {
                toggleEditMode()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipStateChange(message: DevicesLoginMessage) {
        // Any DevicesLoginMessage is treated as a possible VIP change, and its contents are
        // ignored.
        refreshVipInfo()
    }

    private fun refreshVipInfo() {
        if (UserManager.isVip()) {
            requireView().findViewById<TextView>(R.id.tvGrantVip).text = StringDecoder.decode("")
            // For VIP users the description shows vipDate, falling back to a decoded default when
            // the user info or the date is null.
            requireView().findViewById<TextView>(R.id.tvVipDes).text = UserManager.getUserInfo()?.vipDate ?: StringDecoder.decode("")
        } else {
            requireView().findViewById<TextView>(R.id.tvGrantVip).text = StringDecoder.decode("")
            requireView().findViewById<TextView>(R.id.tvVipDes).text = StringDecoder.decode("")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    private fun postMessage(
        i_eventId: String,
        n_position: String = StringDecoder.decode(""),
        i_extra: String = StringDecoder.decode("")
    ) {
        // The arguments go to buildEvent in this order: position, event id, extra. Position and
        // extra use decoded defaults when a caller leaves them out.
        EventTracker.track(StringDecoder.decode(""), EventTracker.buildEvent(StringDecoder.decode(""), n_position, i_eventId, i_extra))
    }

    private fun toggleEditMode() {
        // The selected flag is read again after the flip, so the button text and the list mode
        // both follow the new value.
        requireView().findViewById<TextView>(R.id.tvMineEdit).isSelected = !requireView().findViewById<TextView>(R.id.tvMineEdit).isSelected
        requireView().findViewById<TextView>(R.id.tvMineEdit).text =
            if (requireView().findViewById<TextView>(R.id.tvMineEdit).isSelected) StringDecoder.decode("") else StringDecoder.decode("")
        requireView().findViewById<MinePictureListView>(R.id.minePicList).setEditMode(requireView().findViewById<TextView>(R.id.tvMineEdit).isSelected)
    }
}
