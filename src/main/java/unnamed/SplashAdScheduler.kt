/*
 * Keeps an on/off switch for splash ads, set from a server response and broadcast as an
 * AdStateEvent over EventBus. startTimer queues a main-thread message; each time it fires, the
 * handler calls fetchState and queues the next message after intervalMillis, so polling repeats
 * once started. isAvailable reads the switch. Other helpers roll a percentage chance, show a
 * toast, store a dated count and start two ad loads.
 */
package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.brimelor.base.ad.AdTag
import com.brimelor.base.ad.bean.AdBean
import com.brimelor.wallpaper.base.constants.Tag
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

object SplashAdScheduler {
    const val MESSAGE_WHAT = 0x1000

    /**
     * Starts true, so isAvailable is true before any fetch completes; disable clears it and enable
     * sets it again.
     */
    private var enabled = true
    var intervalMillis = 3600_000L //1小时（可修改）
    // 1. 自定义Handler
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Fetches first, then queues the next tick, so each message gives one request and one
            // follow-up message.
            fetchState()
            removeCallbacksAndMessages(MESSAGE_WHAT)
            sendEmptyMessageDelayed(MESSAGE_WHAT, intervalMillis)
        }
    }

    var listener: SplashAdManager? = null

    data class ChanceRecord(var chanceNum: Int = 0, var curDate: String = "")

    private fun getCurrentDate(): String {
        // 格式化当前时间
        val sdf = java.text.SimpleDateFormat(
            ya2.相相拍闪机相闪机(""),
            java.util.Locale.CHINA
        )
        return sdf.format(java.util.Date())
    }

    /**
     * Pairs the count with the current formatted date and stores the pair as JSON through SPUtils.
     */
    private fun saveChance(count: Int) {
        val date = getCurrentDate()
        val record = ChanceRecord(count, date)
        val spUtils = SPUtils.getInstance()
        spUtils.put(ya2.相相拍闪机相闪机(""), GsonUtils.toJson(record))
    }

    fun disable() {
        enabled = false
    }

    fun isAvailable(): Boolean = enabled && isSupported()

    fun enable() {
        enabled = true
    }

    fun fetchState() {
        LaunchApi().requestAdSwitch(object : Network.ResponseCallback {
            override fun onSuccess(response: JSONObject?) {
                val adBean: AdBean? = if (response == null) null else
                    GsonUtils.fromJson(
                        response.optString(ya2.相相拍闪机相闪机("")),
                        AdBean::class.java
                    )
                // A null response, a missing object or a null field all fall back to 1, which
                // enables ads.
                val adState = adBean?.adOpenState ?: 1
                Tag.logInfo(ya2.相相拍闪机相闪机("") + adState)
                // Any state other than 0 or 1 leaves the switch unchanged and posts no event.
                when (adState) {
                    1 -> {
                        enable()
                        EventBus.getDefault().post(AdStateEvent(true))
                    }
                    0 -> {
                        disable()
                        EventBus.getDefault().post(AdStateEvent(false))
                    }
                }
            }

            override fun onFailure(response: JSONObject?) {
                // On failure the switch keeps its last value.
                Tag.logInfo(ya2.相相拍闪机相闪机(""))
            }
        })
    }

    inline fun runByChance(chanceCount: Int, block: () -> Unit) {
        // The product truncates to 0..99, so chanceCount 30 runs block for 30 of the 100 values; 0
        // or less never runs it, 100 or more always does.
        if ((Math.random() * 100).toInt() < chanceCount) block()
    }

    // 4. 启动定时器
    fun startTimer() {
        handler.removeCallbacksAndMessages(MESSAGE_WHAT)
        // The first fetch comes only after a full interval, not at once.
        handler.sendEmptyMessageDelayed(MESSAGE_WHAT, intervalMillis)
        Tag.logInfo(ya2.相相拍闪机相闪机("") + intervalMillis + ya2.相相拍闪机相闪机(""))
    }

    fun showToast() {
        ToastUtils.showShort(ya2.相相拍闪机相闪机(""))
    }

    /**
     * Starts two separate loads with different tags on the same activity, AD_22009 first.
     */
    fun loadAds(activity: Activity) {
        //广告
        AdLoader2.Builder(AdTag.AD_22009)
            .build()
            .loadAd(activity)
        //广告
        AdLoader2.Builder(AdTag.AD_22010)
            .build()
            .loadAd(activity)
    }

    private fun isSupported(): Boolean {
        return true
    }
}
