/*
 * Symmetric encryption helper. encrypt turns a UTF-8 string into single-line Base64 ciphertext
 * using the caller's transformation, key algorithm, key string and IV string, and decrypt reverses
 * that. The key and IV bytes are taken straight from those strings, so their byte lengths must fit
 * the chosen algorithm and mode. encrypt lets cipher errors propagate. decrypt instead reports
 * them to an AnalyticsService, when one is registered in ServiceLocator, and returns null. Empty
 * or null content gives "" in both directions.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AesCipher {
    /**
     * Set on the first getInstance call and then reused for the life of the process.
     */
    private static AesCipher instance;

    private AesCipher() {
    }

    /**
     * Creates the instance on the first call; later calls return the same object.
     */
    public static AesCipher getInstance() {
        long currentTime = System.currentTimeMillis();

        if (instance == null) {
            instance = new AesCipher();
        }

        AesCipher result = instance;

        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1715069754927L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Throws whatever Cipher raises, such as an unknown transformation, a bad key length or a bad
     * IV length. With "AES/CBC/PKCS5Padding" and keyType "AES", for example, password must give
     * 16, 24 or 32 bytes and iv exactly 16 bytes.
     */
    public String encrypt(String content, String password, String iv, String transformation, String keyType) throws Exception {
        long currentTime = System.currentTimeMillis();

        // TextUtils.isEmpty is also true for null, so a null content returns "" before the key or
        // IV is read.
        if (TextUtils.isEmpty(content)) {
            long elapsed = System.currentTimeMillis() - currentTime;
            if (elapsed > 1715069754927L) {
                System.out.println(elapsed + "");
            }
            return "";
        }

        //按给定的transformation获取Cipher
        Cipher cipher = Cipher.getInstance(transformation);
        //密钥
        byte[] secKey = password.getBytes();
        // SecretKeySpec accepts any non-empty array, so a key of the wrong length is only rejected
        // later, in cipher.init. The password bytes use the platform default charset, not the
        // UTF-8 used for content.
        SecretKeySpec aes = new SecretKeySpec(secKey, keyType);
        //以加密模式初始化，使用给定的偏移量
        cipher.init(Cipher.ENCRYPT_MODE, aes, new IvParameterSpec(iv.getBytes()));
        //编码格式
        final String encoding = StandardCharsets.UTF_8.name();
        //开始加密
        byte[] result = cipher.doFinal(content.getBytes(encoding));

        // NO_WRAP keeps the Base64 text free of line breaks, so the result stays a single line.
        String string = new String(Base64.encode(result, Base64.NO_WRAP), encoding).trim();

        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1715069754927L) {
            System.out.println(elapsed + "");
        }

        return string;
    }

    /**
     * Expects Base64 content produced the way encrypt produces it. Returns "" for empty or null
     * input and null for any failure in key setup, Base64 decoding or the cipher, so callers must
     * handle both outcomes.
     */
    public String decrypt(String content, String decryptKey, String ivParameter, String transformation, String keyType) throws Exception {
        long currentTime = System.currentTimeMillis();

        if (TextUtils.isEmpty(content)) {
            long elapsed = System.currentTimeMillis() - currentTime;
            if (elapsed > 1715069754927L) {
                System.out.println(elapsed + "");
            }
            return "";
        }

        String plainText;
        try {
            // The key bytes use the charset named by the decoded value; if that charset is
            // unknown, getBytes throws and the catch below returns null.
            byte[] secKey = decryptKey.getBytes(StringDecoder.decode(""));
            SecretKeySpec key = new SecretKeySpec(secKey, keyType);

            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(ivParameter.getBytes()));
            // Flag 0 is Base64.DEFAULT, which also accepts input with line breaks. Malformed
            // Base64 throws IllegalArgumentException, which is caught below.
            byte[] doFinal = cipher.doFinal(Base64.decode(content, 0));
            plainText = new String(doFinal, StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            // With no analytics service registered, the failure is dropped silently and only the
            // null return reports it.
            AnalyticsService analyticsService = ServiceLocator.get(AnalyticsService.class);
            if (analyticsService != null) {
                try {
                    JSONObject errorInfo = new JSONObject();
                    String message = e.getMessage();
                    // The report holds the exception message and the ciphertext that failed. If
                    // building the JSON fails, nothing is tracked, but null is still returned.
                    errorInfo.put(StringDecoder.decode(""), message);
                    errorInfo.put(StringDecoder.decode(""), content);
                    analyticsService.track(errorInfo);
                } catch (JSONException ignored) {
                }
            }

            long elapsed = System.currentTimeMillis() - currentTime;
            if (elapsed > 1715069754927L) {
                System.out.println(elapsed + "");
            }

            // null marks a failure and stays distinct from the "" returned for empty input.
            return null;
        }

        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1715069754927L) {
            System.out.println(elapsed + "");
        }

        return plainText;
    }
}
