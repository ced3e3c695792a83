/*
 * Builds the chain of ad loaders for one ad position request from its position config. Bid-config
 * items each get a loader and are gathered under one bidding or waterfall head, picked by
 * biddingEnabled. Ordinary config items are grouped by priority into successive chain nodes linked
 * through setParent, and the node class depends on auto strategy, bid-only mode or the plain flow.
 * loadItem runs the per-item filter, ecpm floor, platform checks and show-count cap before it
 * hands a loader back, and createLoader resolves the platform adapter and builds the loader
 * through factory, registry and fallback in that order. The returned chain starts at the head when
 * one exists, with the priority chain attached as its parent ad, and otherwise at the first
 * priority node.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

public class AdRequestDispatcher {

    /**
     * Inputs read once at the start of buildAdChain and loadItem; requestContext supplies the
     * cache key, both callbacks, the blocked flag and the current ecpm, and neither it nor
     * positionConfig is null-checked before use.
     */
    public static final class AdRequestParams {
        public Context context;
        public PositionConfigBean positionConfig;
        public AdLoadManager2 requestContext;
        public boolean biddingEnabled;
        public String positionId;
        public String sceneId;
        public AdInfo2 loadCallback;
        public long timeoutMillis;
    }

    /**
     * Outcome of loadItem: loader is set only on the success path, where failReason stays unset,
     * while every reject path sets failReason and leaves loader null; filtered is true only when
     * the item filter rejected the item.
     */
    public static final class AdItemResult {
        public AdLoader loader;
        public boolean filtered;
        public String failReason;
    }

    /**
     * Three block checks applied in the order platform, position, rule by both buildAdChain and
     * loadItem, each reporting codes 1, 2 and 3 respectively when it blocks; the private
     * constructor still lets the enclosing dispatcher create an instance per item.
     */
    public static final class AdPlatformChecker {

        /**
         * 根据 adPlatform 判断是否屏蔽广告
         * false: 不屏蔽，true: 屏蔽
         */
        public boolean isBlockedByPlatform(PositionConfigBean.PositionConfigItem positionConfigItem) {
            // Each method in this class measures its own run time and, before every return, prints
            // the elapsed milliseconds only when they exceed a fixed threshold.
            long startTime = System.currentTimeMillis();
            AdLogger.logInfo(StringCodec.decode(""), StringCodec.decode(""));
            // equals is called on the platform string, so a config item with a null platform
            // throws NullPointerException here.
            String adPlatform = positionConfigItem.getAdPlatform();
            // A platform match only adds a log line; both branches return false, so the caller
            // continues to the position check.
            if (adPlatform.equals(StringCodec.decode(""))) {
                AdLogger.logInfo(StringCodec.decode(""), StringCodec.decode(""));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1715069759847L) {
                    System.out.println(duration + "");
                }
                return false;
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715069759847L) {
                System.out.println(duration + "");
            }
            return false;
        }

        /**
         * 判断是否屏蔽广告
         * false: 不屏蔽，true: 屏蔽
         */
        public boolean isBlockedByRule(PositionConfigBean.PositionConfigItem positionConfigItem) {
            long startTime = System.currentTimeMillis();
            // Reads nothing from the item; it logs and returns false.
            AdLogger.logInfo(StringCodec.decode(""), StringCodec.decode(""));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715069759847L) {
                System.out.println(duration + "");
            }
            return false;
        }

        /**
         * 根据 adPlatform 判断是否屏蔽广告
         * false: 不屏蔽，true: 屏蔽
         */
        public boolean isBlockedByPosition(PositionConfigBean.PositionConfigItem positionConfigItem) {
            long startTime = System.currentTimeMillis();
            AdLogger.logInfo(StringCodec.decode(""), StringCodec.decode(""));
            String sourceName = positionConfigItem.getAdPlatform();
            // The position type is fetched but its value is discarded; only the platform string
            // decides the branch, and both branches return false.
            positionConfigItem.getAdPositionType();
            if (sourceName.equals(StringCodec.decode(""))) {
                AdLogger.logInfo(StringCodec.decode(""), StringCodec.decode(""));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1715069759847L) {
                    System.out.println(duration + "");
                }
                return false;
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715069759847L) {
                System.out.println(duration + "");
            }
            return false;
        }

        private AdPlatformChecker() {
        }
    }

    /**
     * 构建广告加载链
     */
    public static AdChain buildAdChain(AdRequestParams adRequestParams) {
        long startTime = System.currentTimeMillis();
        String positionId = adRequestParams.positionId;
        boolean biddingEnabled = adRequestParams.biddingEnabled;
        Context context = adRequestParams.context;
        PositionConfigBean positionConfig = adRequestParams.positionConfig;
        AdLoadManager2 adRequestContext = adRequestParams.requestContext;
        // The cache key is passed to createLoader as its cacheKey and is used for the tracker and
        // node titles, whereas positionId is what createLoader stores as the loader's request,
        // slot and position id.
        String posId = adRequestContext.getCacheKey();
        String sceneId = adRequestParams.sceneId;
        AdEventListener adCallback = adRequestContext.getAdCallback();
        AdConfig callback = adRequestContext.getCallback();
        AdInfo2 loadCallback = adRequestParams.loadCallback;
        long timeoutMillis = adRequestParams.timeoutMillis;
        int adPositionType = positionConfig.getAdPositionType();
        int autoStrategyType = positionConfig.getAutoStrategyType();
        boolean isAutoStrategy = positionConfig.isAutoStrategy();
        boolean isBids = positionConfig.isBidStrategy();
        boolean autoStrategyDisable = false;
        // autoStrategyDisable turns true only when bid strategy is on, the bid list is non-empty
        // and the config was not served from cache; for example two bid items in a fresh config
        // give true, while the same config from cache gives false.
        if (isBids) {
            if ((positionConfig.getBidConfigs() != null) && (positionConfig.getBidConfigs().size() > 0)) {
                if (!positionConfig.isConfigFromCache()) {
                    autoStrategyDisable = true;
                }
            }
        }
        // Logs only when bid strategy is on yet autoStrategyDisable stayed false, meaning the bid
        // list was empty or the config came from cache; the inner branch tells those apart by the
        // cache flag.
        if (AdLogger.isEnabled() && isBids && !autoStrategyDisable) {
            if (positionConfig.isConfigFromCache()) {
                AdLogger.log(StringCodec.decode(""), StringCodec.decode("") + posId + StringCodec.decode(""));
            } else {
                AdLogger.log(StringCodec.decode(""), StringCodec.decode("") + posId + StringCodec.decode(""));
            }
        }
        String autoStrategyId = positionConfig.getAutoStrategyId();
        // 创建广告调用链追踪器
        AdChainTracker adChainTracker = new AdChainTracker(posId);
        // 广告链头结点
        AdChain chainHead = null;
        // 广告链尾结点
        AdChain chainTail = null;
        // 竞价模式的链头
        BiddingChainHead biddingHead = null;
        // 瀑布流模式的链头
        WaterfallChainHead waterfallHead = null;
        // 广告优先级
        int priority = -1;
        // The slot config is dereferenced without a null check; its priority becomes every
        // loader's phase and its timeout becomes every head's and node's timeout.
        AdConfig5.AdSlotItem adStrategyResult = AdConfigManager4.getInstance().getConfigById(adPositionType);
        // 优先级
        int phase = adStrategyResult.priority;
        // 超时处理
        int timeout = adStrategyResult.timeout;
        // 是否有广告命中过滤
        boolean filteredFilterTips = false;
        // 加载广告位配置的参数
        ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = positionConfig.getBidConfigs() != null ? positionConfig.getBidConfigs() : new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> configOld = positionConfig.getAdConfig() != null ? positionConfig.getAdConfig() : new ArrayList<>();
        // In bid-only mode the ordinary items are swapped for one empty item, so the second loop
        // builds exactly one node and, because newMode is false there, attaches no loader to it.
        if (autoStrategyDisable) {
            ArrayList<PositionConfigBean.PositionConfigItem> jumbChannel = new ArrayList<>();
            jumbChannel.add(new PositionConfigBean.PositionConfigItem());
            configOld = jumbChannel;
        }
        // With the filter off, itemFilter stays null and no item is ever filtered in either loop
        // or in loadItem.
        AdItemFilter itemFilter = null;
        if (AdManager.isFilterEnabled()) {
            itemFilter = new DefaultAdItemFilter();
        }
        // One timing handle, carrying the load callback and timeout, is shared by every node
        // config built below.
        SessionConfig.RefCountedHandle timing = new SessionConfig.RefCountedHandle();
        timing.setResource(loadCallback);
        timing.setStamp(timeoutMillis);
        for (PositionConfigBean.PositionConfigItem item : bidConfigs) {
            // A filtered bid item only raises the toast flag; nothing is reported for it.
            if (itemFilter != null && itemFilter.isFiltered(item)) {
                filteredFilterTips = true;
                continue;
            }
            AdLoader loader = createLoader(positionId, context, item, adCallback, callback, loadCallback, timeoutMillis, posId, adRequestContext, phase);
            // createLoader has already reported the error (501 for a missing adapter, 502 for a
            // fallback loader), so here the item is only logged and skipped.
            if (loader == null) {
                String source = item.getAdPlatform();
                AdLogger.logError(null, StringCodec.decode("") + source);
                AdLogger.logError(null, source + StringCodec.decode(""));
                continue;
            }

            loader.setConfig(positionConfig);
            AdLogger.logInfo(StringCodec.decode(""), StringCodec.decode(""));
            AdLogger.logInfo(StringCodec.decode(""), StringCodec.decode(""));
            AdLogger.logInfo(StringCodec.decode(""), item.getAdId());

            // A new checker per item; a block at any of the three checks reports its code on the
            // loader's ad info and drops the item before any chain work.
            AdPlatformChecker adPlatformChecker = new AdPlatformChecker();
            // 根据广告平台判断是否屏蔽广告
            if (adPlatformChecker.isBlockedByPlatform(item)) {
                EventReporter3.reportAdCode(loader.getAdInfo(), 1);
                AdLogger.logInfo(StringCodec.decode(""), StringCodec.decode(""));
                AdLogger.logInfo(StringCodec.decode(""), StringCodec.decode(""));
                continue;
            }

            if (adPlatformChecker.isBlockedByPosition(item)) {
                EventReporter3.reportAdCode(loader.getAdInfo(), 2);
                AdLogger.logInfo(StringCodec.decode(""), StringCodec.decode(""));
                AdLogger.logInfo(StringCodec.decode(""), StringCodec.decode(""));
                continue;
            }

            if (adPlatformChecker.isBlockedByRule(item)) {
                EventReporter3.reportAdCode(loader.getAdInfo(), 3);
                AdLogger.logInfo(StringCodec.decode(""), StringCodec.decode(""));
                AdLogger.logInfo(StringCodec.decode(""), StringCodec.decode(""));
                continue;
            }

            AdLogger.logInfo(StringCodec.decode(""), StringCodec.decode(""));
            AdLogger.logInfo(StringCodec.decode(""), StringCodec.decode(""));
            // Loaders that cannot show are dropped without any report.
            if (!loader.canShow()) {
                continue;
            }
            // Bid-loop configs use index 0, unlike the second loop, which uses the item's priority
            // as the index.
            SessionConfig config = new SessionConfig();
            config.setConfig(adRequestContext);
            config.setIndex(0);
            config.setTitle(posId);
            config.setSubtitle(sceneId);
            config.setIcon(adCallback);
            config.setContext(context);
            config.setModel(callback);
            //广告分组id
            config.setLabel(positionConfig.getStgId());
            config.setMode(adPositionType);
            config.setSummary(positionId);

            config.setVersion(positionConfig.getFillAdTargetNum());
            config.setHandle(timing);
            config.setActive(isAutoStrategy);//是否启动智能策略
            config.setLevel(autoStrategyType);//智能策略类型
            config.setName(autoStrategyId);//智能策略Id
            config.setEnabled(isBids);
            // biddingEnabled is fixed for the call, so only one kind of head is ever created;
            // under bidding an invalid loader is marked unavailable, reported with 508 and left
            // out of the head.
            if (biddingEnabled) {
                if (!loader.isValid()) {
                    loader.setAvailable(false);
                    EventReporter3.reportAdError(loader.getAdInfo(), 508, StringCodec.decode(""));
                    AdLogger.logError(null, StringCodec.decode("") + item.getAdPlatform());
                } else {
                    // The head is created lazily from the first accepted loader's config and
                    // reused for every later loader, so a call whose bid items are all rejected
                    // leaves it null.
                    if (biddingHead == null) {
                        //第一次需要处理
                        biddingHead = new BiddingChainHead(config);
                        biddingHead.setTimeout(adStrategyResult.timeout);
                        AdChainHandler handler = createChainHandler(biddingHead, isAutoStrategy, autoStrategyDisable);
                        biddingHead.setHandler(handler);
                    }
                    biddingHead.appendLoader(loader);
                    // Each appended loader's ad info is bound to the head's chain state.
                    loader.getAdInfo().setChain(biddingHead.getChainState());
                }
            } else {
                if (waterfallHead == null) {
                    waterfallHead = new WaterfallChainHead(config);
                    waterfallHead.setTimeout(adStrategyResult.timeout);
                    waterfallHead.setHandler(createChainHandler(waterfallHead, isAutoStrategy, autoStrategyDisable));
                }
                waterfallHead.appendLoader(loader);
                loader.getAdInfo().setChain(waterfallHead.getChainState());
            }
        }

        // The ordinary items become priority nodes; in bid-only or auto mode the items only drive
        // node creation and carry no loader.
        for (PositionConfigBean.PositionConfigItem item : configOld) {
            // 第一阶段：广告加载
            AdLoader loader = null;
            // newMode is true only when neither auto strategy nor bid-only mode is on, and only
            // then are loaders built through loadItem and bound to the tracker.
            Boolean newMode = !isAutoStrategy && !autoStrategyDisable;//老流式策略
            boolean isLoaderMode = newMode;
            if (isLoaderMode) {
                AdItemResult result = loadItem(adRequestParams, item, adStrategyResult, itemFilter);
                // 收集被策略过滤的广告
                filteredFilterTips |= result.filtered;
                loader = result.loader;

                // 空指针检查
                if (loader == null) {
                    // A rejected item is skipped before the priority comparison, so it neither
                    // creates a node nor changes the current priority.
                    continue;
                }
                adChainTracker.bindLoader(loader);
            }

            // Outside newMode every item is forced to priority 1, so all of them share one node.
            int phaseOrder = item.getPriorityS();
            if (!newMode) {
                phaseOrder = 1;
            }

            // 第二阶段: 回调需要的参数
            // 判断是否需要创建新的链节点
            if (priority != phaseOrder) {
                priority = phaseOrder;
                // 节点配置
                SessionConfig config = new SessionConfig();
                config.setConfig(adRequestContext);
                config.setIndex(phaseOrder);
                config.setTitle(posId);
                config.setSubtitle(sceneId);
                config.setIcon(adCallback);
                config.setContext(context);
                config.setModel(callback);
                // 广告分组id
                config.setLabel(positionConfig.getStgId());
                config.setSummary(positionId);
                config.setHandle(timing);
                config.setMode(adPositionType);
                config.setVersion(positionConfig.getFillAdTargetNum());
                config.setHandle(timing);
                config.setActive(isAutoStrategy);//是否启动智能策略
                config.setLevel(autoStrategyType);//智能策略类型
                config.setName(autoStrategyId);//智能策略Id
                config.setEnabled(isBids);

                AdChain newNode = null;

                // Auto strategy yields auto bidding or waterfall nodes and bid-only mode plain
                // bidding or waterfall nodes, both given the position config; the plain flow uses
                // the last-node classes, built from the session config alone.
                if (isAutoStrategy) {
                    if (biddingEnabled) {
                        newNode = new AutoBiddingNode(config, positionConfig);
                    } else {
                        newNode = new AutoWaterfallNode(config, positionConfig);
                    }
                } else if (autoStrategyDisable) {
                    // - true 竞价
                    // - false 瀑布流
                    if (biddingEnabled) {
                        newNode = new BiddingNode(config, positionConfig);
                    } else {
                        newNode = new WaterfallNode(config, positionConfig);
                    }
                } else {
                    // 关闭智能策略 选择后置方案
                    if (biddingEnabled) {
                        newNode = new BiddingLastNode(config);
                    } else {
                        newNode = new WaterfallLastNode(config);
                    }
                }

                // When the bid loop produced a head of the matching kind, the new node is
                // registered as its observer.
                AdChainHead chainHeadMultiple = biddingEnabled ? biddingHead : waterfallHead;
                if (chainHeadMultiple != null) {
                    newNode.addObserver(chainHeadMultiple);
                }
                newNode.setTimeout(timeout);

                // The first node becomes chainHead; each later node is set as the parent of the
                // previous tail, so the chain runs from the lowest-index node outward in the order
                // priorities change.
                if (chainHead == null) {
                    chainHead = newNode;
                } else {
                    chainTail.setParent(newNode);
                }
                chainTail = newNode;
            }

            // 第三阶段：给链表挂链
            if (newMode) {
                // chainTail is non-null here because the first item that reaches this point always
                // opens a node.
                if (loader != null) {
                    chainTail.appendLoader(loader);
                }
            }

        }

        // 过滤提示
        if (filteredFilterTips) {
            Toast.makeText(AdManager.getTopActivity(), StringCodec.decode(""), Toast.LENGTH_SHORT).show();
        }

        // The same head choice as the bid loop, so this may be null when no bid loader was
        // accepted.
        AdChainHead chainHeadMultipleNext = biddingEnabled ? biddingHead : waterfallHead;
        // The tracker is applied only outside auto strategy, even when the head is null.
        if (!isAutoStrategy) {
            // 将追踪器关联到广告链上
            adChainTracker.applyToChain(chainHeadMultipleNext, posId);
        }

        // With a head, the priority chain hangs off it as its parent ad and the head is returned;
        // without one, chainHead is returned, which is null when no priority node was created
        // either.
        if (chainHeadMultipleNext != null) {
            if (chainHead != null) {
                chainHeadMultipleNext.setParentAd(chainHead);
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715069759848L) {
                System.out.println(duration + "");
            }
            return chainHeadMultipleNext;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715069759848L) {
            System.out.println(duration + "");
        }
        return chainHead;
    }

    private static AdChainHandler createChainHandler(AdChainHead chainHeadLower, boolean isAutoStrategy, boolean autoStrategyDisable) {
        // The handler class follows the same mode split as the nodes: auto strategy gets the
        // bidding handler, bid-only mode the waterfall handler, and the plain flow the default
        // one, each wrapping the given head.
        long startTime = System.currentTimeMillis();
        AdChainHandler chainHandler = null;
        if (isAutoStrategy) {
            chainHandler = new BiddingChainHandler(chainHeadLower);
        } else if (autoStrategyDisable) {
            chainHandler = new WaterfallChainHandler(chainHeadLower);
        } else {
            chainHandler = new DefaultChainHandler(chainHeadLower);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715069759848L) {
            System.out.println(duration + "");
        }
        return chainHandler;
    }

    public static AdItemResult loadItem(
            AdRequestParams adRequestParams,
            PositionConfigBean.PositionConfigItem item,
            AdConfig5.AdSlotItem adStrategyResult,
            @Nullable AdItemFilter itemFilter) {
        // Runs the checks in a fixed order: filter, ecpm floor, loader creation, bidding validity,
        // the three platform checks and the show-count cap; only an item passing all of them
        // returns a loader, with its chain timeout set.
        long startTime = System.currentTimeMillis();
        AdItemResult adItemResult = new AdItemResult();

        String positionId = adRequestParams.positionId;
        boolean biddingEnabled = adRequestParams.biddingEnabled;
        Context context = adRequestParams.context;
        PositionConfigBean positionConfig = adRequestParams.positionConfig;
        AdLoadManager2 adRequestContext = adRequestParams.requestContext;
        String posId = adRequestContext.getCacheKey();
        AdEventListener adCallback = adRequestContext.getAdCallback();
        AdConfig callback = adRequestContext.getCallback();
        AdInfo2 loadCallback = adRequestParams.loadCallback;
        long timeoutMillis = adRequestParams.timeoutMillis;

        // 加载广告位配置的参数
        int phase = adStrategyResult.priority;
        int timeout = adStrategyResult.timeout;

        // A filtered item returns with filtered set, before any loader is built or any report is
        // sent.
        if (itemFilter != null && itemFilter.isFiltered(item)) {
            adItemResult.filtered = true;
            adItemResult.failReason = StringCodec.decode("");
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715069759848L) {
                System.out.println(duration + "");
            }
            return adItemResult;
        }

        // 当前 ecpm 不低于该广告的 ecpm 时跳过
        Double ecpm = item.getThirdEcpm();
        // Skips the item only when the request context is blocked and both ecpms are present; with
        // context ecpm 50.0 an item at 40.0 or 50.0 is skipped, while one at 60.0 goes on.
        if (adRequestContext.isBlocked() && adRequestContext.getEcpm() != null && ecpm != null
                && adRequestContext.getEcpm() >= ecpm) {
            adItemResult.failReason = StringCodec.decode("") + item.getAdId() + StringCodec.decode("") + ecpm + StringCodec.decode("") + adRequestContext.getEcpm() + StringCodec.decode("");
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715069759848L) {
                System.out.println(duration + "");
            }
            return adItemResult;
        }

        AdLoader loader = createLoader(
                positionId, context, item,
                adCallback, callback, loadCallback,
                timeoutMillis, posId,
                adRequestContext, phase
        );
        // The reason string is assigned inside the logging call, so the same text is logged and
        // returned.
        if (loader == null) {
            String source = item.getAdPlatform();
            AdLogger.logError(null, adItemResult.failReason = StringCodec.decode("") + source);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715069759848L) {
                System.out.println(duration + "");
            }
            return adItemResult;
        }

        loader.setConfig(positionConfig);

        // 竞价模式下校验加载器
        if (biddingEnabled && !loader.isValid()) {
            loader.setAvailable(false);
            EventReporter3.reportAdError(loader.getAdInfo(), 508, StringCodec.decode(""));
            AdLogger.logError(null, adItemResult.failReason = StringCodec.decode("") + item.getAdPlatform());
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715069759848L) {
                System.out.println(duration + "");
            }
            return adItemResult;
        }

        AdLogger.logInfo(StringCodec.decode(""), StringCodec.decode(""));
        AdLogger.logInfo(StringCodec.decode(""), StringCodec.decode(""));
        AdLogger.logInfo(StringCodec.decode(""), item.getAdId());

        AdPlatformChecker adPlatformChecker = new AdPlatformChecker();
        // 根据广告平台判断是否屏蔽广告
        if (adPlatformChecker.isBlockedByPlatform(item)) {
            EventReporter3.reportAdCode(loader.getAdInfo(), 1);
            AdLogger.logInfo(StringCodec.decode(""), StringCodec.decode(""));
            AdLogger.logInfo(StringCodec.decode(""), StringCodec.decode(""));
            adItemResult.failReason = StringCodec.decode("");
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715069759848L) {
                System.out.println(duration + "");
            }
            return adItemResult;
        }

        if (adPlatformChecker.isBlockedByPosition(item)) {
            EventReporter3.reportAdCode(loader.getAdInfo(), 2);
            AdLogger.logInfo(StringCodec.decode(""), StringCodec.decode(""));
            AdLogger.logInfo(StringCodec.decode(""), StringCodec.decode(""));
            adItemResult.failReason = StringCodec.decode("");
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715069759848L) {
                System.out.println(duration + "");
            }
            return adItemResult;
        }

        if (adPlatformChecker.isBlockedByRule(item)) {
            EventReporter3.reportAdCode(loader.getAdInfo(), 3);
            AdLogger.logInfo(StringCodec.decode(""), StringCodec.decode(""));
            AdLogger.logInfo(StringCodec.decode(""), StringCodec.decode(""));
            adItemResult.failReason = StringCodec.decode("");
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715069759848L) {
                System.out.println(duration + "");
            }
            return adItemResult;
        }

        // ecpm达到上限时对投放次数进行限制
        loader.setShown(false);
        AdLogger.logInfo(StringCodec.decode(""), StringCodec.decode(""));
        String key = item.getRecordShowCountKey();
        // The cap applies only when a count key exists, the ecpm limit is not Integer.MAX_VALUE,
        // the item has an ecpm and that ecpm reaches the limit.
        if (key == null) {
            AdLogger.logInfo(StringCodec.decode(""), StringCodec.decode(""));
        } else {
            AdLogger.logInfo(StringCodec.decode(""), StringCodec.decode("") + key);
            int ecpmLimit = positionConfig.getEcpmLimit();
            AdLogger.logInfo(StringCodec.decode(""), StringCodec.decode("") + ecpmLimit);
            if (ecpmLimit == Integer.MAX_VALUE) {
                AdLogger.logInfo(StringCodec.decode(""), StringCodec.decode(""));
            } else {
                AdLogger.logInfo(StringCodec.decode(""), StringCodec.decode(""));
                AdLogger.logInfo(StringCodec.decode(""), StringCodec.decode("") + ecpm);
                if (ecpm == null) {
                    AdLogger.logInfo(StringCodec.decode(""), StringCodec.decode(""));
                } else {
                    // With limit 100, ecpm 120 and maxShowCount 3, a stored count of 3 rejects the
                    // item with code 4, while a count of 2 accepts it with shown true; ecpm 80
                    // skips the cap and leaves shown false.
                    if (ecpm >= ecpmLimit) {
                        AdLogger.logInfo(StringCodec.decode(""), StringCodec.decode(""));
                        int maxShowCount = item.getMaxShowCount();
                        AdLogger.logInfo(StringCodec.decode(""), StringCodec.decode("") + maxShowCount);
                        int count = AdCounterCache.getInstance().getStringCount(key);
                        AdLogger.logInfo(StringCodec.decode(""), StringCodec.decode("") + count);
                        loader.setShown(true);

                        if (count >= maxShowCount) {
                            EventReporter3.reportAdCode(loader.getAdInfo(), 4);
                            AdLogger.logInfo(StringCodec.decode(""), StringCodec.decode(""));
                            AdLogger.logInfo(StringCodec.decode(""), StringCodec.decode(""));
                            AdLogger.logInfo(StringCodec.decode(""), StringCodec.decode(""));
                            AdLogger.logInfo(StringCodec.decode(""), StringCodec.decode(""));
                            adItemResult.failReason = StringCodec.decode("");

                            long duration = System.currentTimeMillis() - startTime;
                            if (duration > 1715069759848L) {
                                System.out.println(duration + "");
                            }
                            return adItemResult;
                        }
                    } else {
                        AdLogger.logInfo(StringCodec.decode(""), StringCodec.decode(""));
                        AdLogger.logInfo(StringCodec.decode(""), StringCodec.decode(""));
                    }
                }
            }
        }

        AdLogger.logInfo(StringCodec.decode(""), StringCodec.decode(""));
        AdLogger.logInfo(StringCodec.decode(""), StringCodec.decode(""));
        AdLogger.logInfo(StringCodec.decode(""), StringCodec.decode(""));
        // Sets the slot timeout on the ad info, unlike the bid loop, which binds a head's chain
        // state.
        loader.getAdInfo().setChain(timeout);
        adItemResult.loader = loader;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715069759848L) {
            System.out.println(duration + "");
        }
        return adItemResult;
    }

    /**
     * 根据广告项配置创建响应的广告加载器
     */
    public static AdLoader createAdLoader(
            Context context, AdConfig2 adapterInfo, PositionConfigBean.PositionConfigItem info,
            AdEventSink callback,
            AdConfig statusCallback, String cacheKey
    ) {
        // Tries the loader factory, then the adapter registry, and otherwise builds a fallback
        // loader, so this method never returns null.
        long startTime = System.currentTimeMillis();
        // 1. 优先尝试从工厂类创建
        AdLoader loader = AdLoaderFactory.create(context, adapterInfo, info, callback, statusCallback, cacheKey);
        if (loader != null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715069759847L) {
                System.out.println(duration + "");
            }
            return loader;
        }
        // 2. 尝试从注册中心创建
        loader = AdapterRegistry.create(context, adapterInfo, info, callback, statusCallback, cacheKey);
        if (loader != null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715069759847L) {
                System.out.println(duration + "");
            }
            return loader;
        }
        // 3. 使用默认实现
        loader = new FallbackAdLoader(context, adapterInfo, info, callback, statusCallback, cacheKey);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715069759847L) {
            System.out.println(duration + "");
        }
        return loader;
    }

    private static AdLoader createLoader(String posId, Context context, PositionConfigBean.PositionConfigItem item,
                                         AdEventListener adCallback, AdConfig callback,
                                         AdInfo2 loadCallback, long timeoutMillis, String cacheKey,
                                         AdLoadManager2 adRequestContext, int phase) {
        // Returns null in two cases: no adapter is registered for the item's platform (reported
        // with 501), or the built loader is the fallback (reported with 502); only factory or
        // registry loaders come back.
        long startTime = System.currentTimeMillis();
        String source = item.getAdPlatform();
        AdConfig2 adapterInfo = AdSourceManager2.requireInstance().getAdapter(source);
        if (adapterInfo == null) {
            AdLogger.logError(null, StringCodec.decode("") + source);
            AdPlatformError error = new AdPlatformError(source);
            // A throwaway fallback loader wrapping a platform error exists only to supply the ad
            // info for the 501 report.
            EventReporter3.reportAdError(new FallbackAdLoader(context, error, item, adCallback, callback, cacheKey).getAdInfo(), 501,
                    StringCodec.decode(""));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715069759848L) {
                System.out.println(duration + "");
            }
            return null;
        }

        AdLoader loader = createAdLoader(context, adapterInfo, item, adCallback, callback, cacheKey);
        // The loader is fully configured before the fallback check, so the 502 report's ad info
        // already carries the position id.
        loader.setCallback(loadCallback);

        // 设置超时时间
        loader.setTimeout(timeoutMillis);
        loader.setRequestInfo(adRequestContext, posId);
        loader.setSlotId(posId);

        // 设置优先级
        loader.setPriority(phase);

        loader.getAdInfo().setPositionId(posId);

        if (loader instanceof FallbackAdLoader) {
            EventReporter3.reportAdError(loader.getAdInfo(), 502, StringCodec.decode(""));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715069759848L) {
                System.out.println(duration + "");
            }
            return null;
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715069759848L) {
            System.out.println(duration + "");
        }
        return loader;
    }
}
