/*
 * Shows the chosen photo beside a horizontal list with one original entry and three target ages,
 * and turns a tap on an age into a result image. onItemClick either shows an existing result,
 * starts generation in makeItem, or first runs a VIP dialog or an ad unlock whose actions hold the
 * bean and position. The companion's finishWithResult and notifyItemChanged lead back into the
 * activity once a task finishes or an age is unlocked. onSaveClick saves the selected entry, and
 * only when it has a result URL.
 */
package com.dalritro.pipi.wallpaper.functions.age_change

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.brimelor.base.vip.VipViewCommon
import com.brimelor.wallpaper.base.BaseActivity
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.brimelor.wallpaper.base.event_helper.SaveSuccessEventHelper
import com.brimelor.wallpaper.utils.MediaSaveError
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.MakeEffectsExtParams
import com.dalritro.pipi.wallpaper.detail.SpecialEffectsModuleHelper
import com.luck.picture.lib.entity.LocalMedia
import com.bumptech.glide.Glide
import unnamed.LoadingHelper
import unnamed.MediaSaver
import unnamed.MediaUploader
import unnamed.SaveListener
import unnamed.StringDecoder
import unnamed.UserManager
import unnamed.VipHelper

/**
 * 年龄变换执行页: 原图 + 各年龄档列表; 选中未解锁的档先解锁 (广告或VIP), 再上传照片生成结果; 保存结果图
 */
class AgeChangeExecAct : BaseActivity() {

    enum class Type(val code: Int) {
        CHANGE_TO_YOUNG(0),
        CHANGE_TO_OLD(1);

        companion object {
            /**
             * Unknown codes fall back to young; for example, 7 gives CHANGE_TO_YOUNG.
             */
            fun fromCode(code: Int): Type = values().firstOrNull { it.code == code } ?: CHANGE_TO_YOUNG
        }
    }

    companion object {
        private const val EXTRA_AGE_TYPE = "age_type"
        private const val EXTRA_MEDIA = "media"

        fun start(context: Context, media: LocalMedia, type: Type) {
            val intent = Intent(context, AgeChangeExecAct::class.java)
            intent.putExtra(EXTRA_AGE_TYPE, type.code)
            intent.putExtra(EXTRA_MEDIA, media)
            context.startActivity(intent)
        }

        /** 任务完成: 选中并显示该档的结果图 */
        fun finishWithResult(act: AgeChangeExecAct, bean: AgeChangeBean) {
            // Matched by identity, so an equal bean from a rebuilt list gives -1 and nothing is
            // shown.
            val position = act.listAdapter.data.indexOfFirst { it === bean }
            if (position >= 0) act.showItem(position)
        }

        /** 该档已解锁: 刷新条目并开始生成 */
        fun notifyItemChanged(act: AgeChangeExecAct, position: Int) {
            // Redraws the entry, then starts generation directly; makeItem does not recheck unlock
            // state.
            act.listAdapter.notifyItemChanged(position)
            act.makeItem(position)
        }
    }

    override fun getLayoutId(): Int = R.layout.act_age_change_execute

    private val listAdapter = AgeListAdapterProvider()

    /**
     * Null when the extra is missing; the preview then loads an empty path and makeItem does
     * nothing.
     */
    private val media by lazy {
        intent.getParcelableExtra(EXTRA_MEDIA) as LocalMedia?
    }

    val type by lazy {
        Type.fromCode(intent.getIntExtra(EXTRA_AGE_TYPE, Type.CHANGE_TO_YOUNG.code))
    }

    /**
     * Derived from type on every read and passed to both the VIP dialog and the ad unlock.
     */
    private val scene: FunctionScene
        get() = if (type == Type.CHANGE_TO_OLD) FunctionScene.AGE_CHANGE_OLD else FunctionScene.AGE_CHANGE_YOUNG

    override fun initToolbar() {
        super.initToolbar()
        findViewById<RecyclerView>(R.id.ageList).layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.ageList).adapter = listAdapter
        // Shows the original photo until an entry with a result is selected.
        loadPreview(media?.path.orEmpty())
    }

    override fun initData() {
        super.initData()
        listAdapter.setList(buildItems(type))
    }

    override fun initObservers() {
        super.initObservers()
        findViewById<ImageView>(R.id.ivClose).setOnClickListener { finish() }
        findViewById<Button>(R.id.btSave).setOnClickListener { onSaveClick() }
        listAdapter.setOnItemClickListener { _, _, position -> onItemClick(position) }
    }

    private fun buildItems(type: Type): List<AgeChangeBean> {
        val icon = if (type == Type.CHANGE_TO_OLD) R.mipmap.img_age_change3 else R.mipmap.img_age_change1
        // Four entries in all: the original at position 0 (itemType 0, age 0), then one per age,
        // such as 50, 60 and 70 for getting older.
        val ages = if (type == Type.CHANGE_TO_OLD) listOf(50, 60, 70) else listOf(5, 10, 18)
        return listOf(AgeChangeBean(0, 0, StringDecoder.decode(""), itemType = 0)) +
                ages.map { AgeChangeBean(icon, it, StringDecoder.decode("")) }
    }

    private fun onItemClick(position: Int) {
        val bean = listAdapter.getItemOrNull(position) ?: return
        when {
            // Branch order matters: an entry that already has a result is shown even if it is
            // locked, and VIP users skip both unlock flows.
            bean.itemType == 0 || bean.ageChangeTaskBean != null -> showItem(position)
            bean.isUnlock || UserManager.isVip() -> makeItem(position)
            // Entries flagged 1 go through the VIP dialog, whose subscription carries the unlock
            // action for this bean and position.
            bean.execVipFeatures == 1 -> VipHelper.showVipDialog(
                this,
                VipViewCommon.Params(VipViewCommon.GrantScene.FUNCTION_UNLOCK, scene, bean),
                AgeChangeExecSubscription(AgeChangeUnlockAction(bean, this, position))
            )

            else -> SpecialEffectsModuleHelper.handleAdUnlock(
                this,
                MakeEffectsExtParams().apply {
                    this.bean = bean
                    this.scene = this@AgeChangeExecAct.scene
                    fromPage = pageTag
                },
                object : SpecialEffectsModuleHelper.UnlockCallback {
                    // Runs the same unlock action as the VIP path once the ad unlock is confirmed.
                    override fun onConfirmed() {
                        AgeChangeUnlockAction(bean, this@AgeChangeExecAct, position).invoke()
                    }
                })
        }
    }

    private fun makeItem(position: Int) {
        val bean = listAdapter.getItemOrNull(position) ?: return
        // Without a photo no request is made and no loading indicator is shown.
        val media = media ?: return
        LoadingHelper.show()
        // The entry's age is sent with the photo; the listener holds the bean and this activity.
        MediaUploader.uploadMedia(this, bean.age, media, AgeChangeTaskListener(bean, this))
    }

    private fun showItem(position: Int) {
        val bean = listAdapter.getItemOrNull(position) ?: return
        listAdapter.selectedPosition = position
        // Full refresh so both the previously selected entry and the new one redraw.
        listAdapter.notifyDataSetChanged()
        // Falls back to the original photo when the entry has no result yet, as for the original
        // entry itself.
        loadPreview(bean.ageChangeTaskBean?.resultUrl ?: media?.path.orEmpty())
    }

    private fun loadPreview(path: String) {
        Glide.with(this).load(path).into(findViewById<ImageView>(R.id.imgPreView))
    }

    private fun onSaveClick() {
        val bean = listAdapter.getItemOrNull(listAdapter.selectedPosition)
        val url = bean?.ageChangeTaskBean?.resultUrl
        // The original entry and ages not yet generated have no URL, so saving them only shows a
        // message.
        if (url.isNullOrEmpty()) {
            ToastUtils.showShort(StringDecoder.decode(""))
            return
        }
        LoadingHelper.show(StringDecoder.decode(""))
        MediaSaver.saveImage(this, url, object : SaveListener {
            override fun onSuccess() {
                // The loading indicator is hidden on both outcomes.
                LoadingHelper.hide()
                SaveSuccessDialog.show(this@AgeChangeExecAct, SaveSuccessEventHelper().apply {
                    fromPage = pageTag
                    // The save event records the page, the unlock type and the age of the saved
                    // result.
                    unlockScene = bean.unlockType().des
                    ageId = bean.age.toString()
                })
            }

            override fun onError(error: MediaSaveError) {
                LoadingHelper.hide()
                ToastUtils.showShort(StringDecoder.decode(""))
            }
        })
    }
}
