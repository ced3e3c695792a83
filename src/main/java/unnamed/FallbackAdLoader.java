/*
 * An AdLoader that never yields an ad. Loading reports a failure to its listener, and showing
 * reports a show failure, so the listener hears a failure at once on either call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 兜底加载器: 找不到广告平台的加载器时用它; 加载总是失败
 */
public class FallbackAdLoader extends AdLoader {

    public FallbackAdLoader(Context context, AdConfig2 adapter, PositionConfigBean.PositionConfigItem positionItem,
                            AdListener2 listener, AdConfig adConfig, String cacheKey) {
        super(context, adapter, positionItem, listener, adConfig, cacheKey);
    }

    @Override
    protected void loadAd() {
        adListener.onAdFailed(StringDecoder.decode(""));
    }

    @Override
    protected void showAd(Activity activity) {
        adListener.onAdShowFailed();
    }

    /**
     * Returns true so callers can tell this loader apart from a platform loader.
     */
    @Override
    public boolean isFallback() {
        return true;
    }
}
