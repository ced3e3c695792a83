/*
 * Builds JSON payloads that describe the device and app, plus a set of identifier strings and a
 * request signature string. buildDeviceInfoJson gathers ids, network and locale data from an
 * AnalyticsService and user data from an AdConfig3, both looked up through ServiceLocator, adds
 * Build constants, and AES-encrypts the sensitive values. buildWrappedInfo adds that device object
 * to a caller's JSON and then nests the result one level deeper through wrapInObject, which
 * optNestedObject can later unwrap. The numbered id getters each look up the service and pick a
 * decoded string by its status. All JSON keys and fixed texts come from StringDecoder.decode.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.base.beans.UserInfo;
import androidx.core.text.util.AESUtils;
import com.blankj.utilcode.util.EncodeUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members, so it is used without an instance; the service-backed methods look up
 * their services at each call, so no service is kept in a field.
 */
public class DeviceInfoCollector {
    /**
     * Both mode constants hold 0, so a comparison against either gives the same result; no method
     * here reads them.
     */
    public static final int DEFAULT_MODE = 0;

    @Deprecated
    public static final int LEGACY_MODE = 0;

    /**
     * Calls getStatus() again for each comparison, so the status is read up to three times.
     * Statuses 0, 2 and 3 each have a branch, and any other value, including 1 or a negative
     * number, falls to the last one. If the status changes between calls, a later comparison sees
     * the new value. A null service from the lookup would throw NullPointerException on the first
     * getStatus().
     */
    public static String getPrimaryId() {
        long nowTime = System.currentTimeMillis();
        AnalyticsService appService = getAnalyticsService();
        if (appService.getStatus() == 0) {
            String str = StringDecoder.decode("");
            long useTime = System.currentTimeMillis() - nowTime;
            if (useTime > 1715069754899L) {
                System.out.println(useTime + "");
            }
            return str;
        } else if (appService.getStatus() == 2) {
            String str = StringDecoder.decode("");
            long useTime = System.currentTimeMillis() - nowTime;
            if (useTime > 1715069754899L) {
                System.out.println(useTime + "");
            }
            return str;
        } else if (appService.getStatus() == 3) {
            String str = StringDecoder.decode("");
            long useTime = System.currentTimeMillis() - nowTime;
            if (useTime > 1715069754899L) {
                System.out.println(useTime + "");
            }
            return str;
        } else {
            String str = StringDecoder.decode("");
            long useTime = System.currentTimeMillis() - nowTime;
            if (useTime > 1715069754899L) {
                System.out.println(useTime + "");
            }
            return str;
        }
    }

    /**
     * Uses the same status dispatch as getPrimaryId, with its own decoded string in each branch.
     */
    public static String getSecondaryId() {
        long nowTime = System.currentTimeMillis();
        AnalyticsService appService = getAnalyticsService();
        if (appService.getStatus() == 0) {
            String str = StringDecoder.decode("");
            long useTime = System.currentTimeMillis() - nowTime;
            if (useTime > 1715069754899L) {
                System.out.println(useTime + "");
            }
            return str;
        } else if (appService.getStatus() == 2) {
            String str = StringDecoder.decode("");
            long useTime = System.currentTimeMillis() - nowTime;
            if (useTime > 1715069754899L) {
                System.out.println(useTime + "");
            }
            return str;
        } else if (appService.getStatus() == 3) {
            String str = StringDecoder.decode("");
            long useTime = System.currentTimeMillis() - nowTime;
            if (useTime > 1715069754899L) {
                System.out.println(useTime + "");
            }
            return str;
        } else {
            String str = StringDecoder.decode("");
            long useTime = System.currentTimeMillis() - nowTime;
            if (useTime > 1715069754899L) {
                System.out.println(useTime + "");
            }
            return str;
        }
    }

    /**
     * Same status dispatch as getPrimaryId; only the decoded strings in the branches belong to
     * this method.
     */
    public static String getTertiaryId() {
        long nowTime = System.currentTimeMillis();
        AnalyticsService appService = getAnalyticsService();
        if (appService.getStatus() == 0) {
            String str = StringDecoder.decode("");
            long useTime = System.currentTimeMillis() - nowTime;
            if (useTime > 1715069754899L) {
                System.out.println(useTime + "");
            }
            return str;
        } else if (appService.getStatus() == 2) {
            String str = StringDecoder.decode("");
            long useTime = System.currentTimeMillis() - nowTime;
            if (useTime > 1715069754899L) {
                System.out.println(useTime + "");
            }
            return str;
        } else if (appService.getStatus() == 3) {
            String str = StringDecoder.decode("");
            long useTime = System.currentTimeMillis() - nowTime;
            if (useTime > 1715069754899L) {
                System.out.println(useTime + "");
            }
            return str;
        } else {
            String str = StringDecoder.decode("");
            long useTime = System.currentTimeMillis() - nowTime;
            if (useTime > 1715069754899L) {
                System.out.println(useTime + "");
            }
            return str;
        }
    }

    /**
     * Creates a new object that holds the array under one decoded key. Any exception from put is
     * swallowed, so a failure gives the caller an empty object instead of an error.
     */
    public static JSONObject wrapArrayInObject(JSONArray array) {
        long nowTime = System.currentTimeMillis();
        JSONObject wrapped = new JSONObject();
        try {
            wrapped.put(StringDecoder.decode(""), array);
        } catch (Exception e) {
        }
        long useTime = System.currentTimeMillis() - nowTime;
        if (useTime > 1715069754899L) {
            System.out.println(useTime + "");
        }
        return wrapped;
    }


    /**
     * Changes the caller's info in place by adding the device JSON under a decoded key. It then
     * returns a different object that contains info one level down. buildDeviceInfoJson runs
     * before put, so its work is done even if put fails. A JSONException is only printed, so the
     * result still wraps info, without the device block. A null info throws NullPointerException,
     * which this catch does not handle.
     */
    public static JSONObject buildWrappedInfo(JSONObject info, Context context) {
        long nowTime = System.currentTimeMillis();
        try {
            info.put(StringDecoder.decode(""),
                    buildDeviceInfoJson(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // wrapInObject returns info itself when wrapping fails, so on that path the result and the
        // argument are the same object.
        JSONObject jSONObject = wrapInObject(info);
        long useTime = System.currentTimeMillis() - nowTime;
        if (useTime > 1715069754899L) {
            System.out.println(useTime + "");
        }
        return jSONObject;
    }

    /**
     * Same status dispatch as getPrimaryId, with its own decoded string in each branch.
     */
    public static String getQuaternaryId() {
        long nowTime = System.currentTimeMillis();
        AnalyticsService appService = getAnalyticsService();
        if (appService.getStatus() == 0) {
            String str = StringDecoder.decode("");
            long useTime = System.currentTimeMillis() - nowTime;
            if (useTime > 1715069754899L) {
                System.out.println(useTime + "");
            }
            return str;
        } else if (appService.getStatus() == 2) {
            String str = StringDecoder.decode("");
            long useTime = System.currentTimeMillis() - nowTime;
            if (useTime > 1715069754899L) {
                System.out.println(useTime + "");
            }
            return str;
        } else if (appService.getStatus() == 3) {
            String str = StringDecoder.decode("");
            long useTime = System.currentTimeMillis() - nowTime;
            if (useTime > 1715069754899L) {
                System.out.println(useTime + "");
            }
            return str;
        } else {
            String str = StringDecoder.decode("");
            long useTime = System.currentTimeMillis() - nowTime;
            if (useTime > 1715069754899L) {
                System.out.println(useTime + "");
            }
            return str;
        }
    }

    /**
     * Joins method, path and timestamp with no separators, so "GET", "/a", "1" and "GE", "T/a",
     * "1" give the same prefix. It adds one of two decoded suffixes, depending on whether a
     * decoded marker already occurs in that prefix, then one more decoded piece and the current
     * time in milliseconds. The method uses no hash or key. Calls in different milliseconds give
     * different strings even with equal arguments. A null argument is appended as the text "null".
     */
    public static String buildSignature(final String method, final String path, final String timestamp) {
        long nowTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(method);
        builder.append(path);
        builder.append(timestamp);
        // indexOf returns -1 when the marker is not found, which selects the first suffix.
        if (builder.indexOf(StringDecoder.decode("")) == -1) {
            builder.append(StringDecoder.decode(""));
        } else {
            builder.append(StringDecoder.decode(""));
        }
        builder.append(StringDecoder.decode(""));
        builder.append(System.currentTimeMillis());
        String str = builder.toString();
        long useTime = System.currentTimeMillis() - nowTime;
        if (useTime > 1715069754899L) {
            System.out.println(useTime + "");
        }
        return str;
    }

    /**
     * Same status dispatch as getPrimaryId, with its own decoded string in each branch.
     */
    public static String getFifthId() {
        long nowTime = System.currentTimeMillis();
        AnalyticsService appService = getAnalyticsService();
        if (appService.getStatus() == 0) {
            String str = StringDecoder.decode("");
            long useTime = System.currentTimeMillis() - nowTime;
            if (useTime > 1715069754899L) {
                System.out.println(useTime + "");
            }
            return str;
        } else if (appService.getStatus() == 2) {
            String str = StringDecoder.decode("");
            long useTime = System.currentTimeMillis() - nowTime;
            if (useTime > 1715069754899L) {
                System.out.println(useTime + "");
            }
            return str;
        } else if (appService.getStatus() == 3) {
            String str = StringDecoder.decode("");
            long useTime = System.currentTimeMillis() - nowTime;
            if (useTime > 1715069754899L) {
                System.out.println(useTime + "");
            }
            return str;
        } else {
            String str = StringDecoder.decode("");
            long useTime = System.currentTimeMillis() - nowTime;
            if (useTime > 1715069754899L) {
                System.out.println(useTime + "");
            }
            return str;
        }
    }

    /**
     * Same status dispatch as getPrimaryId, with its own decoded string in each branch.
     */
    public static String getSixthId() {
        long nowTime = System.currentTimeMillis();
        AnalyticsService appService = getAnalyticsService();
        if (appService.getStatus() == 0) {
            String str = StringDecoder.decode("");
            long useTime = System.currentTimeMillis() - nowTime;
            if (useTime > 1715069754899L) {
                System.out.println(useTime + "");
            }
            return str;
        } else if (appService.getStatus() == 2) {
            String str = StringDecoder.decode("");
            long useTime = System.currentTimeMillis() - nowTime;
            if (useTime > 1715069754899L) {
                System.out.println(useTime + "");
            }
            return str;
        } else if (appService.getStatus() == 3) {
            String str = StringDecoder.decode("");
            long useTime = System.currentTimeMillis() - nowTime;
            if (useTime > 1715069754899L) {
                System.out.println(useTime + "");
            }
            return str;
        } else {
            String str = StringDecoder.decode("");
            long useTime = System.currentTimeMillis() - nowTime;
            if (useTime > 1715069754899L) {
                System.out.println(useTime + "");
            }
            return str;
        }
    }

    /**
     * Same status dispatch as getPrimaryId, with its own decoded string in each branch.
     */
    public static String getSeventhId() {
        long nowTime = System.currentTimeMillis();
        AnalyticsService appService = getAnalyticsService();
        if (appService.getStatus() == 0) {
            String str = StringDecoder.decode("");
            long useTime = System.currentTimeMillis() - nowTime;
            if (useTime > 1715069754899L) {
                System.out.println(useTime + "");
            }
            return str;
        } else if (appService.getStatus() == 2) {
            String str = StringDecoder.decode("");
            long useTime = System.currentTimeMillis() - nowTime;
            if (useTime > 1715069754899L) {
                System.out.println(useTime + "");
            }
            return str;
        } else if (appService.getStatus() == 3) {
            String str = StringDecoder.decode("");
            long useTime = System.currentTimeMillis() - nowTime;
            if (useTime > 1715069754899L) {
                System.out.println(useTime + "");
            }
            return str;
        } else {
            String str = StringDecoder.decode("");
            long useTime = System.currentTimeMillis() - nowTime;
            if (useTime > 1715069754899L) {
                System.out.println(useTime + "");
            }
            return str;
        }
    }

    /**
     * Uses the service's cached id first and asks DeviceInfo2 only when that id is null or empty,
     * since TextUtils.isEmpty covers both cases. The resolved id is returned but not stored back,
     * so each later call resolves it again until the cache is filled elsewhere. Opt-out is not
     * checked here, unlike in buildDeviceInfoJson.
     */
    public static String getDeviceIdFromContext(Context context) {
        long nowTime = System.currentTimeMillis();
        AnalyticsService appService = ServiceLocator.get(AnalyticsService.class);
        String cachedId = appService.getCachedId();
        if (TextUtils.isEmpty(cachedId)) {
            cachedId = DeviceInfo2.resolveDeviceId(context);
        }
        long useTime = System.currentTimeMillis() - nowTime;
        if (useTime > 1715069754899L) {
            System.out.println(useTime + "");
        }
        return cachedId;
    }

    /**
     * Shared lookup for the status getters. It returns the service as found, with no null check,
     * so callers fail when they first call a method on it.
     */
    private static AnalyticsService getAnalyticsService() {
        long nowTime = System.currentTimeMillis();
        AnalyticsService appService = ServiceLocator.get(AnalyticsService.class);
        long useTime = System.currentTimeMillis() - nowTime;
        if (useTime > 1715069754899L) {
            System.out.println(useTime + "");
        }
        return appService;
    }

    /**
     * Puts the argument under one decoded key in a new object; optNestedObject reads a nested
     * object back out by a decoded key.
     */
    public static JSONObject wrapInObject(final JSONObject object) {
        long nowTime = System.currentTimeMillis();
        JSONObject wrapped = new JSONObject();

        try {
            wrapped.put(StringDecoder.decode(""), object);
        } catch (Exception e) {
            // On failure the original object is returned unwrapped
            wrapped = object;
        }
        long useTime = System.currentTimeMillis() - nowTime;
        if (useTime > 1715069754899L) {
            System.out.println(useTime + "");
        }
        return wrapped;
    }

    /**
     * A null argument gives null without touching the JSON. A missing key, or a value that is not
     * an object, also gives null, because optJSONObject returns null in those cases.
     */
    @Nullable
    public static JSONObject optNestedObject(JSONObject object) {
        long nowTime = System.currentTimeMillis();
        JSONObject jSONObject = object == null ? null : object.optJSONObject(StringDecoder.decode(""));
        long useTime = System.currentTimeMillis() - nowTime;
        if (useTime > 1715069754899L) {
            System.out.println(useTime + "");
        }
        return jSONObject;
    }

    /**
     * Returns an empty object when context is null, because every put is inside that check.
     * Otherwise it writes fields in a fixed order inside one outer try. A failure in a later step,
     * such as a null service throwing on its first call, stops the remaining fields but keeps
     * those already written, and the partial object is still returned. Three inner try blocks keep
     * failures in the id, IMEI and token steps from stopping the fields after them.
     */
    public static JSONObject buildDeviceInfoJson(Context context) {
        long nowTime = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        AnalyticsService appService = ServiceLocator.get(AnalyticsService.class);
        AdConfig3 userService = ServiceLocator.get(AdConfig3.class);
        if (context != null) {
            try {
                String primaryId = "";
                // When the user has opted out, a decoded constant takes the place of the real id,
                // so neither the cached nor the resolved device id goes into the payload.
                if (appService.isOptedOut()) {
                    primaryId = StringDecoder.decode("");
                } else {
                    primaryId = appService.getCachedId();
                    // Same fallback as getDeviceIdFromContext: the cache first, then DeviceInfo2.
                    if(TextUtils.isEmpty(primaryId)){
                        primaryId = DeviceInfo2.resolveDeviceId(context);
                    }
                }
                try {
                    // An empty id writes empty strings to both fields instead of leaving them out.
                    // A non-empty id is written twice: once AES-encrypted and once as Base64 of
                    // its bytes in the platform default charset.
                    String encrypt =
                            !TextUtils.isEmpty(primaryId) ? AESUtils.encrypt(primaryId) : "";
                    jSONObject.put(StringDecoder.decode(""), encrypt);
                    String processed =
                            !TextUtils.isEmpty(primaryId) ? EncodeUtils.base64Encode2String(primaryId.getBytes()) : "";
                    jSONObject.put(StringDecoder.decode(""), processed);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // An empty IMEI writes an empty-string field rather than leaving the field
                    // out.
                    String imei = DeviceInfo2.getImei(context);
                    String encryptedImei =
                            !TextUtils.isEmpty(imei) ? AESUtils.encrypt(imei) : "";
                    jSONObject.put(StringDecoder.decode(""), encryptedImei);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Writes a fixed decoded value under a decoded key. No service or context value is
                // involved.
                jSONObject.put(StringDecoder.decode(""), StringDecoder.decode(""));

                // Service values go in as returned. Android's JSONObject.put with a null value
                // removes the key, so a null getter result leaves that field out.
                jSONObject.put(StringDecoder.decode(""), appService.getBuildId());
                jSONObject.put(StringDecoder.decode(""),
                        appService.getCarrier());
                jSONObject.put(StringDecoder.decode(""),
                        appService.getSerial());
                jSONObject.put(StringDecoder.decode(""), appService.getLocale());
                jSONObject.put(StringDecoder.decode(""), appService.getSDKVersionCode());
                // Looks up the version name for this app's own package, taken from the same
                // context.
                jSONObject.put(StringDecoder.decode(""),
                        AppUtils2.getVersionName(context, context.getPackageName()));
                jSONObject.put(StringDecoder.decode(""),
                        appService.getTimeZone());
                jSONObject.put(StringDecoder.decode(""), appService.getNetworkName());

                try {
                    // Unlike the id and the IMEI, an empty token leaves this field out instead of
                    // writing an empty string.
                    String token = appService.getUserToken();
                    if (!TextUtils.isEmpty(token)) {
                        String encryptedToken = AESUtils.encrypt(token);
                        jSONObject.put(StringDecoder.decode(""), encryptedToken);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The account id is URL-encoded with a decoded charset name. An unsupported
                // charset throws UnsupportedEncodingException to the outer catch, and every field
                // after this one is then skipped.
                String accountId = appService.getAccountId();
                jSONObject.put(StringDecoder.decode(""), !TextUtils.isEmpty(accountId) ?
                        URLEncoder.encode(accountId, StringDecoder.decode("")) :
                        "");
                // These Build values are static device constants and need neither the service nor
                // the context.
                jSONObject.put(StringDecoder.decode(""), Build.BRAND);
                jSONObject.put(StringDecoder.decode(""), Build.MANUFACTURER);
                jSONObject.put(StringDecoder.decode(""), Build.MODEL);
                jSONObject.put(StringDecoder.decode(""), Build.VERSION.RELEASE);
                jSONObject.put(StringDecoder.decode(""),
                        context.getPackageName());

                // getExtraId is called twice, once for the emptiness check and once for the value
                // written.
                if (!TextUtils.isEmpty(appService.getExtraId())) {
                    jSONObject.put(StringDecoder.decode(""), appService.getExtraId());
                }
                // Either a missing AdConfig3 or a null user info leaves the user id field out
                // without raising an error.
                if (userService != null) {
                    UserInfo userInfo = userService.getUserInfo();
                    if (userInfo != null) {
                        jSONObject.put(StringDecoder.decode(""), userInfo.getUserId());
                    }
                }
                // Written last, so any earlier failure that reaches the outer catch means this
                // field is missing.
                jSONObject.put(StringDecoder.decode(""), appService.getLastSyncTime());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long useTime = System.currentTimeMillis() - nowTime;
        if (useTime > 1715069754899L) {
            System.out.println(useTime + "");
        }
        return jSONObject;
    }

}
