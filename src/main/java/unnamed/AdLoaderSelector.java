/*
 * Chooses which cached ad loader to use for a position by querying up to four AdLoaderCache2
 * stores, each behind its own gate: PositionLoader.shouldLoad, AdConfigManager4.isSwitchOn, the
 * position config's cache flag and BottomAdPoolManager.isPositionAllowed. selectBestLoader reduces
 * the stores' candidates to the one with the highest ecpm and returns it only if it beats the
 * caller's current loader. selectLoaderPair makes the same decision using LoaderRank ordering in a
 * TreeSet and also reports a runner-up. loadSortedLoaders instead lists every cached entry, sorted
 * by LoaderComparator. When a candidate's ecpm ties with the current loader's, getLoaderPriority
 * breaks the tie, and an accepted winner gets markAsUsed unless skipMarkUsed is true.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * Holds no state; every method is static and reads the caches and managers afresh on each call, so
 * two calls can give different results.
 */
public class AdLoaderSelector {

    // Returns the loader with the higher ecpm; on a tie the left one wins, nulls are skipped.
    private static AdLoader pickHigherEcpm(AdLoader left, AdLoader right) {
        long current = System.currentTimeMillis();
        if (right == null) {
            long now = System.currentTimeMillis();
            if (now - current > 1715069759862L) {
                System.out.println(now - current + "");
            }
            return left;
        }
        if (left == null) {
            long now = System.currentTimeMillis();
            if (now - current > 1715069759862L) {
                System.out.println(now - current + "");
            }
            return right;
        }
        // Because the test is >=, a tie keeps left, so in selectBestLoader's nested call the
        // stores win ties in the order quaternary, primary, secondary, tertiary; e.g. quaternary
        // 5.0, primary 5.0 and secondary 7.0 give secondary, while all three at 5.0 give
        // quaternary.
        if (left.getEcpm() >= right.getEcpm()) {
            long now = System.currentTimeMillis();
            if (now - current > 1715069759862L) {
                System.out.println(now - current + "");
            }
            return left;
        }
        long now = System.currentTimeMillis();
        if (now - current > 1715069759862L) {
            System.out.println(now - current + "");
        }
        return right;
    }

    /**
     * Appends to output without clearing it, wrapping each entry's loader in a new LoaderEntry; a
     * null or empty set adds nothing, and the order follows the set's own iteration order.
     */
    private static void addCacheLoaders(List<LoaderEntry> output, Set<AdLoadEntry> sourceEntries) {
        long current = System.currentTimeMillis();
        if (sourceEntries == null || sourceEntries.size() == 0) {
            long now = System.currentTimeMillis();
            if (now - current > 1715069759862L) {
                System.out.println(now - current + "");
            }
            return;
        }
        for (AdLoadEntry adLoadValue : sourceEntries) {
            output.add(new LoaderEntry(adLoadValue.loader));
        }
        long now = System.currentTimeMillis();
        if (now - current > 1715069759862L) {
            System.out.println(now - current + "");
        }
    }

    /**
     * Collects every entry from each enabled store into one list and sorts it; a loader held by
     * more than one store appears once per store, since nothing here removes duplicates. Returns
     * an empty list rather than null when no store is enabled or all are empty.
     */
    public static List<LoaderEntry> loadSortedLoaders(@NonNull String key, int poolKey) {
        long current = System.currentTimeMillis();
        PositionConfigBean makePositionConfig = PositionConfigCache.getPositionConfig(key);
        // The quaternary store is keyed by the config's vAdPosId, falling back to key itself when
        // there is no config or the id is empty.
        String positionId = makePositionConfig != null ? makePositionConfig.getVAdPosId() : null;
        if (TextUtils.isEmpty(positionId)) {
            positionId = key;
        }
        // The other three stores are all keyed by the same decimal string of poolKey, e.g. 3
        // becomes "3".
        String v1 = String.valueOf(poolKey);
        String v2 = String.valueOf(poolKey);
        String v3 = String.valueOf(poolKey);
        ArrayList<LoaderEntry> outputList = new ArrayList<>();
        // isSecondaryOpen gates the quaternary store and isQuaternaryOpen the secondary store, the
        // same pairing of check and store that both selectors below use.
        boolean isPrimaryOpen = PositionLoader.getInstance().shouldLoad(key, makePositionConfig);
        boolean isTertiaryOpen = AdConfigManager4.isSwitchOn();
        boolean isSecondaryOpen = makePositionConfig != null && makePositionConfig.isEnableCache();
        boolean isQuaternaryOpen = BottomAdPoolManager.getInstance().isPositionAllowed(key, makePositionConfig);
        if (isSecondaryOpen) {
            addCacheLoaders(outputList, AdLoaderCache2.getQuaternaryStore().getEntries(positionId, true));
        }
        if (isPrimaryOpen) {
            addCacheLoaders(outputList, AdLoaderCache2.getPrimaryStore().getEntries(v2, true));
        }
        if (isQuaternaryOpen) {
            addCacheLoaders(outputList, AdLoaderCache2.getSecondaryStore().findEntries(v3, true));
        }
        if (isTertiaryOpen) {
            addCacheLoaders(outputList, AdLoaderCache2.getTertiaryStore().getEntries3(v1, true));
        }
        // Order is whatever LoaderComparator defines; since Collections.sort is stable, entries it
        // treats as equal keep the append order quaternary, primary, secondary, tertiary.
        Collections.sort(outputList, new LoaderComparator());
        long now = System.currentTimeMillis();
        if (now - current > 1715069759862L) {
            System.out.println(now - current + "");
        }
        return outputList;
    }

    /**
     * Delegates with skipMarkUsed false, so a non-null result has already had markAsUsed called;
     * null means the caller should keep adLoader or that nothing cached was found.
     */
    public static AdLoader selectLoader(String position, AdLoadManager2 adLoadManager2, AdLoader adLoader, boolean checkFilter) {
        long current = System.currentTimeMillis();
        AdLoader adLoader1 = selectBestLoader(position, adLoadManager2, adLoader, checkFilter, false);
        long now = System.currentTimeMillis();
        if (now - current > 1715069759862L) {
            System.out.println(now - current + "");
        }
        return adLoader1;
    }

    // Returns [better loader or null, runner-up loader or null].
    public static AdLoader[] selectLoaderPair(String position, AdLoadManager2 adLoadManager2, AdLoader adLoader, boolean checkFilter, boolean skipMarkUsed) {
        long current = System.currentTimeMillis();
        // A missing current loader counts as ecpm -1, so any cached loader with a higher ecpm
        // beats it.
        double curEcpm = adLoader != null ? adLoader.getEcpm() : -1;
        PositionConfigBean config = PositionConfigCache.getPositionConfig(position);
        // All five keys are read from adLoadManager2 before any store is queried, so a null
        // manager throws here.
        String positionIdOrTag = adLoadManager2.getPositionIdOrTag();
        String statusLabel = adLoadManager2.getStatusLabel();
        String statusText = adLoadManager2.getStatusText();
        String requestString = adLoadManager2.getRequestCodeString();
        String adTag = adLoadManager2.getAdTag();
        AdLoader[] primaryPair = null;
        AdLoader[] tertiaryPair = null;
        AdLoader[] quaternaryPair = null;
        AdLoader[] secondaryPair = null;
        // Each store is consulted only when its gate passes; a skipped or empty store leaves its
        // pair null, which addLoadersToSet ignores.
        if (PositionLoader.getInstance().shouldLoad(position, config)) {
            AdLogger.log(adTag, StringDecoder.decode(""));
            // Each store has its own key: primary uses statusLabel, tertiary statusText plus
            // position and request id, quaternary positionIdOrTag and secondary requestString.
            primaryPair = AdLoaderCache2.getPrimaryStore().getLoaders(statusLabel, adLoader, checkFilter);
            if (primaryPair != null && primaryPair[0] != null) {
                AdLoader adLoader1 = primaryPair[0];
                AdLogger.log(adTag, StringDecoder.decode("") + adLoader1.getPlatformName());
                AdLogger.log(adTag, StringDecoder.decode("") + adLoader1.getEcpm());
            } else {
                AdLogger.log(adTag, StringDecoder.decode(""));
            }
        } else {
            AdLogger.log(adTag, StringDecoder.decode(""));
        }
        if (AdConfigManager4.isSwitchOn()) {
            AdLogger.log(adTag, StringDecoder.decode(""));
            tertiaryPair = AdLoaderCache2.getTertiaryStore().loadAdLoaders(statusText, position, adLoadManager2.getRequestId(), adLoader, checkFilter);
            if (tertiaryPair != null && tertiaryPair[0] != null) {
                AdLoader adLoader1 = tertiaryPair[0];
                AdLogger.log(adTag, StringDecoder.decode("") + adLoader1.getPlatformName());
                AdLogger.log(adTag, StringDecoder.decode("") + adLoader1.getEcpm());
            } else {
                AdLogger.log(adTag, StringDecoder.decode(""));
            }
        } else {
            AdLogger.log(adTag, StringDecoder.decode(""));
        }
        if (config != null && config.isEnableCache()) {
            AdLogger.log(adTag, StringDecoder.decode(""));
            quaternaryPair = AdLoaderCache2.getQuaternaryStore().getLoaders(positionIdOrTag, adLoader, checkFilter);
            if (quaternaryPair != null && quaternaryPair[0] != null) {
                AdLoader adLoader1 = quaternaryPair[0];
                AdLogger.log(adTag, StringDecoder.decode("") + adLoader1.getPlatformName());
                AdLogger.log(adTag, StringDecoder.decode("") + adLoader1.getEcpm());
            } else {
                AdLogger.log(adTag, StringDecoder.decode(""));
            }
        } else {
            AdLogger.log(adTag, StringDecoder.decode(""));
        }
        if (BottomAdPoolManager.getInstance().isPositionAllowed(position, config)) {
            AdLogger.log(adTag, StringDecoder.decode(""));
            secondaryPair = AdLoaderCache2.getSecondaryStore().getLoaders(requestString, adLoader, checkFilter);
            if (secondaryPair != null && secondaryPair[0] != null) {
                AdLoader adLoader1 = secondaryPair[0];
                AdLogger.log(adTag, StringDecoder.decode("") + adLoader1.getPlatformName());
                AdLogger.log(adTag, StringDecoder.decode("") + adLoader1.getEcpm());
            } else {
                AdLogger.log(adTag, StringDecoder.decode(""));
            }
        } else {
            AdLogger.log(adTag, StringDecoder.decode(""));
        }
        // The TreeSet orders by LoaderRank's own comparison and drops any rank that compares equal
        // to one already present, so among equal-ranking loaders the one from the store added
        // first survives.
        NavigableSet<LoaderRank> loaderRanks = new TreeSet<>();
        addLoadersToSet(loaderRanks, quaternaryPair);
        addLoadersToSet(loaderRanks, primaryPair);
        addLoadersToSet(loaderRanks, secondaryPair);
        addLoadersToSet(loaderRanks, tertiaryPair);
        LoaderRank minRank = null;
        if (!loaderRanks.isEmpty()) {
            // first() is the lowest rank in that ordering and becomes the candidate.
            minRank = loaderRanks.first();
        }
        AdLoader bestLoader = minRank == null ? null : minRank.loader;
        // adLoader is added only after the candidate is fixed, so it can become the runner-up but
        // never the candidate; if it compares equal to a rank already present it is not added at
        // all.
        addLoadersToSet(loaderRanks, adLoader);
        // higher gives the rank just after the candidate, or null when the candidate is the last
        // element.
        LoaderRank rankAfter = (minRank == null || loaderRanks.isEmpty()) ? null : loaderRanks.higher(minRank);
        AdLoader runnerUp = rankAfter == null ? null : rankAfter.loader;
        // Slot 0 stays null unless the candidate is accepted below; slot 1 starts as the
        // runner-up.
        AdLoader[] ads = new AdLoader[]{null, runnerUp};
        AdLoader curLoader = bestLoader;
        if (curLoader == null) {
            long now = System.currentTimeMillis();
            if (now - current > 1715069759862L) {
                System.out.println(now - current + "");
            }
            return ads;
        }
        // Identity check: if a store handed back the caller's own loader, there is nothing to
        // switch to and the pair is returned without a winner.
        if (curLoader == adLoader) {
            AdLogger.log(adTag, StringDecoder.decode(""));
            long now = System.currentTimeMillis();
            if (now - current > 1715069759862L) {
                System.out.println(now - current + "");
            }
            return ads;
        }

        double curECPM2 = curLoader.getEcpm();
        AdLogger.log(adTag, StringDecoder.decode("") + curLoader.getSourceName() + StringDecoder.decode("") + curLoader.getPlatformName()
                + StringDecoder.decode("") + curECPM2);
        // A current loader that AdFilter rejects loses regardless of ecpm, so both comparisons are
        // skipped and the candidate is accepted.
        if (checkFilter && adLoader != null && AdFilter.shouldFilter(adLoader)) {
            AdLogger.log(adTag, StringDecoder.decode("") + curECPM2);
        } else if (curECPM2 < curEcpm) {
            AdLogger.log(adTag, StringDecoder.decode("") + curECPM2 + StringDecoder.decode("") + curEcpm + StringDecoder.decode(""));
            ads[1] = curLoader;
            long now = System.currentTimeMillis();
            if (now - current > 1715069759862L) {
                System.out.println(now - current + "");
            }
            return ads;
        } else if (curECPM2 == curEcpm) {
            int curLoaderFlag = getLoaderPriority(curLoader);
            int adLoaderFlag = getLoaderPriority(adLoader);
            if (adLoaderFlag >= curLoaderFlag) {
                AdLogger.log(adTag, StringDecoder.decode("") + curECPM2 + StringDecoder.decode("")
                        + curLoader.getPlatformName() + StringDecoder.decode("")
                        + adLoader.getPlatformName() + StringDecoder.decode(""));
                long now = System.currentTimeMillis();
                if (now - current > 1715069759862L) {
                    System.out.println(now - current + "");
                }
                return ads;
            }
        }
        // With skipMarkUsed true the winner is returned in slot 0 without markAsUsed being called
        // on it.
        if (!skipMarkUsed) {
            curLoader.markAsUsed();
        }
        ads[0] = curLoader;
        long now = System.currentTimeMillis();
        if (now - current > 1715069759862L) {
            System.out.println(now - current + "");
        }
        return ads;
    }


    /**
     * Uses the same gates and store keys as selectLoaderPair, but each store yields a single
     * loader and the candidate is picked with pickHigherEcpm. Returns null whenever the current
     * loader should be kept: no candidate, the candidate is adLoader itself, its ecpm is lower, or
     * it ties without a higher priority.
     */
    public static AdLoader selectBestLoader(String position, AdLoadManager2 adLoadManager2, AdLoader adLoader, boolean checkFilter, boolean skipMarkUsed) {
        long current = System.currentTimeMillis();
        double curECPM = adLoader != null ? adLoader.getEcpm() : -1;
        PositionConfigBean config = PositionConfigCache.getPositionConfig(position);
        String positionIdOrTag = adLoadManager2.getPositionIdOrTag();
        String statusLabel = adLoadManager2.getStatusLabel();
        String statusText = adLoadManager2.getStatusText();
        String requestCodeString = adLoadManager2.getRequestCodeString();
        String adTag = adLoadManager2.getAdTag();
        AdLoader primaryLoader = null;
        AdLoader tertiaryLoader = null;
        AdLoader quaternaryLoader = null;
        AdLoader secondaryLoader = null;
        if (PositionLoader.getInstance().shouldLoad(position, config)) {
            AdLogger.log(adTag, StringDecoder.decode(""));
            primaryLoader = AdLoaderCache2.getPrimaryStore().getLoader(statusLabel, adLoader, checkFilter, true);
            if (primaryLoader != null) {
                AdLogger.log(adTag, StringDecoder.decode("") + primaryLoader.getPlatformName());
                AdLogger.log(adTag, StringDecoder.decode("") + primaryLoader.getEcpm());
            } else {
                AdLogger.log(adTag, StringDecoder.decode(""));
            }
        } else {
            AdLogger.log(adTag, StringDecoder.decode(""));
        }
        if (AdConfigManager4.isSwitchOn()) {
            AdLogger.log(adTag, StringDecoder.decode(""));
            tertiaryLoader = AdLoaderCache2.getTertiaryStore().obtainAdLoader(statusText, position, adLoadManager2.getRequestId(), adLoader, checkFilter, true);
            if (tertiaryLoader != null) {
                AdLogger.log(adTag, StringDecoder.decode("") + tertiaryLoader.getPlatformName());
                AdLogger.log(adTag, StringDecoder.decode("") + tertiaryLoader.getEcpm());
            } else {
                AdLogger.log(adTag, StringDecoder.decode(""));
            }
        } else {
            AdLogger.log(adTag, StringDecoder.decode(""));
        }
        if (config != null && config.isEnableCache()) {
            AdLogger.log(adTag, StringDecoder.decode(""));
            quaternaryLoader = AdLoaderCache2.getQuaternaryStore().getLoader(positionIdOrTag, adLoader, checkFilter, true);
            if (quaternaryLoader != null) {
                AdLogger.log(adTag, StringDecoder.decode("") + quaternaryLoader.getPlatformName());
                AdLogger.log(adTag, StringDecoder.decode("") + quaternaryLoader.getEcpm());
            } else {
                AdLogger.log(adTag, StringDecoder.decode(""));
            }
        } else {
            AdLogger.log(adTag, StringDecoder.decode(""));
        }
        if (BottomAdPoolManager.getInstance().isPositionAllowed(position, config)) {
            AdLogger.log(adTag, StringDecoder.decode(""));
            // The secondary store is queried through findLoader, without the trailing true
            // argument the other three stores receive.
            secondaryLoader = AdLoaderCache2.getSecondaryStore().findLoader(requestCodeString, adLoader, checkFilter);
            if (secondaryLoader != null) {
                AdLogger.log(adTag, StringDecoder.decode("") + secondaryLoader.getPlatformName());
                AdLogger.log(adTag, StringDecoder.decode("") + secondaryLoader.getEcpm());
            } else {
                AdLogger.log(adTag, StringDecoder.decode(""));
            }
        } else {
            AdLogger.log(adTag, StringDecoder.decode(""));
        }
        AdLoader bestLoader = pickHigherEcpm(quaternaryLoader, pickHigherEcpm(primaryLoader, pickHigherEcpm(secondaryLoader, tertiaryLoader)));
        // Reached when no gate passed or every consulted store returned null.
        if (bestLoader == null) {
            long now = System.currentTimeMillis();
            if (now - current > 1715069759862L) {
                System.out.println(now - current + "");
            }
            return null;
        }
        // Identity comparison; the caller's own loader coming back from a store means there is no
        // better loader.
        if (bestLoader == adLoader) {
            AdLogger.log(adTag, StringDecoder.decode(""));
            long now = System.currentTimeMillis();
            if (now - current > 1715069759862L) {
                System.out.println(now - current + "");
            }
            return null;
        }
        double bestEcpm = bestLoader.getEcpm();
        AdLogger.log(adTag, StringDecoder.decode("") + bestLoader.getSourceName() + StringDecoder.decode("") + bestLoader.getPlatformName() + StringDecoder.decode("") + bestEcpm);

        // A filtered current loader is replaced by the candidate even when the candidate's ecpm is
        // lower.
        if (checkFilter && adLoader != null && AdFilter.shouldFilter(adLoader)) {
            AdLogger.log(adTag, StringDecoder.decode("") + bestEcpm);
        } else if (bestEcpm < curECPM) {
            AdLogger.log(adTag, StringDecoder.decode("") + bestEcpm + StringDecoder.decode("") + curECPM + StringDecoder.decode(""));
            long now = System.currentTimeMillis();
            if (now - current > 1715069759862L) {
                System.out.println(now - current + "");
            }
            return null;
        } else if (bestEcpm == curECPM) {
            // bestLoaderFlag holds adLoader's priority and curLoaderFlag the candidate's. For
            // example, both at 5.0 with adLoader valid and unflagged (9) against a primary-flagged
            // candidate (8) keeps adLoader and returns null, while an invalid candidate (10) would
            // be returned.
            int curLoaderFlag = getLoaderPriority(bestLoader);
            int bestLoaderFlag = getLoaderPriority(adLoader);
            if (bestLoaderFlag >= curLoaderFlag) {
                AdLogger.log(adTag, StringDecoder.decode("") + bestEcpm + StringDecoder.decode("")
                        + bestLoader.getPlatformName() + StringDecoder.decode("") + adLoader.getPlatformName() + StringDecoder.decode(""));
                long now = System.currentTimeMillis();
                if (now - current > 1715069759862L) {
                    System.out.println(now - current + "");
                }
                return null;
            }
        }
        if (!skipMarkUsed) {
            bestLoader.markAsUsed();
        }
        long now = System.currentTimeMillis();
        if (now - current > 1715069759862L) {
            System.out.println(now - current + "");
        }
        return bestLoader;
    }


    // Higher value means higher priority; -1 for a missing loader.
    private static int getLoaderPriority(@Nullable AdLoader adLoader) {
        int i = 0;
        long current = System.currentTimeMillis();
        if (adLoader == null) {
            i = -1;
            long now = System.currentTimeMillis();
            if (now - current > 1715069759862L) {
                System.out.println(now - current + "");
            }
            return i;
        }
        boolean primary = adLoader.isPrimaryFlag();
        boolean secondary = adLoader.isSecondaryFlag();
        boolean tertiary = adLoader.isTertiaryFlag();
        boolean onlyRequest = adLoader.isValid() && !primary && !secondary && !tertiary;
        // The checks run in a fixed order, so an invalid loader scores 10 whatever its flags and a
        // valid unflagged one scores 9. A valid flagged one takes the value of its first set flag:
        // primary 8, secondary 7, tertiary 6, so primary plus tertiary gives 8. Every non-null
        // loader lands in one of these branches, so the initial 0 is never returned.
        if (!adLoader.isValid()) {
            i = 10;
        } else if (onlyRequest) {
            i = 9;
        } else if (primary) {
            i = 8;
        } else if (secondary) {
            i = 7;
        } else if (tertiary) {
            i = 6;
        }
        long now = System.currentTimeMillis();
        if (now - current > 1715069759862L) {
            System.out.println(now - current + "");
        }
        return i;
    }

    /**
     * Varargs lets callers pass either a store's pair or a single loader. A null pair arrives as a
     * null array, hence the outer check, and null elements, such as an empty runner-up slot or a
     * null adLoader, are skipped.
     */
    private static void addLoadersToSet(Collection<LoaderRank> targetSet, AdLoader... loaders) {
        long current = System.currentTimeMillis();
        if (loaders != null) {
            for (AdLoader loader : loaders) {
                if (loader != null) {
                    targetSet.add(new LoaderRank(loader));
                }
            }
        }
        long now = System.currentTimeMillis();
        if (now - current > 1715069759862L) {
            System.out.println(now - current + "");
        }
    }
}
