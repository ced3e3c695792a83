package unnamed;

import android.app.Activity;
import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager2 {
    @Deprecated
    public static final String LEGACY_TEXT = StringDecoder.decode("");

    private static final int FLAG_LOADING = 1;
    private static final int FLAG_2 = 2;
    private static final int FLAG_CACHED = 4;
    private static final int FLAG_32 = 32;
    private final String positionId;
    private AdConfig callback;
    private String positionKey;
    private boolean cacheFlag;
    private int stateFlags = 0;
    private final AtomicBoolean loadingFlag;
    private AdStatsTracker clock;
    private AdFailListener adCallback;
    private AdLoaderChain adChain;
    private AdLoader adLoader2 = null;
    private long requestTime;
    private long lastRequestTime;
    private final AdPositionController reporter;
    private int adPositionType;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;
    private AdReportHelper flowController;
    public String adContent;
    private String logTag;

    // 无可用广告时，按广告位配置发起加载；配置缺失时等待配置回调
    public void requestAd(Activity activity, int cacheScene) {
        long start = System.currentTimeMillis();
        if (!isAdUsable() && stateFlags != 0) {
            PositionConfigBean cachedConfig = PositionConfigCache.getPositionConfig(positionId);
            if (cachedConfig == null) {
                adCallback = new AdFailListener() {

                    @Override
                    public void onConfigLoaded(PositionConfigBean config) {
                        long start = System.currentTimeMillis();
                        AdLoadManager2.showAd(AdLoadManager2.this, activity, cacheScene, config);
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1715069759908L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onConfigFailed(int errorCode, String msg) {
                        long start = System.currentTimeMillis();
                        if (AdLoadManager2.getListener(AdLoadManager2.this) != null) {
                            AdError2 adError = new AdError2();
                            adError.setCode(errorCode);
                            adError.setMessage(msg);
                            AdLoadManager2.getListener(AdLoadManager2.this).onLoadFailed(adError);
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1715069759908L) {
                            System.out.println(elapsed + "");
                        }
                    }
                };
                if (cacheFlag) {
                    AdLogger.debug(logTag, StringDecoder.decode("") + positionId);
                    adCallback.onConfigFailed(701, StringDecoder.decode(""));
                } else {
                    AdLogger.debug(logTag, StringDecoder.decode("") + positionId);
                }
            } else {
                // 加载
                AdLogger.debug(logTag, StringDecoder.decode("") + positionId);
                loadWithBean(activity, cacheScene, cachedConfig);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715069759911L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715069759911L) {
            System.out.println(elapsed + "");
        }
    }

    public String getStatusText() {
        long start = System.currentTimeMillis();
        String ret = String.valueOf(adPositionType);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715069759910L) {
            System.out.println(elapsed + "");
        }
        return ret;
    }

    public boolean isReadyState() {
        long start = System.currentTimeMillis();
        boolean ret = hasFlag(16);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715069759910L) {
            System.out.println(elapsed + "");
        }
        return ret;
    }

    public int getLoadStatus() {
        long start = System.currentTimeMillis();
        int ret = adPositionType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715069759910L) {
            System.out.println(elapsed + "");
        }
        return ret;
    }

    public AdInfo3 getAdInfo() {
        long start = System.currentTimeMillis();
        AdLoader loader = getAdLoader();
        if (loader != null) {
            AdInfo3 ret = loader.getAdInfo();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715069759911L) {
                System.out.println(elapsed + "");
            }
            return ret;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715069759911L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    public boolean isExpiredState() {
        long start = System.currentTimeMillis();
        boolean ret = hasFlag(32);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715069759910L) {
            System.out.println(elapsed + "");
        }
        return ret;
    }

    public String getStatusLabel() {
        long start = System.currentTimeMillis();
        String ret = String.valueOf(adPositionType);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715069759910L) {
            System.out.println(elapsed + "");
        }
        return ret;
    }

    // 清空状态后按高 ecpm 广告位配置重新加载
    public void resetWithConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem adConfigItem,
                              long requestInterval, long expireInterval) {
        long start = System.currentTimeMillis();
        clearState();
        addFlag(64);
        highEcpmConfig = adConfigItem;
        requestTime = requestInterval;
        lastRequestTime = expireInterval;
        loadAd();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715069759910L) {
            System.out.println(elapsed + "");
        }
    }

    // 把加载器的统计数据复制到缓存项的统计数据上
    public void reportLoaderInfo(String type, AdLoader loader) {
        long start = System.currentTimeMillis();
        AdCacheItem adCacheItem = getAdCounter(type);
        SessionState loaderStat = loader.getStatData();
        SessionState cachedStat = adCacheItem.getStatData();
        if (cachedStat != null) {
            cachedStat.setBidPrice(loaderStat.getBidPrice());
            cachedStat.setBidType(loaderStat.getBidType());
            cachedStat.setSourceType(loaderStat.getSourceType());
            cachedStat.setEcpm(loaderStat.getEcpm());
            cachedStat.setPriority(loaderStat.getPriority());
            cachedStat.setAdType(loaderStat.getAdType());
            cachedStat.setAdStyle(loaderStat.getAdStyle());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715069759910L) {
            System.out.println(elapsed + "");
        }
    }

    public AdLoader getBackupLoader() {
        long start = System.currentTimeMillis();
        AdLoader loader = adLoader2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715069759911L) {
            System.out.println(elapsed + "");
        }
        return loader;
    }

    // 上报缓存广告的结果；上报过后预加载下一条
    public synchronized void reportAdResult(String cacheKey) {
        long start = System.currentTimeMillis();
        AdCacheItem adCounter = getAdCounter(cacheKey);
        boolean ret = adCounter.isConsumed();
        int bottomPadding = adCounter.getOrder();
        int topPadding = adCounter.getLevel();
        int leftPadding = adCounter.getGroup();
        String layoutRes = adCounter.getTag();

        SessionState stat = adCounter.getStatData();
        int expire = stat.getRequestIndex();
        boolean shouldReportClick = stat.isReported();
        String buttonShowDelayOnce = stat.getSessionId();

        stat.setPositionState(reporter.getPositionState());

        boolean pendingShow = false;
        if (!ret) {
            AdLoader loader = getAdLoader();
            long requestStart = stat.getRequestTime();
            long loadStart = SystemClock.uptimeMillis();

            if (adLoader2 != null && adLoader2.getCacheKey().equals(cacheKey) && (loader == null
                            || loader.getPriority() < adLoader2.getPriority())) {
                loader = adLoader2;
                AdLogger.debug(StringDecoder.decode("") + positionId, StringDecoder.decode("") + loader.getEcpm());
            }
            if (loader != null) {

                SessionState reportStat;
                if (!loader.isFromCache() || loader.getCacheKey().equals(cacheKey)) {
                    reportStat = loader.getStatData();
                    reportStat.setEcpm(loader.getEcpm());

                    if (isBlocked()) {
                        reportStat.setCacheEcpm(loader.getEcpm());
                        reportStat.setCacheSourceType(loader.getSource().getType());
                        reportStat.setCachePriority(loader.getPriority());
                        reportStat.setCacheAdId(loader.getStatData().getAdId());
                        reportStat.setCacheAge(loader.getLoadedAt() - clock.getStartElapsed());
                    }
                } else {
                    StringDecoder.decode("");
                    AdLogger.warn(StringDecoder.decode("") + positionId, StringDecoder.decode(""));
                    if (isBlocked()) {
                        stat.setCacheEcpm(stat.getEcpm());
                        stat.setCacheSourceType(stat.getSourceType());
                        stat.setCachePriority(stat.getPriority());
                        stat.setCacheAdId(stat.getAdId());
                        stat.setCacheAge(SystemClock.elapsedRealtime() - clock.getStartElapsed());
                    }
                    reportStat = stat;
                }

                AdLogger.debug(StringDecoder.decode("") + positionId,
                                StringDecoder.decode("") + reportStat.getEcpm() + StringDecoder.decode("")
                                + reportStat.getAdPositionId() + StringDecoder.decode("") + reportStat.getPriority());

                fillRequestParams(reportStat, getReport());

                if (isBlocked()) {
                    reportStat.setLoadMode(StringDecoder.decode(""));
                    reportStat.setBlockCount(clock.getBlockCount());
                    reportStat.setBlockDuration(clock.getBlockDuration());
                    reportStat.setBlockSource(clock.getBlockSource());
                    reportStat.setBlockReason(clock.getBlockReason());
                } else if (isPreloaded()) {
                    reportStat.setLoadMode(StringDecoder.decode(""));
                } else if (isClosedState()) {
                    reportStat.setLoadMode(StringDecoder.decode(""));
                } else if (isFlag256()) {
                    reportStat.setLoadMode(StringDecoder.decode(""));
                } else if (isLoadFailed()) {
                    reportStat.setLoadMode(StringDecoder.decode(""));
                }

                if (loader.getAdObject() != null) {
                    reportStat.setLoaderHash(loader.getAdObject().hashCode());
                }

                reportStat.setTraceId(stat.getTraceId());
                reportStat.setRequestOrder(bottomPadding);
                reportStat.setRequestLevel(topPadding);
                reportStat.setRequestGroup(leftPadding);
                reportStat.setRequestTag(layoutRes);
                reportStat.setRequestIndex(expire);
                reportStat.setReported(shouldReportClick);
                reportStat.setSessionId(buttonShowDelayOnce);

                long startTime = adCounter.getStartTime();
                long loadCost = loadStart - startTime;
                if (loadCost <= 0L) {
                    // 起始时间晚于当前记录时，改用实时时间计算
                    loadCost = SystemClock.uptimeMillis() - startTime;
                }
                reporter.recordLoadCost(loadCost);
                AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + reportStat.getEcpm()
                                + StringDecoder.decode("") + loadCost);
                AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));

                EventReporter3.reportLoadSuccess(reportStat, startTime, loadStart, loadCost);

                adCounter.setConsumed(true);
                if (adCounter.isPending()) {
                    adCounter.setPending(false);
                    reporter.notifyReady(flowController);
                }

                SessionState loaderStat = loader.getStatData();

                AdReporter.getInstance().reportCache(true, loaderStat.getPlatform(), loader.getSourceId(),
                                loaderStat.getAdPositionId(), loader.getEcpm(), loader.getStyleId(), loaderStat.getAdType(),
                                loaderStat.getSourceType(), false, System.currentTimeMillis());

                pendingShow = true;
            } else {
                fillRequestParams(stat, getReport());

                if (isBlocked()) {
                    stat.setLoadMode(StringDecoder.decode(""));
                } else if (isPreloaded()) {
                    stat.setLoadMode(StringDecoder.decode(""));
                } else if (isClosedState()) {
                    stat.setLoadMode(StringDecoder.decode(""));
                } else if (isFlag256()) {
                    stat.setLoadMode(StringDecoder.decode(""));
                } else if (isLoadFailed()) {
                    stat.setLoadMode(StringDecoder.decode(""));
                }

                stat.setLoaderHash(hashCode());
                stat.setRequestOrder(bottomPadding);
                stat.setRequestLevel(topPadding);
                stat.setRequestGroup(leftPadding);
                stat.setRequestTag(layoutRes);

                stat.setFinishTime(SystemClock.uptimeMillis());
                EventReporter3.reportLoadSuccess(stat, requestStart, loadStart, stat.getLoadDuration());

                AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + positionId
                                + StringDecoder.decode("") + stat.getLoadDuration());
                AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                reporter.recordLoadCost(stat.getLoadDuration());

                adCounter.setConsumed(true);
                if (adCounter.isPending()) {
                    adCounter.setPending(false);
                    reporter.notifyReady(flowController);
                }
                pendingShow = true;
            }
        } else {

            AdLogger.debug(StringDecoder.decode("") + positionId, StringDecoder.decode(""));
            pendingShow = false;
        }

        updateContent(adContent);
        if(pendingShow){
            preloadNext(null);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715069759910L) {
            System.out.println(elapsed + "");
        }
    }

}
