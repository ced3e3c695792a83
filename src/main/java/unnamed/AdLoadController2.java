/*
 * Drives one node of a chain of ad loaders through a waterfall-style request. onRelease starts
 * every loader linked from head and arms a delayed tryLoadAd timeout on the main thread. Load
 * callbacks arrive through onLoaded and onAdReady, and both go through handleLoader, which adopts
 * a successful loader at once, holds the highest-eCPM one in currentLoader, or caches late results
 * once the timeout has set reportEnabled. A node with nothing to offer calls onShow, which hands
 * control to the parent's onRelease or, at the root, calls startLoad to tell the listener about
 * success or failure. Once observers are registered through addObserver, several steps post an
 * AdEvent to them instead of running their own logic.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Observer;

public abstract class AdLoadController2 extends AdChain {

    /**
     * Created lazily by addObserver; until then it is null, and hasObservers treats that the same
     * as a notifier with no observers.
     */
    public AdEventNotifier eventNotifier;
    /**
     * Holds this node's bestLoader and selectedLoader as set by selectBestLoader and onRelease;
     * getActiveSlot may return an ancestor's slot instead of this one.
     */
    public final AdEventStats selectionSlot = new AdEventStats();

    /**
     * Bound to the main looper, so the timeout posted by scheduleLoad runs tryLoadAd on the main
     * thread; removeCallbacksAndMessages(null) cancels that pending timeout when a loader is
     * adopted, when the chain resets, or on destroy.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The best successful loader seen but not yet adopted; it is replaced only by a loader with a
     * strictly higher eCPM, and switchLoader and selectBestLoader read it.
     */
    public AdLoader currentLoader;
    /**
     * Price of the last loader started by onRelease; the initial -1 means none yet, and onShow
     * sends a price event to observers only when the value is zero or more.
     */
    public double bidPrice = -1;
    /**
     * Set once this node has adopted a loader or, at the root, once startLoad has run; while true,
     * handleLoader and switchLoader skip the ordered-switch adoption path.
     */
    public boolean pendingSwitch;

    public volatile boolean cancelled = false;
    /** 日志模式 (AdLogger 的第三个参数) */
    private final boolean debugFlag = debugMode;
    /** 本节点的加载已结束 */
    public boolean loadCompleted;

    public AdLoadController2(SessionConfig sj) {
        super(sj);
    }

    /**
     * Runs on the main thread after notifyLoaderAdded: writes the source type, priority, eCPM,
     * slot flags and position id of the next loader to the slot log, then tells the listener that
     * a load succeeded.
     */
    private void reportLoaderState() {
        long _tb1 = System.currentTimeMillis();
        // Slot logging is skipped when there is no slot or no next loader, but the listener below
        // is still notified.
        if (adSlot != null) {
            AdLoader loader = peekNext();
            if (loader != null) {
                adSlot.appendLog(StringDecoder.decode("") + loader.getAdSource().getSourceType());
                adSlot.appendLog(StringDecoder.decode("") + priority);
                adSlot.appendLog(StringDecoder.decode("") + loader.getEcpm());
                adSlot.appendLog(StringDecoder.decode("") + adSlot.describeFlags());
                adSlot.appendLog(StringDecoder.decode("") + loader.getPositionId());
            }
        }

        // The next loader is looked up again so the log line gets a placement even when there is
        // no slot.
        AdLoader loader = peekNext();
        String placement = loader != null ? loader.getPositionId() : "";
        AdLogger.log(logTag, chainName + StringDecoder.decode("") + placement + StringDecoder.decode(""), debugFlag);

        AdListener2 reporter = this.listener;
        if (reporter != null) {
            reporter.onAdLoaded();
        }

        long _te = System.currentTimeMillis() - _tb1;
        if (_te > 1715069759831L) {
            System.out.println(_te + "");
        }
    }

    /**
     * True when a positive request code is at or below this node's priority; with priority 5, code
     * 3 gives true and onRelease skips arming the timeout, while code 0 or code 6 gives false.
     */
    private boolean isCacheValid() {
        long _tb = System.currentTimeMillis();
        boolean _r = requestParams.getCode() > 0 && requestParams.getCode() <= priority;
        long _te = System.currentTimeMillis() - _tb;
        if (_te > 1715069759831L) {
            System.out.println(_te + "");
        }
        return _r;
    }

    /**
     * Timeout path, run by the main handler loadTimeout after onRelease. It sets reportEnabled so
     * that later successes are cached through addLoader2 instead of adopted, clears shown, and
     * then tries to find any loader to present.
     */
    private void tryLoadAd() {
        long _tb = System.currentTimeMillis();
        reportEnabled = true;
        shown = false;
        AdLoader loader = fetchLoader(placement, 0);

        // A backup loader held by the slot wins over the fetched one, but only if its ad unit id
        // matches this node's.
        AdLoader cachedLoader = adSlot.getBackupLoader();
        if (cachedLoader != null && cachedLoader.getAdUnitId().equals(adUnitId)) {
            AdLogger.log(logTag, chainName + StringDecoder.decode(""), debugFlag);
            loader = cachedLoader;
        }
        if (loader != null) {
            AdLogger.log(logTag, chainName + StringDecoder.decode("") + loader.getPositionId(), debugFlag);
            addLoader(loader);
            shown = true;
            notifyLoaderAdded(loader);
            AdLogger.info(logTag, chainName + StringDecoder.decode(""));
            onLoadStart();
        } else {
            AdLogger.log(logTag, chainName + StringDecoder.decode(""), debugFlag);
            // Only the root searches other chains; a child without a loader falls through to the
            // onShow call below, which hands control to its parent.
            if (parent == null) {
                // Fall back to a loader already collected by one of the chains in the slot.
                AdChain p = getAdSlot().getAdResult();
                // Walks from the slot's result chain up through its parents and adopts from the
                // first chain for which pickBest returns a loader; this node's own pending list is
                // cleared after that adoption.
                while (p != null) {
                    if (p.pendingLoaders.size() > 0) {
                        AdLoader _loader = pickBest(p.pendingLoaders);
                        if (_loader != null) {
                            AdLogger.log(logTag, chainName + StringDecoder.decode("") + _loader.getPositionId(), debugFlag);
                            addLoader(_loader);
                            shown = true;
                            pendingLoaders.clear();
                            notifyLoaderAdded(_loader);
                            break;
                        }
                    }
                    p = p.getParent();
                }
                AdLogger.info(logTag, chainName + StringDecoder.decode(""));
                onLoadStart();
            }
        }

        // If nothing was adopted, or the request's reference count is still below retryCount,
        // control moves on through onShow to the parent or, at the root, to startLoad.
        if (!shown || requestParams.getRefCount() < retryCount) {
            onShow();
        }

        long _te = System.currentTimeMillis() - _tb;
        if (_te > 1715069759831L) {
            System.out.println(_te + "");
        }
    }

    /**
     * Failure report, posted to the main thread by startLoad when no loader is ready; it writes to
     * the slot log and tells the listener.
     */
    private void notifyAdFailed() {
        long _tb = System.currentTimeMillis();
        AdLoadManager2 adSlot = this.adSlot;
        if (adSlot != null) {
            adSlot.appendLog(StringDecoder.decode(""));
        }

        AdLogger.log(logTag, chainName + StringDecoder.decode(""), debugFlag);

        AdListener2 reporter = this.listener;
        if (reporter != null) {
            reporter.onAdFailed(StringDecoder.decode(""));
        }

        long _te = System.currentTimeMillis() - _tb;
        if (_te > 1715069759831L) {
            System.out.println(_te + "");
        }
    }

    /**
     * Main-thread success report posted by startLoad with the loader it found; it logs that
     * loader's position id and calls the listener.
     */
    private void notifyAdLoaded(AdLoader loader) {
        long _tb = System.currentTimeMillis();
        AdLogger.log(logTag, chainName + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode(""), debugFlag);

        AdListener2 reporter = this.listener;
        if (reporter != null) {
            reporter.onAdLoaded();
        }

        long _te = System.currentTimeMillis() - _tb;
        if (_te > 1715069759831L) {
            System.out.println(_te + "");
        }
    }

    /**
     * Final step at the root, reached through onShow. With observers it only posts an event.
     * Otherwise it reports the next ready loader as loaded, or a failure when there is none, and
     * in both cases asks the slot to request again for the placement.
     */
    public void startLoad() {
        long _tb = System.currentTimeMillis();
        if (hasObservers()) {
            AdEvent event = new AdEvent(StringDecoder.decode(""));
            eventNotifier.notifyObservers(event);
        } else {
            // canLoad with no loader may mark the node as shown before the next loader is looked
            // up.
            if (canLoad(null)) {
                shown = true;
            }

            // The loader is held in an effectively final local, so the posted lambda reports this
            // same loader even if the chain changes before it runs.
            AdLoader loader = peekNext();
            if (loader != null) {
                paused = true;
                shown = true;
                AdLogger.log(logTag, chainName + StringDecoder.decode(""), debugFlag);
                ThreadHelper.runOnMainThread(() -> notifyAdLoaded(loader));
            } else {
                AdLogger.log(logTag, chainName + StringDecoder.decode(""), debugFlag);
                ThreadHelper.runOnMainThread(this::notifyAdFailed);
            }

            AdLoadManager2 adSlot = this.adSlot;
            if (adSlot != null) {
                adSlot.requestAd(placement);
            }
        }
        markTiming();
        long _te = System.currentTimeMillis() - _tb;
        if (_te > 1715069759831L) {
            System.out.println(_te + "");
        }
    }

    /**
     * Decides whether this node's result can be reported to the slot, keyed by ad unit id; when
     * observers exist, the decision is left to them through an event.
     */
    @Override
    public void onLoadStart() {
        long _tb = System.currentTimeMillis();
        if (hasObservers()) {
            AdEvent event = new AdEvent(StringDecoder.decode(""));
            eventNotifier.notifyObservers(event);
        } else {
            // With every loader ready, only the root reports; children stay silent.
            if (allReady()) {
                if (parent == null) {
                    getAdSlot().reportAdResult(adUnitId);
                }
            } else if (!checkCycle() || shown) {
                if (reportEnabled) {
                    if (peekNext() != null) {
                        getAdSlot().reportAdResult(adUnitId);
                        long _te = System.currentTimeMillis() - _tb;
                        if (_te > 1715069759831L) {
                            System.out.println(_te + "");
                        }
                        return;
                    } else if (parent == null) {
                        getAdSlot().reportAdResult(adUnitId);
                        long _te = System.currentTimeMillis() - _tb;
                        if (_te > 1715069759831L) {
                            System.out.println(_te + "");
                        }
                        return;
                    }
                }
                if (checkCycle()) {
                    getAdSlot().reportAdResult(adUnitId);
                    long _te = System.currentTimeMillis() - _tb;
                    if (_te > 1715069759831L) {
                        System.out.println(_te + "");
                    }
                    return;
                }
            } else {
                // Here checkCycle is true and nothing is shown, so only the root reports.
                if (parent == null) {
                    getAdSlot().reportAdResult(adUnitId);
                }
                long _te = System.currentTimeMillis() - _tb;
                if (_te > 1715069759831L) {
                    System.out.println(_te + "");
                }
                return;
            }
        }
        long _te = System.currentTimeMillis() - _tb;
        if (_te > 1715069759831L) {
            System.out.println(_te + "");
        }
    }

    /**
     * Returns this node's next available loader or asks the parent recursively, so the search
     * climbs toward the root and returns null only when no node on the way has one.
     */
    @Override
    public AdLoader fetchNext(boolean resumePaused) {
        long _tb = System.currentTimeMillis();
        AdLoader _r0;
        AdLoader nextLoader = peekLoader(resumePaused);
        if (nextLoader != null) {
            _r0 = nextLoader;
            long _te = System.currentTimeMillis() - _tb;
            if (_te > 1715069759831L) {
                System.out.println(_te + "");
            }
            return _r0;
        }

        if (parent != null) {
            _r0 = parent.fetchNext(resumePaused);
            long _te = System.currentTimeMillis() - _tb;
            if (_te > 1715069759831L) {
                System.out.println(_te + "");
            }
            return _r0;
        }
        long _te = System.currentTimeMillis() - _tb;
        if (_te > 1715069759831L) {
            System.out.println(_te + "");
        }
        return null;
    }

    /**
     * Walks the list from head and stops at the first loader that has not responded, so only the
     * leading run of responded loaders counts. The first becomes bestLoader, and a later
     * unfiltered loader replaces it only while the current best has not loaded successfully; with
     * A failed, B filtered and C succeeded, best moves from A to C and then stays.
     */
    public void selectBestLoader() {
        long _tb = System.currentTimeMillis();
        AdLoader loader = head;
        while (loader != null) {
            if (!loader.responded) break;

            if (selectionSlot.bestLoader != null) {
                if (!selectionSlot.bestLoader.loadSuccess && !loader.isFiltered()) {
                    selectionSlot.bestLoader = loader;
                }
            } else {
                selectionSlot.bestLoader = loader;
            }

            loader = loader.getNext();
        }

        // The selection prefers the held currentLoader, then the loader after the best one, then
        // the parent's head; if none applies, the previous selectedLoader is left unchanged.
        if (selectionSlot.bestLoader != null) {
            if (currentLoader != null) {
                selectionSlot.selectedLoader = currentLoader;
            } else {
                AdLoader next = selectionSlot.bestLoader.getNext();
                if (next != null) {
                    selectionSlot.selectedLoader = next;
                } else if (parent != null) {
                    if (parent.head != null) {
                        selectionSlot.selectedLoader = parent.head;
                    }
                }
            }
        }
        long _te = System.currentTimeMillis() - _tb;
        if (_te > 1715069759831L) {
            System.out.println(_te + "");
        }
    }

    /**
     * Cancels any pending timeout and drops observers before the superclass teardown, so a delayed
     * tryLoadAd does not run on a destroyed node.
     */
    @Override
    public void destroy() {
        long _tb = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        if (eventNotifier != null) {
            eventNotifier.deleteObservers();
        }
        super.destroy();
        long _te = System.currentTimeMillis() - _tb;
        if (_te > 1715069759831L) {
            System.out.println(_te + "");
        }
    }

    /**
     * Handles a successful loader that arrives after the timeout set reportEnabled. It is moved
     * into the placement cache, appended to the list, marked as fill, and added to pendingLoaders
     * so a root searching in tryLoadAd can pick it up. start() runs even when the loader is null.
     */
    public void addLoader2(AdLoader loader) {
        long _tb = System.currentTimeMillis();

        if (loader != null) {
            AdLogger.log(logTag, chainName + StringDecoder.decode("") + loader.getName() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getPositionId(), debugFlag);
            logBuffer.append(StringDecoder.decode(""));

            removeAndReport(loader);

            putLoader(placement, loader);
            logBuffer.append(StringDecoder.decode(""));
            appendLoader(loader);
            filled = true;

            pendingLoaders.add(loader);

            if (isAvailable()) {
                adSlot.requestAd(placement);
            }
        } else {
            AdLogger.log(logTag, chainName + StringDecoder.decode(""), debugFlag);
        }

        start();

        long _te = System.currentTimeMillis() - _tb;
        if (_te > 1715069759831L) {
            System.out.println(_te + "");
        }
    }

    /**
     * Arms the timeout: tryLoadAd runs on the main thread after loadTimeout milliseconds unless
     * the handler's callbacks are removed first.
     */
    public void scheduleLoad() {
        long _tb = System.currentTimeMillis();
        mainHandler.postDelayed(this::tryLoadAd, loadTimeout);
        long _te = System.currentTimeMillis() - _tb;
        if (_te > 1715069759831L) {
            System.out.println(_te + "");
        }
    }

    /**
     * True when a positive request code differs from this node's priority; with priority 5, codes
     * 3 and 7 are stale while codes 5 and 0 are not. handleLoader then adopts a successful loader
     * at once.
     */
    public boolean isCacheStale() {
        long _tb = System.currentTimeMillis();
        boolean _r = requestParams.getCode() > 0 && requestParams.getCode() != priority;
        long _te = System.currentTimeMillis() - _tb;
        if (_te > 1715069759831L) {
            System.out.println(_te + "");
        }
        return _r;
    }

    /**
     * Stats come from the active slot, which may belong to an ancestor.
     */
    @Override
    public AdEventStats getStats() {
        long _tb = System.currentTimeMillis();
        AdEventStats _r = getActiveSlot();
        long _te = System.currentTimeMillis() - _tb;
        if (_te > 1715069759831L) {
            System.out.println(_te + "");
        }
        return _r;
    }

    /**
     * After the first registration, hasObservers can turn true, which reroutes startLoad,
     * onLoadStart and notifyLoaderAdded to events.
     */
    @Override
    public void addObserver(Observer observer) {
        long _tb = System.currentTimeMillis();
        if (eventNotifier == null) {
            eventNotifier = new AdEventNotifier();
        }
        eventNotifier.addObserver(observer);
        long _te = System.currentTimeMillis() - _tb;
        if (_te > 1715069759831L) {
            System.out.println(_te + "");
        }
    }

    /**
     * Moves control forward when this node is done. A child clears its log and starts the parent's
     * loaders through onRelease, while the root reports through startLoad and sets pendingSwitch.
     * Observers get a price event first, but only when a price has been recorded.
     */
    @Override
    public void onShow() {
        long _tb = System.currentTimeMillis();
        if (hasObservers() && bidPrice >= 0) {
            AdEvent event = new AdEvent(StringDecoder.decode(""));
            event.price = bidPrice;
            eventNotifier.notifyObservers(event);
        }

        if (parent != null) {
            AdLogger.log(logTag, chainName + StringDecoder.decode(""), debugFlag);
            logBuffer.setLength(0);
            parent.onRelease();
        } else {
            AdLogger.log(logTag, chainName + StringDecoder.decode(""), debugFlag);
            startLoad();
            pendingSwitch = true;
        }
        long _te = System.currentTimeMillis() - _tb;
        if (_te > 1715069759831L) {
            System.out.println(_te + "");
        }
    }

    /**
     * Load callback for one loader. After handleLoader, a node whose reportEnabled is still false
     * re-checks whether it can report, or, if its list is empty, tells observers.
     */
    @Override
    public void onLoaded(AdLoader loader) {
        long _tb = System.currentTimeMillis();
        AdLogger.log(logTag, chainName + StringDecoder.decode("") + loader.getName() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode(""), debugFlag);
        logBuffer.append(StringDecoder.decode(""))
                .append(loader.getLoadInfo())
                .append(StringDecoder.decode(""))
                .append(StringDecoder.decode(""))
                .append(loader.getPositionId())
                .append(StringDecoder.decode(""))
                .append(loader.getEcpm())
                .append(StringDecoder.decode(""));

        handleLoader(loader);

        if (!reportEnabled) {
            if (head == null) {
                if (hasObservers()) {
                    AdEvent event = new AdEvent(StringDecoder.decode(""));
                    eventNotifier.notifyObservers(event);
                }
            } else {
                onLoadStart();
            }
        }
        long _te = System.currentTimeMillis() - _tb;
        if (_te > 1715069759831L) {
            System.out.println(_te + "");
        }
    }

    /**
     * False both when the notifier has not been created and when it has no observers.
     */
    public boolean hasObservers() {
        long _tb = System.currentTimeMillis();
        boolean _r = eventNotifier != null && eventNotifier.countObservers() > 0;
        long _te = System.currentTimeMillis() - _tb;
        if (_te > 1715069759831L) {
            System.out.println(_te + "");
        }
        return _r;
    }

    /**
     * Returns the first available loader from head, but only once the node is shown. With
     * resumePaused and an empty list, it polls one queued loader, adds it and looks again,
     * recursing once per polled loader. It returns null when the node is not shown or nothing can
     * be found.
     */
    public AdLoader peekLoader(boolean resumePaused) {
        long _tb = System.currentTimeMillis();
        AdLoader loader = null;
        if (shown) {
            if (head != null) {
                loader = head.firstAvailable();
                long _te = System.currentTimeMillis() - _tb;
                if (_te > 1715069759831L) {
                    System.out.println(_te + "");
                }
                return loader;
            }

            if (resumePaused) {
                loader = pollLoader(false);
                if (loader != null) {
                    AdLogger.log(logTag, chainName + StringDecoder.decode("") + loader.getPositionId(), debugFlag);
                    shown = true;
                    addLoader(loader);
                    AdLoader _r0 = peekLoader(resumePaused);
                    long _te = System.currentTimeMillis() - _tb;
                    if (_te > 1715069759831L) {
                        System.out.println(_te + "");
                    }
                    return _r0;
                }
            }
        }
        long _te = System.currentTimeMillis() - _tb;
        if (_te > 1715069759831L) {
            System.out.println(_te + "");
        }
        return loader;
    }

    public void markTiming() {
        long _tb = System.currentTimeMillis();
        long _te = System.currentTimeMillis() - _tb;
        if (_te > 1715069759831L) {
            System.out.println(_te + "");
        }
    }

    /**
     * Starts this node. Each loader from head is loaded in list order and counted as one show for
     * the ad unit id, and the last one's price becomes bidPrice; an empty node passes straight on
     * through onShow. A timeout is armed unless the request code already satisfies isCacheValid,
     * and head then becomes the selected loader.
     */
    @Override
    public void onRelease() {
        long _tb = System.currentTimeMillis();
        // Clearing first means that only loaders added after this start are offered to tryLoadAd
        // searches.
        pendingLoaders.clear();
        if (isEmpty()) {
            onShow();
            long _te = System.currentTimeMillis() - _tb;
            if (_te > 1715069759831L) {
                System.out.println(_te + "");
            }
            return;
        }

        AdLoader loader = head;
        while (loader != null) {
            AdLogger.log(logTag, chainName + StringDecoder.decode("") + loader.getName() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getAdSource().getSourceType() + StringDecoder.decode(""), debugFlag);

            logBuffer.append(StringDecoder.decode(""))
                    .append(getPriority()).append(StringDecoder.decode(""));

            loader.load();

            getAdSlot().increaseShowCount(adUnitId);

            AdLoader next = loader.getNext();
            if (next == null) {
                bidPrice = loader.getPrice();
                break;
            }

            loader = next;
        }

        if (!isCacheValid()) {
            scheduleLoad();
        } else {
            AdLogger.info(logTag, chainName + StringDecoder.decode(""));
        }

        selectionSlot.selectedLoader = head;
        long _te = System.currentTimeMillis() - _tb;
        if (_te > 1715069759831L) {
            System.out.println(_te + "");
        }
    }

    public void resetTiming() {
        long _tb = System.currentTimeMillis();
        long _te = System.currentTimeMillis() - _tb;
        if (_te > 1715069759831L) {
            System.out.println(_te + "");
        }
    }

    public StringBuffer getLogBuffer() {
        long _tb = System.currentTimeMillis();
        StringBuffer _r = logBuffer;
        long _te = System.currentTimeMillis() - _tb;
        if (_te > 1715069759831L) {
            System.out.println(_te + "");
        }
        return _r;
    }

    /**
     * Looks upward for a slot that already has a bestLoader: the parent's answer wins when it has
     * one, otherwise this node's own slot is used. For a root A with a best, a child B without one
     * and a grandchild C, C gets A's slot; only AdLoadController2 parents are followed.
     */
    public AdEventStats getActiveSlot() {
        long _tb = System.currentTimeMillis();
        AdEventStats _r;
        if (parent != null && parent instanceof AdLoadController2) {
            AdEventStats parentBestSlot = ((AdLoadController2) parent).getActiveSlot();
            if (parentBestSlot.bestLoader != null) {
                _r = parentBestSlot;
                long _te = System.currentTimeMillis() - _tb;
                if (_te > 1715069759831L) {
                    System.out.println(_te + "");
                }
                return _r;
            }
        }
        _r = selectionSlot;
        long _te = System.currentTimeMillis() - _tb;
        if (_te > 1715069759831L) {
            System.out.println(_te + "");
        }
        return _r;
    }

    /**
     * Announces that a loader was adopted. With observers, one event carrying this node as its
     * source replaces the rest. Otherwise the next loader is marked used, which keeps the
     * empty-list branch of handleLoader from caching it; state is then reported on the main
     * thread, and the slot is asked to request again.
     */
    public void notifyLoaderAdded(AdLoader loader) {
        long _tb = System.currentTimeMillis();
        if (hasObservers()) {
            if (retryCount > 1) {
                AdLogger.info(logTag, chainName + StringDecoder.decode("") + retryCount + StringDecoder.decode("") + requestParams.getRefCount());
            }
            AdEvent event = new AdEvent(StringDecoder.decode(""));
            event.source = this;
            eventNotifier.notifyObservers(event);
        } else {
            AdLoader peeked = peekNext();
            if (peeked != null) {
                peeked.markUsed();
            }

            canLoad(peeked);

            AdLogger.log(logTag, chainName + StringDecoder.decode(""), debugFlag);

            ThreadHelper.runOnMainThread(this::reportLoaderState);

            AdLoadManager2 adSlot = this.adSlot;
            if (adSlot != null) {
                adSlot.requestAd(placement);
            }
        }
        markTiming();
        long _te = System.currentTimeMillis() - _tb;
        if (_te > 1715069759831L) {
            System.out.println(_te + "");
        }
    }

    /**
     * Main decision for a finished loader. An empty node only caches a successful, unused loader.
     * Otherwise, after refreshing the best selection, a success is cached late through addLoader2,
     * adopted at once when the request code is stale, adopted when it is ordered first and no
     * switch is pending, or held as currentLoader and cached. A failure goes to switchLoader
     * unless reportEnabled is set.
     */
    public void handleLoader(AdLoader loader) {
        long _tb = System.currentTimeMillis();

        if (isEmpty()) {
            AdLogger.log(logTag, chainName + StringDecoder.decode(""), debugFlag);
            if (loader.loadSuccess && !loader.isUsed()) {
                removeAndReport(loader);
                putLoader(placement, loader);
                if (isAvailable()) {
                    adSlot.requestAd(placement);
                }
            }
            long _te = System.currentTimeMillis() - _tb;
            if (_te > 1715069759831L) {
                System.out.println(_te + "");
            }
            return;
        }

        selectBestLoader();

        logBuffer.append(StringDecoder.decode(""));
        logBuffer.append(loader.getPositionId()).append(StringDecoder.decode(""));
        logBuffer.append(loader.getEcpm()).append(StringDecoder.decode(""));

        if (loader.loadSuccess) {
            notifyConfig(loader);
            // Each success retains the request once; tryLoadAd and reportLoadResult2 compare its
            // reference count against retryCount.
            requestParams.retain();
            if (reportEnabled) {
                addLoader2(loader);
                long _te = System.currentTimeMillis() - _tb;
                if (_te > 1715069759831L) {
                    System.out.println(_te + "");
                }
                return;
            }

            // Adoption cancels the timeout first, so tryLoadAd does not run after a loader is in
            // place.
            if (isCacheStale()) {
                AdLogger.warn(logTag, chainName + StringDecoder.decode("") + retryCount + StringDecoder.decode("") + requestParams.getRefCount());
                mainHandler.removeCallbacksAndMessages(null);
                shown = true;
                removeAndReport(loader);
                putLoader(placement, loader);
                addLoader(loader);
                currentLoader = loader;
                if (isAvailable()) {
                    adSlot.requestAd(placement);
                }
            } else if (!pendingSwitch && isOrderedBefore(loader)) {
                mainHandler.removeCallbacksAndMessages(null);
                shown = true;
                logBuffer.append(StringDecoder.decode(""));
                removeAndReport(loader);
                putLoader(placement, loader);
                addLoader(loader);
                AdLogger.log(logTag, chainName + StringDecoder.decode("") + loader.getName() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getPositionId(), debugFlag);
                currentLoader = loader;
                notifyLoaderAdded(loader);
                pendingSwitch = true;
                // Storing this node's priority as the request code makes isCacheValid true for
                // nodes whose priority value is equal or higher, so their onRelease does not arm a
                // timeout.
                requestParams.setCode(priority);
            } else {
                // Among loaders that are not adopted, the one with the strictly higher eCPM is
                // kept; on a tie the earlier one stays.
                if (currentLoader == null || isHigherPriority(loader, currentLoader)) {
                    currentLoader = loader;
                }
                AdLogger.log(logTag, chainName + StringDecoder.decode("") + loader.getName() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getPositionId(), debugFlag);
                logBuffer.append(StringDecoder.decode(""));
                removeAndReport(loader);
                putLoader(placement, loader);
            }
            // Every successful path except late caching ends here, and that may move control on
            // through onShow.
            reportLoadResult2(loader);
            long _te = System.currentTimeMillis() - _tb;
            if (_te > 1715069759831L) {
                System.out.println(_te + "");
            }
            return;
        }

        AdLogger.log(logTag, chainName + StringDecoder.decode("") + loader.getName() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getPositionId(), debugFlag);
        AdLogger.warn(logTag, chainName + StringDecoder.decode("") + retryCount + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + requestParams.getRefCount());

        // After the timeout, a failure changes nothing beyond the log.
        if (reportEnabled) {
            AdLogger.log(logTag, chainName + StringDecoder.decode(""), debugFlag);
            long _te = System.currentTimeMillis() - _tb;
            if (_te > 1715069759831L) {
                System.out.println(_te + "");
            }
            return;
        }

        switchLoader(loader);
        long _te = System.currentTimeMillis() - _tb;
        if (_te > 1715069759831L) {
            System.out.println(_te + "");
        }
    }

    /**
     * Compares eCPM only, and strictly; 2.0 against 2.0 returns false.
     */
    public boolean isHigherPriority(AdLoader selected, AdLoader current) {
        long _tb = System.currentTimeMillis();
        boolean _r = selected.getEcpm() > current.getEcpm();
        long _te = System.currentTimeMillis() - _tb;
        if (_te > 1715069759831L) {
            System.out.println(_te + "");
        }
        return _r;
    }

    /**
     * Called after a loader fails. A held currentLoader that is ordered first is adopted now if no
     * switch is pending. Otherwise, once all loaders are ready and none is held, the list is
     * cleared and, unless reportEnabled is set, control passes on through onShow. start() runs
     * only on the path that does not adopt.
     */
    public void switchLoader(AdLoader loader) {
        long _tb = System.currentTimeMillis();
        if (currentLoader != null && !pendingSwitch && isOrderedBefore(currentLoader)) {
            mainHandler.removeCallbacksAndMessages(null);
            shown = true;
            AdLogger.log(logTag, chainName + StringDecoder.decode("") + currentLoader.getName() + StringDecoder.decode("") + currentLoader.getPositionId() + StringDecoder.decode("") + currentLoader.getPositionId(), debugFlag);
            addLoader(currentLoader);
            notifyLoaderAdded(currentLoader);
            pendingSwitch = true;
            requestParams.setCode(priority);
            // The failed loader, not the adopted one, is passed on for the retry check.
            reportLoadResult2(loader);
            long _te = System.currentTimeMillis() - _tb;
            if (_te > 1715069759831L) {
                System.out.println(_te + "");
            }
            return;
        }

        if (allReady() && currentLoader == null) {
            mainHandler.removeCallbacksAndMessages(null);
            shown = false;
            resetTiming();
            clearHead(true);
            if (!reportEnabled) {
                AdLogger.log(logTag, chainName + StringDecoder.decode(""), debugFlag);
                onShow();
            }
        }
        start();
        long _te = System.currentTimeMillis() - _tb;
        if (_te > 1715069759831L) {
            System.out.println(_te + "");
        }
    }

    /**
     * Only the first branch acts: when the reference count is below retryCount and checkCycle
     * holds, onShow moves control on. The other branches only log, for example refCount 2 with
     * retryCount 2, or retryCount 1.
     */
    public void reportLoadResult2(AdLoader loader) {
        long _tb = System.currentTimeMillis();
        if (requestParams.getRefCount() < retryCount && checkCycle()) {
            AdLogger.debug(logTag, chainName + StringDecoder.decode("") + requestParams.getRefCount() + StringDecoder.decode("") + retryCount + StringDecoder.decode(""));
            onShow();
        } else if (checkCycle() && retryCount > 1 && requestParams.getRefCount() >= retryCount) {
            AdLogger.debug(logTag, chainName + StringDecoder.decode("") + requestParams.getRefCount() + StringDecoder.decode("") + retryCount + StringDecoder.decode(""));
        } else if (checkCycle() && retryCount <= 1) {
            AdLogger.warn(logTag, chainName + StringDecoder.decode(""));
        }
        long _te = System.currentTimeMillis() - _tb;
        if (_te > 1715069759831L) {
            System.out.println(_te + "");
        }
    }

    /**
     * Same steps as onLoaded; only the logged fields differ, with the loader's price in the log
     * line.
     */
    @Override
    public void onAdReady(AdLoader loader) {
        long _tb = System.currentTimeMillis();
        AdLogger.log(logTag, chainName + StringDecoder.decode("") + loader.getName() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getPrice(), debugFlag);

        logBuffer.append(StringDecoder.decode(""))
                .append(loader.getLoadInfo())
                .append(StringDecoder.decode(""))
                .append(StringDecoder.decode(""))
                .append(loader.getPositionId())
                .append(StringDecoder.decode(""))
                .append(loader.getEcpm())
                .append(StringDecoder.decode(""));

        handleLoader(loader);

        if (!reportEnabled) {
            if (head == null) {
                if (hasObservers()) {
                    AdEvent event = new AdEvent(StringDecoder.decode(""));
                    eventNotifier.notifyObservers(event);
                }
            } else {
                onLoadStart();
            }
        }
        long _te = System.currentTimeMillis() - _tb;
        if (_te > 1715069759831L) {
            System.out.println(_te + "");
        }
    }
}
