/*
 * Receives the result of a position-config request: the parsed config on success, or an error code
 * and message on failure.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告位配置请求 (Profile 的来源) 的结果
 */
public interface AdCallback {

    void onSuccess(PositionConfigBean config);

    void onError(int code, String message);
}
