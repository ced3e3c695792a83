/*
 * Ad loader cache that wraps each operation of the AdLoaderCache2 base class in a timing check: it
 * reads the clock before and after the delegated call, prints the elapsed milliseconds only when
 * they exceed a fixed constant, and returns the delegated result unchanged. Single- and
 * multi-loader lookups build a request with AdRequestFactory.LoaderRequestBuilder and hand it to
 * the base class, and the convenience getters all funnel through getFirstLoader into getLoader.
 * filterLoaders takes a key's entries from another cache, moves ready loaders priced at or above
 * the configured bid into the shared tertiary store, and passes the rest to moveEntries.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdSourceManager extends AdLoaderCache2 implements AdCache {

    // 默认构造
    public AdSourceManager() {
        super();
        // Only the no-argument constructor extends the inherited log tag; the other constructors
        // keep whatever tag the base class set up.
        this.logTag += StringDecoder.decode("");
    }

    public AdSourceManager(String description) {
        super(description);
    }

    public AdSourceManager(String description, boolean paused) {
        super(description);
        // The paused flag is assigned after the base constructor has run, so it overrides any
        // value set there.
        this.paused = paused;
    }

    @Override
    public Set<AdLoadEntry> getEntries2(String key, boolean flag) {
        long startTime = System.currentTimeMillis();
        Set<AdLoadEntry> set = super.getEntries(key, flag);
        long consumeTime = System.currentTimeMillis() - startTime;
        // Elapsed time is compared with a fixed constant and printed only above it; every timed
        // method below follows the same pattern, and the result passes through untouched either
        // way.
        if (consumeTime > 1715069759865L) {
            System.out.println(consumeTime + "");
        }
        return set;
    }

    @Override
    public Set<AdLoadEntry> findEntries(String key) {
        long startTime = System.currentTimeMillis();
        Set<AdLoadEntry> set = super.getEntriesFor(key);
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1715069759865L) {
            System.out.println(consumeTime + "");
        }
        return set;
    }

    @Override
    public void addLoader3(String key, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Routes through putLoader, which calls addLoader, so one insert is timed both here and
        // inside putLoader.
        putLoader(key, adLoader);
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1715069759865L) {
            System.out.println(consumeTime + "");
        }
    }

    @Override
    public Collection<? extends SortedSet<AdLoadEntry>> getAllSets2() {
        long startTime = System.currentTimeMillis();
        Collection<? extends SortedSet<AdLoadEntry>> collection = super.getAllSets();
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1715069759865L) {
            System.out.println(consumeTime + "");
        }
        return collection;
    }

    @Override
    public AdLoader getLoader(String key, @Nullable AdLoader orderSource, boolean isNeedExpand, boolean relax) {
        long startTime = System.currentTimeMillis();
        // Cached loaders are always included; orderSource is passed as the loader, isNeedExpand
        // becomes the include-expired flag and relax becomes the force-refresh flag. For example
        // getLoader(k, null, true, false) asks for key k including expired entries without forcing
        // a refresh.
        AdLoader AD = getLoaderForRequest(
                AdRequestFactory.LoaderRequestBuilder
                        .forKey(key)
                        .setIncludeCached(true)
                        .setLoader(orderSource)
                        .setIncludeExpired(isNeedExpand)
                        .setForceRefresh(relax)
                        .build()
        );
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1715069759865L) {
            System.out.println(consumeTime + "");
        }
        return AD;
    }

    @Override
    public AdLoader[] getLoaders(String key, @Nullable AdLoader orderSource, boolean isNeedExpand) {
        long startTime = System.currentTimeMillis();
        // Unlike getLoader, position and region are set to null and force-refresh is fixed to
        // true, so only the key, orderSource and isNeedExpand vary between calls.
        AdLoader[] adLoaders = getLoadersForRequest(
                AdRequestFactory.LoaderRequestBuilder
                        .forKey(key)
                        .setIncludeCached(true)
                        .setPosition(null)
                        .setRegion(null)
                        .setLoader(orderSource)
                        .setIncludeExpired(isNeedExpand)
                        .setForceRefresh(true)
                        .build()
        );
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1715069759865L) {
            System.out.println(consumeTime + "");
        }
        return adLoaders;
    }

    @Override
    public AdLoader getLoaderAt(String key, String adSourceName, int type) {
        long startTime = System.currentTimeMillis();
        AdLoader AD = super.findLoaderByType(key, adSourceName, type);
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1715069759865L) {
            System.out.println(consumeTime + "");
        }
        return AD;
    }

    @Override
    public AdLoader findLoader(String key, boolean relax) {
        long startTime = System.currentTimeMillis();
        // Same request as getLoader with no order source and expired entries excluded; only relax
        // is taken from the caller.
        AdLoader AD = getLoaderForRequest(
                AdRequestFactory.LoaderRequestBuilder
                        .forKey(key)
                        .setIncludeCached(true)
                        .setLoader(null)
                        .setIncludeExpired(false)
                        .setForceRefresh(relax)
                        .build()
        );
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1715069759865L) {
            System.out.println(consumeTime + "");
        }
        return AD;
    }

    @Override
    public void removeLoader2(String key, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        super.removeLoader(key, adLoader);
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1715069759865L) {
            System.out.println(consumeTime + "");
        }
    }

    @Override
    public boolean hasLoader(String key) {
        long startTime = System.currentTimeMillis();
        boolean hasLoader = super.hasLoaderFor(key);
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1715069759865L) {
            System.out.println(consumeTime + "");
        }
        return hasLoader;
    }

    @Override
    public void filterLoaders(String key, AdCacheBase adCacheBase) {
        long start = System.currentTimeMillis();

        Set<AdLoadEntry> entries = adCacheBase.findEntries(key);
        // A null or empty set skips both filtering and moveEntries and only logs a warning naming
        // the key.
        if (entries != null && !entries.isEmpty()) {
            Set<AdLoadEntry> removeSet = new HashSet<>();

            // Price filtering runs only when the switch is on and a bid price is configured; in
            // either other branch removeSet stays empty, so moveEntries receives all entries with
            // nothing marked as removed.
            if (AdConfigManager4.isSwitchOn()) {
                Double bidPrice = AdConfigManager4.getBidPrice();
                if (bidPrice != null) {
                    AdLogger.logDebug(logTag, StringDecoder.decode("") + bidPrice);

                    Iterator<AdLoadEntry> iterator = entries.iterator();
                    while (iterator.hasNext()) {
                        AdLoadEntry entry = iterator.next();
                        AdLoader loader = entry.loader;
                        // Empty loaders are marked for removal without going to the tertiary
                        // store.
                        if (loader.isEmpty()) {
                            removeSet.add(entry);
                            continue;
                        }

                        int level = loader.getPriority();
                        // With a bid of 1.5, a ready loader priced 2.0 is registered in the
                        // tertiary store under its priority as a string (priority 3 gives key "3")
                        // and marked for removal; a ready loader priced 1.0 stays, and a loader
                        // that is not ready stays and is only logged.
                        if (loader.isReady() && loader.getPrice() >= bidPrice) {
                            // 将符合价格的广告缓存的三级缓存池
                            AdLogger.logDebug(logTag, loader.getSourceName() + StringDecoder.decode("") + loader.getPrice() + StringDecoder.decode("") + bidPrice);
                            AdLoaderCache2.getTertiaryStore().registerLoader(String.valueOf(level), entry.loader);
                            removeSet.add(entry);
                        } else if (!loader.isReady()){
                            AdLogger.logDebug(logTag, StringDecoder.decode("") + loader.getStateName() + StringDecoder.decode("") + loader.getSourceName() + StringDecoder.decode(""));
                        }
                    }

                    // If removeAll reports that the set did not change, each marked entry is
                    // removed again one at a time before the remaining count is logged.
                    if (!removeSet.isEmpty() && !entries.removeAll(removeSet)) {
                        Iterator<AdLoadEntry> it = removeSet.iterator();
                        while (it.hasNext()) {
                            AdLoadEntry entry = it.next();
                            entries.remove(entry);
                        }
                    }
                    AdLogger.logDebug(logTag, StringDecoder.decode("") + entries.size() + StringDecoder.decode(""));

                } else {
                    AdLogger.logDebug(logTag, StringDecoder.decode(""));
                }
            } else {
                AdLogger.logDebug(logTag, StringDecoder.decode(""));
            }

            // Both the filtered entries and the set of removed ones are handed to moveEntries for
            // this key.
            moveEntries(key, entries, removeSet);
        } else {
            AdLogger.logWarn(logTag, StringDecoder.decode("") + key + StringDecoder.decode(""));
        }

        long consumeTime = System.currentTimeMillis() - start;
        if (consumeTime > 1715069759865L) {
            System.out.println(consumeTime + "");
        }
    }

    @Override
    public AdLoader getFirstLoader(String key) {
        long startTime = System.currentTimeMillis();
        // Defaults to no order source, no expired entries and no forced refresh, so the time
        // measured here includes getLoader's own timing.
        AdLoader AD = getLoader(key, null, false, false);
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1715069759865L) {
            System.out.println(consumeTime + "");
        }
        return AD;
    }

    @Override
    public void pruneExpired(ConcurrentSkipListSet<AdLoadEntry> sourceSet) {
        long startTime = System.currentTimeMillis();
        // Takes the set to prune directly rather than a key and passes it unchanged to the base
        // class.
        super.pruneExpired(sourceSet);
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1715069759865L) {
            System.out.println(consumeTime + "");
        }
    }

    @Override
    public void putLoader(String key, AdLoader AD) {
        long startTime = System.currentTimeMillis();
        // Delegates to the inherited addLoader; addLoader3 also lands here.
        addLoader(key, AD);
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1715069759865L) {
            System.out.println(consumeTime + "");
        }
    }

    @Override
    public void clearKey2(String key) {
        long startTime = System.currentTimeMillis();
        clearKey(key);
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1715069759865L) {
            System.out.println(consumeTime + "");
        }
    }


    /**
     * Both aliases return the same result as getFirstLoader for the key.
     */
    public AdLoader getCachedLoader(String key) {
        return getFirstLoader(key);
    }

    public AdLoader get(String key) {
        return getFirstLoader(key);
    }

    /**
     * Alias for hasLoader, which asks the base class through hasLoaderFor.
     */
    public boolean contains(String key) {
        return hasLoader(key);
    }
}
