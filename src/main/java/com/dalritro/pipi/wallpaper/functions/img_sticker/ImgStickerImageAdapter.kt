/*
 * Binds sticker thumbnails into a load-more list and marks one row as selected. convert compares
 * each holder's layout position with selectedPosition to show or hide the selection marker and
 * border. updateSelectedPosition changes that index and rebinds every row.
 */
package com.dalritro.pipi.wallpaper.functions.img_sticker

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.functions.img_sticker.bean.ImgStickerBean
import com.chad.library.adapter.base.module.LoadMoreModule
import unnamed.ImageLoader

class ImgStickerImageAdapter :
    BaseQuickAdapter<ImgStickerBean, BaseViewHolder>(R.layout.item_img_sticker_detail_image), LoadMoreModule {

    /**
     * Starts at 0, so the first row shows as selected before any update.
     */
    var selectedPosition = 0

    fun updateSelectedPosition(position: Int) {
        this.selectedPosition = position
        // A full rebind clears the marker from the previously selected row as well as drawing it
        // on the new one.
        notifyDataSetChanged()
    }

    override fun convert(h: BaseViewHolder, bean: ImgStickerBean) {
        if (h.layoutPosition == this.selectedPosition) {
            h.itemView.findViewById<View>(R.id.vSel).visibility = View.VISIBLE
            h.itemView.findViewById<ImageView>(R.id.imgBorder).setBackgroundResource(R.drawable.bg_item_img_sticker_select)
        }else {
            h.itemView.findViewById<View>(R.id.vSel).visibility = View.GONE
            h.itemView.findViewById<ImageView>(R.id.imgBorder).setBackgroundResource(R.color.transparent)
        }
        val imageView = h.itemView.findViewById<ImageView>(R.id.ivCover)
        ImageLoader.loadImage(imageView, bean.thumbUrl ?: "")
    }

}
