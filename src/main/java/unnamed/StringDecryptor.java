package unnamed;

/**
 * Twin of {@link StringDecoder}: the same string table lookup under another name.
 * The text is handed back as it is given; nothing is decoded.
 */
public final class StringDecryptor {

    private StringDecryptor() {
    }

    public static String decrypt(String text) {
        return text;
    }

    public static String aesDecrypt(String text) {
        return text;
    }
}
