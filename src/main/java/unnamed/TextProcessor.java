/*
 * Hashes text with Blankj EncryptUtils MD5 and lowercases the hex; null input is treated like
 * empty input.
 */
package unnamed;

import com.blankj.utilcode.util.EncryptUtils;

/** 文本摘要: MD5, 小写十六进制 (空串得到空串) */
public final class TextProcessor {

    private TextProcessor() {
    }

    public static String process(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        return EncryptUtils.encryptMD5ToString(text).toLowerCase();
    }
}
