package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSpec;

public abstract class MediaChunkBase extends AbstractChunk {

    public final long startTimeUs;
    public final long endTimeUs;

    private int[] trackIndices;
    private BiddingRequester trackGroup;

    public MediaChunkBase(
            MediaDataSource dataSource,
            DataSpec dataSpec,
            Format format,
            int trackSelectionReason,
            @Nullable Object trackSelectionData,
            long startTimeUs,
            long endTimeUs,
            long clippedStartTimeUs,
            long clippedEndTimeUs,
            long chunkIndex) {
        super(
                dataSource,
                dataSpec,
                format,
                trackSelectionReason,
                trackSelectionData,
                startTimeUs,
                endTimeUs,
                chunkIndex);
        this.startTimeUs = clippedStartTimeUs;
        this.endTimeUs = clippedEndTimeUs;
    }

    /**
     * Sets an array of track indices and the respective {@link BiddingRequester} to which they belong.
     *
     * @param trackGroup The {@link BiddingRequester} that contains the selected track indices.
     */
    public void setTrackGroup(BiddingRequester trackGroup) {
        this.trackGroup = trackGroup;
        this.trackIndices = trackGroup.getTrackIndices();
    }

    /**
     * Returns the selected track index stored at the given position.
     *
     * @return The track index.
     */
    public final int getTrackIndex(int sequenceNumber) {
        return Checks.checkNotNull(trackIndices)[sequenceNumber];
    }

    /**
     * Returns the {@link BiddingRequester} to which the selected track indices belongs.
     *
     * @return The {@link BiddingRequester} to which the selected track indices belongs.
     */
    public final BiddingRequester getTrackGroup() {
        return Checks.checkNotNull(trackGroup);
    }
}
