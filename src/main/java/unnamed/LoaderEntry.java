/*
 * Two shapes: one wraps a loader and copies its ad info and ad type, with type 0; the other has no
 * loader and stores ad info, event type and ad type as given.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 一条加载器记录: 缓存池里的一个加载器, 或广告位的一次事件 (统计数据 + 事件类型 + 广告类型)
 */
public class LoaderEntry {

    public final AdLoader loader;
    public final AdInfo3 adInfo;
    public final int type;
    public final int adType;

    public LoaderEntry(AdLoader loader) {
        this.loader = loader;
        // A null loader leaves ad info null and ad type 0.
        this.adInfo = loader != null ? loader.getAdInfo() : null;
        this.type = 0;
        this.adType = loader != null ? loader.getAdType() : 0;
    }

    public LoaderEntry(AdInfo3 adInfo, int type, int adType) {
        this.loader = null;
        this.adInfo = adInfo;
        this.type = type;
        this.adType = adType;
    }
}
