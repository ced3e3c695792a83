/*
 * Sends device and user reports to a server endpoint and remembers the last reported first-install
 * timestamp. reportEvent builds a JSON body from device settings, session, user ids and optional
 * location. It registers an account listener that fills a shared id set, then waits for
 * ConfigTracker's result before sendRequest adds that result and the set, posts the body and calls
 * reportTimestamp. reportTimestamp saves the timestamp and sends an analytics event only when it
 * differs from the cached one. reportMessage posts a single message and tracks it as an analytics
 * event.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件上报
 */
public class EventReporter4 extends ApiBase {

    /**
     * Declared before lastReportTime, whose initializer reads from this field; swapping the two
     * declarations would read through a null reference.
     */
    private Preferences preferences = new Preferences(AdConfigManager.getContext(),
            StringDecoder.decode(""));

    /**
     * 上次上报的时间戳
     */
    private long lastReportTime = preferences.getLong(StringDecoder.decode(""));

    public EventReporter4(Context context) {
        super(context);
    }

    /**
     * 时间戳有变化时保存并上报
     *
     * @param timestamp 时间戳
     */
    private void reportTimestamp(long timestamp) {
        long startTime = System.currentTimeMillis();
        // With the same install time on every call, only the first call after a new value saves
        // and tracks anything. The cache is set before the preferences write so memory and store
        // hold the same value.
        if (timestamp != lastReportTime) {
            lastReportTime = timestamp;
            preferences.putLong(StringDecoder.decode(""), timestamp);
            JSONObject params = new JSONObject();
            try {
                params.put(StringDecoder.decode(""), AdConfigManager.getAppId());
                params.put(StringDecoder.decode(""), com.blankj.utilcode.util.TimeUtils.millis2String(lastReportTime));
                AnalyticsTracker.getInstance().sendEvent(StringDecoder.decode(""), params);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Elapsed time is printed only when it exceeds the fixed threshold; the same check closes
        // every method in this class.
        long endTime = (System.currentTimeMillis() - startTime);
        if (endTime > 1715069759960L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * Runs only from the ConfigTracker callback in reportEvent, with cid being the callback
     * result.
     */
    private void sendRequest(JSONObject body, Set userList, String url,
                             Callbacks.JsonCallback listener, Callbacks.ErrorListener errorListener,
                             long timestamp, String cid) {
        long startTime = System.currentTimeMillis();
        try {
            // The result is added only when non-empty, so a null or empty cid leaves the key out.
            if (!TextUtils.isEmpty(cid)) {
                body.put(StringDecoder.decode(""), cid);
            }
            JSONArray array = new JSONArray();
            int i = 0;
            // The raw set is cast to strings; a non-string element throws inside this try, and the
            // body is still sent without the id array. HashSet gives no fixed order, so array
            // order is unspecified.
            for (String userId : (Set<String>) userList) {
                array.put(i, userId);
                i++;
            }
            body.put(StringDecoder.decode(""), array);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The full body is logged only when debug mode is on.
        if (AdConfigManager.isDebugEnabled()) {
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + body.toString());
        }
        // Step 3: send request
        JsonRequestBuilder request = (JsonRequestBuilder) JsonRequestBuilder.newBuilder(context)
                .setUrl(url)
                .setBody(body)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1).build();
        // reportTimestamp runs right after execute returns, not from the listeners, so the
        // timestamp is saved whatever the response is.
        request.execute();
        // Step 4: report timestamp
        reportTimestamp(timestamp);

        long endTime = (System.currentTimeMillis() - startTime);
        if (endTime > 1715069759960L) {
            System.out.println(endTime + "");
        }

    }

    /**
     * @param listener      响应成功的listener
     * @param errorListener 响应失败的listener
     */
    public void reportEvent(final Callbacks.JsonCallback<JSONObject> listener, final Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        // Step 1: build url
        final String url = this.buildUrl(StringDecoder.decode(""));

        try {
            final JSONObject body = new JSONObject();
            // The first install time is both sent in the body and later handed to reportTimestamp.
            final long timestamp = DeviceInfo2.getFirstInstallTime(context);
            body.put(StringDecoder.decode(""), timestamp);

            final String ua = DeviceInfo2.getUserAgent();
            final String overrideUa = DeviceInfo2.getUaOverride();
            if (!TextUtils.isEmpty(ua)) {
                // The single-argument URLEncoder form encodes with the platform default charset.
                body.put(StringDecoder.decode(""), URLEncoder.encode(ua));
            }
            if (!TextUtils.isEmpty(overrideUa)) {
                body.put(StringDecoder.decode(""), URLEncoder.encode(overrideUa));
            }
            // location
            if (AdConfigManager.getConfig().isLocationEnabled()) {
                // Location is added only when enabled in config and a last location exists; index
                // 0 and 1 go under two separate keys.
                double[] lastLocation = DeviceInfo2.getLastKnownLocation(context);
                if (null != lastLocation) {
                    body.put(StringDecoder.decode(""), lastLocation[0]);
                    body.put(StringDecoder.decode(""), lastLocation[1]);
                }
            }
            body.put(StringDecoder.decode(""), DeviceInfo2.isSecureSettingOn(context));
            body.put(StringDecoder.decode(""), DeviceInfo2.isSecureSettingEnabled(context));
            body.put(StringDecoder.decode(""), SessionInfo.getSessionId());
            body.put(StringDecoder.decode(""), DeviceInfo2.isSimCardReady());
            String uniqueId = AccountManager.getInstance().getUserId();
            // A non-empty user id is sent as a one-element array.
            if (!TextUtils.isEmpty(uniqueId)) {
                JSONArray array = new JSONArray();
                array.put(uniqueId);
                body.put(StringDecoder.decode(""), array);
            }
            body.put(StringDecoder.decode(""), 1);
            // Shared by the account listener and the sendRequest callback; only ids added before
            // the config result arrives are sent.
            final Set userList = new HashSet();
            AccountManager.getInstance().addListener(context, userId -> {
                long listenerStartTime = System.currentTimeMillis();
                userList.addAll(AccountManager.getInstance().getUserIds());
                long millis = (System.currentTimeMillis() - listenerStartTime);
                if (millis > 1715069759960L) {
                    System.out.println(millis + "");
                }
            });
            // No request is sent until requestResult invokes this callback.
            ConfigTracker.requestResult(result ->
                    sendRequest(body, userList, url, listener, errorListener, timestamp, result));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = (System.currentTimeMillis() - startTime);
        if (endTime > 1715069759960L) {
            System.out.println(endTime + "");
        }

    }

    @Override
    public String buildUrl(String path) {
        long startTime = System.currentTimeMillis();
        String url =
                DeviceInfoCollector.buildSignature(
                        DeviceInfoCollector.getPrimaryId(), getEndpoint(), path);
        long endTime = (System.currentTimeMillis() - startTime);
        if (endTime > 1715069759960L) {
            System.out.println(endTime + "");
        }
        return url;
    }

    /**
     * 上报消息
     *
     * @param message 消息内容
     */
    public void reportMessage(String message) {
        long startTime = System.currentTimeMillis();
        // Step 1: build url
        String url = this.buildUrl(StringDecoder.decode(""));

        // Step 2: build body
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(""), true);
            body.put(StringDecoder.decode(""), message);

            // Logged without the debug-mode check that sendRequest applies.
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + message);

            // Step 3: send request
            JsonRequestBuilder request = (JsonRequestBuilder) JsonRequestBuilder.newBuilder(context)
                    .setUrl(url)
                    .setBody(body)
                    .setMethod(1)
                    .build();
            // No listeners are set, so the response is not observed.
            request.execute();

            // Step 4: track event
            JSONObject params = new JSONObject();
            // The inner catch keeps a params failure from reaching the outer handler after the
            // request has already been executed.
            try {
                params.put(StringDecoder.decode(""), AdConfigManager.getAppId());
                params.put(StringDecoder.decode(""), message);
                AnalyticsTracker.getInstance().sendEvent(StringDecoder.decode(""), params);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = (System.currentTimeMillis() - startTime);
        if (endTime > 1715069759960L) {
            System.out.println(endTime + "");
        }
    }

    @Override
    public String getEndpoint() {
        long startTime = System.currentTimeMillis();
        String value = StringDecoder.decode("");
        long endTime = (System.currentTimeMillis() - startTime);
        if (endTime > 1715069759960L) {
            System.out.println(endTime + "");
        }
        return value;
    }
}
