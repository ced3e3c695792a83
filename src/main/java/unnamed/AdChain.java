/*
 * Keeps, for one ad request, a doubly linked list of AdLoader nodes (head, tail, prev/next links
 * and an owner back-reference) and runs loading, ranking, pricing and reporting around it. The
 * constructor copies everything from a SessionConfig. appendLoader, addLoader and pushFront insert
 * nodes, and removeLoader unlinks them, handing off to whichever chain owns the node. start runs
 * only on a chain without a parent, and only after checkCycle has cut any loop out of the list; it
 * then calls the subclass's onLoadStart. postLoad and postLoadAsync start each loader at most once
 * on the main thread and call back onLoaded or onAdReady. updatePrices turns per-source prices
 * into result events for the slot, the loaders and every ancestor chain.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * Subclasses supply the loading strategy (onLoadStart, fetchNext, onLoaded, onAdReady, showing);
 * this class owns the list and its bookkeeping.
 */
public abstract class AdChain {

    /**
     * Built in the constructor from the slot's tag and used as the tag for this chain's log calls.
     */
    public String logTag;
    /**
     * Prefixes this chain's log messages and is the value getStage returns.
     */
    public String chainName;
    /**
     * Collects trace text from list operations across calls; checkCycle sends its whole content
     * when it reports a loop, so older entries travel with that report.
     */
    public StringBuffer logBuffer;

    public final String adType;
    public final AdConfig adConfig;
    public String adUnitId;
    public final String sessionId;
    public final Context context;
    /**
     * Cleared by destroy, which turns dispatchEvent into a no-op from then on.
     */
    @Nullable
    public AdEventReporter eventReporter;
    /** 广告位的监听 (eventReporter 作为 AdListener2: 加载结果/展示事件) */
    @Nullable
    public AdListener2 listener;
    public SessionConfig.RefCountedHandle requestParams;

    @Nullable
    public final String placementTag;
    public final int groupIndex;
    public final String placement;

    /**
     * setParent only accepts a chain of exactly the same runtime class; destroy cascades up
     * through it, updatePrices writes results into every ancestor, and start does nothing while it
     * is set.
     */
    public AdChain parent;
    /**
     * Gates the cache report sent by reportLoadResult.
     */
    public boolean reportEnabled;
    public final AdLoadManager2 adSlot;
    /**
     * Maps source id to result event; updatePrices replaces it, with null when the price map was
     * empty.
     */
    public Map<String, AdResultFactory.AdEvent> adResults;

    public long loadTimeout;
    /**
     * updatePrices pushes per-source results onto the loaders only when this is 0.
     */
    public final int priority;

    /**
     * Set by canLoad when it moves a cached loader to the front of this chain.
     */
    public boolean shown;
    public boolean filled;
    public boolean destroyed;
    public boolean debugMode;
    public boolean enabled;
    /**
     * Starts false in the constructor and is only read through isValid here.
     */
    public boolean valid;

    /**
     * Copies request data from the session once, so later changes to the SessionConfig do not
     * reach the final fields.
     */
    public AdChain(SessionConfig sessionConfig) {
        adSlot = sessionConfig.getConfig();
        adUnitId = sessionConfig.getSummary();
        priority = sessionConfig.getIndex();
        adType = sessionConfig.getTitle();
        sessionId = sessionConfig.getSubtitle();
        placement = adSlot.getPositionId();
        eventReporter = sessionConfig.getIcon();
        // listener is the same object as eventReporter when the reporter also implements
        // AdListener2, and null otherwise.
        listener = eventReporter instanceof AdListener2 ? (AdListener2) eventReporter : null;
        adConfig = sessionConfig.getModel();
        context = sessionConfig.getContext();
        maxCount = sessionConfig.getMode();
        requestParams = sessionConfig.getHandle();
        retryCount = sessionConfig.getVersion();
        paused = false;
        logTag = adSlot.getAdTag() + StringDecoder.decode("");
        pendingLoaders = new ArrayList<>();

        // Captures whether config was loaded at construction time; it is not refreshed later.
        enabled = AdConfigManager4.getInstance().isConfigLoaded();
        logBuffer = new StringBuffer();
        debugMode = sessionConfig.isActive();
        switchOn = sessionConfig.isEnabled();
        placementTag = sessionConfig.getName();
        groupIndex = sessionConfig.getLevel();
        valid = false;
    }

    /**
     * getRetryCount returns this value, while the retryCount field holds the session version;
     * updatePrices also passes it to AdResultFactory.createResult.
     */
    private final int maxCount;

    /**
     * Ends of the doubly linked list; insert methods set each added node's owner to this chain,
     * which removeLoader uses to decide who unlinks it.
     */
    public AdLoader head;
    public AdLoader tail;

    public int retryCount;
    public List<AdLoader> pendingLoaders;
    public boolean pendingFlag;
    public boolean paused;
    public boolean switchOn;

    /**
     * The loadStarted check stops a loader from being started twice when postLoad is queued more
     * than once. reportLoadResult uses the same flag, so for a given loader whichever of the two
     * runs first does the work and the other returns at once.
     */
    private void loadAd(AdLoader adLoader) {
        long timeMillis = System.currentTimeMillis();
        if (adLoader.loadStarted) {
            long l1 = System.currentTimeMillis() - timeMillis;
            if (l1 > 1715069759832L) System.out.println(l1 + "");
            return;
        }
        adLoader.startLoad();
        adLoader.loadStarted = true;
        onLoaded(adLoader);
        long l = System.currentTimeMillis() - timeMillis;
        if (l > 1715069759832L) System.out.println(l + "");
        return;
    }

    /**
     * Unlinks loader only if this chain owns it; otherwise it hands the call to the owning chain.
     * A loader with no owner but with links left over is only noted in the trace. When destroy is
     * true, clearState runs on any owned loader, even one not found in the list.
     */
    private void removeLoader(AdLoader loader, boolean destroy) {
        long timeMillis = System.currentTimeMillis();
        if (loader == null) {
            long l2 = System.currentTimeMillis() - timeMillis;
            if (l2 > 1715069759832L) System.out.println(l2 + "");
            return;
        }

        AdChain chain = loader.getOwner();

        if (chain == this) {
            AdLoader current = this.head;

            // When loader is not the head, the chain is walked until the node is met or the list
            // ends; not found leaves current null and skips the unlinking.
            if (loader != current) {
                while (current != null && current != loader) {
                    current = current.getNext();
                }
                if (current == this.head) {
                    current = null;
                }
            }

            if (current != null) {
                // Removing the head moves head on, and removing the tail moves tail back and cuts
                // the predecessor's next link. A middle node is bridged: for A<->B<->C, removing B
                // sets A.next=C and C.prev=A.
                if (current == this.head) {
                    this.head = current.getNext();
                } else if (current == this.tail) {
                    this.tail = current.getPrev();
                    if (current.getPrev() != null) {
                        current.getPrev().setNext(null);
                    }
                } else {
                    if (current.getPrev() != null) {
                        current.getPrev().setNext(current.getNext());
                    }
                    if (current.getNext() != null) {
                        current.getNext().setPrev(current.getPrev());
                    }
                }
                // The detached node's own links are cleared so it can be linked into this or
                // another chain without dragging old neighbours with it.
                current.setPrev(null);
                current.setNext(null);
            }

            if (destroy) {
                loader.clearState();
            }

        } else if (chain != null) {
            // Ownership decides the list, so the owner chain does the unlinking and its head and
            // tail stay consistent.
            chain.removeLoader(loader, destroy);
        } else if (loader.getPrev() != null || loader.getNext() != null) {
            logBuffer.append(StringDecoder.decode(""));
            logBuffer.append(StringDecoder.decode(""));
        }
        long l1 = System.currentTimeMillis() - timeMillis;
        if (l1 > 1715069759832L) System.out.println(l1 + "");
    }

    /**
     * Same once-only start as loadAd, but it calls onAdReady and, when reporting is on, sends a
     * cache event built from the loader's session, slot id, name, channel and format with the
     * current time.
     */
    private void reportLoadResult(AdLoader loader) {
        long l = System.currentTimeMillis();
        if (loader.loadStarted) {
            long l1 = (System.currentTimeMillis() - l);
            if (l1 > 1715069759832L) System.out.println(l1 + "");
            return;
        }
        loader.startLoad();
        loader.loadStarted = true;
        onAdReady(loader);
        if(reportEnabled) EventReporter3.reportCache(false, loader.getSession().getPlacement(), loader.getSlotId(), loader.getSession().getAdId(), loader.getLoaderName(), loader.getChannel(), loader.getSession().getValueOrFallback(), loader.getSession().getFormat(), false, System.currentTimeMillis());
        long l2 = (System.currentTimeMillis() - l);
        if (l2 > 1715069759832L) System.out.println(l2 + "");
        return;
    }

    /**
     * Counts nodes by following next links from head, so the cost grows with list length.
     */
    public int getLoaderCount() {
        long l = System.currentTimeMillis();
        int i = 0;
        AdLoader adLoader = head;
        while(adLoader != null){
             adLoader = adLoader.getNext();
             i++;
        }
        long l1 = (System.currentTimeMillis() - l);
        if (l1 > 1715069759832L) System.out.println(l1 + "");
        return i;
    }

    /**
     * Returns the highest-ranked loader whose loadSuccess is true, or null for a null or empty
     * list or when none succeeded. It ranks by level, then count, then index, the same order
     * compare uses. A candidate must rank strictly higher to replace the current best, so on a
     * full tie the earlier loader in the list is kept.
     */
    public AdLoader pickBest(List<AdLoader> loaders){
        long l2 = System.currentTimeMillis();
        AdLoader adLoader = null;
        if(loaders == null || loaders.size() == 0) {
            long l3 = (System.currentTimeMillis() - l2);
            if (l3 > 1715069759832L) System.out.println(l3 + "");
            return null;
        }

        for(AdLoader loader : loaders){

            if(!loader.loadSuccess){
                continue;
            }

            if(adLoader == null){
                adLoader = loader;
                continue;
            }

            /**
             * 优先级判断：
             * 1.先比较优先级，高者胜出
             * 2.优先级相同时比较数量，多者胜出
             * 3.数量也相同时比较序号，大者胜出
             */
            if(
                    (adLoader.getLevel() < loader.getLevel())
                            ||
                            (
                                    (adLoader.getLevel() == loader.getLevel() )
                                            &&
                                            (
                                                    adLoader.getCount() < loader.getCount()
                                                            ||
                                                            (
                                                                    adLoader.getCount() == loader.getCount()
                                                                            &&
                                                                            adLoader.getIndex() < loader.getIndex()
                                                            )
                                            )
                            )
            ){
                adLoader = loader;
            }
        }

        long l1 = (System.currentTimeMillis() - l2);
        if (l1 > 1715069759832L) System.out.println(l1 + "");
        return adLoader;
    }

    public void setTimeout(long timeout) {
        long l = System.currentTimeMillis();
        this.loadTimeout = timeout;
        long l1 = (System.currentTimeMillis() - l);
        if (l1 > 1715069759832L) System.out.println(l1 + "");
        return;
    }

    public boolean isFilled() {
        long l1 = System.currentTimeMillis();
        boolean filled = this.filled;
        long l = (System.currentTimeMillis() - l1);
        if (l > 1715069759832L) System.out.println(l + "");
        return filled;
    }

    /**
     * Writes the loader's name and index to the trace before unlinking, so every removal through
     * this path leaves a record.
     */
    public void logAndRemove(AdLoader loader, boolean destroy) {
        long l = System.currentTimeMillis();
        logBuffer.append(StringDecoder.decode("")).append(loader.getLoaderName()).append(StringDecoder.decode("")).append(loader.getIndex()).append(StringDecoder.decode(""));
        removeLoader(loader, destroy);
        long l1 = (System.currentTimeMillis() - l);
        if (l1 > 1715069759832L) System.out.println(l1 + "");
        return;
    }

    /**
     * Selection is delegated to AdLoaderSelector with this chain's ad type and slot; the chain's
     * own list is not consulted here.
     */
    public AdLoader findLoader(AdLoader currentBest, boolean excludePending) {
        long l = System.currentTimeMillis();
        AdLoader loaderSelector = AdLoaderSelector.selectLoader(adType, adSlot, currentBest, excludePending);
        long l1 = (System.currentTimeMillis() - l);
        if (l1 > 1715069759832L) System.out.println(l1 + "");
        return loaderSelector;
    }

    /**
     * Marks this chain and, through the recursion, every ancestor destroyed and drops their
     * reporters. The loader list is left linked.
     */
    public void destroy() {
        long l = System.currentTimeMillis();
        destroyed = true;
        eventReporter = null;
        if (parent != null) {
            parent.destroy();
        }
        long l1 = (System.currentTimeMillis() - l);
        if (l1 > 1715069759832L) System.out.println(l1 + "");
        return;
    }

    /**
     * Writes loader names from start up to and including end; if end is never met, the walk runs
     * on to the end of the list.
     */
    public void appendRange(AdLoader start, AdLoader end) {
        long l = System.currentTimeMillis();
        AdLoader current = start;

        while (current != null) {
            logBuffer.append(current.getLoaderName());
            logBuffer.append(StringDecoder.decode(""));
            if (current == end) {
                current = null;
            } else {
                current = current.getNext();
            }
        }
        long l1 = (System.currentTimeMillis() - l);
        if (l1 > 1715069759832L) System.out.println(l1 + "");
        return;
    }

    /**
     * Ranks by level, then count, then index, returning 1 when loaderA ranks higher. Two non-null
     * loaders never give 0: equal indexes fall through to -1. A null loader ranks below a non-null
     * one, and two nulls give 0.
     */
    public int compare(AdLoader loaderA, AdLoader loaderB) {
        long l2 = System.currentTimeMillis();
        if (loaderA != null && loaderB != null) {
            if (loaderA.getLevel() == loaderB.getLevel()) {
                if (loaderA.getCount() == loaderB.getCount()) {
                    long l3 = (System.currentTimeMillis() - l2);
                    if (l3 > 1715069759832L) System.out.println(l3 + "");
                    return loaderA.getIndex() > loaderB.getIndex() ? 1 : -1;
                } else {
                    long l1 = (System.currentTimeMillis() - l2);
                    if (l1 > 1715069759832L) System.out.println(l1 + "");
                    return loaderA.getCount() > loaderB.getCount() ? 1 : -1;
                }
            } else {
                long l = (System.currentTimeMillis() - l2);
                if (l > 1715069759832L) System.out.println(l + "");
                return loaderA.getLevel() > loaderB.getLevel() ? 1 : -1;
            }
        } else if (loaderA != null && loaderB == null) {
            long l = (System.currentTimeMillis() - l2);
            if (l > 1715069759832L) System.out.println(l + "");
            return 1;
        } else if (loaderA == null && loaderB != null) {
            long l1 = (System.currentTimeMillis() - l2);
            if (l1 > 1715069759832L) System.out.println(l1 + "");
            return -1;
        } else {
            long l = (System.currentTimeMillis() - l2);
            if (l > 1715069759832L) System.out.println(l + "");
            return 0;
        }
    }

    /**
     * Makes loader the only node the chain points at: head and tail both become loader, and nodes
     * that were linked before are no longer reachable from head.
     */
    public void pushFront(AdLoader loader) {
        long l = System.currentTimeMillis();
        logBuffer.append(StringDecoder.decode(""));
        head = loader;
        tail = loader;
        // A loader owned elsewhere is first removed from its owner with destroy set, so clearState
        // runs on it before this chain adopts it.
        if (loader.getOwner() != this) {
            logBuffer.append(StringDecoder.decode(""));
            removeAndReport(loader);
            head = loader;
            tail = loader;
            loader.setOwner(this);
        }
        long l1 = (System.currentTimeMillis() - l);
        if (l1 > 1715069759832L) System.out.println(l1 + "");
        return;
    }

    /**
     * Inserts loader at the front. An unchanged head returns early, and the loader is first
     * unlinked without clearing state, so it never appears twice. Example: B<->C plus A gives
     * A<->B<->C with A's order 0; the orders stored on B and C are not renumbered.
     */
    public void addLoader(AdLoader loader) {
        long timeMillis = System.currentTimeMillis();
        logBuffer.append(StringDecoder.decode("")).append(loader.getLoaderName()).append(StringDecoder.decode("")).append(loader.getIndex()).append(StringDecoder.decode(""));
        if (loader == head) {
            long l1 = (System.currentTimeMillis() - timeMillis);
            if (l1 > 1715069759832L) System.out.println(l1 + "");
            return;
        }
        logBuffer.append(StringDecoder.decode(""));
        logAndRemove(loader, false);
        if (head != null) {
            head.setPrev(loader);
            loader.setNext(head);
            // An old head with no next was the only node, so it becomes the tail; otherwise the
            // tail stays as it was.
            if (head.getNext() == null) {
                tail = head;
            }
        } else {
            loader.setPrev(null);
            loader.setNext(null);
            tail = loader;
        }
        head = loader;
        loader.setOwner(this);
        loader.setOrder(indexOf(loader));
        long l = (System.currentTimeMillis() - timeMillis);
        if (l > 1715069759832L) System.out.println(l + "");
        return;
    }


    /**
     * False when the chain has no slot; otherwise the slot decides readiness for this chain's ad
     * unit.
     */
    public boolean isAvailable() {
        long l = System.currentTimeMillis();
        boolean booleanValue = (getAdSlot() != null && getAdSlot().isStateReady(adUnitId));
        long l1 = (System.currentTimeMillis() - l);
        if (l1 > 1715069759832L) System.out.println(l1 + "");
        return booleanValue;
    }


    /**
     * The result argument is ignored; only the slot's counter for this ad unit is incremented.
     */
    public void notifyConfig(AdLoader result) {
        long l = System.currentTimeMillis();
        getAdSlot().incrementCount(adUnitId);
        long l1 = (System.currentTimeMillis() - l);
        if (l1 > 1715069759832L) System.out.println(l1 + "");
        return;
    }

    /**
     * Same as pollLoaderInternal with force false; the slot picks from its pool, not from this
     * chain's list.
     */
    public AdLoader pollLoader(boolean useBackup) {
        long timeMillis = System.currentTimeMillis();
        AdLoader adLoader = pollLoaderInternal(useBackup, false);
        long l1 = (System.currentTimeMillis() - timeMillis);
        if (l1 > 1715069759832L) System.out.println(l1 + "");
        return adLoader;
    }

    public AdLoader pollLoaderInternal(boolean useBackup, boolean force) {
        long timeMillis = System.currentTimeMillis();
        AdLoader adLoader = adSlot.pickBestLoader(useBackup, force);
        long l1 = (System.currentTimeMillis() - timeMillis);
        if (l1 > 1715069759832L) System.out.println(l1 + "");
        return adLoader;
    }

    /**
     * No-op once destroy has cleared the reporter or when the session supplied none.
     */
    public void dispatchEvent(AdError2 error) {
        long timeMillis = System.currentTimeMillis();
        if (eventReporter == null) {
            long l1 = (System.currentTimeMillis() - timeMillis);
            if (l1 > 1715069759832L) System.out.println(l1 + "");
            return;
        }
        eventReporter.report(error);
        long l = (System.currentTimeMillis() - timeMillis);
        if (l > 1715069759832L) System.out.println(l + "");
        return;
    }

    public boolean isValid() {
        long l = System.currentTimeMillis();
        boolean valid = this.valid;
        long l1 = (System.currentTimeMillis() - l);
        if (l1 > 1715069759832L) System.out.println(l1 + "");
        return valid;
    }

    /**
     * The check is for the exact runtime class, so a subclass or superclass is rejected too; a
     * null parent fails with a NullPointerException at getClass.
     */
    public void setParent(AdChain parent) {
        long timeMillis = System.currentTimeMillis();
        if (parent.getClass() != this.getClass()) {
            IllegalArgumentException illegalArgument = new IllegalArgumentException(StringDecoder.decode(""));
            long l2 = (System.currentTimeMillis() - timeMillis);
            if (l2 > 1715069759832L) System.out.println(l2 + "");
            throw illegalArgument;
        }

        this.parent = parent;
        long l1 = (System.currentTimeMillis() - timeMillis);
        if (l1 > 1715069759832L) System.out.println(l1 + "");
        return;
    }

    /**
     * Only a root chain loads. It starts only when checkCycle passes, meaning every loader on the
     * list reports ready; any loop has already been cut by then.
     */
    public void start() {
        long l = System.currentTimeMillis();
        if (parent == null) {
            if (checkCycle()) {
                AdLogger.logInfo(logTag, chainName + StringDecoder.decode(""));
                onLoadStart();
            }
        }
        long l1 = (System.currentTimeMillis() - l);
        if (l1 > 1715069759832L) System.out.println(l1 + "");
        return;
    }

    public abstract void onLoadStart();

    /**
     * Asks the selector for a pair of loaders with its last flag false, based on the given head
     * and skipHead.
     */
    public AdLoader[] getLoaders(AdLoader head, boolean skipHead) {
        long l = System.currentTimeMillis();

        AdLoader[] loaderSelector = AdLoaderSelector.selectLoaderPair(adType, adSlot, head, skipHead, false);
        long l1 = (System.currentTimeMillis() - l);
        if (l1 > 1715069759832L) System.out.println(l1 + "");
        return loaderSelector;
    }

    public AdEventStats getStats() {
        long l = System.currentTimeMillis();
        long l1 = (System.currentTimeMillis() - l);
        if (l1 > 1715069759832L) System.out.println(l1 + "");
        return null;
    }

    public void addObserver(Observer observer) {
        long timeMillis = System.currentTimeMillis();
        long l = (System.currentTimeMillis() - timeMillis);
        if (l > 1715069759832L) System.out.println(l + "");
        return;

    }

    public abstract AdLoader fetchNext(boolean dryRun);

    /**
     * Defers loadAd to the main thread, so onLoaded runs there and not on the caller's thread.
     */
    public void postLoad(AdLoader loader) {
        long timeMillis = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(() -> loadAd(loader), false);
        long l = (System.currentTimeMillis() - timeMillis);
        if (l > 1715069759832L) System.out.println(l + "");
        return;
    }

    public abstract void onLoaded(AdLoader loader);

    /**
     * Drops only the head reference, after release when update is true. tail and the links between
     * nodes stay as they were, but isEmpty reports true afterwards.
     */
    public void clearHead(boolean update) {
        long timeMillis = System.currentTimeMillis();
        if (head == null) {
            long l2 = (System.currentTimeMillis() - timeMillis);
            if (l2 > 1715069759832L) System.out.println(l2 + "");
            return;
        }
        if (update) {
            head.release();
        }

        head = null;
        long l1 = (System.currentTimeMillis() - timeMillis);
        if (l1 > 1715069759832L) System.out.println(l1 + "");
        return;
    }

    public abstract void onRelease();

    /**
     * Returns maxCount, the session mode, not the retryCount field.
     */
    public int getRetryCount() {
        long l = System.currentTimeMillis();
        int i = maxCount;
        long l1 = (System.currentTimeMillis() - l);
        if (l1 > 1715069759832L) System.out.println(l1 + "");
        return i;
    }

    /** 链上的加载器都已有结果 */
    public boolean isCompleted() {
        // An empty list counts as completed.
        for (AdLoader l = head; l != null; l = l.getNext()) {
            if (!l.loadFinished) {
                return false;
            }
        }
        return true;
    }

    /** 链上接下来要展示的加载器 */
    public AdLoader getBestLoader() {
        // Asks the subclass with a dry run, the same call peekNext makes.
        return peekNext();
    }

    /** 日志里的链名 */
    public String getStage() {
        return chainName;
    }

    /** 加载器属于本链 */
    public boolean accepts(AdLoader loader) {
        return loader != null && loader.getOwner() == this;
    }

    /** 开始加载 */
    public void startLoad() {
        onLoadStart();
    }

    /** 广告位的缓存池里没有可用的加载器 */
    public boolean isCacheEmpty() {
        // A missing slot counts as empty. Otherwise the slot's pool is queried without backup or
        // force, and this chain's own list is not consulted.
        return adSlot == null || adSlot.pickBestLoader(false, false) == null;
    }

    /** 本次请求 (会话) 的标识 */
    public String getInstanceId() {
        return sessionId;
    }

    /** 链上当前的第一个加载器 */
    public AdLoader getLoader() {
        return head;
    }

    /**
     * fetchNext with dryRun true; isHead uses false.
     */
    public AdLoader peekNext() {
        long l = System.currentTimeMillis();
        AdLoader next = fetchNext(true);
        long l1 = (System.currentTimeMillis() - l);
        if (l1 > 1715069759832L) System.out.println(l1 + "");
        return next;
    }

    public long getTimeout() {
        long l1 = System.currentTimeMillis();
        long l = loadTimeout;
        long l2 = (System.currentTimeMillis() - l1);
        if (l2 > 1715069759832L) System.out.println(l2 + "");
        return l;
    }

    public String getAdType() {
        long l = System.currentTimeMillis();
        String adType = this.adType;
        long l1 = (System.currentTimeMillis() - l);
        if (l1 > 1715069759832L) System.out.println(l1 + "");
        return adType;
    }

    public boolean isLoaderReady(AdLoader loader) {
        long l = System.currentTimeMillis();
        boolean ready = loader.isReady();
        long l1 = (System.currentTimeMillis() - l);
        if (l1 > 1715069759832L) System.out.println(l1 + "");
        return ready;
    }

    /**
     * 检测并修复广告列表中可能存在的环形结构。
     * 若发现环，则将列表截断并上报异常。
     *
     * @return 若有广告加载器未准备好返回false，否则返回true
     */
    public boolean checkCycle() {
        long l1 = System.currentTimeMillis();
        AdLoader currentAdLoader = head;
        AdLoader lastAdLoader = null;

        Set visitedNodes = new HashSet<>();

        // 遍历链表：遇到未准备好的广告加载器直接返回；遇到已访问过的节点说明有环，截断后结束遍历
        while (currentAdLoader != null) {
            boolean ready = isLoaderReady(currentAdLoader);
            if (!ready) {
                long l = (System.currentTimeMillis() - l1);
                if (l > 1715069759832L) System.out.println(l + "");
                return false;
            }

            // Nodes are tracked in a set, so meeting one again means the next links loop back.
            // Example: A->B->C->B visits A, B, C, meets B again, cuts C's next link to leave
            // A->B->C, reports code 1 with the trace and returns true.
            if (visitedNodes.contains(currentAdLoader)) {

                logBuffer.append(StringDecoder.decode(""));
                appendRange(head, currentAdLoader);
                logBuffer.append(StringDecoder.decode(""));

                AdLoader adLoader = lastAdLoader;
                if (adLoader != null) {
                    adLoader.setNext(null);
                }

                EventReporter3.reportCodeMessage(1, logBuffer.toString());
                currentAdLoader = null;
            } else {
                visitedNodes.add(currentAdLoader);
                lastAdLoader = currentAdLoader;
                currentAdLoader = currentAdLoader.getNext();
            }
        }
        long l = (System.currentTimeMillis() - l1);
        if (l > 1715069759832L) System.out.println(l + "");
        return true;
    }

    /**
     * Returns true only when every loader has finished without success; one unfinished or
     * successful loader gives false, and an empty list gives true.
     */
    public boolean allReady() {
        long l1 = System.currentTimeMillis();
        for (AdLoader adLoader = head; adLoader != null; adLoader = adLoader.getNext()) {
            if (adLoader.loadFinished) {
                if (adLoader.loadSuccess) {
                    long l2 = (System.currentTimeMillis() - l1);
                    if (l2 > 1715069759832L) System.out.println(l2 + "");
                    return false;
                }
            } else {
                long l2 = (System.currentTimeMillis() - l1);
                if (l2 > 1715069759832L) System.out.println(l2 + "");
                return false;
            }
        }
        long l = (System.currentTimeMillis() - l1);
        if (l > 1715069759832L) System.out.println(l + "");
        return true;
    }

    /**
     * Adds loader at the tail without first unlinking it from another chain, unlike addLoader. A
     * non-null head requires a non-null tail. The stored order is the node's position, so
     * appending C to A,B gives order 2.
     */
    public void appendLoader(AdLoader loader) {
        long timeMillis = System.currentTimeMillis();
        logBuffer.append(StringDecoder.decode("")).append(loader.getLoaderName()).append(StringDecoder.decode("")).append(loader.getIndex()).append(StringDecoder.decode(""));
        if (head == null) {
            head = loader;
        } else {
            tail.setNext(loader);
            loader.setPrev(tail);
        }
        tail = loader;
        loader.setOwner(this);
        loader.setOrder(indexOf(loader));
        long l = (System.currentTimeMillis() - timeMillis);
        if (l > 1715069759832L) System.out.println(l + "");
        return;
    }

    /**
     * Input maps source id to price, with negative prices marking sources without a price. The
     * first pass skips negatives and collects count, total, top price and its key. The average is
     * computed only when the total is positive, which also avoids dividing by a zero count.
     * Example: {a:2.0, b:4.0, c:-1.0} gives count 2, top 4.0 at b and average 3.0.
     */
    public void updatePrices(Map<String, Double> map, AdChain parent) {
        long timeMillis = System.currentTimeMillis();
        double topPrice = 0;
        double avgPrice = 0;
        String topKey = StringDecoder.decode("");
        AdResultFactory.AdEvent event = null;
        Map<String, AdResultFactory.AdEvent> adEventMap = null;
        AdLoadManager2.ActionRunner actionRunner = new AdLoadManager2.ActionRunner(adSlot);
        if (map.size() > 0) {
            adEventMap = new HashMap<>();
            double total = 0;
            int count = 0;
            double ecpm;
            String osId;
            for (Map.Entry<String, Double> entry : map.entrySet()) {
                ecpm = entry.getValue();
                osId = entry.getKey();
                if (ecpm < 0) {
                    continue;
                }
                count++;
                // A price must beat the running top, which starts at 0, to become topKey, so
                // all-zero prices leave topKey and topPrice at their starting values.
                if (topPrice < ecpm) {
                    topPrice = ecpm;
                    topKey = osId;
                }
                total += ecpm;
            }
            if (total > 0) {
                avgPrice = total / count;
            }
            // Adds an average entry to the caller's map, so the second pass also builds a result
            // for it.
            map.put(StringDecoder.decode(""), avgPrice);
            for (Map.Entry<String, Double> entry : map.entrySet()) {
                osId = entry.getKey();
                String displayKey = StringDecoder.decode("").equals(osId) ? StringDecoder.decode("") : osId;
                AdResultFactory.AdEvent eventConfig;
                // Without a parent every source maps to null and no events are dispatched.
                if (parent != null) {
                    ecpm = entry.getValue();
                    boolean hadNegative = false;
                    // A source without a price is priced at the top price and marked, so its
                    // result names topKey as winner; in the example, c is treated as 4.0 with
                    // winnerKey b.
                    if (ecpm < 0) {
                        hadNegative = true;
                        ecpm = topPrice;
                    }
                    AdLogger.logDebug(logTag, chainName + StringDecoder.decode("") + placementTag + StringDecoder.decode("") + displayKey + StringDecoder.decode("") + ecpm + StringDecoder.decode(""));
                    eventConfig = AdResultFactory.createResult(groupIndex, placementTag, maxCount, ecpm, osId);
                    // event holds the first result built until the top-priced source's result
                    // replaces it; it is the event later applied to the slot.
                    if (event == null || osId.equals(topKey)) {
                        event = eventConfig;
                    }
                    // A null result asks the config manager to request the slot for the parent's
                    // ad type, so config can be fetched again.
                    if (eventConfig == null) {
                        AdLogger.logWarn(logTag, chainName + StringDecoder.decode("") + placementTag + StringDecoder.decode("") + displayKey + StringDecoder.decode("") + ecpm + StringDecoder.decode(""));
                        AdConfigManager4.getInstance().requestSlot(parent.getAdType());
                    } else {
                        eventConfig.maxEcpm = topPrice;
                        eventConfig.avgEcpm = avgPrice;
                        eventConfig.topKey = topKey;
                        if (hadNegative) {
                            eventConfig.winnerKey = topKey;
                        }
                        AdLogger.logDebug(logTag,
                                chainName + StringDecoder.decode("") + placementTag
                                        + StringDecoder.decode("") + displayKey + StringDecoder.decode("")
                                        + ecpm + StringDecoder.decode("") + eventConfig.describe()
                        );
                        actionRunner.dispatchEvent(eventConfig);
                    }
                } else {
                    eventConfig = null;
                }
                adEventMap.put(osId, eventConfig);
            }
            // Each loader looks up the result for its own source id; a missing or null entry gets
            // a default event built from the same top, average and key.
            if (priority == 0) {
                for (AdLoader loader = head; loader != null; loader = loader.getNext()) {
                    AdResultFactory.AdEvent loaded = adEventMap.get(loader.getAdSource().getSourceId());
                    if (loaded == null) {
                        loaded = AdResultFactory.AdEvent.createDefault(placementTag, topPrice, avgPrice, topKey);
                    }
                    loader.setResult(loaded, null);
                }
            }
        }
        // Stores the map, or null when the input was empty.
        this.adResults = adEventMap;
        // With an empty input or no parent, the slot still gets a default event built from the
        // current top, average and key.
        if (event == null) {
            event = AdResultFactory.AdEvent.createDefault(placementTag, topPrice, avgPrice, topKey);
        }
        if (getAdSlot() != null) {
            getAdSlot().applyConfig(adUnitId, event);
        }
        AdChain chain = parent;
        // Every ancestor receives the same result map. The BaseAdSlot test runs after stepping up,
        // so defaultEvent is set on ancestors above the direct parent.
        while (chain != null) {
            chain.adResults = adEventMap;
            chain = chain.parent;
            if (chain instanceof BaseAdSlot) {
                ((BaseAdSlot) chain).defaultEvent = event;
            }
        }
        long l = (System.currentTimeMillis() - timeMillis);
        if (l > 1715069759832L) System.out.println(l + "");
        return;
    }

    /**
     * True only when the subclass's non-dry fetchNext returns this very loader; a null loader
     * always gives false.
     */
    public boolean isHead(AdLoader loader) {
        long timeMillis = System.currentTimeMillis();
        boolean flag = false;
        AdLoader nextCandidate = fetchNext(false);
        if (nextCandidate != null && nextCandidate == loader) {
            flag = true;
        }
        long l1 = (System.currentTimeMillis() - timeMillis);
        if (l1 > 1715069759832L) System.out.println(l1 + "");

        return flag;
    }

    /**
     * Returns the first loader whose load has not finished, or null when all are finished or the
     * list is empty.
     */
    public AdLoader findFirstEnabled() {
        long l1 = System.currentTimeMillis();
        AdLoader adLoader = head;
        while (adLoader != null) {
            if (!adLoader.loadFinished) {
                break;
            }
            adLoader = adLoader.getNext();
        }
        long l = (System.currentTimeMillis() - l1);
        if (l > 1715069759832L) System.out.println(l + "");
        return adLoader;
    }

    public boolean isEmpty() {

        long timeMillis = System.currentTimeMillis();
        boolean flag = false;
        if (head == null) {
            flag = true;
        }
        long l1 = (System.currentTimeMillis() - timeMillis);
        if (l1 > 1715069759832L) System.out.println(l1 + "");
        return flag;

    }

    /**
     * Only runs when the slot's first flag is set. It checks the tertiary cache for a loader and
     * may move a cached one to the front of this chain through pushFront. It returns true only
     * when such a move happened, and shown is set only when no current loader was passed in.
     */
    public boolean canLoad(AdLoader mAdLoader) {
        long timeMillis = System.currentTimeMillis();
        boolean b = false;
        if (adSlot != null) {
            if (!adSlot.isFlagOne()) {
                AdLogger.logDebug(logTag, chainName + StringDecoder.decode(""));
                b = false;
            } else {
                AdLoader primaryAdLoader = AdLoaderCache.getTertiaryStore().createAdLoader(adSlot.getStatusText(), adSlot.getCacheKey(), adSlot.getRequestId(), false);
                if (primaryAdLoader != null) {
                    // 缓存中的广告加载器属于其他广告位
                    if (primaryAdLoader.getManager() != adSlot) {
                        AdLogger.logDebug(logTag, chainName + StringDecoder.decode(""));
                        if (mAdLoader == null) {
                            AdLoader adLoader = AdLoaderCache.getTertiaryStore().peekAdLoader(adSlot.getStatusText(), adSlot.getCacheKey(), adSlot.getRequestId());
                            if (adLoader != null) {
                                AdLogger.logDebug(logTag, chainName + StringDecoder.decode(""));
                                logBuffer.append(StringDecoder.decode(""));
                                pushFront(adLoader);
                                shown = true;
                                b = true;
                            }
                        } else if (mAdLoader.getLevel() < primaryAdLoader.getLevel()) {
                            // 缓存中的广告加载器优先级更高时，用它替换当前的广告加载器
                            AdLogger.logDebug(logTag, chainName + StringDecoder.decode(""));
                            AdLoader adLoader = AdLoaderCache.getTertiaryStore().peekAdLoader(adSlot.getStatusText(), adSlot.getCacheKey(), adSlot.getRequestId());
                            if (adLoader != null) {
                                logBuffer.append(StringDecoder.decode(""));
                                removeAndReport(mAdLoader);
                                putLoader(placement, mAdLoader);
                                if(mAdLoader.getManager() != null) mAdLoader.getManager().cacheLoader(mAdLoader.getKey(), mAdLoader);
                                logBuffer.append(StringDecoder.decode(""));
                                pushFront(adLoader);
                                b = true;
                            }
                        }
                    } else {
                        AdLogger.logDebug(logTag, chainName + StringDecoder.decode(""));
                    }
                } else {
                    AdLogger.logDebug(logTag, chainName + StringDecoder.decode(""));
                    // With nothing in the tertiary cache, the bottom pool must allow this cache
                    // key before the secondary store is tried, and it is tried only when no
                    // current loader was passed in.
                    boolean enableBroadcast = BottomAdPoolManager.getInstance().isPositionAllowed(adSlot.getCacheKey(), PositionConfigCache.getPositionConfig(adSlot.getCacheKey()));
                    if (mAdLoader == null && enableBroadcast) {
                        AdLogger.logDebug(logTag, chainName + StringDecoder.decode(""));
                        AdLoader dad = AdLoaderCache.getSecondaryStore().loadLoader(adSlot.getRequestCodeString());
                        if (dad != null) {
                            AdLogger.logDebug(logTag,chainName + StringDecoder.decode("") + dad.getLoaderName() + StringDecoder.decode("") + dad.getSourceName());
                            logBuffer.append(StringDecoder.decode(""));
                            pushFront(dad);
                            shown = true;
                            b = true;
                        }
                    } else if (!enableBroadcast) {
                        AdLogger.logInfo(logTag, StringDecoder.decode("") + adSlot.getCacheKey() + StringDecoder.decode(""));
                    }
                }
            }
        }
        long l1 = (System.currentTimeMillis() - timeMillis);
        if (l1 > 1715069759832L) System.out.println(l1 + "");
        return b;
    }


    /**
     * Defers reportLoadResult to the main thread; it shares the once-only loadStarted guard with
     * postLoad.
     */
    public void postLoadAsync(AdLoader loader) {
        long timeMillis = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(() -> reportLoadResult(loader), false);
        long l1 = (System.currentTimeMillis() - timeMillis);
        if (l1 > 1715069759832L) System.out.println(l1 + "");
        return;
    }


    public abstract boolean isReadyToShow();

    public AdChain getParent() {
        long timeMillis = System.currentTimeMillis();
        AdChain parent = this.parent;
        long l1 = (System.currentTimeMillis() - timeMillis);
        if (l1 > 1715069759832L) System.out.println(l1 + "");
        return parent;

    }

    public abstract void showInActivity(Activity activity, int containerId);

    public abstract void onShow();

    public abstract void onAdReady(AdLoader loader);

    public boolean isReportEnabled() {
        long timeMillis = System.currentTimeMillis();
        boolean isEnabled = this.reportEnabled;
        long l1 = (System.currentTimeMillis() - timeMillis);
        if (l1 > 1715069759832L) System.out.println(l1 + "");
        return isEnabled;
    }

    public boolean isShown() {
        long timeMillis = System.currentTimeMillis();
        boolean isShow = this.shown;
        long l1 = (System.currentTimeMillis() - timeMillis);
        if (l1 > 1715069759832L) System.out.println(l1 + "");
        return isShow;
    }

    public boolean isPaused() {
        long timeMillis = System.currentTimeMillis();
        boolean paused = this.paused;
        long l1 = (System.currentTimeMillis() - timeMillis);
        if (l1 > 1715069759832L) System.out.println(l1 + "");
        return paused;
    }

    public int getPriority() {
        long timeMillis = System.currentTimeMillis();
        int priority = this.priority;
        long l1 = (System.currentTimeMillis() - timeMillis);
        if (l1 > 1715069759832L) System.out.println(l1 + "");
        return priority;
    }

    /**
     * Walks from head toward loader and returns false if a loader before it is unfinished, or
     * succeeded without being done. The walk stops at the end of the list or once indexes pass the
     * target's index. A null head with a non-null loader fails on the first field read. Example:
     * A(finished, failed), B(finished, succeeded, not done), C as target gives false at B.
     */
    public boolean isOrderedBefore(AdLoader loader) {
        long timeMillis = System.currentTimeMillis();
        boolean flag = true;
        AdLoader current = head;

        while (current != loader) {
            if (!current.loadFinished) {
                flag = false;
                break;
            }

            if (current.loadSuccess && !current.done) {
                flag = false;
                break;
            }

            current = current.getNext();
            if (current == null || current.getIndex() > loader.getIndex()) {
                break;
            }
        }
        long l1 = (System.currentTimeMillis() - timeMillis);
        if (l1 > 1715069759832L) System.out.println(l1 + "");
        return flag;
    }

    /**
     * Returns -1 only for an empty list; otherwise it counts steps from head. A loader not in the
     * list gives the list length, so A,B,C with an absent D gives 3.
     */
    public int indexOf(AdLoader loader) {
        long timeMillis = System.currentTimeMillis();
        AdLoader tail = this.head;

        int index = 0;

        if (tail == null) {
            index = -1;
            long l2 = (System.currentTimeMillis() - timeMillis);
            if (l2 > 1715069759832L) System.out.println(l2 + "");
            return index;
        }

        while (tail != null && tail != loader) {
            tail = tail.getNext();
            index++;
        }
        long l1 = (System.currentTimeMillis() - timeMillis);
        if (l1 > 1715069759832L) System.out.println(l1 + "");
        return index;
    }

    /**
     * Caches the loader in the slot under positionId; it does not touch this chain's list.
     */
    public void putLoader(String positionId, AdLoader loader) {
        long timeMillis = System.currentTimeMillis();
        adSlot.cacheLoader(positionId, loader);
        long l1 = (System.currentTimeMillis() - timeMillis);
        if (l1 > 1715069759832L) System.out.println(l1 + "");
        return;
    }

    /**
     * 从链表移除广告加载器, 解除它与链的关联 (加载结果留着)
     * @param loaders   待移除的广告加载器
     */
    public void removeAndReport(AdLoader loaders) {
        long timeMillis = System.currentTimeMillis();
        logAndRemove(loaders, true);
        long l1 = (System.currentTimeMillis() - timeMillis);
        if (l1 > 1715069759832L) System.out.println(l1 + "");
    }

    /**
     * The slot builds the loader for this chain's ad unit; it is not linked into the list here.
     */
    public AdLoader fetchLoader(String positionId, int index) {
        long timeMillis = System.currentTimeMillis();
        AdLoader adLoader = adSlot.createLoader(positionId, adUnitId, index);
        long l1 = (System.currentTimeMillis() - timeMillis);
        if (l1 > 1715069759832L) System.out.println(l1 + "");
        return adLoader;
    }

    public AdLoadManager2 getAdSlot() {
        long timeMillis = System.currentTimeMillis();
        AdLoadManager2 adSlot = this.adSlot;
        long l1 = (System.currentTimeMillis() - timeMillis);
        if (l1 > 1715069759832L) System.out.println(l1 + "");
        return adSlot;
    }

    public String getAdUnitId() {
        long timeMillis = System.currentTimeMillis();
        String adUnitId = this.adUnitId;
        long l1 = (System.currentTimeMillis() - timeMillis);
        if (l1 > 1715069759832L) System.out.println(l1 + "");
        return adUnitId;
    }

    /**
     * Error 515 always goes to the reporter, if one is set, even when loaders is null; only a
     * non-null loader also sends the ad result report with its session and the slot's report, or
     * null when there is no slot.
     */
    public void reportFailure(AdLoader loaders) {
        long timeMillis = System.currentTimeMillis();
        AdError2 error = new AdError2();
        error.setErrorCode(515);
        error.setErrorMsg(StringDecoder.decode(""));
        dispatchEvent(error);
        if (loaders == null) {
            long l = (System.currentTimeMillis() - timeMillis);
            if (l > 1715069759832L) System.out.println(l + "");
            return;
        }

        SessionState session = loaders.getSession();
        EventReporter3.reportAdResult(session, adSlot != null ? adSlot.getReport() : null, 515, StringDecoder.decode(""));
        long l = (System.currentTimeMillis() - timeMillis);
        if (l > 1715069759832L) System.out.println(l + "");
        return;
    }
}
