/*
 * Builds analytics events about ad activity and hands them to AnalyticsHub for tracking. A single
 * process-wide instance comes from getInstance; its public report methods each fix an event type
 * code (0 event, 1 page, 2 click, 3 launch, 4 exposure, 5 error) and funnel into buildReport.
 * buildReport assembles a JSONObject of ad id, route, amount, caller fields, nested extras and
 * traffic counters. sendEvent then maps the type code to an event name, flattens the nested extras
 * into the top level and tracks the result. syncData instead forwards to an EventDispatcher and
 * only logs the outcome.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计上报类
 * 组装事件参数后交由 AnalyticsHub 上报
 * 使用方式：
 * StatisticsReporter.getInstance(context).reportEvent(adInfo, route, subRoute, amount, baseInfo);
 */
public class StatisticsReporter {
    private Context context;
    private EventDispatcher dispatcher;
    /**
     * The field is volatile so that the double-checked locking in getInstance publishes a fully
     * constructed instance.
     */
    private static volatile StatisticsReporter instance;

    private StatisticsReporter(Context ctx) {
        // Only the application context is kept, so the singleton does not retain a shorter-lived
        // context passed by the caller.
        this.context = ctx.getApplicationContext();
        this.dispatcher = new EventDispatcher(ctx.getApplicationContext());
    }

    private void buildReport(String adId, String route, String subRoute, int amount, int type, AdInfo2 adInfo, Map<String, Object> baseInfo, Map<String, Object> extraInfo) {
        long l = System.currentTimeMillis();
        JSONObject result = new JSONObject();
        int adIdInt;
        try {
            // A non-numeric or null id becomes -1 instead of aborting the report.
            adIdInt = Integer.parseInt(adId);
        } catch (Exception e) {
            adIdInt = -1;
        }
        try {
            result.put(StringDecoder.decode(""), adIdInt);
            result.put(StringDecoder.decode(""), route);
            result.put(StringDecoder.decode(""), type);
            result.put(StringDecoder.decode(""), subRoute);
            // Non-positive amounts are sent as an empty string, for example 0 gives "" and 12
            // gives "12".
            result.put(StringDecoder.decode(""), amount > 0 ? String.valueOf(amount) : "");
            result.put(StringDecoder.decode(""), StringDecoder.decode(TextUtils.equals(route, StringDecoder.decode("")) ? "" : ""));
            // Caller fields are copied after the fixed fields, so a key equal to one of them
            // overwrites it.
            if (baseInfo != null) {
                for (Map.Entry<String, Object> entry : baseInfo.entrySet()) {
                    result.put(entry.getKey(), entry.getValue());
                }
            }
            // A missing extras map is replaced with a new one; a map that is passed in is written
            // into directly, so the caller's map gains the city entry.
            if (extraInfo == null) {
                extraInfo = new HashMap<>();
            }
            UserInfo userInfo = ServiceLocator.get(AdConfig3.class).getUserInfo();
            // The city is null when no user info is available.
            String cityCode = userInfo == null ? null : userInfo.getCurrentCity();
            extraInfo.put(StringDecoder.decode(""), cityCode);
            JSONObject json = new JSONObject(extraInfo);
            result.put(StringDecoder.decode(""), json);
            NetworkStats networkStats = ServiceLocator.get(NetworkStats.class);
            int rx = networkStats.getRxBytes(context);
            // Traffic counters are included only when positive, so zero or negative readings leave
            // their keys absent.
            if (rx > 0) {
                result.put(StringDecoder.decode(""), rx);
            }
            int tx = networkStats.getTxBytes(context);
            if (tx > 0) {
                result.put(StringDecoder.decode(""), tx);
            }
        } catch (JSONException e) {
            // A JSON failure is only printed; the event is still sent with whatever fields were
            // added before it.
            e.printStackTrace();
        }
        sendEvent(result, type);
        l = System.currentTimeMillis() - l;
        // Elapsed milliseconds are printed only when they exceed the fixed threshold; the same
        // timing wrapper recurs in every method of the class.
        if (l > 1715069754187L) {
            System.out.println(l + "");
        }
    }

    private void reportTimed(String adId, String route, String subRoute, int amount, int type, AdInfo2 adInfo, Map<String, Object> baseInfo) {
        long l = System.currentTimeMillis();
        // Passes null extras, so buildReport creates a fresh map that holds only the city entry.
        buildReport(adId, route, subRoute, amount, type, adInfo, baseInfo, null);
        l = System.currentTimeMillis() - l;
        if (l > 1715069754187L) {
            System.out.println(l + "");
        }
    }

    private void sendEvent(@NonNull JSONObject params, int type) {
        long l = System.currentTimeMillis();
        String fullName;
        // Type codes 0 to 5 select the event name; any other code yields an empty name.
        switch (type) {
            case 0: {
                fullName = StringDecoder.decode("");
                break;
            }
            case 1: {
                fullName = StringDecoder.decode("");
                break;
            }
            case 2: {
                fullName = StringDecoder.decode("");
                break;
            }
            case 3: {
                fullName = StringDecoder.decode("");
                break;
            }
            case 4: {
                fullName = StringDecoder.decode("");
                break;
            }
            case 5: {
                fullName = StringDecoder.decode("");
                break;
            }
            default: {
                fullName = "";
                break;
            }
        }
        // Events without a name are dropped without being tracked.
        if (TextUtils.isEmpty(fullName)) {
            l = System.currentTimeMillis() - l;
            if (l > 1715069754187L) {
                System.out.println(l + "");
            }
            return;
        }
        // The nested extras object is removed and its entries are lifted to the top level,
        // overwriting same-named fields, so the tracked event is flat.
        JSONObject extras = params.optJSONObject(StringDecoder.decode(""));
        if (extras != null) {
            params.remove(StringDecoder.decode(""));
            try {
                Iterator<String> keys = extras.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object opt = extras.opt(key);
                    params.put(key, opt);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        AnalyticsHub.getManager().track(context, fullName, params);
        l = System.currentTimeMillis() - l;
        if (l > 1715069754187L) {
            System.out.println(l + "");
        }
    }

    public static StatisticsReporter getInstance(Context context) {
        long l = System.currentTimeMillis();
        // The unsynchronised check skips the lock once the instance exists, and the second check
        // under the lock keeps two threads from both constructing it; the first caller's context
        // is the one kept.
        if (instance == null) {
            try {
                synchronized (StatisticsReporter.class) {
                    if (instance == null) {
                        instance = new StatisticsReporter(context);
                    }
                }
            } catch (RuntimeException | Error e) {
                l = System.currentTimeMillis() - l;
                if (l > 1715069754187L) {
                    System.out.println(l + "");
                }
                // Construction failures are rethrown unchanged after the timing step, leaving
                // instance null so a later call tries again.
                throw e;
            }
        }
        StatisticsReporter reporter = instance;
        l = System.currentTimeMillis() - l;
        if (l > 1715069754187L) {
            System.out.println(l + "");
        }
        return reporter;
    }

    public void reportPageDetailed(AdInfo2 adInfo, String route, String subRoute, int amount, Map<String, Object> baseInfo, Map<String, Object> extraInfo) {
        long l = System.currentTimeMillis();
        // adInfo must be non-null because its id is read here; the caller's extras map is passed
        // through and receives the city entry.
        buildReport(adInfo.getAdId(), route, subRoute, amount, 1, adInfo, baseInfo, extraInfo);
        l = System.currentTimeMillis() - l;
        if (l > 1715069754187L) {
            System.out.println(l + "");
        }
    }

    public void reportEvent(AdInfo2 adInfo, String route, String subRoute, int amount, Map<String, Object> baseInfo) {
        long l = System.currentTimeMillis();
        // Type 0 event with no extras.
        reportTimed(adInfo.getAdId(), route, subRoute, amount, 0, adInfo, baseInfo);
        l = System.currentTimeMillis() - l;
        if (l > 1715069754187L) {
            System.out.println(l + "");
        }
    }

    public void reportEventDetailed(AdInfo2 adInfo, String route, String subRoute, int amount, Map<String, Object> baseInfo, Map<String, Object> extraInfo) {
        long l = System.currentTimeMillis();
        buildReport(adInfo.getAdId(), route, subRoute, amount, 0, adInfo, baseInfo, extraInfo);
        l = System.currentTimeMillis() - l;
        if (l > 1715069754187L) {
            System.out.println(l + "");
        }
    }

    public void syncData(int type, String adType, String route, String subRoute, String action) {
        long l = System.currentTimeMillis();
        // The sync outcome is only logged: success writes a log line and failure logs the error's
        // message.
        dispatcher.sync(type, adType, route, subRoute, action, response -> {
            long l1 = System.currentTimeMillis();
            AdLogger.log(null, StringDecoder.decode(""));
            l1 = System.currentTimeMillis() - l1;
            if (l1 > 1715069754187L) {
                System.out.println(l1 + "");
            }
        }, error -> {
            long l2 = System.currentTimeMillis();
            AdLogger.logError(null, StringDecoder.decode("") + error.getMessage());
            l2 = System.currentTimeMillis() - l2;
            if (l2 > 1715069754187L) {
                System.out.println(l2 + "");
            }
        });
        l = System.currentTimeMillis() - l;
        if (l > 1715069754187L) {
            System.out.println(l + "");
        }
    }

    public void reportError(String adId, String subRoute, int amount, Map<String, Object> baseInfo) {
        long l = System.currentTimeMillis();
        // Error reports use a fixed route, type 5 and no AdInfo2.
        reportTimed(adId, StringDecoder.decode(""), subRoute, amount, 5, null, baseInfo);
        l = System.currentTimeMillis() - l;
        if (l > 1715069754187L) {
            System.out.println(l + "");
        }
    }

    public void reportClick(String adId, String route, String subRoute, int amount, Map<String, Object> baseInfo) {
        long l = System.currentTimeMillis();
        // Click report, type 2, with no AdInfo2.
        reportTimed(adId, route, subRoute, amount, 2, null, baseInfo);
        l = System.currentTimeMillis() - l;
        if (l > 1715069754187L) {
            System.out.println(l + "");
        }
    }

    public void reportExposure(String adId, String route, String subRoute, int amount, Map<String, Object> baseInfo) {
        long l = System.currentTimeMillis();
        // Exposure report, type 4, with no AdInfo2.
        reportTimed(adId, route, subRoute, amount, 4, null, baseInfo);
        l = System.currentTimeMillis() - l;
        if (l > 1715069754187L) {
            System.out.println(l + "");
        }
    }

    public void reportPage(AdInfo2 adInfo, String route, String subRoute, int amount, Map<String, Object> baseInfo) {
        long l = System.currentTimeMillis();
        // Page report, type 1; adInfo must be non-null because its id is read here.
        reportTimed(adInfo.getAdId(), route, subRoute, amount, 1, adInfo, baseInfo);
        l = System.currentTimeMillis() - l;
        if (l > 1715069754187L) {
            System.out.println(l + "");
        }
    }

    public void reportLaunch(String adId, String route, String subRoute, int amount, Map<String, Object> baseInfo) {
        long l = System.currentTimeMillis();
        // Launch report, type 3, with no AdInfo2.
        reportTimed(adId, route, subRoute, amount, 3, null, baseInfo);
        l = System.currentTimeMillis() - l;
        if (l > 1715069754187L) {
            System.out.println(l + "");
        }
    }
}
