/*
 * Keeps a process-wide counter and an on/off flag, both restored from MMKV storage when the single
 * instance is built and written back as they change. Callers reach the instance through
 * getInstance, which returns the Holder's object, so the storage read happens once. increment and
 * setEnabled update the atomic field first and then persist it. requestRemoteFlag turns the flag
 * on in memory and reports it through AnalyticsTracker. Only a successful response persists the
 * flag, while an error clears it in memory again.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdConfigStore {

    /**
     * Count of increments; it starts from the stored value, and increment is the only shown writer
     * after construction.
     */
    private final AtomicLong counter = new AtomicLong(0L);
    /**
     * In-memory flag; it can differ from the stored value while a report is pending or after one
     * fails, because only setEnabled writes it to storage.
     */
    private final AtomicBoolean enabled = new AtomicBoolean(false);

    private static final String lastCheckKey = StringDecoder.decode("");
    private static final String sessionKey = StringDecoder.decode("");

    /**
     * Error callback for the report sent by requestRemoteFlag: it clears the in-memory flag so a
     * later call sends the report again, and leaves the stored value untouched.
     */
    private void onError(VolleyError volleyError) {
        long start = System.currentTimeMillis();
        this.enabled.set(false);
        // The timing around each body never changes the result; it prints only when elapsed
        // exceeds the constant.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715069759887L) {
            System.out.println(elapsed + "");
        }
    }

    public static AdConfigStore getInstance() {
        long start = System.currentTimeMillis();
        AdConfigStore instance = AdConfigStore.Holder.getInstance();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715069759887L) {
            System.out.println(elapsed + "");
        }
        return instance;
    }

    public long getCounter() {
        long start = System.currentTimeMillis();
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + this.counter);
        long count = this.counter.get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715069759887L) {
            System.out.println(elapsed + "");
        }
        return count;
    }

    public void setEnabled(boolean enabled) {
        long start = System.currentTimeMillis();
        this.enabled.set(enabled);
        // Persists after the in-memory set, so isEnabled reflects the new value even before
        // storage is written.
        MmkvProvider.get(StringDecoder.decode(""))
                .encode(sessionKey, enabled);
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715069759887L) {
            System.out.println(elapsed + "");
        }
    }

    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean result = this.enabled.get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715069759887L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public void increment() {
        long start = System.currentTimeMillis();
        // incrementAndGet gives each caller a distinct value even under concurrency, and that
        // value is what gets stored; for example, 4 becomes 5 and 5 is written.
        long count = this.counter.incrementAndGet();
        MmkvProvider.get(StringDecoder.decode(""))
                .encode(lastCheckKey, count);
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + count);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715069759887L) {
            System.out.println(elapsed + "");
        }
    }

    public void requestRemoteFlag() {
        long start = System.currentTimeMillis();
        boolean enabled = getInstance().isEnabled();
        if (!enabled) {
            // Setting the flag before sending means calls made while the report is pending see it
            // set and send nothing more.
            enabled = true;
            this.enabled.set(enabled);

            JSONObject payload;
            try {
                payload = new JSONObject();
                payload.put(StringDecoder.decode(""), enabled);
                AnalyticsTracker.getInstance().reportWithCallback(payload, (response) -> {
                    long callbackStart = System.currentTimeMillis();
                    // On success, setEnabled writes true both in memory and to storage.
                    getInstance().setEnabled(true);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1715069759887L) {
                        System.out.println(callbackElapsed + "");
                    }

                }, (volleyError) -> {
                    onError(volleyError);
                });
            } catch (JSONException e) {
                // JSONException is checked, so it is rethrown unchecked; the flag then stays set
                // in memory with no report sent.
                RuntimeException wrapped = new RuntimeException(e);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715069759887L) {
                    System.out.println(elapsed + "");
                }

                throw wrapped;
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715069759887L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Private so the Holder's instance is the only one; when nothing is stored, the counter
     * defaults to 0 and the flag to false.
     */
    private AdConfigStore() {
        MMKV kv = MmkvProvider.get(StringDecoder.decode(""));
        this.counter.set(kv.decodeLong(StringDecoder.decode(""), 0L));
        this.enabled.set(kv.decodeBool(StringDecoder.decode(""), false));
    }

    /**
     * The JVM initializes this class once and thread-safely on first use, so the instance is
     * created lazily without locks.
     */
    public static class Holder {
        private static final AdConfigStore INSTANCE = new AdConfigStore();

        private Holder() {
        }

        public static AdConfigStore getInstance() {
            long start = System.currentTimeMillis();
            AdConfigStore instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715069759887L) {
                System.out.println(elapsed + "");
            }

            return instance;
        }
    }
}
