/*
 * Sets up the Sensors Data analytics SDK and sends a report request at most once per calendar day.
 * initSensorsData is the only entry point into setup: it starts the SDK with the debug or release
 * server URL, identifies the user, and sets a one-time profile and the super properties. It then
 * attaches an event listener and a track callback that watch the events passing through the SDK. A
 * matching event posts a delayed flush on the main thread, and the callback can also call
 * sendReport, which makes an asynchronous OkHttp GET. The first-run flag and the last report day
 * are kept in PrefsStore, so both survive restarts.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.core.text.util.AESUtils
import com.blankj.utilcode.util.AppUtils
import com.brimelor.wallpaper.base.DeviceInformation
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener
import java.io.IOException
import java.util.Calendar
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response
import org.json.JSONObject

object AnalyticsManager {
    /**
     * Set before the SDK starts, so any later call to initSensorsData does nothing; it is never
     * reset.
     */
    private var initialized = false
    private val releaseServerUrl = StringDecoder.decode("")
    private val debugServerUrl = StringDecoder.decode("")
    private val profileSetOnceKey = StringDecoder.decode("")

    private fun registerEventListener() {
        SensorsDataAPI.sharedInstance().addEventListener(object : SAEventListener {
            override fun login() {

            }

            override fun logout() {

            }

            override fun identify() {

            }

            override fun resetAnonymousId() {

            }

            // Runs for each tracked event; when the event name contains the decoded text, a flush
            // is posted to the main looper 1000 ms later to send the queued events.
            override fun trackEvent(eventInfo: JSONObject?) {
                val eventName = eventInfo?.optString(StringDecoder.decode(""))
                if (eventInfo != null && eventName != null && eventName.contains(StringDecoder.decode(""))) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        SensorsDataAPI.sharedInstance().flush()
                    }, 1000)
                }
            }

        })
    }

    private fun setProfileOnce() {
        // The flag defaults to true, so on the first run it is stored as false and the profile is
        // sent; every later run skips this block.
        if (PrefsStore.spUtils.getBoolean(profileSetOnceKey, true)) {
            PrefsStore.spUtils.put(profileSetOnceKey, false)
            val initProperties = JSONObject()
            initProperties.put(StringDecoder.decode(""), AppConfig2.getAppKey())
            initProperties.put(StringDecoder.decode(""), AppConfig2.getChannel())
            initProperties.put(StringDecoder.decode(""), AppUtils.getAppName())
            // The version code is put twice, once as text here and once as a number on the next
            // line.
            initProperties.put(StringDecoder.decode(""), AppUtils.getAppVersionCode().toString())
            initProperties.put(StringDecoder.decode(""), AppUtils.getAppVersionCode())
            initProperties.put(StringDecoder.decode(""), StringDecoder.decode(""))
            SensorsDataAPI.sharedInstance().profileSetOnce(initProperties)
        }
    }

    private fun setTrackEventCallback() {
        SensorsDataAPI.sharedInstance().setTrackEventCallBack(object : SensorsDataTrackEventCallBack {
            override fun onTrackEvent(eventName: String?, eventProperties: JSONObject?): Boolean {
                // Only the two decoded event names go into this branch; every path of the callback
                // returns true.
                if ((eventName != null && eventName == StringDecoder.decode("")) ||
                    (eventName != null && eventName == StringDecoder.decode(""))) {
                    // send the report at most once per day of the year
                    if (Calendar.getInstance().get(Calendar.DAY_OF_YEAR) == PrefsStore.spUtils.getInt(StringDecoder.decode(""), 0)) {
                        return true
                    }
                    PrefsStore.spUtils.put(StringDecoder.decode(""), Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
                    triggerReport(AnalyticsManager)
                    Handler(Looper.getMainLooper()).postDelayed({
                        SensorsDataAPI.sharedInstance().flush()
                    }, 300)
                }
                return true
            }

        })
    }

    /**
     * Uses the value that AdConfigManager maps to the app key when one is present, giving value
     * plus device id; otherwise the id is the app key, a decoded string and the device id.
     */
    private fun buildDistinctId(): String {
        val accountId = StringBuffer()
        if (!TextUtils.isEmpty(AdConfigManager.lookupAdValue(AppConfig2.getAppKey()))) {
            accountId.append(AdConfigManager.lookupAdValue(AppConfig2.getAppKey()))
            accountId.append(DeviceInformation.getDeviceId())
        } else {
            accountId.append(AppConfig2.getAppKey())
            accountId.append(StringDecoder.decode(""))
            accountId.append(DeviceInformation.getDeviceId())
        }
        return accountId.toString()
    }

    /**
     * Exceptions from the SDK are printed and swallowed, so initSensorsData goes on with its
     * remaining calls.
     */
    private fun trackAppViewScreen() {
        try {
            SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Public path to the private sendReport; the track callback passes the object itself.
     */
    fun triggerReport(manager: AnalyticsManager) {
        manager.sendReport()
    }

    /**
     * The URL is a debug or release base, then decoded segments, the AES-encrypted device id and
     * the app key; the request is sent once and both outcomes are only logged.
     */
    private fun sendReport() {
        val urlBuffer = StringBuffer()
        if (AppConfig2.isDebug()) {
            urlBuffer.append(StringDecoder.decode(""))
        } else {
            urlBuffer.append(StringDecoder.decode(""))
        }
        urlBuffer.append(StringDecoder.decode(""))
        urlBuffer.append(StringDecoder.decode(""))
        urlBuffer.append(AESUtils.encrypt(DeviceInformation.getDeviceId()))
        urlBuffer.append(StringDecoder.decode(""))
        urlBuffer.append(AppConfig2.getAppKey())
        // RequestFactory is given the current time in milliseconds as text.
        val request = RequestFactory(System.currentTimeMillis().toString())
            .newGetRequest(
                urlBuffer.toString()
            )
        val okHttpClient = OkHttpClient.Builder().build()
        // enqueue runs the call on OkHttp's dispatcher threads, so these callbacks do not run on
        // the main thread.
        okHttpClient.newCall(request).enqueue(object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                DebugLog.logVerbose(StringDecoder.decode(""), StringDecoder.decode(""))
            }

            override fun onResponse(call: Call, response: Response) {
                DebugLog.logVerbose(StringDecoder.decode(""), StringDecoder.decode("") + response.code + StringDecoder.decode("") + response.message + "}")
            }
        })
    }

    /**
     * Called only from initSensorsData after startWithConfigOptions, so sharedInstance refers to
     * the started SDK.
     */
    private fun identifyAndEnable() {
        SensorsDataAPI.sharedInstance().identify(
            buildDistinctId()
        )
        SensorsDataAPI.enableSDK()
    }

    /**
     * Super properties are attached by the SDK to each later event; the version code is added both
     * as text and as a number, and a fixed false and the number 100 are added too.
     */
    private fun buildSuperProperties() {
        val properties = JSONObject()
        properties.put(StringDecoder.decode(""), AppConfig2.getAppKey())
        properties.put(StringDecoder.decode(""), AppConfig2.getChannel())
        properties.put(StringDecoder.decode(""), AppConfig2.getVersion())
        properties.put(StringDecoder.decode(""), AppConfig2.getChannel())
        properties.put(StringDecoder.decode(""), false)
        properties.put(StringDecoder.decode(""), AppConfig2.getAppKey())
        properties.put(StringDecoder.decode(""), AppUtils.getAppVersionCode().toString())
        properties.put(StringDecoder.decode(""), AppUtils.getAppVersionCode())
        properties.put(StringDecoder.decode(""), 100)
        registerSuperProperties2(properties)
    }

    fun registerSuperProperties2(superProperties: JSONObject) {
        SensorsDataAPI.sharedInstance().registerSuperProperties(superProperties)
    }

    fun initSensorsData(context: Context) {
        // Does nothing unless the AppConfigManager preference flag is set and no earlier call got
        // past this check.
        if (AppConfigManager.isPrefFlagSet() && !initialized) {
            initialized = true
            val clientConfig = SAConfigOptions(
                if (AppConfig2.isDebug())
                    debugServerUrl
                else
                    releaseServerUrl
            )
            clientConfig.enableHeatMap(true)
            // bit mask of auto-tracked event types
            clientConfig.setAutoTrackEventType(11)
                .enableLog(AppConfig2.isDebug())
            // Every later step uses sharedInstance, so the SDK is started first; the installation
            // event is tracked last, after the super properties and callbacks are registered.
            SensorsDataAPI.startWithConfigOptions(context, clientConfig)
            identifyAndEnable()
            SensorsDataAPI.sharedInstance().enableLog(AppConfig2.isDebug())
            setProfileOnce()
            buildSuperProperties()
            registerEventListener()
            setTrackEventCallback()
            trackAppViewScreen()
            SensorsDataAPI.sharedInstance().trackInstallation(StringDecoder.decode(""))
        }
    }

}
