/*
 * Reads variable-length integers from an ExoPlayer ExtractorInput, where the first set bit of the
 * leading byte marks the byte count. readVarint reads the leading byte, gets the length from
 * lengthFromMask, reads the remaining bytes into a shared 8-byte buffer and joins them with
 * decodeValue. varintLength and lengthRead carry state between calls.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import java.io.IOException;

public final class VarintReader {
    private static final int INT_ZERO = 0;
    private static final int INT_ONE = 1;
    /**
     * Masks run from the top bit down; when mask i is the first set bit, i + 1 is the total byte
     * count, giving lengths 1 to 8.
     */
    private static final long[] LENGTH_MASKS = {128L, 64, 32, 16, 8, 4, 2, 1};
    private final byte[] buffer = new byte[8];
    private int varintLength;
    private int lengthRead;

    // 1-based position of the first set bit in the leading byte, or -1 if none is set
    public static int lengthFromMask(int mask) {
        // 0x40 matches index 1 and gives 2; 0x1A first matches 16 at index 3 and gives 4; 0 gives
        // -1.
        for (int i = 0; i < LENGTH_MASKS.length; i++) {
            if ((LENGTH_MASKS[i] & mask) != 0L) {
                return i + INT_ONE;
            }
        }
        return -1;
    }

    /**
     * Joins length bytes big-endian; removeMask clears the length marker bit. Bytes 0x40 0x05 with
     * length 2 give 5, or 0x4005 = 16389 when the mask is kept. length must be 1 to 8.
     */
    public static long decodeValue(byte[] data, int length, boolean removeMask) {
        long result = data[INT_ZERO] & 0xFFL;
        if (removeMask) {
            result &= ~LENGTH_MASKS[length - INT_ONE];
        }

        for (int i = INT_ONE; i < length; ++i) {
            result = result << 8 | (data[i] & 0xFF);
        }

        return result;
    }

    public int getVarintLength() {
        return this.varintLength;
    }

    public long readVarint(ExtractorInput input, boolean allowMultiple, boolean removeMask, int maxLength) throws IOException {
        // lengthRead stays 1 only when reading the remaining bytes throws, so a later call reuses
        // the leading byte already in buffer instead of reading it again.
        if (this.lengthRead == 0) {
            // allowMultiple is passed as readFully's end-of-input flag; if readFully returns false
            // at end of input, -1 is returned and no state changes.
            if (!input.readFully(this.buffer, 0, INT_ONE, allowMultiple)) {
                return -1L;
            }

            this.varintLength = lengthFromMask(this.buffer[INT_ZERO] & 0xFF);
            if (this.varintLength == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }

            this.lengthRead = INT_ONE;
        }

        // Too long: -2 is returned and state reset, but the leading byte has been consumed and the
        // remaining bytes stay in the input.
        if (this.varintLength > maxLength) {
            this.lengthRead = INT_ZERO;
            return -2L;
        }

        if (this.varintLength != INT_ONE) {
            input.readFully(this.buffer, 1, this.varintLength - INT_ONE);
        }

        this.lengthRead = INT_ZERO;
        return decodeValue(this.buffer, this.varintLength, removeMask);
    }

    public void reset() {
        // Drops a half-read varint, so the next readVarint starts by reading a new leading byte.
        this.lengthRead = INT_ZERO;
        this.varintLength = INT_ZERO;
    }
}
