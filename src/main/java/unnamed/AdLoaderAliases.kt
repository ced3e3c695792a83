package unnamed

/** 开屏广告调用方用的名字: 就是 AdLoader2 (Builder 写作 AdLoader2.Builder: 别名取不到嵌套类) */
typealias SplashAdManager = AdLoader2
