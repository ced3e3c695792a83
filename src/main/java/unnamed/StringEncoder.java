package unnamed;

/** 请求字段的编码: 空值编码为空串 (protobuf 字段不接受 null) */
public final class StringEncoder {

    private StringEncoder() {
    }

    public static String encode(String value) {
        return value == null ? "" : value;
    }
}
