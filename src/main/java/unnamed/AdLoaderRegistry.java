/*
 * Maps the item's ad type to one GDT adapter: 3 GdtSplashAdapter, 6 GdtInterstitialAd2, 13
 * ExpressAdapter, 14 InterstitialAdAdapter. Every adapter gets the same six arguments, with
 * cacheKey passed on unchanged.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 优量汇的加载器登记处: 按广告类型选优量汇的适配器 (AdLoaderFactory 用它; GdtSourceInitializer 登记的是 AdLoaderFactory)
 * (广告类型的编号与 BaiduAdLoader 相同)
 */
public final class AdLoaderRegistry {

    private AdLoaderRegistry() {
    }

    public static AdLoader createAdLoader(Context context, AdConfig2 adapter, PositionConfigBean.PositionConfigItem item, AdListener2 listener, AdConfig adConfig, String cacheKey) {
        // A null item becomes -1, which, like any other unlisted type, returns null, so callers
        // must handle a missing loader.
        int adType = item != null ? item.getAdType() : -1;
        switch (adType) {
            case 3:
                return new GdtSplashAdapter(context, adapter, item, listener, adConfig, cacheKey);
            case 6:
                return new GdtInterstitialAd2(context, adapter, item, listener, adConfig, cacheKey);
            case 13:
                return new ExpressAdapter(context, adapter, item, listener, adConfig, cacheKey);
            case 14:
                return new InterstitialAdAdapter(context, adapter, item, listener, adConfig, cacheKey);
            default:
                return null;
        }
    }
}
