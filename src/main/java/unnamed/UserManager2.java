/*
 * Keeps the current user's profile in memory and in an MMKV store, loads it through ApiClient2 or
 * from a recent cached copy, and hands the result to waiting callbacks and listeners. loadUserInfo
 * is the entry point: it answers at once when a profile is held, queues callers that arrive while
 * callbacks are already waiting, and either serves a cache younger than 30 minutes (setting
 * pendingRefresh) or asks the server. Successful loads end in dispatchUserInfo and failed ones in
 * onLoadError, which falls back to the cache before reporting. Binding and login calls replace
 * userInfo and persist it through saveUserInfo and saveCTime.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class UserManager2 {
    /**
     * storeName names the MMKV instance used by saveCTime, saveServerTime, loadCachedUserInfo and
     * loadUserInfo; the other keys index into it, userInfoKey holding the JSON read back as the
     * cache and lastFetchKey the long that loadUserInfo compares against the clock.
     */
    private static final String storeName = StringDecoder.decode("");
    private static final String cTimeKey = StringDecoder.decode("");
    private static final String serverTimeKey = StringDecoder.decode("");
    private static final String userInfoKey = StringDecoder.decode("");
    private static final String lastFetchKey = StringDecoder.decode("");
    private final ApiClient2 apiClient;
    /**
     * One-shot callbacks for the load in flight; both lists are cleared together after every
     * dispatch or error. Copy-on-write iteration works on a snapshot, so a callback that queues
     * another during notification does not break the loop.
     */
    private final List<Callbacks.JsonCallback<UserInfo>> userCallbacks;
    private final List<Callbacks.ErrorListener> errorCallbacks;
    private UserInfo userInfo;
    private long cTime;
    private long serverTime;
    /**
     * Set only when a load fails with no usable cache, and reset when a new network load starts;
     * addListener uses it to answer with an error straight away.
     */
    private boolean loadFailed = false;
    private boolean bindWeixin;
    /**
     * Unlike the one-shot lists, listeners are never removed here, so each one hears every later
     * dispatch and every uncached load failure.
     */
    private List<UserInfoListener> listeners;
    /**
     * Set when a cached profile is served; refreshIfPending consumes it once.
     */
    private boolean pendingRefresh = false;
    private boolean bindAli;

    /**
     * Restores cTime and serverTime from MMKV; decodeLong yields 0 for a missing key, which
     * getLatestTime treats as "no server time" and falls back to cTime.
     */
    public UserManager2(Context context) {
        // 新建 ApiClient2 实例
        apiClient = new ApiClient2(context);
        // 初始化新的请求列表
        userCallbacks = new CopyOnWriteArrayList<>();
        // 初始化新的错误列表
        errorCallbacks = new CopyOnWriteArrayList<>();

        MMKV settings = KeyValueStore.getMmkv(StringDecoder.decode(""));
        cTime = settings.decodeLong(StringDecoder.decode(""));
        serverTime = settings.decodeLong(StringDecoder.decode(""));
        listeners = new CopyOnWriteArrayList<>();
    }

    private void onRemoteUserInfo(JSONObject response) {
        // Every method brackets its body with two clock reads and prints the elapsed milliseconds
        // only when they exceed this constant.
        long 开始 = System.currentTimeMillis();
        // Passes false for fromCache, so dispatchUserInfo syncs server time and persists the fresh
        // profile.
        dispatchUserInfo(JSON.parseObject(response.toString(), UserInfo.class), false);
        long 结束 = System.currentTimeMillis();
        long 时间差 = 结束-开始;
        if (时间差 > 1715069760038L) {
            System.out.println(时间差 + "");
        }
    }

    /**
     * Used for the background refresh after a cached dispatch: it replaces userInfo, the bind
     * flags and the synced server time, but does not persist, touch cTime or notify anyone. A null
     * parse leaves all state as it was.
     */
    private void applyCachedUserInfo(JSONObject json) {
        long 开始 = System.currentTimeMillis();
        UserInfo cached = JSON.parseObject(json.toString(), UserInfo.class);
        if (cached != null) {
            userInfo = cached;
            bindWeixin = cached.isBindWeixinFlag();
            bindAli = userInfo.isBindAliFlag();
            TimeUtils.syncServerTime(userInfo.getCurrentTimeStamp());
        }
        long 结束 = System.currentTimeMillis();
        long 时间差 = 结束-开始;
        if (时间差 > 1715069760038L) {
            System.out.println(时间差 + "");
        }
    }

    /**
     * Order matters here: the profile and flags are set and AccountState marked ready before
     * SdkManager retries pending work and callbacks run, so they all see the new profile. Cached
     * data skips time sync and persistence, since it came from the store.
     */
    private void dispatchUserInfo(UserInfo info, boolean fromCache) {
        long 开始 = System.currentTimeMillis();
        userInfo = info;
        if (userInfo != null) {
            AccountState.getInstance().setUserInfoReady(true);
            bindWeixin = userInfo.isBindWeixinFlag();
            bindAli = userInfo.isBindAliFlag();
            if (!fromCache) {
                TimeUtils.syncServerTime(userInfo.getCurrentTimeStamp());
                saveCTime(userInfo.getCtime());
                saveUserInfo(userInfo);
            }
            SdkManager.getInstance().retryPending();
            for (Callbacks.JsonCallback<UserInfo> callback : userCallbacks) {
                if (callback != null) {
                    callback.onSuccess(userInfo);
                }
            }
        }
        // The lists are cleared even when info is null; in that case queued success callbacks are
        // dropped without a call, while listeners still get onSuccess(null).
        userCallbacks.clear();
        errorCallbacks.clear();
        if (listeners != null) {
            for (UserInfoListener listener : listeners) {
                listener.onSuccess(userInfo);
            }
        }
        long 结束 = System.currentTimeMillis();
        long 时间差 = 结束-开始;
        if (时间差 > 1715069760038L) {
            System.out.println(时间差 + "");
        }
    }

    /**
     * Success path of bindWeixinAccount. It replaces and persists the profile but notifies neither
     * callbacks nor listeners, and bindWeixin is only ever raised to true here, never cleared.
     */
    private void onUserInfoUpdated(JSONObject response) {
        long 开始 = System.currentTimeMillis();
        AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + response);
        userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        saveUserInfo(userInfo);
        saveCTime(userInfo.getCtime());
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            bindWeixin = true;
        }
        long 结束 = System.currentTimeMillis();
        long 时间差 = 结束-开始;
        if (时间差 > 1715069760038L) {
            System.out.println(时间差 + "");
        }
    }

    /**
     * The device id is stamped on the caller's object before the write, so loadCachedUserInfo can
     * later reject a cache made on another device.
     */
    private void saveUserInfo(UserInfo info) {
        long 开始 = System.currentTimeMillis();
        info.setDeviceId(AdConfigManager.getDeviceId(AdConfigManager.getContext()));
        // Serialization happens when the runnable runs, so changes made to the same object before
        // then are included in the stored JSON alongside the write time.
        ThreadHelper.runOnBackground(new Runnable() {
            @Override
            public void run() {
                long 开始 = System.currentTimeMillis();
                MMKV settings = KeyValueStore.getMmkv(StringDecoder.decode(""));
                settings.encode(StringDecoder.decode(""), JSON.toJSONString(info));
                settings.encode(StringDecoder.decode(""), System.currentTimeMillis());
                long 结束 = System.currentTimeMillis();
                long 时间差 = 结束 - 开始;
                if (时间差 > 1715069760037L) {
                    System.out.println(时间差 + "");
                }
            }
        });
        long 结束 = System.currentTimeMillis();
        long 时间差 = 结束-开始;
        if (时间差 > 1715069760038L) {
            System.out.println(时间差 + "");
        }
    }

    /**
     * Zero is treated as "no value": memory and store keep their previous cTime.
     */
    private void saveCTime(long time) {
        long 开始 = System.currentTimeMillis();
        if (time == 0) {
            long 结束 = System.currentTimeMillis();
            long 时间差 = 结束-开始;
            if (时间差 > 1715069760038L) {
                System.out.println(时间差 + "");
            }
            return;
        }
        cTime = time;
        KeyValueStore.getMmkv(storeName).encode(cTimeKey, cTime);
        long 结束 = System.currentTimeMillis();
        long 时间差 = 结束-开始;
        if (时间差 > 1715069760038L) {
            System.out.println(时间差 + "");
        }
    }

    /**
     * With a usable cache, callers get the cached profile through dispatchUserInfo and no error
     * callback fires, leaving loadFailed false. Without one, loadFailed is set, AccountState
     * marked not ready, and both one-shot error listeners and persistent listeners are told.
     */
    private void onLoadError(VolleyError error) {
        long 开始 = System.currentTimeMillis();
        UserInfo cached = loadCachedUserInfo();
        if (cached != null) {
            dispatchUserInfo(cached, true);
        } else {
            loadFailed = true;
            AccountState.getInstance().setUserInfoReady(false);
            for (Callbacks.ErrorListener listener : errorCallbacks) {
                if (listener != null) {
                    listener.onError(error);
                }
            }
            if (listeners != null) {
                for (UserInfoListener listener : listeners) {
                    listener.onError(error.getMessage());
                }
            }
        }
        // Needed for the failure branch; after a cached dispatch the lists are already empty and
        // clearing again changes nothing.
        userCallbacks.clear();
        errorCallbacks.clear();
        long 结束 = System.currentTimeMillis();
        long 时间差 = 结束-开始;
        if (时间差 > 1715069760038L) {
            System.out.println(时间差 + "");
        }
    }

    /**
     * Returns null for an empty entry, a profile saved on another device, or any exception during
     * reading or parsing, so callers only need a null check.
     */
    private UserInfo loadCachedUserInfo() {
        long 开始 = System.currentTimeMillis();
        try {
            MMKV settings = KeyValueStore.getMmkv(storeName);
            String json = settings.decodeString(userInfoKey);
            if (TextUtils.isEmpty(json)) {
                long 结束 = System.currentTimeMillis();
                long 时间差 = 结束-开始;
                if (时间差 > 1715069760038L) {
                    System.out.println(时间差 + "");
                }
                return null;
            }
            UserInfo cached = JSON.parseObject(json, UserInfo.class);
            // A blank stored device id is accepted; only a non-blank id that differs from the
            // current one rejects the cache, e.g. stored "A" against current "B" gives null.
            if (!TextUtils.isEmpty(cached.getDeviceId()) && !cached.getDeviceId().equals(AdConfigManager.getDeviceId(AdConfigManager.getContext()))) {
                long 结束 = System.currentTimeMillis();
                long 时间差 = 结束-开始;
                if (时间差 > 1715069760038L) {
                    System.out.println(时间差 + "");
                }
                return null;
            }
            // The timestamp is overwritten with local now, so the cached profile never carries its
            // old stamp forward.
            cached.setCurrentTimeStamp(System.currentTimeMillis());
            long 结束 = System.currentTimeMillis();
            long 时间差 = 结束-开始;
            if (时间差 > 1715069760038L) {
                System.out.println(时间差 + "");
            }
            return cached;
        } catch (Exception e) {
            long 结束 = System.currentTimeMillis();
            long 时间差 = 结束-开始;
            if (时间差 > 1715069760038L) {
                System.out.println(时间差 + "");
            }
            return null;
        }
    }

    /**
     * Same handling as onUserInfoUpdated, then hands the parsed profile to the caller's callback;
     * used by loginWithAccount.
     */
    private void notifyCallback(Callbacks.JsonCallback callback, JSONObject response) {
        long 开始 = System.currentTimeMillis();
        AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + response);
        userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        saveUserInfo(userInfo);
        saveCTime(userInfo.getCtime());
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            bindWeixin = true;
        }
        if (callback != null) {
            callback.onSuccess(userInfo);
        }
        long 结束 = System.currentTimeMillis();
        long 时间差 = 结束-开始;
        if (时间差 > 1715069760038L) {
            System.out.println(时间差 + "");
        }
    }

    /**
     * Changes only the in-memory profile and flag; nothing is sent to the server or written to the
     * store. Ignored when the id is empty or no profile is loaded.
     */
    public void bindAliUserId(String aliUserId) {
        long 开始 = System.currentTimeMillis();
        if (TextUtils.isEmpty(aliUserId) || userInfo == null) {
            long 结束 = System.currentTimeMillis();
            long 时间差 = 结束-开始;
            if (时间差 > 1715069760038L) {
                System.out.println(时间差 + "");
            }
            return;
        }
        userInfo.setAliUserId(aliUserId);
        userInfo.setBindAliFlag(true);
        bindAli = true;
        long 结束 = System.currentTimeMillis();
        long 时间差 = 结束-开始;
        if (时间差 > 1715069760038L) {
            System.out.println(时间差 + "");
        }
    }

    public void bindWeixinAccount(String openId, String nickName, String avatar, String unionId) {
        long 开始 = System.currentTimeMillis();
        // A profile already marked as bound skips the request entirely.
        if (bindWeixin) {
            AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
            long 结束 = System.currentTimeMillis();
            long 时间差 = 结束-开始;
            if (时间差 > 1715069760038L) {
                System.out.println(时间差 + "");
            }
            return;
        }
        apiClient.bindAccount(openId, nickName, avatar, unionId, response -> {
            onUserInfoUpdated(response);
        }, error -> {
            long 开始C = System.currentTimeMillis();
            AdLogger.logError(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage());
            long 结束C = System.currentTimeMillis();
            long 时间差C = 结束C-开始C;
            if (时间差C > 1715069760038L) {
                System.out.println(时间差C + "");
            }
        });
        long 结束 = System.currentTimeMillis();
        long 时间差 = 结束-开始;
        if (时间差 > 1715069760038L) {
            System.out.println(时间差 + "");
        }
    }

    /**
     * Null until a load, cache or bind response has set it; returns the same object held here, so
     * changes to it affect this manager.
     */
    public UserInfo getUserInfo() {
        long 开始 = System.currentTimeMillis();
        UserInfo UserInfo = userInfo;
        long 结束 = System.currentTimeMillis();
        long 时间差 = 结束-开始;
        if (时间差 > 1715069760038L) {
            System.out.println(时间差 + "");
        }
        return UserInfo;
    }

    /**
     * Either the value restored in the constructor or the last non-zero value passed to saveCTime.
     */
    public long getCTime() {
        long 开始 = System.currentTimeMillis();
        long cTime = this.cTime;
        long 结束 = System.currentTimeMillis();
        long 时间差 = 结束-开始;
        if (时间差 > 1715069760038L) {
            System.out.println(时间差 + "");
        }
        return cTime;
    }

    public boolean isBindWeixin() {
        long 开始 = System.currentTimeMillis();
        boolean bindWeixin = this.bindWeixin;
        long 结束 = System.currentTimeMillis();
        long 时间差 = 结束-开始;
        if (时间差 > 1715069760038L) {
            System.out.println(时间差 + "");
        }
        return bindWeixin;
    }

    /**
     * The flag is cleared before the request, so each cached dispatch triggers at most one
     * refresh, however often this is called.
     */
    public void refreshIfPending() {
        long 开始 = System.currentTimeMillis();
        if (pendingRefresh) {
            pendingRefresh = false;
            apiClient.requestUserInfo(response -> {
                applyCachedUserInfo(response);
            }, new Callbacks.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    long 开始E = System.currentTimeMillis();
                    long 结束E = System.currentTimeMillis();
                    long 时间差E = 结束E - 开始E;
                    if (时间差E > 1715069760038L) {
                        System.out.println(时间差E + "");
                    }
                }
            });
        }
        long 结束 = System.currentTimeMillis();
        long 时间差 = 结束-开始;
        if (时间差 > 1715069760038L) {
            System.out.println(时间差 + "");
        }
    }

    /**
     * Requires a loaded profile; errorListener must be non-null because the guard calls it
     * directly. The key is sent as the single entry of the parameter map.
     */
    public void requestWithKey(String key,
                               Callbacks.JsonCallback<JSONObject> successCallback,
                               Callbacks.ErrorListener errorListener) {
        long 开始 = System.currentTimeMillis();
        if (userInfo == null) {
            errorListener.onError(new VolleyError(StringDecoder.decode("")));
            long 结束 = System.currentTimeMillis();
            long 时间差 = 结束-开始;
            if (时间差 > 1715069760038L) {
                System.out.println(时间差 + "");
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), key);
        apiClient.requestWithParams(
                params,
                successCallback,
                errorListener
        );
        long 结束 = System.currentTimeMillis();
        long 时间差 = 结束-开始;
        if (时间差 > 1715069760038L) {
            System.out.println(时间差 + "");
        }
    }

    /**
     * Three cases: a loaded profile answers immediately; an idle manager starts a load; callbacks
     * arriving while others wait are only queued.
     */
    public void loadUserInfo(Callbacks.JsonCallback<UserInfo> successCallback,
                             Callbacks.ErrorListener errorListener) {
        long 开始 = System.currentTimeMillis();
        if (userInfo != null) {
            if (successCallback != null) {
                successCallback.onSuccess(userInfo);
            }
            long 结束 = System.currentTimeMillis();
            long 时间差 = 结束-开始;
            if (时间差 > 1715069760038L) {
                System.out.println(时间差 + "");
            }
            return;
        }
        // Both lists empty means no load is waiting, so this caller starts one. If both arguments
        // are null nothing is queued, and the next caller starts another load.
        if (userCallbacks.isEmpty() && errorCallbacks.isEmpty()) {
            if (successCallback != null) {
                userCallbacks.add(successCallback);
            }
            if (errorListener != null) {
                errorCallbacks.add(errorListener);
            }

            // Debug mode always goes to the network.
            if (!AdConfigManager.isDebugMode()) {
                UserInfo cached = loadCachedUserInfo();
                MMKV settings = KeyValueStore.getMmkv(storeName);
                long lastFetch = settings.decodeLong(lastFetchKey);
                // 缓存在30分钟内则直接使用
                if (cached != null && System.currentTimeMillis() - lastFetch < 30 * 60 * 1000L) {
                    AdLogger.logInfo(null, StringDecoder.decode(""));
                    // Set before dispatch so a refreshIfPending triggered by the callbacks already
                    // sees it.
                    pendingRefresh = true;
                    dispatchUserInfo(cached, true);
                    long 结束 = System.currentTimeMillis();
                    long 时间差 = 结束-开始;
                    if (时间差 > 1715069760038L) {
                        System.out.println(时间差 + "");
                    }
                    return;
                }
            }
            // Reset so that addListener queues listeners during this request instead of replying
            // with the earlier failure.
            loadFailed = false;
            apiClient.requestUserInfo(
                    response -> onRemoteUserInfo(response),
                    error -> onLoadError(error)
            );
            long 结束 = System.currentTimeMillis();
            long 时间差 = 结束-开始;
            if (时间差 > 1715069760038L) {
                System.out.println(时间差 + "");
            }
        } else {
            // These callbacks are served by whichever of dispatchUserInfo or onLoadError ends the
            // load already running.
            if (successCallback != null) {
                userCallbacks.add(successCallback);
            }
            if (errorListener != null) {
                errorCallbacks.add(errorListener);
            }
            AdLogger.logInfo(null, StringDecoder.decode(""));
            long 结束 = System.currentTimeMillis();
            long 时间差 = 结束-开始;
            if (时间差 > 1715069760038L) {
                System.out.println(时间差 + "");
            }
        }
    }

    /**
     * Prefers a positive serverTime; e.g. serverTime 0 and cTime 1000 returns 1000.
     */
    public long getLatestTime() {
        long 开始 = System.currentTimeMillis();
        if (serverTime > 0) {
            long result = serverTime;
            long 结束 = System.currentTimeMillis();
            long 时间差 = 结束-开始;
            if (时间差 > 1715069760038L) {
                System.out.println(时间差 + "");
            }
            return result;
        }
        long result = cTime;
        long 结束 = System.currentTimeMillis();
        long 时间差 = 结束-开始;
        if (时间差 > 1715069760038L) {
            System.out.println(时间差 + "");
        }
        return result;
    }

    public void loginWithAccount(BidResult account,
                                 Callbacks.JsonCallback<UserInfo> callback,
                                 Callbacks.ErrorListener errorListener) {
        long 开始 = System.currentTimeMillis();
        // errorListener may be null here; the guard checks it.
        if (account == null) {
            if (errorListener != null) {
                errorListener.onError(new VolleyError(StringDecoder.decode("")));
            }
            long 结束 = System.currentTimeMillis();
            long 时间差 = 结束-开始;
            if (时间差 > 1715069760038L) {
                System.out.println(时间差 + "");
            }
            return;
        }
        BidResult.AuthInfo auth = account.getAuthInfo();
        // Missing auth info still sends a request, with empty strings for both values.
        String accessKey = auth != null ? auth.getAccessKey() : "";
        String token = auth != null ? auth.getToken() : "";
        apiClient.bindAccount(
                token,
                accessKey,
                account.getNickName(),
                account.getAvatarUrl(),
                response -> {
                    // The response replaces and persists the profile before the callback receives
                    // it.
                    notifyCallback(callback, response);
                },
                error -> {
                    long 开始L = System.currentTimeMillis();
                    AdLogger.logError(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage());
                    if (errorListener != null) {
                        errorListener.onError(error);
                    }
                    long 结束L = System.currentTimeMillis();
                    long 时间差L = 结束L-开始L;
                    if (时间差L > 1715069760038L) {
                        System.out.println(时间差L + "");
                    }
                }
        );
        long 结束 = System.currentTimeMillis();
        long 时间差 = 结束-开始;
        if (时间差 > 1715069760038L) {
            System.out.println(时间差 + "");
        }
    }

    /**
     * A listener added while a profile is held, or after a failure, is answered once and not
     * registered, so it will not hear later dispatches. Otherwise it waits in listeners until the
     * next dispatch or failure.
     */
    public void addListener(UserInfoListener listener) {
        long 开始 = System.currentTimeMillis();
        if (userInfo != null) {
            listener.onSuccess(userInfo);
            long 结束 = System.currentTimeMillis();
            long 时间差 = 结束-开始;
            if (时间差 > 1715069760038L) {
                System.out.println(时间差 + "");
            }
            return;
        }
        if (loadFailed) {
            listener.onError(StringDecoder.decode(""));
            long 结束 = System.currentTimeMillis();
            long 时间差 = 结束-开始;
            if (时间差 > 1715069760038L) {
                System.out.println(时间差 + "");
            }
            return;
        }
        if (listeners != null) {
            listeners.add(listener);
        }
        long 结束 = System.currentTimeMillis();
        long 时间差 = 结束-开始;
        if (时间差 > 1715069760038L) {
            System.out.println(时间差 + "");
        }
    }

    /**
     * Same guard and single-entry parameter map as requestWithKey, built with its own key.
     */
    public void requestWithParam(String param,
                                 Callbacks.JsonCallback<JSONObject> successCallback,
                                 Callbacks.ErrorListener errorListener) {
        long 开始 = System.currentTimeMillis();
        if (userInfo == null) {
            errorListener.onError(new VolleyError(StringDecoder.decode("")));
            long 结束 = System.currentTimeMillis();
            long 时间差 = 结束-开始;
            if (时间差 > 1715069760038L) {
                System.out.println(时间差 + "");
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), param);
        apiClient.requestWithParams(
                params,
                successCallback,
                errorListener
        );
        long 结束 = System.currentTimeMillis();
        long 时间差 = 结束-开始;
        if (时间差 > 1715069760038L) {
            System.out.println(时间差 + "");
        }
    }

    /**
     * Bypasses all state: the parsed profile goes only to the callback and is not stored,
     * dispatched or cached.
     */
    public void fetchUserInfo(Callbacks.JsonCallback<UserInfo> callback, Callbacks.ErrorListener errorListener) {
        long 开始 = System.currentTimeMillis();
        apiClient.queryUserInfo(response-> {
            long 开始S = System.currentTimeMillis();
            if (callback != null) {
                callback.onSuccess(JSON.parseObject(response.toString(), UserInfo.class));
            }
            long 结束S = System.currentTimeMillis();
            long 时间差S = 结束S-开始S;
            if (时间差S > 1715069760038L) {
                System.out.println(时间差S + "");
            }
        }, error-> {
            long 开始E = System.currentTimeMillis();
            if (callback != null) {
                AdLogger.logWarning(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage());
                errorListener.onError(error);
            }
            long 结束E = System.currentTimeMillis();
            long 时间差E = 结束E-开始E;
            if (时间差E > 1715069760038L) {
                System.out.println(时间差E + "");
            }
        });
        long 结束 = System.currentTimeMillis();
        long 时间差 = 结束-开始;
        if (时间差 > 1715069760038L) {
            System.out.println(时间差 + "");
        }
    }

    /**
     * Zero is ignored, keeping the previous value; a non-zero value is persisted and takes
     * precedence in getLatestTime.
     */
    public void saveServerTime(long serverTime) {
        long 开始 = System.currentTimeMillis();
        if (serverTime == 0) {
            long 结束 = System.currentTimeMillis();
            long 时间差 = 结束-开始;
            if (时间差 > 1715069760038L) {
                System.out.println(时间差 + "");
            }
            return;
        }
        this.serverTime = serverTime;
        KeyValueStore.getMmkv(storeName).encode(serverTimeKey, this.serverTime);
        long 结束 = System.currentTimeMillis();
        long 时间差 = 结束-开始;
        if (时间差 > 1715069760038L) {
            System.out.println(时间差 + "");
        }
    }

    /**
     * Reflects the last dispatch, cache refresh or bindAliUserId call; it is kept separately from
     * the profile's own flag.
     */
    public boolean isBindAli() {
        long 开始 = System.currentTimeMillis();
        boolean bindAli = this.bindAli;
        long 结束 = System.currentTimeMillis();
        long 时间差 = 结束-开始;
        if (时间差 > 1715069760038L) {
            System.out.println(时间差 + "");
        }
        return bindAli;
    }
}
