/*
 * Base class for platform SDK adapters that tracks init progress in two volatile flags. init marks
 * the adapter as initializing and runs the subclass initialize with no callback, so the flags
 * change again only if the subclass calls onInitSuccess. initWithCallback wraps the callback so
 * the flags follow the reported result before the caller hears of it. Every name and id getter
 * returns getAdapterName, except getDisplayName, which returns the class's simple name.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

/**
 * 广告平台 SDK 适配器的基类: 初始化平台 SDK, 说明平台名/类型和支持的广告类型。
 * AdSourceManager2 按 AdConfig4.sdkClass 创建它的子类。
 */
public abstract class AdConfig2 {

    /** 初始化结果回调 */
    public interface AdapterCallback {
        void onResult(boolean success, @Nullable String msg);
    }

    /**
     * Written by the init paths and read by isInitialized and isInitializing; volatile, so updates
     * made from a callback thread are visible to readers.
     */
    private volatile boolean initialized;
    private volatile boolean initializing;
    /** 还没请求过平台需要的权限 */
    protected boolean permissionRequired = true;

    /** 不要回调的初始化 */
    public void prepare(Context context, AdRequestConfig requestConfig) {
        initialize(context, requestConfig, null);
    }

    /** 初始化平台 SDK, 结束时回调 adapterCallback (可为 null) */
    public abstract void initialize(Context context, AdRequestConfig requestConfig, @Nullable AdapterCallback adapterCallback);

    /** 平台名 */
    public abstract String getAdapterName();

    public void requestRequiredPermissions(Activity activity) {
    }

    public void updateConfig(boolean isSubjectToCoppa) {
    }

    /**
     * The defaults accept every network, report no splash type and claim support; subclasses
     * override them.
     */
    public boolean isSupportedNetwork(int adNetwork) {
        return true;
    }

    public boolean isSplashType(int adType) {
        return false;
    }

    public boolean isSupported() {
        return true;
    }

    public void init(Context context, AdRequestConfig requestConfig) {
        initializing = true;
        prepare(context, requestConfig);
    }

    public void initWithCallback(Context context, AdRequestConfig requestConfig, @Nullable AdapterCallback callback) {
        initializing = true;
        // Clears initializing and sets initialized to the success flag before forwarding, so a
        // failed init leaves both flags false.
        initialize(context, requestConfig, (success, msg) -> {
            initializing = false;
            initialized = success;
            if (callback != null) {
                callback.onResult(success, msg);
            }
        });
    }

    /** 平台 SDK 初始化成功 */
    protected void onInitSuccess() {
        initializing = false;
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isInitializing() {
        // Returns false once initialized is true, even if initializing is still set. After init
        // alone it stays true until onInitSuccess runs.
        return initializing && !initialized;
    }

    public void updateSdk(boolean isSubjectToCoppa) {
        updateConfig(isSubjectToCoppa);
    }

    public String getSourceName() {
        return getAdapterName();
    }

    public String getSourceType() {
        return getAdapterName();
    }

    public String getType() {
        return getAdapterName();
    }

    /** 平台在 AdSourceManager2 / AdVersionRegistry 里的 key */
    public String getKey() {
        return getAdapterName();
    }

    public String getSourceId() {
        return getAdapterName();
    }

    public String getId() {
        return getAdapterName();
    }

    public String getName() {
        return getAdapterName();
    }

    public String sourceName() {
        return getAdapterName();
    }

    public String getDisplayName() {
        return getClass().getSimpleName();
    }
}
