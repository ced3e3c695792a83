/*
 * Static entry points that mostly forward to AdConfigManager for the context and SDK state, plus a
 * fixed load Policy and the top activity from ActivityUtils.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * 广告运行时的静态入口
 */
public final class AdManager {

    private AdManager() {
    }

    /** 启动页: 广告 SDK 已初始化时 onResult(false), 否则 onFallback(); 两种情况调用方都继续 */
    public static void runAfterCheck(Activity activity, CheckCallback callback) {
        // A non-null config from AdConfigManager counts as initialized; either callback runs
        // synchronously on the calling thread.
        if (AdConfigManager.getConfig() != null) {
            callback.onResult(false);
        } else {
            callback.onFallback();
        }
    }

    /** 广告配置的加载时机: 是否需要加载, 是否等到 runPendingInit 再加载 */
    public static final class Policy {
        /**
         * Constant values: loading is always required and never immediate, so isImmediate always
         * returns false.
         */
        private final boolean initRequired = true;
        private final boolean immediate = false;

        public boolean isInitRequired() {
            return initRequired;
        }

        public boolean isImmediate() {
            return immediate;
        }
    }

    private static final Policy POLICY = new Policy();

    public static Policy getPolicy() {
        return POLICY;
    }

    public static Context getContext() {
        return AdConfigManager.getContext();
    }

    /** 广告 SDK 已正式初始化 */
    public static boolean isEnabled() {
        return AdConfigManager.isSdkEnabled();
    }

    /**
     * isSdkReady and isDisabled both derive from isEnabled, so all three follow
     * AdConfigManager.isSdkEnabled.
     */
    public static boolean isSdkReady() {
        return isEnabled();
    }

    public static boolean isDisabled() {
        return !isEnabled();
    }

    /** 加载前的广告项过滤; 宿主配置里没有这一项, 关闭 */
    public static boolean isFilterEnabled() {
        return false;
    }

    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }
}
