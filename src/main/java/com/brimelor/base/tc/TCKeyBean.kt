/*
 * Holds a temporary secret id, secret key and token, which isOk accepts only when none of the
 * three is empty; @Keep keeps the class through shrinking.
 */
package com.brimelor.base.tc

import android.text.TextUtils
import androidx.annotation.Keep
import unnamed.StringDecoder

@Keep
data class TCKeyBean(
    var tmpSecretId: String,
    var tmpSecretKey: String,
    var token: String
) {
    fun isOk(): Boolean {
        return !TextUtils.isEmpty(tmpSecretId) && !TextUtils.isEmpty(tmpSecretKey) && !TextUtils.isEmpty(
            token
        )
    }

    override fun toString(): String {
        return StringDecoder.decode("") + tmpSecretId +
                StringDecoder.decode("") + tmpSecretKey +
                StringDecoder.decode("") + token + ")"
    }
}
