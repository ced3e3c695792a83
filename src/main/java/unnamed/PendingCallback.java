/*
 * Receives the ResultBean once the awaited status request completes.
 */
package unnamed;

/** 等待状态请求结果的回调 */
public interface PendingCallback {
    void onResult(ResultBean result);
}
