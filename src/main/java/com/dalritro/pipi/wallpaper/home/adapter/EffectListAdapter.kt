/*
 * Binds a multi-type list of ExecutableItem: type 0 is a material cover with a VIP badge, and
 * types 1 and 2 are ad slots that differ only in the AdTag they load. The layout for type 0 is
 * picked once in init from the scene passed to the constructor, so setScene later changes the
 * stored value but not the registered layout. Ad rows first clear their container, then load and
 * show the ad in a posted task.
 */
package com.dalritro.pipi.wallpaper.home.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimelor.base.ad.AdTag
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import com.chad.library.adapter.base.module.LoadMoreModule
import unnamed.AdConfig
import unnamed.AdLoader2
import unnamed.ExecutableItem
import unnamed.ImageLoader

class EffectListAdapter(private val mActivity: Activity, private var scene: FunctionScene = FunctionScene.UNKNOWN) :
    BaseMultiItemQuickAdapter<ExecutableItem, BaseViewHolder>(null), LoadMoreModule {


    init {
        when (scene) {
            FunctionScene.PORTRAIT_DRIVER -> {
                addItemType(0, R.layout.item_home_tab_list_for_portrait_driver)
            }
            else -> {
                addItemType(0, R.layout.item_home_tab_list)
            }
        }
        // Both ad types share one layout, and convert tells them apart by item type.
        addItemType(1, R.layout.item_home_tab_list_type_ad)
        addItemType(2, R.layout.item_home_tab_list_type_ad)
    }

    override fun convert(holder: BaseViewHolder, item: ExecutableItem) {
        when (item.itemType) {
            0 -> {
                // Every type-0 item must be a MaterialBean, or the cast throws ClassCastException.
                bindMaterial(holder, item as MaterialBean)
            }
            1 -> {
                loadAd(holder, AdTag.AD_33002)
            }
            2 -> {
                loadAd(holder, AdTag.AD_33003)
            }
        }
    }

    private fun bindMaterial(holder: BaseViewHolder, materialBean: MaterialBean) {
        // A null thumbUrl is passed as an empty string, and the same placeholder resource fills
        // both image slots.
        ImageLoader.load(
            holder.getView<ImageView>(com.ppqmtx.magic.effect.R.id.ivCover),
            materialBean.thumbUrl ?: "",
            R.mipmap.img_defalut_item_placeholder,
            R.mipmap.img_defalut_item_placeholder
        )
        // Only vipStatus 1 shows the badge; any other value, including 0, hides it with GONE.
        holder.itemView.findViewById<ImageView>(R.id.imgVipTag).visibility = if(materialBean.vipStatus == 1) View.VISIBLE else View.GONE
    }

    /**
     * 展示广告
     */
    private fun loadAd(holder: BaseViewHolder, adTag: AdTag) {
        val adContainer = holder.itemView.findViewById<FrameLayout>(R.id.adContainer)
        // Clearing first keeps a recycled holder from showing the previous row's ad.
        adContainer.removeAllViews()
        // Defers the load to a later message on the container's thread instead of running it
        // during binding.
        adContainer.post {
            showAdInContainer(holder, adContainer, adTag)
        }
    }

    private fun showAdInContainer(
        holder: BaseViewHolder,
        container: ViewGroup,
        adTag: AdTag,
    ) {
        // Passes the holder's layout position as the extra and shows the ad as soon as it has
        // loaded.
        AdLoader2.Builder(adTag)
            .setExtra(holder.layoutPosition)
            .setAdContainer(AdConfig().apply { setContainer(container) })
            .enableShowOnLoad()
            .build()
            .loadAd(mActivity)
    }

    fun getScene(): FunctionScene {
        return scene
    }

    /**
     * Only the stored value changes, because the type-0 layout was registered in init.
     */
    fun setScene(mScene: FunctionScene) {
        scene = mScene
    }
}
