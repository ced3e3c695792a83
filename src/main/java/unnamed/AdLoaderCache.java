/*
 * Adapts the AdLoaderProvider calls onto the loader storage inherited from AdLoaderCache2. Every
 * method except getAllSets3 puts the string returned by StringDecoder.decode in front of the
 * caller's position id or key and passes the result to a base-class method, so lookups only find
 * entries stored under keys built the same way. Each public method times its work with
 * System.currentTimeMillis and prints the elapsed milliseconds only when they exceed a fixed
 * threshold. Loader requests are built with AdRequestFactory.LoaderRequestBuilder; the consume
 * flag separates the methods that take a loader from peekAdLoader, which leaves it in place.
 * dumpKey and isAdCached read setsByKey directly instead of going through a base-class method.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderCache extends AdLoaderCache2 implements AdLoaderProvider {

    public AdLoaderCache() {
        // Adds to the inherited logTag, so debug lines from this subclass, such as the one in
        // isAdCached, carry an extra suffix.
        this.logTag = logTag + StringDecoder.decode("");
    }

    @Override
    public boolean hasLoadedAd(String positionId, @Nullable String traceInfo, @Nullable String metaInfo) {
        // Timing pattern used by every method below: the wall-clock difference is printed to
        // stdout only when it is larger than the constant, and the result is returned either way.
        long st = System.currentTimeMillis();
        boolean result = hasLoaderMatching(StringDecoder.decode("") + positionId, traceInfo, metaInfo);
        long et = System.currentTimeMillis();
        if (et - st > 1715069759867L) {
            System.out.println(et - st + "");
        }
        return result;
    }

    @Override
    public void registerLoader(String positionId, final AdLoader loader) {
        long st = System.currentTimeMillis();
        // The loader is marked as cached before it is added, so it already carries that mark by
        // the time any lookup can reach it.
        loader.markCached();
        addLoader(StringDecoder.decode("") + positionId, loader);
        long et = System.currentTimeMillis();
        if (et - st > 1715069759867L) {
            System.out.println(et - st + "");
        }
    }

    @Override
    public AdLoader[] loadAdLoaders(String positionId, @Nullable String traceInfo, @Nullable String metaInfo, @Nullable AdLoader customLoader, boolean shouldReport) {
        long st = System.currentTimeMillis();
        // Consumes loaders for this position and always permits fetching, unlike obtainAdLoader,
        // where allowFetch is the caller's choice; the base class's array result is returned as
        // is.
        AdLoader[] loaders = getLoadersForRequest(
                AdRequestFactory.LoaderRequestBuilder.forKey(StringDecoder.decode("") + positionId)
                        .consume(true)
                        .traceInfo(traceInfo)
                        .metaInfo(metaInfo)
                        .customLoader(customLoader)
                        .shouldReport(shouldReport)
                        .allowFetch(true)
                        .build()
        );
        long et = System.currentTimeMillis();
        if (et - st > 1715069759867L) {
            System.out.println(et - st + "");
        }
        return loaders;
    }

    @Override
    public String dumpKey(String positionId) {
        long st = System.currentTimeMillis();
        // The text is built from decoded separator strings around the key and each loader's
        // describe() output; when no set exists for the key, only the leading string is returned.
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        String key = StringDecoder.decode("") + positionId;
        ConcurrentSkipListSet<AdLoadEntry> itemSet = setsByKey.get(key);
        if (itemSet != null) {
            sb.append(StringDecoder.decode(""));
            sb.append(key);
            sb.append(StringDecoder.decode(""));
            // A ConcurrentSkipListSet iterates in sorted order, so loaders are listed in the order
            // that AdLoadEntry comparison gives them.
            for (AdLoadEntry item : itemSet) {
                sb.append(item.loader.describe());
                sb.append(StringDecoder.decode(""));
            }
        }
        String result = sb.toString();
        long et = System.currentTimeMillis();

        if (et - st > 1715069759867L) {
            System.out.println(et - st + "");
        }

        return result;
    }

    @Override
    public void clearAdLoaders(String key) {
        long st = System.currentTimeMillis();
        clearKey(StringDecoder.decode("") + key);

        long et = System.currentTimeMillis();
        if (et - st > 1715069759867L) {
            System.out.println(et - st + "");
        }
    }

    @Override
    public Set<AdLoadEntry> getEntries3(String key, boolean clearCache) {
        long st = System.currentTimeMillis();
        Set<AdLoadEntry> result = getEntries(StringDecoder.decode("") + key, clearCache);
        long et = System.currentTimeMillis();

        if (et - st > 1715069759867L) {

            System.out.println(et - st + "");
        }
        return result;
    }

    @Override
    public Set<AdLoadEntry> getAllEntries(String key) {
        long st = System.currentTimeMillis();
        Set<AdLoadEntry> result = getEntriesFor(StringDecoder.decode("") + key);
        long et = System.currentTimeMillis();

        if (et - st > 1715069759867L) {

            System.out.println(et - st + "");
        }
        return result;
    }

    @Override
    public void unregisterLoader(String positionId, final AdLoader loader) {
        long st = System.currentTimeMillis();
        removeLoader(StringDecoder.decode("") + positionId, loader);
        long et = System.currentTimeMillis();
        if (et - st > 1715069759867L) {
            System.out.println(et - st + "");
        }
    }

    @Override
    public void storeLoader(String positionId, final AdLoader loader) {
        long st = System.currentTimeMillis();
        // Delegates to registerLoader, which applies the key prefix and markCached itself, so the
        // prefix must not be added here as well; this timing wraps registerLoader's own timing.
        registerLoader(positionId, loader);
        long et = System.currentTimeMillis();
        if (et - st > 1715069759867L) {
            System.out.println(et - st + "");
        }
    }

    @Override
    public Collection<? extends SortedSet<AdLoadEntry>> getAllSets3() {
        long st = System.currentTimeMillis();
        // Takes no key, so no prefix is applied.
        Collection<? extends SortedSet<AdLoadEntry>> result = getAllSets();
        long et = System.currentTimeMillis();
        if (et - st > 1715069759867L) {
            System.out.println(et - st + "");
        }
        return result;
    }

    @Override
    public AdLoader getLoader(String positionId, String stage, int loaderType) {

        long st = System.currentTimeMillis();
        AdLoader loader = findLoaderByType(StringDecoder.decode("") + positionId, stage, loaderType);
        long et = System.currentTimeMillis();
        if (et - st > 1715069759867L) {
            System.out.println(et - st + "");
        }
        return loader;
    }

    @Override
    public AdLoader obtainAdLoader(String positionId, @Nullable String traceInfo, @Nullable String metaInfo, @Nullable AdLoader customLoader, boolean shouldReport, boolean allowFetch) {
        long st = System.currentTimeMillis();
        AdLoader loader = getLoaderForRequest(
                AdRequestFactory.LoaderRequestBuilder.forKey(StringDecoder.decode("") + positionId)
                        .consume(true)
                        .traceInfo(traceInfo)
                        .metaInfo(metaInfo)
                        .customLoader(customLoader)
                        .shouldReport(shouldReport)
                        .allowFetch(allowFetch)
                        .build()
        );
        long et = System.currentTimeMillis();

        if (et - st > 1715069759867L) {
            System.out.println(et - st + "");
        }
        return loader;
    }

    @Override
    public void storeFromOptions(String positionId, AdCacheBase options) {
        long st = System.currentTimeMillis();
        // The options object receives the unprefixed positionId, and only the storage call uses
        // the prefixed key.
        addEntries(StringDecoder.decode("") + positionId, options.collectEntries(positionId));
        long et = System.currentTimeMillis();
        if (et - st > 1715069759867L) {
            System.out.println(et - st + "");
        }
    }

    @Override
    public AdLoader createAdLoader(String positionId, @Nullable String traceInfo, @Nullable String metaInfo, boolean allowFetch) {
        long st = System.currentTimeMillis();
        // Unlike obtainAdLoader, no customLoader or shouldReport is set, so the builder's own
        // defaults for those apply.
        AdLoader loader = getLoaderForRequest(
                AdRequestFactory.LoaderRequestBuilder.forKey(StringDecoder.decode("") + positionId)
                        .consume(true)
                        .traceInfo(traceInfo)
                        .metaInfo(metaInfo)
                        .allowFetch(allowFetch)
                        .build()
        );
        long et = System.currentTimeMillis();

        if (et - st > 1715069759867L) {
            System.out.println(et - st + "");
        }
        return loader;
    }

    @Override
    public AdLoader peekAdLoader(String positionId, @Nullable String traceInfo, @Nullable String metaInfo) {
        long st = System.currentTimeMillis();
        // consume(false) looks up a loader without taking it, and allowFetch is left at the
        // builder default.
        AdLoader loader = getLoaderForRequest(
                AdRequestFactory.LoaderRequestBuilder.forKey(StringDecoder.decode("") + positionId)
                        .consume(false)
                        .traceInfo(traceInfo)
                        .metaInfo(metaInfo)
                        .build()
        );
        long et = System.currentTimeMillis();

        if (et - st > 1715069759867L) {
            System.out.println(et - st + "");
        }
        return loader;
    }

    @Override
    public boolean isAdCached(String traceInfo, String key) {
        long s = System.currentTimeMillis();

        // A null key returns false before any string concatenation, but still goes through the
        // timing check.
        if (key == null) {
            long e = System.currentTimeMillis();

            if (e - s > 1715069759867L) {
                System.out.println(e - s + "");
            }
            return false;
        }

        String cacheKey = StringDecoder.decode("") + key;
        if (setsByKey.containsKey(cacheKey)) {
            ConcurrentSkipListSet<AdLoadEntry> itemSet = setsByKey.get(cacheKey);

            // If configuration isn't loaded, validItems stays the live stored set after pruning,
            // so idle loaders are included in the match below.
            Set<AdLoadEntry> validItems = itemSet;

            if (itemSet != null && !itemSet.isEmpty()) {
                // Expired entries are removed from the stored set in place before it is inspected;
                // an empty set is left as it is.
                pruneExpired(itemSet);
            }

            if (AdConfigManager.isLogEnabled()) {
                AdLogger.debug(logTag, StringDecoder.decode("") + cacheKey + StringDecoder.decode("") + itemSet.toString());
            }

            // Once configuration is loaded, idle loaders are skipped by copying the remaining
            // entries into a separate HashSet, which leaves the stored set unchanged.
            if (AdConfigManager4.getInstance().isConfigLoaded()) {
                validItems = new HashSet<>();
                for (AdLoadEntry item : itemSet) {
                    if (isIdleLoader(item.loader)) continue;
                    validItems.add(item);
                }
            }

            for (AdLoadEntry item : validItems) {
                AdLoadManager2 params = item.loader.getLoadParams();
                // A hit needs an entry whose load params exist and whose cache key equals
                // traceInfo. A null traceInfo never matches, because equals(null) returns false by
                // the equals contract. The first hit returns true.
                if (params != null && params.getCacheKey().equals(traceInfo)) {
                    long e = System.currentTimeMillis();

                    if (e - s > 1715069759867L) {
                        System.out.println(e - s + "");
                    }
                    return true;
                }
            }
        }

        long e = System.currentTimeMillis();

        if (e - s > 1715069759867L) {
            System.out.println(e - s + "");
        }
        return false;
    }
}
