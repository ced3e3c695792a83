/*
 * Contract used by the analytics SDK to send events and to read the app, device, user and
 * collection settings attached to each report.
 */
package unnamed;

import android.app.Application;

import org.json.JSONObject;

/**
 * SDK 的统计服务: 事件上报, 以及上报时用到的应用/设备信息与采集开关
 */
public interface AnalyticsService {
    /**
     * track takes a complete event object, while trackEvent pairs an event name with its
     * parameters.
     */
    void track(JSONObject event);

    void trackEvent(String name, JSONObject params);

    Application getApplication();

    String getAppId();

    int getSDKVersionCode();

    /** 服务器环境 (0 正式, 2/3 其他环境): 选择接口地址 */
    int getStatus();

    boolean isDebug();

    /**
     * The IMEI, Android ID and opt-out flags are boolean answers an implementation gives alongside
     * the id getters below.
     */
    boolean isImeiCollectionDisabled();

    boolean isAndroidIdDisabled();

    String getCustomDeviceId();

    String getDeviceIdKey();

    String getCachedId();

    String getExtraId();

    boolean isOptedOut();

    String getBuildId();

    String getCarrier();

    String getSerial();

    String getLocale();

    String getTimeZone();

    String getNetworkName();

    String getUserToken();

    String getAccountId();

    long getLastSyncTime();
}
