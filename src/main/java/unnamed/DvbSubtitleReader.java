/*
 * Reads DVB subtitle PES payloads from a transport stream and copies each payload, minus a
 * two-byte header, to one text track per subtitle description. createTracks must run first to fill
 * the output array. Each section then follows the sequence startSection, one or more consume
 * calls, and packetFinished, which writes one key-frame sample of the accumulated size at the last
 * known timestamp. seek drops the current sample and forgets the timestamp.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.MimeTypes;

import java.util.Collections;
import java.util.List;

public final class DvbSubtitleReader implements ElementaryStreamReader {

    private final List<TsPayloadReader.DvbSubtitleInfo> subtitleInfos;
    /**
     * Parallel to subtitleInfos by index; entries stay null until createTracks runs.
     */
    private final TrackOutput[] outputs;

    private boolean started;
    private int sampleBytes;
    private int headerBytesLeft;
    /**
     * Keeps the last known PES time, since startSection only overwrites it when a time is given;
     * seek resets it.
     */
    private long startTimeUs;

    /**
     * @param subtitleInfos {@link TsPayloadReader.DvbSubtitleInfo}s, one per output track.
     */
    public DvbSubtitleReader(List<TsPayloadReader.DvbSubtitleInfo> subtitleInfos) {
        this.subtitleInfos = subtitleInfos;
        outputs = new TrackOutput[subtitleInfos.size()];
        startTimeUs = C.TIME_UNSET;
    }

    // ElementaryStreamReader implementation.

    @Override
    public void packetFinished() {
        if (started) {
            // Without any known timestamp the collected bytes get no sample metadata.
            if (startTimeUs != C.TIME_UNSET) {
                for (TrackOutput output : outputs) {
                    output.sampleMetadata(startTimeUs, C.BUFFER_FLAG_KEY_FRAME, sampleBytes, 0, null);
                }
            }
            started = false;
        }
    }

    private boolean validateHeaderByte(ParsableByteArray data, int expectedValue) {
        // An empty buffer returns false without reading or counting down, so the same header byte
        // is checked on the next consume call; a mismatch clears started, and the rest of the
        // section is skipped.
        if (data.bytesLeft() == 0) {
            return false;
        } else if (data.readUnsignedByte() != expectedValue) {
            started = false;
        }
        headerBytesLeft--;
        return started;
    }

    @Override
    public void consume(ParsableByteArray data) {
        if (!started) {
            return;
        }

        // Check that the first header byte is 0x20.
        if (headerBytesLeft == 2 && !validateHeaderByte(data, 0x20)) {
            return;
        }

        // Check that the second header byte is 0x00.
        if (headerBytesLeft == 1 && !validateHeaderByte(data, 0x00)) {
            return;
        }

        int dataPosition = data.getPosition();
        int bytesToWrite = data.bytesLeft();
        for (TrackOutput output : outputs) {
            // Every output reads the same bytes, so the shared buffer is rewound before each copy.
            data.setPosition(dataPosition);
            output.sampleData(data, bytesToWrite);
        }
        sampleBytes += bytesToWrite;
    }

    @Override
    public void createTracks(
            ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
        for (int i = 0; i < outputs.length; i++) {
            TsPayloadReader.DvbSubtitleInfo subtitleInfo = subtitleInfos.get(i);
            idGenerator.generateNewId();
            TrackOutput output = extractorOutput.track(idGenerator.getTrackId(), C.TRACK_TYPE_TEXT);
            output.format(
                    new Format.Builder()
                            .setId(idGenerator.getFormatId())
                            .setSampleMimeType(MimeTypes.APPLICATION_DVBSUBS)
                            .setInitializationData(Collections.singletonList(subtitleInfo.initializationData))
                            .setLanguage(subtitleInfo.language)
                            .build());
            outputs[i] = output;
        }
    }

    @Override
    public void startSection(long pesTimeUs, int flags) {
        // Sections without the data alignment indicator are ignored and leave the reader state as
        // it was.
        if ((flags & TsPayloadReader.FLAG_DATA_ALIGNMENT_INDICATOR) == 0) {
            return;
        }
        started = true;
        if (pesTimeUs != C.TIME_UNSET) {
            startTimeUs = pesTimeUs;
        }
        sampleBytes = 0;
        headerBytesLeft = 2;
    }

    @Override
    public void seek() {
        started = false;
        startTimeUs = C.TIME_UNSET;
    }
}
