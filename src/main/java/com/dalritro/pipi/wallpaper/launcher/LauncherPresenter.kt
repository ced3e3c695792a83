/*
 * Runs the startup of MyLauncherActivity as a chain of steps on a main-thread handler, where each
 * step's async callback posts the next LaunchMessage. The chain goes from INIT through the
 * AbCodeLoader load, main tab, ad switch, app config and device-login check, then to the splash ad
 * and the final navigation. Network steps post their successor on both success and failure, so a
 * failed request only loses its data and does not stop the chain. The shared launchDone flag ends
 * everything: once release() or finishLaunch() sets it, postMessage drops every later step.
 * start() must be called to begin.
 */
package com.dalritro.pipi.wallpaper.launcher

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.GsonUtils
import com.brimelor.base.ad.AdTag
import com.brimelor.base.ad.bean.AdBean
import com.brimelor.base.ad.bean.AppConfigBean
import com.brimelor.wallpaper.base.bean.MainTabBean
import com.brimelor.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.SpecialEffectsModuleHelper
import com.dalritro.pipi.wallpaper.widget.helper.WidgetPopHelper
import org.json.JSONObject
import unnamed.AbCodeLoader
import unnamed.AdLoader2
import unnamed.AdCondition
import unnamed.AdListenerAdapter
import unnamed.AdManager
import unnamed.AdShowCallback
import unnamed.AnalyticsManager
import unnamed.CheckCallback
import unnamed.ConditionDelegate
import unnamed.EventTracker
import unnamed.UserManager as FeatureFlags
import unnamed.LaunchApi
import unnamed.LaunchNavigator
import unnamed.LaunchPreparer
import unnamed.LaunchSetup
import unnamed.Network
import unnamed.AppConfigManager
import unnamed.Callback
import unnamed.SplashAdManager
import unnamed.SplashAdScheduler
import unnamed.StringDecoder

/**
 * Holds the activity used for the privacy check, ad display, navigation and finishing.
 */
class LauncherPresenter(mActivity: MyLauncherActivity) {
    /**
     * Once true, postMessage() ignores every request and finishLaunch() returns at once, so
     * navigation happens at most once.
     */
    private var launchDone = false
    var activity:MyLauncherActivity = mActivity

    /**
     * Bound to the main looper, so every step it dispatches runs on the UI thread, whatever thread
     * delivered the preceding callback.
     */
    private val handler = object: Handler(Looper.getMainLooper()){
        override fun handleMessage(msg: Message) {
            when(msg.what){
                LaunchMessage.INIT.code -> {
                    initLauncher()
                }

                // Only the AbCodeLoader callback continues the chain here; registering the config
                // listener posts no next step.
                LaunchMessage.REQUEST_AB_CODE.code -> {
                    registerSwitchCallback()
                    SpecialEffectsModuleHelper.registerConfigListener()
                }

                LaunchMessage.REQUEST_AD_SWITCH.code -> {
                    fetchAdSwitch()
                }

                LaunchMessage.REQUEST_APP_CONFIG.code -> {
                    fetchAppConfig()
                }

                // The device-login check's result code is not inspected, so any result advances to
                // EXECUTE_AD_AND_GO.
                LaunchMessage.REQUEST_USER_INFO.code -> {
                    registerAdListener()
                }

                LaunchMessage.EXECUTE_AD_AND_GO.code -> {
                    executeAdAndGo()
                }
            }
        }
    }


    fun start(){
        postMessage(LaunchMessage.INIT)
    }

    fun release(){
        // 清除所有回调和消息; 启动流程就此结束, 之后到的回调不再发消息, 也不再跳转
        launchDone = true
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Every step passes through this gate, so callbacks arriving after release() cannot restart
     * the chain. sendEmptyMessage queues the step instead of calling it, so it runs only after the
     * current callback returns.
     */
    private fun postMessage(message: LaunchMessage){
        if (launchDone) return
        handler.sendEmptyMessage(message.code)
    }

    private fun initLauncher() {
        LaunchPreparer.prepare()
        // With this delegate, an ad counts as ready only while FeatureFlags.isLoggedIn() is true.
        ConditionDelegate.setDelegate(object : AdCondition{
            override fun isAdReady(): Boolean {
                return FeatureFlags.isLoggedIn()
            }
        })
        AnalyticsManager.initSensorsData(activity.application)
        LaunchSetup.setup()

        // The chain continues only from this refresh callback. Its Int result is ignored, and
        // REQUEST_AB_CODE is posted only if checkPrivacyThen lets it through.
        AppConfigManager.refreshConfig(object : Callback<Int>{
            override fun call(result: Int) {
                checkPrivacyThen {
                    postMessage(LaunchMessage.REQUEST_AB_CODE)
                }
            }
        })
        // Logged as soon as the refresh has been started, without waiting for it; the event value
        // differs between the first launch (getLaunchCount() == 1) and later ones.
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                ad_pos = StringDecoder.decode(""),
                eventValue = StringDecoder.decode(if (FeatureFlags.getLaunchCount() == 1) "" else "")
            )
        )
    }

    private fun showWidgetPop() {
        WidgetPopHelper.showPop(activity)
    }

    private fun fetchMainTab() {
        LaunchApi().requestMainTab(object : Network.ResponseCallback {
            override fun onFailure(errorResponse: JSONObject?) {
                Tag.log(StringDecoder.decode(""))
                // On failure FeatureFlags.mainTab is left untouched and the chain still advances,
                // so the tab request cannot block startup.
                postMessage(LaunchMessage.REQUEST_AD_SWITCH)
            }

            override fun onSuccess(data: JSONObject?) {
                // When data is null, mainTab is null, and that null is still written to
                // FeatureFlags.mainTab below.
                val mainTab = data?.optString(StringDecoder.decode(""))?.let {
                    GsonUtils.fromJson(it, MainTabBean::class.java)
                }
                Tag.log(StringDecoder.decode(""))
                FeatureFlags.mainTab = mainTab
                postMessage(LaunchMessage.REQUEST_AD_SWITCH)
            }
        })
    }

    private fun registerSwitchCallback() {
        // The Int result is ignored; fetchMainTab runs whatever the load reports.
        AbCodeLoader.load(object : Callback<Int> {
            override fun call(result: Int) {
                 fetchMainTab()
            }
        })
    }

    private fun registerAdListener(){
        FeatureFlags.checkDevicesLogin(object : FeatureFlags.LoginCallback{
            override fun onResult(resultCode: Int) {
                postMessage(LaunchMessage.EXECUTE_AD_AND_GO)
            }
        })
    }

    private fun executeAdAndGo() {
        showAdOrContinue {
            // 无广告或广告结束后，上报并结束启动流程
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    eventValue = StringDecoder.decode(if (FeatureFlags.getLaunchCount() == 1) "" else "")
                )
            )
            // Several ad listener callbacks can reach this point; finishLaunch's launchDone check
            // keeps the navigation to a single run.
            finishLaunch()
        }
    }

    /**
     * This is reached from the REQUEST_APP_CONFIG step. Both outcomes post REQUEST_USER_INFO, and
     * a null data stores a null appConfig.
     */
    fun fetchAppConfig(){
        LaunchApi().requestAppConfig(object : Network.ResponseCallback {
            override fun onSuccess(data: JSONObject?) {
                Tag.log(StringDecoder.decode("") + data)
                val config = data?.optString(StringDecoder.decode(""))?.let {
                    GsonUtils.fromJson(it, AppConfigBean::class.java)
                }
                FeatureFlags.appConfig = config

                postMessage(LaunchMessage.REQUEST_USER_INFO)
            }

            override fun onFailure(errorResponse: JSONObject?) {
                Tag.log(StringDecoder.decode("") + errorResponse)
                postMessage(LaunchMessage.REQUEST_USER_INFO)
            }
        })
    }

    private fun fetchAdSwitch(){
        LaunchApi().requestAdSwitch(object : Network.ResponseCallback {
            override fun onSuccess(data: JSONObject?) {
                val adConfig = data?.optString(StringDecoder.decode(""))?.let {
                    GsonUtils.fromJson(it, AdBean::class.java)
                }
                Tag.defaultTag(StringDecoder.decode("") + adConfig?.adOpenState)
                // A missing config or adOpenState defaults to 1. For example, null data gives a
                // null adConfig, so the when sees 1 and enables the splash ad. A value of 0
                // disables it, and any other value leaves the scheduler unchanged.
                when(adConfig?.adOpenState ?: 1){
                    0 -> {
                        SplashAdScheduler.disable()
                    }
                    1 -> {
                        SplashAdScheduler.enable()
                    }
                    else -> {}
                }
                postMessage(LaunchMessage.REQUEST_APP_CONFIG)
            }

            override fun onFailure(errorResponse: JSONObject?) {
                // On failure the scheduler's enabled state is not changed.
                Tag.defaultTag(StringDecoder.decode(""))
                postMessage(LaunchMessage.REQUEST_APP_CONFIG)
            }

        })
        // Started right after the request is sent, not after it returns, so the timer runs while
        // the ad-switch request is pending.
        SplashAdScheduler.startTimer()
    }

    /**
     * Calls callback when onResult(false) or onFallback() arrives. onResult(true) does not call
     * it, so no further step is posted from there.
     */
    fun checkPrivacyThen(callback: () -> Unit) {
        AdManager.runAfterCheck(activity, object : CheckCallback {
            override fun onResult(fallback: Boolean) {
                if (!fallback) {
                    callback()
                }
            }

            override fun onFallback() {
                callback()
            }
        })
    }

    private fun finishLaunch() {
        if (launchDone) return
        launchDone = true
        LaunchNavigator.navigate(activity)
        activity.finish()
    }

    private fun showAdOrContinue(callback: () -> Unit) {
        // VIP users skip the splash ad and go straight to the completion callback.
        if (FeatureFlags.isVip()) {
            callback()
            return
        }

        // The first launch and later launches request different ad placements.
        val adTag = if (FeatureFlags.isFirstLaunch()) AdTag.AD_11001
        else AdTag.AD_11002

        AdLoader2.Builder(adTag)
            .enableTimeout()
            .setListener(object : AdListenerAdapter() {
                var canRunCallback = true

                override fun onAdShown(ad: SplashAdManager) {
                    super.onAdShown(ad)
                    EventTracker.track(
                        StringDecoder.decode(""),
                        EventTracker.buildParams(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            ad_pos = StringDecoder.decode(""),
                            eventValue = StringDecoder.decode(if (FeatureFlags.getLaunchCount() == 1) "" else "")
                        )
                    )

                }

                override fun onAdClosed(ad: SplashAdManager) {
                    if (canRunCallback) callback()
                }

                // Makes llLaunchAd visible and renders the ad into flLaunch4Ad. Both views must
                // exist in the activity's layout, or the lookup fails before the ad is shown.
                override fun showAdInFrame(ad: SplashAdManager) {
                    // 展示广告
                    val listener = AdShowCallback()
                    listener.setContainer(activity.findViewById(R.id.flLaunch4Ad))
                    activity.findViewById<ConstraintLayout>(R.id.llLaunchAd).visibility = View.VISIBLE
                    ad.showAd(activity, listener)
                }

                override fun onAdFailed(ad: SplashAdManager) {
                    if (canRunCallback) callback()
                }

                // Skipped and no-fill ads call back without the canRunCallback check. This is
                // harmless only because finishLaunch ignores repeat calls.
                override fun onAdSkipped(ad: SplashAdManager) {
                    callback()
                }

                override fun onAdNoFill(ad: SplashAdManager) {
                    callback()
                }

            })
            .build()
            .loadAd(activity)
    }
}
