/*
 * Hosts PortraitDriverFragment in flContainer and provides a plain launcher for this screen.
 */
package com.dalritro.pipi.wallpaper.functions.portrait_driver

import android.content.Context
import android.content.Intent
import com.brimelor.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.R

/** 人像驱动页: 承载 PortraitDriverFragment (驱动视频分类与列表) */
class PortraitDriverAct : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_portrait_driver

    override fun initViews() {
        super.initViews()
        // After recreation the fragment manager restores the fragment itself, so adding one here
        // again would stack a second copy.
        if (supportFragmentManager.findFragmentById(R.id.flContainer) == null) {
            supportFragmentManager.beginTransaction().replace(R.id.flContainer, PortraitDriverFragment()).commit()
        }
    }

    companion object {
        fun startPortraitDriver(context: Context) {
            context.startActivity(Intent(context, PortraitDriverAct::class.java))
        }
    }
}
