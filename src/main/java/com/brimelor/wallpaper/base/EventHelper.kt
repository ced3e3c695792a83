/*
 * Open base giving tracking helpers a nullable fromPage, null until set.
 */
package com.brimelor.wallpaper.base

import com.brimelor.wallpaper.base.bean.PageTag

/** 埋点参数的公共部分: 来源页 */
open class EventHelper {
    var fromPage: PageTag? = null
}
