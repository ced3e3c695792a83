/*
 * Shows a user's saved works as cover images and lets the user either open one in MakeResultAct
 * or, in edit mode, mark works for deletion. Each wrapper's delete flag holds the selection:
 * clicks toggle it, convert draws it, and getSelectedWorks collects it. The scene field tags both
 * the tracking event and the launched screen, so it should be set before the user can click.
 */
package com.dalritro.pipi.wallpaper.mine.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.activity.MakeResultAct
import com.dalritro.pipi.wallpaper.mine.bean.MineWorkBean
import com.dalritro.pipi.wallpaper.mine.bean.MineWorkBeanWrapper
import unnamed.AnalyticsParams
import com.chad.library.adapter.base.module.LoadMoreModule
import com.bumptech.glide.load.engine.DiskCacheStrategy
import unnamed.EventTracker
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import unnamed.StringDecoder

@SuppressLint("NotifyDataSetChanged")
class MineWorkAdapter :
    BaseQuickAdapter<MineWorkBeanWrapper, BaseViewHolder>(R.layout.item_mine_work_list),
    LoadMoreModule {

    /** 编辑模式 */
    var editMode: Boolean = false
        set(value) {
            // Entering edit mode resets all selections. Leaving it keeps the flags while hiding
            // the icons.
            if (value) {
                data.forEach { it.delete = false }
            }
            // Rebinding happens on the next layout pass, after the field is stored, so convert
            // reads the new mode.
            notifyDataSetChanged()
            field = value
        }
    /** 作品对应的功能 */
    var scene: FunctionScene = FunctionScene.VIDEO_FACE_CHANGE

    /**
     * Reads scene at call time, so each event carries whatever function the adapter is currently
     * set to.
     */
    private fun trackEvent(eventId: String, eventTitle: String = StringDecoder.decode(""), eventDesc: String = StringDecoder.decode("")) {
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.copy(
                StringDecoder.decode(""),
                eventTitle,
                eventId,
                eventDesc,
                functionScene = AnalyticsParams.getSceneParam(scene)
            )
        )
    }

    init {
        // The handler is attached once at construction and reads editMode on every click.
        initItemClick()
    }

    private fun initItemClick() {
        setOnItemClickListener { adapter, view, position ->
            if (editMode) {
                val movieBean = data[position]
                // The following full refresh redraws the toggled cell's icon.
                movieBean.delete = !movieBean.delete
                notifyDataSetChanged()
            } else {
                // Tracking happens before the URL check, so clicks on works without a URL are
                // still recorded.
                trackEvent(StringDecoder.decode(""))
                val movieBean = data[position]
                // A null URL skips the launch. Otherwise the work and current scene go to the
                // result screen.
                movieBean.mineWorkBean.worksUrl?.let { url ->
                    MakeResultAct.launch(
                        context,
                        MakeResultAct.WorkHolder().apply { work = movieBean.mineWorkBean },
                        url,
                        scene
                    )
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: MineWorkBeanWrapper) {
        val movieBean = item.mineWorkBean
        val ivCover = holder.getView<ImageView>(com.ppqmtx.magic.effect.R.id.ivCover)

        val defOpts = RequestOptions().apply {
            timeout(2000000)
            centerCrop()
            placeholder(R.mipmap.img_defalut_item_placeholder)
            error(R.mipmap.img_defalut_item_placeholder)
            diskCacheStrategy(DiskCacheStrategy.ALL)
        }
        // A null URL is replaced by an empty string. A failed load falls back to the placeholder
        // through the error option.
        Glide.with(context).load(movieBean.worksUrl ?: "").apply(defOpts).into(ivCover)

        val delIV = holder.getView<ImageView>(R.id.ivDelete)
        // The delete icon appears only in edit mode, checked when the wrapper is marked.
        delIV.isVisible = editMode
        delIV.setImageResource(
            if (item.delete) R.mipmap.ic_mine_work_delete_s
            else R.mipmap.ic_mine_work_delete
        )
    }

    /** 获得选中的作品列表 */
    fun getSelectedWorks(): List<MineWorkBean> {
        // Result keeps list order and is empty when no work is marked.
        return data.filter { it.delete }.map { it.mineWorkBean }
    }
}
