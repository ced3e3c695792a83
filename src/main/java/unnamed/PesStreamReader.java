/*
 * Turns each consumed payload into one sample on a single output track of type 5, timestamped from
 * the SlotState given to init. init must run before consume: it creates the track, sends the
 * initial Format built from the constructor's language string, and stores the timestamp source.
 * consume republishes the Format whenever the DTS value changes, because that value is carried as
 * the subsample offset.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

public final class PesStreamReader implements PayloadReader {

    private Format format;

    private TrackOutput output;
    private SlotState timestampAdjuster;

    public PesStreamReader(String folderName) {
        this.format = new Format.Builder().setLanguage(folderName).build();
    }

    @EnsuresNonNull({"timestampAdjuster", "output"})
    private void prepareOutput() {
        NullChecks.checkStateNotNull(this.timestampAdjuster);
        MathUtils.checkNotNull(this.output);
    }

    @Override
    public void consume(ParsableByteArray k) {
        this.prepareOutput();
        long pts = this.timestampAdjuster.getPtsUs();
        long dts = this.timestampAdjuster.getDtsUs();
        // -9223372036854775807L is Long.MIN_VALUE + 1, used here as a sentinel; while either
        // timestamp equals it, the payload is dropped unread.
        if (pts != -9223372036854775807L && dts != -9223372036854775807L) {
            Format outputFormat = this.format;
            // Rebuilds and resends the Format only when the offset changes, so output.format is
            // not called for every sample.
            if (dts != outputFormat.subsampleOffsetUs) {
                outputFormat = this.format = this.format.buildUpon().setSubsampleOffsetUs(dts).build();
                this.output.format(outputFormat);
            }

            int sampleSize = k.bytesLeft();
            this.output.sampleData(k, sampleSize);
            // Writes the whole payload as one sample; for example, 188 bytes left at pts 40000
            // gives a sample of size 188 at 40000 with flags 1, and offset 0 means it ends at the
            // last written byte.
            this.output.sampleMetadata(pts, 1, sampleSize, 0, null);
        }
    }

    @Override
    public void init(SlotState timestampAdjuster, ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
        this.timestampAdjuster = timestampAdjuster;
        // generateNewId must come before getTrackId so the track gets a freshly assigned id.
        idGenerator.generateNewId();
        this.output = extractorOutput.track(idGenerator.getTrackId(), 5);
        this.output.format(this.format);
    }

}
