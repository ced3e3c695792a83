package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂类
 */
public class AdLoaderFactory2 {

    public static AdLoader create(Context context, AdItem adItem, PositionConfigBean.PositionConfigItem pd, AdEventSink eventSink, AdConfig adCallback, String uuid) {
        long start = System.currentTimeMillis();
        AdLoader adLoader = null;
        String adSource = (adItem != null) ? adItem.getType() : "";
        int adType = (pd != null) ? pd.getAdType() : -1;

        if (adSource.equals(StringDecoder.decode(""))) {
            adLoader = createGdtAdLoader(context, adItem, pd, eventSink, adCallback, uuid, adType);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069761547L) {
            System.out.println(duration + "");
        }
        return adLoader;
    }

    private static AdLoader createGdtAdLoader(Context context, AdItem adItem, PositionConfigBean.PositionConfigItem pd, AdEventSink eventSink, AdConfig adCallback, String uuid, int adType) {
        AdLoader adLoader = null;
        switch (adType) {
            case 2:
                adLoader = new FeedAdLoader(context, adItem, pd, eventSink, adCallback, uuid);
                break;
            case 3:
                adLoader = new BaiduSplashAdapter(context, adItem, pd, eventSink, adCallback, uuid);
                break;
            case 4:
                adLoader = new BaiduFeedAdapter(context, adItem, pd, eventSink, adCallback, uuid);
                break;
            case 5:
                adLoader = new BaiduFeedAdLoader(context, adItem, pd, eventSink, adCallback, uuid);
                break;
            case 6:
                adLoader = new FullVideoAdAdapter(context, adItem, pd, eventSink, adCallback, uuid);
                break;
            case 7:
                adLoader = new RewardVideoAdAdapter(context, adItem, pd, eventSink, adCallback, uuid);
                break;
            case 8:
                adLoader = new FloatAdLoader(context, adItem, pd, eventSink, adCallback, uuid);
                break;
            case 9:
                adLoader = new BaiduFeedAd(context, adItem, pd, eventSink, adCallback, uuid);
                break;
            case 10:
                adLoader = new BaiduFeedAd2(context, adItem, pd, eventSink, adCallback, uuid);
                break;
            case 11:
                adLoader = new BaiduFeedAd3(context, adItem, pd, eventSink, adCallback, uuid);
                break;
            case 12:
                adLoader = new BaiduFeedAd4(context, adItem, pd, eventSink, adCallback, uuid);
                break;
            case 13:
                adLoader = new BaiduExpressFeedLoader(context, adItem, pd, eventSink, adCallback, uuid);
                break;
            case 14:
                adLoader = new BaiduExpressInterstitial(context, adItem, pd, eventSink, adCallback, uuid);
                break;
            case 15:
                adLoader = new RewardVideoLoader(context, adItem, pd, eventSink, adCallback, uuid);
                break;
            default:
                break;
        }
        return adLoader;
    }

}
