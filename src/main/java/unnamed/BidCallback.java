/*
 * Callback with a required success handler and an optional failure handler that ignores errors by
 * default.
 */
package unnamed;

/**
 * 广告配置/广告池请求的结果
 */
public interface BidCallback<T> {

    void onSuccess(T result);

    default void onFailure(String error) {
    }
}
