/*
 * Declares a sample-writer contract, created by a nested factory from an mw value, whose
 * writeSample may throw ExoPlayer's ParserException.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;

public interface Writer2 {

  interface WriterFactory {

    Writer2 createWriter(mw format);

  }

  void readFormat(lh output, int trackId);

  void advanceTime(long timeUs, int index);

  void writeSample(k70 sample, long timeUs, int flags, boolean rewind) throws ParserException;

  void resetWriteOffset(long position, long size);

}
