/*
 * Contract for a source that chooses the next media chunk to load, from the playback and load
 * positions and the queued chunks. getNextChunk reports its choice through the ChunkHolder
 * argument instead of a return value, and further callbacks report completed and failed chunk
 * loads.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

import java.io.IOException;
import java.util.List;

public interface ChunkSource2 {
    void release();

    void maybeThrowError() throws IOException;

    void getNextChunk(long positionUs, long loadPositionUs, List<? extends AbstractChunk> queue, ChunkHolder holder);

    int getPreferredQueueSize(long positionUs, List<? extends AbstractChunk> queue);

    void onChunkLoadCompleted(BaseMediaChunk chunk);

    boolean onLoadError(BaseMediaChunk chunk, boolean cancelable, LoadErrorHandlingPolicy.u76f8u673au62cdu673au673au76f8u76f8 errorInfo, LoadErrorHandlingPolicy policy);

    long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters);

    boolean shouldCancelLoad(long positionUs, BaseMediaChunk chunk, List<? extends AbstractChunk> queue);
}
