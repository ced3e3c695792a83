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
        AdChainBuilder builder = new AdChainBuilder(config);
        builder.attach(firstLoader);
        return builder;
    }

    public AdChainBuilder(SessionConfig config) {
        super(config);
        String defaultTag = StringDecoder.decode("");
        String cachedTag = adSlot.isEnabled() ? StringDecoder.decode("") : defaultTag;
        this.chainName =
                StringDecoder.decode("") + adType + StringDecoder.decode("") + config.getLabel() + StringDecoder.decode("") + priority + StringDecoder.decode("") + cachedTag + StringDecoder.decode("");
    }

    private void attach(AdLoader loader) {
        this.head = loader;
        this.tail = loader;
        if (loader.闪机拍闪拍闪拍() == null || !(loader.闪机拍闪拍闪拍() instanceof AdChainBuilder)) {
            logBuffer.append(StringDecoder.decode(""));
            removeAndReport(loader);
            this.head = loader;
            this.tail = loader;
            loader.拍机拍机机闪机(this);
        }
    }

    private void handleLoaded(AdLoader loader) {
        if (isEmpty()) return;
        boolean ready = loader.机闪机相闪闪拍闪相机;
        if (ready) {
            shown = true;
            AdLoader peek = peekNext();
            String peekInfo = peek != null
                    ? StringDecoder.decode("") + peek.闪闪机闪闪拍闪() + StringDecoder.decode("") + peek.拍闪机拍闪拍拍相拍相() + StringDecoder.decode("") + peek.闪拍闪拍机机闪闪() + StringDecoder.decode("")
                    : "";
            AdLogger.log(logTag, chainName + StringDecoder.decode("") + loader.闪拍闪相() + StringDecoder.decode("") + loader.拍闪机拍闪拍拍相拍相() + StringDecoder.decode("") + loader.拍闪机拍闪拍拍相拍相(), logLevel);
            AdLogger.log(logTag, chainName + StringDecoder.decode("") + peekInfo, logLevel);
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

    private void notifyAdReady() {
        onAdReady(head);
    }

    private void notifyLoaded() {
        AdLogger.log(logTag, chainName + StringDecoder.decode(""), logLevel);
        if (reporter != null) {
            reporter.onAdLoaded();
        }
    }

    private void notifyFailed() {
        if (reporter != null) reporter.onAdFailed(StringDecoder.decode(""));
    }

    @Override
    public void onLoadStart() {
        //NOOP
    }

    @Override
    public void onLoaded(AdLoader loader) {
        AdLogger.log(logTag, chainName + StringDecoder.decode("") + loader.闪拍闪相() + StringDecoder.decode("") + loader.拍闪机拍闪拍拍相拍相() + StringDecoder.decode(""), logLevel);
        handleLoaded(loader);
    }

    @Override
    public void onAdReady(AdLoader loader) {
        if (loader == null) return;
        AdLogger.log(logTag, chainName + StringDecoder.decode("") + loader.闪拍闪相() + StringDecoder.decode("") + loader.拍闪机拍闪拍拍相拍相() + StringDecoder.decode(""), logLevel);
        handleLoaded(loader);
    }

    @Override
    public AdLoader fetchNext(boolean allowPool) {
        if (shown) {
            if (head != null) {
                return head.机闪闪闪();
            }
            if (!allowPool) {
                return null;
            }
            AdLoader next = pollLoader(false);
            if (next != null) {
                AdLogger.log(logTag, chainName + StringDecoder.decode("") + next.拍闪机拍闪拍拍相拍相(), logLevel);
                addLoader(next);
                return peekNext();
            }
        }
        return null;
    }

    @Override
    public void onClose() {

    }

    @Override
    public void onRelease() {
        if (isEmpty()) return;
        AdLogger.warn(logTag, chainName + StringDecoder.decode("") + this.head.拍闪机拍闪拍拍相拍相());
        ThreadHelper.runOnMainThread(() -> notifyAdReady(), false);
    }

    @Override
    public boolean isReadyToShow() {
        AdLoader next = peekNext();
        if (next != null) {
            if (next.相闪闪闪相闪拍机相() || next.闪相机拍相拍机相闪拍() || next.闪闪闪相相相闪拍()) {
                if (next.相拍闪拍闪() || AdLoadEntry.shouldRefresh(next)) {
                    AdLoader best = pollLoader(next.闪闪闪相相相闪拍());
                    if (best != null) {
                        AdLogger.log(logTag, chainName + StringDecoder.decode("") + best.拍闪机拍闪拍拍相拍相(), logLevel);
                        logBuffer.append(StringDecoder.decode(""));
                        removeAndReport(next);
                        addLoader(best);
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
        if (!shown) {
            AdLogger.log(logTag, chainName + StringDecoder.decode(""), logLevel);
            dispatchEvent(new AdError2(-500, StringDecoder.decode("")));
            return;
        }
        AdLoader loader = peekNext();
        if (loader == null) {
            boolean isCached = getAdSlot() != null && getAdSlot().isEnabled();
            if (isCached && reporter != null) {
                reporter.onError(new AdError2(506, StringDecoder.decode("")));
            } else {
                AdLogger.log(logTag, chainName + StringDecoder.decode(""), logLevel);
                dispatchEvent(new AdError2(509, StringDecoder.decode("")));
            }
            return;
        }
        loader.拍机拍机机闪机(this);
        AdLogger.log(logTag, chainName + StringDecoder.decode(""), logLevel);
        boolean isExpired = loader.相拍闪拍闪();
        boolean shouldRefresh = AdLoadEntry.shouldRefresh(loader);
        if (isExpired || shouldRefresh) {
            String tag = isExpired ? StringDecoder.decode("") : StringDecoder.decode("");
            AdLogger.log(logTag, chainName + tag + StringDecoder.decode("") + loader.拍闪机拍闪拍拍相拍相(), logLevel);
            removeAndReport(loader);
            boolean byPriority = loader.闪闪闪相相相闪拍();
            AdLoader fallback = pollFallbackLoader(byPriority, true);
            if (fallback == loader) {
                fallback = null; // 跳过当前已过期的 loader
            }
            if (fallback != null) {
                AdLogger.log(logTag, chainName + StringDecoder.decode("") + fallback.拍闪机拍闪拍拍相拍相(), logLevel);
                logBuffer.append(StringDecoder.decode(""));
                logAndRemove(loader, false);
                addLoader(fallback);
                showInActivity(activity, slotIndex);
            } else {
                AdLogger.log(logTag, chainName + StringDecoder.decode(""), logLevel);
                boolean isCached = getAdSlot() != null && getAdSlot().isEnabled();
                if (isCached && reporter != null) {
                    loader.闪相闪拍相机拍(StringDecoder.decode(""));
                    reporter.onError(new AdError2(506, StringDecoder.decode("")));
                } else {
                    loader.闪相闪拍相机拍(StringDecoder.decode("") + tag);
                    dispatchEvent(new AdError2(503, tag));
                }
            }
            return;
        }
        AdLogger.info(logTag, chainName + StringDecoder.decode("") + loader.拍闪机拍闪拍拍相拍相());
        // 检查当前展示的广告是否需要被过滤
        boolean shouldFilter = AdFilter.matches(loader);
        AdLoader fallback;
        if (!enabled) {
            fallback = findLoader(loader, shouldFilter);
            if (fallback != null) {
                logBuffer.append(StringDecoder.decode(""));
                removeAndReport(loader);
                addLoader(fallback);
                if (!loader.相闪闪闪相闪拍机相()) {
                    putLoader(placement, loader);
                    getAdSlot().requestAd(placement);
                }
                AdLogger.info(logTag, chainName + StringDecoder.decode("") + fallback.机拍拍拍机拍相机拍() + StringDecoder.decode("") + loader.机拍拍拍机拍相机拍() + StringDecoder.decode(""));
            } else {
                if (AdFilter.isTerminal(loader)) {
                    StringDecoder.decode("");
                    AdLogger.debug(logTag, chainName + StringDecoder.decode(""));
                    if (loader.相闪闪闪相闪拍机相()) {
                        AdLogger.info(logTag, chainName + StringDecoder.decode(""));
                        loader.闪机相闪机相机相();
                    }
                    EventReporter3.reportAdWithCode(loader.机相相闪(), 1);
                    shown = false;
                    if (reporter != null) {
                        reporter.onError(new AdError2(-500, StringDecoder.decode("")));
                    }
                    return;
                } else {
                    AdLogger.info(logTag, chainName + StringDecoder.decode(""));
                    fallback = loader;
                }
            }
        } else {
            AdLoader[] pair = getLoaders(loader, shouldFilter);
            fallback = pair[0];
            AdLoader merged = pair[1];
            if (fallback != null) {
                if (loader.相闪闪闪相闪拍机相()) {
                    loader.闪机相闪机相机相();
                }
                logBuffer.append(StringDecoder.decode(""));
                removeAndReport(loader);
                addLoader(fallback);
                if (!loader.相闪闪闪相闪拍机相()) {
                    putLoader(placement, loader);
                    getAdSlot().requestAd(placement);
                }
                if (AdFilter.isTerminal(loader)) {
                    EventReporter3.reportAdWithCode(loader.机相相闪(), 1);
                }
                AdLogger.info(logTag, chainName + StringDecoder.decode("") + fallback.机拍拍拍机拍相机拍() + StringDecoder.decode("") + loader.机拍拍拍机拍相机拍() + StringDecoder.decode(""));
            } else {
                if (AdFilter.isTerminal(loader)) {
                    StringDecoder.decode("");
                    AdLogger.debug(logTag, chainName + StringDecoder.decode(""));
                    if (loader.相闪闪闪相闪拍机相()) {
                        AdLogger.info(logTag, chainName + StringDecoder.decode(""));
                        loader.闪机相闪机相机相();
                    }
                    EventReporter3.reportAdWithCode(loader.机相相闪(), 1);
                    shown = false;
                    if (reporter != null) {
                        reporter.onError(new AdError2(-500, StringDecoder.decode("")));
                    }
                    return;
                } else {
                    AdLogger.info(logTag, chainName + StringDecoder.decode(""));
                    fallback = loader;
                }
            }
            AdLoadManager2 slot = adSlot;
            if (slot != null && !slot.isBelowBidLimit(null, fallback)) {
                AdLoaderMerger.merge(fallback, loader, merged);
            }
        }
        AdLoadManager2 slot = adSlot;
        if (slot != null && !slot.isBelowBidLimit(null, fallback)) {
            AdLoader primary = fallback.机相相闪相相拍机闪(context, getAdSlot(), factory, adUnitId, reporter);
            primary.拍机拍机机闪机(this);
            primary.机机机闪闪机(activity, slotIndex);
        } else {
            reportFailure(fallback);
        }
    }
}
