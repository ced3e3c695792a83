/*
 * Fills a four-byte buffer from the stream header at position + group × version + 0x1c, using
 * big-endian order when header.closed is set and little-endian otherwise.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class OffsetBufferReader extends Protocol.Offset {
   public OffsetBufferReader(ByteReader byteReader, Protocol.Stream header, int group) throws IOException {
      ByteBuffer byteBuffer = ByteBuffer.allocate(4);
      byteBuffer.order(header.closed ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

      offset = byteReader.readFully(byteBuffer, header.position + group * header.version + 0x1cL);
   }
}
