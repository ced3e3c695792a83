/*
 * Insets the first item of a horizontal RecyclerView on the left and the last item on the right,
 * so either end item can sit at the parent's center, while other items keep the default offsets.
 * Each call measures the item, then getCenterOffset computes the inset once and caches it in
 * centerOffset.
 */
package com.brimelor.wallpaper.base.custom

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brimelor.wallpaper.base.constants.Tag
import unnamed.StringDecoder

class HorizontalDecoration : RecyclerView.ItemDecoration() {
    private var centerOffset = 0
    private fun getCenterOffset(parent: RecyclerView, itemView: View): Int {
        // A result of zero or less, as when the item is at least as wide as the parent, is
        // recomputed on the next call. A positive result is reused for every item.
        if (centerOffset <= 0) {
            centerOffset = computeCenterOffset(parent, itemView)
        }
        return centerOffset
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        Tag.log(StringDecoder.decode("") + position + StringDecoder.decode("") + parent.childCount)
        val params = view.layoutParams as RecyclerView.LayoutParams
        val adapter = parent.adapter
        val itemCount = adapter!!.itemCount
        val layoutManager = parent.layoutManager!!
        // Offsets are asked for before the item is measured, so it is measured here to know its width
        view.measure(
            RecyclerView.LayoutManager.getChildMeasureSpec(layoutManager.width, layoutManager.widthMode, 0, params.width, true),
            RecyclerView.LayoutManager.getChildMeasureSpec(layoutManager.height, layoutManager.heightMode, 0, params.height, false)
        )
        centerOffset = getCenterOffset(parent, view)
        // With a single item only this branch runs, so that item gets only a left inset.
        if (position == 0) {
            outRect.set(centerOffset, 0, 0, 0)
        } else if (position == itemCount - 1) {
            outRect.set(0, 0, centerOffset, 0)
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }

    fun computeCenterOffset(parent: RecyclerView, itemView: View): Int {
        val parentWidth = if (parent.width != 0) parent.width else parent.layoutManager!!.width
        val measuredItemWidth = itemView.measuredWidth
        // Halves are integer divisions. For example, a 1080 parent and a 401 item give 540 - 200 =
        // 340.
        return parentWidth / 2 - measuredItemWidth / 2
    }
}
