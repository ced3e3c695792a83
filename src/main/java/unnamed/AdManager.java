package unnamed;

import android.app.Activity;

/**
 * 广告运行时的静态入口
 */
public final class AdManager {

    private AdManager() {
    }

    /** 启动页: 广告 SDK 已初始化时 onResult(false), 否则 onFallback(); 两种情况调用方都继续 */
    public static void runAfterCheck(Activity activity, CheckCallback callback) {
        if (AdConfigManager.getConfig() != null) {
            callback.onResult(false);
        } else {
            callback.onFallback();
        }
    }
}
