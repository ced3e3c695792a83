package unnamed;

/**
 * The app's string table lookup: every literal of the app passes through here.
 * The text is handed back as it is given; nothing is decoded.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return decode(text);
    }

    public static String 相相拍闪机相闪机(String text) {
        return decode(text);
    }
}
