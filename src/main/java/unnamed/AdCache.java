/*
 * Extends AdCacheBase and gives the base methods defaults that forward to this interface's own
 * names, so an implementation supplies only the abstract methods here. findEntries is declared
 * abstract again, which replaces the base default, and getAllEntries forwards to it.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/** AdSourceManager 的缓存池接口；AdCacheBase 的成员在此以它的名字实现 */
public interface AdCache extends AdCacheBase {
    Set<AdLoadEntry> getEntries2(String key, boolean flag);

    @Override
    Set<AdLoadEntry> findEntries(String key);

    void addLoader3(String key, AdLoader loader);

    Collection<? extends SortedSet<AdLoadEntry>> getAllSets2();

    AdLoader getLoader(String key, @Nullable AdLoader orderSource, boolean expand, boolean relax);

    AdLoader[] getLoaders(String key, @Nullable AdLoader orderSource, boolean expand);

    AdLoader getLoaderAt(String key, String sourceName, int type);

    AdLoader findLoader(String key, boolean relax);

    void removeLoader2(String key, AdLoader loader);

    boolean hasLoader(String key);

    void filterLoaders(String key, AdCacheBase other);

    AdLoader getFirstLoader(String key);

    void pruneExpired(ConcurrentSkipListSet<AdLoadEntry> set);

    void putLoader(String key, AdLoader loader);

    void clearKey2(String key);

    @Override
    default Set<AdLoadEntry> getEntries3(String key, boolean clear) {
        return getEntries2(key, clear);
    }

    /**
     * This ends only because findEntries is abstract here. An implementation of findEntries that
     * called getAllEntries would recurse until StackOverflowError.
     */
    @Override
    default Set<AdLoadEntry> getAllEntries(String key) {
        return findEntries(key);
    }

    @Override
    default void storeLoader(String key, AdLoader loader) {
        putLoader(key, loader);
    }

    @Override
    default Collection<? extends SortedSet<AdLoadEntry>> getAllSets3() {
        return getAllSets2();
    }

    /**
     * The base three-argument lookup by source name maps to getLoaderAt. It is separate from this
     * interface's four-argument getLoader overload.
     */
    @Override
    default AdLoader getLoader(String key, String sourceName, int type) {
        return getLoaderAt(key, sourceName, type);
    }

    /**
     * The base put(key, other) reaches filterLoaders through this method.
     */
    @Override
    default void storeFromOptions(String key, AdCacheBase other) {
        filterLoaders(key, other);
    }
}
