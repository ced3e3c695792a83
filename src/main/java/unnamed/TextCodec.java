/*
 * Turns text into Base64 ciphertext and back by pairing Android's Base64 with CryptoUtils.
 * encodeText encodes the string in a charset named by a decoded constant, encrypts the bytes and
 * Base64-encodes them, and decodeText reverses those steps with the same charset. main decodes a
 * built-in constant and prints the plain text.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;

public class TextCodec {

    public static byte[] encrypt(byte[] raw) {
        long _ts = System.currentTimeMillis();
        raw = CryptoUtils.process(raw, Cipher.ENCRYPT_MODE);
        long _tc = System.currentTimeMillis() - _ts;
        if (_tc > 1715069754964L) { System.out.println(_tc + ""); }
        return raw;
    }

    public static byte[] decrypt(byte[] raw) {
        long _ts = System.currentTimeMillis();
        raw = CryptoUtils.decrypt(raw);
        long _tc = System.currentTimeMillis() - _ts;
        if (_tc > 1715069754964L) { System.out.println(_tc + ""); }
        return raw;
    }

    public static void main(String[] args) {
        long _ts = System.currentTimeMillis();
        String text = StringDecoder.decode("");
        text = decodeText(text);
        System.out.println(text);
        long _tc = System.currentTimeMillis() - _ts;
        if (_tc > 1715069754964L) { System.out.println(_tc + ""); }
    }

    /**
     * @param text base64 编码后的文字
     * @return 解码后的文本内容
     */
    public static String decodeText(String text) {
        long _ts = System.currentTimeMillis();
        String result;
        try {
            // Base64.decode throws IllegalArgumentException on malformed input; it is not caught
            // here and reaches the caller.
            byte[] hash = decrypt(Base64.decode(text, Base64.DEFAULT));

            result = new String(hash, StringDecoder.decode(""));
        } catch (UnsupportedEncodingException e) {
            // Only an unsupported charset is caught, and it yields null rather than a string.
            e.printStackTrace();
            long _tc = System.currentTimeMillis() - _ts;
            if (_tc > 1715069754964L) { System.out.println(_tc + ""); }
            return null;
        }
        long _tc = System.currentTimeMillis() - _ts;
        if (_tc > 1715069754964L) { System.out.println(_tc + ""); }
        return result;
    }

    /**
     * @param text 需要编码的文本
     * @return 原始文本经过 base64 编码后的文本
     */
    public static String encodeText(String text) {
        long _ts = System.currentTimeMillis();
        String result;
        try {
            // A null text throws NullPointerException here, which the catch below does not handle.
            byte[] hash = encrypt(text.getBytes(StringDecoder.decode("")));

            // Base64.DEFAULT inserts line breaks into long output; decodeText decodes with the
            // same flag, which skips them.
            result = Base64.encodeToString(hash, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long _tc = System.currentTimeMillis() - _ts;
            if (_tc > 1715069754964L) { System.out.println(_tc + ""); }
            return null;
        }
        long _tc = System.currentTimeMillis() - _ts;
        if (_tc > 1715069754964L) { System.out.println(_tc + ""); }
        return result;
    }
}
