/*
 * Builds analytics events for an ad pipeline and hands them to an uploader through one shared
 * instance. Each static report method fills a JSONObject from a SessionState or AdFillInfo,
 * usually through the shared appenders: appendAdFields, which calls appendDeviceFields first, then
 * appendAdOptional, appendAdLists, appendStatFields and finally appendAdExtras. The filled object
 * goes to sendEvent or sendEventAndForward, which merge it in buildReportObject with the common
 * parameters built once in the constructor, then pass the result to EventUploader. A JSONException
 * is printed or swallowed and never reaches callers. Where the send call sits inside the try, a
 * failed put drops the event; where it sits after the try, the fields filled so far are still
 * sent.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.serializer.SimplePropertyPreFilter;
import com.blankj.utilcode.util.JsonUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.base.beans.UserInfo;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter3 {
    /**
     * Tag passed to AdLogger for the debug dumps written by buildReportObject and reportAdError.
     */
    public static String logTag = StringDecoder.decode("");
    /**
     * Maps an error code to the message, or separator-joined list of messages, that isErrorIgnored
     * compares against. It is filled only in the static initializer and only read afterwards, so
     * the plain HashMap is never written after class initialization.
     */
    private static final Map<Integer, String> errorMessages = new HashMap<>();
    /**
     * Common parameters computed once by buildCommonParams and held as an unmodifiable map.
     * buildReportObject copies them into a fresh JSONObject for every event, so per-event fields
     * never leak into this shared map.
     */
    private final Map<String, Object> commonParams;

    static {
        // Only codes registered here can ever make isErrorIgnored return true. Any other code
        // falls through to its final false, so adding a code here changes which hidden errors
        // reportAdError sends.
        errorMessages.put(310001, StringDecoder.decode(""));
        errorMessages.put(40021, StringDecoder.decode(""));
        errorMessages.put(40006, StringDecoder.decode(""));
        errorMessages.put(40004, StringDecoder.decode(""));
        errorMessages.put(40003, StringDecoder.decode(""));
        errorMessages.put(20001, StringDecoder.decode(""));
        errorMessages.put(6000, StringDecoder.decode(""));
        errorMessages.put(5004, StringDecoder.decode(""));
        errorMessages.put(200, "");
    }

    /**
     * Copies every key of the session's payload into the event via DeviceInfoReporter.putAllKeys,
     * and does nothing when the payload is null. Most reporters call it after all fixed fields are
     * written, so payload keys are applied on top of them. It declares no JSONException, which is
     * why several callers invoke it outside their try block.
     */
    private static void appendAdExtras(JSONObject params, SessionState sessionState) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (sessionState.getPayload() != null) {
            DeviceInfoReporter.putAllKeys(sessionState.getPayload(), params);
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715069759890L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * Writes the identifying and timing fields of a fill record shared by reportFillResult and
     * reportStatBlock. It throws JSONException to the caller, so a failure here aborts the
     * caller's try block before any caller-specific field is added.
     */
    private static void appendStatFields(AdFillInfo adFillInfo, JSONObject jSONObject) throws JSONException {
        long jCurrentTimeMillis = System.currentTimeMillis();
        jSONObject.put(StringDecoder.decode(""), adFillInfo.getSlotId());
        jSONObject.put(StringDecoder.decode(""), adFillInfo.getPlacementName());
        jSONObject.put(StringDecoder.decode(""), adFillInfo.getRequestId());
        jSONObject.put(StringDecoder.decode(""), adFillInfo.getPlatform());
        jSONObject.put(StringDecoder.decode(""), adFillInfo.getSource());
        jSONObject.put(StringDecoder.decode(""), adFillInfo.getSourceType());
        // The two fields written in this branch get the slot id and platform when no fallback id
        // is set (null or empty), otherwise the fallback id and fallback name. Either way both
        // fields are present in the event.
        if (TextUtils.isEmpty(adFillInfo.getFallbackId())) {
            jSONObject.put(StringDecoder.decode(""), adFillInfo.getSlotId());
            jSONObject.put(StringDecoder.decode(""), adFillInfo.getPlatform());
        } else {
            jSONObject.put(StringDecoder.decode(""), adFillInfo.getFallbackId());
            jSONObject.put(StringDecoder.decode(""), adFillInfo.getFallbackName());
        }
        jSONObject.put(StringDecoder.decode(""), adFillInfo.getCostTime());
        jSONObject.put(StringDecoder.decode(""), adFillInfo.getResultCode());
        jSONObject.put(StringDecoder.decode(""), adFillInfo.getCreatedAt());
        jSONObject.put(StringDecoder.decode(""), adFillInfo.getBidMode());
        jSONObject.put(StringDecoder.decode(""), adFillInfo.getStatus());
        jSONObject.put(StringDecoder.decode(""), adFillInfo.getUserTag());
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715069759891L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * Reports a full ad event whose three long arguments are written into the event unchanged. It
     * reads sessionState at once without a null check, so callers must pass a non-null state. It
     * uses appendDeviceFields rather than appendAdFields, so only the fields listed here follow
     * the device block.
     */
    public static void reportAdEvent(SessionState sessionState, long j, long j2, long j3) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            appendDeviceFields(sessionState, jSONObject);
            // Passing true makes appendAdOptional also write the extra detail field, which the
            // error report leaves out.
            appendAdOptional(jSONObject, sessionState, true);
            jSONObject.put(StringDecoder.decode(""), sessionState.getFormat());
            jSONObject.put(StringDecoder.decode(""), sessionState.getLabel());
            jSONObject.put(StringDecoder.decode(""), sessionState.getMessage());
            jSONObject.put(StringDecoder.decode(""), sessionState.getSubtitle());
            jSONObject.put(StringDecoder.decode(""), sessionState.getUrl());
            jSONObject.put(StringDecoder.decode(""), sessionState.getBrand());
            jSONObject.put(StringDecoder.decode(""), sessionState.getAuthor());
            jSONObject.put(StringDecoder.decode(""), sessionState.getAlias2());
            // The count decides the next two fields: when it is 0, both are written as 0 instead
            // of reading ratio2 and the status code. For example, count2 = 0 gives 0 and 0, while
            // count2 = 3 gives the state's ratio2 and status code.
            int count2 = sessionState.getCount2();
            jSONObject.put(StringDecoder.decode(""), count2);
            if (count2 == 0) {
                jSONObject.put(StringDecoder.decode(""), 0);
                jSONObject.put(StringDecoder.decode(""), 0);
            } else {
                jSONObject.put(StringDecoder.decode(""), sessionState.getRatio2());
                jSONObject.put(StringDecoder.decode(""), sessionState.getStatusCode());
            }
            jSONObject.put(StringDecoder.decode(""), sessionState.getLevel());
            jSONObject.put(StringDecoder.decode(""), sessionState.getSessionToken());
            jSONObject.put(StringDecoder.decode(""), sessionState.getCategory4());
            jSONObject.put(StringDecoder.decode(""), sessionState.getPriority3());
            jSONObject.put(StringDecoder.decode(""), sessionState.getWindowMillis());
            jSONObject.put(StringDecoder.decode(""), j);
            jSONObject.put(StringDecoder.decode(""), j2);
            jSONObject.put(StringDecoder.decode(""), j3);
            jSONObject.put(StringDecoder.decode(""), sessionState.getAdLabel());
            jSONObject.put(StringDecoder.decode(""), sessionState.getElapsedMillis());
            // The tagline is added only when non-empty, so the key is missing from the event
            // rather than present with an empty string.
            if (!TextUtils.isEmpty(sessionState.getTagline())) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getTagline());
            }
            jSONObject.put(StringDecoder.decode(""), sessionState.getLabel3());
            jSONObject.put(StringDecoder.decode(""), sessionState.getTrailer());
            // -1.0 is the "not set" sentinel for ratio3 and, a few lines further on, for score.
            // Those fields are added only when they hold any other value, including 0.0.
            if (sessionState.getRatio3() != -1.0d) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getRatio3());
            }
            jSONObject.put(StringDecoder.decode(""), sessionState.getSummary());
            jSONObject.put(StringDecoder.decode(""), sessionState.getAuthTokenValue());
            jSONObject.put(StringDecoder.decode(""), sessionState.getTrailer2());
            if (sessionState.getScore() != -1.0d) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getScore());
            }
            jSONObject.put(StringDecoder.decode(""), sessionState.getDeviceName());
            // The last timestamp is included only when it is positive, so 0 and negative values
            // mean absent.
            if (sessionState.getLastTimestamp() > 0) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getLastTimestamp());
            }
            jSONObject.put(StringDecoder.decode(""), sessionState.getVersion2());
            if (!TextUtils.isEmpty(sessionState.getAlgName())) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getAlgName());
            }
            // The tag lists are written only when non-null and non-empty, so an empty list never
            // appears as an empty JSON array.
            if (sessionState.getTagList() != null && sessionState.getTagList().size() > 0) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getTagList());
            }
            if (sessionState.getTags() != null && sessionState.getTags().size() > 0) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getTags());
            }
            if (!TextUtils.isEmpty(sessionState.getEventName())) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getEventName());
            }
            jSONObject.put(StringDecoder.decode(""), sessionState.getUserId());
            jSONObject.put(StringDecoder.decode(""), sessionState.getChannel());
            if (!TextUtils.isEmpty(sessionState.getChannelName())) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getChannelName());
            }
            if (!TextUtils.isEmpty(sessionState.getDescription2())) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getDescription2());
            }
            if (sessionState.getCoverUrl() != null) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getCoverUrl());
            }
            if (sessionState.getMultiplier() != null) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getMultiplier());
            }
            jSONObject.put(StringDecoder.decode(""), sessionState.getVisible());
            if (sessionState.getCoverUrl() != null) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getCoverUrl());
            }
            // The list fields and the session payload are appended last. appendAdExtras runs after
            // every fixed field, so payload keys are applied on top of them.
            appendAdLists(jSONObject, sessionState);
            appendAdExtras(jSONObject, sessionState);
            // The send is inside the try, so a JSONException from any earlier put skips the upload
            // for this event entirely.
            getInstance().sendEventAndForward(StringDecoder.decode(""), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715069759890L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * Collects the device and app parameters shared by every event: OS release, manufacturer key,
     * brand, trimmed model, package version, screen size, Android ID and app id. It is called once
     * from the constructor, so these values are fixed for the life of the process. Each value is
     * stored under two keys or written twice, and later puts with an equal key replace earlier
     * ones.
     */
    private Map<String, Object> buildCommonParams() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        HashMap map = new HashMap();
        map.put(StringDecoder.decode(""), StringDecoder.decode(""));
        map.put(StringDecoder.decode(""), StringDecoder.decode(""));
        String key = StringDecoder.decode("");
        String str = Build.VERSION.RELEASE;
        // A null Build.VERSION.RELEASE is replaced by a default from StringDecoder so the key is
        // always present. The same null check guards the second key on the next line.
        map.put(key, str == null ? StringDecoder.decode("") : str);
        map.put(StringDecoder.decode(""), str == null ? StringDecoder.decode("") : str);
        map.put(StringDecoder.decode(""), DeviceInfoReporter.getManufacturerKey());
        map.put(StringDecoder.decode(""), DeviceInfoReporter.getManufacturerKey());
        map.put(StringDecoder.decode(""), Build.BRAND);
        String str2 = Build.MODEL;
        // A null or empty model falls back to defaults. Otherwise the model is trimmed, so
        // surrounding whitespace from the device build never reaches the report.
        if (TextUtils.isEmpty(str2)) {
            map.put(StringDecoder.decode(""), StringDecoder.decode(""));
            map.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            map.put(StringDecoder.decode(""), str2.trim());
            map.put(StringDecoder.decode(""), str2.trim());
        }
        // If the package lookup throws, the exception is swallowed and the three version keys are
        // simply left out. The rest of the map is still built.
        try {
            PackageInfo packageInfo = AdConfigManager.getContext().getPackageManager().getPackageInfo(AdConfigManager.getContext().getPackageName(), 0);
            map.put(StringDecoder.decode(""), packageInfo.versionName);
            map.put(StringDecoder.decode(""), Integer.valueOf(packageInfo.versionCode));
            map.put(StringDecoder.decode(""), packageInfo.versionName);
        } catch (Exception e) {
        }
        // DisplayMetrics supplies the starting width and height. They are used unchanged when the
        // code below cannot replace them with the real display size.
        DisplayMetrics displayMetrics = AdConfigManager.getContext().getResources().getDisplayMetrics();
        int i = displayMetrics.widthPixels;
        int i2 = displayMetrics.heightPixels;
        try {
            Display defaultDisplay = ((WindowManager) AdConfigManager.getContext().getSystemService(StringDecoder.decode(""))).getDefaultDisplay();
            int rotation = defaultDisplay.getRotation();
            // On API 17 and later, getRealSize replaces the metrics with the full physical display
            // size, which can be larger than widthPixels and heightPixels because those leave out
            // system decorations.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point point = new Point();
                defaultDisplay.getRealSize(point);
                i = point.x;
                i2 = point.y;
            }
            // Both selectors receive the rotation and the width and height, and their results are
            // stored under two pairs of keys. Any exception in this block, such as a missing
            // window manager, sends control to the catch, which stores the unrotated width and
            // height instead.
            map.put(StringDecoder.decode(""), Integer.valueOf(DeviceInfoReporter.selectByModeInverse(rotation, i, i2)));
            map.put(StringDecoder.decode(""), Integer.valueOf(DeviceInfoReporter.selectByModeKeep(rotation, i, i2)));
            map.put(StringDecoder.decode(""), Integer.valueOf(DeviceInfoReporter.selectByModeInverse(rotation, i, i2)));
            map.put(StringDecoder.decode(""), Integer.valueOf(DeviceInfoReporter.selectByModeKeep(rotation, i, i2)));
        } catch (Exception e2) {
            map.put(StringDecoder.decode(""), Integer.valueOf(i));
            map.put(StringDecoder.decode(""), Integer.valueOf(i2));
            map.put(StringDecoder.decode(""), Integer.valueOf(i));
            map.put(StringDecoder.decode(""), Integer.valueOf(i2));
        }
        String androidId = DeviceInfo2.getAndroidId(AdConfigManager.getContext());
        // The Android ID is added under two keys only when it is non-empty, so the keys are absent
        // rather than blank when no ID is available.
        if (!TextUtils.isEmpty(androidId)) {
            map.put(StringDecoder.decode(""), androidId);
            map.put(StringDecoder.decode(""), androidId);
        }
        map.put(StringDecoder.decode(""), AdConfigManager.getAppId());
        map.put(StringDecoder.decode(""), 30007);
        map.put(StringDecoder.decode(""), StringDecoder.decode(""));
        map.put(StringDecoder.decode(""), StringDecoder.decode(""));
        map.put(StringDecoder.decode(""), StringDecoder.decode(""));
        // The map is wrapped as unmodifiable because it is held by the single shared instance and
        // read for every event.
        Map<String, Object> mapUnmodifiableMap = Collections.unmodifiableMap(map);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715069759891L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return mapUnmodifiableMap;
    }

    /**
     * Reports a click-type event for a session. A null session returns without sending anything.
     * The event is appendAdFields plus the click-specific fields, and the source is added only
     * when non-null.
     */
    public static void reportAdClick(SessionState sessionState) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (sessionState == null) {
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1715069759891L) {
                System.out.println(jCurrentTimeMillis2 + "");
                return;
            }
            return;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            appendAdFields(sessionState, jSONObject);
            jSONObject.put(StringDecoder.decode(""), sessionState.getLevel());
            jSONObject.put(StringDecoder.decode(""), sessionState.getSessionToken());
            jSONObject.put(StringDecoder.decode(""), sessionState.getRatio());
            jSONObject.put(StringDecoder.decode(""), sessionState.getDescription());
            jSONObject.put(StringDecoder.decode(""), sessionState.getIndex());
            if (sessionState.getSource() != null) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getSource());
            }
            appendAdExtras(jSONObject, sessionState);
            getInstance().sendEventAndForward(StringDecoder.decode(""), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1715069759891L) {
            System.out.println(jCurrentTimeMillis3 + "");
        }
    }

    /**
     * Builds the object actually uploaded: a copy of commonParams, then the process name, the
     * user's current city, and a java.sql.Timestamp string in yyyy-mm-dd hh:mm:ss.fffffffff form,
     * then every event field through putAllKeys, and finally three fields written after the event
     * fields. The argument str is the event name and is used only to choose what the debug dump
     * shows.
     */
    private JSONObject buildReportObject(String str, JSONObject jSONObject) throws JSONException {
        long jCurrentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject2 = new JSONObject(this.commonParams);
        String processName = ProcessNameUtil.getProcessName(AdConfigManager.getContext());
        jSONObject2.put(StringDecoder.decode(""), processName);
        // The service returned by ServiceLocator is dereferenced directly, so it must be
        // registered before any event is sent. A missing user info only makes the city null, and
        // org.json removes a key that is put with a null value.
        UserInfo userInfo = ServiceLocator.getService(AdConfig3.class).getUserInfo();
        String currentCity = userInfo != null ? userInfo.getCurrentCity() : null;
        jSONObject2.put(StringDecoder.decode(""), currentCity);
        jSONObject2.put(StringDecoder.decode(""), new Timestamp(System.currentTimeMillis()).toString());
        DeviceInfoReporter.putAllKeys(jSONObject, jSONObject2);
        // equals is called on processName, so getProcessName must return non-null. These three
        // puts come after putAllKeys, so they take precedence over event fields with the same
        // keys.
        jSONObject2.put(StringDecoder.decode(""), processName.equals(StringDecoder.decode("")));
        jSONObject2.put(StringDecoder.decode(""), processName);
        jSONObject2.put(StringDecoder.decode(""), true);
        // In debug mode, an event name with the prefix from StringDecoder logs only the raw event
        // fields. Any other name logs the fully merged report, which wraps it in an object keyed
        // by the event name.
        if (AdConfigManager.isDebugMode()) {
            JSONObject jSONObject3 = new JSONObject();
            if (str.startsWith(StringDecoder.decode(""))) {
                jSONObject3.put(str, jSONObject);
            } else {
                jSONObject3.put(str, jSONObject2);
            }
            AdLogger.log(logTag, JsonUtils.formatJson(jSONObject3.toString()));
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715069759891L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return jSONObject2;
    }

    /**
     * Reports an ad error with its code i and message str, but most paths only log it. A null
     * session does nothing, and a session that is not hidden is only dumped in debug mode. A
     * hidden session is sent unless its category matches one of two values, its priority differs
     * from a given value, and isErrorIgnored rejects the code and message pair.
     */
    public static void reportAdError(SessionState sessionState, int i, String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (sessionState == null) {
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1715069759890L) {
                System.out.println(jCurrentTimeMillis2 + "");
                return;
            }
            return;
        }
        // A session that is not hidden is never uploaded. Outside debug mode this branch has no
        // visible effect at all.
        if (!sessionState.isHidden()) {
            if (AdConfigManager.isDebugMode()) {
                try {
                    JSONObject jSONObject = new JSONObject();
                    appendAdFields(sessionState, jSONObject);
                    jSONObject.put(StringDecoder.decode(""), i);
                    jSONObject.put(StringDecoder.decode(""), str);
                    jSONObject.put(StringDecoder.decode(""), sessionState.getRatio());
                    jSONObject.put(StringDecoder.decode(""), sessionState.getDescription());
                    jSONObject.put(StringDecoder.decode(""), sessionState.getRemainingLifetime());
                    if (sessionState.getRemainingTimeout() > 0) {
                        jSONObject.put(StringDecoder.decode(""), sessionState.getRemainingTimeout());
                    }
                    if (sessionState.getElapsed() > 0) {
                        jSONObject.put(StringDecoder.decode(""), sessionState.getElapsed());
                    }
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    jSONObject2.put(StringDecoder.decode(""), jSONObject);
                    AdLogger.log(logTag, JsonUtils.formatJson(jSONObject2.toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis3 > 1715069759890L) {
                System.out.println(jCurrentTimeMillis3 + "");
                return;
            }
            return;
        }
        // getCategory4 must return non-null here because equals is called on it. Sessions in other
        // categories skip the filter and go straight to the report below.
        if (sessionState.getCategory4().equals(StringDecoder.decode("")) || sessionState.getCategory4().equals(StringDecoder.decode(""))) {
            // When the priority equals the value from StringDecoder, the error filter is bypassed:
            // an info line is logged and the error is always reported.
            if (!StringDecoder.decode("").equals(sessionState.getPriority3())) {
                // Codes/messages not listed in errorMessages are only logged in debug mode, not reported
                if (!isErrorIgnored(i, str)) {
                    if (AdConfigManager.isDebugMode()) {
                        try {
                            JSONObject jSONObject3 = new JSONObject();
                            appendAdFields(sessionState, jSONObject3);
                            jSONObject3.put(StringDecoder.decode(""), i);
                            jSONObject3.put(StringDecoder.decode(""), str);
                            jSONObject3.put(StringDecoder.decode(""), sessionState.getRatio());
                            jSONObject3.put(StringDecoder.decode(""), sessionState.getDescription());
                            jSONObject3.put(StringDecoder.decode(""), sessionState.getRemainingLifetime());
                            if (sessionState.getRemainingTimeout() > 0) {
                                jSONObject3.put(StringDecoder.decode(""), sessionState.getRemainingTimeout());
                            }
                            if (sessionState.getElapsed() > 0) {
                                jSONObject3.put(StringDecoder.decode(""), sessionState.getElapsed());
                            }
                            JSONObject jSONObject4 = new JSONObject();
                            jSONObject4.put(StringDecoder.decode(""), StringDecoder.decode(""));
                            jSONObject4.put(StringDecoder.decode(""), jSONObject3);
                            AdLogger.log(logTag, JsonUtils.formatJson(jSONObject4.toString()));
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }
                    }
                    long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis;
                    if (jCurrentTimeMillis4 > 1715069759890L) {
                        System.out.println(jCurrentTimeMillis4 + "");
                        return;
                    }
                    return;
                }
            } else {
                AdLogger.logInfo(logTag, StringDecoder.decode(""));
            }
        }
        // The uploaded error event. It writes the same core fields as the debug dumps above, plus
        // the multiplier, the redirect URL and the optional fields. Passing false to
        // appendAdOptional leaves out the extra detail field.
        JSONObject jSONObject5 = new JSONObject();
        try {
            appendAdFields(sessionState, jSONObject5);
            jSONObject5.put(StringDecoder.decode(""), i);
            jSONObject5.put(StringDecoder.decode(""), str);
            jSONObject5.put(StringDecoder.decode(""), sessionState.getRatio());
            jSONObject5.put(StringDecoder.decode(""), sessionState.getDescription());
            jSONObject5.put(StringDecoder.decode(""), sessionState.getRemainingLifetime());
            // The remaining timeout and the elapsed time are written only when positive, so 0
            // means absent. The same rule holds in both debug dumps above.
            if (sessionState.getRemainingTimeout() > 0) {
                jSONObject5.put(StringDecoder.decode(""), sessionState.getRemainingTimeout());
            }
            if (sessionState.getElapsed() > 0) {
                jSONObject5.put(StringDecoder.decode(""), sessionState.getElapsed());
            }
            if (sessionState.getMultiplier() != null) {
                jSONObject5.put(StringDecoder.decode(""), sessionState.getMultiplier());
            }
            if (!TextUtils.isEmpty(sessionState.getRedirectUrl())) {
                jSONObject5.put(StringDecoder.decode(""), sessionState.getRedirectUrl());
            }
            appendAdOptional(jSONObject5, sessionState, false);
            appendAdExtras(jSONObject5, sessionState);
            getInstance().sendEventAndForward(StringDecoder.decode(""), jSONObject5);
        } catch (JSONException e3) {
            e3.printStackTrace();
        }
        long jCurrentTimeMillis5 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis5 > 1715069759890L) {
            System.out.println(jCurrentTimeMillis5 + "");
        }
    }

    /**
     * Reports a load-type event: appendAdFields, then level, session token, ratio, description and
     * the session's age in milliseconds. A null session sends nothing.
     */
    public static void reportAdLoad(SessionState sessionState) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (sessionState == null) {
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1715069759891L) {
                System.out.println(jCurrentTimeMillis2 + "");
                return;
            }
            return;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            appendAdFields(sessionState, jSONObject);
            jSONObject.put(StringDecoder.decode(""), sessionState.getLevel());
            jSONObject.put(StringDecoder.decode(""), sessionState.getSessionToken());
            jSONObject.put(StringDecoder.decode(""), sessionState.getRatio());
            jSONObject.put(StringDecoder.decode(""), sessionState.getDescription());
            jSONObject.put(StringDecoder.decode(""), sessionState.getAgeMillis());
            appendAdExtras(jSONObject, sessionState);
            getInstance().sendEventAndForward(StringDecoder.decode(""), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1715069759891L) {
            System.out.println(jCurrentTimeMillis3 + "");
        }
    }

    /**
     * Static entry to sendEvent for callers outside the instance. It uploads without the
     * forwarding step that sendEventAndForward adds.
     */
    public static void sendReport(String str, JSONObject jSONObject) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        getInstance().sendEvent(str, jSONObject);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715069759891L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * Reports a status change, where z selects one of two status values from StringDecoder and i
     * is stored as a string, so 5 becomes "5". The target field prefers the address, then the ad
     * label, and otherwise an empty string, so the key is always present. The send sits after the
     * try, so a failed put still uploads whatever was filled.
     */
    public static void reportAdStatus(SessionState sessionState, boolean z, int i) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (sessionState == null) {
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1715069759891L) {
                System.out.println(jCurrentTimeMillis2 + "");
                return;
            }
            return;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(""), StringDecoder.decode(z ? "" : ""));
            jSONObject.put(StringDecoder.decode(""), String.valueOf(i));
            jSONObject.put(StringDecoder.decode(""), sessionState.getFormat());
            jSONObject.put(StringDecoder.decode(""), sessionState.getLabel());
            jSONObject.put(StringDecoder.decode(""), sessionState.getRatio2());
            if (!TextUtils.isEmpty(sessionState.getAddress())) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getAddress());
            } else if (!TextUtils.isEmpty(sessionState.getAdLabel())) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getAdLabel());
            } else {
                jSONObject.put(StringDecoder.decode(""), "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        appendAdExtras(jSONObject, sessionState);
        getInstance().sendEventAndForward(StringDecoder.decode(""), jSONObject);
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1715069759891L) {
            System.out.println(jCurrentTimeMillis3 + "");
        }
    }

    /**
     * Returns a fresh identifier from IdGenerator.generateUuid. Nothing is cached, so each call
     * yields a new value.
     */
    public static String getUniqueId() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String strGenerateUuid = IdGenerator.generateUuid();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715069759890L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return strGenerateUuid;
    }

    /**
     * Reports an ad request with code i and two optional strings. str2 and str are added only when
     * non-empty, the slot code only when non-empty, the count only when non-zero, and ratio4 only
     * when it is not the -1.0 sentinel.
     */
    public static void reportAdRequest(SessionState sessionState, String str, int i, String str2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (sessionState == null) {
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1715069759890L) {
                System.out.println(jCurrentTimeMillis2 + "");
                return;
            }
            return;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            appendAdFields(sessionState, jSONObject);
            jSONObject.put(StringDecoder.decode(""), i);
            if (!TextUtils.isEmpty(str2)) {
                jSONObject.put(StringDecoder.decode(""), str2);
            }
            if (!TextUtils.isEmpty(str)) {
                jSONObject.put(StringDecoder.decode(""), str);
            }
            if (!TextUtils.isEmpty(sessionState.getSlotCode())) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getSlotCode());
            }
            jSONObject.put(StringDecoder.decode(""), sessionState.getAdUnitCode());
            jSONObject.put(StringDecoder.decode(""), sessionState.getAdUnitTitle());
            jSONObject.put(StringDecoder.decode(""), sessionState.getRatio());
            jSONObject.put(StringDecoder.decode(""), sessionState.getDescription());
            if (sessionState.getCount() != 0) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getCount());
            }
            if (sessionState.getRatio4() != -1.0d) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getRatio4());
            }
            jSONObject.put(StringDecoder.decode(""), sessionState.getLevel3());
            jSONObject.put(StringDecoder.decode(""), sessionState.getPhase());
            appendAdExtras(jSONObject, sessionState);
            getInstance().sendEventAndForward(StringDecoder.decode(""), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1715069759890L) {
            System.out.println(jCurrentTimeMillis3 + "");
        }
    }

    /**
     * Reports the outcome of an ad request with code i and message str. It adds fields from the
     * optional AdFillInfo, two secure-setting flags from DeviceInfo2 and the current SessionInfo
     * session id. Here appendAdExtras runs before appendAdOptional, so the optional fields are
     * written after the session payload.
     */
    public static void reportAdResult(SessionState sessionState, AdFillInfo adFillInfo, int i, String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (sessionState == null) {
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1715069759890L) {
                System.out.println(jCurrentTimeMillis2 + "");
                return;
            }
            return;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            appendAdFields(sessionState, jSONObject);
            jSONObject.put(StringDecoder.decode(""), i);
            jSONObject.put(StringDecoder.decode(""), str);
            if (!TextUtils.isEmpty(sessionState.getSlotCode())) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getSlotCode());
            }
            jSONObject.put(StringDecoder.decode(""), sessionState.getAdUnitCode());
            jSONObject.put(StringDecoder.decode(""), sessionState.getAdUnitTitle());
            jSONObject.put(StringDecoder.decode(""), sessionState.getRatio());
            jSONObject.put(StringDecoder.decode(""), sessionState.getDescription());
            if (sessionState.getCount() != 0) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getCount());
            }
            jSONObject.put(StringDecoder.decode(""), sessionState.getRedirectUrl2());
            if (sessionState.getRatio4() != -1.0d) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getRatio4());
            }
            // The baseline elapsed time is included only when positive, so 0 or a negative value
            // leaves the key out.
            long baselineElapsed = sessionState.getBaselineElapsed();
            if (baselineElapsed > 0) {
                jSONObject.put(StringDecoder.decode(""), baselineElapsed);
            }
            jSONObject.put(StringDecoder.decode(""), sessionState.getElapsedMillis());
            if (!TextUtils.isEmpty(sessionState.getTagline())) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getTagline());
            }
            // A null fill record is allowed. Its placement name is added only when non-empty, and
            // its extra info only when non-null.
            if (adFillInfo != null) {
                if (!TextUtils.isEmpty(adFillInfo.getPlacementName())) {
                    jSONObject.put(StringDecoder.decode(""), adFillInfo.getPlacementName());
                }
                if (adFillInfo.getExtraInfo() != null) {
                    jSONObject.put(StringDecoder.decode(""), adFillInfo.getExtraInfo());
                }
            }
            jSONObject.put(StringDecoder.decode(""), sessionState.getLevel3());
            jSONObject.put(StringDecoder.decode(""), sessionState.getPhase());
            if (sessionState.getSource() != null) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getSource());
            }
            if (sessionState.getAdMeta() != null) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getAdMeta());
            }
            jSONObject.put(StringDecoder.decode(""), DeviceInfo2.isSecureSettingOn(AdConfigManager.getContext()));
            jSONObject.put(StringDecoder.decode(""), DeviceInfo2.isSecureSettingEnabled(AdConfigManager.getContext()));
            jSONObject.put(StringDecoder.decode(""), SessionInfo.getSessionId());
            if (sessionState.getMultiplier() != null) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getMultiplier());
            }
            appendAdExtras(jSONObject, sessionState);
            appendAdOptional(jSONObject, sessionState, true);
            // The code picks the event name: exactly 200 selects the first name, and every other
            // code, for example 404 or 0, selects the second. The payload is the same in both
            // cases.
            if (i == 200) {
                getInstance().sendEventAndForward(StringDecoder.decode(""), jSONObject);
            } else {
                getInstance().sendEventAndForward(StringDecoder.decode(""), jSONObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1715069759890L) {
            System.out.println(jCurrentTimeMillis3 + "");
        }
    }

    /**
     * Reports an exposure-type event: appendAdFields, the common level, token, ratio and
     * description fields, the count only when non-zero, and then index2 and phase2. A null session
     * sends nothing.
     */
    public static void reportAdExpose(SessionState sessionState) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (sessionState == null) {
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1715069759890L) {
                System.out.println(jCurrentTimeMillis2 + "");
                return;
            }
            return;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            appendAdFields(sessionState, jSONObject);
            jSONObject.put(StringDecoder.decode(""), sessionState.getLevel());
            jSONObject.put(StringDecoder.decode(""), sessionState.getSessionToken());
            jSONObject.put(StringDecoder.decode(""), sessionState.getRatio());
            jSONObject.put(StringDecoder.decode(""), sessionState.getDescription());
            if (sessionState.getCount() != 0) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getCount());
            }
            jSONObject.put(StringDecoder.decode(""), sessionState.getIndex2());
            jSONObject.put(StringDecoder.decode(""), sessionState.getPhase2());
            appendAdExtras(jSONObject, sessionState);
            getInstance().sendEventAndForward(StringDecoder.decode(""), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1715069759890L) {
            System.out.println(jCurrentTimeMillis3 + "");
        }
    }

    /**
     * Reports a fill result without a null check, so fill must be non-null. A non-positive fill
     * rank is normalised to -1, so rank 0 is sent as -1 and rank 3 as 3, and the duration is added
     * only when positive. The summary log line prints the raw rank, and sending through sendEvent
     * happens after the try, so a partial object is still uploaded.
     */
    public static void reportFillResult(AdFillInfo fill) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            appendStatFields(fill, jSONObject);
            jSONObject.put(StringDecoder.decode(""), fill.getAdType());
            jSONObject.put(StringDecoder.decode(""), fill.getAdStyle());
            jSONObject.put(StringDecoder.decode(""), fill.getAdTitle());
            jSONObject.put(StringDecoder.decode(""), fill.getAdDescription());
            long fillDuration = fill.getFillDuration();
            if (fillDuration > 0) {
                jSONObject.put(StringDecoder.decode(""), fillDuration);
            }
            jSONObject.put(StringDecoder.decode(""), fill.getFillCount());
            jSONObject.put(StringDecoder.decode(""), fill.getFillTotal());
            int fillIndex = fill.getFillIndex();
            // The value sent is the one the fill record returns for its own current fill index.
            jSONObject.put(StringDecoder.decode(""), fill.getValueByIndex(fillIndex));
            int fillRank = fill.getFillRank();
            jSONObject.put(StringDecoder.decode(""), fillRank > 0 ? fillRank : -1);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""), new StringBuilder().append(StringDecoder.decode(""))
                    .append(fillDuration).append(StringDecoder.decode(""))
                    .append(StringDecoder.decode("")).append(StringDecoder.decode(""))
                    .append(fill.getFillCount()).append(StringDecoder.decode(""))
                    .append(StringDecoder.decode("")).append(StringDecoder.decode(""))
                    .append(fill.getFillTotal()).append(StringDecoder.decode(""))
                    .append(StringDecoder.decode("")).append(StringDecoder.decode(""))
                    .append(fillIndex).append(StringDecoder.decode(""))
                    .append(StringDecoder.decode("")).append(StringDecoder.decode(""))
                    .append(fillRank).append(StringDecoder.decode("")).toString());
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().sendEvent(StringDecoder.decode(""), jSONObject);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715069759891L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * Sends only the shared ad and device fields plus the payload. No try is needed because
     * appendAdFields and appendAdExtras handle or declare no JSONException. A null session sends
     * nothing.
     */
    public static void reportAdFinish(SessionState sessionState) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (sessionState == null) {
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1715069759890L) {
                System.out.println(jCurrentTimeMillis2 + "");
                return;
            }
            return;
        }
        JSONObject jSONObject = new JSONObject();
        appendAdFields(sessionState, jSONObject);
        appendAdExtras(jSONObject, sessionState);
        getInstance().sendEventAndForward(StringDecoder.decode(""), jSONObject);
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1715069759890L) {
            System.out.println(jCurrentTimeMillis3 + "");
        }
    }

    /**
     * Sends a bare code and message event through sendReport. The catch is empty and the send sits
     * inside the try, so a failed put drops the event without any trace.
     */
    public static void reportCodeMessage(int i, String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(""), i);
            jSONObject.put(StringDecoder.decode(""), str);
            sendReport(StringDecoder.decode(""), jSONObject);
        } catch (JSONException e) {
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715069759891L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * Schedules reportAdError on ThreadHelper.runAsync and returns at once. The lambda captures
     * the session object itself, so the report reflects the session's state when the task runs,
     * not when this method was called.
     */
    public static void reportAdAsync(SessionState sessionState, int i, String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        ThreadHelper.runAsync(() -> {
            long jCurrentTimeMillis2 = System.currentTimeMillis();
            reportAdError(sessionState, i, str);
            long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
            if (jCurrentTimeMillis3 > 1715069759891L) {
                System.out.println(jCurrentTimeMillis3 + "");
            }
        });
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715069759890L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * Reports a play-type event: appendAdFields, the common session fields, index2 and phase2, and
     * the second raw payload only when non-null. A null session sends nothing.
     */
    public static void reportAdPlay(SessionState sessionState) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (sessionState == null) {
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1715069759890L) {
                System.out.println(jCurrentTimeMillis2 + "");
                return;
            }
            return;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            appendAdFields(sessionState, jSONObject);
            jSONObject.put(StringDecoder.decode(""), sessionState.getLevel());
            jSONObject.put(StringDecoder.decode(""), sessionState.getSessionToken());
            jSONObject.put(StringDecoder.decode(""), sessionState.getRatio());
            jSONObject.put(StringDecoder.decode(""), sessionState.getDescription());
            if (sessionState.getCount() != 0) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getCount());
            }
            jSONObject.put(StringDecoder.decode(""), sessionState.getIndex2());
            jSONObject.put(StringDecoder.decode(""), sessionState.getPhase2());
            if (sessionState.getRawPayload2() != null) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getRawPayload2());
            }
            appendAdExtras(jSONObject, sessionState);
            getInstance().sendEventAndForward(StringDecoder.decode(""), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1715069759890L) {
            System.out.println(jCurrentTimeMillis3 + "");
        }
    }

    /**
     * Sends only the shared ad and device fields plus the session payload under its own event
     * name. A null session sends nothing.
     */
    public static void reportAdState(SessionState sessionState) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (sessionState == null) {
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1715069759891L) {
                System.out.println(jCurrentTimeMillis2 + "");
                return;
            }
            return;
        }
        JSONObject jSONObject = new JSONObject();
        appendAdFields(sessionState, jSONObject);
        appendAdExtras(jSONObject, sessionState);
        getInstance().sendEventAndForward(StringDecoder.decode(""), jSONObject);
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1715069759891L) {
            System.out.println(jCurrentTimeMillis3 + "");
        }
    }

    /**
     * Reports display details starting from appendDeviceFields instead of appendAdFields. The
     * session is not null-checked. appendAdExtras and the send sit after the try, so the event is
     * uploaded even when a put inside fails part-way.
     */
    public static void reportAdDisplayDetail(SessionState sessionState) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            appendDeviceFields(sessionState, jSONObject);
            jSONObject.put(StringDecoder.decode(""), sessionState.getAlias2());
            jSONObject.put(StringDecoder.decode(""), sessionState.getMessage());
            jSONObject.put(StringDecoder.decode(""), sessionState.getSubtitle());
            jSONObject.put(StringDecoder.decode(""), sessionState.getUrl());
            jSONObject.put(StringDecoder.decode(""), sessionState.getBrand());
            jSONObject.put(StringDecoder.decode(""), sessionState.getAuthor());
            jSONObject.put(StringDecoder.decode(""), sessionState.getAdPosition());
            jSONObject.put(StringDecoder.decode(""), sessionState.getAdSourceName());
            jSONObject.put(StringDecoder.decode(""), sessionState.getRatio());
            jSONObject.put(StringDecoder.decode(""), sessionState.getDescription());
            jSONObject.put(StringDecoder.decode(""), sessionState.getRemainingLifetime());
            jSONObject.put(StringDecoder.decode(""), sessionState.getAdLabel());
            appendAdLists(jSONObject, sessionState);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        appendAdExtras(jSONObject, sessionState);
        getInstance().sendEventAndForward(StringDecoder.decode(""), jSONObject);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715069759890L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * Adds optional fields shared by the event, error and result reports. The extra text, note and
     * name are written only when non-empty. The extra value is written only when it is 0.0 or
     * more, so negative values mean unset. The key and its value are written as a pair only when
     * the key is non-empty. The flag z gates the extra detail field, while the flag and status are
     * always written.
     */
    private static void appendAdOptional(JSONObject jSONObject, SessionState sessionState, boolean z) throws JSONException {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(sessionState.getExtraText())) {
            jSONObject.put(StringDecoder.decode(""), sessionState.getExtraText());
        }
        if (sessionState.getExtraValue() >= 0.0d) {
            jSONObject.put(StringDecoder.decode(""), sessionState.getExtraValue());
        }
        jSONObject.put(StringDecoder.decode(""), sessionState.getExtraFlag());
        if (!TextUtils.isEmpty(sessionState.getExtraKey())) {
            jSONObject.put(StringDecoder.decode(""), sessionState.getExtraKey());
            jSONObject.put(StringDecoder.decode(""), sessionState.getExtraKeyValue());
        }
        if (!TextUtils.isEmpty(sessionState.getExtraNote())) {
            jSONObject.put(StringDecoder.decode(""), sessionState.getExtraNote());
        }
        if (!TextUtils.isEmpty(sessionState.getExtraName())) {
            jSONObject.put(StringDecoder.decode(""), sessionState.getExtraName());
        }
        if (z) {
            jSONObject.put(StringDecoder.decode(""), sessionState.getExtraDetail());
        }
        jSONObject.put(StringDecoder.decode(""), sessionState.getExtraStatus());
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715069759890L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    public static void reportAdEmpty(SessionState sessionState) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715069759890L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * Reports a display event using appendDeviceFields plus display fields such as position,
     * source name, display count and lifetime. The session is not null-checked. The payload and
     * the send sit after the try, so a partial object is still uploaded.
     */
    public static void reportAdDisplay(SessionState sessionState) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            appendDeviceFields(sessionState, jSONObject);
            jSONObject.put(StringDecoder.decode(""), sessionState.getMessage());
            jSONObject.put(StringDecoder.decode(""), sessionState.getSubtitle());
            jSONObject.put(StringDecoder.decode(""), sessionState.getAdPosition());
            jSONObject.put(StringDecoder.decode(""), sessionState.getAdSourceName());
            jSONObject.put(StringDecoder.decode(""), sessionState.getAdSourceName());
            jSONObject.put(StringDecoder.decode(""), sessionState.getDisplayCount());
            jSONObject.put(StringDecoder.decode(""), sessionState.getRatio());
            jSONObject.put(StringDecoder.decode(""), sessionState.getDescription());
            jSONObject.put(StringDecoder.decode(""), sessionState.getRemainingLifetime());
            jSONObject.put(StringDecoder.decode(""), sessionState.getAdLabel());
            jSONObject.put(StringDecoder.decode(""), sessionState.getExtraStatus());
            jSONObject.put(StringDecoder.decode(""), sessionState.getExtraName());
            appendAdLists(jSONObject, sessionState);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        appendAdExtras(jSONObject, sessionState);
        getInstance().sendEventAndForward(StringDecoder.decode(""), jSONObject);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715069759890L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * Sends four caller-supplied strings under fixed keys without forwarding. A null argument
     * leaves its key out, because org.json removes a key that is put with a null value.
     */
    public static void reportTextEvent(String str, String str2, String str3, String str4) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(""), str);
            jSONObject.put(StringDecoder.decode(""), str2);
            jSONObject.put(StringDecoder.decode(""), str3);
            jSONObject.put(StringDecoder.decode(""), str4);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().sendEvent(StringDecoder.decode(""), jSONObject);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715069759891L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * Writes the device-level block that starts every SessionState event. It catches its own
     * JSONException, so a failure leaves the later keys unwritten while the caller carries on.
     * When the raw payload is empty, the paired fields get the device model and timestamp instead
     * of the raw payload and price text.
     */
    private static void appendDeviceFields(SessionState sessionState, JSONObject jSONObject) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        try {
            jSONObject.put(StringDecoder.decode(""), sessionState.getDeviceId());
            jSONObject.put(StringDecoder.decode(""), sessionState.getDeviceModel());
            jSONObject.put(StringDecoder.decode(""), sessionState.getOsVersion());
            String rawPayload = sessionState.getRawPayload();
            if (TextUtils.isEmpty(rawPayload)) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getDeviceModel());
                jSONObject.put(StringDecoder.decode(""), sessionState.getTimeStamp());
            } else {
                jSONObject.put(StringDecoder.decode(""), rawPayload);
                jSONObject.put(StringDecoder.decode(""), sessionState.getPriceText());
            }
            jSONObject.put(StringDecoder.decode(""), sessionState.getTimeStamp());
            jSONObject.put(StringDecoder.decode(""), sessionState.getPlatformName());
            jSONObject.put(StringDecoder.decode(""), sessionState.getSourceLabel());
            jSONObject.put(StringDecoder.decode(""), sessionState.getBatchSize2());
            jSONObject.put(StringDecoder.decode(""), sessionState.getLimit());
            // Region and config version come from global config managers, not from the session.
            // Every event in the same process therefore shares these values.
            jSONObject.put(StringDecoder.decode(""), AdConfigManager4.getInstance().getRegion());
            jSONObject.put(StringDecoder.decode(""), AdConfigManager.getConfigManager().getVersion());
            jSONObject.put(StringDecoder.decode(""), sessionState.getSourceType());
            if (!TextUtils.isEmpty(sessionState.getUserAgent())) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getUserAgent());
            }
            if (!TextUtils.isEmpty(sessionState.getUserAgent2())) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getUserAgent2());
            }
            // Unlike buildReportObject, this path tolerates a missing service or user info. The IP
            // and city keys are then simply left out.
            AdConfig3 py = ServiceLocator.getService(AdConfig3.class);
            if (py != null) {
                UserInfo currentUser = py.getUserInfo();
                if (currentUser != null) {
                    String currentIp = currentUser.getCurrentIp();
                    String currentCity = currentUser.getCurrentCity();
                    jSONObject.put(StringDecoder.decode(""), currentIp);
                    jSONObject.put(StringDecoder.decode(""), currentCity);
                }
            }
            jSONObject.put(StringDecoder.decode(""), sessionState.getAppVersion2());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715069759891L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * Reports an impression-type event: appendAdFields, the common session fields, the ad request
     * id, and the second raw payload only when non-null. A null session sends nothing.
     */
    public static void reportAdImpression(SessionState sessionState) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (sessionState == null) {
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1715069759891L) {
                System.out.println(jCurrentTimeMillis2 + "");
                return;
            }
            return;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            appendAdFields(sessionState, jSONObject);
            jSONObject.put(StringDecoder.decode(""), sessionState.getLevel());
            jSONObject.put(StringDecoder.decode(""), sessionState.getSessionToken());
            jSONObject.put(StringDecoder.decode(""), sessionState.getRatio());
            jSONObject.put(StringDecoder.decode(""), sessionState.getDescription());
            jSONObject.put(StringDecoder.decode(""), sessionState.getAdRequestId());
            if (sessionState.getRawPayload2() != null) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getRawPayload2());
            }
            appendAdExtras(jSONObject, sessionState);
            getInstance().sendEventAndForward(StringDecoder.decode(""), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1715069759891L) {
            System.out.println(jCurrentTimeMillis3 + "");
        }
    }

    /**
     * Reports a simple event: appendAdFields plus level, token, ratio, description and index. A
     * null session sends nothing.
     */
    public static void reportAdSimple(SessionState sessionState) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (sessionState == null) {
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1715069759891L) {
                System.out.println(jCurrentTimeMillis2 + "");
                return;
            }
            return;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            appendAdFields(sessionState, jSONObject);
            jSONObject.put(StringDecoder.decode(""), sessionState.getLevel());
            jSONObject.put(StringDecoder.decode(""), sessionState.getSessionToken());
            jSONObject.put(StringDecoder.decode(""), sessionState.getRatio());
            jSONObject.put(StringDecoder.decode(""), sessionState.getDescription());
            jSONObject.put(StringDecoder.decode(""), sessionState.getIndex());
            appendAdExtras(jSONObject, sessionState);
            getInstance().sendEventAndForward(StringDecoder.decode(""), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1715069759891L) {
            System.out.println(jCurrentTimeMillis3 + "");
        }
    }

    /**
     * Decides whether a code and message pair is registered in errorMessages. An unknown code
     * returns false. A code whose stored message is empty returns true for any message. Otherwise
     * str must equal the stored message, or one of its pieces when the stored text contains the
     * separator. For example, a code that is not in the map, such as 1, always gives false.
     */
    private static boolean isErrorIgnored(int i, String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        Map<Integer, String> map = errorMessages;
        if (map.containsKey(i)) {
            String str2 = map.get(i);
            if (TextUtils.isEmpty(str2)) {
                long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
                if (jCurrentTimeMillis2 > 1715069759890L) {
                    System.out.println(jCurrentTimeMillis2 + "");
                }
                return true;
            }
            if (str2 != null) {
                // A stored message without the separator needs an exact, case-sensitive match, and
                // a null str never matches it.
                if (!str2.contains(StringDecoder.decode(""))) {
                    boolean zEquals = str2.equals(str);
                    long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
                    if (jCurrentTimeMillis3 > 1715069759890L) {
                        System.out.println(jCurrentTimeMillis3 + "");
                    }
                    return zEquals;
                }
                // String.split treats the separator as a regular expression, and trailing empty
                // pieces are dropped. If no piece equals str, control falls through to the false
                // below.
                for (String str3 : str2.split(StringDecoder.decode(""))) {
                    if (str3.equals(str)) {
                        long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis;
                        if (jCurrentTimeMillis4 > 1715069759890L) {
                            System.out.println(jCurrentTimeMillis4 + "");
                        }
                        return true;
                    }
                }
            }
        }
        long jCurrentTimeMillis5 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis5 > 1715069759890L) {
            System.out.println(jCurrentTimeMillis5 + "");
        }
        return false;
    }

    /**
     * Reports a loaded-type event: appendAdFields plus ratio, description and remaining lifetime.
     * A null session sends nothing.
     */
    public static void reportAdLoaded(SessionState sessionState) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (sessionState == null) {
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1715069759890L) {
                System.out.println(jCurrentTimeMillis2 + "");
                return;
            }
            return;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            appendAdFields(sessionState, jSONObject);
            jSONObject.put(StringDecoder.decode(""), sessionState.getRatio());
            jSONObject.put(StringDecoder.decode(""), sessionState.getDescription());
            jSONObject.put(StringDecoder.decode(""), sessionState.getRemainingLifetime());
            appendAdExtras(jSONObject, sessionState);
            getInstance().sendEventAndForward(StringDecoder.decode(""), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1715069759890L) {
            System.out.println(jCurrentTimeMillis3 + "");
        }
    }

    /**
     * Like reportAdCode, but stores the code as a string, so 7 is sent as "7" rather than the
     * number 7. It also logs the session label first. A null session only logs a warning.
     */
    public static void reportAdWithCode(SessionState sessionState, int i) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (sessionState == null) {
            AdLogger.logWarn(StringDecoder.decode(""), StringDecoder.decode(""));
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1715069759890L) {
                System.out.println(jCurrentTimeMillis2 + "");
                return;
            }
            return;
        }
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + sessionState.getLabel() + StringDecoder.decode(""));
        JSONObject jSONObject = new JSONObject();
        try {
            appendAdFields(sessionState, jSONObject);
            jSONObject.put(StringDecoder.decode(""), sessionState.getRatio());
            jSONObject.put(StringDecoder.decode(""), sessionState.getDescription());
            jSONObject.put(StringDecoder.decode(""), sessionState.getRemainingLifetime());
            jSONObject.put(StringDecoder.decode(""), String.valueOf(i));
            appendAdExtras(jSONObject, sessionState);
            getInstance().sendEventAndForward(StringDecoder.decode(""), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1715069759890L) {
            System.out.println(jCurrentTimeMillis3 + "");
        }
    }

    /**
     * Sends only the shared ad and device fields plus the payload under its own event name. A null
     * session sends nothing.
     */
    public static void reportAdPrompt(SessionState sessionState) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (sessionState == null) {
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1715069759891L) {
                System.out.println(jCurrentTimeMillis2 + "");
                return;
            }
            return;
        }
        JSONObject jSONObject = new JSONObject();
        appendAdFields(sessionState, jSONObject);
        appendAdExtras(jSONObject, sessionState);
        getInstance().sendEventAndForward(StringDecoder.decode(""), jSONObject);
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1715069759891L) {
            System.out.println(jCurrentTimeMillis3 + "");
        }
    }

    /**
     * Writes the ad-level block after the device block, for most SessionState reports. It catches
     * its own JSONException, so callers continue with whatever was written. Many string fields are
     * added only when non-empty, so absent values are missing keys rather than empty strings.
     */
    private static void appendAdFields(SessionState sessionState, JSONObject jSONObject) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        appendDeviceFields(sessionState, jSONObject);
        try {
            jSONObject.put(StringDecoder.decode(""), sessionState.getFormat());
            jSONObject.put(StringDecoder.decode(""), sessionState.getLabel());
            jSONObject.put(StringDecoder.decode(""), sessionState.getBodyText2());
            jSONObject.put(StringDecoder.decode(""), sessionState.getOffset());
            jSONObject.put(StringDecoder.decode(""), sessionState.getMessage());
            jSONObject.put(StringDecoder.decode(""), sessionState.getSubtitle());
            jSONObject.put(StringDecoder.decode(""), sessionState.getUrl());
            jSONObject.put(StringDecoder.decode(""), sessionState.getBrand());
            jSONObject.put(StringDecoder.decode(""), sessionState.getAuthor());
            jSONObject.put(StringDecoder.decode(""), sessionState.getAlias2());
            // -1 is the sentinel for an unset window, and any other value, including 0, is
            // written.
            long windowMillis = sessionState.getWindowMillis();
            if (windowMillis != -1) {
                jSONObject.put(StringDecoder.decode(""), windowMillis);
            }
            if (!TextUtils.isEmpty(sessionState.getKeyword())) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getKeyword());
            }
            if (!TextUtils.isEmpty(sessionState.getKey())) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getKey());
            }
            if (!TextUtils.isEmpty(sessionState.getText())) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getText());
            }
            if (!TextUtils.isEmpty(sessionState.getAlias())) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getAlias());
            }
            if (!TextUtils.isEmpty(sessionState.getReference())) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getReference());
            }
            if (!TextUtils.isEmpty(sessionState.getCaption())) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getCaption());
            }
            if (!TextUtils.isEmpty(sessionState.getHint())) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getHint());
            }
            if (!TextUtils.isEmpty(sessionState.getNote())) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getNote());
            }
            if (!TextUtils.isEmpty(sessionState.getTitle())) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getTitle());
            }
            if (sessionState.getWeight() != null) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getWeight());
            }
            jSONObject.put(StringDecoder.decode(""), sessionState.getRatio2());
            jSONObject.put(StringDecoder.decode(""), sessionState.getStatusCode());
            jSONObject.put(StringDecoder.decode(""), sessionState.getSourceName2());
            String label2 = sessionState.getLabel2();
            if (!TextUtils.isEmpty(label2)) {
                jSONObject.put(StringDecoder.decode(""), label2);
            }
            jSONObject.put(StringDecoder.decode(""), sessionState.getSourceName3());
            jSONObject.put(StringDecoder.decode(""), sessionState.getTitle2());
            jSONObject.put(StringDecoder.decode(""), sessionState.getCategory4());
            jSONObject.put(StringDecoder.decode(""), sessionState.getPriority3());
            jSONObject.put(StringDecoder.decode(""), sessionState.getAdLabel());
            jSONObject.put(StringDecoder.decode(""), sessionState.getAddress());
            jSONObject.put(StringDecoder.decode(""), sessionState.getAdLabel2());
            if (!TextUtils.isEmpty(sessionState.getAdLabel3())) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getAdLabel3());
            }
            // The alias id is written only when its alias is non-empty, so an id without an alias
            // is never sent. The secondary alias pair below follows the same rule.
            if (!TextUtils.isEmpty(sessionState.getDisplayAlias())) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getDisplayAliasId());
                jSONObject.put(StringDecoder.decode(""), sessionState.getDisplayAlias());
            }
            if (!TextUtils.isEmpty(sessionState.getSecondaryAlias())) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getSecondaryAliasId());
                jSONObject.put(StringDecoder.decode(""), sessionState.getSecondaryAlias());
            }
            // The bid price is added only when the switch is on and the price is non-null. The
            // comment text is written in every case.
            boolean zIsSwitchOn = AdConfigManager4.isSwitchOn();
            jSONObject.put(StringDecoder.decode(""), sessionState.getCommentText());
            if (zIsSwitchOn) {
                Double bidPrice = AdConfigManager4.getBidPrice();
                if (bidPrice != null) {
                    jSONObject.put(StringDecoder.decode(""), bidPrice.doubleValue());
                }
            }
            jSONObject.put(StringDecoder.decode(""), sessionState.getChannel());
            if (!TextUtils.isEmpty(sessionState.getChannelName())) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getChannelName());
            }
            if (!TextUtils.isEmpty(sessionState.getDescription2())) {
                jSONObject.put(StringDecoder.decode(""), sessionState.getDescription2());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715069759891L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * Reports a fill statistics block, where bid mode 2 suppresses the label and the detail
     * fields. Fill types 2 and 4 add the detail fields. For example, bid mode 1 with fill type 4
     * sends the label and the details, while bid mode 2 sends only the ad position, the note and
     * the fill type. fill must be non-null.
     */
    public static void reportStatBlock(AdFillInfo fill) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            int fillType = fill.getFillType();
            boolean z = fill.getBidMode() == 2;
            appendStatFields(fill, jSONObject);
            jSONObject.put(StringDecoder.decode(""), fill.getAdPosition());
            if (!z) {
                jSONObject.put(StringDecoder.decode(""), fill.getLabelText());
            }
            if (!z && (fillType == 2 || fillType == 4)) {
                // The value sent is the one the fill record returns for its own index getter,
                // which differs from the fill index used in reportFillResult.
                jSONObject.put(StringDecoder.decode(""), fill.getValueByIndex(fill.getIndex()));
                if (!TextUtils.isEmpty(fill.getExtraText())) {
                    jSONObject.put(StringDecoder.decode(""), fill.getExtraText());
                }
                jSONObject.put(StringDecoder.decode(""), fill.getAdMeta());
                if (!TextUtils.isEmpty(fill.getAdMetaText())) {
                    jSONObject.put(StringDecoder.decode(""), fill.getAdMetaText());
                }
                jSONObject.put(StringDecoder.decode(""), fill.getDisplayType());
            }
            if (!TextUtils.isEmpty(fill.getNote())) {
                jSONObject.put(StringDecoder.decode(""), fill.getNote());
            }
            jSONObject.put(StringDecoder.decode(""), fillType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().sendEvent(StringDecoder.decode(""), jSONObject);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715069759891L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * Sends only the slot id, placement name and request id of the fill record, without
     * forwarding. The record must be non-null.
     */
    public static void reportDevice(AdFillInfo fill) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(""), fill.getSlotId());
            jSONObject.put(StringDecoder.decode(""), fill.getPlacementName());
            jSONObject.put(StringDecoder.decode(""), fill.getRequestId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().sendEvent(StringDecoder.decode(""), jSONObject);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715069759891L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * Sends two caller-supplied strings under fixed keys without forwarding. A null argument
     * leaves its key out.
     */
    public static void reportPair(String str, String str2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(""), str);
            jSONObject.put(StringDecoder.decode(""), str2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().sendEvent(StringDecoder.decode(""), jSONObject);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715069759891L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * Copies limits from a position config into the session instead of reporting anything. A
     * non-empty limit strategy is stored and sets the position to 7. Otherwise the position is
     * reset to 0 and the stored note is left as it was. The ad-id and platform lists replace the
     * session's tags only when non-empty, so an empty list keeps earlier values.
     */
    public static void applyPositionConfig(SessionState sessionState, PositionConfigBean positionConfigBean) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(positionConfigBean.getLimitStg())) {
            AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + positionConfigBean.getLimitStg());
            sessionState.setNote4(positionConfigBean.getLimitStg());
            sessionState.setPosition(7);
        } else {
            sessionState.setPosition(0);
        }
        if (positionConfigBean.getLimitAdId() != null && positionConfigBean.getLimitAdId().size() > 0) {
            if (AdConfigManager.isDebugMode()) {
                // The lists are serialised with fastjson only in debug mode, which avoids that
                // cost in normal runs.
                AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + JSON.toJSONString(positionConfigBean.getLimitAdId()));
            }
            sessionState.setTags2(positionConfigBean.getLimitAdId());
        }
        if (positionConfigBean.getLimitPlatform() != null && positionConfigBean.getLimitPlatform().size() > 0) {
            if (AdConfigManager.isDebugMode()) {
                AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + JSON.toJSONString(positionConfigBean.getLimitPlatform()));
            }
            sessionState.setTags(positionConfigBean.getLimitPlatform());
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715069759891L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * Serialises any bean with fastjson, filtered by a SimplePropertyPreFilter for the bean's own
     * class, then re-parses the text into an org.json object and sends it with forwarding.
     * reportBean must be non-null because getClass is called on it. A parse failure prints a trace
     * and sends nothing.
     */
    public static void report(Object reportBean) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String jSONString = JSON.toJSONString(reportBean, new SimplePropertyPreFilter(reportBean.getClass()), new SerializerFeature[0]);
        try {
            getInstance().sendEventAndForward(StringDecoder.decode(""), new JSONObject(jSONString));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715069759890L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * Reports an event carrying the code as a number. Otherwise it is the same as
     * reportAdWithCode, which sends the code as a string.
     */
    public static void reportAdCode(SessionState sessionState, int i) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (sessionState == null) {
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1715069759890L) {
                System.out.println(jCurrentTimeMillis2 + "");
                return;
            }
            return;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            appendAdFields(sessionState, jSONObject);
            jSONObject.put(StringDecoder.decode(""), sessionState.getRatio());
            jSONObject.put(StringDecoder.decode(""), sessionState.getDescription());
            jSONObject.put(StringDecoder.decode(""), sessionState.getRemainingLifetime());
            jSONObject.put(StringDecoder.decode(""), i);
            appendAdExtras(jSONObject, sessionState);
            getInstance().sendEventAndForward(StringDecoder.decode(""), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1715069759890L) {
            System.out.println(jCurrentTimeMillis3 + "");
        }
    }

    /**
     * Reports an event with the error code and message taken from adError2. adError2 must be
     * non-null; otherwise the call throws before anything is sent. A null session sends nothing.
     */
    public static void reportAdWithSource(SessionState sessionState, AdError2 adError2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (sessionState == null) {
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1715069759891L) {
                System.out.println(jCurrentTimeMillis2 + "");
                return;
            }
            return;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            appendAdFields(sessionState, jSONObject);
            jSONObject.put(StringDecoder.decode(""), adError2.getErrorCode());
            jSONObject.put(StringDecoder.decode(""), adError2.getErrorMsg());
            jSONObject.put(StringDecoder.decode(""), sessionState.getRatio());
            jSONObject.put(StringDecoder.decode(""), sessionState.getDescription());
            jSONObject.put(StringDecoder.decode(""), sessionState.getIndex());
            appendAdExtras(jSONObject, sessionState);
            getInstance().sendEventAndForward(StringDecoder.decode(""), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1715069759891L) {
            System.out.println(jCurrentTimeMillis3 + "");
        }
    }

    /**
     * Literal key names used only by reportCache. Every other report takes its keys from
     * StringDecoder.
     */
    private static final String KEY_USED = "used";
    private static final String KEY_PLATFORM = "platform";
    private static final String KEY_SOURCE_ID = "source_id";
    private static final String KEY_POSITION_ID = "position_id";
    private static final String KEY_ECPM = "ecpm";
    private static final String KEY_STYLE_ID = "style_id";
    private static final String KEY_AD_TYPE = "ad_type";
    private static final String KEY_SOURCE_TYPE = "source_type";
    private static final String KEY_FLAG = "flag";
    private static final String KEY_TIME = "time";

    /** 缓存广告被取用（或未取用）时的上报 */
    public static void reportCache(boolean z, Object platform, Object sourceId, Object positionId, Object ecpm,
                                   Object styleId, Object adType, Object sourceType, boolean z2, long time) {
        // The Object arguments go straight into JSONObject.put. A null argument removes its key,
        // and a NaN or infinite Double throws JSONException. The send sits after the try, so the
        // fields written before a failure are still uploaded.
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(KEY_USED, z);
            jSONObject.put(KEY_PLATFORM, platform);
            jSONObject.put(KEY_SOURCE_ID, sourceId);
            jSONObject.put(KEY_POSITION_ID, positionId);
            jSONObject.put(KEY_ECPM, ecpm);
            jSONObject.put(KEY_STYLE_ID, styleId);
            jSONObject.put(KEY_AD_TYPE, adType);
            jSONObject.put(KEY_SOURCE_TYPE, sourceType);
            jSONObject.put(KEY_FLAG, z2);
            jSONObject.put(KEY_TIME, time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().sendEvent(StringDecoder.decode(""), jSONObject);
    }

    /**
     * Static access to the shared instance through InstanceHolder. The first call builds the
     * common parameters.
     */
    private static EventReporter3 getInstance() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        EventReporter3 instance = InstanceHolder.getInstance();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715069759890L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return instance;
    }

    /**
     * Sends the device model, ad label, region and config version plus the session payload. The
     * session is not null-checked, and the send sits outside the try.
     */
    public static void reportAdInfo(SessionState sessionState) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(""), sessionState.getDeviceModel());
            jSONObject.put(StringDecoder.decode(""), sessionState.getAdLabel());
            jSONObject.put(StringDecoder.decode(""), AdConfigManager4.getInstance().getRegion());
            jSONObject.put(StringDecoder.decode(""), AdConfigManager.getConfigManager().getVersion());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        appendAdExtras(jSONObject, sessionState);
        getInstance().sendEventAndForward(StringDecoder.decode(""), jSONObject);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715069759890L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * Adds the algorithm name only when non-empty, and each tag list only when non-null and
     * non-empty. reportAdEvent and both display reports call it inside their try blocks.
     */
    private static void appendAdLists(JSONObject jSONObject, SessionState sessionState) throws JSONException {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(sessionState.getAlgName())) {
            jSONObject.put(StringDecoder.decode(""), sessionState.getAlgName());
        }
        if (sessionState.getTagList() != null && sessionState.getTagList().size() > 0) {
            jSONObject.put(StringDecoder.decode(""), sessionState.getTagList());
        }
        if (sessionState.getTags() != null && sessionState.getTags().size() > 0) {
            jSONObject.put(StringDecoder.decode(""), sessionState.getTags());
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715069759890L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * Sends only the shared ad and device fields plus the payload. A null session sends nothing.
     */
    public static void reportAdBasic(SessionState sessionState) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (sessionState == null) {
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1715069759891L) {
                System.out.println(jCurrentTimeMillis2 + "");
                return;
            }
            return;
        }
        JSONObject jSONObject = new JSONObject();
        appendAdFields(sessionState, jSONObject);
        appendAdExtras(jSONObject, sessionState);
        getInstance().sendEventAndForward(StringDecoder.decode(""), jSONObject);
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1715069759891L) {
            System.out.println(jCurrentTimeMillis3 + "");
        }
    }

    /**
     * Merges the event with the common parameters and uploads it under its name. A JSONException
     * from buildReportObject is swallowed silently, and then nothing is uploaded.
     */
    public void sendEvent(String str, JSONObject jSONObject) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        try {
            JSONObject reportObject = buildReportObject(str, jSONObject);
            EventUploader.getInstance(AdConfigManager.getContext()).upload(str, reportObject);
        } catch (JSONException e) {
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715069759891L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * Same as sendEvent, but after the upload the same merged object is also passed to
     * EventForwarder when the event name matches either of two names. The forward happens only if
     * the merge succeeded.
     */
    public void sendEventAndForward(String str, JSONObject jSONObject) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        try {
            JSONObject reportObject = buildReportObject(str, jSONObject);
            EventUploader.getInstance(AdConfigManager.getContext()).upload(str, reportObject);
            if (str.equals(StringDecoder.decode("")) || str.equals(StringDecoder.decode(""))) {
                EventForwarder.getInstance().forward(AdConfigManager.getContext(), str, reportObject);
            }
        } catch (JSONException e) {
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715069759891L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
    }

    /**
     * Private so that the only instance is the one created by InstanceHolder. The common
     * parameters are built here, so AdConfigManager must already provide a context when the first
     * event is sent.
     */
    private EventReporter3() {
        this.commonParams = buildCommonParams();
    }

    /**
     * Holder for the shared instance. The JVM initializes this class, and so creates INSTANCE,
     * only when it is first accessed, and class initialization makes that creation happen once,
     * even under concurrent first calls.
     */
    public static class InstanceHolder {
        private static final EventReporter3 INSTANCE = new EventReporter3();

        private InstanceHolder() {
        }

        /**
         * Returns the instance created during class initialization, and every call returns that
         * same object.
         */
        public static EventReporter3 getInstance() {
            long jCurrentTimeMillis = System.currentTimeMillis();
            EventReporter3 eventReporter3 = INSTANCE;
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1715069759890L) {
                System.out.println(jCurrentTimeMillis2 + "");
            }
            return eventReporter3;
        }
    }
}
