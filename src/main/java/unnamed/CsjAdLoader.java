/*
 * Picks the CSJ adapter for a position config item: only ad type 3 gets one, a CsjSplashAdapter
 * receiving all arguments unchanged; every other type yields null.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂类 (穿山甲): 按广告类型选穿山甲的适配器; CsjSourceInitializer 把它登记为 loaderClass
 * (广告类型的编号与 BaiduAdLoader 相同)
 */
public class CsjAdLoader implements AdLoaderCreator {

    @Override
    public AdLoader createAdLoader(Context context, AdConfig2 adapter, PositionConfigBean.PositionConfigItem item, AdListener2 listener, AdConfig adConfig, String cacheKey) {
        // A null item becomes -1, which falls to default, so no adapter is built.
        int adType = item != null ? item.getAdType() : -1;
        switch (adType) {
            case 3:
                return new CsjSplashAdapter(context, adapter, item, listener, adConfig, cacheKey);
            default:
                return null;
        }
    }
}
