/*
 * Tracks one ad position's request in a single AdFillInfo record, filling it from position configs
 * and load events and sending it to EventReporter3 at the device, stat-block and fill-result
 * stages. A cycle starts in recordRequest: initIfNeeded may mark the request started with a fresh
 * UUID, then runLoad calls doLoad, which stamps load times and session stats, picks a result code
 * and reports the stat block. When onAdLoaded or loadWithLoader delivers an outcome,
 * handleRequestResult walks the manager's AdChain to set slot and result indexes, then either
 * reports the fill result and clears the loadStarted and requestPending flags, or defers the
 * report until notifyReady. The one-line public methods at the end forward to these under the
 * names AdLoadManager2 calls.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 *  广告加载助手类
 */
public class AdLoadHelper {
    public static final String TAG = StringDecoder.decode("");
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_FALLBACK = 1;
    /**
     * The one mutable record every method writes and every report sends; it is created once and
     * never replaced, so a field set in one cycle stays until it is overwritten or cleared by
     * reset.
     */
    private final AdFillInfo requestInfo; //请求信息对象
    private final String posId;
    /**
     * Set by markStarted and cleared when the fill result is reported, either in
     * handleRequestResult or in notifyReady; while it is true, initIfNeeded does not generate a
     * new UUID, so one attempt id spans the whole cycle.
     */
    private final AtomicBoolean loadStarted;

    /**
     * Set by doLoad only after it passes its adId and ad-unit checks, and cleared together with
     * loadStarted; initIfNeeded skips loading only when both flags are true.
     */
    private final AtomicBoolean requestPending; // 是否请求中
    /**
     * Uptime of the first recordRequest since construction or the last reset; null means none has
     * been recorded yet, and getRequestTime then falls back to the current uptime.
     */
    private Long firstRequestTime; //第一次请求的时间

    /**
     * The position id is copied into the record at once, so it is present even if configure is
     * never called.
     */
    public AdLoadHelper(String posId) {
        this.posId = posId;
        requestInfo = new AdFillInfo();
        requestInfo.setPosId(posId);
        loadStarted = new AtomicBoolean(false);
        requestPending = new AtomicBoolean(false);
    }

    private void runLoad(AdLoadManager2 manager){
        long currentTime = System.currentTimeMillis();
        AdLogger.log(TAG, StringDecoder.decode(""));
        doLoad(manager);
        long periodTime = System.currentTimeMillis() - currentTime;
        if (periodTime > 1715069759903L) {
            System.out.println(periodTime + "");
        }
    }
    /**
     * 未标记开始或未在请求中时执行加载
     */
    private void initIfNeeded(AdLoadManager2 manager) {
        long currentTime = System.currentTimeMillis();
        boolean loaded = loadStarted.get();
        boolean pending = requestPending.get();
        // Three cases: not started marks a new attempt and loads; started but not yet pending
        // (doLoad bailed out earlier or has not run) loads again under the same UUID; started and
        // pending does nothing, so repeated calls during an in-flight load are ignored.
        if (!loaded || !pending) {
            if (!loaded) {
                AdLogger.log(TAG,
                        StringDecoder.decode(""));
                markStarted();
            } else {
                AdLogger.log(TAG, StringDecoder.decode(""));
            }
            runLoad(manager);
        }
        long periodTime = System.currentTimeMillis() - currentTime;
        if (periodTime > 1715069759903L) {
            System.out.println(periodTime + "");
        }
    }

    /**
     * A priority-0 AdCoordinator is replaced by its parent ad, so both chain walks start from the
     * ad it wraps; any other node is returned unchanged. The result can be null, and both callers
     * then return -2.
     */
    private AdChain unwrapNode(AdChain node) {
        long currentTime = System.currentTimeMillis();
        if (node.getPriority() == 0 && (node instanceof AdCoordinator)) {
            node = ((AdCoordinator) node).getParentAd();
        }
        long periodTime = System.currentTimeMillis() - currentTime;
        if (periodTime > 1715069759904L) {
            System.out.println(periodTime + "");
        }
        return node;
    }

    /**
     * Returns -1 for a null chain, -2 when unwrapping yields null, otherwise climbs the chain.
     * Result codes: 0 for an empty node, a node's or its first enabled loader's priority, and -2
     * when a shown node is met, no enabled loader exists, or the climb runs out of parents.
     * Example: a report-enabled node whose parent is valid, not empty, not cyclical and whose
     * first enabled loader has priority 3 yields 3.
     */
    private int pickAdResult(AdChain node) {
        long currentTime = System.currentTimeMillis();
        AdLogger.logDebug(TAG, StringDecoder.decode(""));
        int fallbackResult = -1;
        if (node == null) {
            AdLogger.logDebug(TAG, StringDecoder.decode(""));
            long periodTime = System.currentTimeMillis() - currentTime;
            if (periodTime > 1715069759904L) {
                System.out.println(periodTime + "");
            }
            return -1;
        } else {
            AdChain next = unwrapNode(node);
            // Stays -2 unless a branch below assigns it before breaking, so every break without an
            // assignment returns -2.
            int adResult = -2;
            if (next == null) {
                AdLogger.logDebug(TAG, StringDecoder.decode(""));
                long periodTime = System.currentTimeMillis() - currentTime;
                if (periodTime > 1715069759904L) {
                    System.out.println(periodTime + "");
                }
                return -2;
            } else {
                while (true) {
                    AdLogger.logDebug(TAG, StringDecoder.decode("") + next.getPriority());
                    boolean shown = next.isShown();
                    boolean reportEnabled = next.isReportEnabled();
                    // A node that is already shown ends the walk with the default -2, even if its
                    // ancestors could supply a priority.
                    if (shown) {
                        AdLogger.logDebug(TAG, StringDecoder.decode("") + next.getPriority());
                        break;
                    }
                    // Report-enabled nodes are skipped upward; at the top of the chain
                    // fallbackResult becomes -2 and next becomes null, which the check after the
                    // branch turns into the returned value.
                    if (reportEnabled) {
                        if (next.getParent() == null) {
                            AdLogger.log(TAG, StringDecoder.decode(""));
                            fallbackResult = -2;
                        }
                        next = next.getParent();
                    } else {
                        boolean cyclical = next.checkCycle();
                        // The validity test uses the starting node rather than the current one, so
                        // an empty ancestor yields 0 when the start is valid; a DelayedLoader
                        // yields 0 regardless.
                        if (next.isEmpty() && (node.isValid() || next instanceof DelayedLoader)) {
                            adResult = 0;
                            AdLogger.logDebug(TAG, StringDecoder.decode("") + "0");
                            break;
                        }

                        // checkCycle is evaluated before the empty test, but only a non-cyclical
                        // node can end the walk with its own priority (if invalid) or its first
                        // enabled loader's priority (if valid; -2 when none is enabled).
                        if (!cyclical) {
                            if (!next.isValid()) {
                                adResult = next.getPriority();
                                AdLogger.logDebug(TAG, StringDecoder.decode("") + adResult);
                                break;
                            }

                            AdLoader loader = next.findFirstEnabled();
                            if (loader != null) {
                                adResult = loader.getPriority();
                            }
                            AdLogger.logDebug(TAG, StringDecoder.decode("") + adResult);
                            break;
                        }

                        // A cyclical node is climbed past; at the top of the chain the walk stops
                        // with -2.
                        if (next.getParent() == null) {
                            AdLogger.log(TAG, StringDecoder.decode(""));
                            break;
                        }

                        next = next.getParent();
                    }
                    // Only the report-enabled branch can leave next null, because the other branch
                    // checks the parent before moving to it.
                    if (next == null) {
                        adResult = fallbackResult;
                        break;
                    }
                }
                long periodTime = System.currentTimeMillis() - currentTime;
                if (periodTime > 1715069759904L) {
                    System.out.println(periodTime + "");
                }
                return adResult;
            }
        }
    }

    /**
     * 请求结果处理
     */
    private void handleRequestResult(AdLoadManager2 manager) {
        long currentTime = System.currentTimeMillis();
        // The fill report is withheld only when getPositionId2 returns 500 and the position has a
        // non-empty id and an unexpired cache item; that item is then marked used and the report
        // waits for notifyReady.
        boolean shouldCallOnFailure = requestInfo.getPositionId2() == 500;
        boolean shouldCallOnSuccess = true;
        if (shouldCallOnFailure) {
            String positionId = requestInfo.getPosId();
            if (!TextUtils.isEmpty(positionId)) {
                AdCacheItem cacheItem = manager.getAdCounter(positionId);
                if (!cacheItem.isExpired()) {
                    cacheItem.setUsed(true);
                    shouldCallOnSuccess = false;
                }
            }
        }
        // The slot index is written in both paths, so a deferred report sent later by notifyReady
        // carries the slot chosen here.
        AdChain chain = manager.getAdResult();
        int priority = pickAdResult(chain);
        requestInfo.setSlotIndex(priority);
        if (shouldCallOnSuccess) {
            // Both flags are cleared before the report so the next recordRequest starts a fresh
            // cycle with a new UUID.
            requestPending.set(false);
            loadStarted.set(false);
            applyAd(manager.getAdResult());
        } else {
            AdLogger.log(TAG, StringDecoder.decode(""));
        }
        long periodTime = System.currentTimeMillis() - currentTime;
        if (periodTime > 1715069759903L) {
            System.out.println(periodTime + "");
        }
    }

    /**
     * Shared by handleRequestResult and loadFromChain: the result index comes from
     * resolveChainIndex on the given chain, and the whole record is then sent as the fill result.
     */
    private void applyAd(AdChain adResult) {
        long currentTime = System.currentTimeMillis();
        int resultIndex = resolveChainIndex(adResult);
        requestInfo.setResultIndex(resultIndex);
        AdLogger.log(TAG, StringDecoder.decode(""));
        EventReporter3.reportFillResult(requestInfo);
        long periodTime = System.currentTimeMillis() - currentTime;
        if (periodTime > 1715069759904L) {
            System.out.println(periodTime + "");
        }
    }

    /**
     * 标记开始
     */
    private void markStarted() {
        // Each call stores a new UUID as the attempt id, even if one already exists, and only then
        // sets loadStarted.
        long currentTime = System.currentTimeMillis();
        String uuid = IdGenerator.generateUuid();
        requestInfo.setAutoStrategyIndex(uuid);
        AdLogger.log(TAG, StringDecoder.decode("") + requestInfo.getAdId());
        loadStarted.set(true);
        long periodTime = System.currentTimeMillis() - currentTime;
        if (periodTime > 1715069759904L) {
            System.out.println(periodTime + "");
        }
    }
    /**
     * 通知状态
     * @param type       通知类型，为 1 且 adId 为空时准备并开始请求
     * @param adId      广告id
     */
    private void notifyState(int type, String adId){
        long currentTime = System.currentTimeMillis();
        AdRequestConfig config = AdConfigManager.getConfig();
        if (config != null && AdConfigManager.isConfigReady()) {
            config.setNotified(true);
            // adId 为空
            if (type == 1 && TextUtils.isEmpty(requestInfo.getAdId())) {
                prepareAndStart(adId);
            }
        }
        long periodTime = System.currentTimeMillis() - currentTime;
        if (periodTime > 1715069759904L) {
            System.out.println(periodTime + "");
        }
    }

    /**
     * Null-safe: a missing callback gives null, which prepareAndStart ignores because it sets the
     * tag only for non-empty text.
     */
    private String extractAdId(AdConfig callback) {
        long currentTime = System.currentTimeMillis();
        String str = callback != null ? callback.getId() : null;
        long periodTime = System.currentTimeMillis() - currentTime;
        if (periodTime > 1715069759903L) {
            System.out.println(periodTime + "");
        }
        return str;
    }
    /**
     * 记录请求信息
     */
    public void recordRequest(AdLoadManager2 manager, String requestType, String requestId) {
        long currentTime = System.currentTimeMillis();
        AdRequestConfig config = AdConfigManager.getConfig();
        if (!config.isEnabled()) {
            long periodTime = System.currentTimeMillis() - currentTime;
            if (periodTime > 1715069759903L) {
                System.out.println(periodTime + "");
            }
        } else {
            initIfNeeded(manager);
            if (firstRequestTime == null) {
                // uptimeMillis is monotonic, unlike currentTimeMillis, so later comparisons are
                // unaffected by wall-clock changes.
                firstRequestTime = Long.valueOf(SystemClock.uptimeMillis());
                AdLogger.log(TAG, StringDecoder.decode("") + requestType + StringDecoder.decode("") + requestId + StringDecoder.decode("") + firstRequestTime);
            } else {
                AdLogger.log(TAG, StringDecoder.decode("") + requestType + StringDecoder.decode("") + requestId + StringDecoder.decode("") + SystemClock.uptimeMillis() + StringDecoder.decode("")+ firstRequestTime);
            }
            long periodTime = System.currentTimeMillis() - currentTime;
            if (periodTime > 1715069759903L) {
                System.out.println(periodTime + "");
            }
        }
    }

    public void loadNormal() {
        long currentTime = System.currentTimeMillis();
        // Load type 1 also makes doLoad clear score, description and label when no session stat is
        // available; doLoad may later overwrite the type with 3 or 4, and reset sets it back to 0.
        requestInfo.setLoadType(1);
        long periodTime = System.currentTimeMillis() - currentTime;
        if (periodTime > 1715069759903L) {
            System.out.println(periodTime + "");
        }
    }

    public void loadFallback() {
        long currentTime = System.currentTimeMillis();
        requestInfo.setLoadType(2);
        long periodTime = System.currentTimeMillis() - currentTime;
        if (periodTime > 1715069759903L) {
            System.out.println(periodTime + "");
        }
    }

    public void setTimeout(long timeout) {
        long currentTime = System.currentTimeMillis();
        requestInfo.setTimeout(timeout);
        long periodTime = System.currentTimeMillis() - currentTime;
        if (periodTime > 1715069759903L) {
            System.out.println(periodTime + "");
        }
    }

    /**
     * Copies the position's naming and strategy fields into the record and stores s as the extra
     * tag. The priority comes from the last entry of the ad config list: with three entries it is
     * the third entry's priority, and it is 0 when the list is null or empty.
     */
    public void configure(PositionConfigBean config, String s) {
        long currentTime = System.currentTimeMillis();
        requestInfo.setPosId(posId);
        requestInfo.setAdPosName(config.getAdPosName());
        requestInfo.setAdPosType(config.getAdPositionType());
        requestInfo.setAdPosTypeName(config.getAdPositionTypeName());
        requestInfo.setVPosId(config.getVAdPosId());
        requestInfo.setVPosName(config.getVadPosName());
        requestInfo.setStgId(config.getStgId());
        requestInfo.setStgName(config.getStgName());
        requestInfo.setCrowdId(config.getCrowdId());
        requestInfo.setExtraTag(s);
        PositionConfigBean.PositionConfigItem config2 = null;
        if (config.getAdConfig() != null && config.getAdConfig().size() > 0) {
            config2 = config.getAdConfig().get(config.getAdConfig().size() - 1);
        }
        int priority = 0;
        if (config2 != null) {
            priority = config2.getPriorityS();
        }
        requestInfo.setPriority(priority);
        long periodTime = System.currentTimeMillis() - currentTime;
        if (periodTime > 1715069759903L) {
            System.out.println(periodTime + "");
        }
    }
    /**
     * 准备进行请求信息
     */
    public void prepareAndStart(String errorMsg) {
        long currentTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(errorMsg)) {
            requestInfo.setTag(errorMsg);
        }
        AdRequestConfig config = AdConfigManager.getConfig();
        if (!config.isEnabled()) {
            AdLogger.log(TAG, StringDecoder.decode(""));
            long periodTime = System.currentTimeMillis() - currentTime;
            if (periodTime > 1715069759903L) {
                System.out.println(periodTime + "");
            }
        } else {
            requestInfo.setPrepareTime(SystemClock.uptimeMillis());
            AdLogger.log(TAG, StringDecoder.decode(""));
            markStarted();
            EventReporter3.reportDevice(requestInfo);
            long periodTime = System.currentTimeMillis() - currentTime;
            if (periodTime > 1715069759903L) {
                System.out.println(periodTime + "");
            }
        }
    }

    public AdFillInfo getRequestInfo() {
        long currentTime = System.currentTimeMillis();
        AdFillInfo requestInfo = this.requestInfo;
        long periodTime = System.currentTimeMillis() - currentTime;
        if (periodTime > 1715069759903L) {
            System.out.println(periodTime + "");
        }
        return requestInfo;
    }

    /**
     * Differs from applyFallbackStrategy only in the state it writes (0 here, 1 there); both
     * choose load type 1 when the position has ad config entries and 2 otherwise.
     */
    public void applyStrategy(PositionConfigBean config) {
        long currentTime = System.currentTimeMillis();
        requestInfo.setState(0);
        requestInfo.setPositionId(config.getAutoStrategyId());
        requestInfo.setAutoStrategyType(config.getAutoStrategyType());
        boolean hasAdConfig = config.getAdConfig() != null && config.getAdConfig().size() > 0;
        if (hasAdConfig) {
            loadNormal();
        } else {
            loadFallback();
        }
        long periodTime = System.currentTimeMillis() - currentTime;
        if (periodTime > 1715069759903L) {
            System.out.println(periodTime + "");
        }
    }

    /**
     * notifyState with type 0 cannot reach prepareAndStart, so this only marks the config notified
     * and logs; the message itself is not stored.
     */
    public void reportError(String errorMessage) {
        long currentTime = System.currentTimeMillis();
        notifyState(0, errorMessage);
        AdLogger.log(TAG, StringDecoder.decode(""));
        long periodTime = System.currentTimeMillis() - currentTime;
        if (periodTime > 1715069759903L) {
            System.out.println(periodTime + "");
        }
    }

    /**
     * adId is used only in the log; the returned value is the stored first-request uptime, or the
     * current uptime when none has been recorded.
     */
    public long getRequestTime(String adId) {
        long currentTime = System.currentTimeMillis();
        Long firstTime = firstRequestTime;
        long timeMillis = firstTime != null ? firstTime : SystemClock.uptimeMillis();
        AdLogger.log(TAG, StringDecoder.decode("") + posId + StringDecoder.decode("") + adId + StringDecoder.decode("") + timeMillis);
        long periodTime = System.currentTimeMillis() - currentTime;
        if (periodTime > 1715069759903L) {
            System.out.println(periodTime + "");
        }
        return timeMillis;
    }

    /**
     * Returns -1 for a null chain, -2 when unwrapping yields null, and -1 for an AdChainBuilder.
     * Otherwise it climbs from the unwrapped node: a filled or shown node gives its priority, a
     * paused node with no parent gives -1, and running out of parents leaves -1. Example: an
     * unfilled, unshown node whose parent is filled with priority 2 yields 2.
     */
    public int resolveChainIndex(AdChain root){
        long startTime = System.currentTimeMillis();
        AdLogger.logDebug(TAG, StringDecoder.decode(""));
        int result = -1;  // 默认返回值

        if (root == null) {
            AdLogger.logDebug(TAG, StringDecoder.decode(""));
            long periodTime = System.currentTimeMillis() - startTime;
            if (periodTime > 1715069759904L) {
                System.out.println(periodTime + "");
            }
            return result;
        } else {
            AdChain coordinator = unwrapNode(root);
            if (coordinator == null) {
                AdLogger.logDebug(TAG, StringDecoder.decode(""));
                long periodTime = System.currentTimeMillis() - startTime;
                if (periodTime > 1715069759904L) {
                    System.out.println(periodTime + "");
                }
                return -2;
            } else if (coordinator instanceof AdChainBuilder) {
                // 如果当前节点是AdChainBuilder类型，则直接跳过后续处理
                AdLogger.logDebug(TAG, StringDecoder.decode(""));
                long periodTime = System.currentTimeMillis() - startTime;
                if (periodTime > 1715069759904L) {
                    System.out.println(periodTime + "");
                }
                return -1;
            } else {
                AdChain node = coordinator;
                while (true) {
                    while (true) {
                        AdLogger.logDebug(TAG, StringDecoder.decode("") + node.getPriority());
                        if (node.isFilled()) {
                            // 如果当前节点已填充，返回当前节点的优先级
                            result = node.getPriority();
                            AdLogger.logDebug(TAG, StringDecoder.decode("") + result);
                            break;
                        } else {
                            boolean hasNoParent = node.getParent() == null;
                            boolean paused = node.isPaused();
                            // Both operands are already local booleans, so the non-short-circuit
                            // operator changes nothing here.
                            if (hasNoParent & paused) {
                                // 当前节点无父节点且已暂停，返回-1
                                AdLogger.logDebug(TAG, StringDecoder.decode(""));
                                long periodTime = System.currentTimeMillis() - startTime;
                                if (periodTime > 1715069759904L) {
                                    System.out.println(periodTime + "");
                                }
                                return -1;
                            }
                            // Filled is checked before paused and shown, so a filled top-level
                            // node still returns its priority even if it is paused.
                            if (node.isShown()) {
                                // 如果当前节点已显示，返回当前节点的优先级
                                result = node.getPriority();
                                AdLogger.logDebug(TAG, StringDecoder.decode("") + result);
                                break;
                            }
                            // 否则，回溯到父节点
                            AdChain parentNode = node.getParent();
                            if (parentNode != null) {
                                node = parentNode;
                            } else {
                                break; // 无父节点，跳出循环
                            }
                        }
                    }
                    // The outer loop always runs once; the inner loop's breaks all end the walk.
                    break;  // 退出外部循环
                }
                long periodTime = System.currentTimeMillis() - startTime;
                if (periodTime > 1715069759904L) {
                    System.out.println(periodTime + "");
                }
                return result;
            }
        }
    }


    /**
     * Reports the fill result for a chain the caller supplies, without changing the flags or the
     * slot index.
     */
    public void loadFromChain(AdChain adResult) {
        long currentTime = System.currentTimeMillis();
        AdLogger.log(TAG, StringDecoder.decode(""));
        applyAd(adResult);
        long periodTime = System.currentTimeMillis() - currentTime;
        if (periodTime > 1715069759903L) {
            System.out.println(periodTime + "");
        }
    }
    /**
     * 广告加载完成
     */
    public void onAdLoaded(AdLoadManager2 manager, AdLoader loader, AdError2 error) {
        long currentTime = System.currentTimeMillis();
        if (error != null && error.getErrorCode() == 701) {
            long periodTime = System.currentTimeMillis() - currentTime;
            if (periodTime > 1715069759903L) {
                System.out.println(periodTime + "");
            }
            return;
        } else if (requestInfo.getAdId() != null && AdConfigManager.getConfig().isEnabled()) {
            if (loader != null) {
                requestInfo.setRatio2(loader.getAdInfo().getRatio2());
                requestInfo.setBalance(loader.getAdInfo().getBalance());
            }

            requestInfo.setLoadingFlag(false);
            requestInfo.setErrorCode(error.getErrorCode());
            requestInfo.setErrorMessage(error.getErrorMsg());
            AdLogger.log(TAG, StringDecoder.decode(""));
            handleRequestResult(manager);
        } else {
            AdLogger.log(TAG, StringDecoder.decode(""));
        }
        long periodTime = System.currentTimeMillis() - currentTime;
        if (periodTime > 1715069759903L) {
            System.out.println(periodTime + "");
        }
    }

    /**
     * Clears the per-attempt fields, and clears firstRequestTime so the next recordRequest stores
     * a new time. The flags, attempt id, ad id and the configure fields are left as they are.
     */
    public void reset() {
        long currentTime = System.currentTimeMillis();
        requestInfo.setTimeout(0L);
        firstRequestTime = null;
        requestInfo.setState(2);
        requestInfo.setAdSource(null);
        requestInfo.setStartTime(null);
        requestInfo.setSlotIndex(-1);
        requestInfo.setRatio2(0.0);
        requestInfo.setBalance(0.0);
        requestInfo.setScore(-1.0);
        requestInfo.setLabel("");
        requestInfo.setDescription("");
        requestInfo.setLoadType(0);
        long periodTime = System.currentTimeMillis() - currentTime;
        if (periodTime > 1715069759903L) {
            System.out.println(periodTime + "");
        }
    }

    public void applyFallbackStrategy(PositionConfigBean config) {
        long currentTime = System.currentTimeMillis();
        requestInfo.setState(1);
        requestInfo.setPositionId(config.getAutoStrategyId());
        requestInfo.setAutoStrategyType(config.getAutoStrategyType());
        boolean hasAdConfig = config.getAdConfig() != null && config.getAdConfig().size() > 0;
        if (hasAdConfig) {
            loadNormal();
        } else {
            loadFallback();
        }

        long periodTime = System.currentTimeMillis() - currentTime;
        if (periodTime > 1715069759903L) {
            System.out.println(periodTime + "");
        }
    }

    /**
     * Order matters: notifyState runs first, so prepareAndStart can fire while the record's ad id
     * is still empty. The load then stops if the record has no ad id or the chain has no ad unit
     * id (a null chain counts as empty). Past those checks it marks the request pending, stamps
     * times, fills stats, picks a result code and reports the stat block.
     */
    public void doLoad(AdLoadManager2 manager) {
        long currentTime = System.currentTimeMillis();
        AdLoader IAd = manager.getAdLoader();
        AdConfig callback = manager.getCallback();
        AdChain adResult = manager.getAdResult();
        String adId = adResult != null ? adResult.getAdUnitId() : "";
        notifyState(1, extractAdId(callback));
        if (requestInfo.getAdId() == null) {
            AdLogger.log(TAG, StringDecoder.decode(""));
            AdLogger.log(TAG, StringDecoder.decode(""));
            long periodTime = System.currentTimeMillis() - currentTime;
            if (periodTime > 1715069759903L) {
                System.out.println(periodTime + "");
            }
        } else if (TextUtils.isEmpty(adId)) {
            AdLogger.log(TAG, StringDecoder.decode(""));
            long periodTime = System.currentTimeMillis() - currentTime;
            if (periodTime > 1715069759903L) {
                System.out.println(periodTime + "");
            }
        } else {
            requestPending.set(true);
            long loadTime = SystemClock.uptimeMillis();
            requestInfo.setLoadTime(loadTime);
            // Start time is set only on the first load of a cycle, so the logged duration spans
            // all retries until reset clears it.
            if (requestInfo.getStartTimeObj() == null) {
                requestInfo.setStartTime(loadTime);
            }

            long duration = requestInfo.getEndTime() - requestInfo.getStartTime();
            long waitTime = requestInfo.getWaitTime();
            AdLogger.log(TAG, StringDecoder.decode("") + duration + StringDecoder.decode("") + waitTime);
            AdCacheItem ad = manager.getAdCounter(adId);
            SessionState stat = ad.getStatData();
            // Session stats are used only when they carry a non-empty description; otherwise load
            // type 1 clears score, description and label, and any other type only sets score to 0.
            if (stat != null && !TextUtils.isEmpty(stat.getDescription4())) {
                requestInfo.setRatio2(stat.getRatio2());
                requestInfo.setBalance(stat.getBalance());
                requestInfo.setScore(stat.getOffset2());
                requestInfo.setDescription(stat.getDescription4());
                requestInfo.setLabel(stat.getLabel2());
            } else if (requestInfo.getLoadType() == 1) {
                requestInfo.setScore(-1.0);
                requestInfo.setDescription("");
                requestInfo.setLabel("");
            } else {
                requestInfo.setScore(0.0);
            }

            requestInfo.setReadyFlag(false);
            // When the runner reports ready, the load type set by applyStrategy is overwritten
            // with 4 (loader present) or 3, and the chain is not walked: the result code is -2.
            if ((new AdLoadManager2.ActionRunner(manager)).isReady()) {
                if (IAd != null) {
                    requestInfo.setReadyFlag(true);
                    requestInfo.setLoadType(4);
                } else {
                    requestInfo.setLoadType(3);
                }

                requestInfo.setResultCode(-2);
            } else {
                long resultCodeStartTime = System.currentTimeMillis();
                int resultCode = pickAdResult(manager.getAdResult());
                requestInfo.setResultCode(resultCode);
                long resultCodePeriod = System.currentTimeMillis() - resultCodeStartTime;
                AdLogger.log(TAG, StringDecoder.decode("") + requestInfo.getResultCode() + StringDecoder.decode("") + resultCodePeriod + StringDecoder.decode(""));
            }

            if (requestInfo.getAdSource() == null) {
                requestInfo.setAdSource(requestInfo.getDefaultPosId());
            }

            // Covers doLoad being called directly rather than through initIfNeeded; compareAndSet
            // makes sure markStarted runs at most once here if the cycle was not yet started.
            if (loadStarted.compareAndSet(false, true)) {
                AdLogger.log(TAG, StringDecoder.decode(""));
                markStarted();
            }

            AdLogger.log(TAG, StringDecoder.decode(""));
            EventReporter3.reportStatBlock(requestInfo);
            long periodTime = System.currentTimeMillis() - currentTime;
            if (periodTime > 1715069759903L) {
                System.out.println(periodTime + "");
            }
        }
    }

    /**
     * The position id changes only when the event carries a non-empty id that differs from the
     * stored one; a null event or empty id leaves it as it is.
     */
    public void updatePosId(AdEvent.AdEventParam event) {
        long currentTime = System.currentTimeMillis();
        String posId = event != null ? event.positionId : null;
        if (TextUtils.isEmpty(posId)) {
            long periodTime = System.currentTimeMillis() - currentTime;
            if (periodTime > 1715069759903L) {
                System.out.println(periodTime + "");
            }
        } else {
            String requestId = requestInfo.getPositionId();
            if (!TextUtils.isEmpty(requestId) && posId.equals(requestId)) {
                long periodTime = System.currentTimeMillis() - currentTime;
                if (periodTime > 1715069759903L) {
                    System.out.println(periodTime + "");
                }
            } else {
                requestInfo.setPositionId(posId);
                long periodTime = System.currentTimeMillis() - currentTime;
                if (periodTime > 1715069759903L) {
                    System.out.println(periodTime + "");
                }
            }
        }
    }

    /**
     * Success counterpart to onAdLoaded under the same ad id and enabled-config gate: it marks
     * loading true, status 0, size limit 200 and an empty error message before handling the
     * result.
     */
    public void loadWithLoader(AdLoadManager2 manager, AdLoader loader) {
        long currentTime = System.currentTimeMillis();
        if (requestInfo.getAdId() != null && AdConfigManager.getConfig().isEnabled()) {
            if (loader != null) {
                requestInfo.setRatio2(loader.getAdInfo().getRatio2());
                requestInfo.setBalance(loader.getAdInfo().getBalance());
            }

            requestInfo.setLoadingFlag(true);
            requestInfo.setStatusCode(0);
            requestInfo.setSizeLimit(200);
            requestInfo.setErrorMessage("");
            AdLogger.log(TAG, StringDecoder.decode(""));
            handleRequestResult(manager);
            long periodTime = System.currentTimeMillis() - currentTime;
            if (periodTime > 1715069759903L) {
                System.out.println(periodTime + "");
            }
        } else {
            AdLogger.log(TAG, StringDecoder.decode(""));
            long periodTime = System.currentTimeMillis() - currentTime;
            if (periodTime > 1715069759903L) {
                System.out.println(periodTime + "");
            }
        }
    }

    public String getAdId() {
        long currentTime = System.currentTimeMillis();
        String adId = requestInfo.getAdId();
        long periodTime = System.currentTimeMillis() - currentTime;
        if (periodTime > 1715069759903L) {
            System.out.println(periodTime + "");
        }
        return adId;
    }

    // AdLoadManager2 以下列名字调用上面的成员
    public AdFillInfo getFillInfo() { return getRequestInfo(); }

    /**
     * Both prepare and reportPositionConfig forward to configure, so calling either refreshes the
     * whole set of copied position fields.
     */
    public void prepare(PositionConfigBean config, String s) { configure(config, s); }

    public void reportPositionConfig(PositionConfigBean config, String s) { configure(config, s); }

    public void markShow(AdLoadManager2 manager, String positionId, String requestId) { recordRequest(manager, positionId, requestId); }

    public long getCacheTime(String adId) { return getRequestTime(adId); }

    /**
     * recordPosition and reportPositionLoad write state 0; markCacheHit and
     * reportCachedPositionLoad below write state 1.
     */
    public void recordPosition(PositionConfigBean config) { applyStrategy(config); }

    public void reportPositionLoad(PositionConfigBean config) { applyStrategy(config); }

    public void markCacheHit(PositionConfigBean config) { applyFallbackStrategy(config); }

    public void reportCachedPositionLoad(PositionConfigBean config) { applyFallbackStrategy(config); }

    /**
     * The source id becomes the record's tag only when non-empty, and each call starts a new
     * attempt id when the config is enabled.
     */
    public void setSourceId(String sourceId) { prepareAndStart(sourceId); }

    public void report(String errorMessage) { reportError(errorMessage); }

    /**
     * The load cost is stored in the record's timeout field.
     */
    public void recordLoadCost(long cost) { setTimeout(cost); }

    /**
     * Returns the record's bid mode, not the state written by applyStrategy or reset.
     */
    public int getPositionState() { return requestInfo.getBidMode(); }

    /** 延后的请求结果在缓存广告被取用后补报 */
    public void notifyReady(AdReportHelper helper) {
        // Clears both flags like the reporting path of handleRequestResult, then sends the record
        // as it stands: the result index is not recomputed here.
        requestPending.set(false);
        loadStarted.set(false);
        EventReporter3.reportFillResult(requestInfo);
    }
}
