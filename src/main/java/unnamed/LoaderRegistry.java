/*
 * A keyed store of ad loaders and their load entries, extending AdProvider. Entries come back as
 * sets, and getAllSets4 returns the sorted sets. Several lookups take a default loader and a
 * skipNetwork flag, and loaders can be stored under a key, removed or looked up by key or slot id.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * 加载器登记处 (二级缓存池): 按 key 存取加载器和条目
 */
public interface LoaderRegistry extends AdProvider {

    AdLoader loadLoader(String slotId);

    void clear(int what);

    String dumpKey(String key);

    /**
     * Returns an array, whereas findLoader and getLoader return a single loader.
     */
    AdLoader[] getLoaders(String key, @Nullable AdLoader defaultValue, boolean skipNetwork);

    Set<AdLoadEntry> findEntries(String key, boolean skipNetwork);

    Set<AdLoadEntry> listEntries(String key);

    void register(String key, AdLoader loader);

    boolean hasKey(String key, boolean skipNetwork);

    Collection<? extends SortedSet<AdLoadEntry>> getAllSets4();

    boolean isPrefetchEnabled();

    void remove(String key);

    void put(String key, AdLoader loader);

    void addEntry(String slotId, AdProvider adProvider);

    int countEntries(String slotId, boolean skipNetwork);

    AdLoader getLoader(String key);

    AdLoader findLoader(String key, @Nullable AdLoader defaultValue, boolean skipNetwork);

    void store(String key, AdLoader loader);
}
