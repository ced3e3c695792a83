package unnamed;

import android.app.Activity;
import android.content.Context;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager2 {

    @Deprecated
    public final static String LEGACY_KEY = StringDecoder.decode("");

    private static final int FLAG_LOADING = 1;
    private static final int FLAG_2 = 2;
    private static final int FLAG_CACHED = 4;
    private static final int FLAG_8 = 8;
    private static final int FLAG_32 = 32;
    private static final int FLAG_128 = 128;
    private static final int FLAG_1024 = 1024;

    private boolean loading;
    private int stateFlags = 0;
    private AdLoader adLoader2 = null;
    public String adContent;
    private String requestId;
    private AdCallback2 adListener;
    private AdStrategy flowController;
    private AdChain adChain;
    private Context context;
    private String logTag;
    private AdProvider adProvider;
    private AdLoader adLoader;
    private boolean cacheFlag;
    public volatile boolean initialized;
    private final AtomicBoolean isLoading = new AtomicBoolean();
    private List<AdEventSink> listeners = new CopyOnWriteArrayList<>();
    public static long TIMEOUT_MS = 5000L;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;
    private AdCallback3 callback;
    private AdDebugLogger clock;
    private final String positionId;
    public AdLoader createLoader(String moduleId, String adRequestId, int adPosition) {
        long _startTime = System.currentTimeMillis();


            //创建AdLoader
            AdLoader _result = getAdProvider().createLoader(moduleId, adRequestId, adPosition);
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759911L) {
                    System.out.println(_cost + "");
                }
            }
            return _result;

    }

    public void setPositionConfig(AdStrategy strategy) {
        long _startTime = System.currentTimeMillis();


            clearState();
            this.flowController = strategy;
            addFlag(FLAG_1024);
            loadAd();
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759910L) {
                    System.out.println(_cost + "");
                }
            }

    }

    public void addListener(AdEventSink listener) {
        long _startTime = System.currentTimeMillis();


            listeners.add(listener);
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759910L) {
                    System.out.println(_cost + "");
                }
            }

    }

    public boolean isClosedState() {
        long _startTime = System.currentTimeMillis();


            boolean _result = hasFlag(FLAG_1024);
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759910L) {
                    System.out.println(_cost + "");
                }
            }
            return _result;

    }

    public void dispatchLoad() {
        long _startTime = System.currentTimeMillis();


            TaskExecutor.runTask(() -> finishLoading(), false);
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759911L) {
                    System.out.println(_cost + "");
                }
            }

    }

    //计算并返回描述状态的整数码
    public int getStatusCode() {
        long _startTime = System.currentTimeMillis();


            boolean _branch_2_13889_6 = isFlagFour();
            if (_branch_2_13889_6) {
                {
                    long _cost = System.currentTimeMillis() - _startTime;
                    if (_cost > 1715069759911L) {
                        System.out.println(_cost + "");
                    }
                }
                return 2;
            }
            if (isBlocked()) {
                {
                    long _cost = System.currentTimeMillis() - _startTime;
                    if (_cost > 1715069759911L) {
                        System.out.println(_cost + "");
                    }
                }
                return 3;
            }
            boolean _branch_5_13940_6 = isFlag256();
            if (_branch_5_13940_6) {
                {
                    long _cost = System.currentTimeMillis() - _startTime;
                    if (_cost > 1715069759911L) {
                        System.out.println(_cost + "");
                    }
                }
                return 4;
            }
            boolean _branch_7_13988_6 = isLoadFailed();
            if (_branch_7_13988_6) {
                {
                    long _cost = System.currentTimeMillis() - _startTime;
                    if (_cost > 1715069759911L) {
                        System.out.println(_cost + "");
                    }
                }
                return 5;
            }
            boolean _branch_9_14029_6 = isClosedState();
            if (_branch_9_14029_6) {
                {
                    long _cost = System.currentTimeMillis() - _startTime;
                    if (_cost > 1715069759911L) {
                        System.out.println(_cost + "");
                    }
                }
                return 6;
            }
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759911L) {
                    System.out.println(_cost + "");
                }
            }
            return -1;

    }

    public void setRequestWeight(String moduleId, int priority) {
        long _startTime = System.currentTimeMillis();


            AdCacheEntry _result = getAdCounter(moduleId);
            _result.setWeight(priority);
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759910L) {
                    System.out.println(_cost + "");
                }
            }

    }

    public void bindListener(AdEventSink listener) {
        long _startTime = System.currentTimeMillis();


            adListener = new AdCallback2(listener, listeners) {
                private void loadWithHelper() {
                    long _startTime = System.currentTimeMillis();

                        AdLoadManager2.accessReporter(AdLoadManager2.this).report(AdLoadManager2.this, AdLoadManager2.this.getAdLoader());
                        {
                            long _cost = System.currentTimeMillis() - _startTime;
                            if (_cost > 1715069759908L) {
                                System.out.println(_cost + "");
                            }
                        }

                }

                @Override
                public void onAdClosed() {
                    long _startTime = System.currentTimeMillis();


                        AdLoadManager2.setLoading(AdLoadManager2.this, true);
                        super.onAdClosed();
                        {
                            long _cost = System.currentTimeMillis() - _startTime;
                            if (_cost > 1715069759908L) {
                                System.out.println(_cost + "");
                            }
                        }

                }

                @Override
                public void onAdFailed(String data) {
                    long _startTime = System.currentTimeMillis();

                        Logger2.log(AdLoadManager2.accessLogTag(AdLoadManager2.this), AdLoadManager2.this + StringDecoder.decode(""));
                        if (AdLoadManager2.this.isFlagOne()) {
                            //系统上报错误
                            Analytics.trackFailed(AdLoadManager2.accessPositionId(AdLoadManager2.this), data);
                        }
                        AdLoadManager2.triggerFetch(AdLoadManager2.this);
                        if (StringDecoder.decode("").equals(data)) {
                            AdLoadManager2.this.initialized = true;
                        }
                        super.onAdFailed(data);
                        {
                            long _cost = System.currentTimeMillis() - _startTime;
                            if (_cost > 1715069759907L) {
                                System.out.println(_cost + "");
                            }
                        }

                }

                @Override
                public void onAdLoaded() {
                    long _startTime = System.currentTimeMillis();


                        AdLoader _result = AdLoadManager2.this.getAdLoader();
                        Logger2.log(AdLoadManager2.accessLogTag(AdLoadManager2.this), AdLoadManager2.this + StringDecoder.decode("") + (_result != null ? _result.getPriority() : -1));
                        boolean _branch_15_13925_8 = AdLoadManager2.this.isBelowBidLimit(null, _result);
                        if (_branch_15_13925_8) {
                            onAdFailed(StringDecoder.decode(""));
                            {
                                long _cost = System.currentTimeMillis() - _startTime;
                                if (_cost > 1715069759907L) {
                                    System.out.println(_cost + "");
                                }
                            }
                            return;
                        }
                        boolean _branch_18_13984_6 = AdLoadManager2.this.isFlagOne();
                        if (_branch_18_13984_6) {
                            Analytics.trackLoaded(AdLoadManager2.accessPositionId(AdLoadManager2.this), AdLoadManager2.this.getAdLoader());
                        }
                        AdLoadManager2.triggerFetch(AdLoadManager2.this);
                        super.onAdLoaded();
                        //这一步是缓存广告
                        boolean _branch_23_14064_6 = AdLoadManager2.this.isAdUsable();
                        if (_branch_23_14064_6) {
                            boolean _branch_25_14123_8;
                            if (_result != null) {
                                _branch_25_14123_8 = !_result.isShown() && !_result.isExpired() && _result.getCacheTime() != 0;
                            } else {
                                _branch_25_14123_8 = false;
                            }
                            if (_branch_25_14123_8) {
                                boolean _branch_28_14262_10 = AdLoadManager2.this.isPreloaded();
                                if (_branch_28_14262_10) {
                                    AdCacheManager.getFlaggedCache().cacheLoader(AdLoadManager2.this.adContent, _result);
                                } else {
                                    AdCacheManager.getDefaultCache().storeLoader(AdLoadManager2.this.adContent, _result);
                                }
                            }
                        }
                        {
                            long _cost = System.currentTimeMillis() - _startTime;
                            if (_cost > 1715069759907L) {
                                System.out.println(_cost + "");
                            }
                        }

                }

                @Override
                public void onAdError(AdError2 adError2) {
                    long _startTime = System.currentTimeMillis();

                        Analytics.trackError(AdLoadManager2.accessPositionId(AdLoadManager2.this), adError2);//事件上报
                        AdLoadManager2.dispatchAdEvent(AdLoadManager2.this, adError2);
                        super.onAdError(adError2);
                        {
                            long _cost = System.currentTimeMillis() - _startTime;
                            if (_cost > 1715069759908L) {
                                System.out.println(_cost + "");
                            }
                        }

                }

                @Override
                public void onAdShown() {
                    long _startTime = System.currentTimeMillis();


                        Analytics.trackShown(AdLoadManager2.accessPositionId(AdLoadManager2.this));
                        TaskExecutor.postTask(() -> loadWithHelper());
                        super.onAdShown();
                        {
                            long _cost = System.currentTimeMillis() - _startTime;
                            if (_cost > 1715069759908L) {
                                System.out.println(_cost + "");
                            }
                        }

                }
            };
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759910L) {
                    System.out.println(_cost + "");
                }
            }

    }

    public boolean isPreloaded() {
        long _startTime = System.currentTimeMillis();


            boolean _result = hasFlag(64);
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759910L) {
                    System.out.println(_cost + "");
                }
            }
            return _result;

    }

    public boolean isLoadFailed() {
        long _startTime = System.currentTimeMillis();


            boolean _result = hasFlag(512);
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759910L) {
                    System.out.println(_cost + "");
                }
            }
            return _result;

    }

    public int getChainSize() {
        long _startTime = System.currentTimeMillis();


            AdChain _node = adChain;
            boolean _branch_2_13880_5 = (_node instanceof AdChainHead);
            if (_branch_2_13880_5) {
                _node = ((AdChainHead) _node).getParentAd();
            }
            int _count = 0;
            for (; _node != null; ++_count) {
                _node = _node.getParent();
            }
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759910L) {
                    System.out.println(_cost + "");
                }
            }
            return _count;

    }

    public AdProvider getAdProvider() {
        long _startTime = System.currentTimeMillis();


            boolean _branch_2_13885_5 = (adProvider != null);
            if (_branch_2_13885_5) {
                AdProvider _cached = adProvider;
                {
                    long _cost = System.currentTimeMillis() - _startTime;
                    if (_cost > 1715069759911L) {
                        System.out.println(_cost + "");
                    }
                }
                return _cached;
            }
            boolean _branch_4_13935_5 = isPreloaded();
            if (_branch_4_13935_5) {
                adProvider = AdCacheManager.createFlaggedProvider(adContent);
            } else {
                boolean _branch_6_13999_7 = isClosedState();
                if (_branch_6_13999_7) {
                    adProvider = AdCacheManager.createClosedStateProvider(adContent);
                } else {
                    adProvider = AdCacheManager.createDefaultProvider(adContent);
                }
            }
            AdProvider _result = adProvider;
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759911L) {
                    System.out.println(_cost + "");
                }
            }
            return _result;

    }

    public AdCallback3 getCallback() {
        long _startTime = System.currentTimeMillis();


            AdCallback3 _result = callback;
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759911L) {
                    System.out.println(_cost + "");
                }
            }
            return _result;

    }

    public void incrementCount(String moduleId) {
        long _startTime = System.currentTimeMillis();


            AdCacheEntry _result = getAdCounter(moduleId);
            _result.setCount(_result.getCount() + 1);
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759910L) {
                    System.out.println(_cost + "");
                }
            }

    }

    public void markFailed() {
        long _startTime = System.currentTimeMillis();


            clearState();
            addFlag(FLAG_32);
            loadAd();
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759910L) {
                    System.out.println(_cost + "");
                }
            }

    }

    public void setAdLoader(AdLoader loader) {
        long _startTime = System.currentTimeMillis();


            clearState();
            addFlag(FLAG_8);
            adLoader = loader;
            loadAd();
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759910L) {
                    System.out.println(_cost + "");
                }
            }

    }

    public void resetState3() {
        long _startTime = System.currentTimeMillis();


            clearState();
            addFlag(512);
            addFlag(FLAG_32);
            loadAd();
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759910L) {
                    System.out.println(_cost + "");
                }
            }

    }

    public void markBidding() {
        long _startTime = System.currentTimeMillis();


            clearState();
            addFlag(FLAG_2);
            loadAd();
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759910L) {
                    System.out.println(_cost + "");
                }
            }

    }

    public void loadAd(Activity activity, AdCallback3 callBack) {
        long _startTime = System.currentTimeMillis();


            loadInternal(activity, -1, callBack);
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759911L) {
                    System.out.println(_cost + "");
                }
            }

    }

    public boolean isExpiredState2() {
        long _startTime = System.currentTimeMillis();


            boolean _result = hasFlag(FLAG_128);
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759910L) {
                    System.out.println(_cost + "");
                }
            }
            return _result;

    }

    public String getPositionId() {
        long _startTime = System.currentTimeMillis();


            String _result = adContent;
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759910L) {
                    System.out.println(_cost + "");
                }
            }
            return _result;

    }

    public String getRequestId() {
        long _startTime = System.currentTimeMillis();


            String _result = requestId;
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759910L) {
                    System.out.println(_cost + "");
                }
            }
            return _result;

    }

    public void applyConfig(String moduleId, AdEvent.AdEventParam config) {
        long _startTime = System.currentTimeMillis();


            boolean _branch_2_13936_6 = (config == null);
            if (_branch_2_13936_6) {
                {
                    long _cost = System.currentTimeMillis() - _startTime;
                    if (_cost > 1715069759910L) {
                        System.out.println(_cost + "");
                    }
                }
                return;
            }
            AdCacheEntry _result = getAdCounter(moduleId);
            AdConfigWriter cfg = _result.getConfigWriter();
            boolean _branch_6_14041_5 = (cfg != null);
            if (_branch_6_14041_5) {
                cfg.setSourceType(config.sourceType);
                cfg.setAdId(config.adId);
                cfg.setTitle(config.title);
                cfg.setDescription(config.description);
                cfg.setIconUrl(config.iconUrl);
                cfg.setMaterialType(2);
                if (cfg.getMaterialType() > 0) {
                    cfg.setMaterialType(cfg.getMaterialType());
                } else {
                    cfg.setMaterialType(2);
                }
                ConfigHolder.Batch _scope = config.batch;
                boolean _branch_25_14326_7 = (_scope != null);
                if (_branch_25_14326_7) {
                    cfg.setBatchUrl(_scope.getUrl());
                    cfg.setBatchSize(config.batch.getWidth(), config.batch.getHeight());
                }
            }
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759910L) {
                    System.out.println(_cost + "");
                }
            }

    }

    public String getCacheKey() {
        long _startTime = System.currentTimeMillis();


            String _result = positionId;
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759911L) {
                    System.out.println(_cost + "");
                }
            }
            return _result;

    }

    public boolean isLoaderAvailable() {
        long _startTime = System.currentTimeMillis();


            boolean _result = getAdLoader() != null && getAdLoader().isReady();
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759911L) {
                    System.out.println(_cost + "");
                }
            }
            return _result;

    }

    public Double getEcpm() {
        long _startTime = System.currentTimeMillis();


            AdDebugLogger _logger = clock;
            boolean _branch_2_13928_5 = (_logger == null);
            if (_branch_2_13928_5) {
                {
                    long _cost = System.currentTimeMillis() - _startTime;
                    if (_cost > 1715069759910L) {
                        System.out.println(_cost + "");
                    }
                }
                return null;
            }
            Double _result = _logger.getEcpm();
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759910L) {
                    System.out.println(_cost + "");
                }
            }
            return _result;

    }

    public boolean isChainValid() {
        long _startTime = System.currentTimeMillis();


            AdChain _cursor = adChain;
            boolean _branch_2_13931_6 = (_cursor == null);
            if (_branch_2_13931_6) {
                {
                    long _cost = System.currentTimeMillis() - _startTime;
                    if (_cost > 1715069759911L) {
                        System.out.println(_cost + "");
                    }
                }
                return true;
            }
            for (; _cursor != null; ) {
                if (!_cursor.isCompleted()) {
                    {
                        long _cost = System.currentTimeMillis() - _startTime;
                        if (_cost > 1715069759911L) {
                            System.out.println(_cost + "");
                        }
                    }
                    return false;
                }
                _cursor = _cursor.getParent();
            }
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759911L) {
                    System.out.println(_cost + "");
                }
            }
            return true;

    }

    public String getAdTag() {
        long _startTime = System.currentTimeMillis();


            String _result = logTag;
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759910L) {
                    System.out.println(_cost + "");
                }
            }
            return _result;

    }
}
