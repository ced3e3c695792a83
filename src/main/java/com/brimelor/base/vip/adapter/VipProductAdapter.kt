/*
 * Binds one product row, showing its name, price and an original price that is struck through when
 * present. The row whose layoutPosition equals the base class's selectedIndex gets the selected
 * background and colors for tvPre and tvPrice. That row also shows its showDoc tag when the tag is
 * not empty. Every other row hides the tag and uses the unselected background and colors. A new
 * selection only shows once rows are bound again.
 */
package com.brimelor.base.vip.adapter

import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimelor.base.vip.bean.VipProductBean
import com.dalritro.pipi.wallpaper.base.R
import unnamed.StringDecoder

class VipProductAdapter : BaseVipProductAdapter(R.layout.item_vip_list) {
    //设置数据
    override fun convert(helper: BaseViewHolder, item: VipProductBean) {
        val view = helper.itemView
        val index = helper.layoutPosition
        helper.itemView.findViewById<TextView>(R.id.tvTime).text = "${item.showGoodsName}"
        helper.itemView.findViewById<TextView>(R.id.tvPrice).text = "${item.showAmount}"
        helper.itemView.findViewById<TextView>(R.id.tvOriginPrice).apply {
            if (!TextUtils.isEmpty(item.originAmountDoc)) {
                // Recycled rows keep the flag once it is added. The empty branch clears only the
                // text, which is enough because no text is drawn.
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                text = item.originAmountDoc
            } else {
                text = ""
            }

        }
        // Both branches set the tag, the colors and the background, so a recycled view never
        // carries over the look of the row it showed before.
        if (getSelectedIndex() == index) {
            val tag = item.showDoc

            if (!TextUtils.isEmpty(tag)) {
                helper.itemView.findViewById<TextView>(R.id.tvTag).visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.tvTag).text = tag
            } else {
                helper.itemView.findViewById<TextView>(R.id.tvTag).visibility = View.GONE
            }
            // Color.parseColor throws if the decoded text is not a valid color string.
            view.findViewById<ConstraintLayout>(R.id.root).findViewById<TextView>(R.id.tvPre).setTextColor(Color.parseColor(StringDecoder.decode("")))
            view.findViewById<ConstraintLayout>(R.id.root).findViewById<TextView>(R.id.tvPrice).setTextColor(Color.parseColor(StringDecoder.decode("")))
            view.findViewById<ConstraintLayout>(R.id.root)
                .setBackgroundResource(R.drawable.bg_vip_product_item_sel)
        } else {
            helper.itemView.findViewById<TextView>(R.id.tvTag).visibility = View.GONE
            view.findViewById<ConstraintLayout>(R.id.root).findViewById<TextView>(R.id.tvPre).setTextColor(Color.parseColor(StringDecoder.decode("")))
            view.findViewById<ConstraintLayout>(R.id.root).findViewById<TextView>(R.id.tvPrice).setTextColor(Color.parseColor(StringDecoder.decode("")))
            view.findViewById<ConstraintLayout>(R.id.root)
                .setBackgroundResource(R.drawable.bg_vip_product_item_un_sel)
        }
    }
}
