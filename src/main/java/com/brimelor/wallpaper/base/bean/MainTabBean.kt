/*
 * Holds a nullable tab list and two flags that default to true; toString shows only the tab list.
 */
package com.brimelor.wallpaper.base.bean

import androidx.annotation.Keep
import unnamed.StringDecoder

@Keep
class MainTabBean {
    var tabList: ArrayList<MainTab>?=null
    var naturalStatus : Boolean = true
    var controlAppStyle : Boolean = true //是否控制APP的样式 默认均为true
    override fun toString(): String {
        return StringDecoder.decode("")+tabList+")"
    }
}
