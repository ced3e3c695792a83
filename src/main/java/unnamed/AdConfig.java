/*
 * Holds the container view for one request plus per-request extras. The extras have getters only
 * in this class, so they read as null, 0 or false unless set elsewhere.
 */
package unnamed;

import android.view.ViewGroup;

/**
 * 广告容器: 广告展示在哪个 ViewGroup 里 (开屏、信息流、横幅); 插屏/激励视频不需要容器。
 * 另带本次请求的附加参数 (来源 id、广告名、重试次数、上报参数、是否用共享缓存), 没有设置时为空
 */
public class AdConfig {

    private ViewGroup container;
    private String sourceId;
    private String adName;
    private int retryCount;
    private String reportParams;
    private boolean cacheEnabled;

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public String getSourceId() {
        return sourceId;
    }

    /**
     * Returns the same sourceId field as getSourceId.
     */
    public String getId() {
        return sourceId;
    }

    public String getAdName() {
        return adName;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getReportParams() {
        return reportParams;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    /** 开屏关闭后缩成小窗 (点睛): 没有页面开启它 */
    public boolean isSupportClickEye() {
        return false;
    }

    /** 不再持有容器 (广告位换了上下文时) */
    public void release() {
        // Drops only the container; the extra fields keep their values.
        container = null;
    }
}
