/*
 * Initializes the app process at startup. It records a timestamped tag, optionally enables ad
 * logging and stores the application in the companion object. In the main process only, it then
 * configures HTTP, analytics, preferences, modules, activity tracking, a header provider and a
 * privacy callback, in that order. appInstance must be assigned before initModules, because
 * initHttpConfig reads it.
 */
package com.dalritro.pipi.wallpaper

import android.app.Application
import com.brimelor.wallpaper.base.constants.Tag
import unnamed.ActivityTracker
import unnamed.AdLogger
import unnamed.AnalyticsManager
import unnamed.AppConfig2
import unnamed.AppConfigManager
import unnamed.AppUtils2
import unnamed.ConfigStore
import unnamed.ModuleInitializer
import unnamed.PrivacyManager
import unnamed.RequestConfig
import unnamed.StringDecoder
import unnamed.UserManager

class MainApplication : Application() {

    companion object {
        /**
         * Set only in the main process, so it stays null in any other process; appInstance is set
         * in every process.
         */
        var instance: MainApplication? = null

        lateinit var appInstance: MainApplication
    }

    override fun onCreate() {
        super.onCreate()

        Tag.tag(StringDecoder.decode("") + System.currentTimeMillis())

        if (AppConfig2.isEnabled()) {
            AdLogger.setEnabled(true)
        }

        // Must precede initModules: initHttpConfig passes appInstance to AppConfig2.configure, and
        // reading an unassigned lateinit property throws.
        appInstance = this
        initModules()
    }

    private fun initModules() {
        // Only initialize in the main process
        val processName = AppUtils2.getProcessName(this)
        // Secondary processes return here and skip all later setup.
        if (processName != packageName) return

        initHttpConfig()
        AnalyticsManager.initSensorsData(this)

        // Preferences are set up before registering the header provider and privacy callback,
        // which both query AppConfigManager.
        AppConfigManager.initPrefs()
        ModuleInitializer.init()
        instance = this
        registerActivityLifecycleCallbacks(ActivityTracker)
        registerHeaderProvider()
        initPrivacyCallback()
    }

    private fun registerHeaderProvider() {
        ConfigStore.addHeaderProvider(object : ConfigStore.HeaderProvider {
            override fun getHeaders(): org.json.JSONObject? {
                // The flag is checked on each call, so headers follow its current value: report
                // JSON when set, null otherwise.
                return if (AppConfigManager.isPrefFlagSet())
                    UserManager.buildReportJson()
                else null
            }
        })
    }

    private fun initHttpConfig() {
        val config = RequestConfig.Builder()
            .setVersion(1)
            .setKey(StringDecoder.decode(""))
            .setSecret("")
            .setChannel(StringDecoder.decode(""))
            .setSource("")
            .build()
        AppConfig2.configure(appInstance, config)
    }

    private fun initPrivacyCallback() {
        // Checked after configure has run, unlike the similar check in onCreate, which runs before
        // it.
        if (AppConfig2.isEnabled()) {
            PrivacyManager.setCallback(object : PrivacyManager.PrivacyCallback {
                override fun isPrivacyAccepted(): Boolean {
                    return AppConfigManager.isPrefFlagSet()
                }
                override fun isDebugMode(): Boolean {
                    return AppConfigManager.isReady()
                }
            })
        }
    }
}
