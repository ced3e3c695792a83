/*
 * Adapts the HTTP callback to a plain lambda: on success it hands the lambda a new empty set, and
 * on failure it calls nothing.
 */
package unnamed

import org.json.JSONObject

class TagsFetchCallback(val callback: (Set<String>) -> Unit) : NetworkCallbacks.HttpCallback {
    override fun onSuccess(json: JSONObject?) {
        callback(mutableSetOf())
    }

    override fun onFailure(json: JSONObject?) {
    }

}
