/*
 * Holds eight string constants, each decoded by StringDecoder.decode once, in order, when this
 * interface is first initialized.
 */
package unnamed;

public interface EncodedKeysAlt {
    String secondaryKey01 = StringDecoder.decode("");

    String secondaryKey02 = StringDecoder.decode("");

    String secondaryKey03 = StringDecoder.decode("");

    String secondaryKey04 = StringDecoder.decode("");

    String secondaryKey05 = StringDecoder.decode("");

    String secondaryKey06 = StringDecoder.decode("");

    String secondaryKey07 = StringDecoder.decode("");

    String secondaryKey08 = StringDecoder.decode("");


}
