/*
 * Lazily builds one instance holding the ad-source id configs read from PositionConfigCache, using
 * double-checked locking on a volatile field. destroy drops the instance, so the next getInstance
 * reads the cache again. startAsync only calls getInstance on a background thread so that read
 * happens early.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.Map;

/**
 * 广告源 id 配置的内存缓存 (来自 PositionConfigCache, 按平台名大写建索引); destroy 后下次取用时重读
 */
public final class AdConfigManager3 {

    private static volatile AdConfigManager3 instance;

    private final Map<String, AdSourceIDConfig> configs;

    private AdConfigManager3() {
        configs = PositionConfigCache.getAdSourceIdConfigs();
    }

    public static AdConfigManager3 getInstance() {
        if (instance == null) {
            synchronized (AdConfigManager3.class) {
                if (instance == null) {
                    instance = new AdConfigManager3();
                }
            }
        }
        return instance;
    }

    /** 在后台线程预先读入 */
    public static void startAsync() {
        ThreadHelper.runAsync(AdConfigManager3::getInstance);
    }

    /** 丢弃缓存 (广告源配置已更新) */
    public static void destroy() {
        synchronized (AdConfigManager3.class) {
            // A caller already holding the old instance keeps using its old map.
            instance = null;
        }
    }

    public Map<String, AdSourceIDConfig> getAdSourceConfigs() {
        return configs;
    }

    public AdSourceIDConfig getSourceConfig(String platform) {
        // Upper-cases the name before the lookup, so callers may pass any case; a null name
        // returns null.
        return platform == null ? null : configs.get(platform.toUpperCase());
    }
}
