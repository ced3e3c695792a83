package unnamed;
import android.content.Context;
import android.os.Handler;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager2 {

    private AdLoaderChain adChain;

    private final String positionId;
    private final String slotId;
    private final AtomicBoolean loadingFlag;
    private final AdPositionController reporter;
    private Context context;
    private AdConfig callback;
    private AdListener adListener;
    private String requestId;
    private boolean cacheFlag;
    private List<AdListener2> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler;
    private AdReportHelper flowController;
    private boolean loading;
    private final AtomicBoolean isLoading = new AtomicBoolean();
    private long lastRequestTime;
    private AdDebugLogger clock;
    private AdCacheBase adProvider;
    private String positionKey;
    private String logTag;

    private int stateFlags = 0;

    private static final int FLAG_CLOSED = 1 << 8;
    private static final int FLAG_128 = 1 << 7;
    private static final int FLAG_1024 = 1 << 10;

    private void runAdWork() {
        long startTime = System.currentTimeMillis();
        ThreadHelper.runAsync(() -> loadAd());
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759910L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    private AdLoader buildLoader() {
        long startTime = System.currentTimeMillis();
        // 取选出的第一个 Loader
        AdLoader[] selected = AdLoaderSelector.selectLoaderPair(positionId, this, null, true, false);
        AdLoader pickLoader = (selected != null && selected.length > 0) ? selected[0] : null;
        if (pickLoader != null) {
            AdLogger.log(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                            + pickLoader.getName() + StringDecoder.decode("")
                            + pickLoader.getAdType() + StringDecoder.decode("")
                            + pickLoader.getStatus() + StringDecoder.decode("")
                            + pickLoader.getSource() + StringDecoder.decode("")
                            + pickLoader.getPriority() + StringDecoder.decode("")
                            + pickLoader.getPrice() + StringDecoder.decode("")
                            + pickLoader.getAdUnit() + StringDecoder.decode("")
                            + positionKey);
        }

        // 再按候选位置取类型 0 与类型 1 的 Loader
        AdLoader loader = null;
        String adPositionId = getPositionId();
        if (adPositionId != null) {
            loader = createLoader(adPositionId, positionKey, 0);
            if (loader != null) {
                AdLogger.log(
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                                + loader.getName() + StringDecoder.decode("")
                                + loader.getAdType() + StringDecoder.decode("")
                                + loader.getStatus() + StringDecoder.decode("")
                                + loader.getSource() + StringDecoder.decode("")
                                + loader.getPriority() + StringDecoder.decode("")
                                + loader.getPrice() + StringDecoder.decode("")
                                + loader.getAdUnit() + StringDecoder.decode("")
                                + positionKey);
            }
            AdLoader insertLoader;
            insertLoader = createLoader(adPositionId, positionKey, 1);
            if (insertLoader != null) {
                AdLogger.log(
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                                + insertLoader.getName() + StringDecoder.decode("")
                                + insertLoader.getAdType() + StringDecoder.decode("")
                                + insertLoader.getStatus() + StringDecoder.decode("")
                                + insertLoader.getSource() + StringDecoder.decode("")
                                + insertLoader.getPriority() + StringDecoder.decode("")
                                + insertLoader.getPrice() + StringDecoder.decode("")
                                + insertLoader.getAdUnit() + StringDecoder.decode("")
                                + positionKey);
            }
            // 两个候选中取优先级较高者，相等时取类型 1
            if (insertLoader != null
                    && (loader == null || !(loader.getPriority() > insertLoader.getPriority()))) {
                loader = insertLoader;
            }
        }

        // 候选优先级不低于已选 Loader 时替换之
        if (loader != null
                && (pickLoader == null || !(pickLoader.getPriority() > loader.getPriority()))) {
            pickLoader = loader;
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759911L) {
            System.out.println((endTime - startTime) + "");
        }
        return pickLoader;
    }

    public static Handler getMainHandler(AdLoadManager2 manager) {
        long startTime = System.currentTimeMillis();
        Handler handler = manager.mainHandler;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759911L) {
            System.out.println((endTime - startTime) + "");
        }
        return handler;
    }

    public static AdLoaderChain getAdChain(AdLoadManager2 manager) {
        long startTime = System.currentTimeMillis();
        AdLoaderChain chain = manager.adChain;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759911L) {
            System.out.println((endTime - startTime) + "");
        }
        return chain;
    }

    private void finishLoading() {
        long startTime = System.currentTimeMillis();
        AdLogger.debug(logTag, this + StringDecoder.decode(""));
        isLoading.set(true);
        if (adListener != null) {
            adListener.onAdStart(null);
        }
        AdLoader loader = getAdLoader();
        if (loader != null) {
            if (!AdCacheManager.getInstance().isCached(this)) {
                AdLogger.debug(logTag, this + StringDecoder.decode(""));
            } else if (loader.isReady()) {
                AdLogger.debug(logTag, this + StringDecoder.decode("") + loader);
                releaseLoader(loader);
            }
        }
        context = null;
        callback = null;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759911L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    private void bindLoader(PositionConfigBean bean, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        SessionConfig config = new SessionConfig();
        config.setConfig(this);
        config.setTitle(positionId);
        config.setIcon(adListener);
        config.setContext(context);
        config.setModel(callback);
        config.setLabel(bean.getStgId());
        config.setMode(bean.getAdPositionType());
        int idx = loader.getBidCount() == 0 ? 0 : 1;
        config.setIndex(idx);
        config.setSummary(loader.getAdUnit());
        adChain = AdChainBuilder.build(config, loader);
        appendLog(StringDecoder.decode("") + loader.getAdapter().getId());
        appendLog(StringDecoder.decode("") + loader.getBidCount());
        appendLog(StringDecoder.decode("") + loader.getPlacementId());
        appendLog(StringDecoder.decode(""));
        appendLog(StringDecoder.decode("") + loader.getAdType());
        reporter.applyStrategy(bean);
        adChain.onRelease();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759910L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    private void clearFlags(int mask) {
        long startTime = System.currentTimeMillis();
        stateFlags &= ~mask; // 清除指定标志位
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759910L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    private void releaseLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader != null) {
            loader.release();
            loader.destroy();
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759911L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    private AdLoader pickBestLoader(AdLoader local, AdLoader remote) {
        long startTime = System.currentTimeMillis();
        if (remote != null) {
            if (local == null) {
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1715069759910L) {
                    System.out.println((endTime - startTime) + "");
                }
                return remote;
            }
            if (local.getPriority() >= remote.getPriority()) {
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1715069759910L) {
                    System.out.println((endTime - startTime) + "");
                }
                return local;
            } else {
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1715069759910L) {
                    System.out.println((endTime - startTime) + "");
                }
                return remote;
            }
        } else {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715069759910L) {
                System.out.println((endTime - startTime) + "");
            }
            return local;
        }
    }

    private void logChainStatus(String phase) {
        long startTime = System.currentTimeMillis();
        AdLoaderChain temp = adChain;
        boolean isCoordinator = temp instanceof AdCoordinator;
        boolean hasValid = false;
        boolean hasInvalid = false;
        // 检查链上是否同时存在 Loader 数小于 2 与不小于 2 的节点
        while (temp != null && (!hasInvalid || !hasValid)) {
            if (temp.getLoaderCount() < 2) {
                if (!hasValid) hasValid = true;
            } else if (!hasInvalid) {
                hasInvalid = true;
            }
            temp = temp.getParent();
        }
        // 按检查结果设置标记
        String status = hasInvalid ?
                (isCoordinator ? StringDecoder.decode("") : StringDecoder.decode("")) :
                (isCoordinator ? StringDecoder.decode("") : StringDecoder.decode(""));
        getAdCounter(phase).setTag(status);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759910L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    public static boolean setLoading(AdLoadManager2 manager, boolean value) {
        long startTime = System.currentTimeMillis();
        manager.loading = value;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759911L) {
            System.out.println((endTime - startTime) + "");
        }
        return value;
    }

    public static AdConfig getCallback(AdLoadManager2 manager) {
        long startTime = System.currentTimeMillis();
        AdConfig config = manager.callback;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759911L) {
            System.out.println((endTime - startTime) + "");
        }
        return config;
    }

    // 检查是否设置了全部指定标志位
    private boolean hasFlag(int flag) {
        long startTime = System.currentTimeMillis();
        boolean result = (stateFlags & flag) == flag;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759910L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    public static boolean isCacheFlag(AdLoadManager2 manager) {
        long startTime = System.currentTimeMillis();
        boolean result = manager.cacheFlag;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759911L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    public static String setRequestId(AdLoadManager2 manager, String value) {
        long startTime = System.currentTimeMillis();
        manager.requestId = value;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759911L) {
            System.out.println((endTime - startTime) + "");
        }
        return value;
    }

    private void cancelPending() {
        long startTime = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        loadingFlag.compareAndSet(true, false);
        cacheFlag = true;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759911L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    private void handleLoadResult(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        reporter.doLoad(this);
        if (loadingFlag.get()) {
            handleBid(new AdError2(500, StringDecoder.decode("")));
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759911L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    private void addFlag(int flag) {
        long startTime = System.currentTimeMillis();
        stateFlags |= flag; // 设置指定标志位
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759910L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    private void clearState() {
        long startTime = System.currentTimeMillis();
        stateFlags = 0;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759910L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    public static String getSlotId(AdLoadManager2 manager) {
        long startTime = System.currentTimeMillis();
        String result = manager.slotId;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759911L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    public void markFinished() {
        long startTime = System.currentTimeMillis();
        addFlag(1 << 4);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759910L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    public boolean isBlocked() {
        long startTime = System.currentTimeMillis();
        boolean blocked = hasFlag(1 << 2);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759910L) {
            System.out.println((endTime - startTime) + "");
        }
        return blocked;
    }

    public boolean isReadyToShow() {
        long startTime = System.currentTimeMillis();
        if (adChain != null && adChain.isReadyToShow()) {
            boolean result = !isBelowBidLimit(null, getAdLoader());
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715069759911L) {
                System.out.println((endTime - startTime) + "");
            }
            return result;
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759911L) {
            System.out.println((endTime - startTime) + "");
        }
        return false;
    }

    // 以二进制字符串返回状态标志
    public String describeFlags() {
        long startTime = System.currentTimeMillis();
        String result = Integer.toBinaryString(stateFlags);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759910L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    public void increaseShowCount(String type) {
        long startTime = System.currentTimeMillis();
        AdCacheItem info = getAdCounter(type);
        info.setCount(info.getCount() + 1);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759910L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    public boolean isCapped(String type) {
        long startTime = System.currentTimeMillis();
        AdCacheItem info = getAdCounter(type);
        boolean result = info.isExpired();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759910L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    public void resetState() {
        long startTime = System.currentTimeMillis();
        AdLogger.debug(logTag, this + StringDecoder.decode(""));
        clearState();
        addFlag(1);
        startLoading();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759910L) {
            System.out.println((endTime - startTime) + "");
        }
    }
}
