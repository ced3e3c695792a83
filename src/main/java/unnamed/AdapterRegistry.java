/*
 * Creates platform adapters and ad loaders by reflection from the AdConfig4 entries registered in
 * AdSourceManager2. findAdapter instantiates sdkClass, while create finds the adapter's config by
 * source name and instantiates loaderClass. When a class is missing, of the wrong type or fails to
 * construct, both return null and log through AdLogger rather than throw.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Constructor;

/**
 * 按 AdSourceManager2 里登记的 AdConfig4 创建广告平台的适配器 (sdkClass) 和加载器 (loaderClass)
 */
public final class AdapterRegistry {

    private AdapterRegistry() {
    }

    /** 平台 key 对应的适配器; 没有登记或创建失败时 null */
    public static AdConfig2 findAdapter(String key) {
        AdConfig4 config = AdSourceManager2.getConfig(key);
        // The isAssignableFrom check rejects a registered class that is not an AdConfig2 before
        // the cast, returning null instead of a ClassCastException.
        if (config == null || config.sdkClass == null || !AdConfig2.class.isAssignableFrom(config.sdkClass)) {
            return null;
        }
        try {
            // newInstance needs an accessible no-arg constructor. A missing one, or a constructor
            // that throws, lands in the catch.
            return (AdConfig2) config.sdkClass.newInstance();
        } catch (Exception e) {
            AdLogger.error(null, e);
            return null;
        }
    }

    /**
     * 用适配器所属平台登记的加载器类创建加载器: loaderClass 是 AdLoaderCreator (各平台按广告类型选适配器)
     * 或者本身就是 AdLoader; 没有登记或创建失败时 null
     */
    public static AdLoader create(Context context, AdConfig2 adapter, PositionConfigBean.PositionConfigItem item,
                                  AdListener2 listener, AdConfig adConfig, String cacheKey) {
        if (adapter == null) {
            return null;
        }
        // The adapter is mapped back to its config by getSourceName, so its source name must match
        // the key it was registered under.
        AdConfig4 config = AdSourceManager2.getConfig(adapter.getSourceName());
        if (config == null || config.loaderClass == null) {
            return null;
        }
        try {
            // Creator classes are checked first, so a class that is both an AdLoaderCreator and an
            // AdLoader takes the creator route.
            if (AdLoaderCreator.class.isAssignableFrom(config.loaderClass)) {
                AdLoaderCreator creator = (AdLoaderCreator) config.loaderClass.newInstance();
                return creator.createAdLoader(context, adapter, item, listener, adConfig, cacheKey);
            }
            if (!AdLoader.class.isAssignableFrom(config.loaderClass)) {
                return null;
            }
            // Direct loaders need a public constructor with exactly these six parameter types in
            // this order. Otherwise getConstructor throws and the method returns null.
            Constructor<?> ctor = config.loaderClass.getConstructor(Context.class, AdConfig2.class,
                    PositionConfigBean.PositionConfigItem.class, AdListener2.class, AdConfig.class, String.class);
            return (AdLoader) ctor.newInstance(context, adapter, item, listener, adConfig, cacheKey);
        } catch (Exception e) {
            AdLogger.error(null, e);
            return null;
        }
    }
}
