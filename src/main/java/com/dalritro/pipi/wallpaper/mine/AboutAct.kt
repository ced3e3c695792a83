/*
 * Shows an about screen. initToolbar fills in the title, a version line made of a decoded prefix
 * plus the app's version name, and the app name. initObservers makes the back row call finish()
 * and hooks three rows to external pages: a disclaimer opened in a browser, and the user agreement
 * and policy opened through Navigator.
 */
package com.dalritro.pipi.wallpaper.mine

import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.brimelor.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.R
import unnamed.BrowserLauncher
import unnamed.Navigator
import unnamed.StringDecoder
import unnamed.UserManager

class AboutAct : BaseActivity() {

    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, AboutAct::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_about

    override fun initToolbar() {
        super.initToolbar()
        findViewById<TextView>(R.id.tvTitle).text = StringDecoder.decode("")
        val version = StringDecoder.decode("") + AppUtils.getAppVersionName()
        findViewById<TextView>(R.id.tvAboutVersion).text = version
        findViewById<TextView>(R.id.tvAboutName).text = getString(R.string.app_name)
    }

    override fun initObservers() {
        super.initObservers()
        findViewById<LinearLayout>(R.id.llBackTitle).setOnClickListener {
            finish()
        }
        findViewById<RelativeLayout>(R.id.rlAboutDisclaimer).setOnClickListener {
            // The disclaimer address is built by joining decoded pieces around the secondary user
            // id, so its value depends on the current user.
            val url = StringDecoder.decode("") +
                    UserManager.getSecondaryUserId() + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("")
            BrowserLauncher.openUrl(this, url)
        }
        findViewById<RelativeLayout>(R.id.rlAboutUserAgreement).setOnClickListener {
            Navigator.openUserAgreement(this)
        }
        findViewById<RelativeLayout>(R.id.rlAboutPolicy).setOnClickListener {
            Navigator.openPolicy(this)
        }
    }
}
