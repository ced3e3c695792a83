/*
 * Shows the portrait cartoon intro screen. The close button finishes this screen. The set button
 * opens the media picker. Picking one item starts CartoonChangeExecAct with that media, while
 * cancelling leaves this screen as it is.
 */
package com.dalritro.pipi.wallpaper.functions.cartoon_change

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.wallpaper.base.BaseActivity
import com.brimelor.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.R
import unnamed.MediaCallback
import unnamed.MediaPicker

/**
 * 人像漫画详情页
 */
class CartoonChangeDetailAct : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_cartoon_change_detail
    }

    companion object {
        fun start(
            context: Context
        ) {
            val intent = Intent(context, CartoonChangeDetailAct::class.java)
            context.startActivity(intent)
        }
    }

    override fun initObservers() {
        super.initObservers()
        findViewById<ImageView>(R.id.ivClose).setOnClickListener { onCloseClick() }
        findViewById<TextView>(R.id.ivSet).setOnClickListener { pickMedia() }
    }

    private fun pickMedia() {
        // 打开相册选择
        MediaPicker.pick(
            this@CartoonChangeDetailAct,
            MediaPicker.PickerConfig(
                pageTag = PageTag("")
            ),
            object : MediaCallback {
                // This screen is not finished here, so going back from the exec screen returns to
                // it and the user can pick another image.
                override fun onMediaSelected(media: LocalMedia) {
                    CartoonChangeExecAct.start(this@CartoonChangeDetailAct, media)
                }

                // Cancelling is a no-op; the user stays on this screen with nothing started.
                override fun cancel() {

                }
            }
        )
    }

    /**
     * 关闭按钮点击
     */
    private fun onCloseClick() {
        finish()
    }
}
