package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 单个广告位的广告加载与展示。
 */
public class AdLoadManager2 {
    private static final int FLAG_LOADING = 1;
    private static final int FLAG_32 = 1 << 5;
    private static final int FLAG_64 = 1 << 6;
    private static final int FLAG_512 = 1 << 9;
    private static final int FLAG_CACHED = 1 << 2;
    private static final int FLAG_16 = 1 << 4;
    private static final int FLAG_8 = 1 << 3;
    private static final int FLAG_2 = 1 << 1;
    private static final int FLAG_1024 = 1 << 10;
    private static final int FLAG_128 = 1 << 7;
    @Deprecated
    public static final String DEPRECATED_VALUE = StringDecoder.decode("");
    public static long TIMEOUT_MS = 5000L;
    private AdChain adChain;
    public String adContent;
    private int adPositionType;
    private String adPositionTypeName;
    private long lastLoadTime;
    private AdCallback2 adListener;
    private String requestId;
    private boolean cacheFlag;
    private String vAdPosId;
    private AdLoader adLoader;
    private List<AdTask> adTasks = new CopyOnWriteArrayList<>();
    private int stateFlags = 0;
    private final Map<String, AdCacheEntry> adCounters = new ConcurrentHashMap<>();
    private boolean adReady = false;
    private AdLoader adLoader2 = null;
    private Context context;
    private final String slotId;
    private final String positionId;
    private AdCallback3 callback;
    private AdSession session;
    private String logTag;
    private final AtomicBoolean loadingFlag;
    private final AdLoadHelper reporter;
    public volatile boolean initialized;

    public static String getRequestId(AdLoadManager2 adLoadManager) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = adLoadManager.requestId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759911L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    public static int setAdPositionType(AdLoadManager2 adLoadManager2, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        adLoadManager2.adPositionType = i;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759911L) {
            System.out.println(elapsed + "");
        }
        return i;
    }

    public static String getLogTag(AdLoadManager2 adLoadManager) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = adLoadManager.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759911L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    private void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        if (!AdManager.isSdkReady()) {
            AdCallback2 adCallback2 = this.adListener;
            if (adCallback2 != null) {
                adCallback2.onAdFailed(StringDecoder.decode(""));
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715069759910L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        if (isAdUsable()) {
            Logger2.logDebug(this.logTag, StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715069759910L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        this.initialized = false;
        this.adReady = false;
        AdStrategyModel strategyModel = AnalyticsHelper.getStrategyModel();
        List<String> blockedPositionIds = strategyModel != null ? strategyModel.blockedPositionIds : null;
        if (blockedPositionIds != null && blockedPositionIds.size() > 0 && blockedPositionIds.contains(this.positionId)) {
            StringDecoder.decode("");
            Logger2.logWarn(this.logTag, StringDecoder.decode(""));
            AdCallback2 adCallback22 = this.adListener;
            if (adCallback22 != null) {
                adCallback22.onAdFailed(StringDecoder.decode(""));
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715069759910L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        this.reporter.reset();
        if (isPreloaded()) {
            Logger2.logInfo(this.logTag, StringDecoder.decode("") + this.positionId);
            BackgroundExecutor.getInstance().execute(() -> {
                AdLoadManager2.this.handlePreloaded();
            });
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715069759910L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        if (isClosedState()) {
            Logger2.logInfo(this.logTag, StringDecoder.decode("") + this.positionId);
            BackgroundExecutor.getInstance().execute(() -> {
                AdLoadManager2.this.handleClosedState();
            });
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715069759910L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        this.lastLoadTime = SystemClock.uptimeMillis();
        PositionConfigBean configBean = AnalyticsHelper.getPositionConfig(this.positionId);
        int bidStrategyType = configBean != null ? configBean.getBidStrategyType() : 0;
        Logger2.logInfo(this.logTag, StringDecoder.decode("") + getPositionLabel() + StringDecoder.decode("") + Profile.kindName(bidStrategyType));
        String str = AdReporter.generateRequestId();
        this.requestId = str;
        if (isFlagOne()) {
            AdConfigWriter configWriter = new AdConfigWriter();
            configWriter.setPositionId(this.positionId);
            configWriter.setRequestId(str);
            AdReporter.report(configWriter);
            if (configBean != null) {
                this.vAdPosId = configBean.getVAdPosId();
                this.adPositionType = configBean.getAdPositionType();
                this.adPositionTypeName = configBean.getAdPositionTypeName();
                this.reporter.prepare(configBean, str);
                this.adContent = getPositionIdOrTag();
                if (!TextUtils.isEmpty(this.vAdPosId)) {
                    if (AdCacheManager.getInstance().hasPendingLoad(this.vAdPosId, this)) {
                        Logger2.logMessage(this.logTag, this.positionId + " " + this.vAdPosId + StringDecoder.decode(""));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1715069759910L) {
                            System.out.println(elapsed + "");
                        }
                        return;
                    }
                    Logger2.logMessage(this.logTag, this.positionId + " " + this.vAdPosId + StringDecoder.decode(""));
                }
            }
            if (!this.loadingFlag.compareAndSet(false, true)) {
                Logger2.logDebug(this.logTag, StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715069759910L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            if (!isChainValid()) {
                AdLoader adLoader = getAdLoader();
                if (adLoader != null && !adLoader.isConsumed() && !isBelowBidLimit(configBean, adLoader) && !LoaderChecker.isInvalid(adLoader)) {
                    Logger2.logDebug(this.logTag, StringDecoder.decode(""));
                    AdCallback2 adCallback23 = this.adListener;
                    if (adCallback23 != null) {
                        adCallback23.onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1715069759910L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
            }
            String sourceId = getCallback() != null ? getCallback().getSourceId() : null;
            this.reporter.setSourceId(sourceId);
            if (configBean != null) {
                this.vAdPosId = configBean.getVAdPosId();
                this.adPositionType = configBean.getAdPositionType();
                this.adPositionTypeName = configBean.getAdPositionTypeName();
                AdLoader selectAdLoader = selectAdLoader(configBean);
                if (selectAdLoader != null && !isBelowBidLimit(configBean, selectAdLoader)) {
                    startAdLoad(configBean, selectAdLoader, str);
                    if (!Profile.isOne(bidStrategyType)) {
                        Profile profile = Profile.newBuilder().setSlotId(this.slotId).setPositionId(this.positionId).setRequestId(str).setEcpm(getEcpm()).setStatusCode(getStatusCode()).setBidStrategyType(bidStrategyType).build();
                        PositionConfigManager.getInstance(this.context).enqueue(profile);
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1715069759910L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
            }
        }
        if (isFlagEight() && configBean != null) {
            this.vAdPosId = configBean.getVAdPosId();
            this.adPositionType = configBean.getAdPositionType();
            this.adPositionTypeName = configBean.getAdPositionTypeName();
            this.adContent = getPositionIdOrTag();
            AdLoader adLoader2 = this.adLoader;
            if (adLoader2 != null) {
                bindLoader(configBean, adLoader2);
                Logger2.logMessage(this.logTag, this.positionId + " " + this.vAdPosId + StringDecoder.decode(""));
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715069759910L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        if (isSharedCacheEnabled() && configBean != null) {
            this.vAdPosId = configBean.getVAdPosId();
            String positionIdOrTag = getPositionIdOrTag();
            AdLoader adLoader3 = FlagCacheHolder.getInstance().getLoader(positionIdOrTag);
            if (adLoader3 != null && !isBelowBidLimit(configBean, adLoader3)) {
                Logger2.logInfo(this.logTag, this.positionId + " " + this.vAdPosId + StringDecoder.decode(""));
                this.reporter.markCacheHit(configBean);
                AdCallback2 adCallback24 = this.adListener;
                if (adCallback24 != null) {
                    adCallback24.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715069759910L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
        }
        Logger2.logMessage(this.logTag, StringDecoder.decode("") + this.positionId + StringDecoder.decode(""));
        getAdCounter(str).setStartTime(SystemClock.uptimeMillis());
        Profile profile = Profile.newBuilder().setSlotId(this.slotId).setPositionId(this.positionId).setRequestId(str).setEcpm(getEcpm()).setStatusCode(getStatusCode()).setBidStrategyType(bidStrategyType).setCallback(new TaskCallback(this, str)).build();
        PositionConfigManager.getInstance(this.context).enqueue(profile);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759910L) {
            System.out.println(elapsed + "");
        }
    }

    private void loadWithBean(Activity context, int loadMode, PositionConfigBean positionConfigBean) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger2.logWithTag(StringDecoder.decode(""), StringDecoder.decode("") + this.positionId + StringDecoder.decode("") + (this.adChain != null) + StringDecoder.decode("") + this.cacheFlag + StringDecoder.decode("") + this);
        if (!isAdUsable() && this.stateFlags != 0 && positionConfigBean != null) {
            AdLoader adLoader = getAdLoader();
            if (!this.cacheFlag || adLoader == null) {
                this.vAdPosId = positionConfigBean.getVAdPosId();
                this.adPositionType = positionConfigBean.getAdPositionType();
                this.adPositionTypeName = positionConfigBean.getAdPositionTypeName();
                AdLoader buildLoader = buildLoader();
                Logger2.logWithTag(StringDecoder.decode(""), StringDecoder.decode("") + buildLoader);
                if (buildLoader == null || buildLoader.isConsumed() || isBelowBidLimit(positionConfigBean, buildLoader)) {
                    reportAdEvent(positionConfigBean, loadMode);
                    AdCallback2 listener = this.adListener;
                    if (listener != null) {
                        AdError2 adError = new AdError2();
                        adError.setCode(701);
                        adError.setMessage(StringDecoder.decode(""));
                        listener.onAdError(adError);
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1715069759911L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
                Logger2.logWithTag(StringDecoder.decode(""), StringDecoder.decode("") + buildLoader.getPlatform() + StringDecoder.decode("") + buildLoader.getAdSource() + StringDecoder.decode("") + buildLoader.getAdType() + StringDecoder.decode("") + buildLoader.isComposite() + StringDecoder.decode("") + buildLoader.getPriority() + StringDecoder.decode("") + buildLoader.getEcpmValue() + StringDecoder.decode("") + buildLoader.getLoadState() + StringDecoder.decode("") + this.requestId);
                if (buildLoader.isComposite()) {
                    buildLoader = buildLoader.resolveLoader(context, this, this.callback, this.requestId, this.adListener);
                    if (buildLoader != null && this.adChain != null) {
                        buildLoader.setAdChain(this.adChain);
                    }
                }
                if (buildLoader != null) {
                    this.reporter.markShow(this, this.positionId, this.requestId);
                    this.adReady = true;
                    this.adLoader2 = buildLoader;
                    String thirdPartyInstanceId = this.adChain != null ? this.adChain.getInstanceId() : getInstanceId();
                    AdReporter.recordShow(this.positionId, thirdPartyInstanceId);
                    buildLoader.show(context, loadMode, true);
                    AdCacheEntry adCache = getAdCounter(thirdPartyInstanceId);
                    if (adCache != null && adCache.isAutoReload()) {
                        showPendingAd(positionConfigBean);
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1715069759911L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
                reportAdEvent(positionConfigBean, loadMode);
                AdCallback2 listener2 = this.adListener;
                if (listener2 != null) {
                    AdError2 adError2 = new AdError2();
                    adError2.setCode(701);
                    adError2.setMessage(StringDecoder.decode(""));
                    listener2.onAdError(adError2);
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715069759911L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            this.adReady = true;
            this.adLoader2 = adLoader;
            reloadAd(context, loadMode);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715069759911L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759911L) {
            System.out.println(elapsed + "");
        }
    }

}
