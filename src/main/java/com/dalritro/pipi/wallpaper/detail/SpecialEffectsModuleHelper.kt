/*
 * Keeps the user's saved face pictures, gender, per-scene usage counts and ad-unlock counters in
 * SPUtils storage, and drives the ad-based unlock flow before an effect is made. The picture list
 * is stored as one JSON array: every change reads the whole list, edits it and writes it back, and
 * removals and additions post a PictureChangedEvent. Scene counts are a JSON map from scene code
 * to use count, which several methods read for totals. handleAdUnlock picks between the unlock
 * dialog, a free-gift dialog and several ad loaders, and ends by calling
 * UnlockCallback.onConfirmed on the paths that finish the unlock. The remote feedback config is
 * held in memory only after registerConfigListener has received it.
 */
package com.dalritro.pipi.wallpaper.detail

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.detectResponse
import com.brimelor.base.ad.AdTag
import com.brimelor.base.bean.BaseBean
import com.brimelor.base.my_enum.GenderEnum
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.constants.Tag
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.detail.elment.AdsUnlockedDialog
import com.dalritro.pipi.wallpaper.detail.elment.FreeGiftDialog
import com.dalritro.pipi.wallpaper.detail.elment.MyFaceListDialog
import com.dalritro.pipi.wallpaper.dialog.MakeSuccess4FirstDialog
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import com.dalritro.pipi.wallpaper.mine.bean.FeedbackConfig
import com.dalritro.pipi.wallpaper.mine.bean.MinePictureBeanWrapper
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.AdConfig
import unnamed.AdListenerAdapter
import unnamed.AdLoader2
import unnamed.AnalyticsParams
import unnamed.ConfigCenter
import unnamed.EventTracker
import unnamed.LoadingHelper
import unnamed.MediaCallback
import unnamed.MediaPicker
import unnamed.NetworkCallbacks
import unnamed.PictureChangedEvent
import unnamed.PopupBuilder
import unnamed.SplashAdScheduler
import unnamed.StringDecoder
import unnamed.UserManager
import java.io.File

object SpecialEffectsModuleHelper {

    /**
     * Set only by the ConfigCenter listener; stays null until a response parses, so the idea
     * getters return empty lists and isConfigMissing is true before then.
     */
    private var feedbackConfig: FeedbackConfig? = null

    /**
     * Storage key of the JSON map from scene code to use count, shared by the increment, sum and
     * presence checks below.
     */
    private val sceneCountKey = StringDecoder.decode("")
    private val pictureListKey = StringDecoder.decode("")
    private val unlockFlagKey = StringDecoder.decode("")

    /**
     * Current gender key; getGender moves values stored under legacyGenderKey into it.
     */
    private val genderKey = StringDecoder.decode("")

    private val legacyGenderKey = StringDecoder.decode("")

    fun onFirstMakeSuccess(params: MakeSuccess4FirstDialog.Params) {
    }

    fun registerConfigListener() {
        ConfigCenter.addListener(object : NetworkCallbacks.HttpCallback {
            override fun onSuccess(body: JSONObject?) {
                // A missing field or a failed parse returns early and keeps any config already
                // held.
                val config = body?.optString(StringDecoder.decode(""))
                    ?.let { GsonUtils.fromJson(it, FeedbackConfig::class.java) }
                    ?: return

                feedbackConfig = config
            }

            override fun onFailure(body: JSONObject?) {
                Tag.log(StringDecoder.decode(""))
            }
        })
    }

    fun setGender(gender: GenderEnum) {
        SPUtils.getInstance().put(genderKey, gender.code)
    }

    fun getGender(): GenderEnum {
        // SPUtils.getInt without a default returns -1 for an absent key, which is what the
        // fallback checks.
        var gender = SPUtils.getInstance().getInt(genderKey)
        // Fall back to the older key and migrate its value
        if (gender == -1) {
            gender = SPUtils.getInstance().getInt(legacyGenderKey)
            if (gender != -1) {
                // Copying the value means later reads find it under the current key and skip the
                // legacy lookup.
                SPUtils.getInstance().put(genderKey, gender)
            }
        }
        // Any stored code that matches neither BOY nor GIRL maps to UNKNOWN.
        return if (gender == GenderEnum.BOY.code) {
            GenderEnum.BOY
        } else if (gender == GenderEnum.GIRL.code) {
            GenderEnum.GIRL
        } else {
            GenderEnum.UNKNOWN
        }
    }

    fun addUnlockCount(count: Int) {
        // Adds to the current count, e.g. 2 stored plus count 1 writes 3.
        val oldCount = getUnlockCount()
        val newCount = oldCount + count
        Tag.log(StringDecoder.decode("") + oldCount + StringDecoder.decode("") + count + StringDecoder.decode("") + newCount)
        SPUtils.getInstance().put(StringDecoder.decode(""), newCount)
    }

    private fun getUnlockCount(): Int {
        return SPUtils.getInstance().getInt(StringDecoder.decode(""), 0)
    }

    /**
     * Saved pictures are kept as one JSON array, newest first, since addPicture inserts at index
     * 0.
     */
    fun getPictureList(): ArrayList<MinePictureBeanWrapper> {
        return GsonUtils.fromJson<ArrayList<MinePictureBeanWrapper>>(
            SPUtils.getInstance().getString(pictureListKey, StringDecoder.decode("")),
            object : TypeToken<ArrayList<MinePictureBeanWrapper>>() {}.type
        )
    }

    /**
     * Rewrites the whole list without the item and then notifies listeners with a plain
     * PictureChangedEvent.
     */
    fun removePicture(position: Int) {
        val pictureList = getPictureList()
        pictureList.removeAt(position)
        val jsonStr = GsonUtils.toJson(pictureList)
        SPUtils.getInstance().put(pictureListKey, jsonStr)
        EventBus.getDefault().post(PictureChangedEvent())
    }

    /**
     * Marks only the item at position as selected and clears every other flag; no event is posted.
     */
    fun selectPicture(position: Int) {
        getPictureList().apply {
            forEachIndexed { index, mineBeanWrapper ->
                mineBeanWrapper.isSelected = index == position
            }
        }.also {
            val jsonStr = GsonUtils.toJson(it)
            SPUtils.getInstance().put(pictureListKey, jsonStr)
        }
    }

    fun addPicture(localMedia: LocalMedia, startActionType: Int) {
        // A picture with no detection result counts as zero faces.
        val faceCount = localMedia.detectResponse?.faceInfos?.size ?: 0
        // With startActionType 0, a picture showing two or more faces is not saved; any other type
        // saves it regardless of face count.
        if (startActionType == 0) {
            if (faceCount > 1) {
                return
            }
        }
        val pictureList = getPictureList()
        pictureList.add(0, MinePictureBeanWrapper(localMedia))
        val jsonStr = GsonUtils.toJson(pictureList)
        SPUtils.getInstance().put(pictureListKey, jsonStr)
        // The true flag sets an addition apart from the plain event that removePicture posts.
        EventBus.getDefault().post(PictureChangedEvent(true))
    }

    /**
     * Opens the picker when fewer saved pictures exist than startActionType, else the saved-face
     * dialog. With the default 1 an empty list opens the picker; with 2 and one saved picture it
     * opens the picker too.
     */
    fun checkFaceBeforeUse(
        activity: Activity,
        materialBean: MaterialBean,
        scene: FunctionScene,
        startActionType: Int = 1,
        listener: MediaPickListener
    ) {
        val pictureList = getPictureList()
        if (pictureList.isNullOrEmpty() || pictureList.size < startActionType) {
            MediaPicker.pick(
                activity,
                config = MediaPicker.PickerConfig(
                    scene = scene,
                    pageTag = PageTag(StringDecoder.decode(""))
                ),
                callback = object : MediaCallback {
                    override fun cancel() {
                        listener.onCancel()
                    }

                    override fun onMediaSelected(localMedia: LocalMedia) {
                        // Type 0 is passed so a multi-face picture is not saved, yet it is still
                        // handed to the listener below.
                        addPicture(localMedia, 0)
                        listener.onMediaSelected(localMedia)
                    }
                }
            )
            return
        }

        MyFaceListDialog.show(
            activity,
            request = MyFaceListDialog.FaceRequest(
                material = materialBean,
                scene = scene
            ),
            callback = object : MyFaceListDialog.MediaCallback {
                override fun onCancel() {
                    listener.onCancel()
                }

                // Pictures chosen from the saved list are not added again.
                override fun onMediaSelected(localMedia: LocalMedia) {
                    listener.onMediaSelected(localMedia)
                }
            }
        )
    }

    /**
     * Reads the scene-count map, adds one for this scene and writes it back. E.g. stored {3:2}
     * with scene code 3 becomes {3:3}; a new code 5 becomes {3:2, 5:1}.
     */
    fun incrementSceneCount(scene: FunctionScene) {
        val jsonStr = SPUtils.getInstance().getString(sceneCountKey)
        // An empty or unparsable value starts a fresh map, so a bad value is replaced rather than
        // failing.
        val map = try {
            if (jsonStr.isNullOrEmpty()) {
                HashMap<Int, Int>()
            } else {
                GsonUtils.fromJson<HashMap<Int, Int>>(jsonStr, object : TypeToken<HashMap<Int, Int>>() {}.type)
            }
        } catch (e: Exception) {
            HashMap<Int, Int>()
        }
        if (scene.code in map.keys) {
            map[scene.code]?.also {
                map[scene.code] = it + 1
            } ?: run {
                map[scene.code] = 1
            }
        } else {
            map[scene.code] = 1
        }
        Tag.log(StringDecoder.decode("") + map.toString())
        SPUtils.getInstance().put(sceneCountKey, GsonUtils.toJson(map))
    }

    /**
     * Sums only the counts of the video and image face-change scenes. E.g. {videoCode:2,
     * imgCode:3, otherCode:4} gives 5; an empty or unparsable value gives 0.
     */
    fun countFaceChangeUses(): Int {
        val jsonStr = SPUtils.getInstance().getString(sceneCountKey)
        return try {
            if (jsonStr.isNullOrEmpty()) {
                0
            } else {
                val map = GsonUtils.fromJson<Map<Int, Int>>(jsonStr, object : TypeToken<Map<Int, Int>>() {}.type)
                map.keys.filter { it == FunctionScene.VIDEO_FACE_CHANGE.code || it == FunctionScene.IMG_FACE_CHANGE.code }
                    .sumOf { map[it] ?: 0 }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Total of all scene counts, e.g. {1:2, 4:5} gives 7; the same empty and parse-failure rules
     * as above give 0.
     */
    private fun sumSceneCounts(): Int {
        val jsonStr = SPUtils.getInstance().getString(sceneCountKey)
        return try {
            if (jsonStr.isNullOrEmpty()) {
                0
            } else {
                val map = GsonUtils.fromJson<Map<Int, Int>>(jsonStr, object : TypeToken<Map<Int, Int>>() {}.type)
                map.values.sumOf { it }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * True once any map has been written, even if it later parses as empty.
     */
    fun hasSceneRecords(): Boolean {
        val jsonStr = SPUtils.getInstance().getString(sceneCountKey)
        return !jsonStr.isNullOrEmpty()
    }

    /**
     * Builds the path external cache dir / fixed folder / materialId plus a fixed suffix; only a
     * string is built and no directory is created.
     */
    fun buildMaterialCachePath(context: Context, materialBean: MaterialBean): String {
        val cacheDirPath = context.externalCacheDir?.absolutePath
        val folderPath = "${cacheDirPath}${File.separator}${StringDecoder.decode("")}"
        return "${folderPath}${File.separator}${materialBean.materialId}${StringDecoder.decode("")}"
    }

    /**
     * The unlock dialog is offered only when SplashAdScheduler allows it and the stored unlock
     * count is zero.
     */
    fun shouldShowAdUnlock(): Boolean {
        return SplashAdScheduler.isAvailable() && !hasUnlockedToday()
    }

    /**
     * These read the in-memory config, so their answer depends on whether the listener has
     * received a response yet.
     */
    fun getBadIdeas() = feedbackConfig?.badIdeas ?: emptyList()

    fun getGoodIdeas() = feedbackConfig?.goodIdeas ?: emptyList()

    fun isConfigMissing() = feedbackConfig == null

    /**
     * True while the stored unlock count is non-zero; addUnlockCount raises it and
     * consumeUnlockCount lowers it.
     */
    fun hasUnlockedToday(): Boolean {
        return getUnlockCount() != 0
    }

    /**
     * Persistent one-time flag that records whether the free-gift dialog was already offered.
     */
    private fun hasUnlockFlag(): Boolean {
        return SPUtils.getInstance().getBoolean(unlockFlagKey, false)
    }

    private fun setUnlockFlag() {
        SPUtils.getInstance().put(unlockFlagKey, true)
    }

    /**
     * Decrements only a positive count, so it never goes below zero.
     */
    fun consumeUnlockCount() {
        val count = getUnlockCount()
        if (count > 0) {
            SPUtils.getInstance().put(StringDecoder.decode(""), count - 1)
        }
    }

    fun reportUnlockState(extParams: MakeEffectsExtParams) {
        // An empty objectState falls back to the bean's unlock type description, or an empty
        // string when the bean is not a BaseBean.
        val objectState = extParams.objectState.ifEmpty {
            (extParams.bean as? BaseBean)?.unlockType()?.des.orEmpty()
        }
        EventTracker.report(
            StringDecoder.decode(""),
            EventTracker.buildEvent(
                eventType = StringDecoder.decode(""),
                eventName = StringDecoder.decode(""),
                key = StringDecoder.decode(""),
                objectId = extParams.objectId,
                objectState = objectState,
                objectSex = UserManager.getGender().code,
                activityEnter = extParams.activityEnter,
                scene = AnalyticsParams.sceneKey(extParams.scene),
                algExpName = extParams.algExpName,
                nicePayType = extParams.nicePayType
            )
        )
    }

    /**
     * When the material needs an ad unlock and shouldShowAdUnlock allows it, shows the unlock
     * dialog; otherwise confirms at once. Confirming plays the face-change ad, and closing leads
     * to the free-gift or close-ad path.
     */
    fun handleAdUnlock(
        activity: Activity,
        extParams: MakeEffectsExtParams,
        onUnlockCallback: UnlockCallback
    ) {
        if (extParams.adUnlock() && shouldShowAdUnlock()) {
            val unlockedDialog = AdsUnlockedDialog(activity, extParams, object : AdsUnlockedDialog.ResultListener {
                override fun onClose() {
                    // The free gift dialog is offered only on the first close
                    if (hasUnlockFlag()) {
                        showCloseUnlockAd(activity, extParams, onUnlockCallback)
                    } else {
                        setUnlockFlag()
                        FreeGiftDialog(activity, extParams, object : FreeGiftDialog.FreeGiftListener {
                            override fun onConfirm() {
                                showRewardAd(activity, true, extParams, onUnlockCallback)
                            }
                            override fun close() {
                                showRewardAd(activity, false, extParams, onUnlockCallback)
                            }
                        }).let {
                            PopupBuilder.Builder(activity)
                                .dismissOnBackPressed(false).dismissOnTouchOutside(false)
                                .asCustom(it)
                                .show()
                        }
                    }
                }

                override fun onConfirm() {
                    showFaceChangeAd(activity, extParams, onUnlockCallback)
                }
            })
            // Back press and outside taps are disabled so the dialog can only end through its own
            // close or confirm.
            PopupBuilder.Builder(activity)
                .dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .asCustom(unlockedDialog)
                .show()
        } else {
            onUnlockCallback.onConfirmed()
        }
    }

    private fun showFaceChangeAd(
        activity: Activity,
        extParams: MakeEffectsExtParams,
        onUnlockCallback: UnlockCallback
    ) {
        // Maps the scene to an ad tag: the two age-change scenes share one tag, and any scene not
        // listed uses the video face-change tag.
        val adTag = when (extParams.scene) {
            FunctionScene.VIDEO_FACE_CHANGE -> AdTag.AD_44003
            FunctionScene.IMG_FACE_CHANGE -> AdTag.AD_44011
            FunctionScene.AGE_CHANGE_YOUNG,FunctionScene.AGE_CHANGE_OLD -> AdTag.AD_44004
            else -> AdTag.AD_44003
        }
        // The loading indicator stays up until the ad times out, closes or fails.
        LoadingHelper.show()
        AdLoader2.Builder(adTag = adTag)
            .enableShowOnLoad()
            .setToastMessage(StringDecoder.decode(""))
            .setAdContainer(AdConfig())
            .setListener(object: AdListenerAdapter(){
                override fun onAdLoaded(ad: AdLoader2) {
                    super.onAdLoaded(ad)
                    reportEvent(extParams)
                }

                override fun onAdShown(ad: AdLoader2) {
                    super.onAdShown(ad)
                    reportEvent(extParams)
                    SplashAdScheduler.showToast()
                }

                override fun onAdTimeout(ad: AdLoader2) {
                    LoadingHelper.dismiss()
                    reportEvent(extParams)
                    // A timeout still confirms, so the unlock goes ahead without an ad.
                    onUnlockCallback.onConfirmed()
                }

                override fun onAdClosed(ad: AdLoader2) {
                    LoadingHelper.dismiss()
                    reportEvent(extParams)
                    onUnlockCallback.onConfirmed()
                }

                override fun onAdFailed(ad: AdLoader2) {
                    LoadingHelper.dismiss()
                    reportEvent(extParams)
                }
            })
            .build()
            .loadAd(activity)
    }

    /**
     * Loads the reward ad and then chains to showCommonAd on close, skip or timeout.
     * showSuccessDialog is true only from the free-gift confirm button.
     */
    private fun showRewardAd(
        activity: Activity,
        showSuccessDialog: Boolean,
        extParams: MakeEffectsExtParams,
        onUnlockCallback: UnlockCallback
    ) {
        LoadingHelper.show()
        AdLoader2.Builder(adTag = AdTag.AD_44005)
            .enableShowOnLoad()
            .setAdContainer(AdConfig())
            .setListener(object: AdListenerAdapter(){
                override fun onAdClosed(ad: AdLoader2) {
                    LoadingHelper.dismiss()
                    reportEventAlt(extParams)
                    showCommonAd(activity, extParams, onUnlockCallback)
                }

                override fun onAdFailed(ad: AdLoader2) {
                    LoadingHelper.dismiss()
                    reportEvent(extParams)
                }

                override fun onAdSkipped(ad: AdLoader2) {
                    if (showSuccessDialog) {
                        // Only the confirm path grants an unlock, e.g. a count of 0 becomes 1,
                        // after which hasUnlockedToday is true and shouldShowAdUnlock is false.
                        addUnlockCount(1)
                    }
                    reportEventAlt(extParams)
                    showCommonAd(activity, extParams, onUnlockCallback)
                }

                override fun onAdTimeout(ad: AdLoader2) {
                    LoadingHelper.dismiss()
                    reportEventAlt(extParams)
                    showCommonAd(activity, extParams, onUnlockCallback)
                }

                override fun onAdVideoFinished(ad: AdLoader2) {
                }
            })
            .build()
            .loadAd(activity)
    }

    /**
     * Loads and shows one ad under its own tag as soon as it loads.
     */
    private fun showCommonAd(
        activity: Activity,
        extParams: MakeEffectsExtParams,
        onUnlockCallback: UnlockCallback
    ) {
        AdLoader2.Builder(adTag = AdTag.AD_22008)
            .enableShowOnLoad()
            .setAdContainer(AdConfig())
            .build()
            .loadAd(activity)
    }

    private fun showCloseUnlockAd(
        activity: Activity,
        extParams: MakeEffectsExtParams,
        onUnlockCallback: UnlockCallback
    ) {
        // Runs the close ad by chance with the configured probability.
        val my = UserManager.appConfig
        // Probability of showing an ad on close; 50 when no config is loaded
        val closeProbability = my?.close4UnlockDialogProbability_sm ?: 50
        SplashAdScheduler.runByChance(closeProbability) {
            AdLoader2.Builder(adTag = AdTag.AD_22007)
                .enableShowOnLoad()
                .setAdContainer(AdConfig())
                .build()
                .loadAd(activity)
        }
    }

    /**
     * Called from the reward-ad close, skip and timeout callbacks; reportEvent covers the
     * face-change ad callbacks and the reward-ad failure. Both pass extParams.eventType as the
     * scene.
     */
    private fun reportEventAlt(extParams: MakeEffectsExtParams) {
        EventTracker.report(
            StringDecoder.decode(""),
            EventTracker.buildEvent(
                eventType = StringDecoder.decode(""),
                eventName = StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                key = StringDecoder.decode(""),
                scene = extParams.eventType,
            )
        )
    }

    private fun reportEvent(extParams: MakeEffectsExtParams) {
        EventTracker.report(
            StringDecoder.decode(""),
            EventTracker.buildEvent(
                eventType = StringDecoder.decode(""),
                eventName = StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                key = StringDecoder.decode(""),
                scene = extParams.eventType,
            )
        )
    }

    /**
     * Result of checkFaceBeforeUse: onMediaSelected receives the picked or saved picture, onCancel
     * is called when the picker or dialog is dismissed.
     */
    interface MediaPickListener {
        fun onMediaSelected(localMedia: LocalMedia)
        fun onCancel()
    }

    /**
     * Called when the unlock flow lets the effect go ahead.
     */
    interface UnlockCallback {
        fun onConfirmed()
    }
}
