/*
 * Runs the hair-change page: it reads the picked photo from the launching intent, lets the user
 * pick one of three levels, asks HairChangeExecPresenter to make or unlock that level, and shows
 * progress, the effect panel or the final result as the presenter calls back through
 * HairChangeExecView. The activity owns the presenter and a HairChangeLevelHelper that draws the
 * level selection. The presenter holds the shared state (currentBean, the first, second and third
 * beans, availableBean, genderCode) that every click handler and callback reads. Most user actions
 * and presenter callbacks also report an analytics event built from that state.
 */
package com.dalritro.pipi.wallpaper.functions.hair_change

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.base.my_enum.GenderEnum
import com.brimelor.wallpaper.base.BaseActivity
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.brimelor.wallpaper.utils.MediaSaveError
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.SpecialEffectsModuleHelper
import com.dalritro.pipi.wallpaper.dialog.MakeSuccess4FirstDialog
import com.dalritro.pipi.wallpaper.functions.hair_change.dialog.HairChangeMakingLoading
import com.dalritro.pipi.wallpaper.functions.hair_change.dialog.Retain4CloseDialog
import com.dalritro.pipi.wallpaper.functions.hair_change.dialog.SaveSuccessDialog

import unnamed.PopupBuilder
import unnamed.UserManager
import com.bumptech.glide.Glide
import unnamed.LoadingHelper
import unnamed.EventTracker
import unnamed.HairChangeLevelHelper
import unnamed.StringDecoder
import unnamed.PageTagParser
import unnamed.HairChangeExecView


class HairChangeExecAct : BaseActivity(), HairChangeExecView {

    /**
     * Created on first use with this activity; it drives the level display and the breathing
     * animation that initToolbar starts and onDestroy stops.
     */
    private val changeHairViewHelper by lazy {
        HairChangeLevelHelper(this)
    }

    /**
     * The first access both creates the presenter and registers this activity as its listener, so
     * callbacks such as onResultReady can reach the page from then on.
     */
    private val presenter by lazy {
        HairChangeExecPresenter().apply { bindListener(this@HairChangeExecAct) }
    }

    companion object Launcher {
        /**
         * Shared by all three level handlers, so one 300 ms window covers taps on any of the
         * levels together, not each level separately.
         */
        @JvmField
        val clickDebounceKey = StringDecoder.decode("")

        /**
         * Starts the page with the page tag, the LocalMedia and the gender's code as intent
         * extras; localMedia and the presenter's readIntentExtras read them back later.
         */
        fun start(context: Context, media: LocalMedia, gender: GenderEnum, pageTag: PageTag) {
            context.startActivity(
                Intent(context, HairChangeExecAct::class.java).apply {
                    PageTagParser.putPageTag(this, pageTag)
                    putExtra(StringDecoder.decode(""), media)
                    putExtra(StringDecoder.decode(""), gender.code)
                })
        }

    }

    /**
     * Read lazily from the intent and null when the extra is missing, which makes onMakeClicked
     * and applyLevel return before asking for an unlock.
     */
    private val localMedia by lazy {
        intent.getParcelableExtra<LocalMedia>(StringDecoder.decode(""))
    }

    override fun getLayoutId(): Int = R.layout.activity_hair_change_exec

    /**
     * Clearing the presenter's listener stops late presenter callbacks from touching this finished
     * activity's views; the animation is stopped for the same page lifetime.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.clearListener()
        changeHairViewHelper.stopBreathingAnimation()
    }

    override fun initData() {
        super.initData()
    }

    override fun initViews() {
        super.initViews()
        // The presenter reads its own values from this activity's intent, such as genderCode,
        // which the later analytics events and dialogs use.
        presenter.readIntentExtras(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initObservers() {
        super.initObservers()
        // Make and save use ClickUtils' 800 ms single-click debounce; the level buttons instead
        // check DebouncingUtils inside their handlers.
        ClickUtils.applySingleDebouncing(
            findViewById<TextView>(R.id.tvMake),
            800
        ) { onMakeClicked() }

        ClickUtils.applySingleDebouncing(findViewById<ImageView>(R.id.ivSave), 800) { onSaveClicked() }
        findViewById<ImageView>(R.id.ivClose).setOnClickListener { onCloseClicked() }
        findViewById<ImageView>(R.id.imgLevel1).setOnClickListener { onLevel1Clicked() }
        findViewById<ImageView>(R.id.imgLevel2).setOnClickListener { onLevel2Clicked() }
        findViewById<ImageView>(R.id.imgLevel3).setOnClickListener { onLevel3Clicked() }
        findViewById<ImageView>(R.id.imgCheckOriginHair).setOnTouchListener { _, event ->
            onOriginHairTouch(event)
        }
    }


    private fun onMakeClicked() {
        // Without the picked photo there is nothing to process, so no unlock is requested and no
        // event is sent.
        val media = localMedia ?: return
        presenter.hairChangeUnlock(this, media)
        EventTracker.report(
            StringDecoder.decode(""),
            EventTracker.buildEventParams(
                pic_source = StringDecoder.decode(""),
                state = StringDecoder.decode(""),
                function_scene = StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                ext_name = presenter.currentBean.extName,
                gender = UserManager.getGender().code,
                source = pageTag?.info ?: "",
                gender_code = presenter.genderCode.toString()
            )
        )
    }

    private fun onSaveClicked() {
        EventTracker.report(
            StringDecoder.decode(""),
            EventTracker.buildEventParams(
                pic_source = StringDecoder.decode(""),
                state = StringDecoder.decode(""),
                function_scene = StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                ext_name = presenter.currentBean.extName,
                gender = UserManager.getGender().code,
                style_id = presenter.currentBean.hairResultBean?.materialId ?: "",
                style_name = presenter.currentBean.hairResultBean?.name ?: "",
                source = pageTag?.info ?: "",
                gender_code = presenter.genderCode.toString()
            )
        )
        // The loading indicator shown here is hidden again in onSaveSuccess or onSaveFailed once
        // saveResult reports back.
        LoadingHelper.show(StringDecoder.decode(""))
        presenter.saveResult(this)
    }

    private fun onCloseClicked() {
        handleClose()
    }

    private fun onLevel1Clicked() {
        if (DebouncingUtils.isValid(clickDebounceKey, 300)) {
            val level = 1
            // The old bean is read before selectBean runs because selectBean changes currentBean;
            // the event reports both the level being left and its target.
            val oldBean = presenter.currentBean
            val newBean = presenter.firstBean
            EventTracker.report(
                StringDecoder.decode(""),
                EventTracker.buildEventParams(
                    pic_source = StringDecoder.decode(""),
                    state = StringDecoder.decode(if (oldBean.isUnlock) "" else ""),
                    function_scene = StringDecoder.decode(""),
                    action = StringDecoder.decode(""),
                    ext_name = oldBean.extName, target_ext_name = newBean.extName,
                    gender = UserManager.getGender().code, style_id = oldBean.hairResultBean?.materialId ?: "",
                    style_name = oldBean.hairResultBean?.name ?: "",
                    source = pageTag?.info ?: "",
                    gender_code = presenter.genderCode.toString(),
                    target_state = StringDecoder.decode(if (newBean.isUnlock) "" else "")
                )
            )

            // The presenter uses zero-based indexes, so level 1 selects index 0; the helper takes
            // the one-based level.
            presenter.selectBean(level - 1)
            changeHairViewHelper.showLevel(1)

        }
    }

    private fun onLevel2Clicked() {
        if (DebouncingUtils.isValid(clickDebounceKey, 300)) {
            val level = 2
            // Same flow as level 1, with secondBean as the target and index 1.
            val oldBean = presenter.currentBean
            val newBean = presenter.secondBean
            EventTracker.report(
                StringDecoder.decode(""),
                EventTracker.buildEventParams(
                    pic_source = StringDecoder.decode(""),
                    state = StringDecoder.decode(if (oldBean.isUnlock) "" else ""),
                    function_scene = StringDecoder.decode(""),
                    action = StringDecoder.decode(""),
                    ext_name = oldBean.extName, target_ext_name = newBean.extName,
                    gender = UserManager.getGender().code, style_id = oldBean.hairResultBean?.materialId ?: "",
                    style_name = oldBean.hairResultBean?.name ?: "",
                    source = pageTag?.info ?: "",
                    gender_code = presenter.genderCode.toString(),
                    target_state = StringDecoder.decode(if (newBean.isUnlock) "" else "")
                )
            )
            presenter.selectBean(level - 1)
            changeHairViewHelper.showLevel(2)

        }
    }


    private fun onLevel3Clicked() {
        if (DebouncingUtils.isValid(clickDebounceKey, 300)) {
            val level = 3
            // Same flow as level 1, with thirdBean as the target and index 2.
            val oldBean = presenter.currentBean
            val newBean = presenter.thirdBean
            EventTracker.report(
                StringDecoder.decode(""),
                EventTracker.buildEventParams(
                    pic_source = StringDecoder.decode(""),
                    state = StringDecoder.decode(if (oldBean.isUnlock) "" else ""),
                    function_scene = StringDecoder.decode(""),
                    action = StringDecoder.decode(""),
                    ext_name = oldBean.extName, target_ext_name = newBean.extName,
                    gender = UserManager.getGender().code, style_id = oldBean.hairResultBean?.materialId ?: "",
                    style_name = oldBean.hairResultBean?.name ?: "",
                    source = pageTag?.info ?: "",
                    gender_code = presenter.genderCode.toString(),
                    target_state = StringDecoder.decode(if (newBean.isUnlock) "" else "")
                )
            )
            // Level 3 maps to index 2 in the presenter and to 3 in the helper.
            presenter.selectBean(level - 1)
            changeHairViewHelper.showLevel(3)
        }
    }

    // Shows the original photo while pressed and the result again on release.
    private fun onOriginHairTouch(event: android.view.MotionEvent): Boolean {
        when (event.action) {
            android.view.MotionEvent.ACTION_DOWN -> {
                Glide.with(this)
                    .load(localMedia?.path ?: "")
                    .into(findViewById<ImageView>(R.id.imgResult))
            }

            android.view.MotionEvent.ACTION_UP -> {
                Glide.with(this)
                    .load(presenter.currentBean.hairResultBean?.resultUrl ?: "")
                    .into(findViewById<ImageView>(R.id.imgResult))
            }
        }
        // Returning true consumes the press, so the view keeps receiving the events of the
        // gesture, including the ACTION_UP that restores the result.
        return true
    }

    private fun handleClose() {
        // The close event differs by unlock state: an unlocked bean adds whether it was free and
        // its style id and name.
        val bean = presenter.currentBean

        if (bean.isUnlock) {
            EventTracker.report(
                StringDecoder.decode(""),
                EventTracker.buildEventParams(
                    pic_source = StringDecoder.decode(""),
                    state = StringDecoder.decode(""),
                    function_scene = StringDecoder.decode(""),
                    action = StringDecoder.decode(""),
                    ext_name = bean.extName,
                    is_free = StringDecoder.decode(if (bean.isFree) "" else ""),
                    gender = UserManager.getGender().code,
                    style_id = bean.hairResultBean?.materialId ?: "",
                    source = pageTag?.info ?: "",
                    style_name = bean.hairResultBean?.name ?: "",
                    gender_code = presenter.genderCode.toString()
                )
            )
        } else {
            EventTracker.report(
                StringDecoder.decode(""),
                EventTracker.buildEventParams(
                    pic_source = StringDecoder.decode(""),
                    state = StringDecoder.decode(""),
                    function_scene = StringDecoder.decode(""),
                    action = StringDecoder.decode(""),
                    ext_name = bean.extName, gender = UserManager.getGender().code,
                    source = pageTag?.info ?: "",
                    gender_code = presenter.genderCode.toString()
                )
            )
        }
        // A retain dialog is offered only when the presenter has an available bean to suggest;
        // without one the page closes at once.
        val safeAvailableBean = presenter.availableBean
        val showed = if (safeAvailableBean == null) {
            null
        } else {
            PopupBuilder.Builder(this)
                .asCustom(
                    Retain4CloseDialog(
                        this,
                        Retain4CloseDialog.ParamsBean(
                            presenter.currentBean,
                            presenter.currentBean.isFree,
                            pageTag ?: PageTag(""),
                            presenter.genderCode,
                            presenter.unlockedNames,
                            safeAvailableBean,

                            ),
                        object : Retain4CloseDialog.DialogCallback {
                            override fun onRetain() {
                                // Choosing to stay switches to the suggested bean's level and asks
                                // for its unlock.
                                applyLevel(safeAvailableBean)
                            }

                            override fun close() {
                                onBackPressed()
                            }
                        })
                )
                .show()
        }
        // showed is null when there is no available bean, and also if show() itself returns null;
        // either way the page goes back directly.
        if (showed == null) {
            onBackPressed()
        }
    }

    private fun applyLevel(bean: HairChangeBean) {
        // Maps the one-based bean.level to the presenter's index; a level outside 1 to 3 leaves
        // the selection as it is but still requests an unlock for currentBean.
        when (bean.level) {
            1 -> {
                presenter.selectBean(0)
                changeHairViewHelper.showLevel(1)
            }

            2 -> {
                presenter.selectBean(1)
                changeHairViewHelper.showLevel(2)
            }

            3 -> {
                presenter.selectBean(2)
                changeHairViewHelper.showLevel(3)
            }
        }
        val media = localMedia ?: return
        presenter.hairChangeUnlock(this, media)

    }

    override fun onMakingStateChanged(message: MakingMessage) {
        // Only states -1, 1 and 3 have handling; any other state value leaves the loading dialog
        // as it is.
        when (message.state) {
            -1 -> {
                HairChangeMakingLoading.dismiss()
            }

            1 -> {
                // The loading dialog receives the photo, the current bean and the free flag from
                // the message; confirming it resets the presenter's state.
                HairChangeMakingLoading.show(
                    this,
                    HairChangeMakingLoading.ParamsBean(
                        localMedia,
                        presenter.currentBean,
                        message.isFree,
                        pageTag ?: PageTag(""),
                        presenter.genderCode
                    ),
                    object : HairChangeMakingLoading.Callback2 {
                        override fun onConfirm() {
                            presenter.resetState()
                        }
                    }
                )
            }

            3 -> {
                // The loading dialog is closed before the first-make-success hook runs with the
                // hair-change scene.
                HairChangeMakingLoading.dismiss()

                SpecialEffectsModuleHelper.onFirstMakeSuccess(
                    MakeSuccess4FirstDialog.Params(FunctionScene.HAIR_CHANGE)
                )
            }
        }
    }

    /**
     * Page index changes need no action on this page.
     */
    override fun onPageIndexChanged(pageIndex: Int) {
    }

    override fun onEffectReady(bean: HairChangeBean) {
        EventTracker.report(
            StringDecoder.decode(""),
            EventTracker.buildEventParams(
                pic_source = StringDecoder.decode(""),
                state = StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                ext_name = bean.extName,
                gender = UserManager.getGender().code,
                source = pageTag?.info ?: "",
                gender_code = presenter.genderCode.toString()
            )
        )


        // The effect panel replaces the result panel, and saving is hidden because there is no
        // result to save yet.
        findViewById<ImageView>(R.id.ivSave).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.clEffect).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.clResult).visibility = View.GONE
    }


    override fun onResultReady(bean: HairChangeBean) {

        EventTracker.report(
            StringDecoder.decode(""),
            EventTracker.buildEventParams(
                pic_source = StringDecoder.decode(""),
                state = StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                ext_name = bean.extName,
                gender = UserManager.getGender().code,
                style_id = bean.hairResultBean?.materialId ?: "",
                source = pageTag?.info ?: "",
                gender_code = presenter.genderCode.toString()
            )
        )
        // The opposite of onEffectReady: the result panel and save button appear and the effect
        // panel hides.
        findViewById<ImageView>(R.id.ivSave).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.clEffect).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.clResult).visibility = View.VISIBLE

        Glide.with(this)
            .load(bean.hairResultBean?.resultUrl ?: "")
            .into(findViewById<ImageView>(R.id.imgResult))
        // Runs after every result, so the hint reflects the presenter's availableBean at that
        // moment.
        updateLevelHints()
    }

    private fun updateLevelHints() {
        val safeAvailableBean = presenter.availableBean
        // Only a level 2 or level 3 available bean shows a hint; level 1 or null shows none. Hints
        // are only made visible here, so one shown once stays visible on this page.
        when (safeAvailableBean?.level) {
            2 -> {
                findViewById<ImageView>(R.id.imgHintLevel2).visibility = View.VISIBLE
            }

            3 -> {
                findViewById<ImageView>(R.id.imgHintLevel3).visibility = View.VISIBLE
            }
        }
    }

    override fun onSaveSuccess(bean: HairChangeBean) {
        LoadingHelper.hide()
        // The success dialog gets the current bean, its free flag, the page tag (an empty PageTag
        // when none) and the gender code.
        SaveSuccessDialog.show(
            this, SaveSuccessDialog.ParamsBean(
                presenter.currentBean,
                presenter.currentBean.isFree,
                pageTag ?: PageTag(""),
                presenter.genderCode
            )
        )
    }

    override fun onSaveFailed(bean: HairChangeBean, e: MediaSaveError) {
        LoadingHelper.hide()
        // Only a short toast is shown; the MediaSaveError itself is not inspected here.
        ToastUtils.showShort(StringDecoder.decode(""))
    }


    override fun initToolbar() {
        super.initToolbar()
        // Starts on level 1 (index 0) so currentBean and the level display agree before any tap.
        presenter.selectBean(0)
        changeHairViewHelper.showLevel(1)
        // The preview is loaded only when both the media and its path are present; otherwise the
        // view keeps its default content.
        localMedia?.let {
            it.path?.let { it2 ->
                Glide.with(this)
                    .load(it2)
                    .into(findViewById<ImageView>(R.id.imgPreView))
            }
        }
        changeHairViewHelper.startBreathingAnimation()
    }
}
