/*
 * Data holders and an abstract reader for a framed stream. Stream keeps its position, sizes, mode
 * and version in public fields. Its three abstract reads return Frame, Offset and Header records,
 * and the implementing class fills their public long fields.
 */
package unnamed;

import java.io.IOException;

public interface Protocol {
    /**
     * Header, Offset and Frame have no abstract methods but are declared abstract, so only
     * subclasses can be created; they carry state and no behaviour.
     */
    abstract class Header {
        public static final int FLAG_NONE = 0;
        public static final int FLAG_SHORT = 1;
        public static final int FLAG_LONG = 5;
        public long startOffset;
        public long endOffset;
    }

    abstract class Offset {
        public long offset;
    }

    abstract class Frame {
        public static final int MODE_BUFFERED = 1;
        public static final int MODE_DIRECT = 2;
        public long timestamp;
        public long sequence;
        public long duration;
        public long size;
    }

    abstract class Stream {
        public static final int MODE_STREAM = 1;
        public static final int MODE_FIXED = 2;
        public static final int MODE_CHUNKED = 2;
        public long position;
        public int bufferSize;
        public int readCount;
        public boolean closed;
        public long length;
        public int limit;
        public int capacity;
        public int mode;
        public int version;

        public abstract Frame readFrame(long timestamp) throws IOException;

        public abstract Offset readOffset(int count) throws IOException;

        public abstract Header readHeader(long offset, int limit) throws IOException;
    }
}
