/*
 * Keep-annotated data holder for a nickname, an avatar URL and nested auth info.
 */
package unnamed

import androidx.annotation.Keep

/**
 * 登录结果: 昵称、头像与授权信息
 */
@Keep
class BidResult {
    var nickName: String? = null
    var avatarUrl: String? = null
    var authInfo: AuthInfo? = null

    /**
     * Null when authInfo or its token is unset.
     */
    fun token(): String? = authInfo?.token

    @Keep
    class AuthInfo {
        var accessKey: String? = null
        var token: String? = null
    }
}
