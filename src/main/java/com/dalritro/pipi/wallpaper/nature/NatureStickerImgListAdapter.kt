/*
 * Binds ResId items to sticker cells, setting each resource as the image background and giving one
 * cell the selected background. convert is the only place that reads selectedPosition, so a caller
 * that changes it must refresh the cells before the highlight moves.
 */
package com.dalritro.pipi.wallpaper.nature

import android.content.Context
import android.widget.ImageView
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import unnamed.ResId

class NatureStickerImgListAdapter(mContext: Context) :
    BaseQuickAdapter<ResId, BaseViewHolder>(R.layout.nature_item_sticker_list) {

    var appContext: Context = mContext
    /**
     * Starts at 0, so the first cell is highlighted until a caller changes it.
     */
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: ResId) {
        holder.itemView.findViewById<ImageView>(R.id.imgSticker).setBackgroundResource(
            item.resId
        )
        if (holder.layoutPosition == selectedPosition) {
            holder.itemView.findViewById<RelativeLayout>(R.id.root)
                .setBackgroundResource(R.drawable.nature_sel_sticker_list_item)
        } else {
            holder.itemView.findViewById<RelativeLayout>(R.id.root)
                .setBackgroundResource(R.drawable.nature_no_sel_sticker_list_item)
        }
    }
}
