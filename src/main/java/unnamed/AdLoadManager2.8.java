package unnamed;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager2 {
    private final static int FLAG_CACHED = 1 << 2;
    private final static int FLAG_LOADING = 1 << 0;
    private final static int FLAG_2 = 1 << 1;
    private final static int FLAG_8 = 1 << 3;
    private final static int FLAG_16 = 1 << 4;
    private final static int FLAG_32 = 1 << 5;
    private final static int FLAG_64 = 1 << 6;
    private final static int FLAG_128 = 1 << 7;
    private final static int FLAG_512 = 1 << 9;
    private final static int FLAG_1024 = 1 << 10;
    private final static int FLAG_CLOSED = 1 << 8;
    @Deprecated
    public static final String LEGACY_VALUE = StringDecoder.decode("");
    public static long TIMEOUT_MS = 5000;

    private Context context;
    private AdConfig adConfig;
    private String positionId;
    private String slotId;
    private final String requestId;
    private final AtomicBoolean isLoading = new AtomicBoolean();
    private boolean cacheFlag;
    private long lastShowTime, lastLoadTime;
    public String adContent;
    private final String logTag;
    private AdStatsTracker statsTracker;
    private AdCacheBase adProvider;
    private int adPositionType;
    private String adPositionTypeName;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;
    private AdInfo2 adRequestConfig;

    public static class AdErrorReporter implements AdFailListener {
        private final AdLoadManager2 adSession;
        private final String adPosName;

        @Override
        public void onPositionConfig(PositionConfigBean positionConfigBean) {
            long currentTimeMillis = System.currentTimeMillis();
            if (adSession != null) {
                if (!adSession.isAdUsable()) {
                    if (AdLoadManager2.getCallback(adSession) != null) {
                        AdLoadManager2.getCallback(adSession).onPositionConfig(positionConfigBean);
                    }
                    AdCacheItem adCacheItem1;
                    long uptimeMillis;
                    SessionState sessionState1;
                    SessionState sessionState2;
                    long uptimeMillis2;
                    int chainSize;
                    AdLoadManager2.setRequestId2(adSession, positionConfigBean.getVAdPosId());
                    AdLoadManager2.setAdPositionType(adSession, positionConfigBean.getAdPositionType());
                    AdLoadManager2.setRequestId(adSession, positionConfigBean.getAdPositionTypeName());

                    AdLoadManager2.getReporter(adSession).reportPositionConfig(positionConfigBean, adPosName);

                    if (adSession.isPreloaded() || adSession.isClosedState()) {
                        adSession.adContent = String.valueOf(positionConfigBean.getAdPositionType());
                    } else {
                        adSession.adContent = adSession.getPositionIdOrTag();
                    }
                    boolean autoStrategy = positionConfigBean.isAutoStrategy();
                    if (autoStrategy || positionConfigBean.isBidStrategy()) {
                        AdLogger.logInfo(EventReporter3.logTag, this.adSession.getCacheKey() + StringDecoder.decode(""));
                        AdConfigManager4.getInstance().markConfigLoaded();
                    }

                    if (adSession.isFlagOne()) {
                        if (!TextUtils.isEmpty(AdLoadManager2.getSessionTag(adSession))) {
                            if (AdCacheManager.getInstance().hasCachedAd(AdLoadManager2.getSessionTag(adSession), adSession)) {
                                AdLogger.logDebug(AdLoadManager2.getLogTag(adSession), StringDecoder.decode("") + AdLoadManager2.getPositionId(adSession) + StringDecoder.decode("") + AdLoadManager2.getSessionTag(adSession) + StringDecoder.decode(""));
                                long currentTimeMillis2 = System.currentTimeMillis();
                                long elapsed = currentTimeMillis2 - currentTimeMillis;
                                if (elapsed > 1715069759908L) {
                                    System.out.println(elapsed + "");
                                }
                                return;
                            }
                            AdLogger.logDebug(AdLoadManager2.getLogTag(adSession), StringDecoder.decode("") + AdLoadManager2.getPositionId(adSession) + StringDecoder.decode("") + AdLoadManager2.getSessionTag(adSession) + StringDecoder.decode(""));
                        }

                        AdLoader loader = AdLoadManager2.findLoader(adSession, positionConfigBean);
                        if (loader != null) {
                            AdLoadManager2.handleLoaded(adSession, positionConfigBean, loader, adPosName);
                            long currentTimeMillis3 = System.currentTimeMillis();
                            long elapsed = currentTimeMillis3 - currentTimeMillis;
                            if (elapsed > 1715069759908L) {
                                System.out.println(elapsed + "");
                            }
                            return;
                        }
                    }

                    if (adSession.isFlagEight() && AdLoadManager2.getLoader(adSession) != null) {
                        AdLoadManager2.prepareLoader(adSession, positionConfigBean, AdLoadManager2.getLoader(adSession));
                        AdLogger.logDebug(AdLoadManager2.getLogTag(adSession), AdLoadManager2.getPositionId(adSession) + " " + AdLoadManager2.getSessionTag(adSession) + StringDecoder.decode(""));
                        long currentTimeMillis4 = System.currentTimeMillis();
                        long elapsed = currentTimeMillis4 - currentTimeMillis;
                        if (elapsed > 1715069759908L) {
                            System.out.println(elapsed + "");
                        }
                        return;
                    }

                    if (adSession.isExpiredState2() && AdCachePool.getInstance().lookup(adSession.adContent) != null) {
                        AdLogger.logTrace(AdLoadManager2.getLogTag(adSession), AdLoadManager2.getPositionId(adSession) + " " + AdLoadManager2.getSessionTag(adSession) + StringDecoder.decode(""));
                        AdLoadManager2.getReporter(adSession).reportCachedPositionLoad(positionConfigBean);
                        if (AdLoadManager2.getListener(adSession) != null) {
                            AdLoadManager2.getListener(adSession).onAdLoaded();
                        }
                        long currentTimeMillis5 = System.currentTimeMillis();
                        long elapsed = currentTimeMillis5 - currentTimeMillis;
                        if (elapsed > 1715069759908L) {
                            System.out.println(elapsed + "");
                        }
                        return;
                    }

                    AdLoadManager2.getReporter(adSession).reportPositionLoad(positionConfigBean);
                    int adPositionType = positionConfigBean.getAdPositionType();
                    final long createdAt = AdConfigManager4.getInstance().getConfigById(adPositionType).createdAt;

                    adCacheItem1 = adSession.getAdCounter(adPosName);
                    uptimeMillis = adCacheItem1.getCreatedAt();
                    if (positionConfigBean.isEmpty() && !TextUtils.isEmpty(positionConfigBean.getStgId())) {
                        sessionState1 = SessionState.create(positionConfigBean);
                        sessionState1.setErrorCode(this.adSession.hashCode());
                        EventReporter3.applyPositionConfig(sessionState1, positionConfigBean);
                        sessionState1.setModuleId(adPosName);

                        sessionState1.setPositionId(AdLoadManager2.getPositionId(adSession));
                        sessionState1.setExpireTime(SystemClock.uptimeMillis());
                        if (adSession.isBlocked()) {
                            sessionState1.setCity(StringDecoder.decode(""));
                        } else if (adSession.isPreloaded()) {
                            sessionState1.setCity(StringDecoder.decode(""));
                        } else if (adSession.isClosedState()) {
                            sessionState1.setCity(StringDecoder.decode(""));
                        } else if (adSession.isFlag256()) {
                            sessionState1.setCity(StringDecoder.decode(""));
                        } else if (adSession.isLoadFailed()) {
                            sessionState1.setCity(StringDecoder.decode(""));
                        } else {
                            sessionState1.setCity(positionConfigBean.isConfigFromCache() ? StringDecoder.decode("") : StringDecoder.decode(""));
                        }
                        sessionState1.setVisible(positionConfigBean.isConfigFromCache());
                        if (adSession.isPreloaded()) {
                            sessionState1.setUpdateTime(AdLoadManager2.getStartTime(adSession));
                        } else {
                            sessionState1.setUpdateTime(SystemClock.uptimeMillis());
                        }
                        sessionState1.setPosition2(0);
                        sessionState1.setCreatedAt(createdAt);

                        sessionState1.setFlagDescription(adSession.describeFlags());

                        if (AdLoadManager2.getCallback2(adSession) != null) {
                            sessionState1.setSourceId(AdLoadManager2.getCallback2(adSession).getSourceId());
                        }
                        EventReporter3.reportAdFinish(sessionState1);

                        AdLogger.logDebug(AdLoadManager2.getLogTag(adSession), AdLoadManager2.getPositionId(adSession) + " " + AdLoadManager2.getSessionTag(adSession) + StringDecoder.decode(""));

                        AdThreadHelper.runAsync(() -> {
                            this.handlePositionFailure(positionConfigBean);
                        });

                        long currentTimeMillis6 = System.currentTimeMillis();
                        long elapsed = currentTimeMillis6 - currentTimeMillis;
                        if (elapsed > 1715069759909L) {
                            System.out.println(elapsed + "");
                        }
                        return;
                    } else {
                        uptimeMillis2 = SystemClock.uptimeMillis();
                        adCacheItem1.setLastSeen(uptimeMillis2);
                        sessionState2 = SessionState.create(positionConfigBean);
                        sessionState2.setModuleId(adPosName);
                        sessionState2.setPositionId(AdLoadManager2.getPositionId(adSession));

                        sessionState2.setHeight(positionConfigBean.getFillAdTargetNum());
                        sessionState2.setExpireTime(uptimeMillis2);
                        if (adSession.isBlocked()) {
                            sessionState2.setCity(StringDecoder.decode(""));
                        } else if (adSession.isPreloaded()) {
                            sessionState2.setCity(StringDecoder.decode(""));
                        } else if (adSession.isClosedState()) {
                            sessionState2.setCity(StringDecoder.decode(""));
                        } else if (adSession.isFlag256()) {
                            sessionState2.setCity(StringDecoder.decode(""));
                        } else if (adSession.isLoadFailed()) {
                            sessionState2.setCity(StringDecoder.decode(""));
                        } else {
                            sessionState2.setCity(positionConfigBean.isConfigFromCache() ? StringDecoder.decode("") : StringDecoder.decode(""));
                        }
                        sessionState2.setCreatedAt(createdAt);
                        sessionState2.setVisible(positionConfigBean.isConfigFromCache());
                        sessionState2.setSubject(positionConfigBean.getUseLocalStgReason());
                        sessionState2.setFlagDescription(adSession.describeFlags());

                        if (AdLoadManager2.getCallback2(adSession) != null) {
                            sessionState2.setSourceId(AdLoadManager2.getCallback2(adSession).getSourceId());
                        }
                        sessionState2.setScore(adSession.getEcpm());
                        EventReporter3.applyPositionConfig(sessionState2, positionConfigBean);
                        adCacheItem1.setSession(sessionState2);


                        SessionState sessionState6 = SessionState.create(positionConfigBean);
                        EventReporter3.applyPositionConfig(sessionState6, positionConfigBean);
                        sessionState6.setModuleId(adPosName);

                        sessionState6.setErrorCode(this.adSession.hashCode());
                        sessionState6.setPositionId(AdLoadManager2.getPositionId(adSession));
                        sessionState6.setExpireTime(uptimeMillis);
                        if (adSession.isBlocked()) {
                            sessionState6.setCity(StringDecoder.decode(""));
                        } else if (adSession.isPreloaded()) {
                            sessionState6.setCity(StringDecoder.decode(""));
                        } else if (adSession.isClosedState()) {
                            sessionState6.setCity(StringDecoder.decode(""));
                        } else if (adSession.isFlag256()) {
                            sessionState6.setCity(StringDecoder.decode(""));
                        } else if (adSession.isLoadFailed()) {
                            sessionState6.setCity(StringDecoder.decode(""));
                        } else {
                            sessionState6.setCity(positionConfigBean.isConfigFromCache() ? StringDecoder.decode("") : StringDecoder.decode(""));
                        }
                        sessionState6.setVisible(positionConfigBean.isConfigFromCache());
                        sessionState6.setSubject(positionConfigBean.getUseLocalStgReason());
                        if (adSession.isPreloaded()) {
                            sessionState6.setUpdateTime(AdLoadManager2.getStartTime(adSession));
                        } else {
                            sessionState6.setUpdateTime(SystemClock.uptimeMillis());
                        }
                        sessionState6.setPosition2(0);
                        sessionState6.setCreatedAt(createdAt);
                        sessionState6.setFlagDescription(adSession.describeFlags());

                        if (AdLoadManager2.getCallback2(adSession) != null) {
                            sessionState6.setSourceId(AdLoadManager2.getCallback2(adSession).getSourceId());
                        }
                        EventReporter3.reportAdFinish(sessionState6);
                    }

                    adSession.appendLog(StringDecoder.decode("") + AdLoadManager2.getAdTag(adSession));
                    adSession.appendLog(StringDecoder.decode("") + AdLoadManager2.getPositionId(adSession));
                    adSession.appendLog(StringDecoder.decode("") + positionConfigBean.getCpAdPosId());
                    adSession.appendLog(StringDecoder.decode("") + positionConfigBean.getVAdPosId());
                    adSession.appendLog(StringDecoder.decode("") + positionConfigBean.getAdPosName());
                    adSession.appendLog(StringDecoder.decode("") + positionConfigBean.getStgId());

                    AdLogger.logTrace(AdLoadManager2.getLogTag(adSession),
                            StringDecoder.decode("") + AdLoadManager2.getAdTag(adSession) +
                                    StringDecoder.decode("") + AdLoadManager2.getPositionId(adSession) +
                                    StringDecoder.decode("")
                    );
                    AdLogger.logTrace(AdLoadManager2.getLogTag(adSession),
                            StringDecoder.decode("") + AdLoadManager2.getAdTag(adSession) +
                                    StringDecoder.decode("") + AdLoadManager2.getPositionId(adSession) +
                                    StringDecoder.decode("") + positionConfigBean.getVAdPosId()
                    );
                    AdLoadManager2.requestAd(adSession, adPosName, positionConfigBean);

                    if (!(AdLoadManager2.getChainHead(adSession) == null)) {
                        AdLoadManager2.logMessage(adSession, adPosName);

                        AdLogger.logTrace(AdLoadManager2.getLogTag(adSession), StringDecoder.decode("") + AdLoadManager2.getPositionId(adSession));
                        AdLoadManager2.setPreloadFlag(adSession, false);
                        AdLoadManager2.getChainHead(adSession).startLoad();
                        chainSize = adSession.getChainSize();

                        // Reset the session once every loader in the chain has had its full timeout
                        AdLoadManager2.getHandler(adSession).removeCallbacksAndMessages(null);
                        AdLoadManager2.getHandler(adSession).postDelayed(() -> {
                            long lambdaStart = System.currentTimeMillis();
                            AdLoadManager2.triggerReset(adSession);

                            long currentTimeMillis7 = System.currentTimeMillis();
                            long elapsed = currentTimeMillis7 - lambdaStart;
                            if (elapsed > 1715069759909L) {
                                System.out.println(elapsed + "");
                            }
                        }, AdLoadManager2.getChainHead(adSession).getLoadTimeout() * chainSize);

                        long currentTimeMillis9 = System.currentTimeMillis();
                        long elapsed = currentTimeMillis9 - currentTimeMillis;
                        if (elapsed > 1715069759909L) {
                            System.out.println(elapsed + "");
                        }
                        return;
                    }

                    AdLogger.logError(AdLoadManager2.getLogTag(adSession), StringDecoder.decode("") + AdLoadManager2.getAdTag(adSession) + StringDecoder.decode("") + AdLoadManager2.getPositionId(adSession) +
                            StringDecoder.decode(""));

                    AdThreadHelper.runAsync(() -> {
                        this.handleError();
                    });


                    long currentTimeMillis8 = System.currentTimeMillis();
                    long elapsed = currentTimeMillis8 - currentTimeMillis;
                    if (elapsed > 1715069759909L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }

                long currentTimeMillis10 = System.currentTimeMillis();
                long elapsed = currentTimeMillis10 - currentTimeMillis;
                if (elapsed > 1715069759908L) {
                    System.out.println(elapsed + "");
                }
                return;
            }

            long currentTimeMillis11 = System.currentTimeMillis();
            long elapsed = currentTimeMillis11 - currentTimeMillis;
            if (elapsed > 1715069759908L) {
                System.out.println(elapsed + "");
            }
            return;
        }


    }
}
