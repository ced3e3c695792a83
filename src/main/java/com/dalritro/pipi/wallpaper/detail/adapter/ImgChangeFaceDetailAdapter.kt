/*
 * Binds material cover items with a "set" button in a RecyclerView and reports which material is
 * currently fully on screen through getCurrentBean. onResume records a start timestamp. A
 * debounced tap on the set button first reports how long the user stayed, in whole seconds, and
 * then applies the material for the image face-change scene. trackEvent builds the analytics
 * parameters, adding the current page's category from EffectsDetailAct and the user's gender.
 */
package com.dalritro.pipi.wallpaper.detail.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.activity.EffectsDetailAct
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import unnamed.AnalyticsParams
import unnamed.EventTracker
import unnamed.MaterialActions
import unnamed.StringDecoder
import unnamed.UserManager
import unnamed.ImageLoader

class ImgChangeFaceDetailAdapter(mActivity: AppCompatActivity) :
    BaseQuickAdapter<MaterialBean, BaseViewHolder>(R.layout.item_detail_face_change_video, null),
    MaterialActions {

    var activity = mActivity

    /**
     * Uses the first completely visible position when the list has a LinearLayoutManager and falls
     * back to 0 for any other layout manager. Returns NO_POSITION when the adapter is not attached
     * to a RecyclerView.
     */
    private fun getFirstVisibleItemPosition(): Int {
        val recyclerView = recyclerViewOrNull
        if (recyclerView == null)
            return RecyclerView.NO_POSITION
        val firstVisibleItemPosition = if (recyclerView.layoutManager is LinearLayoutManager) {
            (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        } else {
            0
        }
        return firstVisibleItemPosition
    }

    /**
     * getItemOrNull yields null when the position is NO_POSITION or out of range, for example
     * mid-scroll when no item is completely visible.
     */
    override fun getCurrentBean(): MaterialBean? {
        return getItemOrNull(getFirstVisibleItemPosition())
    }

    override fun convert(holder: BaseViewHolder, bean: MaterialBean) {
        // Resetting the cover to the placeholder colour first keeps a recycled holder from briefly
        // showing the previous item's image while the new thumbnail loads.
        holder.itemView.findViewById<ImageView>(R.id.imgCover)
            .setImageResource(R.color.color_888888)
        // A null thumbUrl becomes an empty string, and the same colour serves as both the
        // placeholder and the error image.
        ImageLoader.load(
            holder.itemView.findViewById<ImageView>(R.id.imgCover), bean.thumbUrl.orEmpty(),
            R.color.color_888888,
            R.color.color_888888
        )

        // Debouncing keeps rapid taps from running reportStay and applyMaterial more than once.
        ClickUtils.applySingleDebouncing(holder.itemView.findViewById<TextView>(R.id.tvSet)) {
            onSetClicked(bean, it)
        }


    }

    /**
     * Stays 0 until onResume runs, and reportStay treats 0 as nothing to report.
     */
    private var startTime: Long = 0

    // Reports how many seconds passed since onResume
    private fun reportStay(bean: MaterialBean) {
        val currentTime = System.currentTimeMillis()
        val startTimeTemp = startTime
        // Skips reporting before any resume or if the clock went backwards. Example: a start at
        // 10000 ms and a tap at 12500 ms report 2 seconds, because integer division drops the
        // remainder.
        if (startTimeTemp == 0L || currentTime <= startTimeTemp) return
        val stayTime = (currentTime - startTimeTemp) / 1000
        trackEvent(
            eventName = StringDecoder.decode(""),
            unlockDesc = bean.unlockType().des,
            videoNo = bean.videoNo.orEmpty(),
            duration = stayTime.toString(),
            materialName = bean.name.orEmpty()
        )
    }

    private fun onSetClicked(bean: MaterialBean, view: View) {
        // The stay is reported before applying, so the measured duration ends at the tap.
        reportStay(bean)
        applyMaterial(activity, bean, FunctionScene.IMG_FACE_CHANGE)

    }

    private fun trackEvent(
        eventName: String,
        pageTag: String = StringDecoder.decode(""),
        actionTag: String = StringDecoder.decode(""),
        unlockDesc: String = "",
        videoNo: String = "",
        duration: String = "",
        materialName: String = ""
    ) {
        // The category comes from the static current page of EffectsDetailAct and is empty when
        // none is set.
        val category = EffectsDetailAct.currentPage?.category?.categoryName.orEmpty()
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""),
                pageTag,
                eventName,
                actionTag,
                category,
                unlockDesc,
                UserManager.getGender().code,
                videoNo,
                AnalyticsParams.sceneToString(FunctionScene.IMG_FACE_CHANGE),
                duration = duration,
                materialName = materialName
            )
        )
    }

    override fun onResume() {
        // Restarting the timer on every resume means a reported stay covers only the time since
        // the latest resume.
        startTime = System.currentTimeMillis()
    }
}
