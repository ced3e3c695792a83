/*
 * Runs a first-use guide screen that fetches guide materials, plays one material's video, and lets
 * the user make their own version or skip to MainActivity. initData shows a loader and requests
 * the materials. On success the parsed list goes to setupMaterials, which stores selectedMaterial
 * and starts videoPlayer. The make button needs selectedMaterial: it opens MediaPicker through
 * FirstMakeActMediaCallback and hands the picked LocalMedia to MakingAct. Events are logged on
 * start and on each button click, and the player is released in onDestroy.
 */
package com.dalritro.pipi.wallpaper.new_user_guide

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.AnimationUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.base.video_player.MyVideoPlayer
import com.brimelor.wallpaper.base.BaseActivity
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.constants.Tag
import com.brimelor.wallpaper.base.enum_class.BusinessScene
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.activity.MakingAct
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import com.dalritro.pipi.wallpaper.main.MainActivity
import kotlinx.android.synthetic.main.activity_first_make.*
import org.json.JSONObject
import unnamed.AnalyticsTracker2
import unnamed.EventTracker
import unnamed.LoadingHelper
import unnamed.MediaPicker
import unnamed.NetworkCallbacks
import unnamed.StringDecoder
import unnamed.UserManager

class FirstMakeAct : BaseActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FirstMakeAct::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_first_make

    override fun initToolbar() {
        super.initToolbar()
        // tvMake starts the scale animation once the toolbar is set up, and the skip button is
        // made visible.
        val animation = AnimationUtils.loadAnimation(this, R.anim.scale_anim)
        tvMake.startAnimation(animation)
        tvPass.visibility = View.VISIBLE
    }

    /**
     * Created with the activity, used by setupMaterials and released in onDestroy.
     */
    private val videoPlayer: MyVideoPlayer = MyVideoPlayer(this, 1f)

    override fun initData() {
        super.initData()
        LoadingHelper.show()
        // Both callbacks hide the loader. A null response or a failure leaves selectedMaterial
        // null, so the make button only shows a toast.
        AnalyticsTracker2().requestGuideMaterials(object : NetworkCallbacks.HttpCallback {
            override fun onSuccess(objTemp: JSONObject?) {
                LoadingHelper.hide()
                if (objTemp != null) {
                    val list = GsonUtils.fromJson<ArrayList<MaterialBean>>(
                        objTemp.optString(StringDecoder.decode("")),
                        GsonUtils.getListType(MaterialBean::class.java)
                    )
                    setupMaterials(list)
                }
            }

            override fun onFailure(objTemp: JSONObject?) {
                LoadingHelper.hide()
            }

        })
    }

    override fun initObservers() {
        super.initObservers()
        tvMake.setOnClickListener {
            EventTracker.track(StringDecoder.decode(""),
                EventTracker.buildParams(
                    StringDecoder.decode(""), StringDecoder.decode(
                        ""
                    ),
                    StringDecoder.decode(
                        ""
                    ), StringDecoder.decode("")
                )
            )
            // startMaking may stop at a toast if no material has loaded.
            startMaking()
        }
        tvPass.setOnClickListener {
            EventTracker.track(StringDecoder.decode(""),
                EventTracker.buildParams(
                    StringDecoder.decode(""), StringDecoder.decode(
                        ""
                    ),
                    StringDecoder.decode(
                        ""
                    ), StringDecoder.decode("")
                )
            )
            // Finishing removes the guide from the back stack once MainActivity opens.
            MainActivity.start(this)
            finish()
        }
    }

    /**
     * Stays null until setupMaterials gets a non-empty list. startMaking relies on it.
     */
    private var selectedMaterial: MaterialBean? = null
    private fun setupMaterials(list: MutableList<MaterialBean>) {
        var hasMaterialSet = false
        if (list.isNotEmpty()) {
            // Prefer the first material matching the user's gender, else the first one
            val index = list.indexOfFirst {
                it.gender == UserManager.getGender().code
            }
            // For example, with genders [2, 1, 1] and a user code of 1, indexOfFirst gives 1. With
            // no match it gives -1, and item 0 is used.
            selectedMaterial = list[if (index < 0) 0 else index]
            selectedMaterial?.let {
                // Only a non-null videoUrl starts playback. A material without one stays selected,
                // but hasMaterialSet stays false.
                it.videoUrl?.let {
                    hasMaterialSet = true
                    Tag.log(StringDecoder.decode("") + it)
                    videoPlayer.playUri(playerView, it)
                }
            }
        }
        // Covers an empty list and a material without a videoUrl. The loader is hidden here as
        // well.
        if (!hasMaterialSet) {
            LoadingHelper.hide()
        }
    }

    private fun startMaking() {
        // Guards the !! below.
        if (selectedMaterial == null) {
            ToastUtils.showShort(StringDecoder.decode(""))
            return
        }

        // MakingAct starts only when the picker returns media. A cancelled pick does nothing.
        selectMedia {
            MakingAct.start2(
                this, selectedMaterial!!, it,
                FunctionScene.VIDEO_FACE_CHANGE,
                BusinessScene.FIRST_MAKE_GUIDE
            )
        }
    }

    /**
     * The picker gets the first-make variant of the scene, while MakingAct gets VIDEO_FACE_CHANGE
     * with FIRST_MAKE_GUIDE.
     */
    private fun selectMedia(onMediaResult: (LocalMedia) -> Unit) {
        MediaPicker.pickMedia(
            this, MediaPicker.PickerConfig(
                FunctionScene.VIDEO_FACE_CHANGE_FIRST_MAKE,
                PageTag("")
            ),
            FirstMakeActMediaCallback(onMediaResult)
        )
    }

    // Back navigation is disabled on this guide screen
    override fun onBackPressed() {}

    /**
     * Runs on every onStart, so returning from the picker or MakingAct logs the event again.
     */
    override fun onStart() {
        super.onStart()
        EventTracker.track(StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""), StringDecoder.decode(""),
                actionType = StringDecoder.decode("")
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        videoPlayer.release2()
    }

}
