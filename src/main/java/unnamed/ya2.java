package unnamed;

/**
 * Twin of {@link StringDecoder}: the same string table lookup under another name.
 * The text is handed back as it is given; nothing is decoded.
 */
public final class ya2 {

    private ya2() {
    }

    public static String 相相拍闪机相闪机(String text) {
        return text;
    }
}
