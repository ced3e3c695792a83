/*
 * Picks the first screen at launch: if FeatureFlags.isLoggingOut() holds, LaunchNavigator takes
 * over directly, otherwise MyLauncherActivity runs, and in either case this activity then
 * finishes.
 */
package com.dalritro.pipi.wallpaper.launcher

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brimelor.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.R
import unnamed.UserManager as FeatureFlags
import unnamed.LaunchNavigator
import unnamed.StringDecoder

/**
 * 根据FeatureFlags.isLoggingOut()的结果，直接跳转或者转到MyLauncherActivity
 */
class LaunchDispatchAct : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_launch_dispatch)
        if (FeatureFlags.isLoggingOut()) {
            Tag.log(StringDecoder.decode(""))
            LaunchNavigator.navigate(this)
            finish()
        } else {
            Tag.log(StringDecoder.decode(""))
            // Retargeting the launching intent instead of creating a new one carries its extras
            // over to MyLauncherActivity.
            intent.setClass(this, MyLauncherActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

}
