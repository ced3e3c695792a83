package unnamed;

/**
 * Transform byte[] to byte[] interface
 */
public interface ByteTransform {
    byte[] convertBytes(byte[] data);
}
