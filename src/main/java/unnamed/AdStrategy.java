package unnamed;

/**
 * 广告链的加载策略: 何时开始加载, 超时处理, 加载器返回/全部失败/展示时的处理
 */
public interface AdStrategy {

    boolean shouldStartLoad();

    /** 整条链超时时执行的任务 */
    Runnable getTimeoutTask();

    void onLoaderReturned();

    void onAllFailed();

    void handleShow();
}
