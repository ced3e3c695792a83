/*
 * Registry calls are routed to the inherited AdLoaderCache2 methods. Most calls first put a
 * decoded prefix in front of the caller's key or slot id, then hand off. Lookups go through
 * builders from AdRequestFactory.LoaderRequestBuilder, and the strict, default-loader,
 * skip-network and multiple flags shape the result. The registry shares logTag and the setsByKey
 * map with its superclass, and keeps no state of its own. Each method times itself with
 * System.currentTimeMillis and prints the elapsed milliseconds only when they exceed the shared
 * long constant.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Loader registry that prefixes every key before delegating to the cache. Each method measures its
 * own duration and prints it only above a fixed threshold.
 */
public final class LoaderRegistryImpl extends AdLoaderCache2 implements LoaderRegistry {

    /**
     * Appends a decoded suffix to the logTag inherited from the superclass, so this runs after the
     * superclass constructor has set it.
     */
    public LoaderRegistryImpl() {
        this.logTag = this.logTag + StringDecoder.decode("");
    }

    /**
     * Asks for a single loader with strict off, which is the difference from findLoader. No
     * default loader or skip-network flag is given.
     */
    @Override
    public AdLoader loadLoader(String slotId) {
        long t1 = System.currentTimeMillis();
        AdLoader re = getLoaderForRequest(
                AdRequestFactory.LoaderRequestBuilder.forKey(StringDecoder.decode("")
                        + slotId)
                        .setStrict(false).build()
        );
        long cost = System.currentTimeMillis()-t1;
        // Printing happens only when the elapsed time is above this constant; every method below
        // uses the same check.
        if (cost> 1715069759870L) {
            System.out.println(cost+"");
        }
        return re;
    }

    /**
     * The what argument is never read. The call only writes a log line and asks the
     * BottomAdPoolManager singleton to load its high-eCPM config, leaving the cached sets as they
     * are.
     */
    @Override
    public void clear(int what) {
        long t1 = System.currentTimeMillis();
        AdLogger.log(
                logTag,
                StringDecoder.decode(""));

        BottomAdPoolManager.getInstance().loadHighEcpmConfig();
        long cost = System.currentTimeMillis()-t1;
        if (cost> 1715069759870L) {
            System.out.println(cost+"");
        }
    }

    /**
     * Builds a text dump of the loaders stored under the prefixed key, with decoded separators
     * around the key and after each loader's describe() output.
     */
    @Override
    public String dumpKey(String key) {
        long t1 = System.currentTimeMillis();
        String fullKey = StringDecoder.decode("")
                + key;

        StringBuilder sb = new StringBuilder(
                StringDecoder.decode(""));
        // Reads the superclass map directly. A missing key leaves only the decoded header, so the
        // result is never null.
        ConcurrentSkipListSet<AdLoadEntry> set = setsByKey.get(fullKey);
        if (set != null) {
            sb.append(StringDecoder.decode(""));
            sb.append(fullKey);
            sb.append(StringDecoder.decode(""));
            for (AdLoadEntry en : set) {
                sb.append(en.loader.describe());
                sb.append(StringDecoder.decode(""));
            }
        }
        String re = sb.toString();
        long cost = System.currentTimeMillis()-t1;
        if (cost> 1715069759870L) {
            System.out.println(cost+"");
        }
        return re;
    }

    /**
     * Builds a strict, multiple-result request with both filters set to null, so it can return
     * several loaders rather than one.
     */
    @Override
    public AdLoader[] getLoaders(String key,
                                 @Nullable AdLoader defaultValue,
                                 boolean skipNetwork) {
        long t1 = System.currentTimeMillis();
        String fullKey = StringDecoder.decode("")
                + key;
        AdLoader[] re = getLoadersForRequest(
                AdRequestFactory.LoaderRequestBuilder.forKey(fullKey)
                        .setStrict(true)
                        .setSourceFilter(null)
                        .setTypeFilter(null)
                        .setDefaultLoader(defaultValue)
                        .setSkipNetwork(skipNetwork)
                        .setMultiple(true)
                        .build()
        );
        long cost = System.currentTimeMillis()-t1;
        if (cost> 1715069759870L) {
            System.out.println(cost+"");
        }
        return re;
    }

    /**
     * Delegates to getEntries with the prefixed key. Whatever the superclass returns for an
     * unknown key, including null or an empty set, comes back unchanged.
     */
    @Override
    public Set<AdLoadEntry> findEntries(String key, boolean skipNetwork) {
        long t1 = System.currentTimeMillis();
        String fullKey = StringDecoder.decode("")
                + key;
        Set<AdLoadEntry> re = getEntries(fullKey, skipNetwork);
        long cost = System.currentTimeMillis()-t1;
        if (cost> 1715069759870L) {
            System.out.println(cost+"");
        }
        return re;
    }

    /**
     * Same as findEntries but without the skip-network flag, delegating to getEntriesFor.
     */
    @Override
    public Set<AdLoadEntry> listEntries(String key) {
        long t1 = System.currentTimeMillis();
        String fullKey = StringDecoder.decode("")
                + key;
        Set<AdLoadEntry> re = getEntriesFor(fullKey);
        long cost = System.currentTimeMillis()-t1;
        if (cost> 1715069759870L) {
            System.out.println(cost+"");
        }
        return re;
    }

    /**
     * Passes the raw key to store, which adds the prefix itself; prefixing here as well would
     * double it.
     */
    @Override
    public void register(String key, AdLoader loader) {
        long t1 = System.currentTimeMillis();
        store(key, loader);
        long cost = System.currentTimeMillis()-t1;
        if (cost> 1715069759870L) {
            System.out.println(cost+"");
        }
    }

    /**
     * Answers through hasLoaderForAllowing on the prefixed key, honouring skipNetwork.
     */
    @Override
    public boolean hasKey(String key, boolean skipNetwork) {
        long t1 = System.currentTimeMillis();
        String fullKey = StringDecoder.decode("")
                + key;
        boolean re = hasLoaderForAllowing(fullKey, skipNetwork);
        long cost = System.currentTimeMillis()-t1;
        if (cost> 1715069759870L) {
            System.out.println(cost+"");
        }
        return re;
    }

    /**
     * Returns the superclass collection of all sorted entry sets with no key prefixing.
     */
    @Override
    public Collection<? extends SortedSet<AdLoadEntry>> getAllSets4() {
        long t1 = System.currentTimeMillis();
        Collection<? extends SortedSet<AdLoadEntry>> re = getAllSets();
        long cost = System.currentTimeMillis()-t1;
        if (cost> 1715069759870L) {
            System.out.println(cost+"");
        }
        return re;
    }

    /**
     * Only the slot id gets the prefix; key and entryId go to findLoaderByType unchanged.
     */
    @Override
    public AdLoader createLoader(String slotId, String key,int entryId) {
        long t1 = System.currentTimeMillis();
        AdLoader re= findLoaderByType(StringDecoder.decode(""
        )+ slotId,key,entryId);
        long cost = System.currentTimeMillis()-t1;
        if (cost> 1715069759870L) {
            System.out.println(cost+"");
        }
        return re;
    }

    /**
     * The result is the constant false, so the timing around it measures nothing.
     */
    @Override
    public boolean isPrefetchEnabled() {
        long t1 = System.currentTimeMillis();
        boolean re= false;
        long cost = System.currentTimeMillis()-t1;
        if (cost> 1715069759870L) {
            System.out.println(cost+"");
        }
        return re;
    }

    /**
     * Drops everything stored under the prefixed key through clearKey.
     */
    @Override
    public void remove(String key) {
        long t1 = System.currentTimeMillis();
        clearKey(StringDecoder.decode(""
        )+ key);
        long cost = System.currentTimeMillis()-t1;
        if (cost> 1715069759870L) {
            System.out.println(cost+"");
        }
    }

    @Override
    public void put(String key, AdLoader loader) {
        long t1 = System.currentTimeMillis();
        removeLoader(StringDecoder.decode(""
        )+ key,loader);
        long cost = System.currentTimeMillis()-t1;
        if (cost> 1715069759870L) {
            System.out.println(cost+"");
        }
    }

    /**
     * The provider builds entries from the unprefixed slot id, while they are added under the
     * prefixed one.
     */
    @Override
    public void addEntry(String slotId, AdProvider adProvider) {
        long t1 = System.currentTimeMillis();
        addEntries(StringDecoder.decode(""
        )+ slotId,adProvider.buildEntries(slotId));
        long cost = System.currentTimeMillis()-t1;
        if (cost> 1715069759870L) {
            System.out.println(cost+"");
        }
    }

    /**
     * Counts loaders under the prefixed slot id, passing skipNetwork through to countLoaders.
     */
    @Override
    public int countEntries(String slotId, boolean skipNetwork) {
        long t1 = System.currentTimeMillis();
        int re=countLoaders(StringDecoder.decode(""
        )+ slotId,skipNetwork);
        long cost = System.currentTimeMillis()-t1;
        if (cost> 1715069759870L) {
            System.out.println(cost+"");
        }
        return re;
    }

    /**
     * Passes the raw key, a null default and skipNetwork false to findLoader, which applies the
     * prefix, so it must not be prefixed here.
     */
    @Override
    public AdLoader getLoader(String key) {
        long t1 = System.currentTimeMillis();
        AdLoader re=findLoader(key,null,false);
        long cost = System.currentTimeMillis()-t1;
        if (cost> 1715069759870L) {
            System.out.println(cost+"");
        }
        return re;
    }

    /**
     * Strict single-loader lookup; defaultValue may be null and is handed to the builder as given.
     */
    @Override
    public AdLoader findLoader(String key, @Nullable AdLoader defaultValue, boolean skipNetwork) {
        long t1 = System.currentTimeMillis();
        AdLoader re=getLoaderForRequest(AdRequestFactory.LoaderRequestBuilder
                .forKey(StringDecoder.decode("")
                        + key)
                .setStrict(true)
                .setDefaultLoader(defaultValue)
                .setSkipNetwork(skipNetwork)
                .build());
        long cost = System.currentTimeMillis()-t1;
        if (cost> 1715069759870L) {
            System.out.println(cost+"");
        }
        return re;
    }

    @Override
    public void store(String key, AdLoader loader) {
        long t1 = System.currentTimeMillis();
        // The loader is marked cached before it is added under the prefixed key.
        loader.markCached();
        addLoader(
                StringDecoder.decode("")
                        + key, loader);
        long cost = System.currentTimeMillis()-t1;
        if (cost> 1715069759870L) {
            System.out.println(cost+"");
        }
    }

    /**
     * Passes the tag to the superclass, and unlike the no-argument constructor it does not append
     * the decoded suffix to logTag.
     */
    public LoaderRegistryImpl(String tag) {
        super(tag);
    }
}
