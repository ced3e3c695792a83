/*
 * Finds byte positions in an Ogg stream for a seek target through a state machine that the caller
 * drives. readNextPosition returns a byte offset to move the input to, -1 when nothing more is
 * needed, or a negative encoding of the granule it found. When the first payload page doesn't give
 * the duration, the first calls jump near the end and read pages up to the last one to learn it.
 * startSeek then starts a bisection that narrows low and high page bounds and interpolates each
 * next guess, and a forward page scan finishes the search. OggSeekMap gives a linear byte estimate
 * based on the duration.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.io.EOFException;
import java.io.IOException;

public final class OggSeeker implements Seeker {

  private static final int SEEK_THRESHOLD_BYTES = 100000;
  private static final int STATE_READ_LAST = 3;
  private static final int STATE_DONE = 4;
  private static final int STATE_INITIAL = 0;
  private static final int STATE_SEEKING = 2;
  private static final int STATE_FIND_END = 1;
  private static final int PREROLL_SAMPLES = 30000;
  private static final int MAX_GRANULE_GAP = 72000;

  private final long startPosition;
  private final long endPosition;
  private final StreamInfo streamInfo;

  private long targetGranule;
  /**
   * Current step of readNextPosition, one of the STATE_ constants. It is STATE_DONE both once the
   * duration is known and after a seek completes.
   */
  private int state;
  private long pageStart;
  private long duration;
  /**
   * The low pair and the high pair bound the bisection: the target lies at or after the low page
   * and before the high page.
   */
  private long lowGranule;
  private long lowPosition;
  private long highGranule;
  private long highPosition;
  private final PageHeader pageHeader = new PageHeader();

  public OggSeeker(
      StreamInfo streamInfo,
      long startPosition,
      long endPosition,
      long firstPayloadPageSize,
      long firstPayloadPageGranulePosition,
      boolean firstPayloadPageIsLastPage) {
    Assertions.checkArgument(
        startPosition >= 0 && endPosition > startPosition);
    this.streamInfo = streamInfo;
    this.startPosition = startPosition;
    this.endPosition = endPosition;
    // The duration is already known when the first payload page spans the whole stream or is the
    // last page.
    if (firstPayloadPageSize != endPosition - startPosition && !firstPayloadPageIsLastPage) {
      state = STATE_INITIAL;
    } else {
      duration = firstPayloadPageGranulePosition;
      state = STATE_DONE;
    }
  }

  @Override
  @Nullable
  public OggSeekMap getSeekMap() {
    // A duration of 0 means the duration hasn't been measured yet, so no seek map is offered.
    return duration != 0 ? new OggSeekMap() : null;
  }

  @Override
  public void startSeek(long timeUs) {
    // timeUs is clamped directly into [0, duration - 1] to give the target granule, and the bounds
    // are reset to the whole stream.
    targetGranule = ExtractorUtil2.constrainValue(timeUs, 0, duration - 1);
    state = STATE_SEEKING;
    lowPosition = startPosition;
    highPosition = endPosition;
    lowGranule = 0;
    highGranule = duration;
  }

  @Override
  public long readNextPosition(ExtractorInput input) throws IOException {
    switch (state) {
      case STATE_INITIAL:
        pageStart = input.getPosition();
        state = STATE_FIND_END;
        // Asks the caller to jump 65307 bytes before the end, so the last page is reached by a
        // short forward read; when that point isn't past pageStart, reading continues from the
        // current position.
        long totalOggLength = endPosition - 65307L;
        if (totalOggLength > pageStart) {
          return totalOggLength;
        }
        // Fall through.
      case STATE_FIND_END:
        duration = readLastGranule(input);
        state = STATE_DONE;
        // Returning pageStart sends the input back to where reading began.
        return pageStart;
      case STATE_SEEKING:
        long position = seekStep(input);
        if (position != -1) {
          return position;
        }
        state = STATE_READ_LAST;
        // Fall through.
      case STATE_READ_LAST:
        scanPages(input);
        state = STATE_DONE;
        // Encodes the granule of the last page at or before the target as -(lowGranule + 2); a
        // granule of 0 gives -2, so a non-negative granule never produces -1.
        return -(lowGranule + 2);
      case STATE_DONE:
        return -1;
      default:
        throw new IllegalStateException();
    }
  }

  @VisibleForTesting
  public long readLastGranule(ExtractorInput input) throws IOException {
    pageHeader.reset();
    if (!pageHeader.skipToNextPage(input)) {
      throw new EOFException();
    }
    pageHeader.populate(input, false);
    input.skipFully(pageHeader.headerSize + pageHeader.bodySize);
    long lastGranule = pageHeader.granulePosition;
    // Bit 0x04 of the Ogg header type marks the end of the stream. The loop also stops when no
    // further page starts before endPosition, a header can't be read quietly, or a page can't be
    // skipped, and it keeps the granule of the last page it read.
    while ((pageHeader.type & 0x04) != 0x04
        && pageHeader.skipToNextPage(input)
        && input.getPosition() < endPosition
        && pageHeader.populate(input, true)
        // Stop once a page body can't be skipped completely.
        && ExtractorUtil.skipFullyQuietly(
            input, pageHeader.headerSize + pageHeader.bodySize)) {
      lastGranule = pageHeader.granulePosition;
    }
    return lastGranule;
  }

  private long seekStep(ExtractorInput input) throws IOException {
    // Equal bounds mean the range has collapsed, so bisection ends and the caller moves on to the
    // forward scan.
    if (lowPosition == highPosition) {
      return -1;
    }

    long startPosition = input.getPosition();
    if (!pageHeader.skipToNextPageWithin(input, highPosition)) {
      // No page was found before highPosition: if the search started at lowPosition, the range
      // holds no page at all; otherwise the caller is sent back to lowPosition.
      if (lowPosition == startPosition) {
        throw new IOException("No ogg page can be found.");
      }
      return lowPosition;
    }

    pageHeader.populate(input, false);
    // Resetting the peek position leaves input.getPosition() at the page start, which both
    // branches below rely on.
    input.resetPeekPosition();

    long granuleDistance = targetGranule - pageHeader.granulePosition;
    int pageSize = pageHeader.headerSize + pageHeader.bodySize;
    // A page that lies less than MAX_GRANULE_GAP granules before the target is close enough; the
    // forward scan covers the rest.
    if (0 <= granuleDistance && granuleDistance < MAX_GRANULE_GAP) {
      // seek success
      return -1;
    } else if (granuleDistance < 0) {
      highPosition = startPosition;
      highGranule = pageHeader.granulePosition;
    } else {
      lowPosition = input.getPosition() + pageSize;
      lowGranule = pageHeader.granulePosition;
    }

    // When fewer than SEEK_THRESHOLD_BYTES remain, the bounds collapse onto lowPosition, so the
    // next step ends the bisection and the scan starts there.
    if (highPosition - lowPosition < SEEK_THRESHOLD_BYTES) {
      highPosition = lowPosition;
      return lowPosition;
    }

    // Worked example: with low 504,000 bytes at granule 50,000, high 1,000,000 at granule 200,000,
    // a 4,000-byte page at 500,000 and a target of 150,000, the guess is 500,000 - 4,000 + 100,000
    // * 496,000 / 150,000 = 826,666, which lies inside [504,000, 999,999]. Guesses that move
    // backward subtract two page sizes instead of one.
    long offset = pageSize * (granuleDistance <= 0 ? 2L : 1L);

    return ExtractorUtil2.constrainValue(
        input.getPosition() - offset
            + granuleDistance * (highPosition - lowPosition) / (highGranule - lowGranule),
        lowPosition,
        highPosition - 1);
  }

  private void scanPages(ExtractorInput input) throws IOException {
    while (true) {
      pageHeader.skipToNextPage(input);
      pageHeader.populate(input, /* quiet= */ false);
      // Stops at the first page past the target and resets the peek so that page stays unread.
      // Each earlier page moves lowPosition and lowGranule to its end.
      if (pageHeader.granulePosition > targetGranule) {
        input.resetPeekPosition();
        return;
      } else {
        input.skipFully(pageHeader.headerSize + pageHeader.bodySize);
        lowPosition = input.getPosition();
        lowGranule = pageHeader.granulePosition;
      }
    }
  }

  public final class OggSeekMap implements SeekMap {

    private OggSeekMap() {}

    @Override
    public boolean isSeekable() {
      return true;
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
      long targetGranule = streamInfo.convertTimeToGranule(timeUs);
      long extraOffset = endPosition - startPosition;
      // Linear estimate: with start 0, end 1,000,000, duration 100,000 and a target granule of
      // 50,000, the position is 500,000 - 30,000 = 470,000, which is then clamped into
      // [startPosition, endPosition - 1].
      long targetPosition =
          (startPosition
              + ((targetGranule * extraOffset) / duration)
              - PREROLL_SAMPLES);
      long clampedTargetPosition =
          ExtractorUtil2.constrainValue(targetPosition, startPosition, endPosition - 1);
      return new SeekMap.SeekPoints(new SeekPoint(timeUs, clampedTargetPosition));
    }

    @Override
    public long getDurationUs() {
      return streamInfo.convertGranuleToTime(duration);
    }
  }

}
