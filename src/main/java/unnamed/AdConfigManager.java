/*
 * Static entry point that keeps the Application and AdRequestConfig in static fields and exposes
 * them through many getters. preInit stores both and registers services only. init also sets
 * logging, updates the analytics restriction flag, creates the in-app purchase service, fires the
 * init listener and finally starts AdConfigManager4. initConfig gates app start on privacy
 * acceptance with a dialog. fetchConfig sends a request on a new thread and hands the parsed
 * Response back on the main thread.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 广告/统计 SDK 的入口: 初始化配置, 启动时的隐私确认, 拉取服务端配置
 */
public final class AdConfigManager {

    /** 服务端配置的结果 */
    public interface ConfigListener {
        void onResult(Response response);
    }

    /**
     * Set by setPreInitMode, preInit and init; until one of them runs, getApplication, getContext
     * and getAppContext return null.
     */
    private static Application application;
    private static AdRequestConfig config;
    private static boolean preInitMode;
    /**
     * Read by lookupAdValue and openSceneDebug; this class adds no entries itself.
     */
    private static final Map<String, String> adValues = new HashMap<>();
    /**
     * Delivers fetchConfig results on the main thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One client shared by every fetchConfig call.
     */
    private static final OkHttpClient client = new OkHttpClient();

    private AdConfigManager() {
    }

    /** 应用内购买功能 (SDK 的支付服务); SDK 未提供时为 null */
    public static com.talratra.guang.base.services.function.FunctionInnerBuy getFunctionInnerBuy() {
        return functionInnerBuy;
    }

    /**
     * Stays null until init runs; preInit does not create it.
     */
    private static com.talratra.guang.base.services.function.FunctionInnerBuy functionInnerBuy;

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static AdRequestConfig getConfig() {
        return config;
    }

    public static boolean isPreInitMode() {
        return preInitMode;
    }

    /**
     * Sets only the two fields; it registers no services and stores no config.
     */
    public static void setPreInitMode(Application app, boolean preInit) {
        application = app;
        preInitMode = preInit;
    }

    /** 隐私协议同意前: 只保存配置, 不采集设备信息 */
    public static void preInit(Application app, AdRequestConfig requestConfig) {
        application = app;
        config = requestConfig;
        // Services are registered here as well, so ServiceLocator lookups work before full init.
        registerServices();
    }

    public static void init(Application app, AdRequestConfig requestConfig) {
        application = app;
        config = requestConfig;
        AdLogger.setEnabled(requestConfig.isLogEnabled());
        registerServices();
        // 同意隐私协议后正式初始化: 统计补上设备信息, 补发同意前暂存的事件
        AnalyticsTracker.getInstance().setRestricted(PrivacyState.getInstance().isRestricted());
        // Each init call creates a new purchase service, replacing any earlier one.
        functionInnerBuy = new InnerBuyService(app);
        if (requestConfig.getInitListener() != null) {
            requestConfig.getInitListener().onInit();
        }
        // Runs last, after services, analytics and the init listener are in place.
        AdConfigManager4.getInstance().initialize();
    }

    /** SDK 内部经 ServiceLocator 取用的服务; 用户服务只登记一次 (保留已给的用户 id) */
    private static void registerServices() {
        // SdkAppService is replaced on every call, unlike the user service below.
        ServiceLocator.register(AnalyticsService.class, new SdkAppService());
        if (ServiceLocator.get(AdConfig3.class) == null) {
            ServiceLocator.register(AdConfig3.class, new SdkUserService());
        }
    }

    /** init 已完成 (有配置) */
    public static boolean isReady() {
        return config != null;
    }

    public static boolean isConfigReady() {
        return isReady();
    }

    /** SDK 已正式初始化 (不在隐私确认前的预初始化阶段) */
    public static boolean isSdkEnabled() {
        // False before any config exists, and also while preInitMode is true. For example, after
        // preInit plus setPreInitMode(app, true) this returns false.
        return isReady() && !preInitMode;
    }

    /** 仍在预初始化阶段, 广告配置的刷新要等到正式初始化 */
    public static boolean isAdAllowed() {
        return preInitMode;
    }

    public static boolean isLogEnabled() {
        return config != null && config.isLogEnabled();
    }

    public static boolean isDebug() {
        return config != null && config.isDebug();
    }

    public static boolean isDebugMode() {
        return isDebug();
    }

    public static boolean isDebugEnabled() {
        return isDebug();
    }

    public static Context getAppContext() {
        return application;
    }

    public static String getAppId() {
        return config == null ? null : config.getAppId();
    }

    public static String getChannelCode() {
        return config == null ? null : config.getChannel();
    }

    /** 宿主在请求公共参数里给出的 android id (没有时为空串) */
    public static String getConfiguredAndroidId(Context context) {
        // Without a config this returns an empty string, while getOaid returns null in the same
        // case.
        return config == null ? "" : config.getRequestParams().optString(StringDecoder.decode(""));
    }

    /** 调试页: 指定设备 id, 由 DeviceInformation 保管 (getDeviceId 先给它, SDK 的 getCustomDeviceId 读它) */
    public static void setDeviceId(String deviceId) {
        com.brimelor.wallpaper.base.DeviceInformation.INSTANCE.setCustomDeviceId(deviceId);
    }

    /** 调试页: 列出服务端下发的各广告场景配置 */
    public static void openSceneDebug(Activity activity) {
        StringBuilder text = new StringBuilder();
        // Writes each stored key=value pair on its own line; with no entries the dialog message is
        // empty.
        for (Map.Entry<String, String> entry : adValues.entrySet()) {
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('\n');
        }
        new AlertDialog.Builder(activity).setMessage(text.toString()).setPositiveButton(android.R.string.ok, null).show();
    }

    public static AdRequestConfig getAdManager() {
        return config;
    }

    public static AdRequestConfig getParams() {
        return config;
    }

    public static AdRequestConfig getAdConfig() {
        return config;
    }

    public static AdRequestConfig getConfigManager() {
        return config;
    }

    public static AdRequestConfig getStubConfig() {
        return config;
    }

    /** 设备 OAID: 请求公共参数里的那一项 (没有时 null) */
    public static String getOaid() {
        // optString with a null fallback keeps a missing entry as null instead of an empty string.
        return config == null ? null : config.getRequestParams().optString(StringDecoder.decode(""), null);
    }

    /** the value the server gave for this key, or null */
    public static String lookupAdValue(String key) {
        return adValues.get(key);
    }

    /**
     * 启动页调用: 已同意隐私协议时直接继续, 否则请用户确认; 拒绝时 onFail(2)
     */
    public static void initConfig(Activity activity, LaunchCallback callback) {
        // Already accepted: the callback runs at once and no dialog is shown.
        if (PrivacyManager.INSTANCE.isPrivacyAccepted()) {
            callback.onSuccess();
            return;
        }
        // Not cancelable, so the dialog closes only through one of its two buttons.
        new AlertDialog.Builder(activity)
                .setTitle(StringDecoder.decode(""))
                .setMessage(StringDecoder.decode(""))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    UserManager.INSTANCE.markPrivacyAccepted();
                    callback.onSuccess();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.onFail(2))
                .show();
    }

    /** 拉取服务端配置; 结果在主线程回调 */
    public static void fetchConfig(int type, ConfigListener listener) {
        // Params are read on the calling thread before the worker starts; with no config an empty
        // JSON object is sent.
        JSONObject params = config == null ? new JSONObject() : config.getRequestParams();
        new Thread(() -> {
            Response response;
            try {
                Request request = new RequestFactory(String.valueOf(type))
                        .newPostRequest(StringDecoder.decode("") + type, params);
                okhttp3.Response raw = client.newCall(request).execute();
                JSONObject body = new JSONObject(raw.body() == null ? "" : raw.body().string());
                JSONObject data = body.optJSONObject(StringDecoder.decode(""));
                // A code field in the body takes precedence, and the HTTP status code is used when
                // it is absent. A missing data object gives false and null for the other two
                // fields.
                response = new Response(body.optInt(StringDecoder.decode(""), raw.code()),
                        data != null && data.optBoolean(StringDecoder.decode("")),
                        data == null ? null : data.optString(StringDecoder.decode("")));
            } catch (Exception e) {
                // Any network, I/O or JSON error ends here and gives a response with code -1,
                // false and null data, so the listener is called in every case.
                AdLogger.logError(StringDecoder.decode(""), e.toString());
                response = new Response(-1, false, null);
            }
            // Copied to an effectively final local so the posted lambda can capture it.
            Response result = response;
            // The listener runs on the main thread, not on the worker.
            mainHandler.post(() -> listener.onResult(result));
        }).start();
    }
}
