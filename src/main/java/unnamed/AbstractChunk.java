/*
 * A chunk base that passes its arguments to BaseChunk with a fixed third argument of 1, passes
 * trackFormat to Checks.checkNotNull, and keeps the last position so callers can ask for the
 * position that follows it.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSpec;

public abstract class AbstractChunk extends BaseChunk {
    public final long lastPosition;

    public AbstractChunk(MediaDataSource dataSource, DataSpec dataSpec, TrackFormat trackFormat,
                         int trackSelectionReason, @Nullable Object trackSelectionData,
                         long startTimeUs, long endTimeUs, long lastPosition) {
        // The literal 1 is the same for every subclass; only the other arguments vary per chunk.
        super(dataSource, dataSpec, 1, trackFormat, trackSelectionReason, trackSelectionData,
                startTimeUs, endTimeUs);
        Checks.checkNotNull(trackFormat);
        this.lastPosition = lastPosition;
    }

    public long getNextPosition() {
        // -1 stands for an unknown last position and is returned unchanged; any other value gives
        // the next one, e.g. 41 gives 42.
        return lastPosition != -1L ? lastPosition + 1 : -1L;
    }

    public abstract boolean isReady();
}
