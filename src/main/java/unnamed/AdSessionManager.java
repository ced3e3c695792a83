/*
 * Eager singleton that keeps the most recent Response2 handed to onAdResponse, replacing any
 * earlier one.
 */
package unnamed;

/** 广告会话: 记下最近一次账号状态配置 */
public final class AdSessionManager {

    private static final AdSessionManager INSTANCE = new AdSessionManager();

    /**
     * volatile, so a write from one thread is seen by later reads on another.
     */
    private volatile Response2 lastResponse;

    private AdSessionManager() {
    }

    public static AdSessionManager getInstance() {
        return INSTANCE;
    }

    public void onAdResponse(Response2 response) {
        lastResponse = response;
    }
}
