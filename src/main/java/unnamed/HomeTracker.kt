package unnamed

/** 首页/引导页的接口 (videoList): 就是 AnalyticsTracker2 */
typealias HomeTracker = AnalyticsTracker2
