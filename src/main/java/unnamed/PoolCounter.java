package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Set;

/** 一级（高价预加载）广告缓存池的接口（MemoryStore 实现） */
public interface PoolCounter extends AdCacheBase {
    Set<AdLoadEntry> getEntries(String key, boolean externalSet);

    /** 该 key 下缓存的加载器数量 */
    int getCount(String key, boolean includeIdle);

    /** 取出（并移出）该 key 下最好的加载器 */
    AdLoader takeLoader(String key, boolean relax);

    AdLoader[] findLoaders(String key, AdLoader orderSource, boolean checkFilter);

    AdLoader pickLoader(String key, AdLoader orderSource, boolean checkFilter, boolean consume);

    void cacheLoader(String key, AdLoader loader);
}
