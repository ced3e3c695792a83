/*
 * Keeps one shared copy of the account and ad configuration state and decides when to ask the
 * server for it again. refreshNow starts a request only when a key, a permission and network
 * readiness are all present and no daily cooldown is active; it answers the single listener left
 * by loadConfig. requestConfig and loadUserInfo instead answer the callbacks queued by
 * requestState, through finishRequest. Each path parses the JSON, reports it, refreshes the
 * account token, and may pass the result through the ad loader. applyState then copies the token,
 * success flag, level and cache flags into fields and Preferences, which restoreFromPrefs reads
 * back on startup. Results reach listeners with status 200 on success, -1 without network, -2 once
 * stopped and 500 after a failed retry.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountState {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a reference to an
     * object that is not fully constructed.
     */
    private static volatile AccountState instance;

    /**
     * True while a refreshNow request is in flight, which blocks overlapping calls;
     * applyNetworkConfig or the error handler clears it.
     */
    private boolean requesting;
    private Preferences prefs;
    /**
     * Last Response2 parsed by refreshNow; it stays null until that path first succeeds, and
     * loadConfig hands it out unchanged during cooldown.
     */
    private Response2 config;
    /**
     * Only one loadConfig caller is remembered, so a newer call replaces an older one; it is
     * cleared after a single delivery.
     */
    private ConfigListener pendingListener;
    /**
     * Waiters from requestState, drained by finishRequest; the copy-on-write list lets entries be
     * removed while it is being iterated.
     */
    private List<PendingCallback> callbacks;

    private String token;
    public boolean fromCache;
    private boolean success;
    /**
     * The ready result from the ad loader; when it is non-null it overrides success in isSuccess,
     * and null means no loader answer.
     */
    public Boolean cachedFlag;
    private  boolean fetching;
    /**
     * Retry counters for requestConfig, loadUserInfo and refreshNow, in that order; none is reset
     * in this class, so each path retries only after its first error.
     */
    private int failCount = 0;
    private int retryCount = 0;
    private int attempts = 0;
    public int level;
    private ConfigFetcher fetcher;

    /**
     * Makes restoreFromPrefs read storage only once per instance.
     */
    private boolean loaded = false;
    /**
     * Set when a cached result arrived while ads were allowed, so a later cached result still
     * triggers fetchConfig; see applyState.
     */
    private boolean pendingRefresh = false;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Stops a second delayed refresh being posted in the same midnight window; resetTimer clears
     * it.
     */
    private boolean timerScheduled;
    /**
     * hasKey, permissionGranted and networkReady are the three gates that refreshNow checks before
     * any network call.
     */
    private boolean hasKey = false;
    private boolean permissionGranted = false;
    private boolean networkReady = false;
    /**
     * Marks a requestState call that could not run yet; the first network-ready signal in
     * handleStatus, or setActive(true), starts it, and finishRequest clears it.
     */
    private boolean needsRefresh;
    private boolean stopped;   // 是否处于停止状态
    /**
     * Compared by calendar day, not by elapsed time, so a cooldown started at 23:59 ends a minute
     * later.
     */
    private long cooldownStart;
    /**
     * Minute offset from 0 to 9; 0 also means not yet computed, so a device that hashes to 0
     * recomputes it on each call and gets 0 again.
     */
    private int slot; // 10 分钟安全区间
    private boolean cooldown; // 是否处于冷却状态
    /**
     * Guards requestConfig against overlapping runs.
     */
    private boolean loadingFlag;

    private AccountState() {
        // From Android Q upward the permission gate is always open; below that, it depends on a
        // runtime permission check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(AdConfigManager.getApplication(),
                        StringDecoder.decode(""))
                        == PackageManager.PERMISSION_GRANTED) {
            permissionGranted = true;
        }
        // Preferences must exist before restoreFromPrefs, which reads from them.
        prefs = new Preferences(AdConfigManager.getApplication(), StringDecoder.decode(""));
        callbacks = new CopyOnWriteArrayList<>();
        restoreFromPrefs();
    }

    /**
     * The flag is cleared before the refresh so that the next midnight window can schedule again.
     */
    private void resetTimer() {
        timerScheduled = false;
        refreshNow();
    }

    /**
     * Inside 00:00 to 00:10 the refresh is spread over the window by a per-device minute offset,
     * so devices do not all call at once; at other times it runs at once.
     */
    public void scheduleDailyRefresh() {
        // 判断当前是否在冷却状态
        if (cooldown) {
            // 判断是否在冷却状态期间的第二天
            if (isSameDay(System.currentTimeMillis(), cooldownStart)) {
                return; // 处于冷却状态，且还没跨天，直接返回
            }
        }

        // 判断是否在 0 点到 0 点 10 分之间
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int minute = Calendar.getInstance().get(Calendar.MINUTE);

        // minute <= 10 includes the whole of 00:10, so the window is eleven minutes long.
        if (hour == 0 && minute <= 10) {
            if (timerScheduled) {
                AdLogger.log(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                return;
            }

            // The device id hash modulo 10 lies in -9 to 9 and Math.abs maps it to 0 to 9; for
            // example, a hash of -23 gives -3 and then a slot of 3.
            if (slot == 0) {
                // 获取应用的 UA 值
                String deviceId = DeviceInfo2.resolveDeviceId(AdConfigManager.getApplication());
                // 计算哈希值
                int hash = deviceId.hashCode();
                // 使用设备特定因子来分散请求时间，取余数 10 作为偏移时间
                slot = Math.abs(hash % 10);
            }

            // 当前秒数，仅用于日志
            int currentSecond = Calendar.getInstance().get(Calendar.SECOND);

            // 计算延迟时间，0~10分钟
            long delay = (slot < minute) ? 0 : ((slot - minute) * 60 * 1000L);
            // With slot 7 at 00:03 the delay is (7 - 3) * 60000 = 240000 ms; at 00:08 slot <
            // minute gives 0, and at 00:07 the difference is also 0.
            if (delay < 0) {
                // 如果 delay 小于 0，做一些容错处理
                delay = 0;
            }

            // 输出日志供调试
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + minute + StringDecoder.decode("")
                    + currentSecond);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("")
                    + delay);

            // 延迟执行刷新
            handler.postDelayed(this::resetTimer, delay);

            // Set after posting so that later calls in the same window return early instead of
            // posting duplicates.
            timerScheduled = true;
        } else {
            // 如果不在 0 点到 0 点 10 分之间，直接执行网络请求
            refreshNow();
        }
    }

    public static AccountState getInstance() {
        if (instance == null) {
            synchronized (AccountState.class) {
                if (instance == null) {
                    instance = new AccountState();
                }
            }
        }
        return instance;
    }

    /**
     * Null is ignored; the same callback added twice is notified twice.
     */
    private void addPending(PendingCallback callback) {
        if (callback == null) {
            return;
        }
        if (callbacks == null) {
            callbacks = new ArrayList<>();
        }
        callbacks.add(callback);
    }

    /**
     * Two instants count as the same day when the same pattern formats both to equal strings,
     * using the default time zone; a new formatter is built on each call.
     */
    private boolean isSameDay(long time1, long time2) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""));
        String day1 = sdf.format(time1);
        String day2 = sdf.format(time2);
        return day1.equals(day2);
    }

    /**
     * Activating records the key and starts the refresh, and also starts a deferred requestState
     * load if the network is already ready. Deactivating marks the object stopped and fails every
     * queued callback and the loadConfig listener with status -2.
     */
    public void setActive(boolean active) {
        if (active) {
            hasKey = true;
            if (needsRefresh && networkReady) {
                loadUserInfo();
            }
            refreshNow();
        } else {
            stopped = true;
            ResultBean result = new ResultBean();
            result.status = -2;
            finishRequest(result);
            Response2 localConfig = new Response2();
            localConfig.status = -2;
            if (pendingListener != null) {
                pendingListener.onResult(localConfig);
                pendingListener = null;
            }
        }
    }

    /**
     * While set, refreshNow and scheduleDailyRefresh do nothing and loadConfig returns the
     * in-memory config, until the calendar day changes.
     */
    public void startCooldown() {
        cooldown = true;
        cooldownStart = System.currentTimeMillis();
    }

    /**
     * Moves the flag change to the main thread, where the handler callbacks and the network
     * results are also applied.
     */
    public void postHandle(int action) {
        ThreadHelper.runOnMainThread(() -> handleStatus(action));
    }

    /**
     * Actions 1 and 2 open the permission gate and actions 3 and 4 open the network gate; each
     * takes effect only the first time, and other values are ignored.
     */
    private void handleStatus(int action) {
        if (action == 1 || action == 2) {
            if (!permissionGranted) {
                permissionGranted = true;
                refreshNow();
            }
        } else if (action == 3 || action == 4) {
            if (!networkReady) {
                networkReady = true;
                // A deferred requestState is started here: through requestConfig when privacy is
                // authorized, or through loadUserInfo when a key is present.
                if (needsRefresh) {
                    if (PrivacyState.getInstance().isAuthorized()) {
                        requestConfig();
                    } else if (hasKey) {
                        loadUserInfo();
                    }
                }
                refreshNow();
            }
        }
    }

    /**
     * The gates run in order: a request already in flight, then the daily cooldown, then the three
     * readiness flags; any one of them ends the call silently.
     */
    public void refreshNow() {
        AdLogger.log(StringDecoder.decode(""),
                StringDecoder.decode(""));
        if (requesting) {
            return;
        }
        // 判断当前是否在冷却状态
        if (cooldown) {
            // 判断是否在冷却状态期间的第二天
            if (isSameDay(System.currentTimeMillis(), cooldownStart)) {
                return; // 处于冷却状态，且还没跨天，直接返回
            }
            // 如果跨天了，可以清除冷却状态
            cooldown = false;
        }
        if (!hasKey || !permissionGranted || !networkReady) {
            return;
        }
        // Set before the request starts, so that reentrant calls during it return at the first
        // gate.
        requesting = true;
        new EventReporter4(AdConfigManager.getApplication().getApplicationContext()).reportEvent(new Callbacks.JsonCallback() {
            @Override
            public void onSuccess(Object response) {
                handleJson((JSONObject) response);
            }

            public void handleJson(JSONObject response) {
                AdLogger.logDebug(StringDecoder.decode(""),
                        StringDecoder.decode("") + response);
                // The field is replaced before the account refresh, so that onRefreshed, the
                // loader and the listeners all see the same object.
                config = ConfigParser.parseResponse(response);
                config.status = 200;
                reportConfigLoaded(StringDecoder.decode(""),
                        config.token, config.hasToken,
                        config.level,
                        config.cached);
                AccountManager.getInstance().refreshAccount(AdConfigManager.getApplication().getApplicationContext(), statsToken -> onRefreshed(statsToken));
            }

            private void onRefreshed(String statsToken) {
                // Any non-empty token from the account refresh forces hasToken to true, whatever
                // the server said.
                if (!TextUtils.isEmpty(statsToken)) {
                    config.hasToken = true;
                }
                // With a loader present, the config is applied on the main thread once the loader
                // reports ready; without one, ready is null, which clears cachedFlag so that
                // isSuccess falls back to success.
                if (AdConfigManager.getAdManager().getAdLoader() != null) {
                    AdConfigManager.getAdManager().getAdLoader().load(config, ready -> {
                        config.ready = ready;
                        ThreadHelper.runOnMainThread(() -> applyNetworkConfig(config, ready));
                    });
                } else {
                    applyNetworkConfig(config, null);
                }

                AdLogReporter.reportAdInfo(config, statsToken);
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                AdLogger.log(StringDecoder.decode(""),
                        StringDecoder.decode("") + error.getMessage());
                reportError(StringDecoder.decode(""), error.getMessage());
                // Cleared before the retry, otherwise the recursive refreshNow would stop at the
                // in-flight gate.
                requesting = false;
                // Only the first error in the object's life leads to a retry; later errors send a
                // status 500 result to the waiting loadConfig listener, if there is one.
                if (attempts == 0) {
                    attempts++;
                    AdLogger.log(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    refreshNow();
                } else if (pendingListener != null) {
                    Response2 localConfig = new Response2();
                    localConfig.status = 500;
                    pendingListener.onResult(localConfig);
                    pendingListener = null;
                }
            }
        });
    }

    /**
     * Runs outside all the gates and the cooldown; one ConfigFetcher is created lazily and reused.
     * With no Application the call returns and the listener is never called.
     */
    public void fetchPlacement(String key, AdCallback4 listener) {
        Application context = AdConfigManager.getApplication();
        if (context == null) {
            return;
        }
        if (fetcher == null) {
            fetcher = new ConfigFetcher(context);
        }
        fetcher.fetch(key, new Callbacks.JsonCallback() {
            @Override
            public void onSuccess(Object response) {
                onJson((JSONObject) response);
            }

            public void onJson(JSONObject response) {
                AdLogReporter.reportWithMode(key, true);
                if (listener != null) {
                    // Success is signalled with an empty message, and failure with the Volley
                    // error message, which may be null.
                    listener.onResult(true, "");
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                AdLogReporter.reportWithMode(key, false);
                if (listener != null) {
                    listener.onResult(false, error.getMessage());
                }
            }
        });
    }

    /**
     * The checks run in order: cooldown, no connectivity, stopped; only when all three pass is the
     * listener kept for refreshNow to answer.
     */
    public void loadConfig(int action, ConfigListener listener) {
        if (cooldown) {
            // No status is set here, so the caller gets whatever config the last successful
            // refresh left.
            listener.onResult(config);
            return;
        }
        if (!DeviceInfo2.isNetworkConnected(AdConfigManager.getApplication().getApplicationContext())) {
            // Without network, the JSON stored by notifyConfigChanged is returned; if it is
            // missing or cannot be parsed, a result with status -1 is returned instead.
            Response2 cachedConfig = readCachedConfig();
            if (cachedConfig == null) {
                cachedConfig = new Response2();
                cachedConfig.status = -1;
            }
            listener.onResult(cachedConfig);
            return;
        }
        if (stopped) {
            Response2 localConfig = new Response2();
            localConfig.status = -2;
            listener.onResult(localConfig);
            return;
        }
        pendingListener = listener;
        // The action lets the caller open the permission or network gate just before the refresh
        // tries to pass it.
        postHandle(action);
        ThreadHelper.runOnMainThread(this::refreshNow);
    }

    public void requestState(PendingCallback listener, boolean forceRefresh) {
        // A stored token answers at once with status 200, built from the fields; forceRefresh
        // skips this cache.
        if (!forceRefresh && !TextUtils.isEmpty(token)) {
            ResultBean result = new ResultBean();
            result.status = 200;
            result.token = token;
            result.hasToken = success;
            result.level = level;
            result.cached = fromCache;
            listener.onResult(result);
            return;
        }
        if (!DeviceInfo2.isNetworkConnected(AdConfigManager.getApplication().getApplicationContext())) {
            ResultBean result = new ResultBean();
            result.status = -1;
            listener.onResult(result);
            return;
        }
        // On the authorized path the stopped flag is not consulted, and the callback is always
        // queued.
        if (PrivacyState.getInstance().isAuthorized()) {
            addPending(listener);
            // While the ad manager is loading, no request is started here; the callback waits in
            // the list until the next finishRequest drains it.
            if (!AdConfigManager.getAdManager().isLoading()) {
                // The async option allows the request to start before the network-ready signal has
                // arrived.
                if (networkReady || AppConfig.Options.isAsync()) {
                    requestConfig();
                } else {
                    needsRefresh = true;
                }
            }
            return;
        }
        if (stopped) {
            ResultBean result = new ResultBean();
            result.status = -2;
            listener.onResult(result);
            return;
        }
        // The unauthorized path loads through loadUserInfo when both the key and the network are
        // ready; otherwise it records needsRefresh, so that setActive or handleStatus can start
        // the load later.
        addPending(listener);
        if (hasKey && networkReady) {
            loadUserInfo();
        } else {
            needsRefresh = true;
            if (!hasKey) {
                ServiceLocator.get(AdConfig3.class).setUserInfoCallback(new Callbacks.JsonCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        handleUserInfo((UserInfo) response);
                    }

                    public void handleUserInfo(UserInfo response) {
                    }
                }, new Callbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                    }
                });
            }
        }
    }

    public void reportCount(int count) {
        Application context = AdConfigManager.getApplication();
        if (context == null) {
            return;
        }
        new StatsReporter3(context).reportCount(count);
    }

    public void reportEvent(int adType, String errorMessage) {
        Application context = AdConfigManager.getApplication();
        if (context == null) {
            return;
        }
        // When the config lists blocked ids and adType is not among them, the event goes to
        // reportAdResult instead of StatsReporter3. For example, with ids ["3"] an adType of 5 is
        // short-circuited while 3 is sent normally; an empty or null list always sends normally.
        if (config != null && config.blockedIds != null
                && !config.blockedIds.isEmpty()
                && !config.blockedIds.contains(String.valueOf(adType))) {
            AdLogger.log(StringDecoder.decode(""),
                    StringDecoder.decode("") + adType + StringDecoder.decode(""));
            AdLogReporter.reportAdResult(adType, errorMessage, true, false);
            return;
        }
        new StatsReporter3(context).reportEvent(adType, errorMessage);
    }

    /**
     * Reports device info and receives a ResultBean; when the enabled option is set, the
     * account-token refresh is skipped.
     */
    private void requestConfig() {
        if (loadingFlag) {
            return;
        }
        loadingFlag = true;
        new StatsReporter3(AdConfigManager.getApplication().getApplicationContext()).reportDeviceInfo(new Callbacks.JsonCallback() {
            @Override
            public void onSuccess(Object response) {
                handleJson((JSONObject) response);
            }

            public void handleJson(JSONObject response) {
                AdLogger.logDebug(StringDecoder.decode(""),
                        StringDecoder.decode("") + response);
                ResultBean result = ConfigParser.parseResult(response);
                result.status = 200;
                String token = result.token;
                boolean hasToken = result.hasToken;
                reportConfigLoaded(StringDecoder.decode(""), token, hasToken,
                        result.level, result.cached);
                if (AppConfig.Options.isEnabled()) {
                    dispatchResponse(result);
                } else {
                    AccountManager.getInstance().refreshAccount(AdConfigManager.getApplication().getApplicationContext(), statsToken -> onTokenReady(result, statsToken));
                }
            }

            private void onTokenReady(ResultBean result, String statsToken) {
                if (!TextUtils.isEmpty(statsToken)) {
                    result.hasToken = true;
                }
                dispatchResponse(result);
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                AdLogger.log(StringDecoder.decode(""),
                        StringDecoder.decode("") + error.getMessage());
                reportError(StringDecoder.decode(""), error.getMessage());
                if (failCount == 0) {
                    failCount++;
                    AdLogger.log(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    // Cleared before the retry, otherwise the guard at the top would end the
                    // recursive call at once.
                    loadingFlag = false;
                    requestConfig();
                } else {
                    ResultBean result = new ResultBean();
                    result.status = 500;
                    // After the retry also fails, every queued callback receives status 500.
                    loadingFlag = false;
                    finishRequest(result);
                }
            }
        });
    }

    /**
     * Without an ad loader, ready is passed as null, which clears cachedFlag in applyState.
     */
    private void dispatchResponse(ResultBean result) {
        if (AdConfigManager.getAdManager().getAdLoader() != null) {
            AdConfigManager.getAdManager().getAdLoader().load(result, new AdDataSupplier.ResultCallback() {
                @Override
                public void onResult(boolean ready) {
                    result.ready = ready;
                    ThreadHelper.runOnMainThread(() -> onConfigResult(result, ready));
                }
            });
        } else {
            onConfigResult(result, null);
        }
    }

    private void onConfigResult(ResultBean result, Boolean ready) {
        String token = result.token;
        boolean hasToken = result.hasToken;
        // cacheToPrefs is !hasToken, so a result with hasToken true updates the fields but leaves
        // storage untouched.
        applyState(token, hasToken, result.level, result.cached, !hasToken, ready);
        ConfigTracker.recordDuration(result.duration);
        // The guard is released before the callbacks run, so a callback that calls requestState
        // again can start a new request.
        loadingFlag = false;
        finishRequest(result);
    }

    private void reportError(String stage, String message) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), stage);
            // A null message is replaced by a fixed string; a JSONException is only printed, and
            // whatever JSON was built is still sent.
            String msg = message == null ? StringDecoder.decode("") : message;
            json.put(StringDecoder.decode(""), msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdLogger.logEvent(StringDecoder.decode(""), StringDecoder.decode("") + json.toString());
        EventReporter3.sendReport(StringDecoder.decode(""), json);
    }

    /**
     * mode names the calling path; the third argument receives each caller's hasToken value.
     */
    private void reportConfigLoaded(String mode, String token, boolean appCached, int level, boolean cached) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), mode);
            json.put(StringDecoder.decode(""), StringDecoder.decode(""));
            json.put(StringDecoder.decode(""), token);
            json.put(StringDecoder.decode(""), appCached);
            json.put(StringDecoder.decode(""), level);
            json.put(StringDecoder.decode(""), cached);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdLogger.logEvent(StringDecoder.decode(""), StringDecoder.decode("") + json.toString());
        EventReporter3.sendReport(StringDecoder.decode(""), json);
    }

    private void finishRequest(ResultBean result) {
        needsRefresh = false;
        // Only a real 200 result that is not a fallback moves a pending privacy state forward.
        if (PrivacyState.getInstance().isPending() && result.status == 200
                && !result.isFallback()) {
            PrivacyState.getInstance().updateState(false, true);
        }
        // Each callback is removed before it is invoked, and the iteration runs over a snapshot,
        // so a callback added during the loop waits for the next round.
        List<PendingCallback> list = callbacks;
        if (list != null) {
            for (PendingCallback callback : list) {
                callbacks.remove(callback);
                callback.onResult(result);
            }
        }
    }

    private void applyNetworkConfig(Response2 config, Boolean ready) {
        // Starts the cooldown, so no further refreshNow succeeds until the calendar day changes.
        getInstance().startCooldown();
        AdSessionManager.getInstance().onAdResponse(config);
        // This path always writes the state to storage, unlike the requestState paths.
        applyState(config.token, config.hasToken, config.level, config.cached, true, ready);
        markLoggedIn();
        AdConfig3 adConfig3 = ServiceLocator.get(AdConfig3.class);
        if (adConfig3 != null && config.extra != null) {
            adConfig3.setUserId(config.extra.userId);
        }
        if (pendingListener != null) {
            pendingListener.onResult(config);
            pendingListener = null;
        }
        // Cleared only after the listener has been answered, so no new refresh can start while the
        // result is being delivered.
        requesting = false;
        // Ad sources are initialised only when isSuccess is false.
        refreshAdSources();
        notifyConfigChanged(config);
    }

    private void notifyConfigChanged(Response2 config) {
        // 在后台线程把配置以 JSON 形式写入本地存储
        ThreadHelper.runAsync(() -> prefs.putString(StringDecoder.decode(""),
                JSON.toJSONString(config)));
    }

    private void refreshAdSources() {
        if (isSuccess()) {
            return;
        }
        if (AdConfigManager.getAdManager() != null) {
            AdSourceManager2.getInstance(AdConfigManager.getAdManager()).initAll();
        }
    }

    private void applyState(String token, boolean success, int level, boolean cached, boolean cacheToPrefs, Boolean ready) {
        this.token = token;
        this.success = success;
        this.level = level;
        // fetchConfig is triggered when cached turns true for the first time, or after a deferred
        // attempt. For example, with fromCache false, cached true and ads not allowed, it runs at
        // once; with ads allowed, pendingRefresh is set and the next cached result retries.
        if (cached && (!fromCache || pendingRefresh)) {
            if (!AdConfigManager.isAdAllowed()) {
                AdConfigManager4.getInstance().fetchConfig();
                pendingRefresh = false;
            } else {
                pendingRefresh = true;
            }
        }
        this.fromCache = cached;
        // Assigned even when null, so a result without loader data clears an earlier ready value.
        this.cachedFlag = ready;

        if (!TextUtils.isEmpty(token) && AdConfigManager.getAdManager() != null) {
            AdConfigManager.getAdManager().setToken(token);
        }
        if (cacheToPrefs) {
            // An empty token never overwrites the stored one, while success, level and cached
            // always overwrite.
            if (!TextUtils.isEmpty(token)) {
                prefs.putString(StringDecoder.decode(""), token);
            }
            prefs.putBoolean(StringDecoder.decode(""), success);
            prefs.putInt(StringDecoder.decode(""), level);
            prefs.putBoolean(StringDecoder.decode(""), cached);
            // A null ready leaves any stored value in place.
            if (ready != null) {
                prefs.putBoolean(StringDecoder.decode(""), ready);
            }
        }
    }

    public void restoreFromPrefs() {
        if (!loaded) {
            String storedToken = prefs.getString(StringDecoder.decode(""));
            // A missing success entry defaults to true, so isSuccess starts as true on a fresh
            // install.
            boolean storedSuccess = prefs.getBoolean(StringDecoder.decode(""), true);
            token = storedToken;
            success = storedSuccess;
            level = prefs.getInt(StringDecoder.decode(""));
            fromCache = prefs.getBoolean(StringDecoder.decode(""));
            // Read only when the entry exists, so cachedFlag stays null and success decides
            // instead.
            if (prefs.contains(StringDecoder.decode(""))) {
                cachedFlag = prefs.getBoolean(StringDecoder.decode(""));
            }
            loaded = true;
        }
        // Runs on every call, so calling this again after the ad manager exists hands it the
        // restored token.
        if (!TextUtils.isEmpty(token) && AdConfigManager.getAdManager() != null) {
            AdConfigManager.getAdManager().setToken(token);
        }
    }

    private Response2 readCachedConfig() {
        try {
            String cached = prefs.getString(StringDecoder.decode(""));
            if (TextUtils.isEmpty(cached)) {
                return null;
            }
            return JSON.parseObject(cached, Response2.class);
        } catch (Exception e) {
            return null;
        }
    }

    private void markLoggedIn() {
        prefs.putBoolean(StringDecoder.decode(""), true);
    }

    public boolean isFlagOn() {
        // Returns false when the entry is absent.
        return prefs.getBoolean(StringDecoder.decode(""), false);
    }

    public Response2 getConfig() {
        return config;
    }

    public String getToken() {
        return token;
    }

    public boolean isSuccess() {
        // The loader's ready result, when known, takes priority over the server's success flag.
        if (cachedFlag != null) {
            return cachedFlag;
        }
        return success;
    }

    /**
     * Same flow as refreshNow, but the result goes to the queued requestState callbacks rather
     * than the loadConfig listener, and it does not depend on the three gates or the cooldown.
     */
    private void loadUserInfo() {
        if (fetching) {
            return;
        }
        fetching = true;
        new EventReporter4(AdConfigManager.getApplication().getApplicationContext()).reportEvent(new Callbacks.JsonCallback() {
            @Override
            public void onSuccess(Object response) {
                handleJson((JSONObject) response);
            }

            public void handleJson(JSONObject response) {
                AdLogger.logDebug(StringDecoder.decode(""),
                        StringDecoder.decode("") + response);
                Response2 result = ConfigParser.parseResponse(response);
                result.status = 200;
                reportConfigLoaded(StringDecoder.decode(""),
                        result.token, result.hasToken,
                        result.level,
                        result.cached);
                // A non-empty token from the account refresh later forces hasToken to true in
                // onTokenReady.
                AccountManager.getInstance().refreshAccount(AdConfigManager.getApplication().getApplicationContext(), statsToken -> onTokenReady(result, statsToken));
            }

            private void onTokenReady(Response2 result, String statsToken) {
                if (!TextUtils.isEmpty(statsToken)) {
                    result.hasToken = true;
                }
                if (AdConfigManager.getAdManager().getAdLoader() != null) {
                    AdConfigManager.getAdManager().getAdLoader().load(result, new AdDataSupplier.ResultCallback() {
                        @Override
                        public void onResult(boolean ready) {
                            result.ready = ready;
                            ThreadHelper.runOnMainThread(() -> applyCachedConfig(result, ready));
                        }
                    });
                } else {
                    applyCachedConfig(result, null);
                }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                AdLogger.log(StringDecoder.decode(""),
                        StringDecoder.decode("") + error.getMessage());
                reportError(StringDecoder.decode(""), error.getMessage());
                if (retryCount == 0) {
                    retryCount++;
                    AdLogger.log(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    // Cleared before the retry so that the recursive call is not stopped by its
                    // own guard.
                    fetching = false;
                    loadUserInfo();
                } else {
                    ResultBean result = new ResultBean();
                    result.status = 500;
                    fetching = false;
                    finishRequest(result);
                }
            }
        });
    }

    /**
     * Unlike applyNetworkConfig, no cooldown is started, the loadConfig listener is not answered
     * and the JSON is not stored; storage is written only when hasToken is false.
     */
    private void applyCachedConfig(Response2 config, Boolean ready) {
        AdSessionManager.getInstance().onAdResponse(config);
        markLoggedIn();
        applyState(config.token, config.hasToken, config.level, config.cached, !config.hasToken, ready);
        AdConfig3 adConfig3 = ServiceLocator.get(AdConfig3.class);
        if (adConfig3 != null && config.extra != null) {
            adConfig3.setUserId(config.extra.userId);
        }
        fetching = false;
        // The Response2 is passed to finishRequest as the result for every queued callback.
        finishRequest(config);
    }
}
