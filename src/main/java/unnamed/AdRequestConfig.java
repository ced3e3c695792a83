/*
 * A mutable configuration filled through Builder, which writes straight into one instance and
 * returns it from build. The getSourceN getters read the same fields as the platform-named
 * getters. getUserIdList reads server-sent accounts from AdConfigManager3, and getRequestParams
 * asks the provider anew on each call. setToken and setNotified can still change the object after
 * build.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 广告/统计 SDK 的初始化配置: 应用与各广告平台的 id, 开关, 请求公共参数
 */
public class AdRequestConfig {

    /** 初始化完成的回调 */
    public interface InitListener {
        void onInit();
    }

    /** 请求公共参数的提供者 */
    public interface RequestParamsProvider {
        /**
         * Called again on every getRequestParams call, so the values can differ between requests.
         */
        JSONObject get();
    }

    /**
     * Every field starts null, false or 0 until a builder setter writes it.
     */
    private String appId;
    private String productId;
    private String appName;
    private String appVersionName;
    private String channel;
    private String wxAppId;
    private String csjAppId;
    private String gdtAppId;
    private String kuaiShouAppId;
    private String baiduAppId;
    private String umengAppKey;
    private boolean logEnabled;
    private boolean debug;
    private boolean enableOaid;
    private boolean canShowNotification;
    /**
     * netMode and slotIdForCount are plain ints copied from the builder and default to 0.
     */
    private int netMode;
    private int slotIdForCount;
    /**
     * Kept only as a Class reference; nothing here instantiates it.
     */
    private Class<?> callbackClass;
    private InitListener initListener;
    private RequestParamsProvider requestParamsProvider;
    /** 宿主的数据加载 (可为空) */
    private AdDataSupplier adLoader;
    /** 账号状态接口给出的 token */
    private String token;
    private boolean loading;
    private String mobvistaAppId;
    private String mobvistaAppKey;
    private String sigmobAppId;
    private String sigmobAppKey;
    private String topOnAppId;
    private String topOnAppKey;
    private String bingomobiAppId;
    private String appKey;
    private String appWebKey;

    /**
     * Each call returns a new Builder holding a new config, so separate builds share no state.
     */
    public static Builder builder() {
        return new Builder();
    }

    public String getAppId() { return appId; }
    public String getProductId() { return productId; }
    public String getAppName() { return appName; }
    public String getAppVersionName() { return appVersionName; }
    /**
     * Alias of getAppVersionName; returns the same value.
     */
    public String getVersion() { return getAppVersionName(); }
    public String getChannel() { return channel; }
    public String getWxAppId() { return wxAppId; }
    public String getCsjAppId() { return csjAppId; }
    public String getGdtAppId() { return gdtAppId; }
    public String getKuaiShouAppId() { return kuaiShouAppId; }
    public String getBaiduAppId() { return baiduAppId; }
    public String getUmengAppKey() { return umengAppKey; }
    public boolean isLogEnabled() { return logEnabled; }
    public boolean isDebug() { return debug; }
    public boolean isEnableOaid() { return enableOaid; }
    public boolean isCanShowNotification() { return canShowNotification; }
    public int getNetMode() { return netMode; }
    public int getSlotIdForCount() { return slotIdForCount; }
    public Class<?> getCallbackClass() { return callbackClass; }
    public InitListener getInitListener() { return initListener; }
    public AdDataSupplier getAdLoader() { return adLoader; }
    public boolean isLoading() { return loading; }
    /**
     * The only writer of token, and it may be called after build because the built object is
     * shared.
     */
    public void setToken(String token) { this.token = token; }
    /** 首次加载通知后才记录请求 (AdLoadHelper) */
    private boolean notified;
    private int logLevel;
    private boolean blocked;
    private int timeoutSeconds;
    private boolean encrypted;
    public void setNotified(boolean notified) { this.notified = notified; }
    /**
     * Returns the notified flag set by setNotified, not logEnabled or debug.
     */
    public boolean isEnabled() { return notified; }
    public int getLogLevel() { return logLevel; }
    public boolean isBlocked() { return blocked; }
    public int timeoutSeconds() { return timeoutSeconds; }
    public boolean isEncrypted() { return encrypted; }
    /** 上报时是否带上位置 */
    private boolean locationEnabled;
    public boolean isLocationEnabled() { return locationEnabled; }
    /*
     * AdSourceManager2 按 AdVersionRegistry 的平台顺序登记: 1 CSJ, 2 GDT, 3 KuaiShou, 4 Mobvista, 5 Baidu,
     * 6 Sigmob, 7 Vloveplay, 8 Mustang, 9 CSJMediation, 10 TopOn, 11 Bingomobi, 12 OPPO, (13 VIVO), 14 TANX,
     * 15 ZJ, 16 另一个要 id 与 key 的平台; 这里没有 id 的平台返回 null, 不登记.
     */
    public String getSource1AppId() { return csjAppId; }
    /**
     * Sources 2, 3 and 5 return the same fields as getGdtAppId, getKuaiShouAppId and
     * getBaiduAppId.
     */
    public String getSource2AppId() { return gdtAppId; }
    public String getSource3AppId() { return kuaiShouAppId; }
    /**
     * Sources 4, 6 and 10 each read an id and a key from separate builder setters, so one can be
     * null while the other is set.
     */
    public String getSource4AppId() { return mobvistaAppId; }
    public String getSource4AppKey() { return mobvistaAppKey; }
    public String getSource5AppId() { return baiduAppId; }
    public String getSource6AppId() { return sigmobAppId; }
    public String getSource6AppKey() { return sigmobAppKey; }
    /**
     * Constant null; by the rule above, sources 7, 8, 9, 12, 14, 15 and 16 are never registered,
     * and source 13 has no getter here.
     */
    public String getSource7AppId() { return null; }
    public String getSource8AppId() { return null; }
    public String getSource9AppId() { return null; }
    public String getSource10AppId() { return topOnAppId; }
    public String getSource10AppKey() { return topOnAppKey; }
    public String getSource11AppId() { return bingomobiAppId; }
    public String getSource12AppId() { return null; }
    public String getSource14AppId() { return null; }
    public String getSource15AppId() { return null; }
    public String getSource16AppId() { return null; }
    public String getSource16AppKey() { return null; }
    /** 快手联盟的 appKey / appWebKey */
    public String getAppKey() { return appKey; }
    public String getAppWebKey() { return appWebKey; }

    /** 服务端下发的该平台账号 (appId, appKey, appSecret 中非空的), 没有下发时 null */
    public java.util.List<String> getUserIdList(String platform) {
        // Looks the platform up in the AdConfigManager3 singleton. A missing config returns null,
        // while a config with no non-empty values returns an empty list, so callers should tell
        // the two apart.
        com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig c = AdConfigManager3.getInstance().getSourceConfig(platform);
        if (c == null) {
            return null;
        }
        java.util.List<String> ids = new java.util.ArrayList<>();
        // The order is fixed as appId, appKey, appSecret, skipping null and empty values; e.g.
        // appId "a", appKey null, appSecret "s" gives ["a", "s"], so positions shift when a value
        // is missing.
        for (String id : new String[]{c.appId, c.appKey, c.appSecret}) {
            if (id != null && !id.isEmpty()) {
                ids.add(id);
            }
        }
        return ids;
    }

    /** the common request parameters, or an empty object */
    public JSONObject getRequestParams() {
        // With no provider, or a null result, a new empty JSONObject is returned, so changes made
        // to it are not kept between calls.
        JSONObject params = requestParamsProvider == null ? null : requestParamsProvider.get();
        return params == null ? new JSONObject() : params;
    }

    public static class Builder {
        /**
         * The one config this builder fills. build returns it without copying, so later setter
         * calls on the builder still change the built object, and calling build twice gives the
         * same object.
         */
        private final AdRequestConfig config = new AdRequestConfig();

        public Builder setAppId(String appId) { config.appId = appId; return this; }
        public Builder setProductId(String productId) { config.productId = productId; return this; }
        public Builder setAppName(String appName) { config.appName = appName; return this; }
        public Builder setAppVersionName(String name) { config.appVersionName = name; return this; }
        public Builder setChannel(String channel) { config.channel = channel; return this; }
        public Builder setWxAppId(String id) { config.wxAppId = id; return this; }
        public Builder setCsjAppId(String id) { config.csjAppId = id; return this; }
        public Builder setGdtAppId(String id) { config.gdtAppId = id; return this; }
        public Builder setKuaiShouAppId(String id) { config.kuaiShouAppId = id; return this; }
        public Builder setBaiduAppId(String id) { config.baiduAppId = id; return this; }
        public Builder setAppKey(String key) { config.appKey = key; return this; }
        public Builder setAppWebKey(String key) { config.appWebKey = key; return this; }
        public Builder setUmengAppKey(String key) { config.umengAppKey = key; return this; }
        /**
         * logEnabled and debug are separate flags; setting one does not set the other, and neither
         * feeds isEnabled.
         */
        public Builder setLogEnabled(boolean enabled) { config.logEnabled = enabled; return this; }
        public Builder setDebug(boolean debug) { config.debug = debug; return this; }
        public Builder setEnableOaid(boolean enable) { config.enableOaid = enable; return this; }
        public Builder setCanShowNotification(boolean can) { config.canShowNotification = can; return this; }
        public Builder setNetMode(int mode) { config.netMode = mode; return this; }
        public Builder setSlotIdForCount(int slotId) { config.slotIdForCount = slotId; return this; }
        public Builder setCallbackClass(Class<?> callbackClass) { config.callbackClass = callbackClass; return this; }
        public Builder setInitListener(InitListener listener) { config.initListener = listener; return this; }
        public Builder setRequestParamsProvider(RequestParamsProvider provider) { config.requestParamsProvider = provider; return this; }
        /**
         * The TopOn, Sigmob and Mobvista ids and keys back the source 10, 6 and 4 getters.
         */
        public Builder setTopOnAppId(String id) { config.topOnAppId = id; return this; }
        public Builder setTopOnAppKey(String key) { config.topOnAppKey = key; return this; }
        public Builder setSigmobAppId(String id) { config.sigmobAppId = id; return this; }
        public Builder setSigmobAppKey(String key) { config.sigmobAppKey = key; return this; }
        public Builder setMobvistaAppId(String id) { config.mobvistaAppId = id; return this; }
        public Builder setMobvistaAppKey(String key) { config.mobvistaAppKey = key; return this; }
        // platforms without a slot in AdSourceManager2: their ids are not kept
        public Builder setOneWayAppId(String id) { return this; }
        public Builder setHongYiAppId(String id) { return this; }
        public Builder setPlbAppKey(String key) { return this; }
        /**
         * The Bingomobi id backs getSource11AppId; unlike the three setters above, its value is
         * kept.
         */
        public Builder setBingomobiAppId(String id) { config.bingomobiAppId = id; return this; }

        public AdRequestConfig build() {
            return config;
        }
    }
}
