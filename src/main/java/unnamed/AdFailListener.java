/*
 * Lets an implementer override only onConfigLoaded or onConfigFailed. onSuccess goes through
 * onPositionConfig to onConfigLoaded, and onError goes through reportError to onConfigFailed. The
 * last default in each path does nothing.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** 广告位配置请求的结果回调；成功/失败各有几个名字，依次转给下一个名字 */
public interface AdFailListener extends AdCallback {
    default void onSuccess(PositionConfigBean config) {
        onPositionConfig(config);
    }

    default void onPositionConfig(PositionConfigBean config) {
        onConfigLoaded(config);
    }

    default void onConfigLoaded(PositionConfigBean config) {
    }

    default void onError(int code, String msg) {
        reportError(code, msg);
    }

    default void reportError(int code, String msg) {
        onConfigFailed(code, msg);
    }

    default void onConfigFailed(int code, String msg) {
    }
}
