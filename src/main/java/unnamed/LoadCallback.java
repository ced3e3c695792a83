/*
 * Contract for a position's loader queue. It takes position info and a loader list, hears about
 * loaders that become ready, are added or fail, with a block flag or a priority, and can be
 * stopped, cleared or destroyed.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/** 广告位加载队列的回调接口（AdLoadManager 实现） */
public interface LoadCallback {
    void destroy();

    void setPositionInfo(String adPosKey, String adPosName, String adType);

    void onLoaderReady(AdLoader adLoader, boolean isBlock);

    void onLoaderAdded(AdLoader adLoader, boolean isBlock);

    void onLoaderError(AdLoader adLoader, int priority);

    void clearAll();

    void stop();

    boolean isStopped();

    String describeStatus(AdLoader adLoader);

    boolean updateQueue(AdLoader adLoader);

    boolean isHigherPriority(AdLoader adLoader, AdLoader other);

    void setLoaders(List<QueueItem> list);

    void requestLoadAll();

    void setSourceName(String sourceName);
}
