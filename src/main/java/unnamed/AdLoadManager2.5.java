package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager2 {
    private final AtomicBoolean isLoading = new AtomicBoolean();
    private final Handler mainHandler;
    private final Map<String, AdCacheItem> loaderCache = new ConcurrentHashMap<>(); // 按 key 缓存的状态项
    private final String positionId; // 广告位ID
    private boolean cacheFlag;
    // 为 true 时，当前 loader 为空或已失效就重新创建
    private boolean adReady = false;
    private Context context;
    private AdConfig callback; // 广告回调
    private AdLoader adLoader2 = null;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;
    private final AdPositionController reporter;
    private AdStatsTracker adCallback;
    private AdListener adListener;
    private AdEventBridge eventBridge;
    private AdChain chain; // 广告链
    private AdFailListener adListener2;
    private int adPositionType; // 广告位类型
    private String requestId; // 请求ID
    private String positionKey; // 广告位Key
    private boolean loadStarted; // 是否已发起加载
    private StringBuilder logBuilder; // 日志
    private String logTag; // 日志标签

    // 静默加载广告
    public void loadAd(Activity activity) {
        long s = System.currentTimeMillis();
        loadInternal(activity, -1, null); // 内部调用加载方法
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759911L) {
            System.out.println(time + "");
        }
    }

    public void setPageTag(String tag) {
        long s = System.currentTimeMillis();
        logTag = tag;
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
    }

    public boolean isFlagOne() {
        long s = System.currentTimeMillis();
        boolean result = hasFlag(1);
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
        return result;
    }

    public boolean isFlagFour() {
        long s = System.currentTimeMillis();
        boolean result = hasFlag(4);
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
        return result;
    }

    public boolean isFlagEight() {
        long s = System.currentTimeMillis();
        boolean result = hasFlag(8);
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
        return result;
    }

    public boolean isFlag256() {
        long s = System.currentTimeMillis();
        boolean result = hasFlag(256);
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
        return result;
    }

    public int getStateCount(String loaderId) {
        long s = System.currentTimeMillis();
        int count = getAdCounter(loaderId).getCount();
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
        return count;
    }

    public String getLoaderStatusText(String loaderId) {
        long s = System.currentTimeMillis();
        String text = getAdCounter(loaderId).getStatusText();
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
        return text;
    }

    public boolean isStateReady(String loaderId) {
        long s = System.currentTimeMillis();
        boolean ready = getAdCounter(loaderId).isReady();
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
        return ready;
    }

    public Double getBidLimitEcpm() {
        long s = System.currentTimeMillis();
        Double bidLimitEcpm = highEcpmConfig == null ? null : highEcpmConfig.bidLimitEcpm;
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
        return bidLimitEcpm;
    }

    public AdEventReporter getAdCallback() {
        long s = System.currentTimeMillis();
        AdListener current = adListener;
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
        return current;
    }

    public String getLogContent() {
        long s = System.currentTimeMillis();
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        String content = logBuilder.toString();
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
        return content;
    }

    public String appendLog(String msg) {
        long s = System.currentTimeMillis();
        if (!AdConfigManager.isDebug()) {
            String empty = StringDecoder.decode("");
            long time = System.currentTimeMillis() - s;
            if (time > 1715069759910L) {
                System.out.println(time + "");
            }
            return empty;
        }
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        logBuilder.append(msg).append("\n");
        String content = logBuilder.toString();
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
        return content;
    }

    public String getRequestCodeString() {
        long s = System.currentTimeMillis();
        String code = String.valueOf(adPositionType);
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
        return code;
    }

    /**
     * 绑定广告回调监听
     */
    public void setListener(AdStatsTracker listener) {
        long s = System.currentTimeMillis();
        // 1. 清除旧的状态
        clearState();

        // 2. 打上状态标记 4
        addFlag(4);

        // 3. 保存新的回调
        this.adCallback = listener;

        // 4. 触发广告加载逻辑
        startLoading();
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
    }

    public AdFillInfo getReport() {
        long s = System.currentTimeMillis();
        AdFillInfo info = reporter.getFillInfo();
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
        return info;
    }

    public void resetStateForFree() {
        long s = System.currentTimeMillis();
        clearState();
        addFlag(2);
        addFlag(128);
        startLoading();
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
    }

    public void resetStateForAll() {
        long s = System.currentTimeMillis();
        clearState();
        addFlag(512);
        addFlag(2);
        startLoading();
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
    }

    public void resetState2() {
        long s = System.currentTimeMillis();
        clearState();
        addFlag(256);
        addFlag(2);
        startLoading();
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
    }

    public void setStateFlag(String loaderId, boolean ready) {
        long s = System.currentTimeMillis();
        getAdCounter(loaderId).getState().setReady(ready);
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
    }

    public void resetStateForRetry() {
        long s = System.currentTimeMillis();
        clearState();
        addFlag(256);
        addFlag(32);
        startLoading();
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
    }

    public AdCacheItem getAdCounter(String loaderId) {
        long s = System.currentTimeMillis();
        AdCacheItem state = loaderCache.get(loaderId);
        if (state == null) {
            state = new AdCacheItem();
            state.setStrategy(AdStrategyManager.getInstance().getStrategy(positionId));
            loaderCache.put(loaderId, state);
        }
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
        return state;
    }

    public boolean isStarted() {
        long s = System.currentTimeMillis();
        boolean started = loadStarted;
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
        return started;
    }

    public String getPositionKey() {
        long s = System.currentTimeMillis();
        String key = positionKey;
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759911L) {
            System.out.println(time + "");
        }
        return key;
    }

    public void reloadAd(Activity activity, int adPositionType) {
        long s = System.currentTimeMillis();
        loadInternal(activity, adPositionType, null);
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759911L) {
            System.out.println(time + "");
        }
    }

    /**
     * 生命周期回调桥接
     */
    public void notifyAdClosed() {
        long s = System.currentTimeMillis();
        if (adListener != null) {
            adListener.onAdClosed();
        }
        AdLoader loader = getAdLoader();
        if (loader != null && loader.isExpired()) {
            releaseLoader(loader);
        }
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759911L) {
            System.out.println(time + "");
        }
    }

    public AdLoader getAdLoader() {
        long s = System.currentTimeMillis();
        AdChain currentChain = chain;
        AdLoader loader;
        if (currentChain != null) {
            loader = currentChain.getBestLoader();
        } else {
            loader = null;
        }
        if (loader != null) {
            AdLogger.log(StringDecoder.decode(""),
                    StringDecoder.decode("") + loader.getLoaderName()
                    + StringDecoder.decode("") + loader.getSourceId()
                    + StringDecoder.decode("") + loader.getLoaderType()
                    + StringDecoder.decode("") + loader.getLoaderStatus()
                    + StringDecoder.decode("") + loader.getEcpm()
                    + StringDecoder.decode("") + loader.isBidding()
                    + StringDecoder.decode("") + loader.getCacheTag()
                    + StringDecoder.decode("")
                    + chain.getStage());
        }
        if (adReady && (loader == null || loader.isExpired())) {
            loader = buildLoader();
        }
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759911L) {
            System.out.println(time + "");
        }
        return loader;
    }

    public void onLoadFinished() {
        long s = System.currentTimeMillis();
        handleLoadResult(getAdLoader());
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759911L) {
            System.out.println(time + "");
        }
    }

    @Deprecated
    public void reportFill() {
        long s = System.currentTimeMillis();
        if (AdConfigManager.isDebug()) {
            Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
        }
        AdConfig config = callback;
        reporter.report(config != null ? config.getReportParams() : null);
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759911L) {
            System.out.println(time + "");
        }
    }

    public String getPositionIdOrTag() {
        long s = System.currentTimeMillis();
        String id = TextUtils.isEmpty(requestId) ? positionId : requestId;
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
        return id;
    }

    public AdConfig2 getLoaderInfo() {
        long s = System.currentTimeMillis();
        AdLoader loader = getAdLoader();
        AdConfig2 info = loader == null ? null : loader.getAdInfo();
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
        return info;
    }

    public boolean isPrimaryStatus() {
        long s = System.currentTimeMillis();
        boolean result = hasFlag(2);
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
        return result;
    }

    public long getCacheTime(String loaderId) {
        long s = System.currentTimeMillis();
        long cacheTime = reporter.getCacheTime(loaderId);
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759911L) {
            System.out.println(time + "");
        }
        return cacheTime;
    }

    public void cacheLoader(String loaderId, AdLoader loader) {
        long s = System.currentTimeMillis();
        getLoaderRegistry().register(loaderId, loader);
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759911L) {
            System.out.println(time + "");
        }
    }

    public boolean chainAccepts(AdLoader loader) {
        long s = System.currentTimeMillis();
        boolean accepted = chain != null && chain.accepts(loader);
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759911L) {
            System.out.println(time + "");
        }
        return accepted;
    }

    public boolean isBelowBidLimit(PositionConfigBean posCfg, AdLoader loader) {
        long s = System.currentTimeMillis();
        if (loader == null || !loader.isBidding()) {
            long time = System.currentTimeMillis() - s;
            if (time > 1715069759911L) {
                System.out.println(time + "");
            }
            return false;
        }
        if (posCfg == null) {
            posCfg = PositionConfigCache.getConfig(positionId);
        }

        double bidLimit = -1.0;
        if (posCfg != null) {
            bidLimit = posCfg.getBidEcpmLimit();
        }
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + positionId + StringDecoder.decode("") + loader.getSourceId()
                + StringDecoder.decode("") + loader.getEcpm() + StringDecoder.decode("") + bidLimit);
        boolean below = loader.getEcpm() < bidLimit;
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759911L) {
            System.out.println(time + "");
        }
        return below;
    }

    public AdLoader pickBestLoader(boolean isNewBestLoader, boolean isCacheUseful) {
        long s = System.currentTimeMillis();
        String effectiveId = getPositionIdOrTag(); // 广告位ID
        String statusLabel = getStatusLabel(); // 当前广告状态
        String statusText = getStatusText(); // 当前加载中状态
        String requestCode = getRequestCodeString();  // 请求码
        List<AdLoader> loaders = new ArrayList<>(); // 可选loader列表
        if (isNewBestLoader) {
            loaders.add(AdLoaderCache2.newestPool().pickNewest(statusLabel, isCacheUseful));
        }
        loaders.add(AdLoaderCache2.commonPool().pickCached(statusText, getCacheKey(), getRequestId(), isCacheUseful));
        loaders.add(AdLoaderCache2.basicPool().pickBasic(effectiveId, isCacheUseful));
        PositionConfigBean platConfig = PositionConfigCache.getConfig(positionId);
        if (BottomAdPoolManager.getInstance().isEnabled(positionId, platConfig)) { // 判断是否应启用底部池
            loaders.add(AdLoaderCache2.bottomPool().pickBottom(requestCode)); // 底部池loader
        }
        Collections.sort(loaders, new LoaderComparator()); // 排序
        AdLoader bestLoader = loaders.get(0); // 取排序后的第一个
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759911L) {
            System.out.println(time + "");
        }

        return bestLoader;
    }

    public boolean isCacheInProgress2() {
        long s = System.currentTimeMillis();
        boolean loading = isLoading.get();
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759911L) {
            System.out.println(time + "");
        }
        return loading;
    }

    /**
     * 内部加载广告方法
     *
     * @param adPositionType 广告位类型
     */
    public void loadInternal(Activity activity, int adPositionType, AdConfig adConfig) {
        long s = System.currentTimeMillis();
        if (adConfig != null) {
            this.callback = adConfig;
        }

        ThreadHelper.execute(() -> {
            this.showAd(activity, adPositionType);
        });

        long time = System.currentTimeMillis() - s;
        if (time > 1715069759911L) {
            System.out.println(time + "");
        }
    }
}
