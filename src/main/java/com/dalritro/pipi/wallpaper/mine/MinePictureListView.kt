/*
 * Horizontal list whose first position is an add button and whose other positions show the saved
 * face photos held by SpecialEffectsModuleHelper. Each add, remove or select goes through the
 * helper, and refresh then reloads the local snapshot and derives selectedItem from it. Adapter
 * position n maps to pictures[n - 1]. What a photo tap does depends on editMode and on the scene
 * mode in ListParams, and EventCallback is told after additions and removals.
 */
package com.dalritro.pipi.wallpaper.mine

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.bumptech.glide.Glide
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.SpecialEffectsModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import com.dalritro.pipi.wallpaper.mine.bean.MinePictureBeanWrapper
import com.luck.picture.lib.entity.LocalMedia
import unnamed.MediaCallback
import unnamed.MediaPicker
import unnamed.StringDecoder

/**
 * 我的脸列表 (横向): 首项"添加" (选图、检测后加入列表), 其后是保存过的照片.
 * 制作场景点照片选中它; 管理态点照片删掉它
 */
class MinePictureListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    enum class SceneMode { MINE, MAKE }

    data class ListParams(val mode: SceneMode, val scene: FunctionScene)

    interface EventCallback {
        /** 新加了一张照片 */
        fun onPictureSelected(media: LocalMedia)

        /** 删掉了一张照片 */
        fun onAddRequested()
    }

    /**
     * Defaults used until setup is called: mine mode with an unknown scene.
     */
    private var params = ListParams(SceneMode.MINE, FunctionScene.UNKNOWN)
    private var pictures = ArrayList<MinePictureBeanWrapper>()
    private var editMode = false
    private var eventCallback: EventCallback? = null
    private var material: MaterialBean? = null

    /**
     * First picture marked selected in the latest snapshot, or null.
     */
    var selectedItem: LocalMedia? = null
        private set

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = PictureAdapter()
    }

    fun setup(params: ListParams) {
        this.params = params
        refresh()
    }

    fun setEventCallback(callback: EventCallback) {
        eventCallback = callback
    }

    fun bindMaterial(material: MaterialBean) {
        this.material = material
    }

    fun isEditMode() = editMode

    /**
     * Rebinds every row so the delete and selection marks switch at once.
     */
    fun setEditMode(enable: Boolean) {
        editMode = enable
        adapter?.notifyDataSetChanged()
    }

    fun isListEmpty() = pictures.isEmpty()

    /**
     * Changes only the wrappers in the current snapshot and does not call the helper, so a later
     * refresh reloads whatever the helper holds.
     */
    fun clearSelected() {
        selectedItem = null
        pictures.forEach { it.isSelected = false }
        adapter?.notifyDataSetChanged()
    }

    fun refresh() {
        pictures = SpecialEffectsModuleHelper.getPictureList()
        selectedItem = pictures.firstOrNull { it.isSelected }?.localMedia
        adapter?.notifyDataSetChanged()
    }

    private fun onAddClick() {
        // Picking needs an Activity; with any other context the tap does nothing.
        val activity = context as? Activity ?: return
        MediaPicker.pick(activity, MediaPicker.PickerConfig(params.scene, PageTag(StringDecoder.decode(""))), object : MediaCallback {
            override fun onResult(media: LocalMedia) {
                // Added through the helper first, so the refresh that follows already contains the
                // new photo.
                SpecialEffectsModuleHelper.addPicture(media, 1)
                refresh()
                eventCallback?.onPictureSelected(media)
            }

            override fun cancel() {}
        })
    }

    private fun onPictureClick(index: Int) {
        // Edit mode takes precedence: a tap deletes the photo and reports through onAddRequested.
        // Otherwise only make mode selects, and in mine mode a tap outside edit mode does nothing.
        if (editMode) {
            SpecialEffectsModuleHelper.removePicture(index)
            refresh()
            eventCallback?.onAddRequested()
        } else if (params.mode == SceneMode.MAKE) {
            SpecialEffectsModuleHelper.selectPicture(index)
            refresh()
        }
    }

    private class Holder(view: View) : ViewHolder(view)

    private inner class PictureAdapter : Adapter<Holder>() {
        /**
         * One extra row for the add button, so an empty list still shows it.
         */
        override fun getItemCount() = pictures.size + 1

        override fun getItemViewType(position: Int) = if (position == 0) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val layout = if (viewType == 0) R.layout.item_mine_picture_add else R.layout.item_mine_picture_normal
            return Holder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            if (position == 0) {
                holder.itemView.setOnClickListener { onAddClick() }
                return
            }
            // The captured index stays correct because every change calls notifyDataSetChanged,
            // which rebinds all rows.
            val index = position - 1
            val bean = pictures[index]
            Glide.with(holder.itemView).load(bean.localMedia.path).into(holder.itemView.findViewById(R.id.ivPicture))
            holder.itemView.findViewById<ImageView>(R.id.ivDelete).visibility = if (editMode) VISIBLE else GONE
            // Selection marks are hidden while editing.
            val selected = !editMode && bean.isSelected
            holder.itemView.findViewById<ImageView>(R.id.ivSelected).visibility = if (selected) VISIBLE else GONE
            holder.itemView.findViewById<View>(R.id.vSelected).visibility = if (selected) VISIBLE else GONE
            holder.itemView.setOnClickListener { onPictureClick(index) }
        }
    }
}
