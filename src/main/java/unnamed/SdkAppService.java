/*
 * Answers the SDK's queries by forwarding to app-wide singletons: events go to AnalyticsTracker,
 * app data comes from AdConfigManager, device data from DeviceInformation and DeviceInfo2, the
 * token from AppConfigManager and the account from UserManager. The three collection switches all
 * return PrivacyState.isRestricted, so they stay true together until consent is recorded, either
 * locally or through PrivacyManager.
 */
package unnamed;

import android.app.Application;
import android.os.Build;

import com.brimelor.wallpaper.base.DeviceInformation;

import org.json.JSONObject;

/**
 * SDK 的统计服务 (AdConfigManager 初始化时登记): 应用/设备信息取自 SDK 的初始化配置与设备信息, 采集开关随隐私授权, 事件交给 AnalyticsTracker
 */
public class SdkAppService implements AnalyticsService {

    /** SDK 版本号 (EventReporter3 的公共参数里与 appId 一起上报的同一个值) */
    private static final int SDK_VERSION_CODE = 30007;

    /**
     * Whole event objects go to report, and named events with their params go to sendEvent.
     */
    @Override
    public void track(JSONObject event) {
        AnalyticsTracker.getInstance().report(event);
    }

    @Override
    public void trackEvent(String name, JSONObject params) {
        AnalyticsTracker.getInstance().sendEvent(name, params);
    }

    @Override
    public Application getApplication() {
        return AdConfigManager.getApplication();
    }

    @Override
    public String getAppId() {
        return AdConfigManager.getAppId();
    }

    @Override
    public int getSDKVersionCode() {
        return SDK_VERSION_CODE;
    }

    /** 调试页选的服务器环境 */
    @Override
    public int getStatus() {
        return AppConfig2.INSTANCE.getEnvironment();
    }

    @Override
    public boolean isDebug() {
        // The debug flag comes from AdConfigManager, not from PrivacyManager's callback.
        return AdConfigManager.isDebug();
    }

    /** 同意隐私协议前不采集设备信息 */
    @Override
    public boolean isImeiCollectionDisabled() {
        return PrivacyState.getInstance().isRestricted();
    }

    @Override
    public boolean isAndroidIdDisabled() {
        // Follows the same rule as the IMEI switch.
        return PrivacyState.getInstance().isRestricted();
    }

    @Override
    public boolean isOptedOut() {
        // Opt-out follows the same restriction, so before consent the SDK is told the user opted
        // out.
        return PrivacyState.getInstance().isRestricted();
    }

    /** 调试页指定的设备 id */
    @Override
    public String getCustomDeviceId() {
        return DeviceInformation.INSTANCE.getCustomDeviceId();
    }

    /** 调试时读设备 id 的系统属性名 */
    @Override
    public String getDeviceIdKey() {
        return StringDecoder.decode("");
    }

    @Override
    public String getCachedId() {
        return DeviceInformation.INSTANCE.getDeviceId();
    }

    @Override
    public String getExtraId() {
        return DeviceInformation.INSTANCE.getOaid();
    }

    @Override
    public String getBuildId() {
        return Build.ID;
    }

    @Override
    public String getCarrier() {
        // Reads the SIM operator through the same Application that getApplication returns.
        return DeviceInfo2.getSimOperator2(getApplication());
    }

    @Override
    public String getSerial() {
        return Build.SERIAL;
    }

    @Override
    public String getLocale() {
        return DeviceInformation.INSTANCE.getLanguage();
    }

    @Override
    public String getTimeZone() {
        return DeviceInformation.INSTANCE.getTimezone();
    }

    @Override
    public String getNetworkName() {
        return DeviceInformation.INSTANCE.getNetworkType();
    }

    @Override
    public String getUserToken() {
        return AppConfigManager.INSTANCE.getToken();
    }

    /** 设备登录的账号 id */
    @Override
    public String getAccountId() {
        // Null when UserManager holds no user info.
        com.brimelor.base.bean.DeviceUserInfo user = UserManager.INSTANCE.getUserInfo();
        return user == null ? null : user.getUserId();
    }

    /** 上次与服务端同步购买状态的时间 */
    @Override
    public long getLastSyncTime() {
        // Gives 0 when the buy service is absent or of another type, instead of throwing.
        Object inner = AdConfigManager.getFunctionInnerBuy();
        return inner instanceof InnerBuyService ? InnerBuyService.getLastSyncTime((InnerBuyService) inner) : 0L;
    }
}
