/*
 * Collects device data and sends analytics events through a singleton reached by getInstance. Each
 * public report method goes through send into dispatch. While PrivacyState reports restricted,
 * dispatch only queues events. Otherwise it either sends an enriched event to EventSender.submit,
 * or posts the caller's params through post or postAsync with optional callbacks. The enriched
 * event merges deviceInfo, the persisted base properties in jsonStore and the caller's params.
 * setRestricted(false) rebuilds device data and replays the queue, and every read or write of
 * jsonStore is guarded by synchronizing on it.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsTracker {
    /**
     * Tag passed to AdLogger when the package lookup in buildDeviceInfo fails.
     */
    private static final String logTag = StringDecoder.decode("");
    /**
     * Created on first use by isToday and reused after that.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Unmodifiable map built by buildDeviceInfo; it stays null when the tracker is created while
     * restricted, until setRestricted(false) builds it.
     */
    private Map<String, Object> deviceInfo;
    /**
     * Read only when not restricted, and copied into deviceInfo only when non-empty.
     */
    private String installId = null;
    private final idProvider idProvider;
    /**
     * Persisted base properties; every load and save happens inside synchronized(jsonStore), so
     * each load-modify-save sequence finishes before another starts.
     */
    private final JsonStore jsonStore;
    /**
     * Created lazily by enqueue; holds events in arrival order until setRestricted(false) drains
     * it.
     */
    private List<QueuedEvent> pendingEvents;

    /**
     * installId must be set before buildDeviceInfo runs, because buildDeviceInfo reads it to
     * decide whether to add the id entry.
     */
    private AnalyticsTracker() {
        if (!PrivacyState.getInstance().isRestricted()) {
            this.installId = DeviceInfo2.getAndroidId(AdConfigManager.getContext());
            this.deviceInfo = buildDeviceInfo();
        }
        this.jsonStore = new JsonStore();
        this.idProvider = new idProvider();
    }

    /**
     * Fire-and-forget form of dispatch with no callbacks; the replay in setRestricted also goes
     * through here.
     */
    private void send(String name, String tag, JSONObject params) {
        long startTime = System.currentTimeMillis();
        dispatch(name, tag, params, null, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760031L) {
            System.out.println(elapsed + "");
        }
    }

    private void dispatch(String name, String tag, JSONObject params, Callbacks.JsonCallback<JSONObject> jsonCallback, Callbacks.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        // While restricted, events are queued until setRestricted(false) replays them.
        if (PrivacyState.getInstance().isRestricted()) {
            enqueue(name, tag, params);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069760031L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // Device info goes into the payload first, then stored properties, then params; the
        // process and date entries are put after all three copies, so they replace any same-named
        // key those copies brought in.
        try {
            if (StringDecoder.decode("").equals(name)) {
                JSONObject payload = new JSONObject(this.deviceInfo);
                synchronized (this.jsonStore) {
                    DeviceInfoReporter.putAllKeys(this.jsonStore.load(), payload);
                }
                DeviceInfoReporter.putAllKeys(params, payload);
                String processName = ProcessNameUtil.getProcessName(AdConfigManager.getContext());
                String flagKey = StringDecoder.decode("");
                String expectedProcessName = StringDecoder.decode("");
                // True only when the running process name equals the expected decoded name; the
                // raw name is stored as well.
                payload.put(flagKey, processName.equals(expectedProcessName));
                payload.put(StringDecoder.decode(""), processName);
                payload.put(StringDecoder.decode(""), isToday(System.currentTimeMillis()));
                // When the merged payload contains the checked key, the shared key's value from
                // deviceInfo is written back over whatever the copies put there.
                if (payload.has(StringDecoder.decode(""))) {
                    Map<String, Object> map = this.deviceInfo;
                    String sharedKey = StringDecoder.decode("");
                    if (map.containsKey(sharedKey)) {
                        payload.put(sharedKey, this.deviceInfo.get(sharedKey));
                    }
                }
                // The tag is used only on this enriched path.
                EventSender.getInstance().submit(tag, payload);
                return;
            }
            // For every other name, only the caller's params are sent: no device info or stored
            // properties, and the tag is ignored. A name matching neither branch below sends
            // nothing.
            JSONObject request = new JSONObject();
            DeviceInfoReporter.putAllKeys(params, request);
            if (StringDecoder.decode("").equals(name)) {
                EventSender.getInstance().post(request, jsonCallback, errorCallback);
            } else if (StringDecoder.decode("").equals(name)) {
                EventSender.getInstance().postAsync(request, jsonCallback, errorCallback);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069760031L) {
                System.out.println(elapsed + "");
            }
        }
    }

    private boolean isToday(long time) {
        long startTime = System.currentTimeMillis();
        // With no recorded last date the result is true; otherwise the stored date string must
        // equal the given time formatted with the default locale.
        String lastDate = this.idProvider.getLastDate();
        if (TextUtils.isEmpty(lastDate)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069760031L) {
                System.out.println(elapsed + "");
            }
            return true;
        }
        if (this.dateFormat == null) {
            this.dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());
        }
        boolean today = lastDate.equals(this.dateFormat.format(Long.valueOf(time)));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760031L) {
            System.out.println(elapsed + "");
        }
        return today;
    }

    private void enqueue(String name, String tag, JSONObject params) {
        long startTime = System.currentTimeMillis();
        // The list is created outside the lock, and the lock is taken only around the add.
        if (this.pendingEvents == null) {
            this.pendingEvents = new ArrayList();
        }
        try {
            synchronized (this.pendingEvents) {
                // params is kept by reference, so changes the caller makes to that JSONObject
                // before replay are what gets sent.
                this.pendingEvents.add(new QueuedEvent(name, tag, params));
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069760031L) {
                System.out.println(elapsed + "");
            }
        }
    }

    private Map<String, Object> buildDeviceInfo() {
        long startTime = System.currentTimeMillis();
        HashMap map = new HashMap();
        // Each lookup that can fail is handled on its own, so one failure leaves out only its own
        // entries and the rest of the map is still built.
        map.put(StringDecoder.decode(""), StringDecoder.decode(""));
        try {
            AnalyticsService analyticsService = ServiceLocator.get(AnalyticsService.class);
            map.put(StringDecoder.decode(""), analyticsService.getAppId());
            map.put(StringDecoder.decode(""), analyticsService.getSDKVersionCode());
        } catch (Exception ignored) {
        }
        String releaseKey = StringDecoder.decode("");
        String release = Build.VERSION.RELEASE;
        // A null release is replaced by a decoded fallback, so the release key is always present.
        if (release == null) {
            release = StringDecoder.decode("");
        }
        map.put(releaseKey, release);
        map.put(StringDecoder.decode(""), DeviceInfoReporter.getManufacturerKey());
        String model = Build.MODEL;
        // An empty model is replaced by a decoded fallback; otherwise it is trimmed.
        if (TextUtils.isEmpty(model)) {
            map.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            map.put(StringDecoder.decode(""), model.trim());
        }
        try {
            PackageInfo packageInfo = AdConfigManager.getContext().getPackageManager().getPackageInfo(AdConfigManager.getContext().getPackageName(), 0);
            map.put(StringDecoder.decode(""), packageInfo.versionName);
        } catch (Exception e) {
            String tag = logTag;
            AdLogger.logWarning(tag, StringDecoder.decode(""));
            AdLogger.logError(tag, e);
        }
        // The DisplayMetrics size is the starting value. On API 17+ getRealSize replaces it with
        // the full display size, including areas used by system decorations.
        DisplayMetrics displayMetrics = AdConfigManager.getContext().getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        try {
            Display defaultDisplay = ((WindowManager) AdConfigManager.getContext().getSystemService(StringDecoder.decode(""))).getDefaultDisplay();
            int rotation = defaultDisplay.getRotation();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point point = new Point();
                defaultDisplay.getRealSize(point);
                width = point.x;
                height = point.y;
            }
            // Both entries are derived from rotation, width and height through DeviceInfoReporter,
            // one with the mode-inverse selector and one with the mode-keep selector.
            map.put(StringDecoder.decode(""), DeviceInfoReporter.selectByModeInverse(rotation, width, height));
            map.put(StringDecoder.decode(""), DeviceInfoReporter.selectByModeKeep(rotation, width, height));
        } catch (Exception e) {
            // If any step above throws, the unrotated width and height go into the map as they
            // stand. These are the real size if getRealSize had already run, and the
            // DisplayMetrics size if it had not.
            map.put(StringDecoder.decode(""), width);
            map.put(StringDecoder.decode(""), height);
        }
        if (!TextUtils.isEmpty(this.installId)) {
            map.put(StringDecoder.decode(""), this.installId);
        }
        // Being unmodifiable, the map is never edited; dispatch copies it into a new JSONObject
        // for each event.
        Map<String, Object> result = Collections.unmodifiableMap(map);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760031L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public void clearStore() {
        long startTime = System.currentTimeMillis();
        try {
            synchronized (this.jsonStore) {
                // Clearing is done by saving an empty object rather than deleting the store.
                this.jsonStore.save(new JSONObject());
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069760031L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /** 每条事件都带上的基础属性: 存进本地存储, 发送时并入 */
    public void mergeStore(JSONObject values) {
        long startTime = System.currentTimeMillis();
        try {
            // A null argument changes nothing and skips the store.
            if (values == null) {
                return;
            }
            synchronized (this.jsonStore) {
                JSONObject stored = this.jsonStore.load();
                // Values are merged into the loaded object, which is then saved back under the
                // same lock, so concurrent merges cannot lose each other's keys.
                DeviceInfoReporter.mergeIgnoreCase(values, stored);
                this.jsonStore.save(stored);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069760031L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public void removeKey(String key) {
        long startTime = System.currentTimeMillis();
        try {
            synchronized (this.jsonStore) {
                JSONObject stored = this.jsonStore.load();
                // A missing key leaves the object unchanged, but it is still saved.
                stored.remove(key);
                this.jsonStore.save(stored);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069760031L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public JSONObject getStoredJson() {
        long startTime = System.currentTimeMillis();
        JSONObject stored;
        try {
            synchronized (this.jsonStore) {
                // Whatever load returns is handed to the caller as is.
                stored = this.jsonStore.load();
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069760031L) {
                System.out.println(elapsed + "");
            }
        }
        return stored;
    }

    public void setRestricted(boolean restricted) {
        long startTime = System.currentTimeMillis();
        try {
            // Passing true does nothing here and leaves PrivacyState unchanged; only false
            // refreshes data and replays the queue.
            if (restricted) {
                return;
            }
            // installId is refreshed before deviceInfo is rebuilt, so the new map carries the
            // current id.
            this.installId = DeviceInfo2.getAndroidId(AdConfigManager.getContext());
            this.deviceInfo = buildDeviceInfo();
            if (this.pendingEvents == null) {
                return;
            }
            // Replay goes through dispatch, which checks PrivacyState again, so PrivacyState
            // should already report unrestricted. Events are sent in queue order, then the list is
            // cleared.
            synchronized (this.pendingEvents) {
                Iterator<QueuedEvent> it = this.pendingEvents.iterator();
                while (it.hasNext()) {
                    QueuedEvent event = it.next();
                    send(event.name, event.tag, event.params);
                }
                this.pendingEvents.clear();
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069760031L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public void report(JSONObject params) {
        long startTime = System.currentTimeMillis();
        // Sends caller params with no tag.
        send(StringDecoder.decode(""), null, params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760031L) {
            System.out.println(elapsed + "");
        }
    }

    public void reportEvent(String tag) {
        long startTime = System.currentTimeMillis();
        // Sends only the tag, with empty params.
        send(StringDecoder.decode(""), tag, new JSONObject());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760031L) {
            System.out.println(elapsed + "");
        }
    }

    public void sendEvent(String tag, JSONObject params) {
        long startTime = System.currentTimeMillis();
        send(StringDecoder.decode(""), tag, params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760031L) {
            System.out.println(elapsed + "");
        }
    }

    public void reportWithCallback(JSONObject params, Callbacks.JsonCallback<JSONObject> jsonCallback, Callbacks.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        // The only entry point that passes callbacks; it skips send and calls dispatch directly.
        dispatch(StringDecoder.decode(""), null, params, jsonCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760031L) {
            System.out.println(elapsed + "");
        }
    }

    public static AnalyticsTracker getInstance() {
        long startTime = System.currentTimeMillis();
        // The holder class is initialized on the first call, so the tracker is built lazily and
        // only once by the JVM's class initialization.
        AnalyticsTracker instance = InstanceHolder.getSharedInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760031L) {
            System.out.println(elapsed + "");
        }
        return instance;
    }

    public static class InstanceHolder {
        /**
         * Built when InstanceHolder is initialized, so the constructor's privacy check reflects
         * the state at that moment.
         */
        private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

        private InstanceHolder() {
        }

        public static AnalyticsTracker getSharedInstance() {
            long startTime = System.currentTimeMillis();
            AnalyticsTracker instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069760030L) {
                System.out.println(elapsed + "");
            }
            return instance;
        }
    }

    /**
     * Each constant is decoded once, when the interface is initialized.
     */
    public interface Keys {
        public static final String KEY_FIRST = StringDecoder.decode("");
        public static final String KEY_SECOND = StringDecoder.decode("");
        public static final String KEY_THIRD = StringDecoder.decode("");
    }

    /**
     * Non-static inner class, so each queued event keeps a reference to its tracker.
     */
    public class QueuedEvent {
        public JSONObject params;
        public String tag;
        public String name;

        public QueuedEvent(String name, String tag, JSONObject params) {
            this.name = name;
            this.tag = tag;
            this.params = params;
        }
    }
}
