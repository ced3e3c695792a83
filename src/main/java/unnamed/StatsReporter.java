/*
 * Builds analytics events as JSON objects and sends each one either to an in-memory queue or to an
 * asynchronous JsonSenderService, depending on whether AnalyticsService asks to defer. Many report
 * methods turn their arguments into a JSONObject, leave out optional values that are empty, and
 * pass it through track. reportEmpty goes straight to AnalyticsService, and the ad methods hand
 * their arguments to the StatisticsReporter singleton. Events are queued while deferral is
 * requested and replayed in insertion order by flushPendingEvents. A static pending action, set
 * from outside, is attached to the next reportWithPendingAction event and then cleared.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.talratra.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计上报器（支持队列缓存）
 */
public class StatsReporter {

    /**
     * Lazily created singleton, assigned once inside the synchronized block of getInstance.
     */
    private static StatsReporter instance;
    /**
     * Holds the application context rather than the caller's context, so the long-lived singleton
     * does not keep an Activity alive.
     */
    private Context context;
    // 待上报的事件队列
    private List<PendingEvent> pendingEvents;
    /**
     * Static and volatile, so a value set through setPendingAction is seen by whichever instance
     * and thread next calls reportWithPendingAction.
     */
    private static volatile String pendingAction;
    /**
     * Sender shared by every path through track and by trackUrl; created once with the application
     * context.
     */
    private JsonSenderService localStore;

    // 单例初始化
    private StatsReporter(Context context) {
        // Only the context from the first getInstance call is used; contexts passed later are
        // ignored because the instance already exists.
        this.context = context.getApplicationContext();
        this.localStore = new JsonSenderService(this.context);
    }

    /**
     * The value stays until reportWithPendingAction attaches it to an event; a second call before
     * then overwrites the first value.
     */
    public static void setPendingAction(String action) {
        pendingAction = action;
    }

    // 事件数据类
    public class PendingEvent {
        /**
         * Being a non-static inner class, each queued event also holds a reference to its
         * StatsReporter; name and params are replayed through track unchanged.
         */
        public String name;
        public JSONObject params;
        
        public PendingEvent(String name, JSONObject params) {
            this.name = name;
            this.params = params;
        }
    }

    // 缓存待上报事件
    private void enqueue(String name, JSONObject param) {
        // The list is created on first use, so it stays null until an event has been deferred;
        // flushPendingEvents checks for that null.
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        pendingEvents.add(new PendingEvent(name, param));
    }

    /**
     * 根据广告平台名称获取枚举
     * @param adnType 广告平台名称
     * @return ADN枚举值
     */
    private UROIAdEnum.ADN parseAdNetwork(String adnType) {
        // Checks are made in order and the first match wins; any value matching none of the three
        // falls through to ADN.other.
        if (StringDecoder.decode("").equals(adnType)) {
            return UROIAdEnum.ADN.bytedance_pangle;
        } else if (StringDecoder.decode("").equals(adnType)) {
            return UROIAdEnum.ADN.gdt;
        } else if (StringDecoder.decode("").equals(adnType)) {
            return UROIAdEnum.ADN.baidu;
        }
        return UROIAdEnum.ADN.other; // 未知平台返回other
    }

    /**
     * 获取单例实例
     * @param context 上下文
     * @return StatsReporter实例（确保非空）
     */
    public static StatsReporter getInstance(Context context) {
        // Double-checked locking: the unsynchronized check avoids taking the lock once the
        // instance exists, and the inner check stops two threads that both saw null from each
        // building one.
        if (instance == null) {
            synchronized (StatsReporter.class) {
                if (instance == null) {
                    instance = new StatsReporter(context);
                }
            }
        }
        return instance;
    }

    /**
     * Compares the day-of-year field of the given time with that of the current time, both in the
     * default time zone; trackUrl uses this to reject timestamps from other days.
     */
    private boolean isSameDay(long timestamp) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(timestamp);
        Calendar cal2 = Calendar.getInstance();
        return cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 在JSON的子对象中写入两个备注字段（子对象不存在时创建）
     * @param rawJson 原始JSON字符串
     * @param note1 备注1
     * @param note2 备注2
     * @return 处理后的JSON字符串（异常时返回原内容）
     */
    public static String appendParams(String rawJson, String note1, String note2) {
        try {
            JSONObject json = new JSONObject(rawJson);
            // Reuses the existing child object when the key holds a JSON object; otherwise a new
            // one is created and stored under that key before the notes are written.
            JSONObject details = json.optJSONObject(StringDecoder.decode(""));
            if (details == null) {
                details = new JSONObject();
                json.put(StringDecoder.decode(""), details);
            }
            details.put(StringDecoder.decode(""), note1);
            details.put(StringDecoder.decode(""), note2);
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including rawJson that is null or not valid JSON, returns the input
            // unchanged, so callers always get a string back.
            return rawJson;
        }
    }

    /**
     * 上报事件（服务要求延迟时先加入队列）
     * @param name 事件名称
     * @param params 事件参数（可为null）
     */
    public void track(String name, JSONObject params) {
        // The defer decision is made again on each call, so the same event name can be queued at
        // one moment and sent directly the next; params may be null, as reportNoParams shows.
        if (ServiceLocator.get(AnalyticsService.class).shouldDefer()) {
            enqueue(name, params);
        } else {
            localStore.sendAsync(name, params);
        }
    }

    /**
     * 上报字符串事件
     * @param extraInfo 字符串参数
     */
    public void reportString(String extraInfo) {
        try {
            JSONObject details = new JSONObject();
            details.put(StringDecoder.decode(""), extraInfo);
            track(StringDecoder.decode(""), details);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报长整型事件
     * @param extraInfo 字符串参数
     * @param timestamp 数值参数
     */
    public void reportLong(String extraInfo, long timestamp) {
        try {
            JSONObject details = new JSONObject();
            details.put(StringDecoder.decode(""), extraInfo);
            // A long value is stored as a JSON number, not as a string.
            details.put(StringDecoder.decode(""), timestamp);
            track(StringDecoder.decode(""), details);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报带可选参数的事件，并同时通过AnalyticsHub上报
     * @param extraInfo 字符串参数
     * @param metricValue 可选字符串参数
     */
    public void reportWithOptionalParam(String extraInfo, String metricValue) {
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(""), extraInfo);
            
            // 可选参数非空时添加
            if (!TextUtils.isEmpty(metricValue)) {
                params.put(StringDecoder.decode(""), metricValue);
            }
            
            track(StringDecoder.decode(""), params);
            
            // The same params object goes to both track and AnalyticsHub, so whatever is queued or
            // sent in track holds exactly the fields shown to AnalyticsHub.
            AnalyticsHub.getInstance().report(context,
                    StringDecoder.decode(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过AnalyticsService上报带两个固定字段的事件
     */
    public void reportEmpty() {
        JSONObject params = new JSONObject();
        try {
            // The try covers only the two puts, so the event below is still tracked even if
            // filling the object fails.
            params.put(StringDecoder.decode(""), StringDecoder.decode(""));
            params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Goes straight to AnalyticsService, bypassing the deferral queue and localStore.
        ServiceLocator.get(AnalyticsService.class).track(StringDecoder.decode(""), params);
    }

    /**
     * 上报整型+字符串事件
     * @param status 整型参数
     * @param pkg 字符串参数1
     * @param pairName 字符串参数2
     * @param adnType 可选字符串参数
     */
    public void reportIntegerParams(int status, String pkg, String pairName, String adnType) {
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(""), status);
            params.put(StringDecoder.decode(""), pkg);
            params.put(StringDecoder.decode(""), pairName);
            
            // 可选参数非空时添加
            if (!TextUtils.isEmpty(adnType)) {
                // For example, adnType null or "" yields three fields; any other value adds a
                // fourth.
                params.put(StringDecoder.decode(""), adnType);
            }
            
            track(StringDecoder.decode(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报广告多维事件
     * @param flag 整型标识
     * @param ad 广告信息
     * @param extra1 字符串参数1
     * @param extra2 字符串参数2
     * @param value 数值参数
     * @param extras 额外键值对
     */
    public void reportAdEvent(int flag, AdInfo2 ad, String extra1, String extra2, long value, Map<String, Object> extras) {
        try {
            JSONObject report = new JSONObject();
            report.put(StringDecoder.decode(""), flag);
            report.put(StringDecoder.decode(""), ad.getValue());
            report.put(StringDecoder.decode(""), extra1);
            report.put(StringDecoder.decode(""), extra2);

            String cityName = null;
            UserInfo userInfo = ServiceLocator.get(AdConfig3.class).getUserInfo();
            if (userInfo != null) {
                cityName = userInfo.getCurrentCity();
            }
            // With org.json, putting a null value removes the key, so when there is no user info
            // or no current city the field is absent rather than null.
            report.put(StringDecoder.decode(""), cityName);

            // Zero or negative values are left out; for example value 0 gives no value field,
            // while value 15 adds 15.
            if (value > 0) {
                report.put(StringDecoder.decode(""), value);
            }

            if (extras != null) {
                // 合并额外键值对
                for (Map.Entry<String, Object> entry : extras.entrySet()) {
                    String key = entry.getKey();
                    Object v = entry.getValue();
                    // Extras are merged after the fixed fields, so an extras key equal to a fixed
                    // key overwrites that field's value.
                    report.put(key, v);
                }
            }

            track(StringDecoder.decode(""), report);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报广告信息（转发到StatisticsReporter）
     * @param ctxKey 字符串参数1
     * @param adType 字符串参数2
     * @param otherInfo 字符串参数3
     * @param mediationId 整型参数
     * @param extras 额外参数
     */
    public void reportAdByNetwork(String ctxKey, String adType, String otherInfo, int mediationId, @Nullable Map<String, Object> extras) {
        // Only delegates to the StatisticsReporter singleton built from the same application
        // context; no local queueing or JSON building happens here.
        StatisticsReporter reporter = StatisticsReporter.getInstance(context);
        reporter.reportAdByNetwork(ctxKey, adType, otherInfo, mediationId, extras);
    }

    /**
     * 上报带自定义details的事件
     * @param name 事件名称
     * @param details 自定义详情（可为null）
     */
    public void reportWithJson(String name, JSONObject details) {
        try {
            if (details == null) {
                details = new JSONObject();
            }
            // Writes into the caller's object, so a details object passed in gains this extra
            // field; null is replaced by a new object first.
            details.put(StringDecoder.decode(""), name);
            track(StringDecoder.decode(""), details);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 转发广告信息到StatisticsReporter
     * @param info 广告信息
     * @param networkId 字符串参数1
     * @param responseStatus 字符串参数2
     * @param mediationId 整型参数
     * @param extras 额外业务参数
     */
    public void sendAdRequest(AdInfo2 info, String networkId, String responseStatus, int mediationId, @Nullable Map<String, Object> extras) {
        StatisticsReporter reporter = StatisticsReporter.getInstance(context);
        reporter.sendAdRequest(info, networkId, responseStatus, mediationId, extras);
    }

    /**
     * 参数1非空时上报事件
     * @param pkg 可选字符串参数
     * @param pairName1 字符串参数1（非空时上报）
     * @param pairName2 字符串参数2（可选）
     */
    public void reportIfNotEmpty(String pkg, String pairName1, String pairName2) {
        // Returns without reporting when pairName1 is null or empty; the other two values are
        // optional and added only when non-empty.
        if (TextUtils.isEmpty(pairName1)) {
            return;
        }

        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(""), pairName1);
            // 可选字符串参数非空时添加
            if (!TextUtils.isEmpty(pairName2)) {
                params.put(StringDecoder.decode(""), pairName2);
            }
            if (!TextUtils.isEmpty(pkg)) {
                params.put(StringDecoder.decode(""), pkg);
            }
            track(StringDecoder.decode(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报双字符串事件
     * @param pairName1 字符串参数1
     * @param pairName2 字符串参数2
     */
    public void reportPair(String pairName1, String pairName2) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(""), pairName1);
            params.put(StringDecoder.decode(""), pairName2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Tracked outside the try, so if a put fails the event is still sent with whatever fields
        // were already added.
        track(StringDecoder.decode(""), params);
    }

    /**
     * 转发五个参数到StatisticsReporter
     * @param creativeId 整型参数
     * @param creativeType 字符串参数1
     * @param downloadUrlHash 字符串参数2
     * @param vastTracking 字符串参数3
     * @param explicitUrl 字符串参数4
     */
    public void reportFiveParams(int creativeId, String creativeType, String downloadUrlHash, String vastTracking, String explicitUrl) {
        StatisticsReporter reporter = StatisticsReporter.getInstance(context);
        reporter.reportFiveParams(creativeId, creativeType, downloadUrlHash, vastTracking, explicitUrl);
    }

    /**
     * 转发广告信息到StatisticsReporter（扩展额外参数）
     * @param adInfo 广告信息
     * @param networkId 字符串参数1
     * @param responseGenId 字符串参数2
     * @param mediationId 整型参数
     * @param dims 可选参数
     * @param extras 额外业务参数
     */
    public void forwardAdWithExtras(AdInfo2 adInfo, String networkId, String responseGenId, int mediationId, @Nullable Map<String, Object> dims, Map<String, Object> extras) {
        StatisticsReporter reporter = StatisticsReporter.getInstance(context);
        reporter.forwardAdWithExtras(adInfo, networkId, responseGenId, mediationId, dims, extras);
    }

    public void flushPendingEvents(boolean isSynchronous) {
        // With true nothing happens at all: the queue stays as it is and ActivityEventTracker is
        // not flushed.
        if (isSynchronous) {
            return;
        }
        // 缓存列表非空，遍历上报并清空队列
        if (pendingEvents != null) {
            // Each queued event goes back through track in the order it was enqueued, so
            // shouldDefer is checked again for each one.
            for (PendingEvent event : pendingEvents) {
                track(event.name, event.params);
            }
            pendingEvents.clear();
        }
        // Runs whenever isSynchronous is false, whether or not the queue held anything.
        ActivityEventTracker.getInstance(context).flush();
    }

    public void reportSingle(String extraInfo) {
        try {
            JSONObject details = new JSONObject();
            // Builds the same single-field shape as reportString.
            details.put(StringDecoder.decode(""), extraInfo);
            track(StringDecoder.decode(""), details);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportWithPendingAction(String extraInfo) {
        try {
            JSONObject details = new JSONObject();
            details.put(StringDecoder.decode(""), extraInfo);
            // 附带一次暂存的动作后清空
            if (!android.text.TextUtils.isEmpty(pendingAction)) {
                // Attached at most once: clearing right after use means the next call carries no
                // action until setPendingAction is called again.
                details.put(StringDecoder.decode(""), pendingAction);
                pendingAction = null;
            }
            track(StringDecoder.decode(""), details);
            AnalyticsHub.getInstance().report(context,
                    StringDecoder.decode(""), details);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportNoParams() {
        // Sends the event with null params; track passes the null on to enqueue or sendAsync.
        track(StringDecoder.decode(""), null);
    }

    public void trackUrl(String url, long timestamp) {
        // For example, an empty url or a timestamp of 0 logs a warning and stops before the
        // same-day check.
        if (TextUtils.isEmpty(url) || timestamp <= 0) {
            AdLogger.warn(null,
                    StringDecoder.decode(""));
            return;
        }
        // 仅处理当天的时间戳
        if (!isSameDay(timestamp)) {
            // Timestamps that pass the first check but fall on a different day of the year are
            // rejected here.
            AdLogger.warn(null,
                    StringDecoder.decode(""));
            return;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter(StringDecoder.decode(""),
                StringDecoder.decode(""));
        // The appended time is the current clock, not the timestamp argument; buildUpon keeps the
        // url's existing query and adds both parameters after it.
        builder.appendQueryParameter(StringDecoder.decode(""),
                String.valueOf(System.currentTimeMillis()));
        Uri finalUri = builder.build();
        String finalUrl = finalUri.toString();
        AdLogger.info(null,
                StringDecoder.decode("") + finalUrl);

        // The fully built URL, including the fresh time parameter, is what localStore.deleteRecord
        // receives.
        localStore.deleteRecord(finalUrl);
    }

    public void noOp() {
        // 空实现
    }

    public void reportMap(String eventName, Map<?, ?> paramsMap) {
        try {
            // A null map is tracked as an event with null params; otherwise the map entries are
            // copied into a new JSONObject, and any exception here only prints a stack trace.
            JSONObject json = paramsMap == null ? null : new JSONObject(paramsMap);
            track(eventName, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 转发广告信息到StatisticsReporter
     * @param adInfo 广告信息
     * @param networkId 字符串参数1
     * @param responseGenId 字符串参数2
     * @param mediationId 整型参数
     * @param dims 可选参数
     */
    public void forwardAdRequest(AdInfo2 adInfo, String networkId, String responseGenId, int mediationId, @Nullable Map<String, Object> dims) {
        StatisticsReporter reporter = StatisticsReporter.getInstance(context);
        reporter.forwardAdRequest(adInfo, networkId, responseGenId, mediationId, dims);
    }

    public void reportJson(String eventName, JSONObject extra) {
        try {
            // A null extra is replaced by a new object; a non-null one is changed in place by the
            // put below.
            JSONObject data = (extra != null) ? extra : new JSONObject();
            data.put(StringDecoder.decode(""), eventName);
            track(StringDecoder.decode(""), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void syncSession() {
        // A new SessionInfo2 is built on each call and handed to ActivityEventTracker, which is
        // created from the same application context.
        ActivityEventTracker.getInstance(context)
            .updateSession(new SessionInfo2().build());
    }

    /**
     * 转发广告信息到StatisticsReporter（扩展额外参数）
     * @param adInfo 广告信息
     * @param networkId 字符串参数1
     * @param responseGenId 字符串参数2
     * @param mediationId 整型参数
     * @param dims 可选参数
     * @param overrides 额外参数
     */
    public void forwardAdRequestWithExtras(AdInfo2 adInfo, String networkId, String responseGenId, int mediationId, @Nullable Map<String, Object> dims, Map<String, Object> overrides) {
        StatisticsReporter reporter = StatisticsReporter.getInstance(context);
        reporter.forwardAdRequestWithExtras(adInfo, networkId, responseGenId, mediationId, dims, overrides);
    }
}
