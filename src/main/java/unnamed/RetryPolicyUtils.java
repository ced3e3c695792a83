/*
 * Holds a retry-delay hook that ignores both its policy and error count.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

public final class RetryPolicyUtils {

    // Does nothing.
    public static void applyRetryDelay(LoadErrorHandlingPolicy policy, long errorCount) {}
}
