package unnamed;

/**
 * Twin of {@link StringDecoder}: the same string table lookup under another name.
 * The text is handed back as it is given; nothing is decoded.
 */
public final class StringCipher {

    private StringCipher() {
    }

    public static String decode(String text) {
        return text;
    }
}
