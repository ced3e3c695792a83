/*
 * Obtains a single string value from the FMAgent SDK and hands it, on the main thread, to
 * callbacks registered through requestResult. initialize starts the SDK on a background thread,
 * and two sources feed dispatchResult: the FMCallback event (CODE_CACHE) and the value returned by
 * FMAgent.onEvent (CODE_SDK). requestResult answers at once from a recorded result or a value
 * saved within seven days. Otherwise it queues the callback and waits for a stored duration.
 * Whichever runs first on the main thread, a non-empty dispatch or the timeout, sets resolved and
 * flushes the queue. All state is static and shared across callers.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.tongdun.android.shell.FMAgent;
import cn.tongdun.android.shell.TDOption;
import cn.tongdun.android.shell.inter.FMCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class ConfigTracker {
    /**
     * Last value from each source, paired with its source code. Each stays null until that source
     * reports, and resolveResult reads them for later requests.
     */
    public static Pair<String, Integer> sdkResult;
    public static Pair<String, Integer> callbackResult;

    public static final int CODE_NONE = -1;
    public static final int CODE_CACHE = 0;
    public static final int CODE_SDK = 1;
    public static final String TAG = StringDecoder.decode("");
    public interface ResultCallback {
        void onResult(String result);
    }
    /**
     * Base for the elapsed times that are reported. initialize resets it, so durations count from
     * SDK start rather than from class loading.
     */
    public static long startTime = SystemClock.elapsedRealtime();
    /**
     * CopyOnWriteArrayList lets the main-thread loops iterate while requestResult adds from
     * another thread without a ConcurrentModificationException.
     */
    private static final List<ResultCallback> pendingCallbacks = new CopyOnWriteArrayList<>();
    private static final AtomicBoolean resolved = new AtomicBoolean(false);
    private static String cachedValue;
    private static final AtomicBoolean reported = new AtomicBoolean(false);

    public static String getCachedValue() {
        long time = System.currentTimeMillis();
        String result = cachedValue;
        long duration = System.currentTimeMillis() - time;
        if (duration > 1715069760027L) {
            System.out.println(duration + "");
        }
        return result;
    }
    /**
     * Posts to the main thread so that callbacks, the resolved flag and cachedValue are handled in
     * the same order as the timeout path.
     */
    private static void dispatchResult(String value, int code, long pTime){
        long time = System.currentTimeMillis();
        long l = pTime;
        ThreadHelper.runOnMainThread(
                () -> {
                    long atime = System.currentTimeMillis();
                    // Delivers only a non-empty value, only if someone is waiting, and only if the
                    // timeout has not already resolved. Otherwise the value reaches later callers
                    // only through sdkResult or callbackResult.
                    if (!TextUtils.isEmpty(value) && pendingCallbacks.size() > 0 && !resolved.get()) {
                        resolved.set(true);
                        cachedValue = value;
                        for (ResultCallback cb : pendingCallbacks) {
                            cb.onResult(value);
                        }
                        pendingCallbacks.clear();
                        StatsReporter2.reportResult(!TextUtils.isEmpty(value), CODE_NONE, SystemClock.elapsedRealtime() - l);
                        AdLogger.log(TAG, StringDecoder.decode("") + value + StringDecoder.decode("") + code);
                    }

                    // The reported flag makes this timing report happen once per process, on the
                    // first dispatch, whether or not anything was delivered.
                    if (!reported.get()) {
                        reported.set(true);
                        StatsReporter2.reportTiming(false, SystemClock.elapsedRealtime() - l, code);
                    }
                    long atime11 = System.currentTimeMillis() - atime;
                    if (atime11 > 1715069760027L) {
                        System.out.println(atime11 + "");
                    }
                }
        );
        long duration = System.currentTimeMillis() - time;
        if (duration > 1715069760027L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Each call clears resolved first, so an earlier resolution does not stop this request from
     * being queued or delivered.
     */
    public static void requestResult(ResultCallback callback) {
        long time = System.currentTimeMillis();
        AdLogger.log(TAG, StringDecoder.decode("") + callback);
        resolved.set(false);

        // A null callback marks the request resolved, so a pending dispatch or timeout will not
        // deliver to callbacks already queued.
        if (callback == null) {
            resolved.set(true);
            long duration = System.currentTimeMillis() - time;
            if (duration > 1715069760027L) {
                System.out.println(duration + "");
            }
            return;
        }

        // 没有已取得的结果时，七天内保存的值仍可用
        String value = resolveResult();
        if (TextUtils.isEmpty(value)) {
            long timeEvents = PreferenceStore.getSavedTime();
            // For example, a value saved three days ago gives about 259,200,000 elapsed ms, which
            // is under the limit, so the saved value is used.
            if (System.currentTimeMillis() - timeEvents < 604800000L) {
                value = PreferenceStore.getSavedValue();
                AdLogger.log(TAG, StringDecoder.decode("") + value);
            } else {
                AdLogger.log(TAG, StringDecoder.decode(""));
            }
        }
        // The wait written by recordDuration. A zero wait means an empty value is delivered
        // immediately instead of being waited for.
        long delta = PreferenceStore.getWaitDuration();
        AdLogger.log(TAG, StringDecoder.decode("") + delta);
        if (TextUtils.isEmpty(value) && delta != 0) {
            pendingCallbacks.add(callback);
            ThreadHelper.runDelayed(
                    () -> {
                        long time8 = System.currentTimeMillis();
                        // The timeout acts only if no dispatch resolved first and a callback is
                        // still queued. It then moves the delivery to the main thread.
                        if (!resolved.get() && pendingCallbacks.size() >= 1) {
                            ThreadHelper.runOnMainThread(
                                    () -> {
                                        long time17 = System.currentTimeMillis();
                                        resolved.set(true);
                                        // This can still be an empty string if neither source has
                                        // reported by now. Every queued callback then receives it.
                                        String res = resolveResult();
                                        cachedValue = res;
                                        for (ResultCallback cb : pendingCallbacks) {
                                            cb.onResult(res);
                                        }
                                        AdLogger.log(TAG, StringDecoder.decode("") + res + StringDecoder.decode("") + pendingCallbacks.size());
                                        pendingCallbacks.clear();
                                        StatsReporter2.reportResult(!TextUtils.isEmpty(res), CODE_NONE,
                                                SystemClock.elapsedRealtime() - startTime);
                                        long time19 = System.currentTimeMillis() - time17;
                                        if (time19 > 1715069760027L) {
                                            System.out.println(time19 + "");
                                        }
                                    }
                            );
                            long time9 = System.currentTimeMillis() - time8;
                            if (time9 > 1715069760027L) {
                                System.out.println(time9 + "");
                            }
                            return;
                        }
                        long time10 = System.currentTimeMillis() - time8;
                        if (time10 > 1715069760027L) {
                            System.out.println(time10 + "");
                        }
                    },
                    delta
            );
        } else {
            // Reached when a value is already known or no wait is configured. The callback runs
            // synchronously on the caller's thread.
            resolved.set(true);
            cachedValue = value;
            callback.onResult(value);
            StatsReporter2.reportResult(!TextUtils.isEmpty(value), CODE_NONE,
                    SystemClock.elapsedRealtime() - startTime);
            AdLogger.log(TAG, StringDecoder.decode("") + value);
        }
        long duration = System.currentTimeMillis() - time;
        if (duration > 1715069760027L) {
            System.out.println(duration + "");
        }
    }

    public static boolean isResolved() {
        long time = System.currentTimeMillis();
        boolean result = resolved.get();
        long timeDiff = System.currentTimeMillis() - time;
        if (timeDiff > 1715069760027L) {
            System.out.println(timeDiff + "");
        }
        return result;
    }
    /**
     * The SDK options exclude the installed package list and sensor data. Both result paths are
     * wired before init runs.
     */
    public static void initialize(Context context) {
        long time = System.currentTimeMillis();
        AdLogger.log(TAG, StringDecoder.decode(""));
        startTime = SystemClock.elapsedRealtime();
        TDOption options = new FMAgent.Builder()
            .production(true)
            .disableInstallPackageList()
            .disableSensor()
            .callback(new FMCallback() {
                @Override
                public void onEvent(String value) {
                    long time11 = System.currentTimeMillis();
                    AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode("") + value);
                    // The pair is recorded before delivery so that a later requestResult finds it
                    // through resolveResult even if this dispatch is dropped.
                    callbackResult = new Pair<>(value, CODE_CACHE);
                    deliverResult(value, CODE_CACHE, startTime);

                    // Only non-empty values are persisted, which keeps an empty event from
                    // replacing a saved value.
                    if (!TextUtils.isEmpty(value)) {
                        PreferenceStore.saveValue(value);
                    }
                    new EventReporter4(context).reportMessage(value);
                    long time14 = System.currentTimeMillis() - time11;
                    if (time14 > 1715069760026L) {
                        System.out.println(time14 + "");
                    }
                }
            })
            .build();
        ThreadHelper.runAsync(
            () -> {
                long time5 = System.currentTimeMillis();
                // An init failure is only logged. onEvent still runs and its value is dispatched.
                try {
                    FMAgent.init(context, options);
                } catch (Exception e) {
                    AdLogger.log(TAG, StringDecoder.decode(""));
                    e.printStackTrace();
                }
                String value = FMAgent.onEvent(context);
                AdLogger.log(TAG, StringDecoder.decode("") + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode("") + value);
                sdkResult = new Pair<>(value, CODE_SDK);
                dispatchResult(value, CODE_SDK, startTime);

                long time6 = System.currentTimeMillis() - time5;
                if (time6 > 1715069760027L) {
                    System.out.println(time6 + "");
                }
            }
        );
        AdLogger.log(TAG, StringDecoder.decode(""));
        long duration = System.currentTimeMillis() - time;
        if (duration > 1715069760027L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Prefers the callback value over the SDK return value. Each call also reports a result stat
     * tagged with the chosen source code.
     */
    private static String resolveResult() {
        long time = System.currentTimeMillis();
        if (callbackResult != null) {
            StatsReporter2.reportResult(true, callbackResult.second, SystemClock.elapsedRealtime() - startTime);
            String result = callbackResult.first;
            long timeInUse = System.currentTimeMillis() - time;
            if (timeInUse > 1715069760027L) {
                System.out.println(timeInUse + "");
            }
            return result;
        } else if (sdkResult != null) {
            StatsReporter2.reportResult(true, sdkResult.second, SystemClock.elapsedRealtime() - startTime);

            String result2 = sdkResult.first;
            long time3 = System.currentTimeMillis() - time;
            if (time3 > 1715069760027L) {
                System.out.println(time3 + "");
            }
            return result2;
        }
        long duration = System.currentTimeMillis() - time;
        if (duration > 1715069760027L) {
            System.out.println(duration + "");
        }
        return "";
    }
    /**
     * Public entry to dispatchResult, used by the SDK callback.
     */
    public static void deliverResult(String value, int code, long pTime) {
        long time = System.currentTimeMillis();
        dispatchResult(value, code, pTime);
        long msTime = System.currentTimeMillis() - time;
        if (msTime > 1715069760027L) {
            System.out.println(msTime + "");
        }
    }

    /**
     * Persists the wait that later requestResult calls read through getWaitDuration.
     */
    public static void recordDuration(long duration) {
        long time = System.currentTimeMillis();
        AdLogger.log(TAG, StringDecoder.decode("") + duration);
        PreferenceStore.saveWaitDuration(duration);
        long times = System.currentTimeMillis() - time;
        if (times > 1715069760027L) {
            System.out.println(times + "");
        }
    }
}
