/*
 * Holds one preload's timing and block stats plus details of a reused loader. The start time is
 * fixed at construction from the monotonic elapsed clock, so durations measured against it are not
 * affected by wall-clock changes.
 */
package unnamed;

import android.os.SystemClock;

/** 预加载/拦截时记下的广告信息：开始时间、拦截次数/时长/来源/原因，及被复用加载器的位置、来源与 eCPM */
public class AdStatsTracker {
    /**
     * Captured once per object, so create the tracker at the moment the preload starts.
     */
    private final long startElapsed = SystemClock.elapsedRealtime();
    /**
     * The block fields start at 0 and null, and this class exposes only getters for them.
     */
    private int blockCount;
    private long blockDuration;
    private String blockSource;
    private String blockReason;
    private String positionId;
    private String sourceName;
    private String requestId;
    private String adUnitId;
    /**
     * Boxed Double, so an unset eCPM reads as null rather than 0.0. setEcpm autoboxes the
     * primitive it receives.
     */
    private Double ecpm;

    public long getStartElapsed() {
        return startElapsed;
    }

    public int getBlockCount() {
        return blockCount;
    }

    public long getBlockDuration() {
        return blockDuration;
    }

    public String getBlockSource() {
        return blockSource;
    }

    public String getBlockReason() {
        return blockReason;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public Double getEcpm() {
        return ecpm;
    }
}
