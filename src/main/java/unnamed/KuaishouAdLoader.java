/*
 * Maps an ad position's type number to an adapter class and builds that adapter with the same
 * arguments it received. Unknown types and a null position both give null.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂类 (快手联盟): 按广告类型选快手联盟的适配器; KuaishouSourceInitializer 把它登记为 loaderClass
 * (广告类型的编号与 BaiduAdLoader 相同)
 */
public class KuaishouAdLoader implements AdLoaderCreator {

    @Override
    public AdLoader createAdLoader(Context context, AdConfig2 adapter, PositionConfigBean.PositionConfigItem item, AdListener2 listener, AdConfig adConfig, String cacheKey) {
        // A null item becomes -1, which falls to the default case.
        int adType = item != null ? item.getAdType() : -1;
        switch (adType) {
            // 3 builds the splash controller, 6 the reward video adapter, 13 the draw holder and
            // 14 the interstitial wrapper.
            case 3:
                return new KsSplashAdController(context, adapter, item, listener, adConfig, cacheKey);
            case 6:
                return new KsRewardVideoAdapter(context, adapter, item, listener, adConfig, cacheKey);
            case 13:
                return new KsDrawAdHolder(context, adapter, item, listener, adConfig, cacheKey);
            case 14:
                return new KsInterstitialAdWrapper(context, adapter, item, listener, adConfig, cacheKey);
            default:
                return null;
        }
    }
}
