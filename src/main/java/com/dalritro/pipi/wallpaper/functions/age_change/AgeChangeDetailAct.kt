/*
 * Intro screen for one age-change direction. start() passes the direction as an int extra.
 * initToolbar reads it to pick the background image, onSetClick opens a media picker for the
 * matching scene, and the chosen media is forwarded to AgeChangeExecAct.
 */
package com.dalritro.pipi.wallpaper.functions.age_change

import android.content.Context
import android.content.Intent
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.wallpaper.base.BaseActivity
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import kotlinx.android.synthetic.main.activity_age_change_detail.*
import unnamed.EventTracker
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import unnamed.MediaCallback
import unnamed.MediaPicker
import unnamed.StringDecoder

class AgeChangeDetailAct : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_age_change_detail

    /**
     * Stays at CHANGE_TO_YOUNG's code until initToolbar reads the intent extra. onSetClick uses
     * this field, so it depends on that read.
     */
    private var changeType = AgeChangeExecAct.Type.CHANGE_TO_YOUNG.code

    companion object Launcher {
        fun start(context: Context, type: AgeChangeExecAct.Type) {
            val intent = Intent(context, AgeChangeDetailAct::class.java)
            // Only the enum's int code is stored; the receiving code turns it back with
            // Type.fromCode.
            intent.putExtra(StringDecoder.decode(""), type.code)
            context.startActivity(intent)
        }
    }

    override fun initViews() {
        super.initViews()
        sendReportFrom("", type = StringDecoder.decode(""))
    }

    override fun initObservers() {
        super.initObservers()
        ivSet.setOnClickListener {
            onSetClick()
        }

        ivClose.setOnClickListener {
            onCloseClick()
        }

    }

    private fun onCloseClick() {
        sendReportFrom(StringDecoder.decode(""))
        finish()
    }


    private fun onSetClick() {
        sendReportFrom(StringDecoder.decode(""))
        // Any code other than CHANGE_TO_OLD's selects the young scene and page tag.
        val pickerConfig = MediaPicker.PickerConfig(
            if (changeType == AgeChangeExecAct.Type.CHANGE_TO_OLD.code) FunctionScene.AGE_CHANGE_OLD else FunctionScene.AGE_CHANGE_YOUNG,
            if (changeType == AgeChangeExecAct.Type.CHANGE_TO_OLD.code) PageTag(StringDecoder.decode("")) else PageTag(StringDecoder.decode(""))
        )
        MediaPicker.pickMedia(this, pickerConfig, object : MediaCallback {
            override fun onSelected(media: LocalMedia) {
                // The intent is read again here instead of using the field. The local changeType
                // is a Type enum that shadows the Int field.
                val int = intent.getIntExtra(StringDecoder.decode(""), AgeChangeExecAct.Type.CHANGE_TO_YOUNG.code)
                val changeType = AgeChangeExecAct.Type.fromCode(int)
                AgeChangeExecAct.start(this@AgeChangeDetailAct, media, changeType)
            }

            // Cancelling the picker does nothing, so the user stays on this screen.
            override fun cancel() {
            }
        })
    }

    override fun initToolbar() {
        super.initToolbar()
        changeType = intent.getIntExtra(StringDecoder.decode(""), AgeChangeExecAct.Type.CHANGE_TO_YOUNG.code)
        // Old direction shows img_age_change3; every other code shows img_age_change1.
        Glide.with(this).load(if (changeType == AgeChangeExecAct.Type.CHANGE_TO_OLD.code) R.mipmap.img_age_change3 else R.mipmap.img_age_change1).apply(RequestOptions()).into(ivBg)
    }

    /**
     * Each report re-reads the direction from the intent. scene, source and type go into the
     * dimension, stringErrorDimensions and static1Dimensions slots.
     */
    private fun sendReportFrom(scene: String, source: String = StringDecoder.decode(""), type: String = StringDecoder.decode("")) {
        val changeType = if(intent.getIntExtra(StringDecoder.decode(""), AgeChangeExecAct.Type.CHANGE_TO_YOUNG.code) == AgeChangeExecAct.Type.CHANGE_TO_OLD.code) {
            StringDecoder.decode("")
        } else {
            StringDecoder.decode("")
        }
        val params = EventTracker.buildParams(
            dimensionString = StringDecoder.decode(""), stringErrorDimensions = source, dimension = scene, static1Dimensions = type, strErrorDimension = changeType
        )
        EventTracker.reportEvent(StringDecoder.decode(""), params)
    }

}
