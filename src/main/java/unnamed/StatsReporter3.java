/*
 * Sends reports through the request builder inherited from ApiBase. Each public method first
 * passes a path through signUrl, which combines a device identifier and the endpoint. It then
 * fills a JSONObject and sends it with one retry. An exception while building or sending is
 * printed and swallowed, so callers never see a failure thrown. reportEvent also passes each
 * outcome to AdLogReporter, while reportDeviceInfo collects device and account fields and hands
 * the response to callbacks supplied by the caller.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class StatsReporter3 extends ApiBase {
    public StatsReporter3(Context c) {
        super(c);
    }

    /**
     * Posts a code and a message. The outcome arrives through the success or error callback, and
     * each one logs and reports the same code and message.
     */
    public void reportEvent(final int code, final String msg) {
        long nanoTime = System.currentTimeMillis();
        String url = signUrl(StringDecoder.decode(""));

        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(""), code);
            params.put(StringDecoder.decode(""), msg);
            newRequest()
                    .url(url)
                    .params(params)
                    .onSuccess(e -> {
                        long nanoTime1 = System.currentTimeMillis();
                        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + code
                                + StringDecoder.decode("") + msg + StringDecoder.decode(""));
                        // The fourth argument is true here and false in the error callback, which
                        // lets AdLogReporter tell the two outcomes apart.
                        AdLogReporter.reportAdResult(code, msg, false, true);
                        if (System.currentTimeMillis() - nanoTime1 > 1715069759961L) {
                            System.out.println((System.currentTimeMillis() - nanoTime1) + "");
                        }
                    })
                    .onError(e -> {
                        long nanoTime12 = System.currentTimeMillis();
                        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
                        AdLogReporter.reportAdResult(code, msg, false, false);
                        if (System.currentTimeMillis() - nanoTime12 > 1715069759961L) {
                            System.out.println((System.currentTimeMillis() - nanoTime12) + "");
                        }
                    })
                    .retry(1)
                    .build()
                    .send();
        } catch (Exception ex) {
            // When put or the builder throws, the failure is only printed and the caller gets no
            // signal.
            ex.printStackTrace();
        }
        if (System.currentTimeMillis() - nanoTime > 1715069759961L) {
            System.out.println((System.currentTimeMillis() - nanoTime) + "");
        }
    }


    /**
     * Posts a single integer. Unlike reportEvent, its callbacks only log and never call
     * AdLogReporter.
     */
    public void reportCount(int i) {
        long nanoTime = System.currentTimeMillis();
        String url = signUrl(StringDecoder.decode(""));

        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(""), i);
            newRequest()
                    .url(url)
                    .params(object)
                    .onSuccess(e -> {
                        long nanoTime1 = System.currentTimeMillis();
                        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                        if (System.currentTimeMillis() - nanoTime1 > 1715069759961L) {
                            System.out.println((System.currentTimeMillis() - nanoTime1) + "");
                        }
                    })
                    .onError(e -> {
                        long nanoTime12 = System.currentTimeMillis();
                        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
                        if (System.currentTimeMillis() - nanoTime12 > 1715069759961L) {
                            System.out.println((System.currentTimeMillis() - nanoTime12) + "");
                        }
                    })
                    .retry(1)
                    .build()
                    .send();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        if (System.currentTimeMillis() - nanoTime > 1715069759961L) {
            System.out.println((System.currentTimeMillis() - nanoTime) + "");
        }
    }

    @Override 
    public String signUrl(String url) {
        long nanoTime = System.currentTimeMillis();

        // The result depends on three inputs: the identifier from getFifthId, this class's
        // getEndpoint value and the given path. Overriding either method changes every URL this
        // class sends to.
        String result = DeviceInfoCollector.buildSignature(DeviceInfoCollector.getFifthId(), getEndpoint(), url);
        if (System.currentTimeMillis() - nanoTime > 1715069759961L) {
            System.out.println((System.currentTimeMillis() - nanoTime) + "");
        }
        return result;
    }

    @Override 
    public String getEndpoint() {
        long nanoTime = System.currentTimeMillis();
        String deviceReportUrl = StringDecoder.decode("");
        if (System.currentTimeMillis() - nanoTime > 1715069759961L) {
            System.out.println((System.currentTimeMillis() - nanoTime) + "");
        }
        return deviceReportUrl;
    }

    /**
     * Unlike the other reports, success and error go straight to the caller's callbacks, so the
     * caller decides how to handle the response.
     */
    public void reportDeviceInfo(Callbacks.JsonCallback<JSONObject> jsonCallback,
            Callbacks.ErrorListener errorListener) {
        long nanoTime = System.currentTimeMillis();
        String url = signUrl(StringDecoder.decode(""));

        try {
            JSONObject object = new JSONObject();

            String userAgent = DeviceInfo2.getUserAgent();
            String uaOverride = DeviceInfo2.getUaOverride();

            // Each user-agent value is URL-encoded before it goes into the JSON. A null or empty
            // value leaves its key out rather than sending an empty string.
            if (!TextUtils.isEmpty(userAgent)) {
                object.put(StringDecoder.decode(""), URLEncoder.encode(userAgent));
            }
            if (!TextUtils.isEmpty(uaOverride)) {
                object.put(StringDecoder.decode(""), URLEncoder.encode(uaOverride));
            }

            String androidId = DeviceInfo2.getAndroidId(context);
            // JSONObject.put with a null value removes the name, so a null Android ID leaves the
            // key out.
            object.put(StringDecoder.decode(""), androidId);
            object.put(StringDecoder.decode(""), DeviceInfo2.isSecureSettingOn(context));
            object.put(StringDecoder.decode(""), DeviceInfo2.isSecureSettingEnabled(context));
            object.put(StringDecoder.decode(""), SessionInfo.getSessionId());
            // The SIM and account fields are gated by AppConfig.Options. When a skip flag is true,
            // that key is absent from the payload.
            if (!AppConfig.Options.shouldSkipSim()) {
                object.put(StringDecoder.decode(""), DeviceInfo2.isSimCardReady());
            }

            if (!AppConfig.Options.shouldSkipAccount()) {
                String accountToken = AccountManager.getInstance().getAccountToken();
                if (!TextUtils.isEmpty(accountToken)) {
                    JSONArray arr = new JSONArray();
                    // The token is wrapped in a one-element JSONArray rather than put as a plain
                    // string.
                    arr.put(accountToken);
                    object.put(StringDecoder.decode(""), arr);
                }
            }

            // The whole payload is logged before sending, including the Android ID and any account
            // token.
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + object.toString());
            
            ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(context)
                    .url(url)
                    .params(object)
                    .onSuccess(jsonCallback)
                    .onError(errorListener)
                    .retry(1)
                    .build()).send();
            
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        
        if (System.currentTimeMillis() - nanoTime > 1715069759961L) {
            System.out.println((System.currentTimeMillis() - nanoTime) + "");
        }
    }
}
