package unnamed;

/**
 * A representation of a sequence of bytes.
 */
public final class ByteChunk {

  public final byte[] bytes;
  public final int offset;

  public ByteChunk(byte[] bytes, int offset) {
    this.bytes = bytes;
    this.offset= offset;
  }

}
