/*
 * Checks and reports the signing certificate of the running app. getCertificateDigest reads the
 * first signature from PackageManager, parses it as a certificate, hashes its encoded form and
 * formats the hash with bytesToHex as colon-separated uppercase hex. verifySignature passes that
 * string through Convert.encode and compares it with an expected value. reportSignature sends the
 * raw hex digest, together with two values from AdConfigManager, in a POST request and only logs
 * the reply.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import com.android.volley.Request;
import com.talratra.guang.convert.Convert;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignatureVerifier {

    /**
     * 验证APK签名摘要是否与预期值匹配
     * @param context 应用上下文
     * @param expectedDigest 预期的签名摘要
     * @return 验证通过时返回true，否则返回false
     */
    public static boolean verifySignature(Context context, String expectedDigest) {
        long time = System.currentTimeMillis();
        FeatureGate.check(2);
        // A null or empty expectation is rejected before any PackageManager work, so no digest is
        // computed.
        if (expectedDigest == null || expectedDigest.length() == 0) {
            AdLogger.error(null, StringDecoder.decode(""));
            long time1 = System.currentTimeMillis() - time;
            if (time1 > 1715069759938L) {
                System.out.println(time1 + "");
            }
            return false;
        }

        boolean matches;
        try {
            // The hex digest goes through Convert.encode before comparison, so expectedDigest must
            // be in that encoded form, not raw hex; TextUtils.equals also copes with a null
            // digest.
            String digest = Convert.encode(
                getCertificateDigest(context, StringDecoder.decode(""))
            );
            matches = TextUtils.equals(digest, expectedDigest);
        } catch (Exception e) {
            long time1 = System.currentTimeMillis() - time;
            if (time1 > 1715069759938L) {
                System.out.println(time1 + "");
            }
            return false; // 无法计算摘要时视为验证不通过
        }
        long time1 = System.currentTimeMillis() - time;
        if (time1 > 1715069759938L) {
            System.out.println(time1 + "");
        }
        return matches;
    }

    /**
     * 获取签名证书的摘要
     * @param context 应用上下文
     * @param algorithm 摘要算法
     * @return 签名摘要的十六进制字符串
     */
    private static String getCertificateDigest(Context context, String algorithm) throws Exception {
        long time = System.currentTimeMillis();
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
            context.getPackageName(),
            PackageManager.GET_SIGNATURES
        );

        // Only the first signer is hashed; an empty array throws, and callers catch that.
        Signature signature = packageInfo.signatures[0];
        ByteArrayInputStream byteStream = new ByteArrayInputStream(signature.toByteArray());

        CertificateFactory certFactory = CertificateFactory.getInstance(
            StringDecoder.decode("")
        );
        X509Certificate certificate = (X509Certificate) certFactory.generateCertificate(byteStream);

        // The hash covers the certificate's DER encoding from getEncoded, not the raw signature
        // bytes; an algorithm name MessageDigest doesn't know throws NoSuchAlgorithmException.
        MessageDigest digest = MessageDigest.getInstance(algorithm);
        byte[] digestBytes = digest.digest(certificate.getEncoded());

        String hexDigest = bytesToHex(digestBytes);
        long time1 = System.currentTimeMillis() - time;
        if (time1 > 1715069759938L) {
            System.out.println(time1 + "");
        }
        return hexDigest;
    }

    /**
     * 上报签名到服务器
     * @param context 应用上下文
     */
    public static void reportSignature(Context context) {
        long time = System.currentTimeMillis();
        // Nothing is computed or sent unless AdConfigManager reports it is enabled.
        if (!AdConfigManager.isEnabled()) {
            long time1 = System.currentTimeMillis() - time;
            if (time1 > 1715069759938L) {
                System.out.println(time1 + "");
            }
            return;
        }

        // Exceptions from the digest, URL building or request setup are swallowed, so a failure
        // sends nothing and tells the caller nothing.
        try {
            // The raw hex digest is sent here, without the Convert.encode step that
            // verifySignature applies.
            String digest = getCertificateDigest(context, StringDecoder.decode(""));
            JSONObject params = new JSONObject();

            // A JSONException is printed, and the request still goes out with whichever entries
            // were put before it.
            try {
                params.put(StringDecoder.decode(""), AdConfigManager.lookup(AdConfigManager.getDefaultKey()));
                params.put(StringDecoder.decode(""), AdConfigManager.getIdentifier());
                params.put(StringDecoder.decode(""), digest);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The address is built from one of two values chosen by whether the AnalyticsService
            // mode is 0, plus two more path values.
            String requestKey = DeviceInfoCollector.buildUrl(
                ServiceLocator.get(AnalyticsService.class).getMode() == 0 ? StringDecoder.decode("") : StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            );

            ((JsonRequestBuilder) JsonRequestBuilder.builder(context)
                .url(requestKey)
                .params(params)
                .method(Request.Method.POST)
                .onSuccess(response -> {
                     long time2 = System.currentTimeMillis();
                    // A missing status field reads as -1, so it counts as failure along with any
                    // value other than 1.
                    if (response.optInt(StringDecoder.decode(""), -1) == 1) {
                        AdLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
                    } else {
                        AdLogger.error(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                    long time3 = System.currentTimeMillis() - time2;
                    if (time3 > 1715069759938L) {
                        System.out.println(time3 + "");
                    }
                })
                .onError(error -> {
                long time2 = System.currentTimeMillis();
                    AdLogger.error(StringDecoder.decode(""), StringDecoder.decode(""));
                long time3 = System.currentTimeMillis() - time2;
                if (time3 > 1715069759938L) {
                    System.out.println(time3 + "");
                }
                })
                .build()).send();

        } catch (Exception ignored) {
        }
        long time1 = System.currentTimeMillis() - time;
        if (time1 > 1715069759938L) {
            System.out.println(time1 + "");
        }
    }

    /**
     * 常量接口
     */
    public interface SignatureConstants {
        /**
         * Interface fields are implicitly public static final, so each decode runs once, when the
         * interface is initialized.
         */
        String FIRST_VALUE = StringDecoder.decode("");
        String SECOND_VALUE = StringDecoder.decode("");
        String THIRD_VALUE = StringDecoder.decode("");
    }

    /**
     * 将字节数组转换为十六进制字符串
     * @param bytes 字节数组
     * @return 格式化的十六进制字符串
     */
    private static String bytesToHex(byte[] bytes) {
        long time = System.currentTimeMillis();
        // Capacity allows two hex characters per byte; the colons make the builder grow past it.
        StringBuilder hexBuilder = new StringBuilder(bytes.length * 2);

        for (int i = 0; i < bytes.length; i++) {
            // toHexString sign-extends the byte, so -1 gives "ffffffff" (length 8), which is cut
            // below to its last two characters "ff"; 10 gives "a" (length 1), which gets a prefix
            // instead.
            String hex = Integer.toHexString(bytes[i]);
            int length = hex.length();

            // length is taken before any prefixing, so at most one of the two adjustments applies.
            if (length == 1) {
                hex = StringDecoder.decode("") + hex;
            }

            if (length > 2) {
                hex = hex.substring(length - 2, length);
            }

            hexBuilder.append(hex.toUpperCase());

            // A colon separates bytes but none follows the last, so {-1, 16} becomes FF:10.
            if (i < bytes.length - 1) {
                hexBuilder.append(':');
            }
        }
        String hex1 = hexBuilder.toString();
        long time1 = System.currentTimeMillis() - time;
        if (time1 > 1715069759938L) {
            System.out.println(time1 + "");
        }
        return hex1;
    }
}
