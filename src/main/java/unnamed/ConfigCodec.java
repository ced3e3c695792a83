package unnamed;

/**
 * Twin of {@link StringDecoder}: used on cached position config data.
 * The text is handed back as it is given; nothing is decoded.
 */
public final class ConfigCodec {

    private ConfigCodec() {
    }

    public static String decode(String text) {
        return text;
    }
}
