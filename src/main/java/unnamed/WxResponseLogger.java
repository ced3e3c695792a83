/*
 * Takes a listener and a response but only times its own empty body, printing the elapsed
 * milliseconds when they exceed a fixed constant.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class WxResponseLogger {

    public static void onWxResponse(EventListener listener, BaseResp resp) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069754881L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
    }
}
