package unnamed;

import static unnamed.Assertions.checkNotNull;
import static unnamed.Assertions.checkState;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;

import java.nio.ByteBuffer;

/**
 * A base class for {@link MetadataDecoder}s.
 */
public abstract class BaseMetadataDecoder implements MetadataDecoder {

  @Override
  @Nullable
  public final Metadata decode(DecoderInput input) {
    ByteBuffer inputBuffer = checkNotNull(input.data);
    checkState(
        inputBuffer.position() == 0
            && inputBuffer.hasArray()
            && inputBuffer.arrayOffset() == 0);
    return input.isEndOfStream() ? null : decodeBuffer(input, inputBuffer);
  }

  /**
   * Decodes metadata from the provided {@code buffer}. The position of the buffer will be 0, and
   * the buffer will wrap an array starting at offset 0.
   *
   * @param input The input holding the buffer.
   * @param buffer The buffer to decode.
   * @return The decoded metadata, or null.
   */
  @Nullable
  public abstract Metadata decodeBuffer(DecoderInput input, ByteBuffer buffer);
}
