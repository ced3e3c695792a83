/*
 * Maps each tutorial, by feature and device family, to a URL string decoded once when the enum
 * class first loads; callers read url directly. Names ending in _FOR_ plus a suffix are per-device
 * variants, and names without one, such as ASSORTED, CUSTOM_ICON, WIDGET, THEME and TEXT_LOCK,
 * have a single version.
 */
package com.brimelor.wallpaper.base

import unnamed.StringDecoder

/**
 * 教程视频: 各功能 (按手机品牌) 的教程视频地址
 */
enum class CourseType(val url: String) {
    /**
     * NEW_WIDGET, NEW_SUPER_WIDGET and NEW_BLUETOOTH have four device variants each, while FLOAT,
     * ACCESSIBLE and PERMISSION_FOR_DECORATE have five.
     */
    NEW_WIDGET_FOR_HW(StringDecoder.decode("")),
    NEW_WIDGET_FOR_OPPO(StringDecoder.decode("")),
    NEW_WIDGET_FOR_VIVO(StringDecoder.decode("")),
    NEW_WIDGET_FOR_XM(StringDecoder.decode("")),
    MULTICLASS_WALLPAPER(StringDecoder.decode("")),
    NEW_SUPER_WIDGET_FOR_HW(StringDecoder.decode("")),
    NEW_SUPER_WIDGET_FOR_OPPO(StringDecoder.decode("")),
    NEW_SUPER_WIDGET_FOR_VIVO(StringDecoder.decode("")),
    NEW_SUPER_WIDGET_FOR_XM(StringDecoder.decode("")),
    FLOAT_FOR_HW(StringDecoder.decode("")),
    FLOAT_FOR_HONOR(StringDecoder.decode("")),
    FLOAT_FOR_OPPO(StringDecoder.decode("")),
    FLOAT_FOR_VIVO(StringDecoder.decode("")),
    FLOAT_FOR_XM(StringDecoder.decode("")),
    ASSORTED(StringDecoder.decode("")),
    CUSTOM_ICON(StringDecoder.decode("")),
    ACCESSIBLE_FOR_HW(StringDecoder.decode("")),
    ACCESSIBLE_FOR_HONOR(StringDecoder.decode("")),
    ACCESSIBLE_FOR_OPPO(StringDecoder.decode("")),
    ACCESSIBLE_FOR_VIVO(StringDecoder.decode("")),
    ACCESSIBLE_FOR_XM(StringDecoder.decode("")),
    /**
     * WIDGET pairs a generic entry with one device variant, and PUSH_WIDGET has only two variants.
     */
    WIDGET(StringDecoder.decode("")),
    WIDGET_FOR_VIVO(StringDecoder.decode("")),
    THEME(StringDecoder.decode("")),
    NEW_BLUETOOTH_FOR_HW(StringDecoder.decode("")),
    NEW_BLUETOOTH_FOR_OPPO(StringDecoder.decode("")),
    NEW_BLUETOOTH_FOR_VIVO(StringDecoder.decode("")),
    NEW_BLUETOOTH_FOR_XM(StringDecoder.decode("")),
    PUSH_WIDGET_FOR_VIVO(StringDecoder.decode("")),
    PUSH_WIDGET_FOR_XM(StringDecoder.decode("")),
    TEXT_LOCK(StringDecoder.decode("")),
    PERMISSION_FOR_DECORATE_HW(StringDecoder.decode("")),
    PERMISSION_FOR_DECORATE_HONOR(StringDecoder.decode("")),
    PERMISSION_FOR_DECORATE_OPPO(StringDecoder.decode("")),
    PERMISSION_FOR_DECORATE_VIVO(StringDecoder.decode("")),
    PERMISSION_FOR_DECORATE_XM(StringDecoder.decode(""))
}
