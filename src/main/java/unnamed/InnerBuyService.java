/*
 * Implements the in-app purchase functions: reporting a cached purchase status, redeeming
 * activation codes, listing records, and starting or preparing payments. State is kept both in
 * fields and in MMKV stores: the constructor loads the cached time, last sync time, code and
 * signature, and fetchStatus, activateCode and the two payment methods update them after server
 * replies. Each server call goes through ApiClient with a success handler and a Volley error
 * handler. The request methods return nothing, so results reach the caller only through the
 * Listener2 and ErrorCallback passed in. Payment replies carry encrypted data that is decrypted
 * with AESUtils and handed to a channel-specific service.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import androidx.core.text.util.AESUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.brimelor.wallpaper.base.DeviceInformation;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InnerBuyService implements FunctionInnerBuy {
    /**
     * Name of the MMKV store that clearCache wipes and saveCachedTime writes to.
     */
    private static final String cacheId = StringDecoder.decode("");
    private static final String timeKey = StringDecoder.decode("");
    private static final String legacyKey = StringDecoder.decode("");
    private static final String defaultCacheId = StringDecoder.decode("");
    private static final String userIdKey = StringDecoder.decode("");

    private Application application;
    private ApiClient apiClient;
    /**
     * Time reported by the server; any value above zero makes fetchStatus answer from memory
     * without a request.
     */
    private long cachedTime;
    /**
     * When the status was last fetched from the server, in milliseconds; a value from today also
     * lets fetchStatus skip the request.
     */
    private long lastSyncTime;
    /**
     * Activation code already accepted; once non-empty, activateCode answers locally and never
     * calls the server again.
     */
    private String cachedCode;
    /**
     * Signature the cache was stored with; it is only read in the constructor and compared in
     * fetchStatus.
     */
    private String cachedSignature;
    /**
     * Stays null until setUserId is called, and is sent as-is with record and payment requests.
     */
    private String userId;

    public InnerBuyService(Application application) {
        this.application = application;
        apiClient = new ApiClient(application);
        MMKV store = MmkvProvider.get(StringDecoder.decode(""));
        this.cachedTime = store.decodeLong(StringDecoder.decode(""), 0L);
        // MMKV's one-argument decodeLong falls back to 0 when the key is absent, which fetchStatus
        // reads as never synced.
        this.lastSyncTime = store.decodeLong(StringDecoder.decode(""));
        this.cachedCode = store.decodeString(StringDecoder.decode(""), "");
        // Without a default this can be null; TextUtils.isEmpty in fetchStatus treats null as
        // empty, so no signature check runs then.
        this.cachedSignature = store.decodeString(StringDecoder.decode(""));
    }

    /**
     * Sends one analytics event carrying the name, status, error code and message; if a put fails,
     * the event is still sent with the fields added so far.
     */
    private void reportEvent(String name, int status, int errcode, String msg) {
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(""), name);
            obj.put(StringDecoder.decode(""), status);
            obj.put(StringDecoder.decode(""), errcode);
            obj.put(StringDecoder.decode(""), msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ServiceLocator.getService(AnalyticsService.class).trackEvent(StringDecoder.decode(""), obj);
    }

    /**
     * Joins a value from the device-info JSON, the device id and the app token, so a change in any
     * of the three, such as a new token, yields a different signature and makes fetchStatus drop
     * the cache.
     */
    private String buildSignature() {
        return DeviceInfoCollector.buildDeviceInfoJson(application).optString(StringDecoder.decode(""))
                + DeviceInformation.INSTANCE.getDeviceId() + AppConfigManager.INSTANCE.getToken();
    }

    private void clearCache() {
        MmkvProvider.get(cacheId).clearAll();
    }

    private void saveCachedTime(long time) {
        this.cachedTime = time;
        MMKV store = MmkvProvider.get(cacheId);
        store.encode(timeKey, time);
        // Stores the current signature next to the time, so the cache is tied to this device and
        // token.
        store.encode(userIdKey, buildSignature());
    }

    @Override
    public void queryOrderStatus(String orderStatus, Listener2<OrderStatus> successCallback, ErrorCallback errorCallback) {
        this.apiClient.queryOrder(orderStatus,
                new Callbacks.JsonCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        // fastjson maps the reply onto OrderStatus; a null result is reported as
                        // error -1 rather than passed on.
                        OrderStatus status = JSON.parseObject(data.toString(), OrderStatus.class);
                        if (status != null) {
                            successCallback.onSuccess(status);
                        } else {
                            errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
                        }
                    }
                },
                new Callbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        errorCallback.onError(ApiError.from(error));
                    }
                });
    }

    @Override
    public void fetchStatus(Listener2<CachedStatus> successCallback) {
        // The cache belongs to the signature it was stored with; drop it once that changes.
        if (!TextUtils.isEmpty(cachedSignature) && !buildSignature().equals(cachedSignature)) {
            clearCache();
            cachedTime = 0;
            cachedCode = "";
            lastSyncTime = 0;
        }

        // Short-circuits on any positive time, including one set by saveCachedTime after a payment
        // reply, not only one from fetchStatusRemote.
        if (cachedTime > 0) {
            CachedStatus status = new CachedStatus();
            status.setCachedTime(this.cachedTime);
            status.setCachedCode(this.cachedCode);
            successCallback.onSuccess(status);
            return;
        }

        // Limits server polling to once per calendar day: with no cached time but a sync earlier
        // today, the caller gets a status with time 0 and the cached code.
        if (this.lastSyncTime > 0 && TimeUtils.isToday(lastSyncTime)) {
            CachedStatus status = new CachedStatus();
            status.setCachedTime(this.cachedTime);
            status.setCachedCode(this.cachedCode);
            successCallback.onSuccess(status);
            return;
        }
        this.apiClient.fetchStatusRemote(
                new Callbacks.JsonCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        String code = data.optString(StringDecoder.decode(""));
                        long timestamp = data.optLong(StringDecoder.decode(""));
                        // A reply code equal to this marker value is stored and returned as an
                        // empty string.
                        if (StringDecoder.decode("").equals(code)) {
                            code = "";
                        }
                        CachedStatus status = new CachedStatus();
                        status.setCachedTime(timestamp);
                        status.setCachedCode(code);
                        // Fields are updated before they are persisted, so getLastSyncTime on the
                        // next line already returns the time just set.
                        setCachedTime(InnerBuyService.this, timestamp);
                        setCachedCode(InnerBuyService.this, code);
                        setLastSyncTime(InnerBuyService.this, System.currentTimeMillis());
                        MMKV mmkv = MmkvProvider.get(StringDecoder.decode(""));
                        mmkv.encode(StringDecoder.decode(""), timestamp);
                        mmkv.encode(StringDecoder.decode(""), code);
                        mmkv.encode(StringDecoder.decode(""), getLastSyncTime(InnerBuyService.this));
                        mmkv.encode(StringDecoder.decode(""), getSignature(InnerBuyService.this));
                        successCallback.onSuccess(status);
                    }
                },
                new Callbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        // Network failure is not reported as an error; the caller gets an empty
                        // status (time 0, code ""), and lastSyncTime stays unchanged, so the next
                        // call retries the request.
                        CachedStatus status = new CachedStatus();
                        status.setCachedTime(0L);
                        status.setCachedCode("");
                        successCallback.onSuccess(status);
                    }
                });
    }

    @Override
    public void activateCode(String code, Listener2<String> successCallback, ErrorCallback errorCallback) {
        // An empty or null code is rejected before any request; errorCallback is null-checked
        // here, so callers may pass null for this case.
        if (TextUtils.isEmpty(code)) {
            if (errorCallback != null) {
                errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
            }
            return;
        }
        // Local answer once a code is stored: the same code succeeds again, any other code fails
        // with error 2, the same code the server uses for a rejected code.
        if (!TextUtils.isEmpty(cachedCode)) {
            if (cachedCode.equals(code)) {
                successCallback.onSuccess(StringDecoder.decode(""));
            } else {
                errorCallback.onError(new ApiError(2, StringDecoder.decode("")));
            }
            return;
        }

        this.apiClient.activate(
                code,
                new Callbacks.JsonCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        int errcode = data.optInt(StringDecoder.decode(""));
                        // Server result mapping: 1 stores the code in memory and MMKV and
                        // succeeds, 2 and 3 become errors with those codes, and any other value
                        // becomes error 0.
                        switch (errcode) {
                            case 1:
                                setCachedCode(InnerBuyService.this, code);
                                MmkvProvider.get(StringDecoder.decode(""))
                                        .encode(StringDecoder.decode(""), code);
                                successCallback.onSuccess(StringDecoder.decode(""));
                                break;
                            case 2:
                                errorCallback.onError(new ApiError(2, StringDecoder.decode("")));
                                break;
                            case 3:
                                errorCallback.onError(new ApiError(3, StringDecoder.decode("")));
                                break;
                            default:
                                errorCallback.onError(new ApiError(0, StringDecoder.decode("")));
                                break;
                        }
                    }
                },
                new Callbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        // Transport failures use code 500 with the Volley message, unlike the
                        // other methods, which go through ApiError.from.
                        errorCallback.onError(new ApiError(500, error.getMessage()));
                    }
                });
    }

    @Override
    public void fetchRecords(Listener2<JSONArray> successCallback, ErrorCallback errorCallback) {
        // getUserId may still be null here if setUserId was never called.
        this.apiClient.fetchUserRecords(
                getUserId(),
                data -> {
                    // A reply lacking the expected array is reported as error -1, not as an empty
                    // list.
                    JSONArray arr = data.optJSONArray(StringDecoder.decode(""));
                    if (arr != null) {
                        successCallback.onSuccess(arr);
                    } else {
                        errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
                    }
                },
                error -> errorCallback.onError(ApiError.from(error)));
    }

    @Override
    public void fetchRecordsBy(String day, Listener2<JSONArray> successCallback, ErrorCallback errorCallback) {
        this.apiClient.queryRecords(
                day,
                data -> {
                    JSONArray arr = data.optJSONArray(StringDecoder.decode(""));
                    if (arr != null) {
                        successCallback.onSuccess(arr);
                    } else {
                        errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
                    }
                },
                error -> errorCallback.onError(ApiError.from(error)));
    }

    @Override
    public void fetchAllRecords(Listener2<JSONArray> successCallback, ErrorCallback errorCallback) {
        // Passing a null day is what makes this the unfiltered query.
        this.fetchRecordsBy(null, successCallback, errorCallback);
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Static accessors take the instance explicitly; the callbacks in this class call them with
     * InnerBuyService.this. The setters return the value they assign.
     */
    public static String getSignature(InnerBuyService inner) {
        return inner.buildSignature();
    }

    @Override
    public String getUserId() {
        return this.userId;
    }

    public static Application getApplication(InnerBuyService inner) {
        return inner.application;
    }

    public static String setCachedCode(InnerBuyService inner, String code) {
        return inner.cachedCode = code;
    }

    public static long setCachedTime(InnerBuyService inner, long time) {
        return inner.cachedTime = time;
    }

    public static long getLastSyncTime(InnerBuyService inner) {
        return inner.lastSyncTime;
    }

    public static void reportEventFor(InnerBuyService inner, String name, int status, int errcode, String msg) {
        inner.reportEvent(name, status, errcode, msg);
    }

    public static long setLastSyncTime(InnerBuyService inner, long time) {
        return inner.lastSyncTime = time;
    }

    public static void saveCachedTimeFor(InnerBuyService inner, long time) {
        inner.saveCachedTime(time);
    }

    @Override
    public void payWithActivity(Activity activity, int payChannel, PayParams params, Listener2<PayResult> successCallback, ErrorCallback errorCallback) {
        // Only channels 0, 1 and 2 are accepted; for example 3 fails with error -1 before any
        // request is made.
        if (!(payChannel == 0 || payChannel == 1 || payChannel == 2)) {
            errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
            return;
        }
        // Channel 0 is handled like channel 1.
        int actualPayChannel = payChannel == 0 ? 1 : payChannel;
        // The request carries both the channel from params and the mapped numeric channel, so
        // channel 0 reaches the server as 1.
        this.apiClient.payOrder(
                this.userId,
                params.getProductId(),
                params.getChannel(),
                actualPayChannel,
                params.getCallbackUrl(),
                new Callbacks.JsonCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        if (data == null) {
                            errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
                            return;
                        }
                        String orderStatus = data.optString(StringDecoder.decode(""));
                        String encData = data.optString(StringDecoder.decode(""));
                        long serverTime = data.optLong(StringDecoder.decode(""));
                        // The server time is saved before decryption, so it is kept even if
                        // decryption then fails; a missing field gives optLong's default of 0,
                        // which resets cachedTime.
                        saveCachedTimeFor(InnerBuyService.this, serverTime);
                        try {
                            String decrypted = AESUtils.decrypt(encData);
                            // Channel 1 uses ChannelService with the Application and never uses
                            // the activity; channel 2 passes the activity to PayService together
                            // with the order string.
                            if (actualPayChannel == 1) {
                                ServiceLocator.getService(ChannelService.class).queryChannel(getApplication(InnerBuyService.this), decrypted, new PayResultCallback() {
                                    @Override
                                    public void onError(int errcode, String msg) {
                                        AdLogReporter.reportResultCode(errcode, msg);
                                        errorCallback.onError(new ApiError(errcode, msg));
                                        reportEventFor(InnerBuyService.this, orderStatus, actualPayChannel, errcode, msg);
                                    }

                                    @Override
                                    public void onSuccess() {
                                        AdLogReporter.reportText(orderStatus);
                                        PayResult result = new PayResult();
                                        result.setSignature(orderStatus);
                                        // Success results carry the order string from the reply as
                                        // their signature, and an analytics event with status 200
                                        // is sent after the caller's callback.
                                        successCallback.onSuccess(result);
                                        reportEventFor(InnerBuyService.this, orderStatus, actualPayChannel, 200, "");
                                    }
                                });
                            } else if (actualPayChannel == 2) {
                                ServiceLocator.getService(PayService.class).pay(activity, decrypted, orderStatus, new PayResultCallback() {
                                    @Override
                                    public void onError(int errcode, String msg) {
                                        AdLogReporter.reportResultCode(errcode, msg);
                                        errorCallback.onError(new ApiError(errcode, msg));
                                        reportEventFor(InnerBuyService.this, orderStatus, actualPayChannel, errcode, msg);
                                    }

                                    @Override
                                    public void onSuccess() {
                                        AdLogReporter.reportText(orderStatus);
                                        PayResult result = new PayResult();
                                        result.setSignature(orderStatus);
                                        successCallback.onSuccess(result);
                                        reportEventFor(InnerBuyService.this, orderStatus, actualPayChannel, 200, "");
                                    }
                                });
                            }
                        } catch (Exception e) {
                            AdLogReporter.reportResultCode(-1, StringDecoder.decode(""));
                            errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
                        }
                    }
                },
                error -> {
                    ApiError apiError = ApiError.from(error);
                    // The logged message is a fixed prefix followed by the error's own message.
                    AdLogReporter.reportResultCode(apiError.getCode(), StringDecoder.decode("") + apiError.getMessage());
                    errorCallback.onError(apiError);
                });
    }

    @Override
    public void payWithTopActivity(PayParams params, Listener2<PayResult> successCallback, ErrorCallback errorCallback) {
        // Always uses channel 1, which does not need the activity, so a null top activity does not
        // reach the payment service on this path.
        this.payWithActivity(ActivityUtils.getTopActivity(), 1, params, successCallback, errorCallback);
    }

    @Override
    public void queryPayInfo(PayParams params, Listener2<PayResult> successCallback, ErrorCallback errorCallback) {
        // Fails with error -1 unless a specific app package is installed on the device, before any
        // request is sent.
        if (!AppUtils2.isAppInstalled(this.application, StringDecoder.decode(""))) {
            errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
            return;
        }

        this.apiClient.fetchPayInfo(
                this.userId,
                params.getProductId(),
                2,
                new Callbacks.JsonCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        if (data == null) {
                            errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
                            return;
                        }
                        String encData = data.optString(StringDecoder.decode(""));
                        String signature = data.optString(StringDecoder.decode(""));
                        long serverTime = data.optLong(StringDecoder.decode(""));
                        // As in payWithActivity, the server time is saved before decryption, so a
                        // positive value makes later fetchStatus calls answer from the cache.
                        saveCachedTimeFor(InnerBuyService.this, serverTime);
                        try {
                            String decrypted = AESUtils.decrypt(encData);
                            // The decrypted value is stored with PayService under the ad config's
                            // app id, and only the reply's separate signature field is returned to
                            // the caller.
                            ServiceLocator.getService(PayService.class).saveKey(AdConfigManager.getAppId(), decrypted);
                            PayResult result = new PayResult();
                            result.setSignature(signature);
                            successCallback.onSuccess(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                            errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
                        }
                    }
                },
                error -> {
                    errorCallback.onError(ApiError.from(error));
                });
    }
}
