/*
 * Declares a single transformation from one byte array to another.
 */
package unnamed;

public interface ByteCodec {
    byte[] transform(byte[] input);
}
