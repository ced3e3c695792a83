/*
 * Sets up the ad SDK through AdConfigManager and keeps the token and readiness flag from its
 * config response. initPrefs pre-initialises the SDK in pre-init mode and opens the preferences.
 * refreshConfig turns pre-init mode off, initialises the SDK with the configuration from
 * buildConfig and then requests the remote config, whose response handleResponse stores. The
 * configuration's request-params provider calls buildPayload, so each call of that provider builds
 * a fresh payload, and the encrypted device id and the signature are filled in only when the
 * preference flag is set.
 */
package unnamed

import android.app.Application
import androidx.core.text.util.AESUtils
import com.brimelor.wallpaper.base.DeviceInformation
import com.brimelor.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.R
import org.json.JSONObject

object AppConfigManager {
    /**
     * Starts as an empty string, and getToken maps null to "", so callers never get null; only a
     * 200 response replaces it.
     */
    private var cachedToken: String? = ""
    /**
     * Starts true and changes only on a 200 response; any other code keeps the previous value.
     */
    private var ready: Boolean = true
    /**
     * Created by initPrefs or lazily by isPrefFlagSet, whichever runs first.
     */
    private var prefs: Preferences? = null

    fun getToken(): String = cachedToken ?: ""
    fun isReady(): Boolean = ready

    private fun buildPayload(): JSONObject {
        // Read once so that the timestamp field and the signature computed from it carry the same
        // value.
        val timestamp = System.currentTimeMillis()
        return JSONObject().apply {
            put(StringDecoder.decode(""), AppConfig.getAppId())
            put(StringDecoder.decode(""), AppConfig.getAppId())
            // While the preference flag is unset this field holds an empty string; each
            // isPrefFlagSet call may also create prefs on first use.
            put(StringDecoder.decode(""), if (isPrefFlagSet()) AESUtils.encrypt(DeviceInformation.getDeviceId()) else "")
            put(StringDecoder.decode(""), timestamp)
            // Gated by the same flag as the device id, so both fields are either filled or empty
            // together.
            put(StringDecoder.decode(""), if (isPrefFlagSet()) AESUtils.generateSign(timestamp, StringDecoder.decode("")) else "")
            put(StringDecoder.decode(""), StringDecoder.decode(""))
            put(StringDecoder.decode(""), StringDecoder.decode(""))
            // Screen size is read again on every payload build, so it follows the current
            // context's metrics.
            put(StringDecoder.decode(""), DeviceMetrics.getScreenWidth(AppConfig.getContext()))
            put(StringDecoder.decode(""), DeviceMetrics.getScreenHeight(AppConfig.getContext()))
            put(StringDecoder.decode(""), DeviceMetrics.getScreenHeight(AppConfig.getContext()).toString())
            put(StringDecoder.decode(""), DeviceMetrics.getScreenWidth(AppConfig.getContext()))
            put(StringDecoder.decode(""), DeviceInformation.getModel())
            put(StringDecoder.decode(""), DeviceInformation.getModel())
            put(StringDecoder.decode(""), DeviceInformation.getBrand())
            put(StringDecoder.decode(""), DeviceInformation.getManufacturer())
            put(StringDecoder.decode(""), DeviceMetrics.getSystemVersion())
            put(StringDecoder.decode(""), StringDecoder.decode(""))
            put(StringDecoder.decode(""), AppConfig.getChannel())
            put(StringDecoder.decode(""), AppConfig.getChannel())
            put(StringDecoder.decode(""), AppConfig.getChannel())
            put(StringDecoder.decode(""), DeviceInformation.getBrand())
            put(StringDecoder.decode(""), DeviceInformation.getAndroidId())
            put(StringDecoder.decode(""), DeviceInformation.getOaid())
            put(StringDecoder.decode(""), DeviceInformation.getNetworkType())
        }
    }

    private fun buildConfig(application: Application?): AdRequestConfig {
        // Class.forName throws ClassNotFoundException if the decoded name does not resolve, which
        // makes buildConfig and every init path that uses it fail.
        val callbackClass = Class.forName(StringDecoder.decode(""))
        val builder = AdRequestConfig.builder()
            .setAppId(AppConfig.getAppId())
            .setProductId(AppConfig.getProductId())
            .setLogEnabled(true)
            .setNetMode(1)
            .setAppName(application?.resources?.getString(R.string.app_name))
            .setWxAppId(StringDecoder.decode(""))
            .setSlotIdForCount(100)
            .setCsjAppId(StringDecoder.decode(""))
            .setGdtAppId(StringDecoder.decode(""))
            .setKuaiShouAppId(StringDecoder.decode(""))
            .setBaiduAppId("")
            .setEnableOaid(true)
            .setDebug(AppConfig.isDebug())
            .setCallbackClass(callbackClass)
            .setAppVersionName(AppConfig.getVersionName())
            .setInitListener { noOp() }
            .setCanShowNotification(true)
            .setEnableOaid(true)
            .setRequestParamsProvider { payloadJson() }
            .setTopOnAppId(StringDecoder.decode(""))
            .setTopOnAppKey("")
            .setSigmobAppId("")
            .setSigmobAppKey("")
            .setMobvistaAppId("")
            .setMobvistaAppKey("")
            .setOneWayAppId("")
            .setHongYiAppId("")
            .setPlbAppKey("")
            .setUmengAppKey(StringDecoder.decode(""))
            .setBingomobiAppId("")
        // The channel is set only when it differs from StringConstants.DEFAULT_CHANNEL; for the
        // default channel the builder keeps whatever it would use on its own.
        val channel = AppConfig.getChannel()
        if (channel != StringConstants.DEFAULT_CHANNEL) {
            builder.setChannel(channel)
        }
        return builder.build()
    }

    /**
     * Re-initialises the SDK exactly as refreshConfig does but requests no config, so the cached
     * token and ready flag stay unchanged.
     */
    fun resetConfig() {
        AdConfigManager.setPreInitMode(AppConfig.getApplication(), false)
        AdConfigManager.init(AppConfig.getApplication(), defaultConfig())
    }

    private fun defaultConfig(): AdRequestConfig = buildConfig(AppConfig.getApplication())

    /**
     * On 200 it stores ready and the token here and in AppConfig, logs both, registers the product
     * id as a super property and reports 200. Any other code reports -1 and leaves the state
     * alone, and a null callback is skipped.
     */
    private fun handleResponse(o: Callback<Int>?, response: Response) {
        when (response.code) {
            200 -> {
                ready = response.ready
                cachedToken = response.token
                AppConfig.setToken(response.token)
                Tag.log(StringDecoder.decode("") + ready)
                Tag.log(StringDecoder.decode("") + response.token)
                AnalyticsManager.registerSuperProperties2(JSONObject().apply {
                    AppConfig.getChannel()
                    put(StringDecoder.decode(""), AppConfig.getProductId())
                })
                if (o != null) {
                    o.call(200)
                }
            }
            else -> {
                if (o != null) {
                    o.call(-1)
                }
            }
        }
    }

    private fun requestConfig(o: Callback<Int>? = null) {
        // The response is passed on together with the caller's callback, so the callback runs only
        // once the fetch answers.
        AdConfigManager.fetchConfig(2) { response -> handleResponse(o, response) }
    }

    private fun payloadJson(): JSONObject = buildPayload()

    /**
     * The SDK must be out of pre-init mode and initialised before the config request is sent,
     * which is why the request comes last.
     */
    fun refreshConfig(o: Callback<Int>? = null) {
        AdConfigManager.setPreInitMode(AppConfig.getApplication(), false)
        AdConfigManager.init(AppConfig.getApplication(), defaultConfig())
        requestConfig(o)
    }

    /**
     * Replaces any Preferences instance that isPrefFlagSet created earlier.
     */
    fun initPrefs() {
        AdConfigManager.setPreInitMode(AppConfig.getApplication(), true)
        AdConfigManager.preInit(AppConfig.getApplication(), defaultConfig())
        prefs = Preferences(AppConfig.getContext(), StringDecoder.decode(""))
    }

    /**
     * Returns false when the key has never been written, and needs AppConfig.getContext() to be
     * usable if prefs is still null.
     */
    fun isPrefFlagSet(): Boolean {
        if (prefs == null) {
            prefs = Preferences(AppConfig.getContext(), StringDecoder.decode(""))
        }
        return prefs!!.getBoolean(StringDecoder.decode(""), false)
    }

    private fun noOp() {}
}
