/*
 * Binds full-screen effect videos in a paged detail list and sends tracking events around them.
 * The base play-list adapter drives the callbacks: hideCurrentCover marks the visible item as
 * playing and restarts the timers, showAdjacentCovers restores neighbour covers and reports an
 * exposure, and the Set button reports stay time before applying the material. reportPlayDuration,
 * called from outside, reports time since the last hideCurrentCover.
 */
package com.dalritro.pipi.wallpaper.detail.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.SpecialEffectsModuleHelper
import com.dalritro.pipi.wallpaper.detail.activity.EffectsDetailAct
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import unnamed.AnalyticsParams
import unnamed.DetailActionHandler
import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.PlayerItem
import unnamed.StringDecoder
import unnamed.UserManager

class EffectsDetailAdapter(mActivity: AppCompatActivity, var scene: FunctionScene) :
    BaseDetailAdapter(mActivity, R.layout.item_detail_face_change_video), DetailActionHandler {

    /**
     * Shadows the constructor argument so setActivity can swap the host; the Set button uses this
     * value, while the base class's activity keeps the construction-time one.
     */
    private var mActivity: AppCompatActivity = mActivity

    fun getHostActivity() = mActivity

    fun setActivity(mActivity: AppCompatActivity) {
        this.mActivity = mActivity
    }

    // 负责具体的埋点上报
    private fun reportEvent(
        objectId: String,
        activityEnter: String = StringDecoder.decode(""),
        algExpName: String = StringDecoder.decode(""),
        eventType: String = "",
        objectState: String = "",
        nicePayType: String = "",
        extraInfo: String = ""
    ) {
        // Category is empty when no detail page is current; the other fields come from the caller,
        // the user's gender code and this adapter's scene.
        val currentPage = EffectsDetailAct.currentPage
        val category = currentPage?.category?.categoryName ?: ""
        val params = EventTracker.copy(
            parentId = StringDecoder.decode(""),
            activityEnter = activityEnter,
            objectId = objectId,
            algExpName = algExpName,
            category = category,
            eventType = eventType,
            sex = UserManager.getGender().code,
            objectState = objectState,
            specialCategory = AnalyticsParams.fromScene(scene),
            nicePayType = nicePayType,
            extraInfo = extraInfo
        )
        EventTracker.track(StringDecoder.decode(""), params)
    }

    /**
     * Start of the stay-time window, set by recordStartTime and whenever hideCurrentCover finds a
     * current item; zero means never started.
     */
    private var pageStartTime = 0L

    /**
     * Item whose play time reportPlayDuration measures from playStartTime; neither is cleared
     * after reporting, so a second call measures from the same start.
     */
    private var playingBean: MaterialBean? = null
    private var playStartTime = 0L

    private fun reportStayDuration(bean: MaterialBean) {
        val endTime = System.currentTimeMillis()
        if (pageStartTime != 0L && endTime > pageStartTime) {
            val durationMs = endTime - pageStartTime
            // Integer division truncates: 2,999 ms reports 2 seconds, and anything under 1,000 ms
            // reports 0.
            val durationSeconds = durationMs / 1000
            reportEvent(
                objectId = StringDecoder.decode(""),
                eventType = bean.unlockType().des,
                objectState = bean.videoNo ?: "",
                nicePayType = durationSeconds.toString(),
                extraInfo = bean.name ?: ""
            )
        }
    }

    override fun recordStartTime() {
        pageStartTime = System.currentTimeMillis()
    }

    override fun getFirstVisibleItemPosition(): Int {
        // Returns -1 with no RecyclerView attached and 0 for non-linear layout managers; a linear
        // list gives -1 while no item is completely visible, such as mid-swipe.
        val rv = recyclerViewOrNull ?: return -1
        val manager = rv.layoutManager
        return if (rv.layoutManager is LinearLayoutManager) {
            (manager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        } else {
            0
        }
    }

    override fun showAdjacentCovers() {
        val firstPos = getFirstVisibleItemPosition()
        // 显示上一页和下一页的封面
        holderMap.let { map ->
            if (map.containsKey(firstPos - 1)) {
                map[firstPos - 1]?.holder?.itemView?.findViewById<ImageView>(R.id.imgCover)
                    ?.visibility = View.VISIBLE
            }
            if (map.containsKey(firstPos + 1)) {
                map[firstPos + 1]?.holder?.itemView?.findViewById<ImageView>(R.id.imgCover)
                    ?.visibility = View.VISIBLE
            }
        }

        val bean = getCurrentBean()
        bean?.let {
            reportEvent(
                objectId = StringDecoder.decode(""),
                algExpName = StringDecoder.decode(""),
                eventType = it.unlockType().des,
                objectState = it.videoNo?:"",
                extraInfo = it.name?:""
            )
        }
    }

    override fun createPlayerItem(holder: BaseViewHolder, data: MaterialBean): PlayerItem {
        // 1. 计算本地路径
        val localPath = SpecialEffectsModuleHelper.buildMaterialCachePath(context, data)
        // 2. 构造通用播放项
        return PlayerItem(
            holder = holder,
            remoteUrl = data.videoUrl.orEmpty(),
            localPath = localPath
        )
    }

    override fun getCurrentBean(): MaterialBean? {
        return getItemOrNull(getFirstVisibleItemPosition())
    }


    override fun bindItem(holder: BaseViewHolder, bean: MaterialBean) {
        super.bindItem(holder, bean)
        // Setting the grey colour first replaces whatever image a reused holder still shows; the
        // same colour serves as ImageLoader's placeholder and error image.
        holder.itemView.findViewById<ImageView>(R.id.imgCover).setImageResource(R.color.color_888888)
        ImageLoader.load(
            holder.itemView.findViewById<ImageView>(R.id.imgCover), bean.thumbUrl ?: "",
            R.color.color_888888, R.color.color_888888
        )
        holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView).resizeMode = 4
        holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView).useController = false
        // Debounced so rapid taps act once; the stay duration is reported before applyMaterial
        // runs with the current host activity and scene.
        ClickUtils.applySingleDebouncing(holder.itemView.findViewById<TextView>(R.id.tvSet)) {
            reportStayDuration(bean)
            applyMaterial(mActivity, bean, scene)
        }
    }

    override fun hideCurrentCover() {
        val firstPos = getFirstVisibleItemPosition()
        // Only when a holder for the visible position is cached does the cover hide and both
        // timers restart; otherwise earlier timing and playingBean remain.
        if (holderMap.containsKey(firstPos)) {
            holderMap[firstPos]?.let {
                it.holder.itemView.findViewById<ImageView>(R.id.imgCover)?.visibility = View.GONE

                // 标记当前正在播放的 Bean 并记录开始时间
                val bean = getCurrentBean()
                if (bean != null) {
                    pageStartTime = System.currentTimeMillis()
                    playStartTime = System.currentTimeMillis()
                    playingBean = bean
                }
            }
        }
    }

    /**
     * 上报视频播放时长埋点
     */
    fun reportPlayDuration() {
        val bean = playingBean ?: return
        val endTime = System.currentTimeMillis()
        // Nothing is reported if timing never started or the clock has not advanced.
        if (playStartTime != 0L && endTime > playStartTime) {
            val durationMs = endTime - playStartTime
            val durationSeconds = durationMs / 1000
            reportEvent(
                objectId = StringDecoder.decode(""),
                eventType = bean.unlockType().des,
                objectState = bean.videoNo ?: "",
                nicePayType = durationSeconds.toString()
            )
        }
    }
}
