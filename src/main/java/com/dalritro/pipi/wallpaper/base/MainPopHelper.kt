/*
 * Coordinates ad placements and popups around the main screen's lifecycle and app-wide bus
 * messages. The constructor subscribes the helper to both the activity lifecycle and EventBus, and
 * ON_DESTROY undoes the bus registration and releases StartPopManager. ON_CREATE initializes
 * StartPopManager, clears the shared enabled flag and may request a startup ad, so the ON_START
 * that follows skips its work once. Bus messages trigger a refresh ad, a probability-gated ad
 * after image selection closes, and the new-user gift dialog. showPopup chooses between the exit
 * dialog directly and an ad whose close or failure leads into that dialog.
 */
package com.dalritro.pipi.wallpaper.base

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.brimelor.base.ad.AdTag
import com.brimelor.base.message.CloseImgSelectMessage
import com.brimelor.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.SpecialEffectsModuleHelper
import com.dalritro.pipi.wallpaper.dialog.ExitDialog
import com.dalritro.pipi.wallpaper.dialog.NewUserGiftDialog
import com.dalritro.pipi.wallpaper.main.MainActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdConfig
import unnamed.AdListenerAdapter
import unnamed.AdLoader2
import unnamed.EventTracker
import unnamed.FeatureSwitch
import unnamed.LoadingHelper
import unnamed.NewUserGiftMessage
import unnamed.PopupBuilder
import unnamed.RefreshAdMessage
import unnamed.StartPopManager
import unnamed.StringDecoder
import unnamed.UserManager

/**
 * 主界面弹窗辅助类
 * 负责管理主界面生命周期中的各种广告和弹窗逻辑
 * 
 * @property activity 主界面Activity实例
 * @constructor 创建主界面弹窗辅助类
 * @param activity 主界面Activity实例
 */
class MainPopHelper(var activity: MainActivity) : LifecycleObserver {
    
    /**
     * Because enabled lives in the companion, it is shared by every helper instance rather than
     * held per activity.
     */
    companion object {
        /** 是否启用弹窗功能 */
        @JvmStatic
        var enabled = true
    }
    
    /** 日志标签 */
    private val logTag = StringDecoder.decode("")
    
    /**
     * Subscribing here means the lifecycle callbacks and bus handlers below can only fire once the
     * object is constructed; the lifecycle registry replays the events already passed, so a helper
     * created after ON_CREATE still gets onCreate.
     */
    init {
        activity.lifecycle.addObserver(this)
        EventBus.getDefault().register(this)
    }
    
    /**
     * 释放资源
     * 注销事件总线并执行相关释放操作
     */
    private fun release() {
        // Without unregistering, the bus would keep this helper, and through it the activity,
        // referenced after destroy.
        EventBus.getDefault().unregister(this)
        StartPopManager.release()
    }
    
    /**
     * 显示启动广告
     * 加载并显示22001广告
     */
    private fun showStartupAd() {
        Tag.log("${logTag}${StringDecoder.decode("")}")
        // The ad is built to show as soon as it loads, so the request alone is enough to display
        // it.
        AdLoader2.Builder(AdTag.AD_22001)
            .enableShowOnLoad()
            .build()
            .loadAd(activity)
    }
    
    /**
     * 显示发型提示
     * 首次显示时展示发型更换提示区域
     */
    private fun showHairHint() {
        // 已登录用户不显示
        if (UserManager.isLoggedIn()) {
            // Logged-in users and a disabled switch both return before the preference is read, so
            // neither the tracking event nor the hint happens for them.
            return
        }
        
        // 检查提示开关
        if (!FeatureSwitch.isHintEnabled()) {
            return
        }

        // 检查是否已显示过提示
        val isShowHairChangeHint =
            SPUtils.getInstance().getBoolean(StringDecoder.decode(""), false)
        // The preference defaults to false, so the hint shows on the first eligible start; the
        // flag is written afterwards, so later starts skip it.
        if (!isShowHairChangeHint) {
            // 记录事件
            EventTracker.track(StringDecoder.decode(""), EventTracker.buildParams(
                eventName = StringDecoder.decode(""),
                from = StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                gender = UserManager.getGender().code
            ))
            activity.findViewById<ImageView>(R.id.imgChangeHairHint).visibility =
                View.VISIBLE
                
            // 标记已显示
            SPUtils.getInstance().put(StringDecoder.decode(""), true)
        }
    }
    
    /**
     * 在顶层Activity上显示22002广告
     */
    private fun handleRefresh() {
        // The ad is attached to whichever activity is on top, not to the main activity held by
        // this helper.
        val activity = ActivityUtils.getTopActivity()
        Tag.log(StringDecoder.decode(""))
        val ad = AdLoader2.Builder(AdTag.AD_22002)
            .enableShowOnLoad()
            .build()
        ad.loadAd(activity)
    }
    
    /**
     * 显示44012广告
     * 用于退出弹窗前的广告位
     * 
     * @param activity 当前Activity
     */
    private fun showAd44012(activity: Activity) {
        // The loading indicator is hidden on show, show failure or load failure; the exit dialog
        // waits for the ad to close, or appears at once when loading or showing fails.
        LoadingHelper.show()
        AdLoader2.Builder(AdTag.AD_44012).enableShowOnLoad().enableSkipCheck().setListener(object : AdListenerAdapter() {
                override fun onAdShowed(loader: AdLoader2) {
                    LoadingHelper.hide()
                }

                override fun onAdShowFailed(loader: AdLoader2) {
                    LoadingHelper.hide()
                    showExitDialog(activity)
                }

                override fun onAdFailed(loader: AdLoader2) {
                    LoadingHelper.hide()
                    showExitDialog(activity)
                }

                override fun onAdClosed(loader: AdLoader2) {
                    showExitDialog(activity)
                }
            }).build().loadAd(activity)
    }
    
    /**
     * 显示22010广告
     * 在满足条件时显示广告，否则直接显示退出弹窗
     * 
     * @param activity 当前Activity
     */
    private fun showAd22010(activity: Activity) {
        if (UserManager.getLaunchCount() == 1 && !SpecialEffectsModuleHelper.hasSceneRecords()) {
            LoadingHelper.show()
            AdLoader2.Builder(AdTag.AD_22010).enableShowOnLoad().enableSkipCheck().setAdContainer(AdConfig()).setListener(object : AdListenerAdapter() {
                    override fun onAdShowed(loader: AdLoader2) {
                        LoadingHelper.hide()
                    }

                    override fun onAdShowFailed(loader: AdLoader2) {
                        LoadingHelper.hide()
                        showExitDialog(activity)
                    }

                    override fun onAdFailed(loader: AdLoader2) {
                        LoadingHelper.hide()
                        showExitDialog(activity)
                    }

                    override fun onAdClosed(loader: AdLoader2) {
                        showExitDialog(activity)
                    }
                }).build().loadAd(activity)
        } else {
            showExitDialog(activity)
        }
    }
    
    /**
     * 显示22009广告
     * 用于退出弹窗前的广告位
     * 
     * @param activity 当前Activity
     */
    private fun showAd22009(activity: Activity) {
        // This follows the same loading and exit-dialog sequence as showAd44012, but also sets an
        // ad container.
        LoadingHelper.show()
        AdLoader2.Builder(AdTag.AD_22009).enableShowOnLoad().enableSkipCheck()
            .setAdContainer(AdConfig()).setListener(object : AdListenerAdapter() {
                override fun onAdShowed(loader: AdLoader2) {
                    LoadingHelper.hide()
                }

                override fun onAdShowFailed(loader: AdLoader2) {
                    LoadingHelper.hide()
                    showExitDialog(activity)
                }

                override fun onAdFailed(loader: AdLoader2) {
                    LoadingHelper.hide()
                    showExitDialog(activity)
                }

                override fun onAdClosed(loader: AdLoader2) {
                    showExitDialog(activity)
                }

            }).build().loadAd(activity)
    }
    
    /**
     * 处理关闭图片选择
     * 根据概率决定是否显示关闭广告
     */
    private fun handleCloseImgSelect() {
        // The ad is requested only when some other activity is on top of the main screen.
        if (ActivityUtils.getTopActivity() != activity) {
            val appConfigBean = UserManager.appConfig
            // A missing config or missing value falls back to 50.
            val pro = appConfigBean?.close4ImgSelectProbability_sm ?: 50
            // Math.random() is in [0, 1), so random is an integer from 0 to 99.
            val random = (Math.random() * 100).toInt()
            Tag.log("${StringDecoder.decode("")}$random${StringDecoder.decode("")}$pro")
            // With pro = 50, values 0 to 49 pass, for example random = 37 shows the ad and random
            // = 72 does not; pro = 0 never passes and pro of 100 or more always passes.
            if (random < pro) {
                AdLoader2.Builder(AdTag.AD_22005)
                    .enableShowOnLoad()
                    .build()
                    .loadAd(activity)
            }
        }
    }
    
    /**
     * 处理开始状态
     * 按顺序处理各种启动相关事件：
     * 1. 状态检查
     * 2. 发型提示显示
     * 3. VIP状态检查
     * 4. 22003广告
     */
    private fun handleStart() {
        // 检查activity状态
        if (activity.isFinishing) return

        // 检查是否启用
        if (!enabled) {
            Tag.log("${logTag}${StringDecoder.decode("")}")
            // onCreate clears the flag, so the first ON_START after creation only resets it and
            // returns; a later ON_START, such as a return from another screen, goes on to the hint
            // and the ad.
            enabled = true
            return
        }
        
        // 显示发型提示
        showHairHint()
        
        // VIP用户不显示广告
        if (UserManager.isVip()) return
        
        // 检查是否需要显示广告
        val showUnAliPay = StartPopManager.shouldShow()
        // VIP users have already returned above, yet they still passed through showHairHint.
        if (showUnAliPay) {
            Tag.log("${logTag}${StringDecoder.decode("")}")
            EventTracker.track(StringDecoder.decode(""), EventTracker.buildParams(
                eventName = StringDecoder.decode(""),
                from = StringDecoder.decode(""),
                page = StringDecoder.decode(""),
                action = StringDecoder.decode("")
            ))
                
            // 显示广告
            AdLoader2.Builder(AdTag.AD_22003).enableShowOnLoad()
                .setAdContainer(AdConfig()).setListener(object : AdListenerAdapter() {
                    override fun onAdShowed(loader: AdLoader2) {
                        EventTracker.track(StringDecoder.decode(""), EventTracker.buildParams(
                            eventName = StringDecoder.decode(""),
                            from = StringDecoder.decode(""),
                            page = StringDecoder.decode(""),
                            action = StringDecoder.decode("")
                        ))
                        // The shown state is recorded only when the ad actually appears, not when
                        // the load is requested.
                        StartPopManager.markShown()
                    }
                }).build()
                .loadAd(activity)
        }
    }
    
    /**
     * 生命周期事件：创建
     * 
     * @param owner 生命周期所有者
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(owner: LifecycleOwner) {
        Tag.log("${logTag}${StringDecoder.decode("")}")
        StartPopManager.init()
        // Clearing the flag here is what makes the next handleStart return early once.
        enabled = false
        // 非首次启动显示广告
        if (UserManager.getLaunchCount() > 1) {
            // Only launches after the first request the startup ad.
            showStartupAd()
        }
    }

    /**
     * 生命周期事件：销毁
     * 释放资源
     * 
     * @param owner 生命周期所有者
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
        Tag.log("${logTag}${StringDecoder.decode("")}")
        // Release runs on destroy, matching the registration made in the constructor.
        release()
    }

    /**
     * 生命周期事件：开始
     * 处理开始状态
     * 
     * @param owner 生命周期所有者
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(owner: LifecycleOwner) {
        Tag.log("${logTag}${StringDecoder.decode("")}")
        handleStart()
    }
    
    /**
     * 显示弹窗
     * 根据用户状态和应用配置显示相应弹窗
     * 
     * @param activity 当前Activity
     */
    fun showPopup(activity: Activity) {
        // Branches are checked in order, so a logged-in user gets the exit dialog even on the
        // first launch.
        when {
            // 已登录用户显示退出弹窗
            UserManager.isLoggedIn() -> {
                showExitDialog(activity)
            }
            // 首次启动且无场景记录
            UserManager.getLaunchCount() == 1 && !SpecialEffectsModuleHelper.hasSceneRecords() -> {
                // 优先显示44012广告
                showAd44012(activity)
            }
            // 其他情况显示22009
            else -> {
                showAd22009(activity)
            }
        }
    }
    
    /**
     * 显示退出弹窗
     * 创建并显示退出确认对话框
     * 
     * @param activity 当前Activity
     */
    fun showExitDialog(activity: Activity) {
        // Each ad path above ends here, so this dialog is the shared last step of showPopup.
        PopupBuilder.Builder(activity)
            .asCustom(ExitDialog(activity))
            .show()
    }
    
    /**
     * RefreshAdMessage消息事件处理
     * 在顶层Activity上显示广告
     * 
     * @param event 消息事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshAdMessage) {
        Tag.log("${logTag}${StringDecoder.decode("")}")
        // Handlers on this bus run on the main thread, so the ad request starts from the UI
        // thread.
        handleRefresh()
    }
    
    /**
     * CloseImgSelectMessage消息事件处理
     * 处理关闭图片选择请求
     * 
     * @param message 关闭图片选择消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: CloseImgSelectMessage) {
        Tag.log("${logTag}${StringDecoder.decode("")}")
        // Whether an ad follows depends on the top-activity check and the random draw in
        // handleCloseImgSelect.
        handleCloseImgSelect()
    }

    /**
     * NewUserGiftMessage消息事件处理
     * 显示新用户礼包
     * 
     * @param event 消息事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NewUserGiftMessage) {
        Tag.log("${logTag}${StringDecoder.decode("")}")
        // A gift type of 1 selects AD_44015, and any other value selects AD_44001.
        val adTag = if (event.giftType() == 1) {
            AdTag.AD_44015
        } else {
            AdTag.AD_44001
        }
        NewUserGiftDialog.show(activity, NewUserGiftDialog.DialogParams(adTag))
    }
}
