/*
 * A node that builds its ad loaders from a position config delivered later through onBackupConfig.
 * For each item it looks up the platform adapter, logs and skips unknown platforms, creates a
 * loader with the slot's callbacks and cache key, and appends it. Each loader gets the whole
 * config and, as its timeout, the value set earlier by setElapsed (0 if never set). adSlot must be
 * set before the config arrives, or the call does nothing.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 瀑布流节点: 广告源来自链头处理器要到的新配置
 */
public class WaterfallNode extends WaterfallLastNode implements AdBackupNode {

    protected final PositionConfigBean positionConfig;
    private long elapsed;

    public WaterfallNode(SessionConfig config, PositionConfigBean positionConfig) {
        super(config);
        this.positionConfig = positionConfig;
    }

    @Override
    public void setElapsed(long elapsed) {
        this.elapsed = elapsed;
    }

    /** 按新配置为每个广告源建加载器, 挂到本节点上 */
    @Override
    public void onBackupConfig(PositionConfigBean bean) {
        if (bean == null || bean.getAdConfig() == null || adSlot == null) {
            return;
        }
        AdSourceManager2 sources = AdSourceManager2.requireInstance();
        for (PositionConfigBean.PositionConfigItem item : bean.getAdConfig()) {
            AdConfig2 adapter = sources.getAdapter(item.getAdPlatform());
            if (adapter == null) {
                AdLogger.logError(logTag, chainName + StringDecoder.decode("") + item.getAdPlatform());
                continue;
            }
            AdLoader loader = AdRequestDispatcher.createAdLoader(context, adapter, item,
                    adSlot.getAdCallback(), adSlot.getCallback(), adSlot.getCacheKey());
            if (loader != null) {
                loader.setConfig(bean);
                loader.setTimeout(elapsed);
                appendLoader(loader);
            }
        }
    }
}
