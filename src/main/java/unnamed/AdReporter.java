/*
 * Eagerly created singleton whose getBiddingParams ignores both arguments and always returns null.
 */
package unnamed;

import android.util.ArrayMap;

/**
 * 广告位的竞价参数 (百度请求的自定义扩展参数)。服务端配置里没有这一项, 所以总是没有参数 (null)
 */
public final class AdReporter {

    private static final AdReporter INSTANCE = new AdReporter();

    private AdReporter() {
    }

    public static AdReporter getInstance() {
        return INSTANCE;
    }

    /** 广告位的竞价参数; 没有时 null */
    public ArrayMap<String, String> getBiddingParams(String positionId, boolean styleFive) {
        // Anything that adds these to a request has to handle null.
        return null;
    }
}
