/*
 * Creates ad loaders. The static create helper makes a fresh factory for each call and delegates
 * to createAdLoader. That method checks the config's source type against one accepted channel and,
 * only on a match, hands all arguments to AdLoaderRegistry. Callers must handle a null result,
 * which comes back both for a rejected channel and when the registry builds nothing.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * ad 加载器的创建
 */
public class AdLoaderFactory implements AdLoaderCreator {

    public static AdLoader create(Context application, AdConfig2 config2, PositionConfigBean.PositionConfigItem configItem, AdListener2 listenerProxy, AdConfig adConfig, String str) {
        return new AdLoaderFactory().createAdLoader(application, config2, configItem, listenerProxy, adConfig, str);
    }
    @Override
    public AdLoader createAdLoader(Context application, AdConfig2 config2, PositionConfigBean.PositionConfigItem configItem, AdListener2 listenerProxy, AdConfig adConfig, String str) {
        long em = System.currentTimeMillis();
        AdLoader adLoader;
        // A null config2 or configItem is tolerated: the channel falls back to an empty string and
        // the ad type to -1, and these feed only logging and the channel check.
        String channel = config2 != null ? config2.getSourceType() : "";
        int adType = configItem != null ? configItem.getAdType() : -1;
        String TAG = StringDecoder.decode("") + str + StringDecoder.decode("");
        AdLogger.debug(TAG, StringDecoder.decode("") + channel + StringDecoder.decode("") + adType);
        // The comparison ignores case, so a source type that differs only in letter case still
        // passes.
        if (!channel.equalsIgnoreCase(StringDecoder.decode(""))) {
            AdLogger.warn(TAG, StringDecoder.decode("") + channel + StringDecoder.decode(""));
            long cTime = System.currentTimeMillis() - em;
            if (cTime > 1715069754497L) {
                System.out.println(cTime + "");
            }
            return null;
        }
        adLoader = AdLoaderRegistry.createAdLoader(application, config2, configItem, listenerProxy, adConfig, str);
        if (adLoader != null)
            AdLogger.debug(TAG, StringDecoder.decode("") + adLoader.getClass().getSimpleName());
        else
            AdLogger.error(TAG, StringDecoder.decode("") + adType + StringDecoder.decode(""));
        long cTime = System.currentTimeMillis() - em;
        if (cTime > 1715069754497L) {
            System.out.println(cTime + "");
        }
        return adLoader;
    }
}
