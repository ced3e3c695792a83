/*
 * Shows a gender-specific animated preview of the hair-change feature and lets the user start it.
 * The gender is stored by SpecialEffectsModuleHelper. When it is UNKNOWN, initViews asks for it
 * through a dialog first. Every gender change is followed by loadPreview, which swaps the toggle
 * icon and reloads the Lottie animation from assets. Tapping the preview or the set button runs a
 * debounced startChange, which tracks an event and hands off to
 * SpecialEffectsModuleHelper.checkFaceBeforeUse, whose listener launches HairChangeExecAct with
 * the selected media and gender.
 */
package com.dalritro.pipi.wallpaper.functions.hair_change

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.SPUtils
import com.airbnb.lottie.LottieCompositionFactory
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.base.my_enum.GenderEnum
import com.brimelor.wallpaper.base.BaseActivity
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.SpecialEffectsModuleHelper
import com.dalritro.pipi.wallpaper.functions.hair_change.dialog.GenderSelectDialog
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import kotlinx.android.synthetic.main.activity_hair_change_detail.*
import unnamed.Callback2
import unnamed.EventTracker
import com.bumptech.glide.Glide
import unnamed.PageTagParser
import unnamed.StringDecoder
import unnamed.UserManager

class HairChangeDetailAct : BaseActivity() {

    companion object {
        /**
         * Shared debounce key, so taps on ivSet and ivImage are judged together: a second tap on
         * either within 800 ms of a valid one is ignored.
         */
        private val clickKey = StringDecoder.decode("")
        fun start(ctx: Context, tag: PageTag) {
            val intent = Intent(ctx, HairChangeDetailAct::class.java)
            // The page tag rides in the intent; below, a null pageTag is sent as an empty posId
            // and is replaced by PageTag("") when launching the exec screen.
            PageTagParser.putPageTag(intent, tag)
            ctx.startActivity(intent)
        }
    }

    private fun setGender(ge: GenderEnum) {
        SpecialEffectsModuleHelper.setGender(ge)
    }

    private fun getGender() = SpecialEffectsModuleHelper.getGender()
    /**
     * Reloads both the toggle icon and the Lottie preview for the current gender, so it has to run
     * after each setGender call to keep the screen in sync.
     */
    private fun loadPreview(){
        Glide.with(this).load(
            if(getGender() == GenderEnum.BOY)R.mipmap.img_hair_change_detail_gender_0
            else R.mipmap.img_hair_change_detail_gender_1
        ).into(ivChangeGender)

        // Both the animation file and its image folder come from one gender-dependent prefix, so
        // they always point into the same directory.
        val preDir = StringDecoder.decode("") +
                (if (getGender() == GenderEnum.BOY) StringDecoder.decode("") else StringDecoder.decode(""))


        val lottieName = preDir + StringDecoder.decode("")
        val picDir = preDir + StringDecoder.decode("")

        // The composition loads asynchronously; the image folder is set before the composition so
        // its frames are looked up in picDir, and progress is reset to 0 so a gender switch
        // restarts the looping animation from its start.
        LottieCompositionFactory.fromAsset(this,lottieName).addListener {
            ivImage.imageAssetsFolder = picDir
            ivImage.setComposition(it)
            ivImage.repeatCount = ValueAnimator.INFINITE
            ivImage.progress = 0f
            ivImage.playAnimation()
        }
    }

    private fun startChange() {
        if (DebouncingUtils.isValid(clickKey, 800L)) {
            EventTracker.trackEvent(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    genderCode = UserManager.getGender().code,
                    posId = pageTag?.info ?: "",
                    gender = getGender().code.toString()
                )
            )
            // Passes an empty MaterialBean and the HAIR_CHANGE scene; only onMediaSelected
            // continues to the exec screen, while onCancel does nothing and the user stays here.
            SpecialEffectsModuleHelper.checkFaceBeforeUse(this, MaterialBean(), FunctionScene.HAIR_CHANGE, 1, object :
                SpecialEffectsModuleHelper.MediaPickListener {
                override fun onMediaSelected(media: LocalMedia) {
                    HairChangeExecAct.Launcher.start(this@HairChangeDetailAct, media, getGender(), pageTag?: PageTag(""))
                }

                override fun onCancel() {
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Writes a true flag to SharedPreferences each time this screen is created.
        SPUtils.getInstance().put(StringDecoder.decode(""),true)
    }

    override fun onStart() {
        super.onStart()
        // Tracked in onStart, so this event fires again every time the screen returns to the
        // foreground, not just once per creation.
        EventTracker.trackEvent(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                "",
                StringDecoder.decode(""),
                genderCode = UserManager.getGender().code,
                posId = pageTag?.info ?: "",
                gender = getGender().code.toString()
            )
        )
    }

    override fun initViews() {
        super.initViews()
        // With no stored gender, no preview is shown until the dialog calls back with a choice,
        // which is saved before the preview loads.
        if (getGender() == GenderEnum.UNKNOWN) {
            GenderSelectDialog.show(this, object : Callback2<GenderEnum> {
                override fun call(ge: GenderEnum) {
                    setGender(ge)
                    loadPreview()
                }
            })
        } else {
            loadPreview()
        }

    }

    override fun initObservers() {
        super.initObservers()
        ivClose.setOnClickListener {
            EventTracker.trackEvent(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    genderCode = UserManager.getGender().code,
                    posId = pageTag?.info ?: "",
                    gender = getGender().code.toString()
                )
            )
            finish()
        }

        ivChangeGender.setOnClickListener {
            // Toggle: BOY becomes GIRL, while GIRL or UNKNOWN becomes BOY; the event below is
            // tracked after the switch, so it reports the new gender.
            setGender(if (getGender() == GenderEnum.BOY) GenderEnum.GIRL else GenderEnum.BOY)
            loadPreview()
            EventTracker.trackEvent(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    genderCode = UserManager.getGender().code,
                    posId = pageTag?.info ?: "",
                    gender = getGender().code.toString()
                )
            )
        }

        //更换发型
        ivSet.setOnClickListener { startChange() }
        ivImage.setOnClickListener {
            startChange()
        }
    }

    override fun initData() {
        super.initData()
    }

    override fun getLayoutId(): Int = R.layout.activity_hair_change_detail


}
