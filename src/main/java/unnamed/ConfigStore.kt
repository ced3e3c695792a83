/*
 * Header providers are appended to one shared Config; each read of headers asks every provider
 * again and merges their JSON.
 */
package unnamed

import org.json.JSONObject

/**
 * 网络请求的公共配置: 请求头由注册的 HeaderProvider 提供
 */
object ConfigStore {

    interface HeaderProvider {
        fun getHeaders(): JSONObject?
    }

    class Config {
        internal val providers = ArrayList<HeaderProvider>()

        val headers: JSONObject?
            get() {
                val all = providers.mapNotNull { it.getHeaders() }
                // Null when no provider returns headers, rather than an empty object.
                if (all.isEmpty()) return null
                val merged = JSONObject()
                // Merged in registration order, so a later provider overwrites an earlier one on
                // the same key.
                all.forEach { json -> json.keys().forEach { merged.put(it, json.opt(it)) } }
                return merged
            }
    }

    val config = Config()

    fun addHeaderProvider(provider: HeaderProvider) {
        config.providers.add(provider)
    }
}
