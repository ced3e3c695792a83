/*
 * Shows a finished hair-change image and lets the user close the page, share to another app, open
 * the detail page or save the image, recording a tracking event for each action. launch stores the
 * ResultHolder in a static field and passes the image URL in the intent. The activity reads the
 * URL lazily, loads it with Glide in initToolbar and wires its buttons in initObservers.
 * showResult reads the static holder, so launch must set it before the page acts, and onDestroy
 * clears it.
 */
package com.dalritro.pipi.wallpaper.functions.hair_change

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.ToastUtils
import com.brimelor.wallpaper.base.BaseActivity
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.utils.AppLinkHelper
import com.brimelor.wallpaper.utils.MediaSaveError
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.elment.SaveLoadingDialog
import com.dalritro.pipi.wallpaper.functions.MakeResultSaveSuccessDialog
import com.dalritro.pipi.wallpaper.mine.bean.MineWorkBean
import unnamed.Callback2
import unnamed.EventTracker
import com.bumptech.glide.Glide
import unnamed.Material
import unnamed.MediaSaveCallback
import unnamed.MediaSaver
import unnamed.PopupBuilder
import unnamed.StringDecoder

/**
 * 发型制作成功结果页
 */
class HairChangeMakeResultAct : BaseActivity() {

    companion object {

        /**
         * Static and shared: launching another result page replaces this holder, and destroying
         * any instance clears it for all of them.
         */
        var resultHolder: ResultHolder? = null

        fun launch(context: Context, holder: ResultHolder, imageUrl: String) {
            resultHolder=holder
            val intent = Intent(context, HairChangeMakeResultAct::class.java)
            intent.putExtra(StringDecoder.decode(""), imageUrl)
            context.startActivity(intent)
        }
    }

    /**
     * Falls back to an empty string when the intent has no such extra, so Glide and MediaSaver get
     * "" rather than null.
     */
    private val imageUrl: String by lazy { intent.getStringExtra(StringDecoder.decode("")) ?: "" }

    class ResultHolder {
        var material: Material? = null
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_hair_change_make_result
    }

    override fun initObservers() {
        super.initObservers()

        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            finish()
        }

        findViewById<ImageView>(R.id.ivWxShared).setOnClickListener {
            // The event is recorded first, then the other app is opened; the same order is used
            // for the next two share buttons.
            showResult(StringDecoder.decode(""), addtionValue = StringDecoder.decode(""))
            AppLinkHelper.openApp(this, AppLinkHelper.AppInfo.Wechat)
        }
        findViewById<ImageView>(R.id.ivDyShared).setOnClickListener {
            showResult(StringDecoder.decode(""), addtionValue = StringDecoder.decode(""))
            AppLinkHelper.openApp(this, AppLinkHelper.AppInfo.DouYin)
        }
        findViewById<ImageView>(R.id.ivKsShared).setOnClickListener {
            showResult(StringDecoder.decode(""), addtionValue = StringDecoder.decode(""))
            AppLinkHelper.openApp(this, AppLinkHelper.AppInfo.KS)
        }
        findViewById<LinearLayout>(R.id.llMain).setOnClickListener {
            showResult(StringDecoder.decode(""))
            HairChangeDetailAct.start(this, PageTag(StringDecoder.decode("")))
        }

        findViewById<LinearLayout>(R.id.llSave).setOnClickListener {
            showResult(StringDecoder.decode(""))
            // Disabled so a second tap cannot start an overlapping save; both callbacks below turn
            // it back on.
            findViewById<LinearLayout>(R.id.llSave).isEnabled = false
            val saveLoadingDialog = SaveLoadingDialog(this)
            // Touching outside cannot dismiss the loading popup, so it stays until onSuccess or
            // onError closes it.
            PopupBuilder.Builder(this).dismissOnTouchOutside(false)
                .asCustom(saveLoadingDialog).show()

            MediaSaver.saveImage(this, imageUrl, object : MediaSaveCallback {
                override fun onSuccess() {
                    findViewById<LinearLayout>(R.id.llSave).isEnabled = true
                    saveLoadingDialog.dismiss()
                    val createDialogList = MakeResultSaveSuccessDialog(this@HairChangeMakeResultAct, Callback2 { data ->
                        when ((data as Number).toInt()) {
                            0 -> {
                                showResult(StringDecoder.decode(""), StringDecoder.decode(""))
                            }
                            1 -> {
                                showResult(StringDecoder.decode(""))
                            }
                        }
                    })
                    PopupBuilder.Builder(this@HairChangeMakeResultAct).asCustom(createDialogList).show()

                }

                override fun onError(error: MediaSaveError) {
                    findViewById<LinearLayout>(R.id.llSave).isEnabled = true
                    saveLoadingDialog.dismiss()
                    // On failure the user sees only a short toast; no retry is started.
                    ToastUtils.showShort(StringDecoder.decode(""))
                }
            })
        }
    }

    override fun initToolbar() {
        super.initToolbar()
        // Loaded here rather than in initObservers; with an empty imageUrl Glide gets "" as its
        // source.
        Glide.with(this).asBitmap().load(imageUrl)
            .into(findViewById<ImageView>(R.id.imageView))
    }


    // Tracking is only sent when the holder carries a MineWorkBean
    private fun showResult(operation: String, action: String = StringDecoder.decode(""), addtionValue: String = "") {
        // A material of any other type, or a missing holder, makes the safe cast yield null, so
        // the method returns without tracking.
        val bean = resultHolder?.material as? MineWorkBean ?: return
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.createEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                operation,
                action,
                materialId = bean.materialId?:"",
                addtionValue = addtionValue
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared holder so it does not keep the material after the page is gone.
        resultHolder= null
    }


    override fun onStart() {
        super.onStart()
        // onStart runs each time the page becomes visible again, for example after returning from
        // a share app, so this event can be sent many times.
        showResult("", StringDecoder.decode(""))
    }
}
