/*
 * Tracks frame timestamps, fed in nanoseconds, in two sample windows. The primary window answers
 * the stability, fps and interval queries. The secondary window collects a candidate rate,
 * starting from the previous timestamp, whenever the primary is not stable. When the candidate
 * becomes stable the two windows swap, so a new steady rate replaces the old one.
 */
package unnamed;

import androidx.annotation.VisibleForTesting;

import java.util.Arrays;

/**
 * Detects a steady frame rate from frame timestamps by checking that the recent frame intervals
 * stay within a threshold of a reference interval.
 */
public final class FrameRateMeter {
    /**
     * Length of the ring of outlier flags; a window also needs more than this many samples before
     * it can be stable.
     */
    public static final int WINDOW_SIZE = 30 / 2;
    /**
     * Allowed deviation of 1,000,000 ns from a window's reference interval.
     */
    @VisibleForTesting
    public static final long THRESHOLD_NS = 1000000L;
    private SampleWindow primaryWindow = new SampleWindow();
    private SampleWindow secondaryWindow = new SampleWindow();
    /**
     * True while the secondary window is collecting a candidate rate.
     */
    private boolean locked;
    // -Long.MAX_VALUE marks an unset timestamp
    private long lastTimestamp = -Long.MAX_VALUE;
    private boolean hasStarted;
    /**
     * Counts addTimestamp calls since the primary window was last stable, and is set to zero on
     * each stable call.
     */
    private int outlierCount;

    public boolean isStable() {
        return primaryWindow.isStable();
    }

    public int getOutlierCount() {
        return outlierCount;
    }

    /**
     * The first two samples fix a reference interval, and each later interval is compared against
     * it. The results go into a ring of flags, so only the latest WINDOW_SIZE intervals decide
     * stability.
     */
    public static final class SampleWindow {
        private final boolean[] outlierFlags = new boolean[WINDOW_SIZE];
        private long firstTime;
        private long lastTime;
        private long averageInterval;
        private long totalInterval;
        private long validCount;
        private int outlierCount;
        private long sampleCount;

        /**
         * For example, a sample count of 17 maps to slot 17 % 15 = 2.
         */
        private static int indexOf(long index) {
            return (int) (index % WINDOW_SIZE);
        }

        public long getAverageInterval() {
            return totalInterval;
        }

        public void reset() {
            outlierCount = 0;
            totalInterval = 0;
            validCount = 0;
            Arrays.fill(outlierFlags, false);
            sampleCount = 0;
        }

        public boolean isLastOutlier() {
            return sampleCount == 0 ? false : outlierFlags[indexOf(sampleCount - 1)];
        }

        public void addSample(long timestamp) {
            if (sampleCount == 0) {
                firstTime = timestamp;
            } else if (sampleCount == 1) {
                averageInterval = timestamp - firstTime;
                totalInterval = averageInterval;
                validCount = 1;
            } else {
                long interval = timestamp - lastTime;
                int windowSlot = indexOf(sampleCount);
                // With a reference of 16,666,667 ns, an interval of 17,000,000 differs by 333,333
                // and counts, while 18,000,000 differs by 1,333,333 and is flagged.
                if (Math.abs(interval - averageInterval) <= THRESHOLD_NS) {
                    validCount++;
                    totalInterval += interval;
                    // Clearing a flag left from 15 samples earlier keeps outlierCount equal to the
                    // number of set flags.
                    if (outlierFlags[windowSlot]) {
                        outlierFlags[windowSlot] = false;
                        outlierCount--;
                    }
                } else {
                    if (!outlierFlags[windowSlot]) {
                        outlierFlags[windowSlot] = true;
                        outlierCount++;
                    }
                }
            }
            sampleCount++;
            lastTime = timestamp;
        }

        public boolean isStable() {
            return sampleCount > WINDOW_SIZE && outlierCount == 0;
        }

        public long computeAverage() {
            // Averages only the intervals that stayed within the threshold, including the
            // reference interval, so validCount is at least 1 once two samples are in.
            return validCount == 0 ? 0 : totalInterval / validCount;
        }
    }

    public void reset() {
        primaryWindow.reset();
        secondaryWindow.reset();
        locked = false;
        lastTimestamp = -Long.MAX_VALUE;
        outlierCount = 0;
    }

    public float getFps() {
        // For example, an average of 16,666,667 ns gives about 60.0 fps.
        return isStable() ? (float)(1e9/primaryWindow.computeAverage()) : -1.f;
    }

    public long getFrameInterval() {
        return isStable() ? primaryWindow.getAverageInterval() : -Long.MAX_VALUE;
    }

    public void addTimestamp(long timestamp) {
        primaryWindow.addSample(timestamp);
        if (primaryWindow.isStable() && !hasStarted) {
            locked = false;
        } else if (lastTimestamp != -Long.MAX_VALUE) {
            // Reseeding with the previous timestamp makes the latest interval the new reference,
            // and it discards a candidate that just saw an outlier.
            if (!locked || secondaryWindow.isLastOutlier()) {
                secondaryWindow.reset();
                secondaryWindow.addSample(lastTimestamp);
            }
            locked = true;
            secondaryWindow.addSample(timestamp);
        }
        if (locked) {
            // The old primary becomes the spare window; because locked is now false, it is reset
            // before it is reused.
            if (secondaryWindow.isStable()) {
                SampleWindow tmp = primaryWindow;
                primaryWindow = secondaryWindow;
                secondaryWindow = tmp;
                locked = false;
                hasStarted = false;
            }
        }
        lastTimestamp = timestamp;
        outlierCount = !primaryWindow.isStable() ? outlierCount + 1 : 0;
    }

    public long getAverageInterval() {
        return isStable() ? primaryWindow.computeAverage() : -Long.MAX_VALUE;
    }

}
