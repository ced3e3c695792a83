/*
 * Media period over an HLS-style manifest. Track groups are built once from the manifest at
 * construction. selectTracks keeps, rebuilds or creates one ChunkSampleStream per renderer slot,
 * then wraps the active streams in a new composite loader (cursor2). Buffering and position
 * queries go to cursor2, while seeks, buffer discards and manifest updates are applied to each
 * stream. prepare must run before updateManifest or any stream's continue-loading request, because
 * both dereference the stored callback; release clears it.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class StreamMediaPeriod implements MediaPeriod, Cursor2.Visitor<ChunkSampleStream<ChunkSource>> {

  @Nullable
  private final TransferListener transferListener;
  private final LoaderFactory loaderFactory;
  private final PlaylistTracker playlistTracker;
  private final ChunkSource.Factory chunkSourceFactory;
  private final Allocator allocator;
  private final EventDispatcher.Factory eventDispatcher;
  private final LoadErrorHandlingPolicy loadErrorHandlingPolicy;
  private final TimestampAdjusterProvider.Factory timestampAdjusterProvider;
  private final ChunkEventHandler chunkEventHandler;

  private final TrackGroupArray trackGroups;

  /**
   * Set by prepare and cleared by release; updateManifest and onContinueLoadingRequested use it
   * without a null check.
   */
  @Nullable
  private MediaPeriod.Callback2 callback;
  /**
   * Holds only the streams from the latest selectTracks call; cursor2 is always rebuilt from this
   * exact array.
   */
  private ChunkSampleStream<ChunkSource>[] sampleStreams;
  private Cursor2 cursor2;
  private HlsManifest manifest;

  public StreamMediaPeriod(
      HlsManifest manifest,
      ChunkSource.Factory chunkSourceFactory,
      @Nullable TransferListener transferListener,
      LoaderFactory loaderFactory,
      Allocator allocator,
      EventDispatcher.Factory eventDispatcherFactory,
      LoadErrorHandlingPolicy loadErrorHandlingPolicy,
      TimestampAdjusterProvider.Factory timestampAdjusterProviderFactory,
      PlaylistTracker playlistTracker,
      ChunkEventHandler chunkEventHandler) {
    this.manifest = manifest;
    this.chunkSourceFactory = chunkSourceFactory;
    this.transferListener = transferListener;
    this.playlistTracker = playlistTracker;
    this.allocator = allocator;
    this.eventDispatcher = eventDispatcherFactory;
    this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
    this.timestampAdjusterProvider = timestampAdjusterProviderFactory;
    this.chunkEventHandler = chunkEventHandler;
    this.loaderFactory = loaderFactory;

    // Track groups come from the manifest passed here and never change, even after updateManifest;
    // before any selection the period has an empty stream array and a loader over it.
    trackGroups = buildTrackGroups(manifest, allocator);
    sampleStreams = newSampleStreamArray(0);
    cursor2 = loaderFactory.createCompositeSequenceableLoader(sampleStreams);
  }

  /**
   * Looks up the group's index in this period's track groups, builds a chunk source for it from
   * the current manifest, and registers this period as the stream's callback so stream loading
   * requests reach onContinueLoadingRequested.
   */
  private ChunkSampleStream<ChunkSource> buildSampleStream(TrackSelectionData selection, long positionUs) {
    int groupIndex = trackGroups.indexOf(selection.getTrackGroup());
    ChunkSource chunkSource = chunkSourceFactory.createChunkSource(playlistTracker, manifest, groupIndex, selection, transferListener);
    return new ChunkSampleStream<>(
        manifest.groups[groupIndex].type,
        null,
        null,
        chunkSource,
        this,
        chunkEventHandler,
        positionUs,
        allocator,
        eventDispatcher,
        loadErrorHandlingPolicy,
        timestampAdjusterProvider);
  }

  /**
   * Creates one TrackGroup per manifest group, identified by its index as a string. Each format is
   * copied with the crypto type the allocator reports, so two groups with 3 and 1 formats become
   * groups "0" and "1" holding 3 and 1 formats.
   */
  private static TrackGroupArray buildTrackGroups(HlsManifest manifest, Allocator allocator) {
    TrackGroup[] trackGroups = new TrackGroup[manifest.groups.length];
    for (int i = 0; i < manifest.groups.length; i++) {
      Format[] manifestFormats = manifest.groups[i].formats;
      Format[] exposedFormats = new Format[manifestFormats.length];
      for (int j = 0; j < manifestFormats.length; j++) {
        Format manifestFormat = manifestFormats[j];
        exposedFormats[j] = manifestFormat.copyWithCryptoType((allocator.getCryptoType(manifestFormat)));
      }
      trackGroups[i] = new TrackGroup(Integer.toString(i), exposedFormats);
    }
    return new TrackGroupArray(trackGroups);
  }

  private static ChunkSampleStream<ChunkSource>[] newSampleStreamArray(int length) {
    return new ChunkSampleStream[length];
  }

  /**
   * Releases every active stream but leaves the array itself in place.
   */
  public void release() {
    for (ChunkSampleStream<ChunkSource> sampleStream : sampleStreams) {
      sampleStream.release();
    }
    callback = null;
  }

  // MediaPeriod implementation.

  @Override
  public TrackGroupArray getTrackGroups() {
    return trackGroups;
  }

  @Override
  public void maybeThrowPrepareError() throws IOException {
    playlistTracker.maybeThrowPrimaryPlaylistRefreshError();
  }

  /**
   * The arrays are parallel and indexed by renderer slot. A stream whose selection is gone or may
   * not be retained is released and its slot cleared. A retained stream just switches its chunk
   * source to the new selection, and its reset flag is not touched. An empty slot with a selection
   * gets a new stream and a reset flag of true. For example, an existing stream with a new
   * selection but mayRetain false is released, rebuilt and flagged. The requested position is
   * returned unchanged.
   */
  @Override
  public long selectTracks(TrackSelectionData[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {

    ArrayList<ChunkSampleStream<ChunkSource>> streamList = new ArrayList<>();
    // Select new tracks.
    for (int i = 0; i < selections.length; i++) {
      if (streams[i] != null) {
        // Assumes every non-null stream passed in was created by this period.
        ChunkSampleStream<ChunkSource> stream = (ChunkSampleStream<ChunkSource>) streams[i];
        if (selections[i] == null || !mayRetainStreamFlags[i]) {
          stream.release();
          streams[i] = null;
        } else {
          stream.getChunkSource().selectTrack(selections[i]);
          streamList.add(stream);
        }
      }
      if (streams[i] == null && selections[i] != null) {
        ChunkSampleStream<ChunkSource> stream = buildSampleStream(selections[i], positionUs);
        streamList.add(stream);
        streams[i] = stream;
        streamResetFlags[i] = true;
      }
    }
    // Replaces the stream set and composite loader together so later loading queries see only the
    // newly selected streams.
    sampleStreams = newSampleStreamArray(streamList.size());
    streamList.toArray(sampleStreams);
    cursor2 = loaderFactory.createCompositeSequenceableLoader(sampleStreams);
    return positionUs;
  }

  @Override
  public void setCurrent(long positionUs) {
    cursor2.setCurrent(positionUs);
  }

  /**
   * Every stream seeks to the exact requested position, which is returned as is.
   */
  @Override
  public long seekToUs(long positionUs) {
    for (ChunkSampleStream<ChunkSource> sampleStream : sampleStreams) {
      sampleStream.seekToUs(positionUs);
    }
    return positionUs;
  }

  /**
   * The first video stream decides the adjusted position; with no video stream the request is
   * returned unchanged.
   */
  @Override
  public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
    for (ChunkSampleStream sampleStream : sampleStreams) {
      if (sampleStream.primaryTrackType == C.TRACK_TYPE_VIDEO) {
        return sampleStream.getAdjustedSeekPositionUs(positionUs, seekParameters);
      }
    }
    return positionUs;
  }

  /**
   * Always reports that there is no discontinuity to read.
   */
  @Override
  public long readDiscontinuity() {
    return C.TIME_UNSET;
  }

  /**
   * Completes synchronously because the track groups already exist from construction.
   */
  @Override
  public void prepare(MediaPeriod.Callback2 callback, long positionUs) {
    this.callback = callback;
    callback.onPrepared(this);
  }

  /**
   * Streams built by later selections also use this manifest. Existing chunk sources are updated
   * before loading is requested again.
   */
  public void updateManifest(HlsManifest manifest) {
    this.manifest = manifest;
    for (ChunkSampleStream<ChunkSource> sampleStream : sampleStreams) {
      sampleStream.getChunkSource().updateManifest(manifest);
    }
    callback.onContinueLoadingRequested(this);
  }

  @Override
  public long getCurrent() {
    return cursor2.getCurrent();
  }

  @Override
  public boolean contains(long positionUs) {
    return cursor2.contains(positionUs);
  }

  @Override
  public long getMax() {
    return cursor2.getMax();
  }

  @Override
  public void discardBuffer(long positionUs, boolean toKeyframe) {
    for (ChunkSampleStream<ChunkSource> sampleStream : sampleStreams) {
      sampleStream.discardBuffer(positionUs, toKeyframe);
    }
  }

  @Override
  public boolean isFinished() {
    return cursor2.isFinished();
  }

  // Cursor2.Visitor implementation.

  @Override
  public void onContinueLoadingRequested(ChunkSampleStream<ChunkSource> sampleStream) {
    callback.onContinueLoadingRequested(this);
  }

  /**
   * Emits one key per selected track, pairing the group index with the track's index inside the
   * group. A selection on group 1 covering tracks 0 and 2 yields (1,0) and (1,2).
   */
  @Override
  public List<StreamKey> getStreamKeys(List<TrackSelectionData> trackSelections) {
    List<StreamKey> streamKeys = new ArrayList<>();
    for (int i = 0; i < trackSelections.size(); i++) {
      TrackSelection trackSelection = trackSelections.get(i);
      int trackGroupIndex = trackGroups.indexOf(trackSelection.getTrackGroup());
      for (int j = 0; j < trackSelection.length(); j++) {
        streamKeys.add(new StreamKey(trackGroupIndex, trackSelection.getIndexInTrackGroup(j)));
      }
    }
    return streamKeys;
  }

}
