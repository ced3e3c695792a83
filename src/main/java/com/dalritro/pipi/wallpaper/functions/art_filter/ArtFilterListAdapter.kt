/*
 * Binds the rows of the filter strip, choosing a layout by item type and marking one row as
 * selected. Type 0 has its own layout and gets no binding here, while types 1 to 4 share a layout
 * whose image, label and selection styling are set in convert. The selected index is plain state
 * that the caller sets, and rows only restyle once the caller rebinds the list.
 */
package com.dalritro.pipi.wallpaper.functions.art_filter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import unnamed.FilterItem
import unnamed.StringDecoder

class ArtFilterListAdapter :
    BaseMultiItemQuickAdapter<FilterItem, BaseViewHolder>(null) {

    /**
     * Compared with each row's layout position. It starts at 0, so the first row draws as selected
     * until setSelectedPosition changes it.
     */
    private var selectedPosition = 0

    /**
     * Maps each itemType to its row layout; types 1 to 4 reuse the same layout.
     */
    init {
        addItemType(
            0,
            R.layout.item_art_filter_0
        )
        addItemType(
            1,
            R.layout.item_art_filter_1
        )
        addItemType(
            2,
            R.layout.item_art_filter_1
        )
        addItemType(
            3,
            R.layout.item_art_filter_1
        )
        addItemType(
            4,
            R.layout.item_art_filter_1
        )
    }

    override fun convert(holder: BaseViewHolder, item: FilterItem) {
        val position = holder.getLayoutPosition()
        // Rows of type 0 keep whatever their inflated layout shows.
        if (item.itemType != 0) {
            holder.itemView
                .findViewById<ImageView>(
                    R.id.imgPhoto
                )
                .setImageResource(
                    item.imageRes
                )
            holder.itemView
                .findViewById<TextView>(
                    R.id.tvInfo
                )
                .setText(
                    item.label
                )
            // Both branches set the text color, background and check mark, so a recycled row never
            // keeps the styling of the row it showed before.
            if (position == selectedPosition) {
                holder.itemView
                    .findViewById<TextView>(
                        R.id.tvInfo
                    )
                    .setTextColor(
                        Color.parseColor(
                            StringDecoder.decode("")
                        )
                    )
                holder.itemView
                    .findViewById<TextView>(
                        R.id.tvInfo
                    )
                    .setBackgroundColor(
                        Color.parseColor(
                            StringDecoder.decode("")
                        )
                    )
                holder.itemView
                    .findViewById<ImageView>(
                        R.id.imgSelect
                    )
                    .setVisibility(
                        View.VISIBLE
                    )
            } else {
                holder.itemView
                    .findViewById<TextView>(
                        R.id.tvInfo
                    )
                    .setTextColor(
                        Color.parseColor(
                            StringDecoder.decode("")
                        )
                    )
                holder.itemView
                    .findViewById<TextView>(
                        R.id.tvInfo
                    )
                    .setBackgroundColor(
                        Color.parseColor(
                            StringDecoder.decode("")
                        )
                    )
                holder.itemView
                    .findViewById<ImageView>(
                        R.id.imgSelect
                    )
                    .setVisibility(
                        View.GONE
                    )
            }
        }
    }

    /**
     * Only stores the index; rows change after the list is rebound, as the activity does with
     * notifyDataSetChanged.
     */
    fun setSelectedPosition(pos: Int) {
        selectedPosition = pos
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }
}
