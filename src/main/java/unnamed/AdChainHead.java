/*
 * Extends AdCoordinator with a fixed chain kind, waterfall 0 or bidding 1, and uses an
 * AdChainHandler as its strategy. Readiness and showing look only at the loader returned by
 * peekNext. A missing or unready loader makes showInActivity dispatch an error with code 503
 * instead of showing.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Map;

/**
 * 广告链头: 持有第一阶段 (竞价 / 瀑布流) 的加载器, 后面接各个链节点 (parentAd); 处理器即链头的加载策略
 */
public abstract class AdChainHead extends AdCoordinator {

    /** 链类型: 竞价 / 瀑布流 */
    public static final int CHAIN_WATERFALL = 0;
    public static final int CHAIN_BIDDING = 1;

    /**
     * Set once in the constructor; compare it with CHAIN_WATERFALL or CHAIN_BIDDING.
     */
    private final int chainState;
    /** 请求新配置时带上的各广告源权重 */
    public Map<String, Double> weightsMap;
    public Double ratio;

    public AdChainHead(SessionConfig config, int chainState) {
        super(config);
        this.chainState = chainState;
    }

    public void setHandler(AdChainHandler handler) {
        // The handler becomes the coordinator's strategy, which compiles because AdChainHandler
        // extends AdStrategy.
        setStrategy(handler);
    }

    public int getChainState() {
        return chainState;
    }

    /** 缓存里已有可展示的加载器 */
    public boolean isCacheHit() {
        // Unlike isReadyToShow, this asks findAvailableLoader instead of checking only the next
        // loader.
        return findAvailableLoader() != null;
    }

    /** 竞价胜出的加载器排到最前, 记下它胜过的那个 */
    @Override
    public void applyLoaderOrder(AdLoader sequence, AdLoader before) {
        if (sequence == null) {
            return;
        }
        // Records no competitor when there is none, or when both arguments are the same loader.
        if (before != null && before != sequence) {
            sequence.setCompetitor(before);
        }
        addLoader(sequence);
    }

    @Override
    public boolean isReadyToShow() {
        // Only the next loader in line counts, so a ready loader further back does not make this
        // true.
        AdLoader next = peekNext();
        return next != null && next.isReady();
    }

    @Override
    public void showInActivity(Activity activity, int containerId) {
        AdLoader loader = peekNext();
        if (loader == null || !loader.isReady()) {
            dispatchEvent(new AdError2(503, StringDecoder.decode("")));
            return;
        }
        // Makes this head the loader's owner before the show call.
        loader.setOwner(this);
        loader.show(activity, containerId, true);
    }
}
