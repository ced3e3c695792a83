package unnamed

/** 开屏、激励视频和保存页的广告调用方用的名字: 都是 AdLoader2 (同一个 Builder(AdTag) 接口) */
typealias SplashAdManager = AdLoader2
typealias MaxRewardVideoAdLoader = AdLoader2
typealias BaseAdLoader = AdLoader2
