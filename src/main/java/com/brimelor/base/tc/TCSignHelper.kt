/*
 * Builds an HTTP Authorization header value by signing a request with chained HMAC-SHA256.
 * buildAuthorizationHeader is the only public method: it stores the given SignRequestInfo in the
 * shared requestInfo field, then derives the credential scope, string to sign and signing key from
 * a seconds timestamp and service. The canonical request covers the method, URI, sorted headers,
 * signed-header list and body digest, and its hash goes into the string to sign. Since requestInfo
 * belongs to a singleton, each call replaces the request the getters read.
 */
package com.brimelor.base.tc

import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import org.apache.commons.codec.binary.Hex
import org.apache.commons.codec.digest.HmacAlgorithms
import org.apache.commons.codec.digest.HmacUtils
import unnamed.CharsetConstants
import unnamed.StringDecoder

/**
 * 签名工具类
 */
object TCSignHelper {
    @JvmField
    val hashAlgorithm: String = StringDecoder.decode("")

    @JvmField
    val textConstant: String = StringDecoder.decode("")
    @JvmField
    val serviceName: String = StringDecoder.decode("")
    @JvmField
    val secretPrefix: String = StringDecoder.decode("")
    @JvmField
    val defaultValue: String = StringDecoder.decode("")

    private val unsetValue: String? = null
    private val httpMethod = StringDecoder.decode("")
    private val datePattern = StringDecoder.decode("")
    private val algorithm = StringDecoder.decode("")
    private val canonicalUri = StringDecoder.decode("")
    private val signingSuffix = StringDecoder.decode("")
    private val fallbackText = StringDecoder.decode("")
    /**
     * A fixed zone keeps the scope date independent of the JVM default zone.
     */
    private val signTimeZone = TimeZone.getTimeZone(StringDecoder.decode(""))
    /**
     * Read by canonicalRequest and assigned only in buildAuthorizationHeader, so it must be set
     * before any signing step runs.
     */
    private var requestInfo = SignRequestInfo()

    /**
     * Non-null names are compared raw with String.compareTo, so case affects order: "Host" (H =
     * 72) sorts before "content-type" (c = 99) even though the output names are lowercased.
     */
    private val headerComparator = Comparator<Pair<String, Any?>?> { h1, h2 ->
        if (h1?.first == null) {
            if (h2?.first == null) 0 else -1
        } else if (h2?.first == null) {
            -1
        } else {
            h1!!.first.compareTo(h2!!.first)
        }
    }

    private fun sha256Hex(content: String): String {
        return MessageDigest.getInstance(StringDecoder.decode("")).digest(
            content.toByteArray(CharsetConstants.DEFAULT_CHARSET)
        ).run { Hex.encodeHex(this).concatToString().lowercase() }
    }

    /**
     * 用派生出的签名密钥对待签名字符串做 HMAC-SHA256, 结果为十六进制字符串
     *
     * @param requestTime 秒级时间戳
     * @param secretKey
     * @param service
     * @return 签名
     */
    private fun computeSignature(
        requestTime: String,
        secretKey: String,
        service: String
    ): String {
        // The key stays as raw HMAC bytes, not hex, when passed to HmacUtils.
        val signedKey = deriveSigningKey(requestTime, secretKey, service)
        return Hex.encodeHex(
            HmacUtils(
                HmacAlgorithms.HMAC_SHA_256,
                signedKey
            ).hmac(buildStringToSign(requestTime, service))
        ).concatToString()
    }

    private fun formatDate(
        timestamp: String,
    ): String {
        val dateFormat = SimpleDateFormat(datePattern)
        dateFormat.timeZone = signTimeZone
        // Appends a decoded suffix to the seconds string and parses it as a Long for Date, which
        // takes milliseconds; a non-numeric result throws NumberFormatException.
        return dateFormat.format(Date((timestamp + StringDecoder.decode("")).toLong()))
    }


    private fun buildStringToSign(
        requestTime: String,
        service: String
    ): String {
        // Four newline-separated parts: algorithm, timestamp, credential scope and the lowercase
        // SHA-256 hex of canonicalRequest, which reads the current requestInfo.
        return algorithm + "\n" +
                requestTime + "\n" + buildCredentialScope(requestTime, service) + "\n" +
                canonicalRequest.sha256Lowercase()
    }

    private fun generateCanonicalHeadersString(
        signedHeadersList: List<Pair<String, String>>
    ): String {
        // Names and values are lowercased and trimmed, with a trailing newline, so [("Host", " A.b
        // ")] yields "host:a.b\n"; canonicalRequest's extra "\n" then leaves an empty line.
        return signedHeadersList.sortedWith(headerComparator).joinToString(
            separator = "\n", postfix = "\n",
            transform = {
                "${it.first.lowercase().trim()}:${it.second.lowercase().trim()}"
            }
        )
    }

    /**
     * 拼接 credential scope: 格式化后的日期 + "/" + service + 后缀
     *
     * @param requestTime 秒级时间戳
     * @param service
     * @return
     */
    private fun buildCredentialScope(
        requestTime: String,
        service: String,
    ): String {
        // formatDate is shared with deriveSigningKey, so the scope date and the key date match for
        // one requestTime.
        return formatDate(requestTime) + "/" + service + StringDecoder.decode("")
    }

    /**
     * 拼接规范请求串
     *
     * @return 后文称之为 canonicalRequest
     */
    private val canonicalRequest
        get() = "$httpMethod\n$canonicalUri\n\n" +
                generateCanonicalHeadersString(requestInfo.signedHeadersList) +
                "\n" + requestInfo.signedHeadersList.getSignerHeaders() + "\n" +
                sha256Hex(requestInfo.requestBodyStr)

    private fun String.sha256Lowercase(): String {
        return MessageDigest.getInstance(StringDecoder.decode("")).digest(
            toByteArray(CharsetConstants.DEFAULT_CHARSET)
        ).run { Hex.encodeHex(this).concatToString().lowercase() }
    }


    private fun List<Pair<String, String>>.getSignerHeaders(): String {
        // Uses the same comparator as the canonical headers, so names appear in the same order in
        // the canonical request and the header.
        return sortedWith(headerComparator).joinToString(StringDecoder.decode("")) { it.first.lowercase() }
    }


    /**
     * 依次以日期、service 和固定后缀做 HMAC-SHA256, 派生签名密钥
     *
     * @param requestTime 秒级时间戳
     * @param secretKey
     * @param service
     * @return 签名密钥
     */
    private fun deriveSigningKey(
        requestTime: String,
        secretKey: String,
        service: String
    ): ByteArray {
        // The prefixed secret keys an HMAC over the formatted date; each result keys the next
        // HMAC, over service and then signingSuffix, so changing any input changes the key.
        return HmacUtils(
            HmacAlgorithms.HMAC_SHA_256,
            HmacUtils(
                HmacAlgorithms.HMAC_SHA_256,
                HmacUtils(
                    HmacAlgorithms.HMAC_SHA_256, StringDecoder.decode("") + secretKey
                ).hmac(formatDate(requestTime))
            ).hmac(service)
        ).hmac(signingSuffix)
    }

    fun buildAuthorizationHeader(
        requestTime: Long,
        secretId: String,
        secretKey: String,
        signRequestInfo: SignRequestInfo,
        service: String
    ): String {
        // Integer division drops milliseconds: 1234567890123 becomes "1234567890"; the parameter
        // is shadowed from here on.
        val requestTime = (requestTime / 1000L).toString()
        // Must precede computeSignature, which reads requestInfo through canonicalRequest.
        requestInfo = signRequestInfo
        return algorithm + " " +
                StringDecoder.decode("") + secretId + "/" +
                buildCredentialScope(requestTime, service) + "," +
                StringDecoder.decode("") + requestInfo.signedHeadersList.getSignerHeaders() + "," +
                StringDecoder.decode("") + computeSignature(requestTime, secretKey, service)
    }
}
