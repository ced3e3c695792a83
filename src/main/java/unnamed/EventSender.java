/*
 * Eager singleton; every method looks up AdConfigManager's context on each call. postAsync only
 * wraps post in ThreadHelper.runAsync, so both share the same URL, body and listeners.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 统计事件的发送: 普通事件交给 EventUploader, 带回调的请求发到统计接口
 */
public final class EventSender {
    private static final EventSender INSTANCE = new EventSender();

    private EventSender() {
    }

    public static EventSender getInstance() {
        return INSTANCE;
    }

    public void submit(String tag, JSONObject payload) {
        // The uploader keeps whichever context first created it, so this context matters only on
        // first use.
        EventUploader.getInstance(AdConfigManager.getContext()).upload(tag, payload);
    }

    /** 立即发送 */
    public void post(JSONObject request, Callbacks.JsonCallback<JSONObject> jsonCallback, Callbacks.ErrorListener errorCallback) {
        // The request is built fresh on each call from the caller's body and listeners; nothing is
        // reused between posts.
        JsonRequestBuilder.newBuilder(AdConfigManager.getContext())
                .setUrl(StringDecoder.decode(""))
                .setBody(request)
                .setListener(jsonCallback)
                .setErrorListener(errorCallback)
                .build()
                .execute();
    }

    /** 在后台线程发送 */
    public void postAsync(JSONObject request, Callbacks.JsonCallback<JSONObject> jsonCallback, Callbacks.ErrorListener errorCallback) {
        ThreadHelper.runAsync(() -> post(request, jsonCallback, errorCallback));
    }
}
