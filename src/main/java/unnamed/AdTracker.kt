/*
 * Sends ad events through EventTracker keyed by the ad id. Show events also carry the activity
 * class name taken from the AdLoader2.
 */
package unnamed

/** 广告位的展示/关闭事件上报 (AdLoader2) */
object AdTracker {
    private const val KEY_AD_ID = "ad_id"
    private const val KEY_ACTIVITY = "activity"

    fun recordEvent(adId: String) {
        EventTracker.trackEvent(StringDecoder.decode(""), mapOf(KEY_AD_ID to adId))
    }

    fun recordShow(adId: String, loader: AdLoader2) {
        EventTracker.trackEvent(
            StringDecoder.decode(""),
            mapOf(KEY_AD_ID to adId, KEY_ACTIVITY to loader.activityClassName)
        )
    }
}
