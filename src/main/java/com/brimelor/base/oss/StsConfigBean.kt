package com.brimelor.base.oss

import androidx.annotation.Keep

/**
 * OSS 临时授权 (STS) 配置
 */
@Keep
data class StsConfigBean(
    var accessKeyId: String? = null,
    var accessKeySecret: String? = null,
    var securityToken: String? = null,
    var endpoint: String? = null,
    var bucket: String? = null
)
