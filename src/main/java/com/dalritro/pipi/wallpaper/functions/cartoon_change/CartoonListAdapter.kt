/*
 * Renders CartoonChangeBean rows with one layout per itemType (0 or 1) and shows the imgSelect
 * marker only on the row at selectedPosition.
 */
package com.dalritro.pipi.wallpaper.functions.cartoon_change

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R

class CartoonListAdapter : BaseMultiItemQuickAdapter<CartoonChangeBean, BaseViewHolder>() {

    init {
        addItemType(0, R.layout.item_cartoon_list_adapter_0)
        addItemType(1, R.layout.item_cartoon_list_adapter)
    }

    /**
     * Read only inside convert, so a change appears only after the affected rows are rebound, for
     * example through notifyItemChanged.
     */
    var selectedPosition: Int = 0

    override fun convert(holder: BaseViewHolder, item: CartoonChangeBean) {
        val pos = holder.layoutPosition
        // Only type 1 rows get an icon image; type 0 rows keep their layout as inflated.
        if (item.itemType == 1) {
            holder.getView<ImageView>(R.id.imgPhoto).setImageResource(item.icon)
        }
        if (pos == selectedPosition) {
            holder.getView<ImageView>(R.id.imgSelect).visibility = View.VISIBLE
        } else {
            holder.getView<ImageView>(R.id.imgSelect).visibility = View.GONE
        }
    }
}
