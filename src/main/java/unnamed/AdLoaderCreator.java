/*
 * A factory hook that receives the context, both configs, the source item, the listener proxy and
 * one string, and returns the loader for that source.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 为一个广告源创建加载器
 */
public interface AdLoaderCreator {

    AdLoader createAdLoader(Context application, AdConfig2 config2, PositionConfigBean.PositionConfigItem configItem,
                            AdListener2 listenerProxy, AdConfig adConfig, String str);
}
