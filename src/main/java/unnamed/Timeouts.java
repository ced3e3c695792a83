/*
 * Supplies one constant sentinel time value. The argument is ignored, so every caller gets the
 * same number.
 */
package unnamed;

public final class Timeouts {
    // Long.MIN_VALUE + 1
    public static long sentinelValue(PlayerEventSource playerEventSource) {
        return -9223372036854775807L;
    }
}
