/*
 * Reads one index entry's start and end offsets from a table of 8-byte records at headerStart,
 * using big-endian order when the stream is closed and little-endian otherwise.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class IndexEntry extends Protocol.Header {
    public IndexEntry(ByteReader reader, Protocol.Stream stream, long headerStart, int symbolIndex) throws IOException {
        ByteBuffer mIntBuf = ByteBuffer.allocate(0x04);
        mIntBuf.order(stream.closed ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // Entry n starts at headerStart + 8n; for index 2 the offsets are read at +16 and +20.
        this.startOffset = reader.readInt(mIntBuf, headerStart + 8 * symbolIndex);
        this.endOffset = reader.readInt(mIntBuf, headerStart + 8 * symbolIndex + 0x04);
    }
}
