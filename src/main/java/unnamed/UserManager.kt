/*
 * Keeps process-wide user and app state in a singleton: main tab and app config, login result, app
 * mode, body type and a cached gender. Most persisted values go through SPUtils, with objects
 * turned to and from JSON by GsonUtils; loginInfo and genderCache are memory copies filled lazily
 * from storage. Channel-dependent ids are picked by the current channel id with a fallback entry.
 * A device-login check requests a refresh, saves the returned account info, posts it on EventBus,
 * then reports to an optional callback. buildReportJson gathers version, device, screen, locale,
 * channel and gender data into one JSONObject.
 */
package unnamed

import android.text.TextUtils
import androidx.core.text.util.AESUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.brimelor.base.AppStyle
import com.brimelor.base.ad.bean.AppConfigBean
import com.brimelor.base.bean.DeviceInfo
import com.brimelor.base.bean.DeviceUserInfo
import com.brimelor.base.message.DevicesLoginMessage
import com.brimelor.base.my_enum.GenderEnum
import com.brimelor.wallpaper.base.AppMode
import com.brimelor.wallpaper.base.DeviceInformation
import com.brimelor.wallpaper.base.MainBodyType
import com.brimelor.wallpaper.base.bean.MainTabBean
import com.brimelor.wallpaper.base.constants.Tag
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * 用户管理相关
 */
object UserManager {

    /**
     * Set from outside; while it is null, shouldControlStyle returns true and resolveAppStyle
     * returns NATURAL_MODE.
     */
    var mainTab: MainTabBean? = null
    var appConfig: AppConfigBean? = null

    /**
     * Preference key for the gender code, used both by setGender when writing and by readGender
     * when reading.
     */
    private val genderKey = StringDecoder.decode("")


    private val adsEnabled: Boolean
        get() {
            return false
        }


    /**
     * Null until getGender first reads storage; setGender replaces it with a fresh read after each
     * write.
     */
    private var genderCache: GenderEnum? = null

    /**
     * In-memory login result; loadLoginInfo fills it from storage only while it is null, and
     * hasLoginInfo and getLoginToken look only at this field.
     */
    var loginInfo: BidResult? = null
    /**
     * isIaa and isIap compare against this field, so neither is true for a mode other than IAA or
     * IAP.
     */
    var appMode = AppMode.IAA
    var bodyType = MainBodyType.COMPANY
    /**
     * Set by beginLogout and cleared by logout after the request to finish all activities.
     */
    private var loggingOut = false
    /**
     * Preference key read by hasStoredFlag; because it is a var, reassigning it changes which
     * stored boolean is checked.
     */
    var userKey = StringDecoder.decode("")


    /**
     * checkDevicesLogin passes 1 after account info is saved and posted, and 0 on request failure.
     */
    interface LoginCallback {
        fun onResult(num: Int)
    }

    fun getGender(): GenderEnum {
        // Storage is read only on the first call; an unset or unrecognised stored code is cached
        // as UNKNOWN by readGender.
        if (genderCache == null) {
            genderCache = readGender()
        }
        return genderCache ?: GenderEnum.GIRL
    }

    fun setGender(gender: GenderEnum) {
        SPUtils.getInstance().put(genderKey, gender.code)
        refreshGender()
    }

    fun isTestMode(): Boolean {
        return false
    }

    private fun readGender(): GenderEnum {
        // When nothing is stored, getInt returns -1; any value that matches neither BOY's nor
        // GIRL's code becomes UNKNOWN.
        val genderCode = SPUtils.getInstance().getInt(genderKey, -1)
        return when (genderCode) {
            GenderEnum.BOY.code -> GenderEnum.BOY
            GenderEnum.GIRL.code -> GenderEnum.GIRL
            else -> GenderEnum.UNKNOWN
        }
    }

    fun markPrivacyAccepted() {
        // Writes to a separate Preferences store built from the app context rather than through
        // SPUtils.
        Preferences(AppConfig.getContext(), StringDecoder.decode("")).putBoolean(StringDecoder.decode(""), true)
    }

    private fun shouldControlStyle(): Boolean {
        // A null mainTab or null controlAppStyle counts as true; only an explicit false turns
        // style control off.
        return mainTab?.controlAppStyle != false
    }

    private fun resolveAppStyle(): AppStyle {
        // Only an explicit false gives NO_NATURAL_MODE; a null mainTab or null naturalStatus gives
        // NATURAL_MODE.
        return if (mainTab?.naturalStatus == false) {
            AppStyle.NO_NATURAL_MODE
        } else {
            AppStyle.NATURAL_MODE
        }
    }

    private fun refreshGender() {
        genderCache = readGender()
    }

    private fun resolveMapValue(map: HashMap<String, String>): String {
        val channelId = AppConfig2.channelId()
        // Uses the current channel's entry when the key exists, otherwise a fallback entry; the !!
        // throws if the chosen entry is null or the fallback key is absent.
        return if (map.keys.contains(channelId)) {
            map[channelId]!!
        } else {
            map[StringDecoder.decode("")]!!
        }
    }

    /**
     * Each of the three id getters takes its map from UserIdRepository and resolves it through
     * resolveMapValue.
     */
    fun getUserIdForKey(): String {
        return resolveMapValue(UserIdRepository.userId())
    }

    fun getSecondaryUserId(): String {
        return resolveMapValue(UserIdRepository.secondaryId())
    }

    fun getPrimaryUserId(): String {
        return resolveMapValue(UserIdRepository.primaryId())
    }

    fun isIaa() = appMode == AppMode.IAA

    fun isIap() = appMode == AppMode.IAP

    fun isCompanyBody() = bodyType == MainBodyType.COMPANY

    fun isPersonal() = bodyType == MainBodyType.PERSONAL

    fun getLocalizedText(): String {
        val channelId = AppConfig2.channelId()
        return LocalizationHelper.localize(channelId)
    }

    fun isLoggedIn(): Boolean {
        // Reflects only AppConfigManager readiness; loginInfo is not consulted.
        return AppConfigManager.isReady()
    }

    fun hasLoginInfo(): Boolean {
        // Checks memory only, so stored login data not yet loaded by loadLoginInfo still gives
        // false.
        return null != loginInfo
    }

    fun hasStoredFlag(): Boolean {
        return SPUtils.getInstance().getBoolean(userKey, false)
    }

    fun loadLoginInfo(): BidResult? {
        if (null != loginInfo) {
            return loginInfo
        }
        //先从内存中取，没有再从SharedPreferences里取
        val cacheString = SPUtils.getInstance().getString(StringDecoder.decode(""))
        // An empty or missing string returns null without caching, so the next call reads storage
        // again; a parsed result stays cached in loginInfo.
        if (!TextUtils.isEmpty(cacheString)) {
            loginInfo = GsonUtils.fromJson(cacheString, BidResult::class.java)
            return loginInfo
        }
        return null
    }

    fun shouldShowAds(): Boolean {
        return adsEnabled && isLoggedInWithKey()
    }

    fun isLoggedInWithKey(): Boolean {
        // True only when AppConfigManager is ready and the current channel id equals a fixed
        // decoded value.
        return (AppConfigManager.isReady()) && AppConfig2.channelId() == StringDecoder.decode("")
    }

    fun getLoginToken(): String {
        // Yields an empty string, not null, when there is no in-memory result or no token;
        // loadLoginInfo is not called here.
        val loginInfo = loginInfo ?: return ""
        return loginInfo.token() ?: ""
    }

    fun incrementLaunchCount() {
        // Read-increment-write starting from 0 when absent, so the first call on an empty store
        // writes 1; the new value is also logged.
        var currentCount = SPUtils.getInstance().getInt(StringDecoder.decode(""), 0)
        currentCount++
        Tag.log(StringDecoder.decode("") + currentCount)
        SPUtils.getInstance().put(StringDecoder.decode(""), currentCount)
    }

    fun getLaunchCount(): Int {
        return SPUtils.getInstance().getInt(StringDecoder.decode(""), 0)
    }

    fun isFirstLaunch(): Boolean{
        // True only for a count of exactly 1; 0 (nothing stored) and 2 or more both give false.
        return getLaunchCount() == 1
    }

    fun isVip(): Boolean {
        val userInfo = getUserInfo()
        // No stored user info counts as 0, so only a vip value of 1 gives true.
        return (userInfo?.vip ?: 0) == 1
    }

    fun beginLogout(){
        loggingOut = true
    }

    fun logout() {
        ActivityUtils.finishAllActivities()
        loggingOut = false
    }

    fun isLoggingOut(): Boolean {
        return loggingOut
    }

    fun getUserInfo(): DeviceUserInfo? {
        // Parses storage on every call without caching; an empty or missing string gives null.
        val infoString = SPUtils.getInstance().getString(StringDecoder.decode(""))
        if(TextUtils.isEmpty(infoString)) {
            return null
        } else {
            return GsonUtils.fromJson(infoString, DeviceUserInfo::class.java)
        }
    }

    fun checkDevicesLogin(callback: LoginCallback? = null) {
        val analyticsTracker = AnalyticsTracker2()
        analyticsTracker.requestRefresh(object : NetworkCallbacks.HttpCallback {
            override fun onFailure(jsonObject: JSONObject?) {
                callback?.onResult(0)
            }

            override fun onSuccess(jsonObject: JSONObject?) {
                // Reads one string field of the response and parses it as DeviceInfo; a null
                // response leaves deviceInfo null.
                val deviceInfo = jsonObject?.let {
                    val accountInfoString = jsonObject.optString(
                        StringDecoder.decode("SVBDVA==")
                    )
                    GsonUtils.fromJson(accountInfoString, DeviceInfo::class.java)
                }
                val accountInfo = deviceInfo?.accountInfo
                // With no account info nothing is saved or posted and the callback is not called.
                if(accountInfo == null) return
                // Saving happens before the event is posted and before the callback reports 1.
                saveAccountInfo(accountInfo)
                val message = DevicesLoginMessage(accountInfo)
                EventBus.getDefault().post(message)
                callback?.onResult(1)
            }
        })
    }

    fun buildReportJson(): JSONObject {
        val currentTime = System.currentTimeMillis()
        val config = AppConfig2
        val deviceInfo = DeviceInformation
        val metrics = DeviceMetrics
        val json = JSONObject()

        json.put(StringDecoder.decode(""), AppConfig2.versionName())
        json.put(StringDecoder.decode(""), config.versionName())
        json.put(StringDecoder.decode(""), AESUtils.encrypt(DeviceInformation.getDeviceId()))
        json.put(StringDecoder.decode(""), currentTime)
        // The sign is built from the same currentTime written in the previous field, so both carry
        // one timestamp.
        json.put(StringDecoder.decode(""), AESUtils.generateSign(currentTime, StringDecoder.decode("")))
        json.put(StringDecoder.decode(""), StringDecoder.decode(""))
        json.put(StringDecoder.decode(""), StringDecoder.decode(""))

        json.put(StringDecoder.decode(""), metrics.sign(config.packageName()))
        json.put(StringDecoder.decode(""), metrics.density(config.packageName()))
        json.put(StringDecoder.decode(""), metrics.density(config.packageName()).toString())
        json.put(StringDecoder.decode(""), metrics.sign(config.packageName()))
        json.put(StringDecoder.decode(""), deviceInfo.getScreenSize())
        json.put(StringDecoder.decode(""), deviceInfo.getScreenSize())
        json.put(StringDecoder.decode(""), deviceInfo.getBrand())
        json.put(StringDecoder.decode(""), deviceInfo.getModel())
        json.put(StringDecoder.decode(""), metrics.locale())
        json.put(StringDecoder.decode(""), StringDecoder.decode(""))
        json.put(StringDecoder.decode(""), config.appId())
        json.put(StringDecoder.decode(""), AppConfig2.channelId())
        json.put(StringDecoder.decode(""), config.channelId())
        json.put(StringDecoder.decode(""), deviceInfo.getBrand())
        json.put(StringDecoder.decode(""), deviceInfo.getManufacturer())
        json.put(StringDecoder.decode(""), deviceInfo.getLanguage())
        json.put(StringDecoder.decode(""), deviceInfo.getTimezone())
        json.put(StringDecoder.decode(""), AppConfigManager.isReady())

        // Reads storage directly rather than genderCache; an UNKNOWN gender leaves the gender
        // field out of the JSON entirely.
        val gender = readGender()
        if (gender != GenderEnum.UNKNOWN) {
            json.put(StringDecoder.decode(""), gender.code)
        }
        return json
    }

    fun saveAccountInfo(accountInfo: DeviceUserInfo) {
        // Only storage is updated; genderCache, loginInfo and the other in-memory fields keep
        // their values.
        val jsonString = GsonUtils.toJson(accountInfo)
        SPUtils.getInstance().put(StringDecoder.decode(""), jsonString)
    }

}
