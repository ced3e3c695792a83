/*
 * Builds request URLs from an environment-dependent base URL, a subclass-supplied endpoint and
 * parameters, and sends POST requests described by a NetworkCallbacks.RequestBuilder.
 * buildEndpointUrl and buildUrl both end in buildSignature, which appends the current time. The
 * two send methods build a request with RequestFactory against the builder's own base URL and pass
 * it to a new NetworkCallbacks to execute.
 */
package unnamed

abstract class ApiRequestBase {
    abstract fun getEndpoint(): String

    // Picks the base URL from the environment code: 0, 2 or any other value
    open val baseUrl: String
        get() {
            val environment = AppConfig2.getEnvironment()
            return if (environment != 0) {
                if (environment != 2) {
                    StringDecoder.decode("")
                } else {
                    StringDecoder.decode("")
                }
            } else {
                StringDecoder.decode("")
            }
        }

    private fun buildSignature(baseUrl: String, path: String, params: String): String {
        val requestUrl = StringBuilder()
        requestUrl.append(baseUrl)
        requestUrl.append(path)
        requestUrl.append(params)
        // Which fragment comes next depends on whether the URL built so far already contains the
        // decoded token, so URLs whose params carry it get a different fragment from those that
        // don't.
        if (requestUrl.indexOf(StringDecoder.decode("")) == -1) {
            requestUrl.append(StringDecoder.decode(""))
        } else {
            requestUrl.append(StringDecoder.decode(""))
        }
        requestUrl.append(StringDecoder.decode(""))
        // The time in milliseconds ends every URL, so identical arguments give different strings
        // in different milliseconds.
        requestUrl.append(System.currentTimeMillis())
        return requestUrl.toString()
    }

    fun buildEndpointUrl(path: String): String {
        // getEndpoint() fills the path slot and the argument fills the params slot, giving baseUrl
        // + endpoint + path.
        return buildUrl(getEndpoint(), path)
    }

    fun buildUrl(path: String, params: String): String {
        return buildSignature(baseUrl, path, params)
    }

    fun sendRequest(requestBuilder: NetworkCallbacks.RequestBuilder) {
        val path = requestBuilder.path
        val params = requestBuilder.params
        // A missing path or params returns before anything is built, so nothing is executed and no
        // error is raised.
        if (path == null || params == null) return
        // This uses the builder's base URL, not this class's baseUrl property.
        val request = RequestFactory(requestBuilder.baseUrl).newPostRequest(path, params)
        NetworkCallbacks(requestBuilder).execute(request)
    }

    fun postRequest(requestBuilder: NetworkCallbacks.RequestBuilder, isNoReportError: Boolean) {
        val path = requestBuilder.path
        val params = requestBuilder.params
        if (path == null || params == null) return
        val request = RequestFactory(requestBuilder.baseUrl).newEncodedPostRequest(path, params, isNoReportError)
        // The flag is stored on the builder before NetworkCallbacks is constructed from it.
        requestBuilder.encoded = isNoReportError
        NetworkCallbacks(requestBuilder).execute(request)
    }
}
