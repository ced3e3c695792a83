/*
 * Gates the home pop-up ad on elapsedRealtime, so wall-clock changes have no effect: init starts
 * the clock, markShown stamps a display, and release turns shouldShow off until the next init.
 */
package unnamed

import android.os.SystemClock

/**
 * 首页弹窗广告的时机: 主界面创建后用户活跃满 popAd4FirstPageTimeByUserActive 秒,
 * 且距上次展示满 intervalTime4FirstPageAd 秒, 才再次展示
 */
object StartPopManager {
    private var startTime = 0L
    private var lastShownTime = 0L

    fun init() {
        startTime = SystemClock.elapsedRealtime()
        lastShownTime = 0L
    }

    fun shouldShow(): Boolean {
        if (startTime == 0L) return false
        val config = UserManager.appConfig
        val activeTime = (config?.popAd4FirstPageTimeByUserActive ?: 30) * 1000L
        val interval = (config?.intervalTime4FirstPageAd ?: 30) * 1000L
        val now = SystemClock.elapsedRealtime()
        // With both config values at 30, which is also the default when config is missing, this is
        // false for 30 s after init, then true until markShown, then true again 30 s later.
        if (now - startTime < activeTime) return false
        return lastShownTime == 0L || now - lastShownTime >= interval
    }

    fun markShown() {
        lastShownTime = SystemClock.elapsedRealtime()
    }

    fun release() {
        startTime = 0L
        lastShownTime = 0L
    }
}
