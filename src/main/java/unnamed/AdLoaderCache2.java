/*
 * Keeps one ordered pool of ad loader entries per key, each a ConcurrentSkipListSet of AdLoadEntry
 * in the concurrent map setsByKey, and serves requests from these pools. Loaders enter through
 * addLoader, moveEntries/addEntries or addEntry; addLoader and moveEntries then cap the idle part
 * of the pool with trimSetByPriority, and addLoader renumbers offsets. Most lookups run
 * pruneExpired first, which drops expired or closed entries, reports each removal and hands
 * expired loaders over through switchLoader. The request paths then pick by set order and refine
 * among equal-rank peers by tag match in selectBestEntry. Sets are handed out live through
 * getEntries and getAllSets, and StoreHolder keeps four process-wide stores behind static getters.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

public class AdLoaderCache2 implements AdProvider {
    /**
     * Builds one debug message for an already sorted candidate list: the request key and the two
     * requested tags, then for each entry, in list order, its primary and secondary tag, slot id,
     * source name, priority score and getCreatedAt value. The message goes to AdLogger.logDebug
     * under logTag. selectBestEntry calls this right after sorting, so the logged order is the
     * order from which the winner at index 0 is taken.
     */
    private void logSortedEntries(List<AdLoadEntry> entries, String msg, String pre, String post) {
        long start = System.currentTimeMillis();
        StringBuilder msgb = new StringBuilder();
        msgb.append(StringDecoder.decode(""));
        msgb.append(msg);
        msgb.append(StringDecoder.decode(""));
        msgb.append(StringDecoder.decode("")).append(pre);
        msgb.append(StringDecoder.decode("")).append(post);
        msgb.append(StringDecoder.decode("")).append(StringDecoder.decode(""));
        SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA);
        Iterator<AdLoadEntry> it = entries.iterator();
        while (it.hasNext()) {
            AdLoadEntry e = it.next();
            msgb.append(StringDecoder.decode(""));
            msgb.append(StringDecoder.decode(""));
            msgb.append(e.loader.getPrimaryTag());
            msgb.append(StringDecoder.decode(""));
            msgb.append(e.loader.getSecondaryTag());
            msgb.append(StringDecoder.decode(""));
            msgb.append(e.loader.getSlotId());
            msgb.append(StringDecoder.decode(""));
            msgb.append(e.loader.getSourceName());
            msgb.append(StringDecoder.decode(""));
            msgb.append(e.loader.getPriorityScore());
            msgb.append(StringDecoder.decode(""));
            msgb.append(e.getCreatedAt());
            msgb.append(StringDecoder.decode(""));
            msgb.append(StringDecoder.decode(""));
        }
        msgb.append(StringDecoder.decode(""));
        AdLogger.logDebug(logTag, msgb.toString());
        long end = System.currentTimeMillis();
        // Most methods here close with this pattern: the elapsed milliseconds since start are
        // printed to standard output only when they exceed the constant. The check never alters a
        // return value or any stored set.
        if (end - start > 1715069759868L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Factory for a separate cache whose log tag is the StringDecoder prefix joined with key; the
     * String constructor appends it to logTag. The new instance starts with its own empty
     * setsByKey and shares no pool with other instances.
     */
    public static AdLoaderCache2 createStore(String key) {
        long start = System.currentTimeMillis();
        AdLoaderCache2 store = new AdLoaderCache2(StringDecoder.decode("") + key);
        long end = System.currentTimeMillis();
        if (end - start > 1715069759868L) {
            System.out.println((end - start) + "");
        }
        return store;
    }

    /**
     * Fallback removal used by removeLoader when set.remove did not find the freshly wrapped
     * entry. A ConcurrentSkipListSet locates elements through the ordering of its entries, so a
     * wrapper whose ordering fields differ from the stored one is missed; here the match is by
     * loader identity instead. Only the first entry holding the same loader object is dropped. The
     * rebuilt set replaces the mapping for key, so a caller still holding the old set object, for
     * instance from getEntries, keeps seeing the entry.
     */
    private void rebuildWithout(String key, ConcurrentSkipListSet<AdLoadEntry> set, AdLoadEntry entry) {
        long start = System.currentTimeMillis();
        if (entry == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1715069759868L) {
                System.out.println((end - start) + "");
            }
            return;
        }

        AdLogger.logWarn(logTag, StringDecoder.decode("") + entry.loader.getSlotId());

        // Works on a list copy; the replacement set is built from it afterwards, so the order is
        // recomputed by the set's own comparator.
        List<AdLoadEntry> copy = new ArrayList<AdLoadEntry>(set);
        AdLoadEntry entry1 = null;
        Iterator<AdLoadEntry> it = copy.iterator();
        while (it.hasNext()) {
            AdLoadEntry a = it.next();
            // Reference comparison: two wrappers of the same loader object match even if their
            // other fields differ.
            if (a.loader == entry.loader) {
                entry1 = a;
                break;
            }
        }
        if (entry1 != null) {
            copy.remove(entry1);
        }

        ConcurrentSkipListSet<AdLoadEntry> refreshed = new ConcurrentSkipListSet<AdLoadEntry>(copy);
        // Replaces the set object held in setsByKey rather than editing the old one; getAllSets'
        // live view shows the new object.
        setsByKey.put(key, refreshed);

        long end = System.currentTimeMillis();
        if (end - start > 1715069759868L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Numbers the loaders in the set's iteration order by calling setOffset with consecutive
     * values from startIndex. Example: a set of three entries with startIndex 1 gives offsets 1, 2
     * and 3 to the first, second and third entry. addLoader calls it after each insertion and any
     * trim, so offsets follow the current order. A null set is ignored.
     */
    private void assignPositions(ConcurrentSkipListSet<AdLoadEntry> set, int startIndex) {
        long start = System.currentTimeMillis();
        if (set == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1715069759868L) {
                System.out.println((end - start) + "");
            }
            return;
        }
        Iterator<AdLoadEntry> it = set.iterator();
        int index = startIndex;
        while (it.hasNext()) {
            AdLoadEntry entry = it.next();
            entry.loader.setOffset(index);
            index++;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1715069759868L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Reports one loader leaving a pool through EventReporter3.reportAdRequest with its session
     * state, its load manager's cache key, the count argument and its slot id. Callers pass 1 for
     * an expired entry and 2 for a closed one. A null loader is ignored.
     */
    private void reportLoaderRemoval(AdLoader loader, int reportCount) {
        long start = System.currentTimeMillis();
        if (loader == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1715069759868L) {
                System.out.println((end - start) + "");
            }
            return;
        }
        SessionState state = loader.getSessionState();
        String url = null;
        if (loader.getLoadManager() != null) {
            url = loader.getLoadManager().getCacheKey();
        }
        // With a non-empty cache key, the session state's source url is first set to the dumpKey
        // text for that string, which lists the slot ids of the pool stored in this cache under a
        // key equal to the cache key.
        if (!TextUtils.isEmpty(url)) {
            state.setSourceUrl(dumpKey(url));
        }
        EventReporter3.reportAdRequest(state, url, reportCount, loader.getSlotId());
        long end = System.currentTimeMillis();
        if (end - start > 1715069759868L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Returns whichever loader has the larger getPriorityScore. A null side yields the other, so
     * two nulls give null, and on equal scores the left loader wins because the test is >=.
     * Example: scores 2.0 and 2.0 return left; 1.0 and 3.0 return right.
     */
    private AdLoader pickHigherPriority(AdLoader left, AdLoader right) {
        long start = System.currentTimeMillis();
        if (left == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1715069759869L) {
                System.out.println((end - start) + "");
            }
            return right;
        }
        if (right == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1715069759869L) {
                System.out.println((end - start) + "");
            }
            return left;
        }
        if (left.getPriorityScore() >= right.getPriorityScore()) {
            long end = System.currentTimeMillis();
            if (end - start > 1715069759869L) {
                System.out.println((end - start) + "");
            }
            return left;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1715069759869L) {
            System.out.println((end - start) + "");
        }
        return right;
    }

    /**
     * Interprets loadState for findLoaderByType: 1 asks for a loader that is loaded or cached; any
     * other value, including 0 or negatives, asks for one that is neither loaded nor cached. pick
     * must be non-null; the caller filters null loaders before calling.
     */
    private boolean matchesState(AdLoader pick, int loadState) {
        long start = System.currentTimeMillis();
        if (loadState == 1) {
            long end = System.currentTimeMillis();
            if (end - start > 1715069759868L) {
                System.out.println((end - start) + "");
            }
            return pick.isLoaded() || pick.isCached();
        }

        long end = System.currentTimeMillis();
        if (end - start > 1715069759868L) {
            System.out.println((end - start) + "");
        }
        return !pick.isLoaded() && !pick.isCached();
    }

    /**
     * Reports whether the pool for key holds at least one loader with a positive
     * getAvailableCount, after pruning expired and closed entries from it. Unlike
     * hasMatchingLoader it ignores tags, prefetch and idle state, and it gathers every match into
     * a list before testing emptiness instead of stopping at the first. A null or unmapped key
     * gives false.
     */
    private boolean hasLoadersFor(String key) {
        long start = System.currentTimeMillis();
        if (key == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1715069759868L) {
                System.out.println((end - start) + "");
            }
            return false;
        }
        if (setsByKey.containsKey(key)) {
            ConcurrentSkipListSet<AdLoadEntry> set = setsByKey.get(key);
            if (set != null && !set.isEmpty()) {
                pruneExpired(set);
            }
            List<AdLoadEntry> loaders = new ArrayList<AdLoadEntry>();
            if (set != null) {
                Iterator<AdLoadEntry> it = set.iterator();
                while (it.hasNext()) {
                    AdLoadEntry entry = it.next();
                    AdLoader loader = entry.loader;
                    if (loader == null) {
                        continue;
                    }
                    if (loader.getAvailableCount() > 0) {
                        loaders.add(entry);
                    }
                }
            }
            long end = System.currentTimeMillis();
            if (end - start > 1715069759868L) {
                System.out.println((end - start) + "");
            }
            return !loaders.isEmpty();
        } else {
            long end = System.currentTimeMillis();
            if (end - start > 1715069759868L) {
                System.out.println((end - start) + "");
            }
            return false;
        }
    }

    /**
     * Hands a loader's place over to replacement through LoaderSwitcher.switchTo, but only when
     * configuration is loaded, the loader has zero available count and it has a load manager; in
     * every other case it only logs. replacement may be null, as getLoaderForRequest and
     * getLoadersForRequest pass. Every caller in this class removes the entry from its set before
     * calling, so the handover runs after the loader has left the pool.
     */
    private void switchLoader(AdLoader loader, AdLoader replacement) {
        long start = System.currentTimeMillis();
        // Without loaded configuration nothing is switched; the two log lines record the skipped
        // handover.
        if (!AdConfigManager4.getInstance().isConfigLoaded()) {
            AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("")
                    + loader.getSourceName()
                    + StringDecoder.decode("") + loader.getPrimaryTag() + " "
                    + loader.getSlotId() + " " + loader.getRank()
                    + StringDecoder.decode(""));
            AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + loader.getPrimaryTag() + " "
                    + loader.getSlotId()
                    + StringDecoder.decode(""));
            long end = System.currentTimeMillis();
            if (end - start > 1715069759869L) {
                System.out.println((end - start) + "");
            }
            return;
        }
        AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
        // A loader that still has available items keeps its place; only one whose
        // getAvailableCount is zero is handed over.
        if (loader != null && loader.getAvailableCount() == 0) {
            AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("")
                    + loader.getSourceName()
                    + StringDecoder.decode("") + loader.getPrimaryTag() + " "
                    + loader.getSlotId() + " " + loader.getRank()
                    + StringDecoder.decode(""));
            if (loader.getLoadManager() != null) {
                LoaderSwitcher.switchTo(loader, replacement);
            } else {
                AdLogger.logWarn(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("")
                    + loader.getSourceName()
                    + StringDecoder.decode("") + loader.getPrimaryTag() + " "
                    + loader.getSlotId() + " " + loader.getRank()
                    + StringDecoder.decode(""));
            long end = System.currentTimeMillis();
            if (end - start > 1715069759869L) {
                System.out.println((end - start) + "");
            }
            return;
        }
        AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("")
                + loader.getSourceName()
                + StringDecoder.decode("") + loader.getPrimaryTag() + " "
                + loader.getSlotId() + " " + loader.getRank()
                + StringDecoder.decode(""));
        long end = System.currentTimeMillis();
        if (end - start > 1715069759869L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Caps the trimmable, idle part of a pool once the whole set is larger than getMaxCacheSize.
     * Entries split three ways: kept (not trimmable, still holding items, or closed), removed and
     * handed over (trimmable and expired), and candidates (trimmable, unexpired, zero available
     * count, not closed). Candidates are ranked by score; the first maxSize stay and the rest are
     * removed unless something still holds them. Only candidates count against maxSize, so kept
     * entries can leave the set above the cap. Nothing happens while paused, for a null or empty
     * set, or at or below the limit.
     */
    private void trimSetByPriority(ConcurrentSkipListSet<AdLoadEntry> set, AdLoader loader) {
        long start = System.currentTimeMillis();
        if (paused) {
            long end = System.currentTimeMillis();
            if (end - start > 1715069759869L) {
                System.out.println((end - start) + "");
            }
            return;
        }
        if (set != null && set.size() >= 1) {
            AdLoader reference;
            // reference is the loader whose load manager is asked whether it still holds an
            // over-limit candidate; without an explicit loader the set's current first entry
            // supplies it.
            if (loader == null) {
                reference = set.first().loader;
            } else {
                reference = loader;
            }
            int maxSize = AdConfigManager4.getInstance().getMaxCacheSize();
            // The trim starts only when the whole set exceeds maxSize; a set of exactly maxSize
            // entries is left untouched, expired entries included.
            if (set.size() > maxSize) {
                ConcurrentSkipListSet<AdLoadEntry> kept = new ConcurrentSkipListSet<AdLoadEntry>();
                AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + maxSize
                        + StringDecoder.decode("") + set.size());
                // first is captured before any removal, so every handover in this pass targets the
                // loader that led the set at the start, even if that entry is itself removed
                // below.
                AdLoadEntry first = set.first();
                List<AdLoadEntry> candidates = new ArrayList<AdLoadEntry>();
                // Removing from the set while iterating it works because ConcurrentSkipListSet
                // iterators are weakly consistent and do not throw
                // ConcurrentModificationException.
                for (AdLoadEntry entry : set) {
                    AdLoader current = entry.loader;
                    // Non-trimmable entries are kept whatever their state, including expired or
                    // closed ones.
                    if (!current.isTrimmable()) {
                        kept.add(entry);
                        continue;
                    }
                    if (entry.isExpired()) {
                        boolean removed = set.remove(entry);
                        AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("")
                                + current.getPrimaryTag() + StringDecoder.decode("")
                                + current.getSlotId()
                                + StringDecoder.decode("") + current.getRank()
                                + StringDecoder.decode("") + removed
                                + StringDecoder.decode("") + Integer.toHexString(entry.hashCode()));
                        switchLoader(current, first.loader);
                    } else if (current.getAvailableCount() == 0 && !current.isClosed()) {
                        // Reached for trimmable, unexpired entries with nothing available that are
                        // not closed; entries that still hold items, or are closed, fall to the
                        // kept branch below.
                        candidates.add(entry);
                    } else {
                        kept.add(entry);
                    }
                }
                // highest priority first; equal priority keeps the older entry first
                Collections.sort(candidates, (left, right) -> {
                    // Orders candidates by getPriorityScore, larger first. On equal scores it
                    // returns 1 when left's getCreatedAt is not greater than right's and -1
                    // otherwise, so the entry with the larger getCreatedAt value sorts ahead.
                    // Example: scores 5 and 3 put the 5 first; two scores of 4 with getCreatedAt
                    // 100 and 200 put the 200 entry first.
                    long sortStart = System.currentTimeMillis();
                    double leftScore = left.loader.getPriorityScore();
                    double rightScore = right.loader.getPriorityScore();
                    int result = -1;
                    if (leftScore > rightScore) {
                        long sortEnd = System.currentTimeMillis();
                        if (sortEnd - sortStart > 1715069759869L) {
                            System.out.println((sortEnd - sortStart) + "");
                        }
                        return -1;
                    }
                    if (left.loader.getPriorityScore() < right.loader.getPriorityScore()) {
                        long sortEnd = System.currentTimeMillis();
                        if (sortEnd - sortStart > 1715069759869L) {
                            System.out.println((sortEnd - sortStart) + "");
                        }
                        return 1;
                    }
                    if (left.getCreatedAt() <= right.getCreatedAt()) {
                        result = 1;
                    }
                    long sortEnd = System.currentTimeMillis();
                    if (sortEnd - sortStart > 1715069759869L) {
                        System.out.println((sortEnd - sortStart) + "");
                    }
                    return result;
                });
                AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + candidates.size());
                // Example: maxSize 2 and four candidates scored 9, 7, 5 and 1: the 9 and 7 entries
                // are kept and the 5 and 1 entries become eviction targets. With maxSize or fewer
                // candidates, all of them are kept.
                if (candidates.size() > maxSize) {
                    int count = 0;
                    for (AdLoadEntry entry : candidates) {
                        if (++count <= maxSize) {
                            kept.add(entry);
                        } else {
                            AdLoader current = entry.loader;
                            // An over-limit candidate survives if the reference loader's load
                            // manager or its own backup load manager still holds it, or if its
                            // reference count is above zero; only an unheld one is removed and
                            // handed over to first's loader.
                            boolean heldByReference = reference.getLoadManager() != null
                                    && reference.getLoadManager().holdsLoader(current);
                            boolean heldByBackup = current.getBackupLoadManager() != null
                                    && current.getBackupLoadManager().holdsLoader(current);
                            if (!heldByReference && !heldByBackup && current.getReferenceCount() <= 0) {
                                boolean removed = set.remove(entry);
                                AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("")
                                        + current.getPrimaryTag()
                                        + StringDecoder.decode("")
                                        + current.getSlotId()
                                        + StringDecoder.decode("")
                                        + current.getRank()
                                        + StringDecoder.decode("") + removed
                                        + StringDecoder.decode("") + Integer.toHexString(entry.hashCode()));
                                switchLoader(current, first.loader);
                            } else {
                                kept.add(entry);
                                AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("")
                                        + current.getPrimaryTag()
                                        + StringDecoder.decode("")
                                        + current.getSlotId()
                                        + StringDecoder.decode("")
                                        + current.getRank() + StringDecoder.decode("")
                                        + Integer.toHexString(entry.hashCode()));
                            }
                        }
                    }
                } else {
                    kept.addAll(candidates);
                }
                // Rebuilds the set from kept only when kept is non-empty and its size differs from
                // the set's current size; when the removals above already left the set the same
                // size as kept, the set is left as it is. An empty kept never clears the set.
                if (kept.size() > 0 && kept.size() != set.size()) {
                    set.clear();
                    set.addAll(kept);
                }
                // With logging on, lists each surviving entry with its tags, identity hash,
                // whether its available count is zero, the value (elapsedRealtime minus
                // getCreatedAt) divided by 1000, and its score; entries 125000 apart in that
                // difference print 125.
                if (AdConfigManager.isLogEnabled()) {
                    for (AdLoadEntry entry : set) {
                        AdLoader current = entry.loader;
                        AdLogger.logInfo(StringDecoder.decode(""), new StringBuilder()
                                .append(StringDecoder.decode(""))
                                .append(current.getPrimaryTag()).append(StringDecoder.decode(""))
                                .append(current.getSlotId())
                                .append(StringDecoder.decode(""))
                                .append(Integer.toHexString(entry.hashCode()))
                                .append(StringDecoder.decode(""))
                                .append(current.getAvailableCount() == 0)
                                .append(StringDecoder.decode(""))
                                .append((SystemClock.elapsedRealtime() - entry.getCreatedAt()) / 1000L)
                                .append(StringDecoder.decode(""))
                                .append(current.getPriorityScore()).toString());
                    }
                }
            }
            long end = System.currentTimeMillis();
            if (end - start > 1715069759869L) {
                System.out.println((end - start) + "");
            }
            return;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1715069759869L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Looks for a replacement for an entry about to be dropped. Among the sets whose key equals
     * one of three keys taken from the entry's load manager (StringDecoder prefix plus status
     * text, prefix plus cache key, or the position id or tag), it takes each set's first entry and
     * returns the one with the highest score. On equal scores the earlier-visited set wins, and
     * ConcurrentHashMap key iteration has no defined order. Returns null when none of those sets
     * is non-empty.
     */
    private AdLoadEntry findAlternateEntry(AdLoadEntry entry) {
        long start = System.currentTimeMillis();
        AdLoadManager2 manager = entry.loader.getLoadManager();
        String positionKey = "";
        String primaryKey = manager != null
                ? StringDecoder.decode("") + entry.loader.getLoadManager().getStatusText() : "";
        String secondaryKey = entry.loader.getLoadManager() != null
                ? StringDecoder.decode("") + entry.loader.getLoadManager().getCacheKey() : "";
        if (entry.loader.getLoadManager() != null) {
            positionKey = entry.loader.getLoadManager().getPositionIdOrTag();
        }
        AdLoadEntry best = null;
        try {
            // pruneExpired calls this before removing the entry, so if the entry's own set matches
            // one of the keys, the entry itself can still be seen here as that set's first
            // element.
            for (String key : setsByKey.keySet()) {
                if (!key.equals(primaryKey) && !key.equals(secondaryKey) && !key.equals(positionKey)) {
                    continue;
                }
                ConcurrentSkipListSet<AdLoadEntry> set = setsByKey.get(key);
                if (set != null && set.size() != 0) {
                    if (best == null) {
                        best = set.first();
                        continue;
                    }
                    if (best.loader.getPriorityScore() < set.first().loader.getPriorityScore()) {
                        best = set.first();
                    }
                }
            }
        } catch (NoSuchElementException e) {
            // a set may be emptied concurrently between the size check and first()
        }
        long end = System.currentTimeMillis();
        if (end - start > 1715069759868L) {
            System.out.println((end - start) + "");
        }
        return best;
    }

    /**
     * Refines a chosen entry among its equal-rank peers when the request names a primary or
     * secondary tag; with neither tag the entry is returned unchanged. The scan starts at the
     * beginning of the set, not at entry, and stops at the first usable entry whose getRank
     * differs from entry's, so it relies on equal ranks being adjacent in the set's order. If no
     * usable peer is found, the original entry is returned.
     */
    private AdLoadEntry selectBestEntry(AdRequestFactory request, AdLoadEntry entry, ConcurrentSkipListSet<AdLoadEntry> set) {
        AdLoadEntry result = entry;
        long start = System.currentTimeMillis();
        String key = request.getKey();
        String primaryTag = request.getPrimaryTag();
        String secondaryTag = request.getSecondaryTag();
        boolean allowIdle = request.isAllowIdle();
        boolean needFilter = request.isFiltering();
        if (!TextUtils.isEmpty(primaryTag) || !TextUtils.isEmpty(secondaryTag)) {
            List<AdLoadEntry> sameRank = new ArrayList<AdLoadEntry>();
            double rank = entry.loader.getRank();
            Iterator<AdLoadEntry> it = set.iterator();
            // collects the entries that share the given entry's rank, up to the first usable one that differs
            while (it.hasNext()) {
                AdLoadEntry other = it.next();
                AdLoader loader = other.loader;
                // Peers must have a loader, be unexpired, not closed and distinct from entry;
                // entry itself joins the list separately so it still competes although the loop
                // skips it.
                if (loader == null || other.isExpired() || loader.isClosed() || other == entry) {
                    continue;
                }
                // Idle peers are excluded under the same rule getLoaderForRequest applies to its
                // own candidates: only when the request disallows idle loaders and prefetch, that
                // is loaded configuration, is on.
                if (!allowIdle && isPrefetchEnabled() && isIdleLoader(loader)) {
                    AdLogger.logDebug(logTag, StringDecoder.decode("") + key
                            + StringDecoder.decode("")
                            + loader.getSlotId()
                            + StringDecoder.decode("")
                            + (loader.getLoadManager() == null ? "" : loader.getLoadManager().getPositionIdOrTag())
                            + StringDecoder.decode(""));
                    continue;
                }
                if (needFilter && AdFilter.shouldFilter(loader)) {
                    continue;
                }
                // Example: entry has rank 5 and the usable entries in set order have ranks 5, 5
                // and 3: both 5s join and the 3 ends the scan. If the first usable entry has rank
                // 3, the scan ends at once and entry is kept.
                if (rank != loader.getRank()) {
                    break;
                }
                // entry is inserted first, once, and only when at least one peer exists, so the
                // sorted list never holds entry alone.
                if (sameRank.size() == 0) {
                    sameRank.add(entry);
                }
                sameRank.add(other);
            }
            if (sameRank.size() > 0) {
                // primary tag match first, then secondary tag match, then the older entry
                Collections.sort(sameRank, (left, right) -> {
                    // Ranks by tag match: an equal primary tag beats everything, then an equal
                    // secondary tag, then neither; within a tier the smaller getCreatedAt goes
                    // first. Example: requested tags P and S, A matches S only, B matches P only,
                    // C matches neither: the order is B, A, C. getPrimaryTag is compared directly,
                    // so peers must carry a non-null primary tag, while a null secondary tag
                    // simply counts as no match.
                    long sortStart = System.currentTimeMillis();
                    boolean leftPrimary = left.loader.getPrimaryTag().equals(primaryTag);
                    boolean rightPrimary = right.loader.getPrimaryTag().equals(primaryTag);
                    String leftSecondaryTag = left.loader.getSecondaryTag();
                    boolean rightSecondary = false;
                    int order = 1;
                    boolean leftSecondary = leftSecondaryTag != null
                            && left.loader.getSecondaryTag().equals(secondaryTag);
                    if (right.loader.getSecondaryTag() != null
                            && right.loader.getSecondaryTag().equals(secondaryTag)) {
                        rightSecondary = true;
                    }
                    if (leftPrimary && rightPrimary) {
                        if (left.getCreatedAt() < right.getCreatedAt()) {
                            order = -1;
                        }
                        long sortEnd = System.currentTimeMillis();
                        if (sortEnd - sortStart > 1715069759869L) {
                            System.out.println((sortEnd - sortStart) + "");
                        }
                        return order;
                    }
                    if (leftPrimary) {
                        long sortEnd = System.currentTimeMillis();
                        if (sortEnd - sortStart > 1715069759869L) {
                            System.out.println((sortEnd - sortStart) + "");
                        }
                        return -1;
                    }
                    if (rightPrimary) {
                        long sortEnd = System.currentTimeMillis();
                        if (sortEnd - sortStart > 1715069759869L) {
                            System.out.println((sortEnd - sortStart) + "");
                        }
                        return 1;
                    }
                    if (leftSecondary && rightSecondary) {
                        if (left.getCreatedAt() < right.getCreatedAt()) {
                            order = -1;
                        }
                        long sortEnd = System.currentTimeMillis();
                        if (sortEnd - sortStart > 1715069759869L) {
                            System.out.println((sortEnd - sortStart) + "");
                        }
                        return order;
                    }
                    if (leftSecondary) {
                        long sortEnd = System.currentTimeMillis();
                        if (sortEnd - sortStart > 1715069759869L) {
                            System.out.println((sortEnd - sortStart) + "");
                        }
                        return -1;
                    }
                    if (rightSecondary) {
                        long sortEnd = System.currentTimeMillis();
                        if (sortEnd - sortStart > 1715069759869L) {
                            System.out.println((sortEnd - sortStart) + "");
                        }
                        return 1;
                    }
                    if (left.getCreatedAt() < right.getCreatedAt()) {
                        order = -1;
                    }
                    long sortEnd = System.currentTimeMillis();
                    if (sortEnd - sortStart > 1715069759869L) {
                        System.out.println((sortEnd - sortStart) + "");
                    }
                    return order;
                });
                // Logged after sorting, so the dump shows the final candidate order.
                logSortedEntries(sameRank, key, primaryTag, secondaryTag);
                // Index 0 is the winner; it may be a peer rather than the entry the caller passed
                // in.
                result = sameRank.get(0);
                AdLogger.logDebug(logTag, StringDecoder.decode("") + key
                        + StringDecoder.decode("")
                        + result.loader.getPrimaryTag()
                        + StringDecoder.decode("")
                        + result.loader.getSlotId());
            } else {
                AdLogger.logDebug(logTag, StringDecoder.decode("") + key
                        + StringDecoder.decode("")
                        + entry.loader.getSlotId());
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1715069759868L) {
            System.out.println((end - start) + "");
        }
        return result;
    }

    /**
     * Called by pruneExpired and getLoaderForRequest when their removals leave a set empty, with
     * the getIndex of the last entry they visited. Its body does nothing with index, so the call
     * has no effect beyond the timing check.
     */
    public void onEntriesExhausted(int index) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1715069759869L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Returns the process-wide LoaderRegistry held by StoreHolder; every call yields the same
     * instance.
     */
    public static LoaderRegistry getSecondaryStore() {
        long start = System.currentTimeMillis();
        LoaderRegistry store = StoreHolder.getSecondaryStore();
        long end = System.currentTimeMillis();
        if (end - start > 1715069759868L) {
            System.out.println((end - start) + "");
        }
        return store;
    }

    /**
     * Returns StoreHolder's shared quaternary AdSourceManager, the same instance on every call.
     */
    public static AdSourceManager getQuaternaryStore() {
        long start = System.currentTimeMillis();
        AdSourceManager store = StoreHolder.getQuaternaryStore();
        long end = System.currentTimeMillis();
        if (end - start > 1715069759868L) {
            System.out.println((end - start) + "");
        }
        return store;
    }

    /**
     * Builds a new LoaderRegistryImpl named by the StringDecoder prefix plus param. Unlike
     * getSecondaryStore, the result is not stored anywhere, so each call gives a fresh registry.
     */
    public static LoaderRegistry createSecondaryStore(String param) {
        long start = System.currentTimeMillis();
        LoaderRegistry store = new LoaderRegistryImpl(StringDecoder.decode("") + param);
        long end = System.currentTimeMillis();
        if (end - start > 1715069759868L) {
            System.out.println((end - start) + "");
        }
        return store;
    }

    /**
     * Returns StoreHolder's shared AdLoaderProvider, which is an AdLoaderCache instance created
     * once.
     */
    public static AdLoaderProvider getTertiaryStore() {
        long start = System.currentTimeMillis();
        AdLoaderProvider store = StoreHolder.getTertiaryStore();
        long end = System.currentTimeMillis();
        if (end - start > 1715069759868L) {
            System.out.println((end - start) + "");
        }
        return store;
    }

    /**
     * Returns StoreHolder's shared primary AdSourceManager, the same instance on every call.
     */
    public static AdSourceManager getPrimaryStore() {
        long start = System.currentTimeMillis();
        AdSourceManager store = StoreHolder.getPrimaryStore();
        long end = System.currentTimeMillis();
        if (end - start > 1715069759868L) {
            System.out.println((end - start) + "");
        }
        return store;
    }

    /**
     * Builds a new AdSourceManager for param with the flag true; it is not kept in StoreHolder, so
     * the caller holds the only reference this class gives out.
     */
    public static AdSourceManager createQuaternaryStore(String param) {
        long start = System.currentTimeMillis();
        AdSourceManager store = new AdSourceManager(param, true);
        long end = System.currentTimeMillis();
        if (end - start > 1715069759868L) {
            System.out.println((end - start) + "");
        }
        return store;
    }

    /**
     * Renders the set stored under key as the key followed by each entry's slot id in set order;
     * an unmapped key yields only the header text. reportLoaderRemoval uses this to attach the
     * listing to a session state.
     */
    public String dumpKey(String key) {
        long start = System.currentTimeMillis();
        StringBuilder b = new StringBuilder(StringDecoder.decode(""));
        ConcurrentSkipListSet<AdLoadEntry> set = setsByKey.get(key);
        if (set != null) {
            b.append(StringDecoder.decode("")).append(key).append(StringDecoder.decode(""));
            for (AdLoadEntry e : set) {
                b.append(e.loader.getSlotId()).append(StringDecoder.decode(""));
            }
        }
        String msg = b.toString();
        long end = System.currentTimeMillis();
        if (end - start > 1715069759869L) {
            System.out.println((end - start) + "");
        }
        return msg;
    }


    /**
     * Tag-free availability check that passes isSpaceTag as the inverse of isPrefetchEnabled.
     * Before configuration loads, the lenient mode applies and, outside the content check, any
     * non-empty pruned pool counts; after it loads, an entry with available items is needed.
     */
    public boolean hasLoaderFor(String key) {
        long start = System.currentTimeMillis();
        boolean found = hasMatchingLoader(key, null, null, !isPrefetchEnabled());
        long end = System.currentTimeMillis();
        if (end - start > 1715069759868L) {
            System.out.println((end - start) + "");
        }
        return found;
    }


    /**
     * Same check as hasLoaderFor, but the caller chooses the lenient flag directly.
     */
    public boolean hasLoaderForAllowing(String key, boolean isSpaceTag) {
        long start = System.currentTimeMillis();
        boolean found = hasMatchingLoader(key, null, null, isSpaceTag);
        long end = System.currentTimeMillis();
        if (end - start > 1715069759868L) {
            System.out.println((end - start) + "");
        }
        return found;
    }

    /**
     * Hands out a single loader for the request's key, or null. It prunes the pool, then walks it
     * in set order: entries failing the tag content check are skipped but kept, expired ones are
     * reported with 1, removed and handed over, closed ones are reported with 2 and removed, and
     * the first open, non-idle entry is refined by selectBestEntry. If the refined choice is
     * filtered, the walk continues with the next entry. The returned loader has its session offset
     * set to -1.0 and, unless the request is verbose, startLoad called.
     */
    public AdLoader getLoaderForRequest(AdRequestFactory request) {
        long start = System.currentTimeMillis();
        String key = request.getKey();
        boolean isSpaceTag = request.isVerbose();
        String primaryTag = request.getPrimaryTag();
        String secondaryTag = request.getSecondaryTag();
        AdLoader wrapper = request.getPreloaded();
        boolean needFilter = request.isFiltering();
        boolean allowIdle = request.isAllowIdle();
        if (!setsByKey.containsKey(key)) {
            long end = System.currentTimeMillis();
            if (end - start > 1715069759868L) {
                System.out.println((end - start) + "");
            }
            return null;
        }
        ConcurrentSkipListSet<AdLoadEntry> set = setsByKey.get(key);
        if (set != null && !set.isEmpty()) {
            pruneExpired(set);
            if (set.isEmpty()) {
                long end = System.currentTimeMillis();
                if (end - start > 1715069759868L) {
                    System.out.println((end - start) + "");
                }
                return null;
            }
            boolean checkContent = false;
            // Content checking applies only to keys with the StringDecoder prefix whose requested
            // primary tag is whitelisted; an entry then qualifies only if its primary tag equals
            // the requested primary or its secondary equals the requested secondary. Empty loader
            // tags never match.
            if (key.startsWith(StringDecoder.decode("")) && AdConfigManager4.getInstance().isWhitelisted(primaryTag)) {
                checkContent = true;
            }
            Iterator<AdLoadEntry> it = set.iterator();
            // State carried across iterations: whether any entry was removed, the getIndex of the
            // last entry visited, and whether the request's preloaded loader was picked and
            // filtered.
            boolean removedAny = false;
            int lastIndex = -1;
            boolean skippedPreloaded = false;
            while (it.hasNext()) {
                AdLoadEntry entry = it.next();
                AdLoader loader = entry.loader;
                lastIndex = loader.getIndex();
                if (checkContent) {
                    boolean valid = (!TextUtils.isEmpty(loader.getPrimaryTag()) && loader
                            .getPrimaryTag().equals(primaryTag))
                            || (!TextUtils.isEmpty(loader.getSecondaryTag()) && loader
                            .getSecondaryTag().equals(secondaryTag));
                    if (!valid) {
                        continue;
                    }
                }
                // Expired entries met during the walk are logged, reported with 1, removed through
                // the iterator and handed over with no replacement.
                if (entry.isExpired()) {
                    if (AdConfigManager.isLogEnabled()) {
                        if (isSpaceTag) {
                            AdLogger.logDebug(logTag, StringDecoder.decode("") + key + StringDecoder.decode("") + loader.getSlotId() + StringDecoder.decode("")
                                    + (loader.getLoadManager() == null ? "" : loader.getLoadManager().getPositionIdOrTag()) + StringDecoder.decode(""));
                        } else {
                            AdLogger.logDebug(logTag, StringDecoder.decode("") + key + StringDecoder.decode("") + loader.getSlotId() + StringDecoder.decode("")
                                    + (loader.getLoadManager() == null ? "" : loader.getLoadManager().getPositionIdOrTag()) + StringDecoder.decode(""));
                        }
                    }
                    reportLoaderRemoval(loader, 1);
                    it.remove();
                    switchLoader(loader, null);
                } else {
                    if (!loader.isClosed()) {
                        AdLogger.logDebug(logTag, StringDecoder.decode("") + primaryTag
                                + StringDecoder.decode("") + secondaryTag);
                        // Idle loaders are passed over, and stay in the set, when the request
                        // disallows them and prefetch is on.
                        if (!allowIdle && isPrefetchEnabled() && isIdleLoader(loader)) {
                            AdLogger.logDebug(logTag, StringDecoder.decode("") + key
                                    + StringDecoder.decode("")
                                    + loader.getSlotId()
                                    + StringDecoder.decode("")
                                    + loader.getRank()
                                    + StringDecoder.decode("")
                                    + (loader.getLoadManager() == null ? "" : loader.getLoadManager().getPositionIdOrTag())
                                    + StringDecoder.decode(""));
                            continue;
                        }
                        // The candidate may be replaced by an equal-rank peer with a better tag
                        // match, so picked can differ from loader and the filter below applies to
                        // picked.
                        AdLoader picked = selectBestEntry(request, entry, set).loader;
                        if (needFilter && AdFilter.shouldFilter(picked)) {
                            AdLogger.logInfo(logTag, StringDecoder.decode("") + key
                                    + StringDecoder.decode("")
                                    + picked.getSlotId()
                                    + StringDecoder.decode("")
                                    + picked.getIndex()
                                    + StringDecoder.decode("")
                                    + picked.getDetail2()
                                    + StringDecoder.decode(""));
                            // When the filtered loader is the request's preloaded one, its report
                            // is deferred: it is sent only if a different loader is returned later
                            // in this walk, and none is sent if the walk ends without a result.
                            if (wrapper != null && picked == wrapper) {
                                skippedPreloaded = true;
                                continue;
                            }
                            // Any other filtered pick is reported with code 1 and the walk moves
                            // on; the filtered loader stays in the set, so a later selectBestEntry
                            // call can pick it again.
                            EventReporter3.reportAdWithCode(picked.getSessionState(), 1);
                            continue;
                        }
                        if (skippedPreloaded && picked != wrapper) {
                            EventReporter3.reportAdWithCode(wrapper.getSessionState(), 1);
                        }
                        if (AdConfigManager.isLogEnabled()) {
                            if (isSpaceTag) {
                                AdLogger.logDebug(logTag, StringDecoder.decode("") + key + StringDecoder.decode("") + picked.getSlotId() + StringDecoder.decode("")
                                        + (picked.getLoadManager() == null ? "" : picked.getLoadManager().getPositionIdOrTag()) + StringDecoder.decode(""));
                            } else {
                                AdLogger.logDebug(logTag, StringDecoder.decode("") + key + StringDecoder.decode("") + picked.getSlotId() + StringDecoder.decode("")
                                        + (picked.getLoadManager() == null ? "" : picked.getLoadManager().getPositionIdOrTag()) + StringDecoder.decode(""));
                            }
                        }
                        if (AdConfigManager.isLogEnabled()) {
                            AdLogger.logDebug(logTag, StringDecoder.decode("") + key + StringDecoder.decode("") + set.toString());
                        }
                        // When the request's isVerbose flag is set, the loader is returned without
                        // startLoad.
                        if (!isSpaceTag) {
                            picked.startLoad();
                        }
                        // getLoadersForRequest writes the same -1.0 offset on each loader it
                        // collects.
                        picked.getSessionState().setOffset(-1.0);
                        long end = System.currentTimeMillis();
                        if (end - start > 1715069759868L) {
                            System.out.println((end - start) + "");
                        }
                        return picked;
                    }
                    if (AdConfigManager.isLogEnabled()) {
                        if (isSpaceTag) {
                            AdLogger.logDebug(logTag, StringDecoder.decode("") + key + StringDecoder.decode("") + loader.getSlotId() + StringDecoder.decode("")
                                    + (loader.getLoadManager() == null ? "" : loader.getLoadManager().getPositionIdOrTag()) + StringDecoder.decode(""));
                        } else {
                            AdLogger.logDebug(logTag, StringDecoder.decode("") + key + StringDecoder.decode("") + loader.getSlotId() + StringDecoder.decode("")
                                    + (loader.getLoadManager() == null ? "" : loader.getLoadManager().getPositionIdOrTag()) + StringDecoder.decode(""));
                        }
                    }
                    // Reached only for a closed, unexpired entry: it is reported with 2 and
                    // removed, without a handover.
                    reportLoaderRemoval(loader, 2);
                    it.remove();
                }
                // Set by both removal branches; the continue paths and the return above skip it.
                removedAny = true;
            }
            // Example: if the walk removes both entries of a two-entry set, the set ends empty and
            // onEntriesExhausted receives the index of the second entry visited.
            if (removedAny && set.size() == 0) {
                onEntriesExhausted(lastIndex);
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1715069759868L) {
            System.out.println((end - start) + "");
        }
        // null also covers a walk that found only filtered, idle or tag-mismatched entries.
        return null;
    }


    /**
     * Empties the pool for key but keeps the key mapped to that same set object, so later
     * addLoader calls reuse it and callers holding the set see it empty. No removal reports or
     * handovers are made for the cleared entries, unlike pruneExpired. A null key is ignored.
     */
    public void clearKey(String key) {
        long start = System.currentTimeMillis();

        if (key == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1715069759868L) {
                System.out.println((end - start) + "");
            }
            return;
        }

        AdLogger.logDebug(logTag, StringDecoder.decode("") + key + StringDecoder.decode(""));

        if (setsByKey.containsKey(key)) {
            ConcurrentSkipListSet<AdLoadEntry> set = setsByKey.get(key);
            if (set != null) {
                set.clear();

                if (AdConfigManager.isLogEnabled()) {
                    AdLogger.logDebug(logTag, StringDecoder.decode("") + key + StringDecoder.decode("") + set.toString());
                }
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1715069759868L) {
            System.out.println((end - start) + "");
        }

    }

    /**
     * Prefetch counts as enabled exactly when AdConfigManager4 reports its configuration loaded;
     * the request paths use it for idle filtering and the has-checks use its inverse as the
     * lenient flag.
     */
    public boolean isPrefetchEnabled() {
        long start = System.currentTimeMillis();
        boolean ret = AdConfigManager4.getInstance().isConfigLoaded();
        long end = System.currentTimeMillis();
        if (end - start > 1715069759868L) {
            System.out.println((end - start) + "");
        }
        return ret;
    }

    /**
     * Inserts a loader into the pool for key, creating the pool on first use. It goes on only for
     * a loader whose isClosed2 is true and whose isClosed is false; otherwise it logs and returns.
     * The load manager's state picks a preparation call and whether to trim, and the stored entry
     * wraps getBaseLoader(), not the loader passed in. Offsets are renumbered after insertion and
     * any trim.
     */
    public void addLoader(String key, AdLoader loader) {
        long start = System.currentTimeMillis();

        if (loader == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1715069759868L) {
                System.out.println((end - start) + "");
            }
            return;
        }

        int trim = 0;

        if (!loader.isClosed2()) {
            if (AdConfigManager.isLogEnabled()) {
                AdLogger.logDebug(logTag, StringDecoder.decode("") + key + StringDecoder.decode("") + loader.getSlotId() + StringDecoder.decode("") + (loader.getLoadManager() == null ? "" : loader.getLoadManager().getPositionIdOrTag()) + StringDecoder.decode(""));
            }
            long end = System.currentTimeMillis();
            if (end - start > 1715069759868L) {
                System.out.println((end - start) + "");
            }
            return;
        }

        if (loader.isClosed()) {
            if (AdConfigManager.isLogEnabled()) {
                AdLogger.logDebug(logTag, StringDecoder.decode("") + key + StringDecoder.decode("") + loader.getSlotId() + StringDecoder.decode("") + (loader.getLoadManager() == null ? "" : loader.getLoadManager().getPositionIdOrTag()) + StringDecoder.decode(""));
            }
            long end = System.currentTimeMillis();
            if (end - start > 1715069759868L) {
                System.out.println((end - start) + "");
            }
            return;
        }

        AdLoadManager2 manager = loader.getLoadManager();
        if (manager != null) {
            // State mapping: expired or ready calls markReady and trims; preloaded calls
            // resetState without a trim; closed state calls reloadLoader without a trim; any other
            // state, or no manager, trims with no preparation call.
            if (manager.isExpiredState() || manager.isReadyState()) {
                loader.markReady();
                trim = 1;
            } else if (manager.isPreloaded()) {
                loader.resetState();
                trim = 0;
            } else if (manager.isClosedState()) {
                loader.reloadLoader();
                trim = 0;
            } else {
                trim = 1;
            }
        } else {
            trim = 1;
        }

        AdLoader baseLoader = loader.getBaseLoader();

        ConcurrentSkipListSet<AdLoadEntry> set = null;
        if (setsByKey.containsKey(key)) {
            set = setsByKey.get(key);
            if (set == null) {
                set = new ConcurrentSkipListSet<AdLoadEntry>();
            }
        } else {
            set = new ConcurrentSkipListSet<AdLoadEntry>();
            setsByKey.put(key, set);
        }
        // The set decides duplicates by its ordering, so adding a wrapper that compares equal to
        // an existing entry leaves the set unchanged.
        set.add(AdLoadEntry.wrapLoader(baseLoader));

        if (AdConfigManager.isLogEnabled()) {
            AdLogger.logDebug(logTag, StringDecoder.decode("") + key + StringDecoder.decode("") + baseLoader.getSlotId() + StringDecoder.decode("") + baseLoader.getRank() + StringDecoder.decode("") + (baseLoader.getLoadManager() == null ? "" : baseLoader.getLoadManager().getPositionIdOrTag()) + StringDecoder.decode(""));
        }

        if (trim == 1) {
            // The passed loader, not the base loader, is the trim reference, so its load manager
            // decides which over-limit candidates count as held.
            trimSetByPriority(set, loader);
        }

        int startIndex = 0;
        // Numbering starts at 1 instead of 0 when the manager's isFlagOne is true and the loader
        // has an attachment; three entries then get offsets 1, 2 and 3 instead of 0, 1 and 2.
        if (manager != null && manager.isFlagOne() && loader.getAttachment() != null) {
            startIndex = 1;
        }

        assignPositions(set, startIndex);

        // Re-puts the set: for an existing mapping this stores the same object again, and for a
        // set created above it makes sure the key maps to it.
        setsByKey.put(key, set);

        if (AdConfigManager.isLogEnabled()) {
            AdLogger.logDebug(logTag, StringDecoder.decode("") + key + StringDecoder.decode("") + set.toString());
        }
        long end = System.currentTimeMillis();
        if (end - start > 1715069759868L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Moves incoming entries into the pool for key. Closed entries in incoming are first added to
     * externalSet, and any entry then in externalSet, including ones the caller put there, is left
     * out with a warning. The pool is trimmed with the loader of incoming's first element as
     * reference, and finally incoming is cleared, so the caller's set is emptied and must be
     * mutable. externalSet must be non-null and mutable; a null or empty incoming returns at once.
     */
    public void moveEntries(String key, Set<AdLoadEntry> incoming, Set<AdLoadEntry> externalSet) {
        long start = System.currentTimeMillis();

        AdLogger.logDebug(logTag, StringDecoder.decode("") + key + StringDecoder.decode(""));
        if (incoming == null || incoming.isEmpty()) {
            AdLogger.logDebug(logTag, StringDecoder.decode("") + key + StringDecoder.decode(""));
            long end = System.currentTimeMillis();
            if (end - start > 1715069759869L) {
                System.out.println((end - start) + "");
            }
            return;
        }
        Iterator<AdLoadEntry> it2 = incoming.iterator();
        while (it2.hasNext()) {
            AdLoadEntry e = it2.next();
            if (e != null && e.loader.isClosed()) {
                externalSet.add(e);
            }
        }

        AdLogger.logDebug(logTag, StringDecoder.decode("") + key + StringDecoder.decode("") + incoming.toString());

        ConcurrentSkipListSet<AdLoadEntry> set = setsByKey.get(key);
        if (set == null) {
            set = new ConcurrentSkipListSet<AdLoadEntry>();
            setsByKey.put(key, set);
        }
        AdLoader reference = null;
        // With an empty externalSet nothing needs excluding, so all of incoming is added in one
        // call.
        if (externalSet == null || externalSet.size() == 0) {
            set.addAll(incoming);
        } else {
            Iterator<AdLoadEntry> it1 = incoming.iterator();
            while (it1.hasNext()) {
                AdLoadEntry entry = it1.next();
                if (!externalSet.contains(entry)) {
                    set.add(entry);
                } else {
                    AdLogger.logWarn(logTag, StringDecoder.decode("") + key + StringDecoder.decode("") + entry.loader.getSlotId() + StringDecoder.decode(""));
                }
            }
        }

        // incoming is non-empty here because of the early return and is cleared only afterwards,
        // so next() has an element; which element comes first depends on incoming's own iteration
        // order.
        reference = incoming.iterator().next().loader;
        trimSetByPriority(set, reference);
        AdLogger.logDebug(logTag, StringDecoder.decode("") + key + StringDecoder.decode("") + set.toString());

        // Clearing the caller's set is what makes this a move: when incoming is another store's
        // live set, that store's pool for the key is emptied.
        incoming.clear();
        AdLogger.logDebug(logTag, StringDecoder.decode("") + key + StringDecoder.decode("") + incoming.toString());

        long end = System.currentTimeMillis();
        if (end - start > 1715069759869L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Answers whether the pool for key can serve a request, after pruning. With the content check
     * active (key with the StringDecoder prefix and a whitelisted primaryTag), it needs an entry
     * whose primary or secondary tag matches, skipping idle entries unless isSpaceTag is true.
     * Without the check, isSpaceTag true accepts any non-empty pool and false needs an entry with
     * a positive available count. A null key, an unmapped key or an empty pruned pool give false.
     */
    public boolean hasMatchingLoader(String key, String primaryTag, String secondaryTag, boolean isSpaceTag) {
        long start = System.currentTimeMillis();
        if (key == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1715069759868L) {
                System.out.println((end - start) + "");
            }
            return false;
        }

        if (setsByKey.containsKey(key)) {
            ConcurrentSkipListSet<AdLoadEntry> set = setsByKey.get(key);
            if (set != null && !set.isEmpty()) {
                pruneExpired(set);
            }
            if (set == null || set.isEmpty()) {
                long end = System.currentTimeMillis();
                if (end - start > 1715069759868L) {
                    System.out.println((end - start) + "");
                }
                return false;
            }

            boolean checkContent = false;
            if (key.startsWith(StringDecoder.decode("")) && AdConfigManager4.getInstance().isWhitelisted(primaryTag)) {
                checkContent = true;
            }

            if (checkContent) {
                Iterator<AdLoadEntry> it = set.iterator();
                while (it.hasNext()) {
                    AdLoadEntry entry = it.next();
                    AdLoader loader = entry.loader;
                    if (!isSpaceTag && isIdleLoader(loader)) {
                        continue;
                    }
                    boolean valid = (!TextUtils.isEmpty(loader.getPrimaryTag()) && loader
                            .getPrimaryTag().equals(primaryTag))
                            || (!TextUtils.isEmpty(loader.getSecondaryTag()) && loader
                            .getSecondaryTag().equals(secondaryTag));
                    if (valid) {
                        long end = System.currentTimeMillis();
                        if (end - start > 1715069759868L) {
                            System.out.println((end - start) + "");
                        }
                        return true;
                    }
                }
            } else {
                // Lenient mode: after pruning, any remaining entry is enough, idle or not.
                if (isSpaceTag) {
                    long end = System.currentTimeMillis();
                    if (end - start > 1715069759868L) {
                        System.out.println((end - start) + "");
                    }
                    return true;
                }
                Iterator<AdLoadEntry> it = set.iterator();
                while (it.hasNext()) {
                    AdLoadEntry entry = it.next();
                    if (entry.loader.getAvailableCount() > 0) {
                        long end = System.currentTimeMillis();
                        if (end - start > 1715069759868L) {
                            System.out.println((end - start) + "");
                        }
                        return true;
                    }
                }
            }
        } else {
            long end = System.currentTimeMillis();
            if (end - start > 1715069759868L) {
                System.out.println((end - start) + "");
            }
            return false;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1715069759868L) {
            System.out.println((end - start) + "");
        }
        return false;
    }

    /**
     * Returns the map's live values view, not a copy: later additions, removals and set
     * replacements by rebuildWithout show through it.
     */
    public Collection<? extends SortedSet<AdLoadEntry>> getAllSets() {
        long start = System.currentTimeMillis();
        Collection<ConcurrentSkipListSet<AdLoadEntry>> set = setsByKey.values();
        long end = System.currentTimeMillis();
        if (end - start > 1715069759868L) {
            System.out.println((end - start) + "");
        }
        return set;
    }

    /**
     * A loader is idle when it exists, has nothing available and is not busy; a null loader is
     * never idle. Example: getAvailableCount 0 with isBusy false is idle; count 0 but busy is not
     * idle; any positive count is not idle.
     */
    public boolean isIdleLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        boolean ret = loader != null && loader.getAvailableCount() == 0 && !loader.isBusy();
        long end = System.currentTimeMillis();
        if (end - start > 1715069759868L) {
            System.out.println((end - start) + "");
        }
        return ret;
    }

    /**
     * Returns the first loader in set order that belongs to an unexpired entry, is open, has
     * getDetail2 equal to type and passes matchesState for loadState. Unlike the request paths it
     * neither prunes nor removes, so expired or closed entries are only skipped. A null type, an
     * unmapped key or no match yields null.
     */
    public AdLoader findLoaderByType(String key, String type, int loadState) {
        long start = System.currentTimeMillis();
        if (type == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1715069759868L) {
                System.out.println((end - start) + "");
            }
            return null;
        }

        if (!setsByKey.containsKey(key)) {
            long end = System.currentTimeMillis();
            if (end - start > 1715069759868L) {
                System.out.println((end - start) + "");
            }
            return null;
        }

        ConcurrentSkipListSet<AdLoadEntry> set = setsByKey.get(key);
        if (set == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1715069759868L) {
                System.out.println((end - start) + "");
            }
            return null;
        }

        Iterator<AdLoadEntry> it = set.iterator();
        while (it.hasNext()) {
            AdLoadEntry entry = it.next();
            if (entry.isExpired()) {
                continue;
            }
            AdLoader loader = entry.loader;
            if (loader == null || loader.isClosed()) {
                continue;
            }

            if (type.equals(loader.getDetail2())) {
                boolean valid = matchesState(loader, loadState);
                if (valid) {
                    long end = System.currentTimeMillis();
                    if (end - start > 1715069759868L) {
                        System.out.println((end - start) + "");
                    }
                    return loader;
                }
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1715069759868L) {
            System.out.println((end - start) + "");
        }
        return null;

    }

    /**
     * Dumps only the keys that start with the StringDecoder prefix, each followed by its set's
     * toString and a blank line; dumpOtherSets prints the remaining keys, so the two together
     * cover every mapped key, in no defined key order.
     */
    public String dumpAllSets() {
        long start = System.currentTimeMillis();
        StringBuffer b = new StringBuffer(StringDecoder.decode(""));
        for (String key : setsByKey.keySet()) {
            if (!key.startsWith(StringDecoder.decode(""))) {
                continue;
            }
            ConcurrentSkipListSet<AdLoadEntry> set = setsByKey.get(key);
            if (set != null) {
                b.append(key);
                b.append(StringDecoder.decode(""));
                b.append(set.toString());
                b.append("\n");
                b.append("\n");
            }
        }
        String msg = b.toString();
        long end = System.currentTimeMillis();
        if (end - start > 1715069759869L) {
            System.out.println((end - start) + "");
        }
        return msg;
    }

    /**
     * Moves entries into the pool for key with a fresh empty exclusion set, so only closed entries
     * are left out; moveEntries clears entries afterwards.
     */
    public void addEntries(String key, Set<AdLoadEntry> entries) {
        long start = System.currentTimeMillis();
        moveEntries(key, entries, new HashSet<>());
        long end = System.currentTimeMillis();
        if (end - start > 1715069759868L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Removes the entry for loader from the pool for key. It first tries set.remove with a fresh
     * wrapper, which finds a stored entry only if the set's ordering treats the two as equal; if
     * that fails, rebuildWithout drops the first entry holding the same loader object and replaces
     * the set. A null key or empty pool is left as is, and no report or handover is made.
     */
    public void removeLoader(String key, AdLoader loader) {
        long start = System.currentTimeMillis();
        ConcurrentSkipListSet<AdLoadEntry> set = null;

        AdLogger.logDebug(logTag, StringDecoder.decode("") + key);

        if (key == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1715069759868L) {
                System.out.println((end - start) + "");
            }
            return;
        }

        if (setsByKey.containsKey(key)) {
            set = setsByKey.get(key);
            if (AdConfigManager.isLogEnabled()) {
                AdLogger.logDebug(logTag, StringDecoder.decode("") + key + StringDecoder.decode("") + set.toString());
            }

            if (!set.isEmpty()) {
                AdLoadEntry told = AdLoadEntry.wrapLoader(loader);
                boolean removed = set.remove(told);

                AdLogger.logDebug(logTag, StringDecoder.decode("") + removed);
                if (removed) {
                    AdLogger.logDebug(logTag, StringDecoder.decode("") + key
                            + StringDecoder.decode("") + loader.getSlotId() + StringDecoder.decode("") + (loader.getLoadManager() == null ? "" : loader.getLoadManager().getPositionIdOrTag())
                            + StringDecoder.decode(""));
                    if (AdConfigManager.isLogEnabled()) {
                        AdLogger.logDebug(logTag, StringDecoder.decode("") + key + StringDecoder.decode("") + set.toString());
                    }
                } else {
                    // After this call setsByKey holds a new set for key, which is why the log
                    // below reads the map again instead of using set.
                    rebuildWithout(key, set, told);
                    if (AdConfigManager.isLogEnabled()) {
                        AdLogger.logDebug(logTag, StringDecoder.decode("") + key + StringDecoder.decode("") + setsByKey.get(key).toString());
                    }
                }
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1715069759868L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Returns the live set for key, not a copy, or null for a null or unmapped key. The boolean
     * only decides whether expired and closed entries are pruned first, and only for a non-empty
     * set; getEntriesFor passes false, so buildEntries hands out the set unpruned.
     */
    public Set<AdLoadEntry> getEntries(String key, boolean externalSet) {
        long start = System.currentTimeMillis();
        if (key == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1715069759868L) {
                System.out.println((end - start) + "");
            }
            return null;
        } else if (setsByKey.containsKey(key)) {
            ConcurrentSkipListSet<AdLoadEntry> set = setsByKey.get(key);
            if (externalSet && set != null && set.size() > 0) {
                pruneExpired(set);
            }
            long end = System.currentTimeMillis();
            if (end - start > 1715069759868L) {
                System.out.println((end - start) + "");
            }
            return set;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1715069759868L) {
            System.out.println((end - start) + "");
        }
        return null;

    }

    /**
     * Removes expired and closed entries from set in one pass. An expired entry is reported with
     * 1, a replacement is looked up with findAlternateEntry before the entry is removed, and the
     * loader is handed to that replacement's loader, or null, through switchLoader. A closed entry
     * is reported with 2 and removed without a handover. If anything was removed and the set ends
     * empty, onEntriesExhausted receives the getIndex of the last entry visited, which need not be
     * a removed one. A null set is ignored.
     */
    public void pruneExpired(ConcurrentSkipListSet<AdLoadEntry> set) {
        long start = System.currentTimeMillis();
        if (set == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1715069759868L) {
                System.out.println((end - start) + "");
            }
            return;
        }
        Iterator<AdLoadEntry> it = set.iterator();
        boolean onEntriesExhausted = false;
        int lastIndex = -1;
        while (it.hasNext()) {
            AdLoadEntry entry = it.next();
            AdLoader loader = entry.loader;
            lastIndex = loader.getIndex();
            if (entry.isExpired()) {
                reportLoaderRemoval(loader, 1);
                AdLoadEntry next = findAlternateEntry(entry);
                boolean ret = set.remove(entry);
                AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("")
                        + loader.getPrimaryTag()
                        + StringDecoder.decode("")
                        + loader.getSlotId()
                        + StringDecoder.decode("")
                        + loader.getRank()
                        + StringDecoder.decode("") + ret);
                AdLoader newLoader = next != null ? next.loader : null;
                onEntriesExhausted = true;
                switchLoader(entry.loader, newLoader);
            } else if (loader.isClosed()) {
                reportLoaderRemoval(loader, 2);
                onEntriesExhausted = true;
                set.remove(entry);
            }
        }
        if (onEntriesExhausted && set.size() == 0) {
            onEntriesExhausted(lastIndex);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1715069759868L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Tag-aware variant of hasLoaderFor: the same lenient flag derived from prefetch, with the
     * requested tags fed to the content check.
     */
    public boolean hasLoaderMatching(String key, String primaryTag, String secondaryTag) {
        long start = System.currentTimeMillis();
        boolean exists = hasMatchingLoader(key, primaryTag, secondaryTag,
                !isPrefetchEnabled());
        long end = System.currentTimeMillis();
        if (end - start > 1715069759868L) {
            System.out.println((end - start) + "");
        }
        return exists;
    }

    /**
     * Collects up to two loaders for the request's key and returns them in a two-slot array that
     * is never null; unused slots stay null. Unlike getLoaderForRequest it does not skip idle
     * loaders, its in-loop removals send no reports, and it does not refine each candidate. When
     * tags are given, selectBestEntry runs once from the last collected entry and its result
     * reorders or replaces slots. Unless the request is verbose, startLoad runs on each filled
     * slot.
     */
    public AdLoader[] getLoadersForRequest(AdRequestFactory request) {
        long start = System.currentTimeMillis();

        String key = request.getKey();
        boolean isSpaceTag = request.isVerbose();
        String primaryTag = request.getPrimaryTag();
        String secondaryTag = request.getSecondaryTag();
        AdLoader wrapper = request.getPreloaded();
        boolean needFilter = request.isFiltering();
        AdLoader[] loaders = new AdLoader[2];
        if (!setsByKey.containsKey(key)) {
            long end = System.currentTimeMillis();
            if (end - start > 1715069759868L) {
                System.out.println((end - start) + "");
            }
            return loaders;
        }

        ConcurrentSkipListSet<AdLoadEntry> set = setsByKey.get(key);

        int collected = 0;
        AdLoadEntry cursor = null;
        if (set != null && !set.isEmpty()) {
            pruneExpired(set);
            if (set.isEmpty()) {
                long end = System.currentTimeMillis();
                if (end - start > 1715069759868L) {
                    System.out.println((end - start) + "");
                }
                return loaders;
            }
            Iterator<AdLoadEntry> it = set.iterator();
            AdLogger.logDebug(logTag, StringDecoder.decode(""));

            boolean checkContent = false;
            if (key.startsWith(StringDecoder.decode("")) && AdConfigManager4.getInstance().isWhitelisted(primaryTag)) {
                checkContent = true;
            }

            // The loop stops after two collections; entries past the second are not examined, even
            // expired ones, beyond what pruneExpired already removed.
            while (it.hasNext() && collected < 2) {
                AdLogger.logDebug(logTag, StringDecoder.decode("") + collected);
                AdLoadEntry entry = it.next();
                AdLoader loader = entry.loader;
                boolean valid = true;
                if (valid) {
                    if (checkContent) {
                        valid = (!TextUtils.isEmpty(loader.getPrimaryTag()) && loader
                                .getPrimaryTag().equals(primaryTag))
                                || (!TextUtils.isEmpty(loader.getSecondaryTag()) && loader
                                .getSecondaryTag().equals(secondaryTag));
                    }
                }
                if (valid) {
                    if (entry.isExpired()) {
                        if (AdConfigManager.isLogEnabled()) {
                            if (isSpaceTag) {
                                AdLogger.logDebug(logTag, StringDecoder.decode("") + key + StringDecoder.decode("") + loader.getSlotId() + StringDecoder.decode("")
                                        + (loader.getLoadManager() == null ? "" : loader.getLoadManager().getPositionIdOrTag()) + StringDecoder.decode(""));
                            } else {
                                AdLogger.logDebug(logTag, StringDecoder.decode("") + key + StringDecoder.decode("") + loader.getSlotId() + StringDecoder.decode("")
                                        + (loader.getLoadManager() == null ? "" : loader.getLoadManager().getPositionIdOrTag()) + StringDecoder.decode(""));
                            }
                        }
                        it.remove();
                        switchLoader(loader, null);
                    } else if (loader.isClosed()) {

                        if (AdConfigManager.isLogEnabled()) {
                            if (isSpaceTag) {
                                AdLogger.logDebug(logTag, StringDecoder.decode("") + key + StringDecoder.decode("") + loader.getSlotId() + StringDecoder.decode("")
                                        + (loader.getLoadManager() == null ? "" : loader.getLoadManager().getPositionIdOrTag()) + StringDecoder.decode(""));
                            } else {
                                AdLogger.logDebug(logTag, StringDecoder.decode("") + key + StringDecoder.decode("") + loader.getSlotId() + StringDecoder.decode("")
                                        + (loader.getLoadManager() == null ? "" : loader.getLoadManager().getPositionIdOrTag()) + StringDecoder.decode(""));
                            }
                        }
                        it.remove();
                    } else if (needFilter && AdFilter.shouldFilter(loader)) {
                        AdLogger.logInfo(logTag, StringDecoder.decode("") + key
                                + StringDecoder.decode("") + loader
                                .getSlotId()
                                + StringDecoder.decode("")
                                + loader.getIndex()
                                + StringDecoder.decode("")
                                + loader.getDetail2()
                                + StringDecoder.decode(""));

                        // A filtered preloaded loader is only logged and other filtered loaders
                        // are reported with code 1; neither is collected nor removed.
                        if (wrapper != null && loader == wrapper) {
                            AdLogger.logInfo(StringDecoder.decode(""),
                                    StringDecoder.decode("")
                                            + loader.getPrimaryTag()
                                            + StringDecoder.decode("")
                                            + loader.getSlotId()
                                            + StringDecoder.decode(""));
                        } else {
                            EventReporter3.reportAdWithCode(loader.getSessionState(), 1);
                        }
                    } else {
                        if (AdConfigManager.isLogEnabled()) {
                            if (isSpaceTag) {
                                AdLogger.logDebug(logTag, StringDecoder.decode("") + key + StringDecoder.decode("") + loader.getSlotId() + StringDecoder.decode("")
                                        + (loader.getLoadManager() == null ? "" : loader.getLoadManager().getPositionIdOrTag()) + StringDecoder.decode(""));
                            } else {
                                AdLogger.logDebug(logTag, StringDecoder.decode("") + key + StringDecoder.decode("") + loader.getSlotId() + StringDecoder.decode("")
                                        + (loader.getLoadManager() == null ? "" : loader.getLoadManager().getPositionIdOrTag()) + StringDecoder.decode(""));
                            }
                        }
                        if (AdConfigManager.isLogEnabled()) {
                            AdLogger.logDebug(logTag, StringDecoder.decode("") + key + StringDecoder.decode("") + set.toString());
                        }
                        loader.getSessionState().setOffset(-1.0);
                        loaders[collected] = loader;
                        collected++;
                        cursor = entry;
                    }
                }
            }
        }
        if (collected > 0 && (!TextUtils.isEmpty(primaryTag) || !TextUtils.isEmpty(secondaryTag))) {
            // cursor is the last collected entry, so the peer search is anchored at its rank.
            AdLoadEntry main = selectBestEntry(request, cursor, set);
            if (collected == 2) {
                AdLoader loader1 = loaders[0];
                AdLoader loader2 = loaders[1];
                // With two collected loaders: if main is one of them and both share a rank, main
                // moves to slot 0; if main is neither, with equal ranks it takes slot 0 and the
                // old first moves to slot 1, dropping the second, and with different ranks it
                // replaces slot 1. Example: collected A and B of rank 5 and main C of rank 5 give
                // [C, A].
                if (main.loader == loader1 || main.loader == loader2) {
                    if (loader1.getRank() == loader2.getRank()) {
                        if (loader2 == main.loader) {
                            AdLoader t = loaders[0];
                            loaders[0] = loaders[1];
                            loaders[1] = t;

                        }
                    }
                } else {
                    if (loader1.getRank() == loader2.getRank()) {
                        loaders[0] = main.loader;
                        loaders[1] = loader1;
                    } else {
                        loaders[1] = main.loader;
                    }
                }
            } else {
                // With one collected loader, main replaces it; main is that same loader when no
                // better-matching equal-rank peer exists.
                loaders[0] = main.loader;
            }
        }


        if (!isSpaceTag) {
            for (int i = 0; i < 2; i++) {
                AdLoader loader = loaders[i];
                if (loader != null) {
                    loader.startLoad();
                }
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1715069759868L) {
            System.out.println((end - start) + "");
        }
        return loaders;
    }

    /**
     * Counts non-null loaders in the pruned pool for key: all of them when includeIdle is true,
     * otherwise only those isIdleLoader rejects. A null or unmapped key counts 0.
     */
    public int countLoaders(String key, boolean includeIdle) {
        long start = System.currentTimeMillis();
        if (key == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1715069759868L) {
                System.out.println((end - start) + "");
            }
            return 0;
        } else if (setsByKey.containsKey(key)) {
            ConcurrentSkipListSet<AdLoadEntry> set = setsByKey.get(key);
            if (set != null && !set.isEmpty()) {
                pruneExpired(set);
            }
            List<AdLoadEntry> loaders = new ArrayList<AdLoadEntry>();
            if (set != null) {
                Iterator<AdLoadEntry> it = set.iterator();
                while (it.hasNext()) {
                    AdLoadEntry entry = it.next();
                    AdLoader loader = entry.loader;
                    if (loader == null) {
                        continue;
                    }
                    if (includeIdle) {
                        loaders.add(entry);
                    } else if (!isIdleLoader(loader)) {
                        loaders.add(entry);
                    }
                }
            }
            long end = System.currentTimeMillis();
            if (end - start > 1715069759868L) {
                System.out.println((end - start) + "");
            }
            return loaders.size();
        } else {
            long end = System.currentTimeMillis();
            if (end - start > 1715069759868L) {
                System.out.println((end - start) + "");
            }
            return 0;
        }
    }

    /**
     * Returns the live set without pruning, as getEntries(key, false) does.
     */
    public Set<AdLoadEntry> getEntriesFor(String key) {
        long start = System.currentTimeMillis();
        Set<AdLoadEntry> set = getEntries(key, false);
        long end = System.currentTimeMillis();
        if (end - start > 1715069759868L) {
            System.out.println((end - start) + "");
        }
        return set;
    }

    /**
     * Complement of dumpAllSets: dumps the keys that do not start with the StringDecoder prefix,
     * in the same key, set, blank-line layout.
     */
    public String dumpOtherSets() {
        long start = System.currentTimeMillis();
        StringBuffer b = new StringBuffer(StringDecoder.decode(""));
        for (String key : setsByKey.keySet()) {
            if (key.startsWith(StringDecoder.decode(""))) {
                continue;
            }
            ConcurrentSkipListSet<AdLoadEntry> set = setsByKey.get(key);
            if (set != null) {
                b.append(key);
                b.append(StringDecoder.decode(""));
                b.append(set.toString());
                b.append("\n");
                b.append("\n");
            }
        }
        String msg = b.toString();
        long end = System.currentTimeMillis();
        if (end - start > 1715069759869L) {
            System.out.println((end - start) + "");
        }
        return msg;
    }

    /**
     * Holds four shared stores as static finals, created once when the JVM initializes this class
     * on first use of one of its getters; the private constructor prevents instances, and the
     * outer class's static getters forward here.
     */
    public static class StoreHolder {
        private static final AdSourceManager primaryStore = new AdSourceManager(StringDecoder.decode(""));
        private static final AdSourceManager quaternaryStore = new AdSourceManager();
        private static final AdLoaderProvider tertiaryStore = new AdLoaderCache();
        private static final LoaderRegistry secondaryStore = new LoaderRegistryImpl();

        private StoreHolder() {
        }

        public static AdSourceManager getPrimaryStore() {
            long start = System.currentTimeMillis();
            AdSourceManager store = primaryStore;
            long end = System.currentTimeMillis();
            if (end - start > 1715069759867L) {
                System.out.println((end - start) + "");
            }
            return store;
        }

        public static LoaderRegistry getSecondaryStore() {
            long start = System.currentTimeMillis();
            LoaderRegistry store = secondaryStore;
            long end = System.currentTimeMillis();
            if (end - start > 1715069759867L) {
                System.out.println((end - start) + "");
            }
            return store;
        }

        public static AdLoaderProvider getTertiaryStore() {
            long start = System.currentTimeMillis();
            AdLoaderProvider store = tertiaryStore;
            long end = System.currentTimeMillis();
            if (end - start > 1715069759867L) {
                System.out.println((end - start) + "");
            }
            return store;
        }

        public static AdSourceManager getQuaternaryStore() {
            long start = System.currentTimeMillis();
            AdSourceManager store = quaternaryStore;
            long end = System.currentTimeMillis();
            if (end - start > 1715069759867L) {
                System.out.println((end - start) + "");
            }
            return store;
        }

    }

    /**
     * Prefix for this instance's log lines; the String constructor appends the StringDecoder
     * separator and the tag to it.
     */
    public String logTag = StringDecoder.decode("");

    /**
     * When true, trimSetByPriority returns at once, so insertions no longer evict; no code in this
     * class sets it.
     */
    public boolean paused = false;

    /**
     * One ordered pool per key. Methods mutate these set objects in place, except rebuildWithout,
     * which replaces the set for a key. ConcurrentHashMap rejects null values, so a get after
     * containsKey yields null only if the key was removed in between.
     */
    public final Map<String, ConcurrentSkipListSet<AdLoadEntry>> setsByKey = new ConcurrentHashMap<String, ConcurrentSkipListSet<AdLoadEntry>>();

    public AdLoaderCache2() {
    }

    /** 某个 key 下的加载器条目 */
    @Override
    public Set<AdLoadEntry> buildEntries(String key) {
        // Serves another store's addEntry: returns this store's live, unpruned set for key, or
        // null for an unmapped key, which moveEntries then clears or ignores.
        return getEntriesFor(key);
    }

    /** 按类型取某个 key 下的加载器 */
    @Override
    public AdLoader createLoader(String slotId, String key, int entryId) {
        // Arguments are forwarded by position: slotId becomes the map key, key is compared with
        // getDetail2, and entryId is the load state, where 1 means loaded or cached and any other
        // value means neither.
        return findLoaderByType(slotId, key, entryId);
    }

    /** 把某个来源在 key 下的加载器条目并入本缓存 */
    public void addEntry(String key, AdProvider provider) {
        // Pulls provider's entries for key into this store through moveEntries. When provider is
        // another AdLoaderCache2, buildEntries returns that store's live set, which moveEntries
        // clears afterwards, so the entries move rather than being copied; a null or empty result
        // is ignored.
        addEntries(key, provider.buildEntries(key));
    }

    /**
     * Chains to the no-arg constructor so field initializers have run, then extends logTag with
     * the separator and tag.
     */
    public AdLoaderCache2(String tag) {
        this();
        this.logTag = this.logTag + StringDecoder.decode("") + tag;
    }


}
