/*
 * Runs a three-slot hair-change unlock flow. The selected slot is first cleared through VIP
 * status, a free flag, a VIP dialog or a rewarded ad. The chosen photo is then uploaded to OSS,
 * and its URL is sent with the gender code and slot level as a hair-change request. A main-looper
 * Handler joins two events: a refresh fired 3000 ms after making starts, and a ready message
 * posted when the response is parsed. Only when both have happened is the slot marked unlocked,
 * reported and handed to the listener. Upload or request failures cancel pending messages, reset
 * both flags and send the listener making state -1.
 */
package com.dalritro.pipi.wallpaper.functions.hair_change

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.base.ad.AdTag
import com.brimelor.base.my_enum.GenderEnum
import com.brimelor.base.oss.OssParameters
import com.brimelor.base.vip.VipViewCommon
import com.brimelor.wallpaper.base.constants.Tag
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.brimelor.wallpaper.utils.MediaSaveError
import com.dalritro.pipi.wallpaper.detail.MakeEffectsExtParams
import com.dalritro.pipi.wallpaper.detail.SpecialEffectsModuleHelper
import org.json.JSONObject
import unnamed.AdConfig
import unnamed.AdListenerAdapter
import unnamed.AdLoader2
import unnamed.AnalyticsTracker2
import unnamed.HairChangeExecView
import unnamed.LoadingHelper
import unnamed.MediaSaver
import unnamed.NetworkCallbacks
import unnamed.OssUploader
import unnamed.SaveCallback
import unnamed.SplashAdScheduler
import unnamed.StringDecoder
import unnamed.Subscription
import unnamed.UploadCallback
import unnamed.UserManager
import unnamed.VipHelper

class HairChangeExecPresenter {
    /**
     * Overwritten by readIntentExtras, which stores -1 when the extra is missing; -1 is sent as-is
     * in the request but reported as an empty nicePayType.
     */
    var genderCode: Int = GenderEnum.UNKNOWN.code

    /**
     * Slots at indices 0, 1 and 2 carry levels 1, 2 and 3; the response handler finds its slot by
     * level and showRewardAd picks the ad tag by level.
     */
    private val beans: ArrayList<HairChangeBean> = arrayListOf(
        HairChangeBean(1),
        HairChangeBean(2),
        HairChangeBean(3)
    )

    private var listener: HairChangeExecView? = null

    // the unlock completes only once the result has arrived and the making delay has passed
    private var resultReady = false
    /**
     * Set only by MSG_REFRESH_STATE, so it stays false until 3000 ms after making starts.
     */
    private var processing = false

    /**
     * Slot the user is viewing; selectBean changes it, and hairChangeUnlock and saveResult act on
     * it.
     */
    private var currentIndex = 0

    // the slot being unlocked; the user may select another one meanwhile
    private var unlockIndex = 0

    /**
     * Each unlocked slot adds its extName plus a space, so slots named A and B unlocked give "A B
     * " with a trailing space.
     */
    val unlockedNames: String
        get() {
            val sb = StringBuilder("")
            for (bean in beans) {
                if (bean.isUnlock) {
                    sb.append(bean.extName + " ")
                }
            }
            return sb.toString()
        }

    val firstBean: HairChangeBean
        get() = beans[0]

    val secondBean: HairChangeBean
        get() = beans[1]

    val thirdBean: HairChangeBean
        get() = beans[2]

    /**
     * Follows the unlock order: with only the first slot unlocked it returns the second, with the
     * second unlocked it returns the third, and it returns null once the third is unlocked or when
     * the first is still locked.
     */
    val availableBean: HairChangeBean?
        get() {
            val a = beans[0]
            val b = beans[1]
            val c = beans[2]
            if (c.isUnlock) return null
            if (b.isUnlock) return c
            return if (a.isUnlock) b else null
        }

    /**
     * Messages are handled on the main thread, so flag changes and listener calls from the network
     * and ad callbacks are run there.
     */
    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Posted by submitHairRequest once the result is stored; if the 3000 ms refresh
                // has not fired yet, applyUnlockResult returns and the refresh completes the
                // unlock.
                MSG_HAIR_READY -> {
                    resultReady = true
                    applyUnlockResult()
                }

                // Gives making a minimum run of 3000 ms: a result arriving after 1 s waits until 3
                // s, while a result arriving at 5 s completes at 5 s because this earlier pass
                // found no result.
                MSG_REFRESH_STATE -> {
                    processing = true
                    applyUnlockResult()
                }

                MSG_START_MAKING -> {
                    // The same message object the unlock posted is moved to state 1 and passed to
                    // the listener before the delayed refresh is queued.
                    val message = msg.obj as MakingMessage
                    message.state = 1
                    listener?.onMakingStateChanged(message)
                    sendEmptyMessageDelayed(
                        MSG_REFRESH_STATE,
                        3000
                    )
                }
            }
        }
    }

    fun readIntentExtras(activity: Activity) {
        genderCode = activity.intent.getIntExtra(
            StringDecoder.decode(""), -1
        )
    }

    val currentBean: HairChangeBean
        get() = beans[currentIndex]

    /**
     * No bounds check: a position outside 0..2 throws before currentIndex changes. Unlocked slots
     * show their result and locked ones their effect preview.
     */
    fun selectBean(position: Int) {
        val bean = beans[position]
        if (bean.isUnlock) {
            listener?.onResultReady(bean)
        } else {
            listener?.onEffectReady(bean)
        }
        currentIndex = position
    }

    fun bindListener(listener: HairChangeExecView) {
        this.listener = listener
    }

    fun clearListener() {
        listener = null
    }

    fun resetState() {
        clearState()
    }

    /**
     * Returns quietly when the current slot is out of range or already unlocked. unlockIndex fixes
     * the target, so selecting another slot during the run does not redirect the result.
     */
    fun hairChangeUnlock(
        activity: Activity,
        mediaData: LocalMedia,
        isFree: Boolean = false
    ) {
        val total = beans.size
        if (currentIndex < 0 || currentIndex >= total) return
        val bean = beans[currentIndex]
        if (bean.isUnlock) return
        unlockIndex = currentIndex

        // reset state for new unlock
        bean.hairResultBean = null
        // Clears the previous run's result and flags, so a stale value cannot satisfy
        // applyUnlockResult early.
        processing = false
        resultReady = false

        // The lambda runs only after the gate grants the unlock; it starts the making state first,
        // then the upload.
        guardUnlock(activity, bean, isFree) {
            // start making
            handler.obtainMessage(
                MSG_START_MAKING,
                MakingMessage(isFree = isFree)
            ).sendToTarget()
            // upload to oss then request
            uploadToOss(activity, mediaData) { url ->
                if (url.isEmpty()) {
                    ToastUtils.showShort(StringDecoder.decode(""))
                    clearState()
                    return@uploadToOss
                }
                // The level, not the index, identifies the slot when the response comes back.
                submitHairRequest(activity, bean.level, url, isFree)
            }
        }
    }

    /**
     * Saves only when the current slot is unlocked and holds a result URL; the callbacks report
     * the slot captured at call time even if the selection later changes.
     */
    fun saveResult(ctx: Context) {
        val total = beans.size
        if (currentIndex < 0 || currentIndex >= total) return
        val bean = beans[currentIndex]
        if (!bean.isUnlock) return
        val urlStr = bean.hairResultBean?.resultUrl ?: return
        MediaSaver.saveImage(ctx, urlStr, object : SaveCallback {
            override fun onSuccess() {
                listener?.onSaveSuccess(bean)
            }

            override fun onError(e: MediaSaveError) {
                listener?.onSaveFailed(bean, e)
            }
        })
    }

    // VIP users and free unlocks skip the grant dialog
    private fun guardUnlock(
        activity: Activity,
        _bean: HairChangeBean,
        isFree: Boolean,
        _onUnlock:()->Unit
            ) {
        // Other users see the VIP dialog, which can fall back to a rewarded ad.
        if (UserManager.isVip() || isFree) {
            _onUnlock()
        } else {
            showVipGrant(activity,_bean,_onUnlock)
        }
    }

    /**
     * Called by both the ready and the refresh messages; whichever arrives second passes all three
     * checks and finishes the slot named by unlockIndex.
     */
    private fun applyUnlockResult() {
        val bean = beans[unlockIndex]
        if (!resultReady || !processing || bean.hairResultBean == null) {
            return
        }
        bean.isUnlock = true
        // Also sets the app-wide persistent flag read by isUnlocked.
        markUnlocked()

        // 特效统计
        SpecialEffectsModuleHelper.incrementSceneCount(FunctionScene.HAIR_CHANGE)
        val extParams = MakeEffectsExtParams().apply {
            objectId = bean.extName
            // Depends on the isFree value that submitHairRequest stored on the slot with its
            // result.
            objectState = StringDecoder.decode(if (bean.isFree) "" else "")
            activityEnter = bean.hairResultBean?.materialId?:""
            eventType = StringDecoder.decode("")
            algExpName = bean.hairResultBean?.name?:""
            nicePayType = if(genderCode!=-1 ) genderCode.toString() else ""
            scene = FunctionScene.HAIR_CHANGE
        }
        SpecialEffectsModuleHelper.reportUnlockState(extParams)

        // A fresh MakingMessage built with 3 follows the state 1 set at start; clearState sends
        // one built with -1 instead.
        listener?.onMakingStateChanged(
            MakingMessage(3)
        )
        listener?.onResultReady(bean)
    }

    /**
     * Posts gender, level, photo URL and a constant 1. Failure, a null response or an unparseable
     * result all go through clearState, so the unlock never completes.
     */
    private fun submitHairRequest(ctx: Context, level: Int, url: String, isFree: Boolean) {
        val json = JSONObject().apply {
            put(StringDecoder.decode(""), genderCode)
            put(StringDecoder.decode(""),level)
            put(StringDecoder.decode(""), url)
            put(StringDecoder.decode(""), 1)
        }
        AnalyticsTracker2().requestHairChange(json, object : NetworkCallbacks.HttpCallback {
            override fun onFailure(j: JSONObject?) {
                ToastUtils.showShort(StringDecoder.decode(""))
                clearState()
            }

            override fun onSuccess(j: JSONObject?) {
                if (j == null) {
                    ToastUtils.showShort(StringDecoder.decode(""))
                    clearState()
                    return
                }
                val resultJson = j.optString(StringDecoder.decode(""))
                val bean = GsonUtils.fromJson(resultJson, HairResultBean::class.java)
                if (bean == null) {
                    ToastUtils.showShort(StringDecoder.decode(""))
                    clearState()
                    return
                }
                Tag.logInfo(StringDecoder.decode("") + bean.resultUrl)
                // Levels 1 to 3 always exist in beans, so this lookup finds the slot that started
                // the request.
                val target = beans.first { it.level == level }
                target.hairResultBean = bean
                target.isFree = isFree
                handler.obtainMessage(MSG_HAIR_READY).sendToTarget()
            }
        })
    }

    /**
     * Removing every pending message also drops the delayed refresh, so a cancelled run cannot
     * finish later from a stale timer.
     */
    private fun clearState() {
        handler.removeCallbacksAndMessages(null)
        processing = false
        resultReady = false
        listener?.onMakingStateChanged(MakingMessage(-1))
    }

    /**
     * The remote path is the configured base plus the media file name, and the local sandbox copy
     * is what gets uploaded. An upload failure is passed on as an empty URL, which the caller
     * treats as failure.
     */
    private fun uploadToOss(ctx: Context, mediaData: LocalMedia, onUploaded: (url: String) -> Unit) {
        val param = OssParameters().apply {
            ossFilePath = OssUploader.PathConfig.baseUrl + mediaData.fileName
            contentType = OssUploader.PathConfig.prefix
            path = mediaData.sandboxPath
        }
        OssUploader.uploadFile(ctx, param, object : UploadCallback {
            override fun onSuccess(url: String) {
                onUploaded(url)
            }

            override fun onFail() {
                onUploaded("")
            }
        })
    }

    /**
     * Buying VIP unlocks at once. Closing the dialog falls back to a rewarded ad with isFree
     * false, so the ad path is tried.
     */
    private fun showVipGrant(
        activity: Activity,
        _bean: HairChangeBean,
        _onUnlock: () -> Unit
    ) {
        VipHelper.showVipDialog(activity,
            VipViewCommon.Params(
                VipViewCommon.GrantScene.FUNCTION_UNLOCK,
                FunctionScene.HAIR_CHANGE, _bean
            ),
            object : Subscription {
                override fun onSuccess() {
                    _onUnlock()
                }

                // 不开通VIP: 看激励视频解锁
                override fun close() {
                    showRewardAd(activity, _bean, false, _onUnlock)
                }
            })
    }

    private fun showRewardAd(
        activity: Activity,
        _bean: HairChangeBean,
        isFree: Boolean,
        _onOk: () -> Unit
    ) {
        // Grants the unlock straight away when the scheduler reports ads unavailable or the unlock
        // is free.
        if (!SplashAdScheduler.isAvailable() || isFree) {
            _onOk()
            return
        }
        // Level 1 and 2 slots get their own tags, and any other level gets the third.
        val tag = when (_bean.level) {
            1 -> AdTag.AD_44006
            2 -> AdTag.AD_44007
            else -> AdTag.AD_44008
        }
        // The loading indicator stays up until the ad fails, times out or is closed; a timeout or
        // a close both run _onOk.
        LoadingHelper.showLoading()
        val adLoader = AdLoader2.Builder(tag)
            .enableShowOnLoad()
            .setToastMessage(StringDecoder.decode(""))
            .setAdContainer(AdConfig())
            .setListener(object : AdListenerAdapter() {
                override fun onAdLoaded(r: AdLoader2) {
                    super.onAdLoaded(r)
                }

                override fun onAdFailed(r: AdLoader2) {
                    LoadingHelper.hideLoading()
                }

                override fun onAdTimeout(r: AdLoader2) {
                    LoadingHelper.hideLoading()
                    _onOk()
                }

                override fun onAdClosed(r: AdLoader2) {
                    LoadingHelper.hideLoading()
                    _onOk()
                }

                override fun onAdShown(r: AdLoader2) {
                    super.onAdShown(r)
                    SplashAdScheduler.showToast()
                }
            })
            .build()
        adLoader.loadAd(activity)
    }

    companion object {
        @JvmField
        val LOG_TAG: String = StringDecoder.decode("")

        // message types
        const val MSG_HAIR_READY: Int = 65536
        const val MSG_REFRESH_STATE: Int = 65537
        const val MSG_START_MAKING: Int = 65538
        const val MSG_RESERVED: Int = 65539

        /**
         * One boolean shared by all slots and kept across launches, not per-slot state; isUnlocked
         * reads it with false as the default.
         */
        fun markUnlocked() {
            SPUtils.getInstance().put(StringDecoder.decode(""), true)
        }

        fun isUnlocked(): Boolean {
            return SPUtils.getInstance().getBoolean(StringDecoder.decode(""), false)
        }
    }
}
