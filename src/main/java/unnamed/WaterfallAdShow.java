/*
 * Chooses which ad loader of a waterfall actually gets shown when a show is requested, and answers
 * whether anything is ready to show. doShow takes the controller's current loader, falls back to
 * LoaderPool, then to the fallback controller, and otherwise reports failure to the ad listener.
 * An expired or guarded-out loader is replaced by the best already-loaded loader or by the
 * controller's next loader, and the show is re-entered through showInActivity. A usable loader may
 * still be swapped for a better candidate, with the displaced loader moved into the cache pool.
 * isReadyToShow applies the same expiry and guard test and may switch to a backup loader before
 * answering.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * @see AdLoadController2
 */
public class WaterfallAdShow extends AdLoadController2 {


    /**
     * positionId and adType are read after super(sessionConfig), so the prefix carries whatever
     * the parent constructor assigned to them.
     */
    public WaterfallAdShow(SessionConfig sessionConfig) {
        super(sessionConfig);
        logPrefix = TextDecoder.decode("") + positionId
                + TextDecoder.decode("") + sessionConfig.getLabel()
                + TextDecoder.decode("") + adType
                + TextDecoder.decode("");
    }

    /**
     * Static so the whole flow runs against the given controller's state: it mutates showing,
     * loadedLoaders, cacheEntries and flowLog. Each path ends either in a show call on some
     * loader, in a fallback or re-entered show, or in onAdFailed on the listener when one is set.
     */
    public static void doShow(AdLoadController2 adLoadController2, Activity activity, int animationResId) {

        long startTimeStamp = System.currentTimeMillis();
        // 日志
        AdLogger.info(adLoadController2.logTag, (adLoadController2.logPrefix
                + TextDecoder.decode("")));
        AdLoader readyLoader = adLoadController2.peekLoader(true);
        // Computed before anything is removed, so it is the candidate that replaces the ready
        // loader if that loader turns out to be unusable below.
        AdLoader nextSourceLoader = selectBestLoader(adLoadController2.loadedLoaders);
        if (adLoadController2.loadedLoaders.size() > 0) {
            // cacheEntries are pushed to the cache pool only when at least one loader has finished
            // loading.
            adLoadController2.getCachePool().update(adLoadController2.cacheEntries);
        }
        if (readyLoader == null) {
            // With no loader from the controller, the pool is searched by positionId and
            // positionType; only the first match is used.
            AdLoader[] foundLoaders = LoaderPool.findLoaders(adLoadController2.positionId,
                    adLoadController2.positionType, null, true, false);
            if (foundLoaders.length > 0) {
                readyLoader = foundLoaders[0];
            }
            if (readyLoader != null) {
                // The pooled loader is adopted as the controller's current one, so the rest of the
                // flow treats it like a loader the controller peeked.
                adLoadController2.showing = true;
                // 记录加载中
                adLoadController2.markLoading(readyLoader);
            } else {
                AdLogger.info(adLoadController2.logTag, (adLoadController2.logPrefix
                        + TextDecoder.decode("")));
            }
        }
        if (readyLoader != null) {
            // Bound before any check, so even a loader rejected just below reports back to this
            // controller.
            readyLoader.setController(adLoadController2);
            AdLogger.info(adLoadController2.logTag, (adLoadController2.logPrefix
                    + TextDecoder.decode("")));

            boolean expired = readyLoader.isExpired();
            boolean filterThisLoader = LoaderGuard.shouldSkip(readyLoader);
            // An expired loader or one LoaderGuard says to skip is never shown; noPreInfo picks
            // the message according to which of the two conditions applied.
            if (expired || filterThisLoader) {
                //无效结果处理
                String noPreInfo = TextDecoder.decode(expired ? ""
                        : "");
                AdLogger.info(adLoadController2.logTag, (adLoadController2.logPrefix
                        + noPreInfo
                        + TextDecoder.decode("")
                        + readyLoader.getLogInfo()));
                if (nextSourceLoader != null) {
                    // Removed from loadedLoaders so the same loaded loader cannot be picked again
                    // on the re-entered show.
                    adLoadController2.loadedLoaders.remove(nextSourceLoader);
                    AdLogger.trace(adLoadController2.logTag, (adLoadController2.logPrefix
                            + TextDecoder.decode("")
                            + nextSourceLoader.getLogInfo()), adLoadController2.sessionId);
                } else {
                    adLoadController2.removeLoader(readyLoader);
                    // The ready loader is removed first, and a result identical to it is discarded
                    // so the rejected loader is not retried.
                    nextSourceLoader = adLoadController2.nextLoader(readyLoader.isPreferred(), true);
                    if (nextSourceLoader == readyLoader) {
                        //与当前节点相同则不使用
                        nextSourceLoader = null;
                    }
                    if (nextSourceLoader != null) {
                        AdLogger.trace(adLoadController2.logTag, (adLoadController2.logPrefix
                                + TextDecoder.decode("")
                                + nextSourceLoader.getLogInfo()), adLoadController2.sessionId);
                    }
                }
                if (nextSourceLoader != null) {
                    AdLogger.info(adLoadController2.logTag, (adLoadController2.logPrefix
                            + TextDecoder.decode("")
                            + nextSourceLoader.getLogInfo()));
                    adLoadController2.flowLog.append(TextDecoder.decode(""));
                    // The rejected loader is released, the replacement is marked as loading, and
                    // showInActivity runs doShow again against the updated controller state.
                    adLoadController2.releaseLoader(readyLoader, false);
                    // 记录加载中
                    adLoadController2.markLoading(nextSourceLoader);
                    adLoadController2.showInActivity(activity, animationResId);
                } else {
                    AdLogger.info(adLoadController2.logTag, (adLoadController2.logPrefix
                            + TextDecoder.decode("")));
                    // No replacement exists: the loader is told its show failed and the listener
                    // receives code 503 with the same reason text.
                    readyLoader.onShowFailed(TextDecoder.decode("")
                            + noPreInfo);
                    if (adLoadController2.adListener != null) {
                        adLoadController2.adListener.onAdFailed(
                                new AdError2(503, noPreInfo));
                    }
                }
                long l = System.currentTimeMillis() - startTimeStamp;
                if (l > 1715069759849L) {
                    System.out.println(l + "");
                }
                return;
            }

            AdLogger.debug(adLoadController2.logTag, (adLoadController2.logPrefix
                    + TextDecoder.decode("")
                    + readyLoader.getLogInfo()));
            // This flag is passed to both pickNextLoader and pickNextLoaders when looking for a
            // better loader than the ready one.
            boolean loadPeriodUnitSeekTo = AdFilter.needsProgress(readyLoader);

            AdLoader newLoader;
            // Non-split mode asks for one replacement; split mode gets an array whose slot 0 is
            // the replacement and slot 1 a loaded loader used only for switch recording.
            if (!adLoadController2.splitMode) {
                newLoader = adLoadController2.pickNextLoader(readyLoader, loadPeriodUnitSeekTo);
                if (newLoader != null) {
                    adLoadController2.flowLog.append(TextDecoder.decode(""));
                    // The ready loader leaves the waterfall; it goes into the cache and the pool
                    // is refreshed only if it has finished loading, so in-progress loads are never
                    // cached.
                    adLoadController2.removeLoader(readyLoader);
                    // 记录加载中
                    adLoadController2.markLoading(newLoader);
                    if (!readyLoader.isLoading()) {
                        adLoadController2.addToCache(adLoadController2.cacheEntries, readyLoader);
                        adLoadController2.getCachePool().update(adLoadController2.cacheEntries);
                    }
                    AdLogger.debug(adLoadController2.logTag, (adLoadController2.logPrefix
                            + TextDecoder.decode("")
                            + newLoader.getPriority()
                            + TextDecoder.decode("")
                            + readyLoader.getPriority()
                            + TextDecoder.decode("")));
                } else {
                    // No better loader and the ready one is blocked: it is reported with value 1,
                    // cached if its load is finished or cancelled if still loading, showing is
                    // cleared and the listener gets -500.
                    if (AdFilter.isBlocked(readyLoader)) {
                        TextDecoder.decode("");
                        AdLogger.warn(adLoadController2.logTag, (adLoadController2.logPrefix + TextDecoder.decode("")));
                        EventReporter3.report(readyLoader.getStatInfo(), 1);
                        if (!readyLoader.isLoading()) {
                            adLoadController2.flowLog.append(TextDecoder.decode(""));
                            adLoadController2.removeLoader(readyLoader);
                            adLoadController2.addToCache(adLoadController2.cacheEntries, readyLoader);
                            adLoadController2.getCachePool().update(adLoadController2.cacheEntries);
                        } else {
                            AdLogger.debug(adLoadController2.logTag, (adLoadController2.logPrefix + TextDecoder.decode("")));
                            readyLoader.cancelLoad();
                        }
                        adLoadController2.showing = false;
                        if (adLoadController2.adListener != null) {
                            adLoadController2.adListener.onAdFailed(new AdError2(-500,
                                    TextDecoder.decode("")));
                        }
                        long l = System.currentTimeMillis() - startTimeStamp;
                        if (l > 1715069759849L) {
                            System.out.println(l + "");
                        }
                        return;
                    }
                    AdLogger.debug(adLoadController2.logTag, (adLoadController2.logPrefix
                            + TextDecoder.decode("")));
                    // No replacement and not blocked, so the ready loader itself is the one shown.
                    newLoader = readyLoader;
                }
            } else {
                AdLoader[] adLoaders = adLoadController2.pickNextLoaders(readyLoader, loadPeriodUnitSeekTo);
                newLoader = adLoaders[0];
                AdLoader loadedLoader = adLoaders[1];
                if (newLoader != null) {
                    // In split mode an in-progress load is cancelled before the swap; the ready
                    // loader is still cached only if isLoading reports false afterwards.
                    if (readyLoader.isLoading()) {
                        //先取消加载
                        readyLoader.cancelLoad();
                    }
                    adLoadController2.flowLog.append(TextDecoder.decode(""));
                    adLoadController2.removeLoader(readyLoader);
                    // 记录加载中
                    adLoadController2.markLoading(newLoader);
                    if (!readyLoader.isLoading()) {
                        adLoadController2.addToCache(adLoadController2.cacheEntries, readyLoader);
                        adLoadController2.getCachePool().update(adLoadController2.cacheEntries);
                    }
                    // Unlike non-split mode, a blocked ready loader that has been replaced is
                    // still reported here.
                    if (AdFilter.isBlocked(readyLoader)) {
                        EventReporter3.report(readyLoader.getStatInfo(), 1);
                    }
                    AdLogger.debug(adLoadController2.logTag, (adLoadController2.logPrefix
                            + TextDecoder.decode("")
                            + newLoader.getPriority()
                            + TextDecoder.decode("")
                            + readyLoader.getPriority()
                            + TextDecoder.decode("")));
                } else {
                    // Same blocked handling as in non-split mode: report, cache or cancel, clear
                    // showing, and fail with -500.
                    if (AdFilter.isBlocked(readyLoader)) {
                        TextDecoder.decode("");
                        AdLogger.warn(adLoadController2.logTag, (adLoadController2.logPrefix + TextDecoder.decode("")));
                        EventReporter3.report(readyLoader.getStatInfo(), 1);
                        if (!readyLoader.isLoading()) {
                            adLoadController2.flowLog.append(TextDecoder.decode(""));
                            adLoadController2.removeLoader(readyLoader);
                            adLoadController2.addToCache(adLoadController2.cacheEntries, readyLoader);
                            adLoadController2.getCachePool().update(adLoadController2.cacheEntries);
                        } else {
                            AdLogger.debug(adLoadController2.logTag, (adLoadController2.logPrefix + TextDecoder.decode("")));
                            readyLoader.cancelLoad();
                        }
                        adLoadController2.showing = false;
                        if (adLoadController2.adListener != null) {
                            adLoadController2.adListener.onAdFailed(new AdError2(-500,
                                    TextDecoder.decode("")));
                        }
                        long l = System.currentTimeMillis() - startTimeStamp;
                        if (l > 1715069759849L) {
                            System.out.println(l + "");
                        }
                        return;
                    } else {
                        AdLogger.debug(adLoadController2.logTag, (adLoadController2.logPrefix
                                + TextDecoder.decode("")));
                    }
                    newLoader = readyLoader;
                }
                // The switch from the ready loader to newLoader is recorded only when newLoader is
                // not already in the cache pool.
                if (adLoadController2.getCachePool() != null
                        && !adLoadController2.getCachePool().isCached(null, newLoader)) {
                    LoaderSwitchRecorder.record(newLoader, readyLoader, loadedLoader);
                }
            }
            // A loader not held by the cache pool is shown through a duplicate built from the
            // controller's context, pool, request parameters, position config and listener and
            // bound to this controller; a cached loader goes to showLoader instead.
            if (adLoadController2.getCachePool() != null
                    && !adLoadController2.getCachePool().isCached(null, newLoader)) {
                AdLoader copiedLoader = newLoader.duplicate(adLoadController2.hostContext, adLoadController2.getCachePool(),
                        adLoadController2.requestParams, adLoadController2.positionConfig, adLoadController2.adListener);
                copiedLoader.setController(adLoadController2);
                copiedLoader.show(activity, animationResId);
            } else {
                adLoadController2.showLoader(newLoader);
            }
        } else if (adLoadController2.fallbackController != null) {
            AdLogger.info(adLoadController2.logTag, (adLoadController2.logPrefix
                    + TextDecoder.decode("")));
            adLoadController2.fallbackController.showInActivity(activity, animationResId);
        } else {
            // 当前没有可用的ad对象，算失败了，这里直接返回失败
            AdLogger.info(adLoadController2.logTag, (adLoadController2.logPrefix
                    + TextDecoder.decode("")));
            adLoadController2.showing = false;
            // Final failure: 509 when the cache pool reports the position config as limited,
            // otherwise 500, with showing cleared first.
            int errCode;
            String errMsg;
            if (adLoadController2.getCachePool().isLimited(adLoadController2.positionConfig)) {
                errCode = 509;
                errMsg = TextDecoder.decode("");
            } else {
                errCode = 500;
                errMsg = TextDecoder.decode("");
            }
            if (adLoadController2.adListener != null) {
                adLoadController2.adListener.onAdFailed(new AdError2(
                        errCode, errMsg));
            }
        }
        long l = System.currentTimeMillis() - startTimeStamp;
        if (l > 1715069759849L) {
            System.out.println(l + "");
        }
    }

    /**
     * Picks the loader with the highest priority, breaking ties by higher weight and then by
     * higher price; strict comparisons keep the earlier loader on a full tie, and an empty list
     * returns null. Example: A(priority 2, weight 1, price 3), B(2, 1, 5), C(1, 9, 9) gives A,
     * then B on price, and C loses on priority, so B is returned.
     */
    private static AdLoader selectBestLoader(List<AdLoader> passedLoaders) {
        long startTimeStamp = System.currentTimeMillis();
        AdLoader bestLoader = null;
        for (AdLoader next : passedLoaders) {
            if (bestLoader == null) {
                bestLoader = next;
            } else {
                if (bestLoader.getPriority() == next.getPriority()) {
                    if (bestLoader.getWeight() == next.getWeight()) {
                        if (bestLoader.getPrice() < next.getPrice()) {
                            bestLoader = next;
                        }
                    } else if (bestLoader.getWeight() < next.getWeight()) {
                        bestLoader = next;
                    }
                } else if (bestLoader.getPriority() < next.getPriority()) {
                    bestLoader = next;
                }
            }
        }
        long l = System.currentTimeMillis() - startTimeStamp;
        if (l > 1715069759849L) {
            System.out.println(l + "");
        }
        return bestLoader;
    }

    /**
     * Every show request from this controller goes through the shared doShow flow.
     */
    @Override
    public void showInActivity(final Activity activity, final int animationResId) {
        long startTimeStamp = System.currentTimeMillis();
        doShow(this, activity, animationResId);
        long l = System.currentTimeMillis() - startTimeStamp;
        if (l > 1715069759849L) {
            System.out.println(l + "");
        }
    }

    /**
     * With no current loader the answer is the fallback controller's readiness, or false when
     * there is none. A loader counts as unusable only if it is loading, preloaded or preferred and
     * also expired or guarded out; in every other case, including an expired loader matching none
     * of the first three states, the result is true.
     */
    @Override
    public boolean isReadyToShow() {
        long startTimeStamp = System.currentTimeMillis();
        AdLoader peekReadySourceLoader = peekLoader(true);
        if (peekReadySourceLoader == null) {
            boolean toShow = fallbackController != null && fallbackController.isReadyToShow();
            long l = System.currentTimeMillis() - startTimeStamp;
            if (l > 1715069759849L) {
                System.out.println(l + "");
            }
            return toShow;
        }
        if ((peekReadySourceLoader.isLoading() || peekReadySourceLoader.isPreloaded() || peekReadySourceLoader.isPreferred())
                && (peekReadySourceLoader.isExpired() || LoaderGuard.shouldSkip(peekReadySourceLoader))
        ) {
            //当前加载器不可用，切换到备用加载器，并返回其可用性
            AdLoader backupLoader = findBackupLoader(peekReadySourceLoader.isPreferred());
            if (backupLoader != null) {
                AdLogger.trace(logTag, (logPrefix
                        + TextDecoder.decode("")
                        + backupLoader.getLogInfo()), sessionId);
                flowLog.append(TextDecoder.decode(""));
                // The unusable loader is swapped for the backup, and the recursive call re-runs
                // the whole check against the controller's new state.
                removeLoader(peekReadySourceLoader);
                markLoading(backupLoader);
                boolean readyToShow = isReadyToShow();
                long l = System.currentTimeMillis() - startTimeStamp;
                if (l > 1715069759849L) {
                    System.out.println(l + "");
                }
                return readyToShow;
            } else {
                long l = System.currentTimeMillis() - startTimeStamp;
                if (l > 1715069759849L) {
                    System.out.println(l + "");
                }
                return false;
            }
        } else {
            long l = System.currentTimeMillis() - startTimeStamp;
            if (l > 1715069759849L) {
                System.out.println(l + "");
            }
            return true;
        }
    }

}
