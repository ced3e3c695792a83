/*
 * Keeps one PlayerItem per bound position and plays only the item at the first fully visible
 * position. Binding releases any player tied to the same holder or position before creating the
 * new one. A scroll listener, added while the adapter is attached, calls playCurrent each time
 * scrolling settles; playCurrent pauses the rest, runs the page-change hooks once per new
 * position, and hides the cover in the callback passed to start.
 */
package com.brimelor.wallpaper.base.play_list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.PlayerItem

/**
 * 整页翻动的播放列表: 每个绑定的项一个播放器 (holderMap, 按位置), 停在哪页播哪页, 其余暂停;
 * 翻到新页时 recordStartTime / showAdjacentCovers, 当前页出第一帧时 hideCurrentCover
 */
abstract class BasePlayListAdapter<T>(layoutResId: Int) : BaseQuickAdapter<T, BaseViewHolder>(layoutResId) {

    val holderMap = HashMap<Int, PlayerItem>()

    private var playingPosition = RecyclerView.NO_POSITION

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) playCurrent()
        }
    }

    abstract fun createPlayerItem(holder: BaseViewHolder, data: T): PlayerItem

    open fun bindItem(holder: BaseViewHolder, bean: T) {
        val position = holder.layoutPosition
        // Matching by holder as well as position matters because a recycled holder still has its
        // old player under the old position; each removed player is released.
        holderMap.entries.removeAll { (pos, item) ->
            (item.holder === holder || pos == position).also { if (it) item.release() }
        }
        holderMap[position] = createPlayerItem(holder, bean)
        // Rebinding the playing position resets it, so the next playCurrent treats the fresh
        // player as a new page and reruns the hooks.
        if (position == playingPosition) playingPosition = RecyclerView.NO_POSITION
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        bindItem(holder, item)
    }

    open fun getFirstVisibleItemPosition(): Int {
        val manager = recyclerViewOrNull?.layoutManager as? LinearLayoutManager ?: return RecyclerView.NO_POSITION
        // Only a completely visible item counts; mid-scroll, or without a LinearLayoutManager,
        // this is NO_POSITION and playCurrent does nothing.
        return manager.findFirstCompletelyVisibleItemPosition()
    }

    open fun getCurrentBean(): T? = getItemOrNull(getFirstVisibleItemPosition())

    open fun recordStartTime() {}

    open fun showAdjacentCovers() {}

    open fun hideCurrentCover() {}

    /** 播放当前停住的一页, 暂停其余 */
    fun playCurrent() {
        val position = getFirstVisibleItemPosition()
        if (position == RecyclerView.NO_POSITION) return
        holderMap.forEach { (pos, item) -> if (pos != position) item.pause() }
        val item = holderMap[position] ?: return
        if (position != playingPosition) {
            playingPosition = position
            recordStartTime()
            showAdjacentCovers()
        }
        // The callback checks playingPosition again because the user may have paged away before
        // playback began.
        item.start { if (playingPosition == position) hideCurrentCover() }
    }

    fun pauseAll() {
        holderMap.values.forEach { it.pause() }
    }

    fun releaseAll() {
        holderMap.values.forEach { it.release() }
        holderMap.clear()
        playingPosition = RecyclerView.NO_POSITION
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnScrollListener(scrollListener)
    }
}
