/*
 * Only onSuccess must be implemented. The no-arg onFailed passes FAILED to onFailed(error), whose
 * default forwards to onError, and onError does nothing by default.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.brimelor.base.tc.DetectResponse;

/**
 * 图片处理 (压缩、人脸检测) 的结果回调; 失败以 onFailed 或 onError 收到
 */
public interface MediaExecCallback {

    /** 处理失败 */
    enum MediaExecError {
        FAILED
    }

    void onSuccess(@NonNull DetectResponse detectResponse);

    default void onFailed(@NonNull MediaExecError mediaExecError) {
        onError(mediaExecError);
    }

    default void onError(@NonNull MediaExecError e) {
    }

    default void onFailed() {
        onFailed(MediaExecError.FAILED);
    }
}
