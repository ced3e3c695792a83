/*
 * Manages a chain of ad loaders for one slot: create builds the chain with a single head loader,
 * load results arriving through onLoaded or onAdReady are turned into listener callbacks off the
 * calling thread, and showInActivity picks the loader to display. The shared flag shown records
 * whether the latest load result succeeded, and fetchNext and showInActivity do their work only
 * while it is true, so a load callback must come before a show. Before showing, an expired or
 * refresh-due loader is swapped for a pooled replacement, and a filtered loader may be swapped for
 * another candidate, which is shown only if it passes the slot's bid limit.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * A loader chain for one ad slot that extends the base loader chain.
 *
 * Key responsibilities:
 * - Keep the chain of AdLoader instances and attach the first loader as the head.
 * - Forward load callbacks of the loaders to the chain's reporter.
 * - Pick the loader to show, replacing expired or filtered loaders when possible.
 */
public class AdChainBuilder extends AdChain {
    // ===== Factory Methods =====
    /**
     * Creates a new loader chain and attaches the initial loader as the head.
     *
     * <p>Usage:
     * <pre>
     * AdChainBuilder chain = AdChainBuilder.create(config, initialLoader);
     * </pre>
     *
     * @param config the session configuration of the chain
     * @param firstLoader the initial loader which will become the head
     * @return a constructed AdChainBuilder initialized with the provided head loader
     */
    public static AdChainBuilder create(SessionConfig config, AdLoader firstLoader) {
        // The constructor builds chainName first, and only then does attach make the given loader
        // both head and tail.
        AdChainBuilder builder = new AdChainBuilder(config);
        builder.attach(firstLoader);
        return builder;
    }

    /** 日志模式 (AdLogger 的第三个参数) */
    private final boolean logLevel = debugMode;

    public AdChainBuilder(SessionConfig config) {
        super(config);
        String defaultTag = StringDecoder.decode("");
        // adSlot is inherited and read after super(config), so the tag reflects the slot state
        // that the superclass set up.
        String cachedTag = adSlot.isEnabled() ? StringDecoder.decode("") : defaultTag;
        // chainName joins adType, the config label, priority and the cached tag, and it is the
        // prefix of every log line this class writes.
        this.chainName =
                StringDecoder.decode("") + adType + StringDecoder.decode("") + config.getLabel() + StringDecoder.decode("") + priority + StringDecoder.decode("") + cachedTag + StringDecoder.decode("");
    }

    /**
     * A loader whose owner is not an AdChainBuilder is first removed and reported, and then
     * re-attached with this chain as its owner.
     */
    private void attach(AdLoader loader) {
        this.head = loader;
        this.tail = loader;
        if (loader.getOwner() == null || !(loader.getOwner() instanceof AdChainBuilder)) {
            logBuffer.append(StringDecoder.decode(""));
            removeAndReport(loader);
            // Head and tail are assigned again after removeAndReport, so the loader ends up as the
            // only element whatever that call changed.
            this.head = loader;
            this.tail = loader;
            loader.setOwner(this);
        }
    }

    /**
     * An empty chain produces no callback at all. Otherwise loadSuccess decides both the shown
     * flag and whether the listener hears loaded or failed.
     */
    private void handleLoaded(AdLoader loader) {
        if (isEmpty()) return;
        boolean ready = loader.loadSuccess;
        if (ready) {
            shown = true;
            // The next loader is read only to build the second log line. It does not affect which
            // callback is sent.
            AdLoader peek = peekNext();
            String peekInfo = peek != null
                    ? StringDecoder.decode("") + peek.getPriority() + StringDecoder.decode("") + peek.getAdId() + StringDecoder.decode("") + peek.getEcpm() + StringDecoder.decode("")
                    : "";
            AdLogger.log(logTag, chainName + StringDecoder.decode("") + loader.getPriority() + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode("") + loader.getAdId(), logLevel);
            AdLogger.log(logTag, chainName + StringDecoder.decode("") + peekInfo, logLevel);
            // The listener call is handed to ThreadHelper.runAsync instead of being made inline,
            // so shown is already updated when the callback runs.
            ThreadHelper.runAsync(() -> {
                notifyLoaded();
            });
        } else {
            shown = false;
            ThreadHelper.runAsync(() -> {
                notifyFailed();
            });
        }
    }

    /**
     * The head is routed through onAdReady so that a null head is ignored and a present one goes
     * through handleLoaded again.
     */
    private void notifyAdReady() {
        onAdReady(head);
    }

    private void notifyLoaded() {
        AdLogger.log(logTag, chainName + StringDecoder.decode(""), logLevel);
        // With no listener registered, the outcome is only logged.
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    private void notifyFailed() {
        if (listener != null) listener.onAdFailed(StringDecoder.decode(""));
    }

    @Override
    public void onLoadStart() {
        //NOOP
    }

    /**
     * Both load callbacks log the loader and then share handleLoaded.
     */
    @Override
    public void onLoaded(AdLoader loader) {
        AdLogger.log(logTag, chainName + StringDecoder.decode("") + loader.getPriority() + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode(""), logLevel);
        handleLoaded(loader);
    }

    @Override
    public void onAdReady(AdLoader loader) {
        // A null loader is ignored, which also covers notifyAdReady when the chain has no head.
        if (loader == null) return;
        AdLogger.log(logTag, chainName + StringDecoder.decode("") + loader.getPriority() + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode(""), logLevel);
        handleLoaded(loader);
    }

    @Override
    public AdLoader fetchNext(boolean allowPool) {
        // Nothing is returned until a successful load has set shown. With a head present, the
        // head's successor is returned and the pool is not touched.
        if (shown) {
            if (head != null) {
                return head.getNext();
            }
            if (!allowPool) {
                return null;
            }
            // This path is reached only with no head and allowPool true. For example, if the pool
            // yields loader X, X is added to the chain and peekNext's result is returned.
            AdLoader next = pollLoader(false);
            if (next != null) {
                AdLogger.log(logTag, chainName + StringDecoder.decode("") + next.getAdId(), logLevel);
                addLoader(next);
                return peekNext();
            }
        }
        return null;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onRelease() {
        if (isEmpty()) return;
        // Reaching this line means the chain is not empty, so head is not null here. The ready
        // notification is posted to the main thread.
        AdLogger.warn(logTag, chainName + StringDecoder.decode("") + this.head.getAdId());
        ThreadHelper.runOnMainThread(() -> notifyAdReady(), false);
    }

    @Override
    public boolean isReadyToShow() {
        AdLoader next = peekNext();
        if (next != null) {
            // Only bidding, delayed-bidding and pre-bidding loaders are checked for expiry or
            // refresh. Any other loader at the front counts as ready.
            if (next.isBidding() || next.isDelayedBidding() || next.isPreBidding()) {
                if (next.isExpired() || AdLoadEntry.shouldRefresh(next)) {
                    // A pre-bidding loader passes true when asking the pool for a replacement.
                    AdLoader best = pollLoader(next.isPreBidding());
                    if (best != null) {
                        AdLogger.log(logTag, chainName + StringDecoder.decode("") + best.getAdId(), logLevel);
                        logBuffer.append(StringDecoder.decode(""));
                        removeAndReport(next);
                        addLoader(best);
                        // The replacement is checked again the same way. The recursion ends when a
                        // front loader is fresh or the pool has nothing to offer.
                        return isReadyToShow();
                    }
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void showInActivity(Activity activity, int slotIndex) {
        AdLogger.log(logTag, chainName + StringDecoder.decode(""), logLevel);
        // Showing without a successful load dispatches error -500 and changes nothing.
        if (!shown) {
            AdLogger.log(logTag, chainName + StringDecoder.decode(""), logLevel);
            dispatchEvent(new AdError2(-500, StringDecoder.decode("")));
            return;
        }
        AdLoader loader = peekNext();
        if (loader == null) {
            // When the slot is enabled and a reporter exists, error 506 goes to the reporter.
            // Otherwise error 509 is dispatched.
            boolean isCached = getAdSlot() != null && getAdSlot().isEnabled();
            if (isCached && eventReporter != null) {
                eventReporter.report(new AdError2(506, StringDecoder.decode("")));
            } else {
                AdLogger.log(logTag, chainName + StringDecoder.decode(""), logLevel);
                dispatchEvent(new AdError2(509, StringDecoder.decode("")));
            }
            return;
        }
        // The chosen loader is bound to this chain before any of the checks below.
        loader.setOwner(this);
        AdLogger.log(logTag, chainName + StringDecoder.decode(""), logLevel);
        boolean isExpired = loader.isExpired();
        boolean shouldRefresh = AdLoadEntry.shouldRefresh(loader);
        // An expired or refresh-due loader is removed and reported first, and then a replacement
        // is sought.
        if (isExpired || shouldRefresh) {
            String tag = isExpired ? StringDecoder.decode("") : StringDecoder.decode("");
            AdLogger.log(logTag, chainName + tag + StringDecoder.decode("") + loader.getAdId(), logLevel);
            removeAndReport(loader);
            boolean byPriority = loader.isPreBidding();
            AdLoader fallback = pollLoaderInternal(byPriority, true);
            // A replacement that is the same loader being discarded counts as no replacement.
            if (fallback == loader) {
                fallback = null; // 跳过当前已过期的 loader
            }
            if (fallback != null) {
                AdLogger.log(logTag, chainName + StringDecoder.decode("") + fallback.getAdId(), logLevel);
                logBuffer.append(StringDecoder.decode(""));
                logAndRemove(loader, false);
                addLoader(fallback);
                // The call repeats with the replacement at the front, so that loader goes through
                // the same expiry, filter and bid-limit checks.
                showInActivity(activity, slotIndex);
            } else {
                AdLogger.log(logTag, chainName + StringDecoder.decode(""), logLevel);
                boolean isCached = getAdSlot() != null && getAdSlot().isEnabled();
                if (isCached && eventReporter != null) {
                    // As before, the enabled-slot case reports 506 through the reporter, while the
                    // other case dispatches 503 with the tag.
                    loader.onShowFailed(StringDecoder.decode(""));
                    eventReporter.report(new AdError2(506, StringDecoder.decode("")));
                } else {
                    loader.onShowFailed(StringDecoder.decode("") + tag);
                    dispatchEvent(new AdError2(503, tag));
                }
            }
            return;
        }
        AdLogger.info(logTag, chainName + StringDecoder.decode("") + loader.getAdId());
        // 检查当前展示的广告是否需要被过滤
        boolean shouldFilter = AdFilter.matches(loader);
        AdLoader fallback;
        // When enabled is false, one candidate comes from findLoader. When it is true, getLoaders
        // also returns a loader used for merging.
        if (!enabled) {
            fallback = findLoader(loader, shouldFilter);
            if (fallback != null) {
                logBuffer.append(StringDecoder.decode(""));
                removeAndReport(loader);
                addLoader(fallback);
                // A replaced loader that is not bidding is stored under placement, and a new
                // request is made for that placement.
                if (!loader.isBidding()) {
                    putLoader(placement, loader);
                    getAdSlot().requestAd(placement);
                }
                AdLogger.info(logTag, chainName + StringDecoder.decode("") + fallback.getLoaderName() + StringDecoder.decode("") + loader.getLoaderName() + StringDecoder.decode(""));
            } else {
                // With no replacement, a terminal loader ends the attempt: it is reported with
                // code 1, shown is cleared, and -500 goes to the reporter. A non-terminal loader
                // is shown as it is.
                if (AdFilter.isTerminal(loader)) {
                    StringDecoder.decode("");
                    AdLogger.debug(logTag, chainName + StringDecoder.decode(""));
                    if (loader.isBidding()) {
                        AdLogger.info(logTag, chainName + StringDecoder.decode(""));
                        loader.onBidLost(fallback);
                    }
                    EventReporter3.reportAdWithCode(loader.getSessionState(), 1);
                    shown = false;
                    if (eventReporter != null) {
                        eventReporter.report(new AdError2(-500, StringDecoder.decode("")));
                    }
                    return;
                } else {
                    AdLogger.info(logTag, chainName + StringDecoder.decode(""));
                    fallback = loader;
                }
            }
        } else {
            // pair[0] is the candidate to show instead, and pair[1] is handed to AdLoaderMerger.
            AdLoader[] pair = getLoaders(loader, shouldFilter);
            fallback = pair[0];
            AdLoader merged = pair[1];
            if (fallback != null) {
                // A bidding loader that is replaced is told it lost to the replacement.
                if (loader.isBidding()) {
                    loader.onBidLost(fallback);
                }
                logBuffer.append(StringDecoder.decode(""));
                removeAndReport(loader);
                addLoader(fallback);
                if (!loader.isBidding()) {
                    putLoader(placement, loader);
                    getAdSlot().requestAd(placement);
                }
                if (AdFilter.isTerminal(loader)) {
                    EventReporter3.reportAdWithCode(loader.getSessionState(), 1);
                }
                AdLogger.info(logTag, chainName + StringDecoder.decode("") + fallback.getLoaderName() + StringDecoder.decode("") + loader.getLoaderName() + StringDecoder.decode(""));
            } else {
                if (AdFilter.isTerminal(loader)) {
                    StringDecoder.decode("");
                    AdLogger.debug(logTag, chainName + StringDecoder.decode(""));
                    if (loader.isBidding()) {
                        AdLogger.info(logTag, chainName + StringDecoder.decode(""));
                        loader.onBidLost(fallback);
                    }
                    EventReporter3.reportAdWithCode(loader.getSessionState(), 1);
                    shown = false;
                    if (eventReporter != null) {
                        eventReporter.report(new AdError2(-500, StringDecoder.decode("")));
                    }
                    return;
                } else {
                    AdLogger.info(logTag, chainName + StringDecoder.decode(""));
                    fallback = loader;
                }
            }
            AdLoadManager2 slot = adSlot;
            // Merging happens only when the slot exists and the candidate is not below the bid
            // limit.
            if (slot != null && !slot.isBelowBidLimit(null, fallback)) {
                AdLoaderMerger.merge(fallback, loader, merged);
            }
        }
        AdLoadManager2 slot = adSlot;
        // The same bid-limit check decides the final step: resolveLoader produces the loader that
        // is actually shown, and this chain owns it. Otherwise reportFailure receives the
        // candidate.
        if (slot != null && !slot.isBelowBidLimit(null, fallback)) {
            AdLoader primary = fallback.resolveLoader(context, getAdSlot(), adConfig, adUnitId, eventReporter);
            primary.setOwner(this);
            primary.show(activity, slotIndex, true);
        } else {
            reportFailure(fallback);
        }
    }
}
