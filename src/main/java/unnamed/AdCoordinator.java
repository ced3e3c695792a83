/*
 * Coordinates one chain of AdLoader nodes, linked from the inherited head, from starting their
 * loads to picking a winner and reporting it. onRelease starts every node, and results come back
 * through onLoaded, onAdReady or loadAdNow. Those route to onAdDisplayed when enabled is set and
 * to processLoader otherwise, and both schedule the selection passes showNextReady or
 * showAdInternal on the main thread. Selection weighs the chain's best price against the slot's
 * floor price, the parent chain's statistics, a price pushed in through update, and currentAd
 * taken from the request node given to setAdRequest. The flags isDisplaying, isRequestPending,
 * isFinalRound, needsReload and shown, together with the loaderStates map, are shared by all these
 * paths and carry the decision from one call to the next. Two main-looper handlers run the
 * timeouts, and destroy cancels them.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * 广告加载链。
 * 管理广告请求、加载、竞价比价及展示状态跟踪
 */
public abstract class AdCoordinator extends AdChain implements Observer {

    public static final int STATUS_SUCCESS = 1;

    public static final int STATUS_FAILED = -1;

    /**
     * Caps how many nodes findAvailableLoader, isQueueReady and isQueueValid walk. When a walk
     * uses up all 25 steps it logs a Throwable if logging is on and stops, so isQueueReady and
     * isQueueValid then return true without looking at later nodes. isAnyLoaderAvailable,
     * findBestLoader and findHighestPriceLoader walk the whole chain.
     */
    private static final int MAX_LOOP_COUNT = 25;

    /**
     * Runs the timeout runnables on the main thread: the strategy's timeout task posted by
     * onRelease, plus showDelayedAd and scheduleDelayed. Most result paths call
     * removeCallbacksAndMessages(null) on it before moving on, which cancels every pending timeout
     * at once, not just one loader's.
     */
    public final Handler delayHandler = new Handler(Looper.getMainLooper());

    /**
     * Handles one what == 1 message per delayed-bidding loader, posted by scheduleLoaderMessage
     * after loadTimeout with the loader as msg.obj. When it runs, the loader's loaderStates entry
     * turns true. isQueueReady then counts that loader as finished, and a later successful result
     * takes the early putLoader path in onAdDisplayed.
     */
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long ct = System.currentTimeMillis();
            if (msg.what == 1) {
                AdLoader loader = (AdLoader) msg.obj;
                getLoaderStates(AdCoordinator.this).put(loader, true);
                AdLogger.logWithMode(logTag, chainName + StringDecoder.decode("") + loader.getSource().getSourceType() + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode(""), logMode);
            }
            long dt = System.currentTimeMillis() - ct;
            if (dt > 1715069759828L) System.out.println(dt + "");
        }
    };

    /**
     * Wait state for delayed-bidding loaders in enabled mode. No entry means no countdown was
     * started, false means the countdown is running, and true means its timeout message has fired.
     * onAdDisplayed adds false on the first unfinished result and removes the entry once the
     * loader's result is handled.
     */
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    /**
     * Loader offered by the request node. It is assigned only in setAdRequest, from
     * adRequest.getLoader(), and keeps its old value when the request is null. Whenever
     * isFinalRound is false this is non-null, and the selection passes rely on that when they
     * compare it against the chain's best price without a null check.
     */
    public AdLoader currentAd;
    /**
     * Delayed-bidding winner that a selection pass chose to wait for. processLoader resolves it
     * when its result arrives, and showDelayedAd resolves it when the wait times out.
     */
    private AdLoader pendingLoader;
    /**
     * Parent chain. refreshShowState treats a null parent as expired, showAdInternal compares
     * against its getStats() when no request is pending, and destroy destroys it as well.
     */
    public AdChain parentAd;

    /**
     * Read throughout this class but not assigned in it. When true, selection passes can run
     * without checkCycle, late delayed-bidding results are reported as errors, and loadAdNow
     * resets the loader's price to 0.0.
     */
    public boolean isAdReady;
    /**
     * Makes refreshQueue prune the chain at most once. It is set after the first successful prune
     * and is not reset in this class.
     */
    private boolean queueRefreshed = false;
    /**
     * Loader that showAdInternal left running after currentAd won. processLoader catches its later
     * result, and scheduleDelayed handles its timeout.
     */
    private AdLoader delayedLoader;

    /**
     * Set when a wait times out, in scheduleDelayed or showDelayedAd. Afterwards showAdInternal
     * may run without checkCycle, and a late result for pendingLoader is parked in failedLoaders
     * instead of being shown.
     */
    public boolean isWaitingForShow;

    /**
     * Set by advanceAfterShow after a wait fails or times out. It makes showAdInternal skip
     * findHighestPriceLoader, so the next pass does not pick another price-only candidate. It also
     * lets onLoadStart go on to report while needsReload is set.
     */
    private boolean isLoadRequested;
    /**
     * Set when the chosen winner is a bidding, delayed-bidding loader that may not have loaded
     * yet. The selection pass then goes through getNextLoader and may wait on that loader. Only
     * the floor-price path in showAdInternal sets it back to false.
     */
    private boolean needsReload;

    /**
     * Must be set through setStrategy before onRelease, onShow or an onAdDisplayed result that
     * reaches a strategy call, because those calls have no null check.
     */
    private AdStrategy strategy;

    /**
     * Request node delivered by update through setAdRequest. onLoadStart and refreshShowState read
     * its loadCompleted flag and its checkCycle result to decide whether a result may be reported.
     */
    public AdLoadController2 adRequest;

    /**
     * Set true by setAdRequest and not cleared in this class. While it is false, a selection pass
     * only proceeds when the chain's price beats the parent's statistics (showAdInternal) or the
     * pushed minimumPrice (showNextReady).
     */
    public boolean isRequestPending;
    public boolean isDisplaying;
    /** 没有节点送来的广告 (adRequest 为空) 即最后一轮, 同 setAdRequest 的规则 */
    public boolean isFinalRound = true;
    public boolean hasPricing = false;
    /** 日志模式 (AdLogger 的第三个参数) */
    private final boolean logMode = debugMode;
    /** 链头处理器已处理完 (置了 isRequestPending) */
    public boolean queueValid;
    /** 链头已有加载好的广告 */
    private boolean adLoaded;
    /** 等展示时才加载完的竞价加载器 */
    private final List<AdLoader> failedLoaders = new ArrayList<>();
    /**
     * Latest price pushed through update, with -1 meaning none has arrived yet. onPriceUpdated
     * stores it before any early return, so a later showNextReady can compare against it. Only
     * values of 0 or more are ever used in a comparison.
     */
    private double minimumPrice = -1;

    public AdCoordinator(SessionConfig profile) {
        super(profile);
    }

    /**
     * 检查展示条件，满足时上报结果
     */
    private void refreshShowState() {
        // Reports adUnitId to the slot only when an ad is ready and the round is over. Ready means
        // isAdReady is set or every node has finished (isQueueReady). Over means there is no
        // parent chain, a request is pending with a null node, or the request node's checkCycle or
        // loadCompleted is true. Example: with parentAd null and a single node that finished with
        // a failure, both ready and expired are true, so the result is reported with nothing
        // loaded.
        long start = System.currentTimeMillis();
        AdLogger.logDebug(logTag, chainName + StringDecoder.decode(""));

        boolean ready = isAdReady || isQueueReady();

        boolean noParent = parentAd == null;
        boolean pendingMissingCurr = isRequestPending && adRequest == null;
        boolean cycleCheckFailed = adRequest != null && (adRequest.checkCycle() || adRequest.loadCompleted);

        boolean expired = noParent || pendingMissingCurr || cycleCheckFailed;

        AdLogger.logDebug(logTag,
                chainName + StringDecoder.decode("") + ready + StringDecoder.decode("") + expired);

        if (ready && expired) {
            getAdSlot().reportAdResult(adUnitId);
            AdLogger.logDebug(logTag, chainName + StringDecoder.decode(""));
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759829L) System.out.println(duration + "");
    }

    /**
     * Handles a price pushed through update, on the main thread. The price is stored first, and
     * the early returns below then skip the comparison while a pass has already finished, while
     * isAdReady is set, or while some node is still loading.
     */
    private void onPriceUpdated(double price) {
        long ts = System.currentTimeMillis();
        minimumPrice = price;
        if (isDisplaying) {
            AdLogger.logDebug(logTag, chainName + StringDecoder.decode("") + price + StringDecoder.decode(""));
            long delta = System.currentTimeMillis() - ts;
            if (delta > 1715069759829L) System.out.println(delta + "");
            return;
        }
        if (isAdReady) {
            AdLogger.logDebug(logTag, chainName + StringDecoder.decode("") + price + StringDecoder.decode(""));
            long delta = System.currentTimeMillis() - ts;
            if (delta > 1715069759829L) System.out.println(delta + "");
            return;
        }
        if (!isQueueReady()) {
            AdLogger.logDebug(logTag, chainName + StringDecoder.decode("") + price + StringDecoder.decode(""));
            long delta = System.currentTimeMillis() - ts;
            if (delta > 1715069759829L) System.out.println(delta + "");
            return;
        }

        // Compares the best finished, playable node against the pushed price. Example: a top ecpm
        // of 12.0 against a price of 10.0 moves that node to the front and finishes with
        // showNextAd. A price of 13.0, or a negative price such as the initial -1, leaves the
        // chain unchanged.
        AdLoader topLoader = findAvailableLoader();
        if (topLoader != null) {
            if (topLoader.getEcpm() >= price && price >= 0) {
                AdLogger.logDebug(logTag, chainName + StringDecoder.decode("") + price + StringDecoder.decode("") + topLoader.getEcpm() + StringDecoder.decode(""));
                addLoader(topLoader);
                showNextAd();
            } else {
                AdLogger.logDebug(logTag, chainName + StringDecoder.decode("") + price + StringDecoder.decode("") + topLoader.getEcpm() + StringDecoder.decode(""));
            }
        } else {
            AdLogger.logDebug(logTag, chainName + StringDecoder.decode("") + price + StringDecoder.decode(""));
        }
        long dt = System.currentTimeMillis() - ts;
        if (dt > 1715069759829L) System.out.println(dt + "");
    }

    /**
     * Posted on the main thread by requestAd once its fallback load has produced a loader; it only
     * logs and tells the listener.
     */
    private void notifyLoaded(AdLoader loader) {
        long ts = System.currentTimeMillis();
        AdLogger.logWithMode(logTag, chainName + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode(""), logMode);
        if (listener != null) listener.onAdLoaded();
        long dt = System.currentTimeMillis() - ts;
        if (dt > 1715069759829L) System.out.println(dt + "");
    }

    /**
     * 判断链上加载器是否全部结束且均未成功
     *
     * @return true 表示没有可用的加载结果
     */
    private boolean isAnyLoaderAvailable() {
        // Walks from head and returns false at the first node that could still win: a bidding,
        // delayed-bidding loader with a valid bid price, a node still loading, or a node that
        // loaded successfully. It returns true only when every node finished and failed, and an
        // empty chain also gives true. processLoader uses a true result to clear the chain and
        // hand over to the strategy.
        long start = System.currentTimeMillis();
        AdLoader probe = head;
        while (probe != null) {
            if (probe.isBidding() && probe.isDelayedBidding() && probe.isBidPriceValid()) {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1715069759829L) System.out.println(duration + "");
                return false;
            }
            if (probe.loadFinished) {
                if (probe.loadSuccess) {
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1715069759829L) System.out.println(duration + "");
                    return false;
                } else {
                    probe = probe.getNext();
                }
            } else {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1715069759829L) System.out.println(duration + "");
                return false;
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759829L) System.out.println(duration + "");
        return true;
    }

    /**
     * 记录当前加载器信息并通知加载完成
     */
    private void showAd() {
        // Posted on the main thread by showNextAd after the winner is fixed. It appends the
        // winner's source type, style, load mode, the slot status and the id to the slot's log,
        // then notifies the listener. With no loader it skips the slot log and logs an empty id.
        long start = System.currentTimeMillis();
        AdLoader active = getLoader();

        if (adSlot != null && active != null) {
            adSlot.appendLog(StringDecoder.decode("") + active.getSource().getSourceType());
            adSlot.appendLog(StringDecoder.decode("") + active.getAdStyle());
            adSlot.appendLog(StringDecoder.decode("") + active.getLoadMode());
            adSlot.appendLog(StringDecoder.decode("") + adSlot.getStatusText());
            adSlot.appendLog(StringDecoder.decode("") + active.getAdId());
        }

        String adId = active != null ? active.getAdId() : "";
        AdLogger.logWithMode(logTag, chainName + StringDecoder.decode("") + adId + StringDecoder.decode(""), logMode);

        if (listener != null) listener.onAdLoaded();

        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759829L) System.out.println(duration + "");
    }


    /**
     * Selection pass for non-enabled mode, run on the main thread through showAdDelayed. When an
     * earlier pass has already finished (isDisplaying), it only hands currentAd back to its own
     * chain and asks that chain's load manager to request again. It skips even that when this
     * chain's current loader already is currentAd.
     */
    private void showAdInternal() {
        long st = System.currentTimeMillis();
        if (isDisplaying) {
            if (currentAd != null) {
                AdLoader loader = getLoader();
                if (loader != null) {
                    if (loader == currentAd) {
                        long wt = System.currentTimeMillis() - st;
                        if (wt > 1715069759829L) System.out.println(wt + "");
                        return;
                    }

                }

                if (currentAd.getChain() != null) {
                    currentAd.getChain().putLoader(placement, currentAd);
                    if (currentAd.getLoadManager() != null) {
                        currentAd.getLoadManager().requestAd(placement);
                    }
                }
            }
            long wt = System.currentTimeMillis() - st;
            if (wt > 1715069759829L) System.out.println(wt + "");
            return;
        }

        // Runs only when the result matters: isAdReady, a timed-out wait, or checkCycle true.
        // Otherwise a later loader result schedules the pass again.
        if (!isAdReady && !isWaitingForShow && !checkCycle()) {
            AdLogger.logWithMode(logTag, chainName + StringDecoder.decode(""), logMode);
            long wt = System.currentTimeMillis() - st;
            if (wt > 1715069759829L) System.out.println(wt + "");
            return;
        }

        AdLogger.logInfo(logTag, chainName + StringDecoder.decode(""));

        // After a failed or timed-out wait (isLoadRequested), the chain's own price candidates are
        // ignored, so the decision falls to currentAd or to a fresh requestAd.
        AdLoader topRef = isLoadRequested ? null : findHighestPriceLoader();
        if (topRef == null) {
            AdLogger.logInfo(logTag, chainName + StringDecoder.decode(""));
        } else {
            AdLogger.logInfo(logTag, chainName + StringDecoder.decode("") + topRef.getAdId() + StringDecoder.decode("") + topRef.getEcpm());
        }

        AdLoader pickRef = null;
        boolean matched = false;
        // Without a request node, the chain's top bid must beat the parent chain's statistics.
        // Example: a topPrice of 8 against a loaded best loader bidding 10 is unmatched. If that
        // best loader has not loaded, a fallback bidding 6 is matched and becomes pickRef, and
        // with no fallback at all the pass matches with pickRef null. An unmatched pass returns
        // and waits.
        if (!isRequestPending) {
            AdLogger.logWithMode(logTag, chainName + StringDecoder.decode(""), logMode);
            if (topRef != null && parentAd != null) {
                AdEventStats statsObj = parentAd.getStats();
                AdLoader bestCandidate = statsObj.bestLoader;
                AdLoader fallback = statsObj.selectedLoader;
                double topPrice = topRef.getBidPrice();
                if (bestCandidate != null) {
                    double maxPrice = bestCandidate.getBidPrice();
                    AdLogger.logInfo(logTag, chainName + StringDecoder.decode("") + bestCandidate.getAdId() + StringDecoder.decode("") + maxPrice);
                    if (topPrice >= maxPrice) {
                        AdLogger.logInfo(logTag, chainName + StringDecoder.decode(""));
                        pickRef = bestCandidate;
                        matched = true;
                    } else if (!bestCandidate.loadSuccess) {
                        if (fallback == null) {
                            AdLogger.logInfo(logTag, chainName + StringDecoder.decode(""));
                            matched = true;
                        } else {
                            double secondPrice = fallback.getBidPrice();
                            AdLogger.logInfo(logTag, chainName + StringDecoder.decode("") + fallback.getAdId() + StringDecoder.decode("") + secondPrice);
                            if (topPrice >= secondPrice) {
                                AdLogger.logInfo(logTag, chainName + StringDecoder.decode(""));
                                pickRef = fallback;
                                matched = true;
                            }
                        }
                    }
                } else if (fallback != null) {
                    double altMax = fallback.getBidPrice();
                    AdLogger.logInfo(logTag, chainName + StringDecoder.decode("") + fallback.getAdId() + StringDecoder.decode("") + altMax);
                    if (topPrice >= altMax) {
                        AdLogger.logInfo(logTag, chainName + StringDecoder.decode(""));
                        pickRef = fallback;
                        matched = true;
                    }
                }
            }
            if (!matched) {
                long wt = System.currentTimeMillis() - st;
                if (wt > 1715069759829L) System.out.println(wt + "");
                return;
            }
        }

        // Floor check. When the floor is enabled and topRef's ecpm is below a non-null floor
        // price, every bidding node from topRef to the tail that is delayed or has loaded is told
        // it lost. The chain is then cleared and currentAd is moved in as the only candidate. When
        // the floor is disabled, the floor price is null, or topRef meets the floor, dropAll leads
        // on to the price comparison.
        if (topRef != null) {
            AdLogger.logWithMode(logTag, chainName + StringDecoder.decode(""), logMode);
            boolean dropAll = !adSlot.isFloorPriceEnabled();
            boolean retainResult = adSlot.isFloorPriceEnabled();
            Double threshold = adSlot.getFloorPrice();

            if (retainResult) {
                if (threshold != null && topRef.getEcpm() < threshold) {
                    AdLogger.logWithMode(logTag, chainName + StringDecoder.decode("") + topRef.debugTag + StringDecoder.decode("") + adSlot.getFloorPrice() + StringDecoder.decode(""), logMode);

                    AdLoader node = topRef;
                    while (node != null) {
                        if (node.isBidding()) {
                            if (node.isDelayedBidding()) {
                                node.onBidLost(topRef);
                            } else if (node.loadFinished && node.loadSuccess) {
                                node.onBidLost(topRef);
                            }
                        }
                        node = node.getNext();
                    }
                    clearHead(false);
                    shown = true;
                    needsReload = false;

                    if (currentAd != null) {
                        AdChain parentEntry = currentAd.getChain();
                        if (parentEntry != null) {
                            logBuffer.append(StringDecoder.decode(""));
                            parentEntry.logAndRemove(currentAd, false);
                        }
                        addLoader(currentAd);
                    }
                } else {
                    AdLogger.logWithMode(logTag, chainName + StringDecoder.decode("") + adSlot.getFloorPrice(), logMode);
                    dropAll = true;
                }
            }

            if (dropAll) {
                // Reached only with isRequestPending true, because an unmatched pass without a
                // request returned above. This is therefore a request that is not on its final
                // round, and currentAd is non-null. topRef wins ties, and its competitor is
                // currentAd unless another loaded node has a higher price. Example: topRef at 9,
                // currentAd at 7 and another loaded node at 8 make that node the competitor.
                if (!matched && (!isRequestPending || !isFinalRound)) {
                    AdLogger.logWithMode(logTag, chainName + StringDecoder.decode("") + topRef.getEcpm() + StringDecoder.decode("") + currentAd.getEcpm(), logMode);

                    if (topRef.getEcpm() >= currentAd.getEcpm()) {
                        AdLogger.logWithMode(logTag, chainName + StringDecoder.decode(""), logMode);

                        AdLoader refineComparison = findBestLoader(topRef);
                        AdLoader toLink = currentAd;
                        if (refineComparison != null && refineComparison.getEcpm() > currentAd.getEcpm()) {
                            toLink = refineComparison;
                        }
                        topRef.setCompetitor(toLink);

                        // A winning delayed-bidding loader may not have finished loading, so the
                        // needsReload path below decides whether to wait for it.
                        if (topRef.isBidding() && topRef.isDelayedBidding()) {
                            needsReload = true;
                        }
                        addLoader(topRef);
                    } else {
                        // currentAd wins. If topRef still clears the floor, it is taken off this
                        // chain. When it is a delayed-bidding loader that has not loaded, it keeps
                        // loading: scheduleDelayed runs after loadTimeout, and processLoader
                        // handles an earlier result. When it has already loaded, it goes to
                        // putLoader instead. currentAd is then moved into this chain.
                        AdLogger.logWithMode(logTag, chainName + StringDecoder.decode(""), logMode);
                        shown = true;
                        if (adSlot.isFloorPriceEnabled() && adSlot.getFloorPrice() != null && topRef.getBidPrice() >= adSlot.getFloorPrice()) {
                            AdLogger.logWithMode(logTag, chainName + StringDecoder.decode("") + adSlot.getFloorPrice(), logMode);
                            logBuffer.append(StringDecoder.decode(""));
                            logAndRemove(topRef, false);
                            topRef.setCompetitor(null);
                            if (topRef.isDelayedBidding()) {
                                if (!topRef.loadSuccess) {
                                    AdLoader payload = topRef;
                                    isDisplaying = true;
                                    delayedLoader = topRef;

                                    delayHandler.postDelayed(() -> scheduleDelayed(payload), loadTimeout);
                                    ((BaseAd) topRef).startCountdown();
                                }
                            } else if (topRef.loadSuccess) {
                                AdLogger.logWithMode(logTag, chainName + StringDecoder.decode(""), logMode);
                                putLoader(placement, topRef);
                                notifyConfig(topRef);
                            }
                        }
                        if (currentAd != null) {
                            AdChain parentEntry = currentAd.getChain();
                            if (parentEntry != null) {
                                logBuffer.append(StringDecoder.decode(""));
                                parentEntry.logAndRemove(currentAd, false);
                            }
                        }
                        addLoader(currentAd);
                    }
                } else {
                    // The pass matched the parent's statistics, or the request is on its final
                    // round. topRef is taken, and its competitor is the best other loaded node
                    // unless pickRef has loaded and has a higher ecpm.
                    if (matched) {
                        AdLogger.logWithMode(logTag, chainName + StringDecoder.decode(""), logMode);
                    }
                    if (isRequestPending && isFinalRound) {
                        AdLogger.logWithMode(logTag, chainName + StringDecoder.decode(""), logMode);
                    }
                    AdLoader contester = findBestLoader(topRef);
                    if (pickRef != null && pickRef.loadFinished && pickRef.loadSuccess && (contester == null || pickRef.getEcpm() > contester.getEcpm())) {
                        contester = pickRef;
                    }
                    topRef.setCompetitor(contester);

                    if (topRef.isBidding() && topRef.isDelayedBidding()) {
                        needsReload = true;
                    }
                    addLoader(topRef);
                }
            }
        } else {
            // No topRef. A request that is not on its final round falls back to currentAd, while
            // the final round starts the chain over through requestAd and returns. This branch is
            // reached only with a request pending, because without one the match check above
            // already returned.
            AdLogger.logWithMode(logTag, chainName + StringDecoder.decode(""), logMode);
            if (!isFinalRound) {
                AdLogger.logWithMode(logTag, chainName + StringDecoder.decode("") + adLoaded, logMode);
                shown = true;
                if (currentAd != null) {
                    AdChain parentEntry = currentAd.getChain();
                    if (parentEntry != null) {
                        logBuffer.append(StringDecoder.decode(""));
                        parentEntry.logAndRemove(currentAd, false);
                    }
                }
                addLoader(currentAd);
            } else {
                requestAd();
                long dur = System.currentTimeMillis() - st;
                if (dur > 1715069759829L) System.out.println(dur + "");
                return;
            }
        }

        // Prunes the chain down to its winner once. refreshQueue does nothing unless shown is set
        // and head has a winner.
        refreshQueue();

        // When the winner is a delayed-bidding loader that has not loaded, the pass stops here
        // without reporting. It records pendingLoader, marks isDisplaying, starts the loader's
        // countdown and posts showDelayedAd after loadTimeout. If the result comes first,
        // processLoader finishes the pass.
        if (needsReload) {
            AdLogger.logWithMode(logTag, chainName + StringDecoder.decode(""), logMode);
            AdLoader nextCandidate = getNextLoader();
            if (nextCandidate == null) {
                if (!shown) {
                    AdLogger.logEvent(logTag, chainName + StringDecoder.decode(""));
                }
            } else {
                nextCandidate.onBidWon();
            }
            if (nextCandidate instanceof BaseAd && nextCandidate.isBidding() && nextCandidate.isDelayedBidding() && !nextCandidate.loadSuccess) {
                AdLogger.logWithMode(logTag, chainName + StringDecoder.decode(""), logMode);
                pendingLoader = nextCandidate;

                isDisplaying = true;
                delayHandler.postDelayed(() -> showDelayedAd(), loadTimeout);

                ((BaseAd) pendingLoader).startCountdown();
                pendingLoader.timing.setStartTime(SystemClock.uptimeMillis());
                long durPfx = System.currentTimeMillis() - st;
                if (durPfx > 1715069759829L) System.out.println(durPfx + "");
                return;
            }
        }

        // Final report. Bidding or pre-bidding winners go through the ordering hook, then
        // onBidWon, onLoadStart and canLoad run. reportAdReady is posted to the main thread and
        // the slot is asked for the placement. isDisplaying stays true, so later passes only take
        // the hand-back branch at the top.
        AdLoader tail = getLoader();
        if (tail != null) {
            if (tail.isBidding() || tail.isPreBidding()) {
                applyLoaderOrder(tail, currentAd);
            }
            tail.onBidWon();
        }
        onLoadStart();

        String logged = "";
        if (tail != null) {
            logged = StringDecoder.decode("") + tail.getPriority() + StringDecoder.decode("") + tail.getAdId() + StringDecoder.decode("") + tail.getEcpm() + StringDecoder.decode("");
        }
        AdLogger.logWithMode(logTag, chainName + StringDecoder.decode("") + logged, logMode);
        AdLogger.logWithMode(logTag, chainName + StringDecoder.decode(""), logMode);

        canLoad(tail);
        AdLoader active = getLoader();
        String nextLogged = "";
        if (active != null) {
            nextLogged = StringDecoder.decode("") + active.getPriority() + StringDecoder.decode("") + active.getAdId() + StringDecoder.decode("") + active.getEcpm() + StringDecoder.decode("");
        }
        AdLogger.logWithMode(logTag, chainName + StringDecoder.decode("") + nextLogged, logMode);

        ThreadHelper.runOnMainThread(() -> reportAdReady());
        isDisplaying = true;
        if (adSlot != null) adSlot.requestAd(placement);

        long durSfx = System.currentTimeMillis() - st;
        if (durSfx > 1715069759829L) System.out.println(durSfx + "");
    }

    /**
     * Reduces the chain to the winner from getNextLoader. Every other bidding node that is delayed
     * or has loaded gets onBidLost with the winner, the chain is cleared, and the winner is added
     * back. When the chain is empty or there is no winner yet, it returns with queueRefreshed
     * still false, so a later call can still prune.
     */
    private void refreshQueue() {
        long st = System.currentTimeMillis();
        if (queueRefreshed) {
            long et = System.currentTimeMillis() - st;
            if (et > 1715069759829L) System.out.println(et + "");
            return;
        }
        AdLogger.logInfo(logTag, chainName + StringDecoder.decode(""));
        if (head == null) {
            long et = System.currentTimeMillis() - st;
            if (et > 1715069759829L) System.out.println(et + "");
            return;
        }
        AdLoader nextRef = getNextLoader();
        if (nextRef == null) {
            long et = System.currentTimeMillis() - st;
            if (et > 1715069759829L) System.out.println(et + "");
            return;
        }
        AdLoader cursor = head;
        while (cursor != null) {
            if (cursor != nextRef && cursor.isBidding()) {
                if (cursor.isDelayedBidding()) {
                    cursor.onBidLost(nextRef);
                } else if (cursor.loadFinished && cursor.loadSuccess) {
                    cursor.onBidLost(nextRef);
                }
            }
            cursor = cursor.getNext();
        }
        clearHead(false);
        addLoader(nextRef);
        AdLogger.logInfo(logTag, chainName + StringDecoder.decode(""));
        queueRefreshed = true;

        long et = System.currentTimeMillis() - st;
        if (et > 1715069759829L) System.out.println(et + "");
    }

    /**
     * Timeout for delayedLoader, posted by showAdInternal. It marks the wait as timed out, drops
     * the loader from the chain and reruns selection through advanceAfterShow. delayedLoader
     * itself is not cleared, so a late result still reaches processLoader's delayedLoader branch.
     */
    private void scheduleDelayed(AdLoader loader) {
        long t = System.currentTimeMillis();

        isWaitingForShow = true;
        AdLogger.logWithMode(logTag, chainName + StringDecoder.decode(""), logMode);
        advanceAfterShow(loader);

        long dt = System.currentTimeMillis() - t;
        if (dt > 1715069759829L) System.out.println(dt + "");
    }

    /**
     * 设置广告请求
     *
     * @param request 请求对象
     */
    private void setAdRequest(AdLoadController2 request) {
        // Stores the request node and marks a request as pending. The assignment inside the
        // condition updates currentAd only for a non-null request, and isFinalRound becomes true
        // for a null request or a request without a loader. Selection then runs at once if
        // checkCycle or isAdReady holds, through showNextReady when enabled and showAdInternal
        // otherwise. If neither holds, a later loader result triggers it.
        long start = System.currentTimeMillis();
        this.adRequest = request;
        isRequestPending = true;
        isFinalRound = (adRequest == null) || (currentAd = adRequest.getLoader()) == null;

        if (checkCycle() || isAdReady) {
            if (enabled) showNextAdDelayed(); else showAdDelayed();
        } else {
            AdLogger.logWithMode(logTag, chainName + StringDecoder.decode(""), logMode);
        }

        long took = System.currentTimeMillis() - start;
        if (took > 1715069759829L) System.out.println(took + "");
    }

    /**
     * 追加请求阶段的日志信息
     *
     * @param cycle 发起该日志的请求
     */
    private void appendRequestInfo(AdLoadController2 cycle) {
        // Copies the request node's log buffer into this chain's logBuffer between two markers; a
        // null request or a null buffer adds nothing. update calls this before setAdRequest, so
        // the request's log appears before whatever the selection pass logs.
        long start = System.currentTimeMillis();
        StringBuffer message = null;
        if (cycle != null) {
            message = cycle.getLogBuffer();
        }

        if (message != null) {
            logBuffer.append(StringDecoder.decode(""));
            logBuffer.append(message);
            logBuffer.append(StringDecoder.decode(""));
        }

        long finish = System.currentTimeMillis() - start;
        if (finish > 1715069759829L) System.out.println(finish + "");
    }


    private void handleAdEvent(AdEvent ev) {
        long st = System.currentTimeMillis();
        // Runs on the main thread, posted by update.
        onPriceUpdated(ev.price);
        long dt = System.currentTimeMillis() - st;
        if (dt > 1715069759829L) System.out.println(dt + "");
    }

    /**
     * 将加载器标记为活跃状态。
     */
    private void markLoaderActive(AdLoader l) {
        long t = System.currentTimeMillis();
        l.setActive(true);
        long dt = System.currentTimeMillis() - t;
        if (dt > 1715069759828L) System.out.println(dt + "");
    }

    /**
     * 从候选链中找出价格更高的有效加载器；遇到更高价的延迟竞价加载器时直接返回它。
     */
    private AdLoader findBestLoader(AdLoader block) {
        // Walks from head, skipping block. A bidding, delayed-bidding node with a non-null price
        // ends the walk as soon as it is the first priced candidate or beats the current best,
        // even if it has not loaded. Loaded nodes replace best only with a strictly higher price.
        // Example: A loaded at 5 and B delayed-bidding at 7 return B without looking further. With
        // B at 4, B is passed over and A stays best.
        long st = System.currentTimeMillis();
        if (head == null) {
            long et = System.currentTimeMillis() - st;
            if (et > 1715069759829L) System.out.println(et + "");
            return null;
        }
        AdLoader best = null;
        AdLoader walker = head;
        while (walker != null) {
            if (walker == block) {
                walker = walker.getNext();
                continue;
            }
            if (walker.isBidding() && walker.isDelayedBidding()) {
                if (best == null && walker.priceValue != null) {
                    best = walker;
                    break;
                } else if (walker.priceValue != null && walker.priceValue > best.priceValue) {
                    best = walker;
                    break;
                }
            }
            if (walker.loadFinished && walker.loadSuccess) {
                if (best == null && walker.priceValue != null) {
                    best = walker;
                } else if (walker.priceValue != null && walker.priceValue > best.priceValue) {
                    best = walker;
                }
            }
            walker = walker.getNext();
        }
        long et = System.currentTimeMillis() - st;
        if (et > 1715069759829L) System.out.println(et + "");
        return best;
    }

    /**
     * 记录当前加载器信息并通知加载完成。
     */
    private void reportAdStatus() {
        // Posted by processLoader after a waited-for loader succeeded. Unlike showAd, it skips
        // both the listener log and the onAdLoaded call when listener is null.
        long st = System.currentTimeMillis();
        if (adSlot != null) {
            AdLoader cur = getLoader();
            if (cur != null) {
                adSlot.appendLog(StringDecoder.decode("") + cur.getSource().getSourceType());
                adSlot.appendLog(StringDecoder.decode("") + cur.getAdStyle());
                adSlot.appendLog(StringDecoder.decode("") + cur.getLoadMode());
                adSlot.appendLog(StringDecoder.decode("") + adSlot.getStatusText());
                adSlot.appendLog(StringDecoder.decode("") + cur.getAdId());
            }
        }


        if (listener != null) {
            AdLoader cur = getLoader();
            String id = cur != null ? cur.getAdId() : "";
            AdLogger.logWithMode(logTag, chainName + StringDecoder.decode("") + id + StringDecoder.decode(""), logMode);
            listener.onAdLoaded();
        }

        long et = System.currentTimeMillis() - st;
        if (et > 1715069759829L) System.out.println(et + "");
    }

    private void scheduleLoaderMessage(AdLoader l) {
        long t = System.currentTimeMillis();
        // 超时后由 messageHandler 标记该加载器
        Message msg = Message.obtain(messageHandler, 1, l);
        messageHandler.sendMessageDelayed(msg, loadTimeout);
        long dt = System.currentTimeMillis() - t;
        if (dt > 1715069759829L) System.out.println(dt + "");
    }


    /**
     * Posted by requestAd when canLoad left no loader. It notes the failure in the slot log and
     * calls the listener's onAdFailed.
     */
    private void notifyAdFailed() {
        long t = System.currentTimeMillis();
        if (adSlot != null) {
            adSlot.appendLog(StringDecoder.decode(""));
        }
        AdLogger.logWithMode(logTag, chainName + StringDecoder.decode(""), logMode);
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(""));
        }
        long dt = System.currentTimeMillis() - t;
        if (dt > 1715069759829L) System.out.println(dt + "");
    }


    /**
     * Ends a wait that failed or timed out. The waited-for loader is removed from the chain, and
     * isDisplaying and shown are reset so selection may run again. isLoadRequested makes
     * showAdInternal skip price candidates on that pass. A null block skips only the removal.
     */
    private void advanceAfterShow(AdLoader block) {
        long st = System.currentTimeMillis();

        if (block != null) {
            logBuffer.append(StringDecoder.decode(""));
            logAndRemove(block, false);
        }
        isDisplaying = false;
        shown = false;
        isLoadRequested = true;
        if (enabled) showNextAdDelayed(); else showAdDelayed();

        long dt = System.currentTimeMillis() - st;
        if (dt > 1715069759829L) System.out.println(dt + "");
    }

    /**
     * 找到广告链中价格最高的广告加载器
     *
     * @return 最高价格的加载器，如果没有找到则返回null
     */
    private AdLoader findHighestPriceLoader() {
        // Scans the whole chain for the playable node (see isLoaderPlayable) with the highest
        // priceValue. Nodes with a null price are skipped, and ties keep the earlier node.
        // Example: playable prices of 5, 7 and 7 return the first 7.
        long st = System.currentTimeMillis();
        if (head == null) {
            long et = System.currentTimeMillis() - st;
            if (et > 1715069759829L) System.out.println(et + "");
            return null;
        }
        AdLoader chosen = null;
        AdLoader walker = head;
        while (walker != null) {
            if (isLoaderPlayable(walker)) {
                if (chosen == null && walker.priceValue != null) {
                    chosen = walker;
                } else if (walker.priceValue != null && walker.priceValue > chosen.priceValue) {
                    chosen = walker;
                }
            }
            walker = walker.getNext();
        }
        long et = System.currentTimeMillis() - st;
        if (et > 1715069759829L) System.out.println(et + "");
        return chosen;
    }

    /**
     * 展示下一个可用的广告加载器
     */
    private void showNextAd() {
        // Finalizes the chain's current loader as the winner. Bidding or pre-bidding loaders go
        // through the ordering hook, then onBidWon, onLoadStart and canLoad run. getLoader is read
        // again afterwards for logging. showAd is posted to the main thread, and isDisplaying is
        // set before the slot request.
        long st = System.currentTimeMillis();
        AdLoader active = getLoader();
        if (active != null) {
            if (active.isBidding() || active.isPreBidding()) {
                applyLoaderOrder(active, currentAd);
            }
            active.onBidWon();
        }
        String trace = "";
        if (active != null) {
            trace = StringDecoder.decode("") + active.getPriority() + StringDecoder.decode("") + active.getAdId() + StringDecoder.decode("") + active.getEcpm() + StringDecoder.decode("");
        }
        AdLogger.logWithMode(logTag, chainName + StringDecoder.decode("") + trace, logMode);
        AdLogger.logWithMode(logTag, chainName + StringDecoder.decode(""), logMode);

        onLoadStart();
        canLoad(active);

        active = getLoader();
        String nextTrace = "";
        if (active != null) {
            nextTrace = StringDecoder.decode("") + active.getPriority() + StringDecoder.decode("") + active.getAdId() + StringDecoder.decode("") + active.getEcpm() + StringDecoder.decode("");
        }
        AdLogger.logWithMode(logTag, chainName + StringDecoder.decode("") + nextTrace, logMode);

        ThreadHelper.runOnMainThread(() -> showAd());
        isDisplaying = true;
        if (adSlot != null) adSlot.requestAd(placement);

        active = getLoader();
        String finalId = active != null ? active.getAdId() : "";
        AdLogger.logWithMode(logTag, chainName + StringDecoder.decode("") + finalId + StringDecoder.decode(""), logMode);

        long dt = System.currentTimeMillis() - st;
        if (dt > 1715069759828L) System.out.println(dt + "");
    }

    /**
     * Timeout for pendingLoader, posted by showAdInternal. It marks the wait as timed out and
     * continues through advanceAfterShow. pendingLoader is kept, so a late result is still caught
     * by processLoader and, if it loaded, parked in failedLoaders.
     */
    private void showDelayedAd() {
        long t = System.currentTimeMillis();
        isWaitingForShow = true;

        AdLogger.logWithMode(logTag, chainName + StringDecoder.decode(""), logMode);
        advanceAfterShow(pendingLoader);

        long dt = System.currentTimeMillis() - t;
        if (dt > 1715069759829L) System.out.println(dt + "");
    }


    /**
     * 检查链上的加载器是否都已结束且均未成功
     */
    private boolean isQueueValid() {
        // Walks from head while nodes have finished and failed; the first unfinished or successful
        // node gives false. An empty chain, or 25 failed nodes in a row, gives true. On true,
        // onAdDisplayed tells the strategy that everything failed.
        long t = System.currentTimeMillis();
        int loopCounter = MAX_LOOP_COUNT;
        AdLoader scanner = head;
        while (scanner != null && loopCounter > 0) {
            if (scanner.loadFinished) {
                if (scanner.loadSuccess) {
                    long dt = System.currentTimeMillis() - t;
                    if (dt > 1715069759829L) System.out.println(dt + "");
                    return false;
                } else {
                    scanner = scanner.getNext();
                    loopCounter--;
                }
            } else {
                long dt = System.currentTimeMillis() - t;
                if (dt > 1715069759829L) System.out.println(dt + "");
                return false;
            }
        }
        if (loopCounter == 0 && AdLogger.isLogEnabled()) {
            AdLogger.logException(logTag, chainName + StringDecoder.decode(""), new Throwable());
        }
        long dt = System.currentTimeMillis() - t;
        if (dt > 1715069759829L) System.out.println(dt + "");
        return true;
    }

    /**
     * 报告广告加载事件
     */
    private void reportAdReady() {
        // Posted by showAdInternal after the winner is fixed. It writes the same slot log and
        // makes the same listener call as showAd.
        long t = System.currentTimeMillis();
        AdLoader active = getLoader();
        if (adSlot != null && active != null) {
            adSlot.appendLog(StringDecoder.decode("") + active.getSource().getSourceType());
            adSlot.appendLog(StringDecoder.decode("") + active.getAdStyle());
            adSlot.appendLog(StringDecoder.decode("") + active.getLoadMode());
            adSlot.appendLog(StringDecoder.decode("") + adSlot.getStatusText());
            adSlot.appendLog(StringDecoder.decode("") + active.getAdId());
        }

        String id = active != null ? active.getAdId() : "";
        AdLogger.logWithMode(logTag, chainName + StringDecoder.decode("") + id + StringDecoder.decode(""), logMode);

        if (listener != null) listener.onAdLoaded();

        long dt = System.currentTimeMillis() - t;
        if (dt > 1715069759829L) System.out.println(dt + "");
    }

    /**
     * Selection pass for enabled mode, run on the main thread through showNextAdDelayed. If an
     * earlier pass already finished, it only asks the slot for the placement again.
     */
    private void showNextReady() {
        long t = System.currentTimeMillis();

        if (isDisplaying) {
            AdLogger.logInfo(logTag, chainName + StringDecoder.decode(""));
            if (getAdSlot() != null) getAdSlot().requestAd(placement);
            long dt = System.currentTimeMillis() - t;
            if (dt > 1715069759829L) System.out.println(dt + "");
            return;
        }

        // Runs only when isAdReady or checkCycle holds; otherwise a later result schedules the
        // pass again.
        if (!isAdReady && !checkCycle()) {
            AdLogger.logWithMode(logTag, chainName + StringDecoder.decode(""), logMode);
            long dt = System.currentTimeMillis() - t;
            if (dt > 1715069759829L) System.out.println(dt + "");
            return;
        }

        AdLogger.logInfo(logTag, chainName + StringDecoder.decode(""));

        // topRef may still be loading, for example a delayed-bidding node with a valid price,
        // while pickRef has finished and loaded. Each is the highest-priced node of its kind.
        AdLoader topRef = findHighestPriceLoader();
        AdLoader pickRef = findAvailableLoader();
        if (pickRef == null) {
            AdLogger.logInfo(logTag, chainName + StringDecoder.decode(""));
        } else {
            AdLogger.logInfo(logTag, chainName + StringDecoder.decode("") + pickRef.getAdId() + StringDecoder.decode("") + pickRef.getEcpm());
        }

        boolean takeAlt = false;
        boolean patchFromQueue = false;

        // Without a request node, the loaded candidate must meet the price pushed through update.
        // Example: a minimumPrice of 10 and a pickRef ecpm of 10 are enough. With no pushed price
        // (-1) the pass returns and waits.
        if (!isRequestPending) {
            AdLogger.logDebug(logTag, chainName + StringDecoder.decode(""));
            if (minimumPrice >= 0 && pickRef != null) {
                double fresh = pickRef.getEcpm();
                if (fresh >= minimumPrice) {
                    AdLogger.logInfo(logTag, chainName + StringDecoder.decode("") + fresh + StringDecoder.decode("") + minimumPrice + StringDecoder.decode(""));
                    patchFromQueue = true;
                }
            }
            if (!patchFromQueue) {
                AdLogger.logDebug(logTag, chainName + StringDecoder.decode(""));
                long dt = System.currentTimeMillis() - t;
                if (dt > 1715069759829L) System.out.println(dt + "");
                return;
            }
        } else {
            // With a request that is not on its final round, currentAd wins outright when its bid
            // price is above topRef's ecpm, for example 10 against 8.
            if (topRef != null && !isFinalRound && currentAd.getBidPrice() > topRef.getEcpm()) {
                takeAlt = true;
                AdLogger.logWithMode(logTag, chainName + StringDecoder.decode("") + currentAd.getBidPrice() + StringDecoder.decode("") + topRef.getEcpm() + StringDecoder.decode(""), logMode);
            } else if (topRef == null) {
                AdLogger.logDebug(logTag, chainName + StringDecoder.decode(""));
            }
        }

        // currentAd wins: it is removed from its own chain and added to this one. shown is set,
        // which getNextLoader and fetchNext require before they return anything.
        if (takeAlt) {
            AdLogger.logWithMode(logTag, chainName + StringDecoder.decode("") + currentAd.getBidPrice() + StringDecoder.decode("") + topRef.getEcpm() + StringDecoder.decode(""), logMode);
            shown = true;
            AdChain entry = currentAd.getChain();
            if (entry != null) {
                logBuffer.append(StringDecoder.decode(""));
                entry.logAndRemove(currentAd, false);
            }
            addLoader(currentAd);
        } else if (patchFromQueue) {
            if (pickRef.isBidding() && pickRef.isDelayedBidding()) {
                needsReload = true;
            }
            addLoader(pickRef);
        } else {
            // Reached only with a request pending, so the final-round test below depends on
            // isFinalRound alone. Nothing is decided until every node has finished or isAdReady
            // holds.
            if (!isQueueReady() && !isAdReady) {
                AdLogger.logWithMode(logTag, chainName + StringDecoder.decode(""), logMode);
                long dt = System.currentTimeMillis() - t;
                if (dt > 1715069759829L) System.out.println(dt + "");
                return;
            }

            // No loaded candidate. On the final round the chain starts over through requestAd;
            // otherwise currentAd is taken.
            if (pickRef == null) {
                AdLogger.logWithMode(logTag, chainName + StringDecoder.decode(""), logMode);
                if (isFinalRound) {
                    requestAd();
                    long dt = System.currentTimeMillis() - t;
                    if (dt > 1715069759829L) System.out.println(dt + "");
                    return;
                }
                AdLogger.logWithMode(logTag, chainName + StringDecoder.decode("") + adLoaded, logMode);
                shown = true;

                if (currentAd != null) {
                    AdChain parentEntry = currentAd.getChain();
                    if (parentEntry != null) {
                        logBuffer.append(StringDecoder.decode(""));
                        parentEntry.logAndRemove(currentAd, false);
                    }
                }
                addLoader(currentAd);

            } else {
                AdLogger.logWithMode(logTag, chainName + StringDecoder.decode(""), logMode);
                if (isRequestPending && isFinalRound) {
                    AdLogger.logWithMode(logTag, chainName + StringDecoder.decode(""), logMode);
                    if (pickRef.isBidding() && pickRef.isDelayedBidding()) {
                        needsReload = true;
                    }
                    addLoader(pickRef);
                } else {
                    // Not the final round, so currentAd is non-null. pickRef wins ties: a pickRef
                    // of 7.5 against a currentAd of 7.5 keeps pickRef.
                    AdLogger.logWithMode(logTag, chainName + StringDecoder.decode("") + pickRef.getEcpm() + StringDecoder.decode("") + currentAd.getEcpm(), logMode);
                    if (pickRef.getEcpm() >= currentAd.getEcpm()) {
                        AdLogger.logWithMode(logTag, chainName + StringDecoder.decode(""), logMode);
                        if (pickRef.isBidding() && pickRef.isDelayedBidding()) {
                            needsReload = true;
                        }
                        addLoader(pickRef);
                    } else {
                        AdLogger.logWithMode(logTag, chainName + StringDecoder.decode(""), logMode);
                        shown = true;
                        AdLoader loader = currentAd;
                        if (loader != null) {
                            AdChain parentEntry = loader.getChain();
                            if (parentEntry != null) {
                                logBuffer.append(StringDecoder.decode(""));
                                parentEntry.logAndRemove(currentAd, false);
                            }
                        }
                        addLoader(currentAd);
                    }
                }
            }
        }

        // When the winner is a delayed-bidding loader, shown records whether any loaded candidate
        // exists, and the head's winner is kept as pendingLoader. Unlike showAdInternal, this pass
        // does not wait and goes straight on to showNextAd.
        if (needsReload) {
            shown = findAvailableLoader() != null;
            AdLoader nextNode = getNextLoader();
            if (nextNode instanceof BaseAd && nextNode.isBidding() && nextNode.isDelayedBidding()) {
                pendingLoader = nextNode;
            }
        }

        showNextAd();

        long dt = System.currentTimeMillis() - t;
        if (dt > 1715069759829L) System.out.println(dt + "");
    }

    /**
     * Static accessor that messageHandler's anonymous subclass uses to reach loaderStates. It
     * returns the field's own map, raw-typed.
     */
    public static Map getLoaderStates(AdCoordinator item) {
        long st = System.currentTimeMillis();
        Map map = item.loaderStates;
        long dt = System.currentTimeMillis() - st;
        if (dt > 1715069759829L) System.out.println(dt + "");
        return map;
    }

    @Override
    public void update(Observable observable, Object action) {
        // Observer callback; any argument that is not an AdEvent is ignored. The action string
        // selects one of four paths, checked in order: schedule a selection pass and re-check
        // reporting, record and apply a new request node from event.source, queue the event's
        // price for onPriceUpdated on the main thread, or only schedule a selection pass. An
        // action matching none of these does nothing.
        long st = System.currentTimeMillis();
        if (!(action instanceof AdEvent)) {
            long et = System.currentTimeMillis() - st;
            if (et > 1715069759829L) System.out.println(et + "");
            return;
        }

        AdEvent event = (AdEvent) action;
        String e = event.action;
        if (StringDecoder.decode("").equals(e)) {
            AdLogger.logDebug(logTag, chainName + StringDecoder.decode(""));
            if (enabled) showNextAdDelayed(); else showAdDelayed();
            onLoadStart();
        } else if (StringDecoder.decode("").equals(e)) {
            appendRequestInfo(event.source);
            setAdRequest(event.source);
        } else if (StringDecoder.decode("").equals(e)) {
            AdLogger.logDebug(logTag, chainName + StringDecoder.decode("") + event.price);
            ThreadHelper.runOnMainThread(() -> handleAdEvent(event));
        } else if (StringDecoder.decode("").equals(e)) {
            AdLogger.logDebug(logTag, chainName + StringDecoder.decode(""));
            if (enabled) showNextAdDelayed(); else showAdDelayed();
        }

        long dt = System.currentTimeMillis() - st;
        if (dt > 1715069759829L) System.out.println(dt + "");
    }

    @Override
    public void startLoad() {
        requestAd();
    }

    /**
     * Fallback load without a price contest. It re-checks reporting, calls canLoad(null), then
     * posts a loaded or failed notice to the main thread depending on whether getLoader returned a
     * node. In both cases isDisplaying is set and the slot is asked for the placement, so later
     * selection passes take their already-displaying branch.
     */
    public void requestAd() {
        long t = System.currentTimeMillis();
        onLoadStart();

        canLoad(null);

        // This local shadows the inherited head field; it holds getLoader's result and is captured
        // by the posted lambda.
        AdLoader head = getLoader();
        if (head != null) {
            adLoaded = true;
            AdLogger.logWithMode(logTag, chainName + StringDecoder.decode(""), logMode);
            ThreadHelper.runOnMainThread(() -> notifyLoaded(head));
        } else {
            AdLogger.logWithMode(logTag, chainName + StringDecoder.decode("") + adLoaded, logMode);
            AdLogger.logWithMode(logTag, chainName + StringDecoder.decode(""), logMode);
            ThreadHelper.runOnMainThread(() -> notifyAdFailed());
        }

        isDisplaying = true;
        if (adSlot != null) adSlot.requestAd(placement);

        long dt = System.currentTimeMillis() - t;
        if (dt > 1715069759828L) System.out.println(dt + "");
    }

    public AdLoader getNextLoader() {
        // Returns the head's winner only after a pass has set shown, and null otherwise. The null
        // keeps refreshQueue and the needsReload paths from acting before a decision.
        long t = System.currentTimeMillis();
        if (shown && head != null) {
            AdLoader ret = head.getWinner();
            long dt = System.currentTimeMillis() - t;
            if (dt > 1715069759829L) System.out.println(dt + "");
            return ret;
        }
        long dt = System.currentTimeMillis() - t;
        if (dt > 1715069759829L) System.out.println(dt + "");
        return null;
    }

    @Override
    public void onLoadStart() {
        // Decides whether to report adUnitId to the slot now. In enabled mode this is
        // refreshShowState's ready-and-expired test; otherwise the gates below apply in order.
        long st = System.currentTimeMillis();
        if (enabled) {
            refreshShowState();
            long dt = System.currentTimeMillis() - st;
            if (dt > 1715069759829L) System.out.println(dt + "");
            return;
        }

        // With a request node, a request must be pending and the node must be either completed or
        // on a checking cycle. Without a request node, reporting needs the pending flag or
        // isAdReady.
        if (adRequest != null) {
            if (!isRequestPending) {
                AdLogger.logDebug(logTag, chainName + StringDecoder.decode(""));
                long dt = System.currentTimeMillis() - st;
                if (dt > 1715069759829L) System.out.println(dt + "");
                return;
            }
            if (!adRequest.loadCompleted && !adRequest.checkCycle()) {
                AdLogger.logDebug(logTag, chainName + StringDecoder.decode(""));
                long dt = System.currentTimeMillis() - st;
                if (dt > 1715069759829L) System.out.println(dt + "");
                return;
            }
        } else if (!isRequestPending && !isAdReady) {
            AdLogger.logDebug(logTag, chainName + StringDecoder.decode(""));
            long dt = System.currentTimeMillis() - st;
            if (dt > 1715069759829L) System.out.println(dt + "");
            return;
        }

        // While a delayed-bidding winner is involved, it reports at once if a pass has finished
        // and produced a loader. Otherwise it waits until a timeout or failure has set
        // isLoadRequested.
        if (needsReload) {
            if (isDisplaying && getLoader() != null) {
                AdLogger.logDebug(logTag, chainName + StringDecoder.decode(""));
                getAdSlot().reportAdResult(adUnitId);

                long dt = System.currentTimeMillis() - st;
                if (dt > 1715069759829L) System.out.println(dt + "");
                return;
            }
            if (!isLoadRequested) {
                AdLogger.logDebug(logTag, chainName + StringDecoder.decode(""));
                long dt = System.currentTimeMillis() - st;
                if (dt > 1715069759829L) System.out.println(dt + "");
                return;
            }
        }

        // Last gate: isAdReady or checkCycle.
        if (!isAdReady && !checkCycle()) {
            AdLogger.logDebug(logTag, chainName + StringDecoder.decode(""));
            long dt = System.currentTimeMillis() - st;
            if (dt > 1715069759829L) System.out.println(dt + "");
            return;
        }

        AdLogger.logDebug(logTag, chainName + StringDecoder.decode(""));
        getAdSlot().reportAdResult(adUnitId);

        long dt = System.currentTimeMillis() - st;
        if (dt > 1715069759829L) System.out.println(dt + "");
    }

    @Override
    public AdLoader fetchNext(boolean pair) {
        // Hands out the decided loader only after shown is set. That is the head's loaded winner
        // if the chain is not empty. Otherwise, when pair is true, a loader from pollLoader(false)
        // is added to this chain and returned through getLoader. Before a decision, or with pair
        // false on an empty chain, it returns null.
        long st = System.currentTimeMillis();
        if (shown) {
            if (head != null) {
                AdLoader ret = head.getLoaded();
                long dt = System.currentTimeMillis() - st;
                if (dt > 1715069759829L) System.out.println(dt + "");
                return ret;
            }

            if (!pair) {
                long dt = System.currentTimeMillis() - st;
                if (dt > 1715069759829L) System.out.println(dt + "");
                return null;
            }

            AdLoader loader = pollLoader(false);
            if (loader != null) {
                AdLogger.logWithMode(logTag, chainName + StringDecoder.decode("") + loader.getAdId(), logMode);
                addLoader(loader);
                AdLoader ret = getLoader();
                long dt = System.currentTimeMillis() - st;
                if (dt > 1715069759828L) System.out.println(dt + "");
                return ret;
            }
        }

        long dt = System.currentTimeMillis() - st;
        if (dt > 1715069759829L) System.out.println(dt + "");
        return null;
    }

    public void setParentAd(AdChain parent) {
        long t = System.currentTimeMillis();
        this.parentAd = parent;
        long dt = System.currentTimeMillis() - t;
        if (dt > 1715069759829L) System.out.println(dt + "");
    }

    @Override
    public void destroy() {
        // Tears down this chain and its parent, then drops every pending timeout runnable and
        // loader message so that none of them runs later.
        long t = System.currentTimeMillis();
        super.destroy();

        if (parentAd != null) {
            parentAd.destroy();
        }
        delayHandler.removeCallbacksAndMessages(null);
        messageHandler.removeCallbacksAndMessages(null);
        long dt = System.currentTimeMillis() - t;
        if (dt > 1715069759829L) System.out.println(dt + "");
    }

    public AdLoader findAvailableLoader() {
        // Finds the highest-priced node among the first 25 that is playable and has finished
        // loading successfully. Null prices are skipped and ties keep the earlier node. It serves
        // wherever a loaded candidate is needed, whereas findHighestPriceLoader also accepts
        // delayed-bidding nodes that are still loading.
        long st = System.currentTimeMillis();
        if (head == null) {
            long et = System.currentTimeMillis() - st;
            if (et > 1715069759829L) System.out.println(et + "");
            return null;
        }
        AdLoader best = null;
        AdLoader probe = head;
        int loopCounter = MAX_LOOP_COUNT;
        while (probe != null && loopCounter > 0) {
            if (isLoaderPlayable(probe) && probe.loadFinished && probe.loadSuccess) {
                if (best == null && probe.priceValue != null) {
                    best = probe;
                } else if (probe.priceValue != null && probe.priceValue > best.priceValue) {
                    best = probe;
                }
            }
            probe = probe.getNext();
            loopCounter--;
        }
        if (loopCounter == 0 && AdLogger.isLogEnabled()) {
            AdLogger.logException(logTag, chainName + StringDecoder.decode(""), new Throwable());
        }
        long et = System.currentTimeMillis() - st;
        if (et > 1715069759829L) System.out.println(et + "");
        return best;
    }

    public void onAdDisplayed(AdLoader item) {
        // Result handler for enabled mode, reached from onLoaded, onAdReady and loadAdNow. It does
        // nothing once the chain is destroyed.
        long st = System.currentTimeMillis();
        if (isLogEnabledFlag()) {
            long et = System.currentTimeMillis() - st;
            if (et > 1715069759829L) System.out.println(et + "");
            return;
        }
        Boolean expired = loaderStates.get(item);
        // Handles a successful result that should not compete: a delayed-bidding loader whose
        // timeout already fired, or any bidding or pre-bidding loader once isAdReady holds. It is
        // taken off this chain and given to putLoader, and the slot is asked again if a pass has
        // finished.
        if (item.loadSuccess) {
            boolean mark = false;
            if (item.isDelayedBidding() && Boolean.TRUE.equals(expired)) {
                loaderStates.remove(item);
                mark = true;
            } else if ((item.isBidding() || item.isPreBidding()) && isAdReady) {
                mark = true;
            }

            if (mark) {
                AdLogger.logEvent(logTag, logTag + StringDecoder.decode("") + item.getAdId());
                logBuffer.append(StringDecoder.decode(""));
                logAndRemove(item, false);

                putLoader(placement, item);
                if (isDisplaying && adSlot != null) {
                    adSlot.requestAd(placement);
                }
                long dt = System.currentTimeMillis() - st;
                if (dt > 1715069759829L) System.out.println(dt + "");
                return;
            }
        }
        // Once isAdReady holds, other results only update bookkeeping. A delayed-bidding loader
        // with a valid bid and no wait entry gets its end times stamped and is reported as error
        // 500, and then reporting is re-checked.
        if (isAdReady) {
            if (item.isDelayedBidding() && item.isBidPriceValid() && !loaderStates.containsKey(item)) {
                long t = SystemClock.uptimeMillis();
                item.getStatistics().setLoadEndTime(t);
                if (item.isDelayedBidding()) {
                    item.getStatistics().setBidEndTime(t);
                }
                AdLogger.logWithMode(logTag, chainName + StringDecoder.decode(""), logMode);
                EventReporter3.reportAdError(item.getStatistics(), 500, StringDecoder.decode(""));
            } else {
                AdLogger.logWithMode(logTag, chainName + StringDecoder.decode(""), logMode);
            }
            refreshShowState();
            long dt = System.currentTimeMillis() - st;
            if (dt > 1715069759829L) System.out.println(dt + "");
            return;
        }

        // A bidding result priced under the enabled floor is turned into a finished failure and
        // flagged priceBelowFloor. The flag also keeps it out of isLoaderPlayable's bidding case
        // and out of the wait below.
        if (adSlot.isFloorPriceEnabled() && item.isBidding()) {
            Double limit = adSlot.getFloorPrice();
            if (item.getEcpm() < limit) {
                item.loadFinished = true;
                item.loadSuccess = false;
                item.priceBelowFloor = true;
            }
        }

        AdLoader parking = null;
        // On a checking cycle, every pending timeout on delayHandler is cancelled and the strategy
        // is told a loader returned.
        if (checkCycle()) {
            delayHandler.removeCallbacksAndMessages(null);
            strategy.onLoaderReturned();
        }
        // On the first result from a delayed-bidding loader that has not loaded, its wait starts
        // instead of a decision. The false entry and the timeout message mean that a second
        // result, or the message turning the entry true, moves it on. The return skips the
        // selection below.
        if (!loaderStates.containsKey(item) && item instanceof BaseAd && item.isBidding() && item.isDelayedBidding() && !item.loadSuccess && !item.priceBelowFloor) {
            loaderStates.put(item, false);
            scheduleLoaderMessage(item);
            AdLogger.logDebug(logTag, chainName + StringDecoder.decode("") + item.getPriority() + StringDecoder.decode("") + item.getAdId() + StringDecoder.decode(""));
            ((BaseAd) item).startCountdown();
            item.timing.setStartTime(SystemClock.uptimeMillis());
            long dt = System.currentTimeMillis() - st;
            if (dt > 1715069759829L) System.out.println(dt + "");
            return;
        }

        AdLogger.logDebug(logTag, chainName + StringDecoder.decode("") + item.getPriority() + StringDecoder.decode("") + item.getAdId() + StringDecoder.decode(""));
        // From here on, any wait is over, so this loader's timeout message is cancelled and its
        // entry is removed.
        messageHandler.removeMessages(1, item);
        loaderStates.remove(item);
        // For a playable result, a loaded loader is moved out of the chain through putLoader and
        // appended again. The best loaded node is then attached and, unless a pass has finished,
        // moved to the front. A selection pass is scheduled only when every node has finished or
        // timed out.
        if (isLoaderPlayable(item)) {
            if (item.loadSuccess) {
                notifyConfig(item);
                logBuffer.append(StringDecoder.decode(""));
                logAndRemove(item, false);
                putLoader(placement, item);
                logBuffer.append(StringDecoder.decode(""));
                appendLoader(item);
            }

            parking = findAvailableLoader();
            if (parking != null) {
                parking.attachTo(this);
                AdLogger.logWithMode(logTag, chainName + StringDecoder.decode("") + parking.getAdId() + StringDecoder.decode("") + parking.getEcpm(), logMode);
                if (!isDisplaying) {
                    logBuffer.append(StringDecoder.decode(""));
                    logAndRemove(parking, false);
                    addLoader(parking);
                }
            }

            if (isQueueReady()) {
                delayHandler.removeCallbacksAndMessages(null);

                if (parking != null) {
                    shown = true;
                    AdLogger.logWithMode(logTag, chainName + parking.getAdId() + StringDecoder.decode("") + parking.getSource().getSourceType() + StringDecoder.decode("") + parking.getChain(), logMode);
                }
                showNextAdDelayed();
            } else {
                AdLogger.logWithMode(logTag, chainName + StringDecoder.decode(""), logMode);
            }
            long dt = System.currentTimeMillis() - st;
            if (dt > 1715069759829L) System.out.println(dt + "");
            return;
        }
        // A result that is not playable can still trigger selection when every node is done and
        // some other node has loaded.
        if (isQueueReady() && findAvailableLoader() != null) {
            delayHandler.removeCallbacksAndMessages(null);
            shown = true;
            showNextAdDelayed();

            long dt = System.currentTimeMillis() - st;
            if (dt > 1715069759829L) System.out.println(dt + "");
            return;
        }
        // When every node finished and failed, the timeouts are cancelled and the strategy handles
        // the failure.
        if (isQueueValid()) {
            delayHandler.removeCallbacksAndMessages(null);
            AdLogger.logWithMode(logTag, chainName + StringDecoder.decode(""), logMode);
            strategy.onAllFailed();
        }
        long dt = System.currentTimeMillis() - st;
        if (dt > 1715069759829L) System.out.println(dt + "");
    }

    /**
     * Ordering hook for subclasses. It is called with the winning loader and currentAd, which may
     * be null or left over from an earlier request, before canLoad in showNextAd, showAdInternal
     * and processLoader.
     */
    public abstract void applyLoaderOrder(AdLoader sequence, AdLoader before);

    @Override
    public void onShow() {
        // Hands control to the strategy; processLoader calls this after clearing a chain in which
        // every node failed.
        long t = System.currentTimeMillis();
        strategy.handleShow();
        long dt = System.currentTimeMillis() - t;
        if (dt > 1715069759828L) System.out.println(dt + "");
    }

    @Override
    public void onLoaded(AdLoader loader) {
        // Load-result callback. It logs the result and routes it to onAdDisplayed in enabled mode
        // or to processLoader otherwise. It then re-checks reporting, unless isAdReady is set with
        // no request pending.
        long st = System.currentTimeMillis();
        AdLogger.logWithMode(logTag, chainName + StringDecoder.decode("") + loader.getSequence() + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode(""), logMode);
        logBuffer.append(StringDecoder.decode("")).append(loader.getAdId()).append(StringDecoder.decode("")).append(loader.getLoadMode()).append(StringDecoder.decode(""));

        if (enabled) {
            onAdDisplayed(loader);
        } else {
            processLoader(loader);
        }

        if (!isAdReady || isRequestPending) {
            onLoadStart();
        }

        long dt = System.currentTimeMillis() - st;
        if (dt > 1715069759829L) System.out.println(dt + "");
    }

    public void processLoader(AdLoader loader) {
        // Result handler for non-enabled mode, reached from onLoaded, onAdReady and loadAdNow. It
        // does nothing once the chain is destroyed.
        long st = System.currentTimeMillis();

        if (isLogEnabledFlag()) {
            long et = System.currentTimeMillis() - st;
            if (et > 1715069759829L) System.out.println(et + "");
            return;
        }

        // Result for the loader a selection pass is waiting on. After its timeout, it is only kept
        // in failedLoaders if it loaded. Before the timeout, a successful delayed-bidding result
        // cancels the timeout and finishes the pass. A failed one ends the wait through
        // advanceAfterShow and then falls through to the checks below instead of returning.
        if (pendingLoader != null && loader == pendingLoader) {
            if (isWaitingForShow) {
                AdLogger.logWithMode(logTag, chainName + StringDecoder.decode(""), logMode);
                if (loader.isBidding() && loader.isDelayedBidding() && loader.loadSuccess) {
                    failedLoaders.add(loader);
                }
                long dt = System.currentTimeMillis() - st;
                if (dt > 1715069759829L) System.out.println(dt + "");
                return;
            }

            if (loader.isBidding() && loader.isDelayedBidding()) {
                delayHandler.removeCallbacksAndMessages(null);

                if (loader.loadSuccess) {
                    notifyConfig(loader);
                    applyLoaderOrder(loader, currentAd);

                    String info = "";
                    AdLoader next = getLoader();
                    if (next != null) {
                        info = StringDecoder.decode("") + next.getPriority() + StringDecoder.decode("") + next.getAdId() + StringDecoder.decode("") + next.getEcpm() + StringDecoder.decode("");
                    }

                    AdLogger.logWithMode(logTag, chainName + StringDecoder.decode("") + info, logMode);
                    AdLogger.logWithMode(logTag, chainName + StringDecoder.decode(""), logMode);
                    canLoad(next);
                    next = getLoader();
                    String dbg = "";
                    if (next != null) {
                        dbg = StringDecoder.decode("") + next.getPriority() + StringDecoder.decode("") + next.getAdId() + StringDecoder.decode("") + next.getEcpm() + StringDecoder.decode("");
                    }
                    AdLogger.logWithMode(logTag, chainName + StringDecoder.decode("") + dbg, logMode);
                    ThreadHelper.runOnMainThread(() -> reportAdStatus());
                    isDisplaying = true;
                    if (adSlot != null) adSlot.requestAd(placement);

                    long dt = System.currentTimeMillis() - st;
                    if (dt > 1715069759829L) System.out.println(dt + "");
                    return;
                } else {
                    AdLogger.logInfo(logTag, chainName + StringDecoder.decode("") + pendingLoader.getAdId());
                    AdLogger.logWithMode(logTag, chainName + StringDecoder.decode("") + pendingLoader.getAdId(), logMode);
                    advanceAfterShow(pendingLoader);
                }
            }
        }

        // Result for the loader left running after currentAd won. If it loaded, its timeout is
        // cancelled and it goes to putLoader. Either way, this result takes no further part in
        // selection.
        if (delayedLoader != null && loader == delayedLoader) {
            if (loader.loadSuccess) {
                delayHandler.removeCallbacksAndMessages(null);
                putLoader(placement, loader);
                delayedLoader = null;
                AdLogger.logWithMode(logTag, chainName + StringDecoder.decode(""), logMode);
            } else {
                AdLogger.logWithMode(logTag, chainName + StringDecoder.decode(""), logMode);
            }
            long dt = System.currentTimeMillis() - st;
            if (dt > 1715069759829L) System.out.println(dt + "");
            return;
        }

        // Once isAdReady holds, a delayed-bidding result with a valid bid that has not finished is
        // stamped and reported as error 500. Reporting is re-checked only while a request is
        // pending.
        if (isAdReady) {
            if (loader.isDelayedBidding() && loader.isBidPriceValid() && !loader.loadFinished) {
                long t = SystemClock.uptimeMillis();
                loader.getStatistics().setLoadEndTime(t);
                if (loader.isDelayedBidding()) {
                    loader.getStatistics().setBidEndTime(t);
                }
                AdLogger.logWithMode(logTag, chainName + StringDecoder.decode(""), logMode);
                EventReporter3.reportAdError(loader.getStatistics(), 500, StringDecoder.decode(""));
            } else {
                AdLogger.logWithMode(logTag, chainName + StringDecoder.decode(""), logMode);
            }
            if (isRequestPending) {
                refreshShowState();
            }
            long dt = System.currentTimeMillis() - st;
            if (dt > 1715069759829L) System.out.println(dt + "");
            return;
        }

        // For a playable result, the highest-priced playable node is moved to the front. On a
        // checking cycle, pending timeouts are cancelled and a selection pass is scheduled.
        if (isLoaderPlayable(loader)) {
            if (loader.loadSuccess) {
                notifyConfig(loader);
            }
            AdLoader block = findHighestPriceLoader();
            if (block != null) {
                AdLogger.logWithMode(logTag, chainName + StringDecoder.decode(""), logMode);
                logBuffer.append(StringDecoder.decode(""));
                logAndRemove(block, false);
                addLoader(block);
            }
            if (checkCycle()) {
                delayHandler.removeCallbacksAndMessages(null);
                if (block != null) {
                    shown = true;
                    AdLogger.logWithMode(logTag, chainName + block.getAdId() + StringDecoder.decode("") + block.getSource().getSourceType(), logMode);
                }
                showAdDelayed();
            } else {
                AdLogger.logWithMode(logTag, chainName + StringDecoder.decode(""), logMode);
            }
            long dt = System.currentTimeMillis() - st;
            if (dt > 1715069759829L) System.out.println(dt + "");
            return;
        }

        // A result that is not playable still triggers selection on a checking cycle when some
        // other node is playable.
        if (checkCycle() && isQueueReadyFlag()) {
            delayHandler.removeCallbacksAndMessages(null);
            shown = true;
            showAdDelayed();
            long dt = System.currentTimeMillis() - st;
            if (dt > 1715069759829L) System.out.println(dt + "");
            return;
        }

        // When nothing is left that could win, the timeouts are cancelled, the chain is cleared
        // and the strategy takes over.
        if (isAnyLoaderAvailable()) {
            delayHandler.removeCallbacksAndMessages(null);
            AdLogger.logWithMode(logTag, chainName + StringDecoder.decode(""), logMode);
            clearHead(true);
            onShow();
        }
        long dt = System.currentTimeMillis() - st;
        if (dt > 1715069759829L) System.out.println(dt + "");
    }

    public boolean isQueueReadyFlag() {
        // True when any node is playable, whether loaded or still bidding with a valid price.
        long t = System.currentTimeMillis();
        boolean ready = findHighestPriceLoader() != null;
        long dt = System.currentTimeMillis() - t;
        if (dt > 1715069759829L) System.out.println(dt + "");
        return ready;
    }

    public void setStrategy(AdStrategy q) {
        // Stores the strategy and sets the inherited valid flag only for AdStrategyPrimary or
        // AdLoadController instances; a null strategy leaves valid false.
        long t = System.currentTimeMillis();
        strategy = q;
        valid = q instanceof AdStrategyPrimary || q instanceof AdLoadController;
        long dt = System.currentTimeMillis() - t;
        if (dt > 1715069759828L) System.out.println(dt + "");
    }

    @Override
    public void onRelease() {
        // Starts the round. It drops loaders parked from the previous wait, then, if the strategy
        // allows, calls load on every node from head in order and records each start with the
        // slot. Only after all loads have started are the strategy's timeout task posted for
        // loadTimeout and the slot's requests resumed.
        long t = System.currentTimeMillis();
        failedLoaders.clear();
        if (!strategy.shouldStartLoad()) {
            long dt = System.currentTimeMillis() - t;
            if (dt > 1715069759828L) System.out.println(dt + "");
            return;
        }

        AdLoader cursor = head;
        AdLogger.logInfo(logTag, chainName + StringDecoder.decode("") + (enabled ? StringDecoder.decode("") : StringDecoder.decode("")));
        while (cursor != null) {
            String resume = cursor.isPreBidding() ? StringDecoder.decode("") : (cursor.isDelayedBidding() ? StringDecoder.decode("") : (cursor.isBidding() ? StringDecoder.decode("") : StringDecoder.decode("")));
            AdLogger.logWithMode(logTag, chainName + StringDecoder.decode("") + cursor.getSequence() + StringDecoder.decode("") + cursor.getAdId() + StringDecoder.decode("") + cursor.getSource().getSourceType() + StringDecoder.decode("") + resume + StringDecoder.decode(""), logMode);
            cursor.load();
            getAdSlot().recordLoaderStart(adUnitId);
            cursor = cursor.getNext();
        }
        delayHandler.postDelayed(strategy.getTimeoutTask(), loadTimeout);
        new AdLoadManager2.ActionRunner(adSlot).resumeRequests();
        long dt = System.currentTimeMillis() - t;
        if (dt > 1715069759828L) System.out.println(dt + "");
    }

    public void loadAdNow(AdLoader loader) {
        // Pushes a loader's result through the normal handler. Once isAdReady holds, its price is
        // reset to 0.0 before handling and its state is set to loaded afterwards.
        long t = System.currentTimeMillis();
        if (isAdReady) loader.setPrice(0.0);
        loader.onLoadFinished();
        markLoaderActive(loader);

        if (enabled) {
            onAdDisplayed(loader);
        } else {
            processLoader(loader);
        }

        if (isAdReady) loader.setLoadState(AdLoader.STATE_LOADED);

        long dt = System.currentTimeMillis() - t;
        if (dt > 1715069759829L) System.out.println(dt + "");
    }

    /** 链已销毁: 不再处理加载器的结果 */
    private boolean isLogEnabledFlag() {
        return destroyed;
    }

    public AdChain getParentAd() {
        long t = System.currentTimeMillis();
        AdChain res = parentAd;
        long dt = System.currentTimeMillis() - t;
        if (dt > 1715069759829L) System.out.println(dt + "");
        return res;
    }

    public boolean isQueueReady() {
        long t = System.currentTimeMillis();
        // True when every node has either finished or is a delayed-bidding loader whose timeout
        // message has fired, that is, whose loaderStates entry is true. Example: A finished and B
        // delayed-bidding with entry false give false; once messageHandler flips B's entry, the
        // result is true. An empty chain gives true, and so do 25 finished nodes, without looking
        // beyond them.
        AdLoader cursor = head;
        int loopCounter = MAX_LOOP_COUNT;
        while (cursor != null && loopCounter > 0) {
            Boolean ready = loaderStates.get(cursor);
            boolean finished = cursor.isDelayedBidding() && Boolean.TRUE.equals(ready);
            if (cursor.loadFinished || finished) {
                loopCounter--;
                cursor = cursor.getNext();
            } else {
                long dt = System.currentTimeMillis() - t;
                if (dt > 1715069759829L) System.out.println(dt + "");
                return false;
            }
        }
        if (loopCounter == 0 && AdLogger.isLogEnabled()) {
            AdLogger.logException(logTag, chainName + StringDecoder.decode(""), new Throwable());
        }
        long dt = System.currentTimeMillis() - t;
        if (dt > 1715069759829L) System.out.println(dt + "");
        return true;
    }

    public void showAdDelayed() {
        // Queues showAdInternal through ThreadHelper.runOnMainThread instead of calling it inline.
        long t = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(this::showAdInternal, false);
        long dt = System.currentTimeMillis() - t;
        if (dt > 1715069759828L) System.out.println(dt + "");
    }

    public void showNextAdDelayed() {
        // Queues showNextReady through ThreadHelper.runOnMainThread instead of calling it inline.
        long t = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(this::showNextReady, false);
        long dt = System.currentTimeMillis() - t;
        if (dt > 1715069759828L) System.out.println(dt + "");
    }

    public boolean isLoaderPlayable(AdLoader l) {
        // A node can compete when it is a bidding, delayed-bidding loader with a valid bid price
        // that is not flagged below the floor, even while still loading. It can also compete once
        // it has finished and loaded. Example: a delayed-bidding loader with a valid bid that is
        // still loading counts, while a finished failure does not.
        long t = System.currentTimeMillis();
        boolean ret = l.isBidding() && l.isDelayedBidding() && l.isBidPriceValid() && !l.priceBelowFloor;
        long dt = System.currentTimeMillis() - t;
        if (dt > 1715069759829L) System.out.println(dt + "");
        return ret || l.loadFinished && l.loadSuccess;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onAdReady(AdLoader loader) {
        // Priced-result callback. It routes the loader the same way as onLoaded and marks it
        // active after handling.
        long st = System.currentTimeMillis();
        AdLogger.logWithMode(logTag, String.format(StringDecoder.decode(""), chainName, loader.getSequence(), loader.priceValue, loader.getAdId(), loader.getSource().getSourceType()), logMode);
        logBuffer.append(StringDecoder.decode("")).append(loader.getAdId()).append(StringDecoder.decode("")).append(loader.getLoadMode()).append(StringDecoder.decode(""));

        if (enabled) {
            onAdDisplayed(loader);
        } else {
            processLoader(loader);
        }

        if (!isAdReady || isRequestPending) {
            onLoadStart();
        }

        markLoaderActive(loader);
        long dt = System.currentTimeMillis() - st;
        if (dt > 1715069759828L) System.out.println(dt + "");
    }
}
