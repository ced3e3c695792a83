/*
 * Passes the three values unchanged to Volley's DefaultRetryPolicy and adds no behaviour.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

/** 请求重试策略: 超时 (毫秒), 重试次数, 退避倍数 */
public class RetryPolicy extends DefaultRetryPolicy {
    public RetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
