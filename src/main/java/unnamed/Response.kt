package unnamed

/**
 * 配置接口的结果: code 200 为成功, ready 为服务端下发的开关, token 为会话凭证
 */
class Response(val code: Int, val ready: Boolean = false, val token: String? = null)
