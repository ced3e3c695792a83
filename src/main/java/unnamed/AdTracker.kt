package unnamed

/** 广告位的展示/关闭事件上报 (AdLoader2) */
object AdTracker {
    fun recordEvent(adId: String) {
        EventTracker.trackEvent(StringDecoder.decode(""), mapOf(StringDecoder.decode("") to adId))
    }

    fun recordShow(adId: String, loader: AdLoader2) {
        EventTracker.trackEvent(
            StringDecoder.decode(""),
            mapOf(StringDecoder.decode("") to adId, StringDecoder.decode("") to loader.activityClassName)
        )
    }
}
