package unnamed

/** 广告容器的别名: 与 AdConfig 同一个角色 (setContainer) */
typealias AdShowCallback = AdConfig
typealias AdCallback3 = AdConfig
