/*
 * On a successful upload, stores true under a fixed preference key; failures are ignored, so the
 * stored value stays as it was.
 */
package unnamed

import org.json.JSONObject

class PushTagCallback : NetworkCallbacks.HttpCallback {
    override fun onSuccess(json: JSONObject?) {
        PrefsStore.getPrefs().put(ya2.相相拍闪机相闪机(""), true)
    }

    override fun onFailure(json: JSONObject?) {
    }

}
