package unnamed

/** 启动页的接口: 就是 AnalyticsTracker2 (requestMainTab / requestAdSwitch / requestAppConfig) */
typealias LaunchApi = AnalyticsTracker2
