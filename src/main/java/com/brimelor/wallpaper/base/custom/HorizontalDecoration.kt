package com.brimelor.wallpaper.base.custom

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brimelor.wallpaper.base.constants.Tag
import unnamed.StringDecoder

class HorizontalDecoration : RecyclerView.ItemDecoration() {
    private var centerOffset = 0
    private fun getCenterOffset(parent: RecyclerView, itemView: View): Int {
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
        // Margins are applied once the item is laid out so its width is known
        view.post {
            centerOffset = getCenterOffset(parent, view)
            if (position == 0) {
                params.setMargins(centerOffset, 0, 0, 0)
            } else if (position == itemCount - 1) {
                params.setMargins(0, 0, centerOffset, 0)
            } else {
                params.setMargins(0, 0, 0, 0)
            }
            view.layoutParams = params
            super@HorizontalDecoration.getItemOffsets(outRect, view, parent, state)
        }
    }

    fun computeCenterOffset(parent: RecyclerView, itemView: View): Int {
        val parentWidth = if (parent.width != 0) parent.width else parent.measuredWidth
        val measuredItemWidth = itemView.measuredWidth
        val itemWidth = itemView.width
        return parentWidth / 2 - itemWidth / 2
    }
}
