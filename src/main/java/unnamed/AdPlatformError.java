/*
 * Stands in for a platform with no adapter: getAdapterName returns the given source, isSupported
 * is false, and initialize reports failure.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * 找不到适配器的广告平台: 占位的适配器, 初始化总是失败
 */
public class AdPlatformError extends AdConfig2 {

    private final String source;

    public AdPlatformError(String source) {
        this.source = source;
    }

    @Override
    public void initialize(Context context, AdRequestConfig requestConfig, @Nullable AdapterCallback adapterCallback) {
        // A null callback makes initialize do nothing; otherwise onResult(false, source) is called
        // at once.
        if (adapterCallback != null) {
            adapterCallback.onResult(false, source);
        }
    }

    @Override
    public String getAdapterName() {
        return source;
    }

    @Override
    public boolean isSupported() {
        return false;
    }
}
