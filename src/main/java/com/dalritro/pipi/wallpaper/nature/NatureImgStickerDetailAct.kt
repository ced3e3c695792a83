/*
 * Lets the user put a sticker over a picked image and save the result. launch runs the media
 * picker first and starts this activity only when a LocalMedia comes back, which is passed as an
 * intent extra. initToolbar sets up the horizontal sticker list and loads that media as the
 * background. initData asks the presenter for stickers, and showStickers fills the adapter and
 * selects the first one. Confirm captures the sticker root view as a bitmap, saves it, and shows
 * one of two dialogs depending on login state, or a toast if saving fails.
 */
package com.dalritro.pipi.wallpaper.nature

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.wallpaper.base.BaseActivity
import com.brimelor.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.dialog.SaveSuccessDialog
import kotlinx.android.synthetic.main.nature_act_img_sticker_detail.*
import com.bumptech.glide.Glide
import unnamed.MediaCallback
import unnamed.MediaPicker
import unnamed.MediaSaver2
import unnamed.NatureImgStickerPresenter
import unnamed.ResId
import unnamed.StickerDetailView
import unnamed.StickerElement2
import unnamed.StringDecoder
import unnamed.Tracker
import unnamed.UserManager

/**
 * 贴纸
 */
 class NatureImgStickerDetailAct : BaseActivity(), StickerDetailView {
    private val presenter by lazy { NatureImgStickerPresenter(this) }
    private val adapter by lazy { NatureStickerImgListAdapter(this) }

    /**
     * Read lazily, on first use in loadBackground, with the same decoded key that launch uses for
     * putExtra; it is null if the extra is missing.
     */
    private val localMedia by lazy {
        intent.getParcelableExtra<LocalMedia>(StringDecoder.decode(""))
    }

    override fun initData() {
        super.initData()
        presenter.loadStickers()
    }

    /**
     * An empty list makes selectSticker(0) throw, because it indexes adapter.data directly.
     */
    override fun showStickers(list: List<ResId>) {
        adapter.setList(list)
        selectSticker(0)
    }

    override fun initViews() {
        super.initViews()
        Tracker.track(this)
    }

    override fun initObservers() {
        super.initObservers()
        imgBack.setOnClickListener { finish() }
        tvConfirm.setOnClickListener { saveSticker() }
        adapter.setOnItemClickListener { _, _, position ->
            selectSticker(position)
        }
    }

    override fun initToolbar() {
        super.initToolbar()
        imgMattingView.needAutoUnSelect = false
        rcvList.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL, false
        )
        rcvList.adapter = adapter
        loadBackground()
    }

    override fun getLayoutId(): Int {
        return R.layout.nature_act_img_sticker_detail
    }

    private fun loadBackground() {
        // Any exception from building the Uri or the Glide request is caught and printed, so a bad
        // or missing path leaves the screen running without a background.
        try {
            val uri = Uri.parse(localMedia?.path)
            Glide.with(this)
                .load(uri)
                .into(imgBgView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun selectSticker(position: Int) {
        adapter.selectedPosition = position
        // Rebinds every row so that both the old and the new selected item redraw.
        adapter.notifyDataSetChanged()
        //切换
        val drawable = adapter.data.get(position).resId
        val stickerBitmap = ConvertUtils.drawable2Bitmap(getDrawable(drawable))
        // Each selection makes a new element from the chosen drawable's bitmap. The matting view
        // is reset before the element is added.
        val element = StickerElement2(
            this, stickerBitmap,
            175f, 175f, true
        )
        imgMattingView.resetState()
        imgMattingView.addElement(element, true)
    }

    private fun saveSticker() {
        //保存图片
        imgMattingView.resetState()
        // The capture happens after resetState, so the saved image shows the matting view as it is
        // after that reset.
        val inputBitmap: Bitmap = ConvertUtils.view2Bitmap(flStickerRoot)
        val isSaveSuccess = MediaSaver2.saveBitmap(this, inputBitmap)
        if (isSaveSuccess) {
            // The dialog shown on success depends only on login state.
            if (UserManager.isLoggedIn()) {
                NatureSaveSuccessDialog.show(this)
            } else {
                SaveSuccessDialog.show(this)
            }
        } else {
            ToastUtils.showShort(StringDecoder.decode(""))
        }
    }

    companion object {

        /**
         * 启动逻辑
         * @param context 上下文
         */
        public fun launch(context: Context) {
            // With a non-Activity context, no picker opens and no screen starts.
            if (context !is Activity) {
                return
            }
            MediaPicker.pick(context,
                MediaPicker.PickerConfig(
                    pageTag = PageTag(StringDecoder.decode("")),
                    source = StringDecoder.decode("")
                ),
                object : MediaCallback {
                    // Cancelling the picker does not start this activity.
                    override fun cancel() {
                        // do nothing
                    }

                    override fun onResult(media: LocalMedia) {
                        // Each picker result starts a new instance of this activity from the
                        // calling Activity.
                        val intent = Intent(context, NatureImgStickerDetailAct::class.java)
                        intent.putExtra(StringDecoder.decode(""), media)
                        context.startActivity(intent)
                    }
                })
        }
    }
}
