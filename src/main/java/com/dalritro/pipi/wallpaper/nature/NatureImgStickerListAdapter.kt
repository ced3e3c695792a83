/*
 * Binds each ImgStickerBean to a grid cell by loading its thumbUrl into ivCover. LoadMoreModule
 * supplies the loadMoreModule that NatureImgStickerItemFragment uses for paging.
 */
package com.dalritro.pipi.wallpaper.nature

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.functions.img_sticker.bean.ImgStickerBean
import com.chad.library.adapter.base.module.LoadMoreModule
import unnamed.ImageLoader

class NatureImgStickerListAdapter
    : BaseQuickAdapter<ImgStickerBean, BaseViewHolder>(R.layout.nature_item_list_img_sticker),
    LoadMoreModule
{

    override fun convert(holder: BaseViewHolder, item: ImgStickerBean) {
        holder.itemView.findViewById<ImageView>(R.id.ivCover).run {
            // A null thumbUrl is passed on as an empty string.
            ImageLoader.loadImage(this, item.thumbUrl?:"")
        }
    }

}
