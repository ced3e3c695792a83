/*
 * Shows the launch screen with an animated progress view, then asks AdConfigManager to initialise
 * configuration and branches on the result. Success counts the launch and starts
 * LauncherPresenter, while error code 2 closes the screen. The presenter is created lazily on
 * first use and released when the activity is destroyed.
 */
package com.dalritro.pipi.wallpaper.launcher

import com.brimelor.wallpaper.base.BaseOldActivity
import com.dalritro.pipi.wallpaper.R
import kotlinx.android.synthetic.main.activity_launcher.*
import unnamed.AdConfigManager
import unnamed.LaunchCallback
import unnamed.StringDecoder
import unnamed.UserManager

/**
 * 启动页Activity
 */
class MyLauncherActivity : BaseOldActivity() {
    
    companion object {
        @JvmField
        val TAG = StringDecoder.decode("")
    }
    
    private val launcherPresenter: LauncherPresenter by lazy {
        LauncherPresenter(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_launcher
    
    override val isBackEnabled: Boolean = false
    
    override fun initViews() {
        super.initViews()
        progressLaunch.startAnimation()
    }

    override fun initData() {
        // 200：继续启动，500：退出
        startWithCallback { state ->
            when (state) {
                200 -> startLaunch()
                500 -> exit()
            }
        }
    }

    private fun startWithCallback(callback:(Int)->Unit){
        AdConfigManager.initConfig(this,object : LaunchCallback {
            override fun onSuccess() {
                callback(200)
            }

            override fun onFail(errorCode: Int) {
                // Any failure code other than 2 sends no callback, so the screen stays on its
                // progress animation.
                if (errorCode == 2){
                    callback(500)
                }
            }
        })
    }

    fun startLaunch(){
        UserManager.incrementLaunchCount()
        launcherPresenter.start()
    }

    private fun exit(){
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // If start never ran, reading the lazy property here creates the presenter only so it can
        // be released.
        launcherPresenter.release()
    }
}
