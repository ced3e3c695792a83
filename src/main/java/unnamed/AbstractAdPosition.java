/*
 * Base ad position that drives a chain of AdLoader objects through a LoadCallback it builds over
 * itself in the constructor. Each release goes through onRelease, which resets the manager and
 * request handler with reload. It then stops for a retry, shows directly in auto-refresh mode, or
 * asks requestHandler to fetch a list. A fetched list is stored in adList, handed to the manager
 * with setLoaders and applied by refreshState, which starts loading from head unless the position
 * is destroyed or empty. Per-loader callbacks such as onLoaded, onAdReady, updateQueue,
 * isHigherPriority and retry reporting forward to the manager around the inherited behaviour.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public abstract class AbstractAdPosition extends AdLoadController2 {
    /**
     * Static, so every position shares it; getTagPrefix returns it, and reload passes it to both
     * setTags and clearState.
     */
    public static final String tagPrefix = StringDecoder.decode("");
    /**
     * Latest list from requestHandler.fetch; null until the first fetch and again after destroy,
     * and isEmpty treats null and an empty list alike.
     */
    public List<QueueItem> adList;
    public String slotId;
    /**
     * Built once per position with this position as its owner; it is final, so after destroy the
     * same destroyed manager stays in place.
     */
    public final LoadCallback loaderManager;
    /**
     * Not assigned in this class; reload and the fetch branch of onRelease both call it, so it has
     * to be set before onRelease runs.
     */
    public RequestHandler requestHandler;

    /**
     * positionConfigBean is not read here; the inherited valid flag is set before the manager is
     * created, and the manager receives this before any subclass constructor body has run.
     */
    public AbstractAdPosition(SessionConfig sessionConfig, PositionConfigBean positionConfigBean) {
        super(sessionConfig);
        this.valid = true;
        this.loaderManager = new AdLoadManager(this);
    }

    @Override
    public void onLoadStart() {
        long currentTimeMillis = System.currentTimeMillis();
        // hasNetwork only reports whether debug logging is on, so the chain dump below happens
        // only in debug runs, while super.onLoadStart runs in every case.
        if (hasNetwork()) {
            AdLogger.debug(getTagPrefix(), this.chainName + StringDecoder.decode(""));
            AdLoader adLoader = this.head;
            // Walks the singly linked chain from head through getNext, logging each loader's id,
            // request id and the status text the manager gives for it.
            while (adLoader != null) {
                String describeStatus = this.loaderManager.describeStatus(adLoader);
                String tagPrefix = getTagPrefix();
                StringBuilder sb = new StringBuilder(this.chainName);
                sb.append(StringDecoder.decode(""));
                sb.append(adLoader.getLoaderId());
                sb.append(StringDecoder.decode(""));
                sb.append(adLoader.requestId);
                sb.append(StringDecoder.decode(""));
                sb.append(describeStatus);
                AdLogger.debug(tagPrefix, sb.toString());
                adLoader = adLoader.getNext();
            }
            // The current loader, when there is one, is logged at warn level with its source,
            // apart from the debug-level chain dump.
            if (this.currentLoader != null) {
                String tagPrefix2 = getTagPrefix();
                StringBuilder sb2 = new StringBuilder(this.chainName);
                sb2.append(StringDecoder.decode(""));
                sb2.append(this.currentLoader.getLoaderId());
                sb2.append(StringDecoder.decode(""));
                sb2.append(this.currentLoader.requestId);
                sb2.append(StringDecoder.decode(""));
                sb2.append(this.currentLoader.getSource());
                sb2.append(StringDecoder.decode(""));
                AdLogger.warn(tagPrefix2, sb2.toString());
            }
            AdLogger.debug(getTagPrefix(), this.chainName + StringDecoder.decode(""));
        }
        super.onLoadStart();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069759834L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public void refreshState() {
        long currentTimeMillis = System.currentTimeMillis();
        // A destroyed position returns before touching loaderMap or the manager, so a fetch that
        // completes after destroy starts no loading.
        if (this.destroyed) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715069759834L) {
                System.out.println(currentTimeMillis2 + "");
                return;
            }
            return;
        }
        // loaderMap is cleared before the empty check, so an empty result also discards earlier
        // loader entries.
        this.loaderMap.clear();
        // Empty means super.isEmpty, a null adList or zero items; onShow is then called at once
        // and no loading starts.
        if (isEmpty()) {
            AdLogger.debug(this.logTag, this.chainName + StringDecoder.decode(""));
            onShow();

            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1715069759834L) {
                System.out.println(currentTimeMillis3 + "");
                return;
            }
            return;
        }
        // logBuffer keeps its earlier content; the slot id is appended after it.
        StringBuilder sb4 = this.logBuffer;
        sb4.append(this.slotId);
        sb4.append(StringDecoder.decode(""));
        // Loading is started before selectionSlot.index is pointed back at head, the first loader
        // of the chain.
        this.loaderManager.startLoading();
        this.selectionSlot.index = this.head;
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1715069759834L) {
            System.out.println(currentTimeMillis4 + "");
        }
    }

    /**
     * Fetch callback. adList has to be set before refreshState because isEmpty reads it, and the
     * manager receives the same list first. The raw list is stored unchecked as List<QueueItem>.
     */
    private void handleLoadedAds(List list) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adList = list;
        this.loaderManager.setLoaders(list);
        refreshState();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069759834L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Empty here; onRelease calls it in the auto-refresh branch right before onShow.
     */
    public void finishLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069759834L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * After the inherited teardown, the manager is destroyed and adList dropped, so isEmpty
     * reports true from then on.
     */
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        this.loaderManager.destroy();
        this.adList = null;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069759834L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Runs at the start of every onRelease: the manager is cleared and re-tagged with the current
     * logTag, chainName and prefix, then the request handler's state is cleared under the same
     * prefix and chain name.
     */
    public void reload() {
        long currentTimeMillis = System.currentTimeMillis();
        this.loaderManager.clearAll();
        this.loaderManager.setTags(this.logTag, this.chainName, getTagPrefix());
        this.requestHandler.clearState(getTagPrefix(), this.chainName);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069759834L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Replaces the inherited scheduling with an empty body, so this class schedules nothing.
     */
    @Override
    public void scheduleLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069759834L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Skips only when the manager reports stopped and more than one attempt is allowed; stopped
     * with retryCount 1 gives false, stopped with retryCount 3 gives true.
     */
    @Override
    public boolean shouldSkipLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = true;
        if (!this.loaderManager.isStopped() || this.retryCount <= 1) {
            z = false;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069759834L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return z;
    }

    /**
     * Empty override: the flag is ignored, and because super is not called the inherited head
     * handling does not run.
     */
    @Override
    public void clearHead(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069759834L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * The manager is told about the loader both before and after the inherited handling; false
     * marks this path, while onAdReady sends true.
     */
    @Override
    public void onLoaded(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        this.loaderManager.onLoaderReady(adLoader, false);
        super.onLoaded(adLoader);
        this.loaderManager.onLoaderAdded(adLoader, false);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069759834L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Ready if either the inherited check passes or the loader itself reports ready.
     */
    @Override
    public boolean checkLoaderReady(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = super.checkLoaderReady(adLoader) || adLoader.isReady();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069759834L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return z;
    }

    @Override
    public void onRelease() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLogger.debug(this.logTag, this.chainName + StringDecoder.decode("") + this.slotId + StringDecoder.decode(""));
        reload();
        // shouldRetry is false in this class, so this branch only matters for subclasses that
        // override it; it returns with nothing fetched or shown.
        if (shouldRetry()) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715069759834L) {
                System.out.println(currentTimeMillis2 + "");
                return;
            }
            return;
        } else if (isAutoRefresh()) {
            String str = this.logTag;
            StringBuilder sb = new StringBuilder();
            sb.append(this.slotId);
            sb.append(StringDecoder.decode(""));
            AdLogger.error(str, sb.toString());
            finishLoad();
            onShow();
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1715069759834L) {
                System.out.println(currentTimeMillis3 + "");
                return;
            }
            return;
        } else {
             // Whenever fetch invokes the callback, handleLoadedAds stores the list, passes it to
             // the manager and runs refreshState.
             this.requestHandler.fetch(list -> {
                 handleLoadedAds(list);
             });
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1715069759834L) {
                System.out.println(currentTimeMillis4 + "");
                return;
            }
            return;
        }
    }

    /**
     * Selects the onRelease branch that shows without fetching.
     */
    public abstract boolean isAutoRefresh();

    @Override
    public boolean isEmpty() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = super.isEmpty() || this.adList == null || this.adList.size() == 0;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069759834L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return z;
    }

    /**
     * Only stops the manager; shouldSkipLoad depends on the manager's stopped state.
     */
    @Override
    public void resetTiming() {
        long currentTimeMillis = System.currentTimeMillis();
        this.loaderManager.stop();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069759834L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Returns AdLogger.isDebugEnabled(); in this class its only use is gating the chain dump in
     * onLoadStart.
     */
    public boolean hasNetwork() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isDebugEnabled = AdLogger.isDebugEnabled();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069759834L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return isDebugEnabled;
    }

    /**
     * Overriding this changes the tag used for logging, setTags and clearState together.
     */
    public String getTagPrefix() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = tagPrefix;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069759834L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Whether and where the loader enters the queue is decided entirely by the manager.
     */
    @Override
    public boolean updateQueue(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean updateQueue = this.loaderManager.updateQueue(adLoader);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069759834L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return updateQueue;
    }

    /**
     * Ordering between the two loaders comes from the manager.
     */
    @Override
    public boolean isHigherPriority(AdLoader adLoader, AdLoader adLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isHigherPriority = this.loaderManager.isHigherPriority(adLoader, adLoader2);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069759834L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return isHigherPriority;
    }

    public boolean shouldRetry() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069759834L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return false;
    }

    @Override
    public void reportLoadResult2(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // All branches need isActive; when inactive nothing happens. With retryCount 3 and count 1
        // this branch runs and the manager gets onLoaderError with count 1.
        if (this.requestParams.getCount() < this.retryCount && isActive()) {
            String str = this.logTag;
            StringBuilder sb = new StringBuilder(this.chainName);
            sb.append(StringDecoder.decode(""));
            sb.append(this.requestParams.getCount());
            sb.append(StringDecoder.decode(""));
            sb.append(this.retryCount);
            sb.append(StringDecoder.decode(""));
            AdLogger.info(str, sb.toString());
            this.loaderManager.onLoaderError(adLoader, this.requestParams.getCount());
        } else if (isActive() && this.retryCount > 1 && this.requestParams.getCount() >= this.retryCount) {
            String str2 = this.logTag;
            StringBuilder sb2 = new StringBuilder(this.chainName);
            sb2.append(StringDecoder.decode(""));
            sb2.append(this.requestParams.getCount());
            sb2.append(StringDecoder.decode(""));
            sb2.append(this.retryCount);
            sb2.append(StringDecoder.decode(""));
            AdLogger.info(str2, sb2.toString());
        } else if (isActive() && this.retryCount <= 1) {
            String str3 = this.logTag;
            StringBuilder sb3 = new StringBuilder(this.chainName);
            sb3.append(StringDecoder.decode(""));
            AdLogger.warn(str3, sb3.toString());
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069759834L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public void onAdReady(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Same sequence as onLoaded, with true marking the ready path.
        this.loaderManager.onLoaderReady(adLoader, true);
        super.onAdReady(adLoader);
        this.loaderManager.onLoaderAdded(adLoader, true);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069759834L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public abstract boolean isSupported();
}
