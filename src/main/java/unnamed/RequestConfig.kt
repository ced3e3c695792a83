/*
 * Immutable config assembled through a chained Builder; unset fields default to version 1 and
 * empty strings.
 */
package unnamed

/**
 * 网络请求的基础配置: 接口版本、签名 key/secret、渠道、来源
 */
class RequestConfig private constructor(
    val version: Int,
    val key: String,
    val secret: String,
    val channel: String,
    val source: String
) {
    class Builder {
        private var version = 1
        private var key = ""
        private var secret = ""
        private var channel = ""
        private var source = ""

        /**
         * Each setter returns the builder through apply, so calls chain before build.
         */
        fun setVersion(version: Int) = apply { this.version = version }
        fun setKey(key: String) = apply { this.key = key }
        fun setSecret(secret: String) = apply { this.secret = secret }
        fun setChannel(channel: String) = apply { this.channel = channel }
        fun setSource(source: String) = apply { this.source = source }
        /**
         * Every build creates a new RequestConfig from the builder's current values.
         */
        fun build() = RequestConfig(version, key, secret, channel, source)
    }
}
