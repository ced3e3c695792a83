/*
 * Common interface for the loader cache pools, extending AdProvider. Its three defaults route
 * findEntries, collectEntries and put to getAllEntries and storeFromOptions, so a pool supplies
 * only the abstract methods.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/** 广告加载器缓存池的公共接口（AdLoaderCache2 的各个池实现它） */
public interface AdCacheBase extends AdProvider {
    String dumpKey(String key);

    Set<AdLoadEntry> getEntries3(String key, boolean clear);

    Set<AdLoadEntry> getAllEntries(String key);

    void storeLoader(String key, AdLoader loader);

    Collection<? extends SortedSet<AdLoadEntry>> getAllSets3();

    AdLoader getLoader(String key, String sourceName, int type);

    /** 把另一个池中该 key 的条目并入本池 */
    void storeFromOptions(String key, AdCacheBase other);

    /**
     * findEntries and collectEntries both return the result of getAllEntries unchanged.
     */
    default Set<AdLoadEntry> findEntries(String key) {
        return getAllEntries(key);
    }

    default Set<AdLoadEntry> collectEntries(String key) {
        return getAllEntries(key);
    }

    default void put(String key, AdCacheBase other) {
        storeFromOptions(key, other);
    }
}
