package com.brimelor.wallpaper.base.bean

import androidx.annotation.Keep

/**
 * 服务端下发的主页 tab
 */
@Keep
class MainTab
