package unnamed;

/**
 * 广告链头的处理器: 链开始加载时被通知, 可以向服务端要新的广告位配置 (AdCallback 收结果), 再把结果交给链
 */
public interface AdChainHandler extends AdCallback {

    void onLoadStart();

    void loadAds();

    void dispatchResult();

    void checkLoader();

    Runnable createRetryTask();

    boolean shouldRetry();
}
