/*
 * Collects device attributes as strings, each read fresh on every call, except the OAID, which
 * keeps its initial value until setOaid stores one.
 */
package com.brimelor.wallpaper.base

import android.os.Build
import android.provider.Settings
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import unnamed.AppConfig2
import java.util.Locale
import java.util.TimeZone

/**
 * 设备信息
 */
object DeviceInformation {
    /** OAID, 由设备标识 SDK 回调写入 */
    private var oaid: String = ""

    fun setOaid(value: String) {
        oaid = value
    }

    /** 调试页指定的设备 id (AdConfigManager.setDeviceId), 有时先用它 */
    var customDeviceId: String = ""
    /**
     * A non-empty customDeviceId takes precedence over the utility library's unique id; setting it
     * back to empty restores the library value.
     */
    fun getDeviceId(): String = customDeviceId.ifEmpty { DeviceUtils.getUniqueDeviceId() }

    /**
     * Null values from the system become empty strings, here and for the Build fields below.
     */
    fun getAndroidId(): String =
        Settings.Secure.getString(AppConfig2.context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    fun getOaid(): String = oaid

    fun getBrand(): String = Build.BRAND ?: ""

    fun getModel(): String = Build.MODEL ?: ""

    fun getManufacturer(): String = Build.MANUFACTURER ?: ""

    fun getLanguage(): String = Locale.getDefault().language

    fun getTimezone(): String = TimeZone.getDefault().id

    /**
     * Width and height in pixels joined by x, e.g. 1080x2400.
     */
    fun getScreenSize(): String = ScreenUtils.getScreenWidth().toString() + "x" + ScreenUtils.getScreenHeight()

    fun getNetworkType(): String = NetworkUtils.getNetworkType().name
}
