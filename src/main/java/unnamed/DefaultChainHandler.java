/*
 * Drives a chain head without fetching config: start and retry both mark the head's queue as valid
 * and a request as pending, and checkLoader records whether any loader is available.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 不用智能策略时链头的处理器: 不要新配置, 链一开始加载, 第一阶段的队列就算齐了
 */
public class DefaultChainHandler implements AdChainHandler {

    private final AdChainHead context;

    public DefaultChainHandler(AdChainHead context) {
        this.context = context;
    }

    @Override
    public void onLoadStart() {
        dispatchResult();
    }

    @Override
    public void loadAds() {
    }

    @Override
    public void dispatchResult() {
        context.queueValid = true;
        context.isRequestPending = true;
    }

    @Override
    public void checkLoader() {
        AdLoader ready = context.findAvailableLoader();
        context.shown = ready != null;
        if (!context.shown) {
            // With no available loader, shown stays false and the head is cleared.
            context.clearHead(true);
        }
    }

    @Override
    public Runnable createRetryTask() {
        return this::loadAds;
    }

    @Override
    public boolean shouldRetry() {
        // Always answers true after re-marking the queue, so a retry is never refused.
        dispatchResult();
        return true;
    }

    @Override
    public void onSuccess(PositionConfigBean config) {
    }

    @Override
    public void onError(int code, String message) {
    }
}
