/*
 * Turns one ad source config plus a position item into a platform adapter. createAdLoader
 * delegates to the static create, which reads the source type from adItem and the ad type from the
 * position item. It builds an adapter only when the source type matches; createGdtAdLoader then
 * picks the adapter class by ad type. Any unmatched source or ad type yields null, so callers must
 * cope with a null loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂类 (百度联盟): 按广告类型选百度的适配器; BaiduSourceInitializer 把它登记为 loaderClass
 */
public class BaiduAdLoader implements AdLoaderCreator {

    @Override
    public AdLoader createAdLoader(Context context, AdConfig2 adItem, PositionConfigBean.PositionConfigItem pd, AdListener2 eventSink, AdConfig adCallback, String uuid) {
        return create(context, adItem, pd, eventSink, adCallback, uuid);
    }

    /**
     * Static so callers can build an adapter without a BaiduAdLoader instance; createAdLoader
     * forwards every argument unchanged.
     */
    public static AdLoader create(Context context, AdConfig2 adItem, PositionConfigBean.PositionConfigItem pd, AdListener2 eventSink, AdConfig adCallback, String uuid) {
        long start = System.currentTimeMillis();
        AdLoader adLoader = null;
        String adSource = (adItem != null) ? adItem.getType() : "";
        // A null pd gives -1, which no case in createGdtAdLoader matches, so the result is null.
        int adType = (pd != null) ? pd.getAdType() : -1;

        // Only a source whose type equals the value StringDecoder.decode returns gets an adapter;
        // any other source leaves adLoader null.
        if (adSource.equals(StringDecoder.decode(""))) {
            adLoader = createGdtAdLoader(context, adItem, pd, eventSink, adCallback, uuid, adType);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069761547L) {
            System.out.println(duration + "");
        }
        return adLoader;
    }

    private static AdLoader createGdtAdLoader(Context context, AdConfig2 adItem, PositionConfigBean.PositionConfigItem pd, AdListener2 eventSink, AdConfig adCallback, String uuid, int adType) {
        AdLoader adLoader = null;
        // Example: adType 13 yields a BaiduExpressFeedLoader, 3 a BaiduSplashAdapter, and 7 falls
        // to default and returns null.
        switch (adType) {
            case 3:
                adLoader = new BaiduSplashAdapter(context, adItem, pd, eventSink, adCallback, uuid);
                break;
            case 6:
                adLoader = new FullVideoAdAdapter(context, adItem, pd, eventSink, adCallback, uuid);
                break;
            case 13:
                adLoader = new BaiduExpressFeedLoader(context, adItem, pd, eventSink, adCallback, uuid);
                break;
            case 14:
                adLoader = new BaiduExpressInterstitial(context, adItem, pd, eventSink, adCallback, uuid);
                break;
            default:
                break;
        }
        return adLoader;
    }

}
