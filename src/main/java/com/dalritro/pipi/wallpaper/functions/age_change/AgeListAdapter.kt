/*
 * Binds a list of AgeChangeBean rows, using one of two layouts chosen by each bean's itemType.
 * Type 1 rows get their icon and description filled in. Every row, whatever its type, then sets
 * its tvInfo background and shows or hides imgSelect depending on whether its layout position
 * equals selectedPosition.
 */
package com.dalritro.pipi.wallpaper.functions.age_change

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import unnamed.StringDecoder

class AgeListAdapter : BaseMultiItemQuickAdapter<AgeChangeBean, BaseViewHolder>() {

    /**
     * Layout position of the highlighted row. It is read only inside convert, so a new value shows
     * only on rows that are bound again after it is set.
     */
    var selectedPosition = 0

    init {
        addItemType(0, R.layout.item_age_list_adapter_0)
        addItemType(1, R.layout.item_age_list_adapter)
    }

    override fun convert(holder: BaseViewHolder, bean: AgeChangeBean) {
        val layoutPosition = holder.layoutPosition
        // Type 0 rows keep what their own layout shows; only type 1 rows receive the bean's icon
        // and text.
        if(bean.itemType == 1) {
            holder.itemView.findViewById<ImageView>(R.id.imgPhoto).run {
                this.setImageResource(bean.icon)
            }

            holder.itemView.findViewById<TextView>(R.id.tvInfo).run {
                this.text = bean.des
            }
        }

        // Highlight the currently selected item
        if (layoutPosition == selectedPosition) {
            holder.itemView.findViewById<TextView>(R.id.tvInfo).run {
                this.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
            }

            holder.itemView.findViewById<ImageView>(R.id.imgSelect).run {
                this.visibility = View.VISIBLE
            }
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvInfo).run {
                this.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
            }

            holder.itemView.findViewById<ImageView>(R.id.imgSelect).run {
                this.visibility = View.GONE
            }
        }
    }
}
