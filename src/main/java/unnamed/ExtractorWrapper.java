/*
 * Wraps a media extractor so its parsed tracks can be bound to an output provider, moved to
 * another provider, or held in a local sample queue. The static factory chooses the extractor from
 * the track's MIME type. The first init() call attaches the extractor to this wrapper; later calls
 * seek and rebind every track. The extractor reports back through createTrackOutput(),
 * setSeekMap() and endTracks(), and after endTracks() the set of tracks is fixed. Each
 * PendingTrackOutput forwards samples to its bound output until one reaches the end time, then
 * sends them to its queue.
 */
package unnamed;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;

import java.io.IOException;

public final class ExtractorWrapper implements ExtractorOutput, ExtractorHost {

  /** Creates a wrapper around an extractor chosen by the track's MIME type. */
  public static final Factory extractorFactory =
      (trackType, trackFormat, manifestIsIncomplete, trackOverrideFormats, muxedCaptionFormats,
          timestampAdjuster) -> {
        // Text tracks are supported only as raw CEA captions; any other text MIME type yields null
        // and gets no wrapper. Matroska skips seeking for cues, and everything else is parsed as
        // fragmented MP4.
        String mimeType = trackFormat.sampleMimeType;
        Extractor extractor;
        if (MimeUtils.isText(mimeType)) {
          if (!"application/x-rawcc".equals(mimeType)) {
            return null;
          }
          extractor = new RawCaptionExtractor(trackFormat);
        } else if (MimeUtils.isMatroska(mimeType)) {
          extractor = new MatroskaExtractor(MatroskaExtractor.FLAG_DISABLE_SEEK_FOR_CUES);
        } else {
          int flags = 0;
          if (manifestIsIncomplete) {
            // Flag value 4 is added only when the manifest is incomplete.
            flags |= 4;
          }
          extractor =
              new FragmentedMp4Extractor(
                  flags, null, null, trackOverrideFormats, muxedCaptionFormats);
        }
        return new ExtractorWrapper(extractor, trackType, trackFormat);
      };

  /**
   * Shared by every wrapper. read() never uses what the extractor writes into it, because a seek
   * result fails the state check there.
   */
  private static final PositionHolder sharedHolder = new PositionHolder();

  private final Format defaultFormat;

  /**
   * Keyed by the extractor's track id; one output per id.
   */
  private final SparseArray<PendingTrackOutput> trackOutputs;
  private final Extractor extractor;
  private final int targetTrackType;

  private SeekMap seekMap;
  private Format[] trackFormats;
  private long durationUs;
  private boolean initialized;
  @Nullable private OutputProvider outputProvider;

  public ExtractorWrapper(Extractor extractor, int targetTrackType, Format defaultFormat) {
    this.extractor = extractor;
    this.targetTrackType = targetTrackType;
    this.defaultFormat = defaultFormat;
    this.trackOutputs = new SparseArray<>();
  }

  
  @Override
  public void release() {
    extractor.release();
  }

  // ExtractorOutput implementation.

  @Override
  public void setSeekMap(SeekMap seekMap) {
    this.seekMap = seekMap;
  }

  /**
   * A repeated id returns the existing output. A new id is allowed only before endTracks(), and
   * only the track whose type matches targetTrackType inherits the default format. The new output
   * is bound right away to the current provider and end time.
   */
  @Override
  public TrackOutput createTrackOutput(int id, int type) {
    PendingTrackOutput trackOutput = trackOutputs.get(id);
    if (trackOutput == null) {
      Checks.checkState(trackFormats == null);
      trackOutput = new PendingTrackOutput(
          id,
          type,
          type == targetTrackType ? defaultFormat : null
      );
      trackOutput.setOutput(outputProvider, durationUs);
      trackOutputs.put(id, trackOutput);
    }
    return trackOutput;
  }

  @Override
  public void endTracks() {
    // Formats are collected in the SparseArray's ascending id order. The call fails if any track
    // has not yet reported a format.
    Format[] trackFormats = new Format[trackOutputs.size()];
    for (int i = 0; i < trackOutputs.size(); i++) {
      trackFormats[i] = Checks.checkNotNull(trackOutputs.valueAt(i).format);
    }
    this.trackFormats = trackFormats;
  }

  // ExtractorHost implementation.

  @Override
  public @Nullable PreferredSeekMap getPreferredSeekMap() {
    // Null until setSeekMap() runs, and also null for a seek map of any other kind.
    SeekMap seekMap = this.seekMap;
    return seekMap instanceof PreferredSeekMap ? (PreferredSeekMap) seekMap : null;
  }

  @Override
  public @Nullable Format[] getTrackFormats() {
    return trackFormats;
  }

  /**
   * The end position doubles as the sample cut-off for every track. For example, with
   * endPositionUs 10,000,000, samples at 10,000,000 µs or later go to each track's queue.
   */
  @Override
  public void init(@Nullable OutputProvider outputProvider, long startPositionUs, long endPositionUs) {
    this.outputProvider = outputProvider;
    this.durationUs = endPositionUs;
    // -9223372036854775807L marks an unset start position.
    if (!initialized) {
      extractor.init(this);
      if (startPositionUs != -9223372036854775807L) {
        extractor.seek(/* position= */ 0, startPositionUs);
      }
      initialized = true;
    } else {
      // A repeat call always seeks: an unset start maps to 0, and every existing track is rebound
      // to the new provider and end time.
      long position = startPositionUs == -9223372036854775807L ? 0 : startPositionUs;
      extractor.seek(/* position= */ 0, position);
      for (int i = 0; i < trackOutputs.size(); i++) {
        trackOutputs.valueAt(i).setOutput(outputProvider, endPositionUs);
      }
    }
  }

  @Override
  public boolean read(ExtractorInput input) throws IOException {
    // Returns true while the extractor asks to continue; any other non-seek result, such as end of
    // input, returns false.
    int result = extractor.read(input, ExtractorWrapper.sharedHolder);
    Checks.checkState(result != Extractor.RESULT_SEEK);
    return result == Extractor.RESULT_CONTINUE;
  }

  /** A {@link TrackOutput} that forwards to the provider's output, or to a sample sink when there is none. */
  public static final class PendingTrackOutput implements TrackOutput {
    public Format format;
    private final int trackId;
    private final int trackType;
    @Nullable private final Format upstreamFormat;
    private final SampleQueue sampleQueue;

    private TrackOutput delegate;
    private long sampleOffsetUs;

    public PendingTrackOutput(int trackId, int trackType, @Nullable Format upstreamFormat) {
      this.trackId = trackId;
      this.trackType = trackType;
      this.upstreamFormat = upstreamFormat;
      sampleQueue = new SampleQueue();
    }


    /**
     * With no provider, samples go to the local queue and the earlier cut-off is kept. Otherwise a
     * new delegate is created, and a format already known is replayed to it, so the new output
     * sees the format before any sample.
     */
    public void setOutput(@Nullable OutputProvider outputProvider, long endTimeUs) {
      if (outputProvider == null) {
        delegate = sampleQueue;
        return;
      }
      sampleOffsetUs = endTimeUs;
      delegate = outputProvider.createTrackOutput(trackId, trackType);
      if (format != null) {
        delegate.format(format);
      }
    }

    // TrackOutput implementation.

    @Override
    public void format(Format format) {
      // When a manifest format was given, it is merged into the parsed format, and the merged
      // result is what is stored and forwarded.
      this.format = upstreamFormat != null
          ? format.copyWithManifestFormatInfo(upstreamFormat)
          : format;
      NullChecks.requireDelegate(delegate).format(this.format);
    }

    @Override
    public void sampleData(ParsableByteArray data, int length, int dataPart) {
      // The dataPart argument is dropped; data goes to the delegate's overload without it.
      NullChecks.requireDelegate(delegate).sampleData(data, length);
    }

    @Override
    public void sampleData(ParsableByteArray data, int length) {
      // Goes through the interface default, which routes to the dataPart overload above.
      TrackOutput.super.sampleData(data, length);
    }

    @Override
    public int sampleData(DataReader input, int length, boolean allowEndOfInput, int dataPart)
        throws IOException {
      return NullChecks.requireDelegate(delegate).sampleData(input, length, allowEndOfInput);
    }

    @Override
    public int sampleData(DataReader input, int length, boolean allowEndOfInput) throws IOException {
      return TrackOutput.super.sampleData(input, length, allowEndOfInput);
    }

    @Override
    public void sampleMetadata(
        long timeUs, int flags, int size, int offset, @Nullable CryptoData cryptoData) {
      // Once a sample reaches the cut-off, the delegate becomes the queue and stays so for later
      // samples, until setOutput() runs again. An unset cut-off never diverts.
      if (sampleOffsetUs != -9223372036854775807L && timeUs >= sampleOffsetUs) {
        delegate = sampleQueue;
      }

      NullChecks.requireDelegate(delegate).sampleMetadata(timeUs, flags, size, offset, cryptoData);
    }

  }

}
