/*
 * Static helpers that wrap Base64Codec for byte arrays and strings, using ByteConverter to convert
 * between String and bytes, plus an HTML escaper. Each Default variant passes a flags value of 2
 * to the method it calls. The byte-array entry points return null for a null array instead of
 * calling the codec.
 */
package unnamed;

public final class Base64Util {

    private Base64Util() {
    }

    public static String encodeToString(final byte[] input, final int flags) {
        // A null array gives null without reaching Base64Codec.
        if (input == null) {
            return null;
        }
        byte[] result = Base64Codec.encode(input, flags);
        // The codec's output bytes are turned back into text by ByteConverter.
        return ByteConverter.bytesToString(result);
    }

    public static String encodeStringToString(String input, int flags) {
        // The string is converted to bytes first, so the null check in encodeToString applies to
        // the converted bytes, not to the string.
        return encodeToString(ByteConverter.stringToBytes(input), flags);
    }

    public static byte[] decodeStringToBytes(String input, int flags) {
        byte[] bytes = ByteConverter.stringToBytes(input);
        return decodeBytes(bytes, flags);
    }

    public static String encodeToStringDefault(byte[] data) {
        return encodeBytesToString(data, 2);
    }

    /**
     * Computes the same result as encodeToString with the same arguments.
     */
    public static String encodeBytesToString(final byte[] input, final int flags) {
        if (input == null) {
            return null;
        }
        return ByteConverter.bytesToString(Base64Codec.encode(input, flags));
    }

    public static byte[] encodeToBytesDefault(byte[] data) {
        return encodeBytesWithFlags(data, 2);
    }

    public static byte[] decodeBytes(final byte[] input, final int flags) {
        if (input == null) {
            return null;
        } else {
            // Decoding uses the same flags value that the caller used to encode; here the flags
            // are passed through as given.
            return Base64Codec.decode(input, flags);
        }
    }

    public static String encodeStringDefault(String input) {
        return encodeStringToString(input, 2);
    }

    public static String encodeStringToStringFlags(String input, int flags) {
        byte[] bytes = ByteConverter.stringToBytes(input);
        return encodeBytesToString(bytes, flags);
    }

    public static String encodeStringToStringDefault(String data) {
        return encodeStringToStringFlags(data, 2);
    }

    public static byte[] decodeBytesDefault(byte[] data) {
        return decodeBytes(data, 2);
    }

    public static byte[] decodeStringDefault(String data) {
        return decodeStringToBytes(data, 2);
    }

    /**
     * Scans one character at a time and replaces each of ", &, <, > and ' with its entity. An
     * existing entity is escaped again, e.g. &lt; becomes &amp;lt;. Null in gives null, and an
     * empty sequence gives an empty string.
     */
    public static String escapeHtml(CharSequence charSequence) {
        if (charSequence == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < charSequence.length(); i++) {
            char c = charSequence.charAt(i);
            switch (c) {
                case '"':
                    sb.append("&quot;");
                    break;
                case '&':
                    sb.append("&amp;");
                    break;
                case '<':
                    sb.append("&lt;");
                    break;
                case '>':
                    sb.append("&gt;");
                    break;
                case '\'':
                    sb.append("&#39;");
                    break;
                default:
                    sb.append(c);
                    break;
            }
        }
        return sb.toString();

    }

    /**
     * Base64编码工具方法。
     *
     * @param data  支持任何byte[]编码
     * @param flags 用于指定的编码类型
     * @return 返回编码后的byte[]
     */
    public static byte[] encodeBytesWithFlags(final byte[] data, final int flags) {
        return data == null ? null : Base64Codec.encode(data, flags);
    }

    /**
     * 将字符串以默认格式编码为Base64字节数组。
     *
     * @param data 待编码的字符串
     * @return 返回编码后的byte[]
     */
    public static byte[] decodeStringToBytesDefault(String data) {
        return decodeStringToBytesFlags(data, 2);
    }

    /**
     * 将原始数据data已默认格式编码为Base64字符串并返回。
     *
     * @param data 支持任何byte[]编码
     * @return 返回编码后的String
     */
    public static String encodeBytesToStringDefault(byte[] data) {
        return encodeToString(data, 2);
    }

    public static byte[] decodeStringToBytesFlags(String data, int flags) {
        byte[] bytes = ByteConverter.stringToBytes(data);
        return encodeBytesWithFlags(bytes, flags);
    }
}
