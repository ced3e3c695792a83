/*
 * Tracks which list items have been fully shown on screen and reports each data item once. On
 * every scroll, and on a refresh posted 16 ms later, it walks the visible positions of a
 * LinearLayoutManager, keeps those below getItemCount() whose view is entirely visible, and asks
 * the subclass through getExposureState whether to report and with which data. exposedItems
 * persists across refreshes and holds already reported data, so repeats are skipped until
 * resetExposure clears it.
 */
package com.dalritro.pipi.wallpaper.home

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表视图item加载成功后的曝光监听
 */
abstract class ItemExposureOnScrollListener<T> : RecyclerView.OnScrollListener() {
    /**
     * Keyed by the data's equals and hashCode, so two positions holding equal data are reported
     * only once.
     */
    private val exposedItems = HashSet<T>()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        refreshItemExposure(recyclerView)
    }

    private fun refreshItemExposure(recyclerView: RecyclerView) {
        // With any other layout manager the refresh does nothing.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()

        IntRange(first, last).asSequence()
            .filter { it < getItemCount() }
            .filter { isItemVisibleAt(it, recyclerView, layoutManager) }
            .forEach { position ->
                val (shouldExpose, data) = getExposureState(position)
                // Called for every fully visible position, before and regardless of the exposure
                // check.
                onItemHidden(position)

                if (shouldExpose && data != null && !exposedItems.contains(data)) {
                    onItemExposed(position, data)
                    exposedItems.add(data)
                }
            }
    }

    private fun isItemVisibleAt(
            position: Int,
            recyclerView: RecyclerView,
            layoutManager: LinearLayoutManager
    ): Boolean {
        val itemView = layoutManager.findViewByPosition(position) ?: return false
        val visibleRect = Rect()
        // Requires the whole height on screen: a 300 px item with only 250 px visible gives 250 <
        // 300 and is skipped.
        return itemView.getGlobalVisibleRect(visibleRect) && visibleRect.height() >= itemView.height
    }

    /**
     * 获取item的可视数据
     *
     * @param position item位置
     * @return 是否需要曝光和item的数据
     */
    abstract fun getExposureState(position: Int): Pair<Boolean, T?>

    /**
     * 当前页面包含的item数量，应该同recycler view中的一致
     *
     */
    abstract fun getItemCount(): Int

    /**
     * 当前的item曝光后触发
     * @param position 滚动到的位置
     * @param item 当前滚动后的item
     */
    abstract fun onItemExposed(position: Int, item: T)

    /**
     * 刷新曝光时，对每个完整可见的item触发
     * @param position 滚动到的位置
     */
    open fun onItemHidden(position: Int) {}

    /**
     * 重置已曝光item
     */
    fun resetExposure() {
        exposedItems.clear()
    }

    /**
     * 延迟刷新曝光的item
     **/
    fun postRefreshExposure(recyclerView: RecyclerView) {
        // Allows a refresh without a scroll event; the 16 ms delay defers it to a later message on
        // the view's thread.
        recyclerView.postDelayed({
            refreshItemExposure(recyclerView)
        }, 16L)
    }
}
