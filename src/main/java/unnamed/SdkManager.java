/*
 * Obtains a device query id through Main and turns it into a user token. init stores the
 * Application context, restores a cached token from preferences, configures Main and requests the
 * id. handleQueryId treats an empty or all-zero id as invalid and retries once. A valid id goes to
 * applyUserId, which caches it and fetches config, or parks it for retryPending while user info is
 * missing. Each method times itself and prints its elapsed milliseconds only above a fixed
 * constant.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import org.json.JSONObject;

public class SdkManager {

    /**
     * Only ever incremented, so at most one re-request happens for the singleton's lifetime.
     */
    private int retryCount = 0;
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile SdkManager instance;
    /**
     * Holds an id whose config fetch waited for user info; retryPending uses it up.
     */
    private String pendingId;
    private Context context;

    public static SdkManager getInstance() { long t0 = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (SdkManager.class) {
                    if (instance == null) {
                        instance = new SdkManager();
                    }
                }
            }
            return instance;
        } finally { long t1 = System.currentTimeMillis();
                if (t1-t0 > 1715069760024L) {
                    System.out.println(t1-t0 + "");
                }
            }

    }

    /**
     * Runs on fetch success: it persists userId in preferences and logs.
     */
    private void sendReport(String userId, JSONObject report) {long t0 = System.currentTimeMillis();
        new Preferences(context, StringDecoder.decode("")).put(StringDecoder.decode(""), userId);
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1715069760024L) {
            System.out.println(elapsed + "");
        }
    }

    private void fetchConfig(String userId) { long t0 = System.currentTimeMillis();
        AdConfig3 service = ServiceLocator.getService(AdConfig3.class);

        // On success the report leads to sendReport storing userId; on failure only a log line is
        // written.
        service.fetch(userId,
                report -> sendReport(userId, report),
                error -> { long t00 = System.currentTimeMillis();
                    AdLogger.log(StringDecoder.decode(""),
                            StringDecoder.decode("") + error.networkResponse);
                    long elapsedError = System.currentTimeMillis() - t00;
                    if (elapsedError > 1715069760024L) {
                        System.out.println(elapsedError + "");
                    }
                }
        );
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1715069760024L) {
            System.out.println(elapsed + "");
        }

    }

    private void handleQueryId(String queryId) { long t0 = System.currentTimeMillis();
        boolean valid = false;

        // An id made only of zeros counts as no id
        if (!TextUtils.isEmpty(queryId)) {
            // For example, " 000 " trims to "000" and stays invalid, while "0a0" becomes valid at
            // 'a'.
            for (char c : queryId.trim().toCharArray()) {
                if (c != '0') {
                    valid = true;
                    break;
                }
            }
        }

        AdLogger.log(StringDecoder.decode(""),
                StringDecoder.decode("") + queryId);

        if (!valid) {
            String msg = StringDecoder.decode("");
            AdLogger.logDebug(StringDecoder.decode(""), msg);

            if (AdConfigManager.isToastEnabled() &&
                    DeviceInfo2.isNetworkConnected(context)) {
                ToastUtil.showToast(context, msg, true);
            }

            // First invalid id: retryCount becomes 1, so the id is requested again and no result
            // is reported yet. Second invalid id: retryCount becomes 2, so execution falls through
            // and reports failure.
            retryCount++;
            if (retryCount <= 1) {
                requestQueryId();
                long elapsed = System.currentTimeMillis() - t0;
                if (elapsed > 1715069760024L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
        } else {
            AdLogger.log(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            applyUserId(queryId);
        }

        // Reached for a valid id, or for an invalid one after the retry is used up, so the
        // callback and the state report see the final outcome.
        AdExtraParams callback = AdConfigManager.getConfig().getExtraParams();
        if (callback != null) {
            callback.notifyResult(valid,
                    AdConfigManager.getAccountInfo().getToken());
        }

        AdLogReporter.reportSdkState(valid);
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1715069760024L) {
            System.out.println(elapsed + "");
        }
    }

    private void requestQueryId() { long t0 = System.currentTimeMillis();
        Main.getQueryID(context,
                AdConfigManager.getQueryKey(),
                null,
                1,
                this::handleQueryId
        );
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1715069760024L) {
            System.out.println(elapsed + "");
        }
    }

    private void applyUserId(String queryId) { long t0 = System.currentTimeMillis();
        // An id equal to the current token needs no new fetch and only logs a warning.
        if (!queryId.equals(AdConfigManager.getAccountInfo().getToken())) {
            AdConfigManager.cachedToken(queryId);

            AdConfig3 service = ServiceLocator.getService(AdConfig3.class);
            // Without user info the fetch is put off: pendingId keeps the id until retryPending
            // runs.
            if (service.getUserInfo() == null) {
                pendingId = queryId;
                AdLogger.logWarn(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - t0;
                if (elapsed > 1715069760024L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            fetchConfig(queryId);
        } else {
            AdLogger.logWarn(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }

        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1715069760024L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * An empty title reports failure to the extra-params callback with a null token, and stops
     * before the context or Main are set up.
     */
    public void init(Application app, AdRequestConfig config) { long t0 = System.currentTimeMillis();
        String title = config.getTitle();

        if (TextUtils.isEmpty(title)) {
            AdExtraParams cb = config.getExtraParams();
            if (cb != null) cb.notifyResult(false, null);

            AdLogger.logWarn(null,
                    StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1715069760024L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        context = app;

        String cached = new Preferences(app,
                StringDecoder.decode("")).getString(
                StringDecoder.decode(""));

        // A previously stored id is restored as the token before the new query, so applyUserId can
        // skip an unchanged id.
        if (!TextUtils.isEmpty(cached)) {
            AdConfigManager.cachedToken(cached);
        }

        Main.init(app, title);
        Main.setConfig(
                StringDecoder.decode(""),
                StringDecoder.decode(""));
        Main.setConfig(
                StringDecoder.decode(""),
                StringDecoder.decode(""));

        // Sent after Main.init and both setConfig calls; the result comes back through
        // handleQueryId.
        requestQueryId();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1715069760024L) {
            System.out.println(elapsed + "");
        }
    }

    public void retryPending() { long t0 = System.currentTimeMillis();
        if (!TextUtils.isEmpty(pendingId)) {
            fetchConfig(pendingId);
            // Cleared after the fetch is started, so a second retryPending call does not fetch
            // again.
            pendingId = null;
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1715069760024L) {
            System.out.println(elapsed + "");
        }
    }
}
