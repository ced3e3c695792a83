/*
 * Lets one object act as both the config-request callback and the chain strategy. Each default
 * strategy hook forwards to a handler method; for example, the timeout task comes from
 * createRetryTask and the all-failed case calls dispatchResult.
 */
package unnamed;

/**
 * 广告链头的处理器, 即链头 (AdCoordinator) 的加载策略: 开始加载前查缓存, 超时/全部返回时收集出价,
 * 可以向服务端要新的广告位配置 (AdCallback 收结果), 再把结果交给链
 */
public interface AdChainHandler extends AdCallback, AdStrategy {

    @Override default boolean shouldStartLoad() { return shouldRetry(); }
    @Override default Runnable getTimeoutTask() { return createRetryTask(); }
    @Override default void onLoaderReturned() { onLoadStart(); }
    @Override default void onAllFailed() { dispatchResult(); }
    @Override default void handleShow() { checkLoader(); }

    void onLoadStart();

    void loadAds();

    void dispatchResult();

    void checkLoader();

    Runnable createRetryTask();

    boolean shouldRetry();
}
