/*
 * Obtains a device identifier, hands it to AdConfigManager and keeps it and two outcome flags in a
 * Preferences store. requestIdentifier is the entry point: it uses a cached key at once, or else
 * fetchDeviceId asks IdRequest (when the request config carries an id parameter) or MiitHelper,
 * whose callbacks lead into recordResult and runAndRecord. recordResult reports the first outcome
 * to AnalyticsTracker and clears the static startTime, which keeps reporting fetches from
 * overlapping. A code 500 failure on a device that DeviceInfo2 supports marks the instance
 * retryable, so later calls only refresh quietly. AccountState gets state 3 on success and state 4
 * on failure.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared through getInstance, though the public constructor also allows other instances that share
 * only the static startTime.
 */
public class DeviceIdentifier {

    /**
     * Volatile, so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile DeviceIdentifier instance;
    /**
     * Becomes true once an outcome has been sent to analytics, and is also persisted, so on later
     * launches recordResult only logs.
     */
    private boolean reported;
    /**
     * Set only after a code 500 result on a device that DeviceInfo2 supports; while true,
     * requestIdentifier skips the reporting fetch and only starts a refresh.
     */
    private boolean retryable;
    // Elapsed-realtime start of the pending request, -1 while none is running
    public static long startTime = -1L;
    private Preferences store;
    /**
     * Read from the store at construction or set by a refresh fetch; a non-empty value lets
     * requestIdentifier answer without waiting.
     */
    private String cachedKey;
    /**
     * Set by startFetch and not cleared anywhere in this class, so each instance starts at most
     * one refresh fetch.
     */
    private boolean isRequesting = false;

    public DeviceIdentifier(Context context) {
        // Every field is loaded from the store, so cached key and flags carry over from earlier
        // runs.
        store = new Preferences(context, StringDecoder.decode(""));
        cachedKey = store.getString(StringDecoder.decode(""));
        reported = store.getBoolean(StringDecoder.decode(""), false);
        retryable = store.getBoolean(StringDecoder.decode(""), false);
    }

    /**
     * Static accessor that the anonymous callbacks in fetchDeviceId use to write the refreshed id.
     */
    public static Preferences getStore(DeviceIdentifier identifier) {
        long start = System.currentTimeMillis();
        Preferences result = identifier.store;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1715069759936L) {
            System.out.println("" + elapsed);
        }
        return result;
    }

    /**
     * The id reaches AdConfigManager before the callback runs, so the callback already sees it;
     * persistence and state 3 follow after.
     */
    private void runAndRecord(String key, Runnable callback) {
        long start = System.currentTimeMillis();
        AdConfigManager.setDeviceId(key);
        if (callback != null) {
            callback.run();
        }
        store.putString(StringDecoder.decode(""), key);
        AccountState.getInstance().setState(3);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1715069759936L) {
            System.out.println("" + elapsed);
        }
    }

    private boolean isBlocked() {
        long start = System.currentTimeMillis();
        boolean result = false;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1715069759936L) {
            System.out.println("" + elapsed);
        }
        return result;
    }

    /**
     * Duration is measured from startTime; for example a start at 5000 ms and a result at 7350 ms
     * give 2350 ms in both the log and the analytics properties.
     */
    private void recordResult(Context context, int code, String message) {
        long start = System.currentTimeMillis();
        long duration = SystemClock.elapsedRealtime() - startTime;
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + duration + StringDecoder.decode("") + code + StringDecoder.decode("") + message);
        // Cleared before the reported check, so a later requestIdentifier can start a new fetch
        // even when nothing more will be reported.
        startTime = -1L;
        if (reported) {
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1715069759936L) {
                System.out.println("" + elapsed);
            }
            return;
        }
        JSONObject props = new JSONObject();
        try {
            props.put(StringDecoder.decode(""), duration);
            // The success flag is true only for code 200.
            props.put(StringDecoder.decode(""), code == 200);
            if (code != 200) {
                String reason = StringDecoder.decode("");
                // Codes outside the five cases, such as 404, keep the default reason set just
                // above.
                switch (code) {
                    case 1008612:
                        reason = StringDecoder.decode("");
                        break;
                    case 1008613:
                        reason = StringDecoder.decode("");
                        break;
                    case 1008615:
                        reason = StringDecoder.decode("");
                        break;
                    case 1008611:
                        reason = StringDecoder.decode("");
                        break;
                    case 500:
                        reason = StringDecoder.decode("");
                        break;
                }
                props.put(StringDecoder.decode(""), reason);
            } else {
                // On success the message argument is the identifier itself.
                props.put(StringDecoder.decode(""), message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsTracker.getInstance().track(StringDecoder.decode(""), props);
        // Reaching this point only once per store means only the first outcome is ever tracked,
        // even across restarts.
        store.putBoolean(StringDecoder.decode(""), true);
        reported = true;
        // Because this sits after the reported check, only the first outcome can make the instance
        // retryable.
        if (code == 500 && DeviceInfo2.isSupported(context)) {
            retryable = true;
            store.putBoolean(StringDecoder.decode(""), true);
        }
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1715069759936L) {
            System.out.println("" + elapsed);
        }
    }

    public static void invokeRunAndRecord(DeviceIdentifier identifier, String key, Runnable callback) {
        long start = System.currentTimeMillis();
        identifier.runAndRecord(key, callback);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1715069759936L) {
            System.out.println("" + elapsed);
        }
    }

    /**
     * The context is used only by the call that creates the instance; later calls ignore it.
     */
    public static DeviceIdentifier getInstance(Context context) {
        long start = System.currentTimeMillis();
        DeviceIdentifier identifier = instance;
        if (identifier == null) {
            synchronized (DeviceIdentifier.class) {
                identifier = instance;
                if (identifier == null) {
                    instance = identifier = new DeviceIdentifier(context);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1715069759936L) {
            System.out.println("" + elapsed);
        }
        return identifier;
    }

    public static void invokeRecordResult(DeviceIdentifier identifier, Context context, int code, String message) {
        long start = System.currentTimeMillis();
        identifier.recordResult(context, code, message);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1715069759936L) {
            System.out.println("" + elapsed);
        }
    }

    /**
     * Returns its argument unchanged so callbacks can assign and use the value in one call.
     */
    public static String setCachedKey(DeviceIdentifier identifier, String pcidUrl) {
        long start = System.currentTimeMillis();
        identifier.cachedKey = pcidUrl;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1715069759936L) {
            System.out.println("" + elapsed);
        }
        return pcidUrl;
    }

    // refreshOnly: only update the stored id, without reporting or running the callback
    private void fetchDeviceId(Context context, boolean refreshOnly, Runnable callback) {
        // The MiitHelper path is taken when there is no request config or its id parameter is
        // empty; otherwise IdRequest is used with that parameter.
        long start = System.currentTimeMillis();
        AdRequestConfig config = AdConfigManager.getRequestConfig();
        if (isBlocked() || config == null || TextUtils.isEmpty(config.getIdRequestParam())) {
            // A null manufacturer falls back to a decoded default; the trimmed value is compared,
            // ignoring case, with two decoded names, and a match ends the fetch with code 1008611
            // without asking any provider.
            String manufacturer = Build.MANUFACTURER;
            String deviceManufacturer = manufacturer == null ? StringDecoder.decode("") : manufacturer.trim();
            if (StringDecoder.decode("").equalsIgnoreCase(deviceManufacturer) || StringDecoder.decode("").equalsIgnoreCase(deviceManufacturer)) {
                // A refresh returns silently here, so AccountState and analytics are untouched.
                if (!refreshOnly) {
                    recordResult(context, 1008611, "");
                    AccountState.getInstance().setState(4);
                }
                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1715069759936L) {
                    System.out.println("" + elapsed);
                }
                return;
            }
            new MiitHelper(new MiitHelper.IdCallback() {
                @Override
                public void onSuccess(@NonNull String pcid) {
                    long callbackStart = System.currentTimeMillis();
                    // A refresh updates AdConfigManager, cachedKey and the store but does not
                    // report, run the callback or change AccountState.
                    if (refreshOnly) {
                        AdConfigManager.setDeviceId(pcid);
                        setCachedKey(DeviceIdentifier.this, pcid);
                        getStore(DeviceIdentifier.this).putString(StringDecoder.decode(""), pcid);
                    } else {
                        // recordResult goes first so startTime is cleared and the outcome is
                        // reported before the caller's callback runs.
                        invokeRecordResult(DeviceIdentifier.this, context, 200, pcid);
                        invokeRunAndRecord(DeviceIdentifier.this, pcid, callback);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if(callbackElapsed > 1715069759935L) {
                        System.out.println("" + callbackElapsed);
                    }
                }

                @Override
                public void onError(int code) {
                    long callbackStart = System.currentTimeMillis();
                    // Failures of a refresh are ignored; only a reporting fetch records the code
                    // and sets state 4.
                    if (!refreshOnly) {
                        invokeRecordResult(DeviceIdentifier.this, context, code, "");
                        AccountState.getInstance().setState(4);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if(callbackElapsed > 1715069759935L) {
                        System.out.println("" + callbackElapsed);
                    }
                }
            }).request(context);
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1715069759936L) {
                System.out.println("" + elapsed);
            }
            return;
        }
        new IdRequest(new IdRequest.Listener() {
            @Override
            public void onSuccess(@NonNull String oaid) {
                long callbackStart = System.currentTimeMillis();
                // Same split as the MiitHelper branch: refresh only stores the id, a reporting
                // fetch records the result and then runs the callback.
                if (refreshOnly) {
                    AdConfigManager.setDeviceId(oaid);
                    setCachedKey(DeviceIdentifier.this, oaid);
                    getStore(DeviceIdentifier.this).putString(StringDecoder.decode(""), oaid);
                } else {
                    invokeRecordResult(DeviceIdentifier.this, context, 200, oaid);
                    invokeRunAndRecord(DeviceIdentifier.this, oaid, callback);
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if(callbackElapsed > 1715069759935L) {
                    System.out.println("" + callbackElapsed);
                }
            }

            @Override
            public void onError(int code) {
                long callbackStart = System.currentTimeMillis();
                if (!refreshOnly) {
                    invokeRecordResult(DeviceIdentifier.this, context, code, "");
                    AccountState.getInstance().setState(4);
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if(callbackElapsed > 1715069759935L) {
                    System.out.println("" + callbackElapsed);
                }
            }
        }).request(context, config.getIdRequestParam());
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1715069759936L) {
            System.out.println("" + elapsed);
        }
    }

    /**
     * Starts a refresh-only fetch; the isRequesting guard makes later calls on the same instance
     * return at once.
     */
    private void startFetch(Context context) {
        long start = System.currentTimeMillis();
        if (isRequesting) {
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1715069759936L) {
                System.out.println("" + elapsed);
            }
            return;
        }
        isRequesting = true;
        fetchDeviceId(context, true, null);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1715069759936L) {
            System.out.println("" + elapsed);
        }
    }

    /**
     * Checks in order: cached key, then retryable flag, then a pending reporting fetch, and only
     * then starts a new reporting fetch.
     */
    public void requestIdentifier(Context context, Runnable callback) {
        long start = System.currentTimeMillis();
        String cached = cachedKey;
        if (!TextUtils.isEmpty(cached)) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + cached);
            // With a cached key the callback runs before this method returns, and the refresh
            // started next may replace the stored id for later use.
            runAndRecord(cached, callback);
            startFetch(context);
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1715069759936L) {
                System.out.println("" + elapsed);
            }
            return;
        }
        // In the retryable state the callback is never run; state 4 is set at once and only a
        // refresh is attempted.
        if (retryable) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            AccountState.getInstance().setState(4);
            startFetch(context);
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1715069759936L) {
                System.out.println("" + elapsed);
            }
            return;
        }
        // A reporting fetch is still pending, so this call returns and its callback is neither run
        // nor queued.
        if (startTime != -1L) {
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1715069759936L) {
                System.out.println("" + elapsed);
            }
            return;
        }
        // Set before fetchDeviceId so that recordResult can compute the duration and so that
        // overlapping calls stop at the check above.
        startTime = SystemClock.elapsedRealtime();
        fetchDeviceId(context, false, callback);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1715069759936L) {
            System.out.println("" + elapsed);
        }
    }
}
