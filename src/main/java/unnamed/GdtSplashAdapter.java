/*
 * Wraps the GDT SDK's splash ad in the RewardVideoAdapter2 contract. loadAd builds a SplashAD with
 * an anonymous SplashADListener and only fetches it. showAd later draws it into adContainer's
 * view, provided that view is attached and the activity is alive. SDK callbacks come back through
 * the listener, which updates the loaded and tickHandled flags and forwards load, show, tick,
 * click and close events to the shared adListener through the static accessors at the end of the
 * class. onLoadStart and onLoadFailed pass bidding results back to the SDK, and getRawJson returns
 * ad data read out of SDK internals by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 广点通开屏广告
 */
public class GdtSplashAdapter extends RewardVideoAdapter2 {

    /**
     * Created in loadAd and null before it. onLoadStart and onLoadFailed check it for null, but
     * showSplash and getAdInfoJson use it directly, so they require loadAd to have run first.
     */
    private SplashAD splashAd;
    /**
     * Set to true in onADLoaded. onNoAD reads it to tell a failure after a successful fetch,
     * reported as a show failure, from a failed fetch, reported as a load failure.
     */
    private boolean loaded;
    /**
     * Guards onADTick so the finish event is sent at most once; this class only ever sets it to
     * true.
     */
    private boolean tickHandled;

    /**
     * Hands every argument to the superclass and keeps no other state; splashAd stays null until
     * loadAd runs.
     */
    public GdtSplashAdapter(Context context, AdConfig2 adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListenerWrapper, AdConfig callback, String realPosId) {
        super(context, adConfig, positionConfigItem, adListenerWrapper, callback, realPosId);
    }

    /**
     * Always returns true; the Activity that showAd later receives must be non-null and not
     * finishing, or showSplash reports a failure.
     */
    @Override
    public boolean hasActivity() {
        long estimatedTime = System.currentTimeMillis();
        long usedTime = System.currentTimeMillis() - estimatedTime;
        if(usedTime > 1715069754506L) {
            System.out.println(usedTime + "");
        }
        return true;
    }

    /**
     * Always returns true, whatever the load state.
     */
    public boolean isNeedCache() {
        long estimatedTime = System.currentTimeMillis();
        long usedTime = System.currentTimeMillis() - estimatedTime;
        if(usedTime > 1715069754506L) {
            System.out.println(usedTime + "");
        }
        return true;
    }

    /**
     * Delegates to showSplash, which either hands the container to the SDK or reports a show
     * failure; the loaded flag is not checked here.
     */
    @Override
    public void showAd(Activity activity) {
        long estimatedTime = System.currentTimeMillis();
        showSplash(activity);
        long usedTime = System.currentTimeMillis() - estimatedTime;
        if(usedTime > 1715069754506L) {
            System.out.println(usedTime + "");
        }
    }

    /**
     * Sends the SDK a win notification carrying this adapter's eCPM cast to int; it is skipped
     * when loadAd has not yet created splashAd.
     */
    @Override
    public void onLoadStart() {
        long estimatedTime = System.currentTimeMillis();
        if (splashAd != null) {
            splashAd.sendWinNotification((int) getEcpm());
        }
        long usedTime = System.currentTimeMillis() - estimatedTime;
        if(usedTime > 1715069754506L) {
            System.out.println(usedTime + "");
        }
    }

    /**
     * Logs the failure, then sends the SDK a loss notification with the given errorCode and
     * reason; when splashAd is null nothing happens, not even the log.
     */
    @Override
    public void onLoadFailed(String reason, int errorCode) {
        long estimatedTime = System.currentTimeMillis();
        if (splashAd != null) {
            // Logged under logTag with describe(), slotId, reason and errorCode joined in that
            // order.
            AdLogger.logError(logTag, StringDecoder.decode("") + describe() + StringDecoder.decode("") + slotId + StringDecoder.decode("") + reason + StringDecoder.decode("") + errorCode);

            splashAd.sendLossNotification(errorCode, 1, reason);
        }
        long usedTime = System.currentTimeMillis() - estimatedTime;
        if(usedTime > 1715069754506L) {
            System.out.println(usedTime + "");
        }
    }

    /**
     * 返回广告信息
     */
    public JSONObject getAdInfoJson() throws Throwable {
        // Walks six reflective reads: a field declared two superclasses above SplashAD, then four
        // fields each read on the runtime class of the previous object, and last a field on the
        // superclass of the model's class, cast to JSONObject. A null splashAd, a null link or a
        // field not found in the class searched makes a step throw, and the exception reaches the
        // caller through the throws clause.
        long estimatedTime = System.currentTimeMillis();
        // 通过反射逐层读取 SDK 内部对象，最终取得广告的 JSON 数据
        Object delegate = ReflectUtils3.getFieldValue(splashAd, splashAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(""));

        // Each following read calls getClass() on the previous result, so a null there throws
        // NullPointerException before the reflective lookup runs.
        Object adView = ReflectUtils3.getFieldValue(delegate, delegate.getClass(), StringDecoder.decode(""));

        Object adController = ReflectUtils3.getFieldValue(adView, adView.getClass(), StringDecoder.decode(""));

        Object adData = ReflectUtils3.getFieldValue(adController, adController.getClass(), StringDecoder.decode(""));

        Object adModel = ReflectUtils3.getFieldValue(adData, adData.getClass(), StringDecoder.decode(""));

        // Unlike the earlier steps, the lookup uses the superclass of adModel's class, so the
        // field must be declared there. The cast throws ClassCastException if the value is not a
        // JSONObject.
        JSONObject object = (JSONObject) ReflectUtils3.getFieldValue(adModel, adModel.getClass().getSuperclass(), StringDecoder.decode(""));
        long usedTime = System.currentTimeMillis() - estimatedTime;
        if(usedTime > 1715069754506L) {
            System.out.println(usedTime + "");
        }
        return object;
    }


    @Override
    public Object getRawJson() throws Throwable {
        // Returns the same object as getAdInfoJson and passes its failures on unchanged.
        long estimatedTime = System.currentTimeMillis();
        JSONObject object = getAdInfoJson();
        long usedTime = System.currentTimeMillis() - estimatedTime;
        if(usedTime > 1715069754506L) {
            System.out.println(usedTime + "");
        }
        return object;
    }

    @Override
    public void loadAd() {
        long estimatedTime = System.currentTimeMillis();
        // The listener is built before the SplashAD so it can be passed to the constructor; its
        // callbacks reach this adapter's state through the static accessors below.
        SplashADListener adListener = new SplashADListener() {

            @Override
            public void onNoAD(AdError adError) {
                long estimatedTime = System.currentTimeMillis();
                String errorMsg = "";
                // When the SDK passes a null AdError, the code defaults to 500 and the message to
                // an empty string.
                int errorCode = 500;
                if (adError != null) {
                    errorMsg = adError.getErrorMsg();
                    errorCode = adError.getErrorCode();
                }
                AdLogger.logWarning(getErrorTag(GdtSplashAdapter.this), StringDecoder.decode("") + errorCode + StringDecoder.decode("") + errorMsg);

                // Both branches first go through setAdUnavailable with false, which calls
                // setAvailable(false).
                setAdUnavailable(GdtSplashAdapter.this, false);
                // With loaded true the fetch had succeeded, so the error goes out as a show
                // failure through notifyError and onShowFailed. Otherwise it is sent to the server
                // with CODE_ERROR_3, passed to reportError, and followed by onLoadFinished.
                if (isLoaded(GdtSplashAdapter.this)) {
                    // 加载成功的广告，报广告失败。
                    notifyError(errorCode, errorMsg);
                    // 报错误点位
                    reportError(GdtSplashAdapter.this, errorCode + StringDecoder.decode("") + errorMsg);
                } else {
                    // 加载不成功的广告，无法播放的广告
                    reportToServer("", 0, AdConstants.CODE_ERROR_3);
                    // 报失败点位
                    reportFailure(GdtSplashAdapter.this, errorCode + StringDecoder.decode("") + errorMsg);
                    // 加载下一次
                    requestRetry(GdtSplashAdapter.this);
                }
                long usedTime = System.currentTimeMillis() - estimatedTime;
                if(usedTime > 1715069754505L) {
                    System.out.println(usedTime + "");
                }
            }

            @Override
            public void onADPresent() {
                long estimatedTime = System.currentTimeMillis();
                AdLogger.logInfo(getPresentTag(GdtSplashAdapter.this), StringDecoder.decode(""));
                // Forwards onAdShowed only when an adListener is set; the log line is written
                // either way.
                if (getPresentListener(GdtSplashAdapter.this) != null) {
                    getPresentDispatcher(GdtSplashAdapter.this).onAdShowed();
                }
                long usedTime = System.currentTimeMillis() - estimatedTime;
                if(usedTime > 1715069754505L) {
                    System.out.println(usedTime + "");
                }
            }

            // 剩余时间不超过900毫秒时只回调一次
            @Override
            public void onADTick(long millisUntilFinished) {
                long estimatedTime = System.currentTimeMillis();
                // Fires onAdFinished once the countdown reaches 900 ms or less. With ticks at
                // 2900, 1900, 900 and 0, only the 900 tick triggers it, and tickHandled then
                // blocks the 0 tick. If adListener is null nothing fires and the flag stays false,
                // so a later tick can still fire once a listener is present.
                if (millisUntilFinished <= 900L && getTickListener(GdtSplashAdapter.this) != null && !isTickHandled(GdtSplashAdapter.this)) {
                    AdLogger.logInfo(getTickTag(GdtSplashAdapter.this), StringDecoder.decode("") + millisUntilFinished);
                    getTickDispatcher(GdtSplashAdapter.this).onAdFinished();
                    // The flag is set only after dispatch, so if onAdFinished throws, it stays
                    // false and the next qualifying tick tries again.
                    setTickHandled(GdtSplashAdapter.this, true);
                }
                long usedTime = System.currentTimeMillis() - estimatedTime;
                if(usedTime > 1715069754505L) {
                    System.out.println(usedTime + "");
                }
            }

            @Override
            public void onADClicked() {
                long estimatedTime = System.currentTimeMillis();
                AdLogger.logInfo(getClickTag(GdtSplashAdapter.this), StringDecoder.decode(""));
                if (getClickListener(GdtSplashAdapter.this) != null) {
                    // Reads adListener twice, once for the null check and once for dispatch,
                    // through two accessors that return the same field.
                    getClickDispatcher(GdtSplashAdapter.this).onAdClicked();
                }
                long usedTime = System.currentTimeMillis() - estimatedTime;
                if(usedTime > 1715069754505L) {
                    System.out.println(usedTime + "");
                }
            }

            @Override
            public void onADDismissed() {
                long estimatedTime = System.currentTimeMillis();
                AdLogger.logInfo(getDismissTag(GdtSplashAdapter.this), StringDecoder.decode(""));
                if (getCloseListener(GdtSplashAdapter.this) != null) {
                    // Close is forwarded only when a listener is present; the log line is written
                    // either way.
                    getCloseDispatcher(GdtSplashAdapter.this).onAdClosed();
                }
                long usedTime = System.currentTimeMillis() - estimatedTime;
                if(usedTime > 1715069754505L) {
                    System.out.println(usedTime + "");
                }
            }

            @Override
            public void onADExposure() {
                long estimatedTime = System.currentTimeMillis();
                // Only logs; exposure is not forwarded to adListener.
                AdLogger.logInfo(getExposureTag(GdtSplashAdapter.this), StringDecoder.decode(""));
                long usedTime = System.currentTimeMillis() - estimatedTime;
                if(usedTime > 1715069754505L) {
                    System.out.println(usedTime + "");
                }
            }

            /**
             * 拉取成功。
             */
            @Override
            public void onADLoaded(long expireTimestamp) {
                long estimatedTime = System.currentTimeMillis();
                // The SDK's eCPM and eCPM level go to applyPrice before loaded is set and before
                // onAdLoaded, so listeners notified below run after pricing has been applied.
                applyPrice(getSplashAd(GdtSplashAdapter.this).getECPM(), getSplashAd(GdtSplashAdapter.this).getECPMLevel());
                // From here on, a later onNoAD takes its show-failure branch instead of the retry
                // branch.
                setLoaded(GdtSplashAdapter.this, true);

                // Hands the SDK's extra-info result to handleExtras before the load listener is
                // notified.
                handleExtras(getSplashAd(GdtSplashAdapter.this).getExtraInfo()); // 接收渠道返回的信息

                if (getLoadListener(GdtSplashAdapter.this) != null) {
                    getLoadDispatcher(GdtSplashAdapter.this).onAdLoaded();
                }
                long usedTime = System.currentTimeMillis() - estimatedTime;
                if(usedTime > 1715069754505L) {
                    System.out.println(usedTime + "");
                }
            }
        };
        // An empty or null token selects the four-argument constructor; otherwise the token is
        // passed as the fifth argument. The 5000 is passed as the SDK's fetch-delay argument, in
        // milliseconds.
        if (TextUtils.isEmpty(token)) {
            splashAd = new SplashAD(context, getAdUnitId(), adListener, 5000);
        } else {
            splashAd = new SplashAD(context, getAdUnitId(), adListener, 5000, token);
        }
        // Fetches without displaying; display happens later, when showSplash calls showAd with the
        // container.
        splashAd.fetchAdOnly();
        long usedTime = System.currentTimeMillis() - estimatedTime;
        if(usedTime > 1715069754506L) {
            System.out.println(usedTime + "");
        }
    }

    private void showSplash(Activity activity) {
        long estimatedTime = System.currentTimeMillis();
        // The checks rely on && short-circuiting: isAttachedToWindow is reached only after
        // viewIsReady has ruled out a null container or view, so a missing one yields false
        // instead of a NullPointerException.
        boolean viewIsReady = adContainer != null && adContainer.getContainer() != null;
        boolean activityIsReady = activity != null && !activity.isFinishing();
        boolean canShow = viewIsReady && adContainer.getContainer().isAttachedToWindow() && activityIsReady;
        AdLogger.logInfo(logTag, StringDecoder.decode("") + canShow);
        // For example, a container not yet attached to a window gives canShow false even with a
        // live activity, and the else branch reports the failure.
        if (canShow) {
            splashAd.showAd(adContainer.getContainer());
        } else {
            // 异常
            AdLogger.logWarning(null, StringDecoder.decode(""));
            // Reports with code -500 and then also calls onShowFailed, so both failure paths run
            // for one failed show.
            notifyError(-500, StringDecoder.decode(""));
            onShowFailed(StringDecoder.decode(""));
        }
        long usedTime = System.currentTimeMillis() - estimatedTime;
        if(usedTime > 1715069754506L) {
            System.out.println(usedTime + "");
        }
    }

    /**
     * The static accessors below read or write state for the anonymous listener in loadAd. Every
     * tag getter returns the same logTag, and every listener or dispatcher getter returns the same
     * adListener.
     */
    public static String getClickTag(GdtSplashAdapter dto) {
        long estimatedTime = System.currentTimeMillis();
        try {
            return dto.logTag;
        } finally {
            long usedTime = System.currentTimeMillis() - estimatedTime;
            if(usedTime > 1715069754506L) {
                System.out.println(usedTime + "");
            }
        }
    }

    /**
     * Returns adListener unchanged; a null result is possible, which is why callers check
     * getClickListener first.
     */
    public static AdListener2 getClickDispatcher(GdtSplashAdapter dto) {
        long estimatedTime = System.currentTimeMillis();
        try {
            return dto.adListener;
        } finally {
            long usedTime = System.currentTimeMillis() - estimatedTime;
            if(usedTime > 1715069754506L) {
                System.out.println(usedTime + "");
            }
        }
    }

    public static String getDismissTag(GdtSplashAdapter dto) {
        long estimatedTime = System.currentTimeMillis();
        try {
            return dto.logTag;
        } finally {
            long usedTime = System.currentTimeMillis() - estimatedTime;
            if(usedTime > 1715069754506L) {
                System.out.println(usedTime + "");
            }
        }
    }

    public static AdListener2 getCloseDispatcher(GdtSplashAdapter dto) {
        long estimatedTime = System.currentTimeMillis();
        try {
            return dto.adListener;
        } finally {
            long usedTime = System.currentTimeMillis() - estimatedTime;
            if(usedTime > 1715069754506L) {
                System.out.println(usedTime + "");
            }
        }
    }

    /**
     * Routes to the instance onShowFailed; onNoAD uses it for errors that arrive after a
     * successful load.
     */
    public static void reportError(GdtSplashAdapter dto, String errorMsg) {
        long estimatedTime = System.currentTimeMillis();
        try {
            dto.onShowFailed(errorMsg);
        } finally {
            long usedTime = System.currentTimeMillis() - estimatedTime;
            if(usedTime > 1715069754506L) {
                System.out.println(usedTime + "");
            }
        }
    }

    public static String getExposureTag(GdtSplashAdapter dto) {
        long estimatedTime = System.currentTimeMillis();
        try {
            return dto.logTag;
        } finally {
            long usedTime = System.currentTimeMillis() - estimatedTime;
            if(usedTime > 1715069754506L) {
                System.out.println(usedTime + "");
            }
        }
    }

    public static String getTickTag(GdtSplashAdapter dto) {
        long estimatedTime = System.currentTimeMillis();
        try {
            return dto.logTag;
        } finally {
            long usedTime = System.currentTimeMillis() - estimatedTime;
            if(usedTime > 1715069754506L) {
                System.out.println(usedTime + "");
            }
        }
    }

    public static String getErrorTag(GdtSplashAdapter dto) {
        long estimatedTime = System.currentTimeMillis();
        try {
            return dto.logTag;
        } finally {
            long usedTime = System.currentTimeMillis() - estimatedTime;
            if(usedTime > 1715069754506L) {
                System.out.println(usedTime + "");
            }
        }
    }

    /**
     * Calls the one-argument instance reportError(String), not the static two-argument reportError
     * above, because overload resolution matches on the argument count.
     */
    public static void reportFailure(GdtSplashAdapter dto, String errorMsg) {
        long estimatedTime = System.currentTimeMillis();
        try {
            dto.reportError(errorMsg);
        } finally {
            long usedTime = System.currentTimeMillis() - estimatedTime;
            if(usedTime > 1715069754506L) {
                System.out.println(usedTime + "");
            }
        }
    }

    /**
     * Returns the live SplashAD; onADLoaded calls it three times and expects it to be non-null,
     * which holds because the SDK calls back only after loadAd has assigned it.
     */
    public static SplashAD getSplashAd(GdtSplashAdapter dto) {
        long estimatedTime = System.currentTimeMillis();
        try {
            return dto.splashAd;
        } finally {
            long usedTime = System.currentTimeMillis() - estimatedTime;
            if(usedTime > 1715069754506L) {
                System.out.println(usedTime + "");
            }
        }
    }

    public static AdListener2 getClickListener(GdtSplashAdapter dto) {
        long estimatedTime = System.currentTimeMillis();
        try {
            return dto.adListener;
        } finally {
            long usedTime = System.currentTimeMillis() - estimatedTime;
            if(usedTime > 1715069754506L) {
                System.out.println(usedTime + "");
            }
        }
    }

    public static AdListener2 getTickDispatcher(GdtSplashAdapter dto) {
        long estimatedTime = System.currentTimeMillis();
        try {
            return dto.adListener;
        } finally {
            long usedTime = System.currentTimeMillis() - estimatedTime;
            if(usedTime > 1715069754506L) {
                System.out.println(usedTime + "");
            }
        }
    }

    public static AdListener2 getLoadDispatcher(GdtSplashAdapter dto) {
        long estimatedTime = System.currentTimeMillis();
        try {
            return dto.adListener;
        } finally {
            long usedTime = System.currentTimeMillis() - estimatedTime;
            if(usedTime > 1715069754506L) {
                System.out.println(usedTime + "");
            }
        }
    }

    public static AdListener2 getLoadListener(GdtSplashAdapter dto) {
        long estimatedTime = System.currentTimeMillis();
        try {
            return dto.adListener;
        } finally {
            long usedTime = System.currentTimeMillis() - estimatedTime;
            if(usedTime > 1715069754506L) {
                System.out.println(usedTime + "");
            }
        }
    }

    /**
     * Passes its argument straight to setAvailable and returns it; onNoAD calls it with false.
     */
    public static boolean setAdUnavailable(GdtSplashAdapter dto, boolean adUnavailable) {
        long estimatedTime = System.currentTimeMillis();
        try {
            dto.setAvailable(adUnavailable);
        } finally {
            long usedTime = System.currentTimeMillis() - estimatedTime;
            if(usedTime > 1715069754506L) {
                System.out.println(usedTime + "");
            }
        }
        return adUnavailable;
    }

    /**
     * Returns the flag set by onADLoaded, false until that callback has run.
     */
    public static boolean isLoaded(GdtSplashAdapter dto) {
        long estimatedTime = System.currentTimeMillis();
        try {
            return dto.loaded;
        } finally {
            long usedTime = System.currentTimeMillis() - estimatedTime;
            if(usedTime > 1715069754506L) {
                System.out.println(usedTime + "");
            }
        }
    }

    /**
     * Only calls onLoadFinished; onNoAD uses it after a failed fetch.
     */
    public static void requestRetry(GdtSplashAdapter dto) {
        long estimatedTime = System.currentTimeMillis();
        try {
            dto.onLoadFinished();
        } finally {
            long usedTime = System.currentTimeMillis() - estimatedTime;
            if(usedTime > 1715069754506L) {
                System.out.println(usedTime + "");
            }
        }
    }

    /**
     * Writes the flag and returns the value it was given, not the previous value.
     */
    public static boolean setTickHandled(GdtSplashAdapter dto, boolean tickHandled) {
        long estimatedTime = System.currentTimeMillis();
        try {
            dto.tickHandled = tickHandled;
        } finally {
            long usedTime = System.currentTimeMillis() - estimatedTime;
            if(usedTime > 1715069754506L) {
                System.out.println(usedTime + "");
            }
        }
        return tickHandled;
    }

    public static String getPresentTag(GdtSplashAdapter dto) {
        long estimatedTime = System.currentTimeMillis();
        try {
            return dto.logTag;
        } finally {
            long usedTime = System.currentTimeMillis() - estimatedTime;
            if(usedTime > 1715069754506L) {
                System.out.println(usedTime + "");
            }
        }
    }

    public static AdListener2 getPresentDispatcher(GdtSplashAdapter dto) {
        long estimatedTime = System.currentTimeMillis();
        try {
            return dto.adListener;
        } finally {
            long usedTime = System.currentTimeMillis() - estimatedTime;
            if(usedTime > 1715069754506L) {
                System.out.println(usedTime + "");
            }
        }
    }

    public static AdListener2 getPresentListener(GdtSplashAdapter dto) {
        long estimatedTime = System.currentTimeMillis();
        try {
            return dto.adListener;
        } finally {
            long usedTime = System.currentTimeMillis() - estimatedTime;
            if(usedTime > 1715069754506L) {
                System.out.println(usedTime + "");
            }
        }
    }

    public static boolean isTickHandled(GdtSplashAdapter dto) {
        long estimatedTime = System.currentTimeMillis();
        try {
            return dto.tickHandled;
        } finally {
            long usedTime = System.currentTimeMillis() - estimatedTime;
            if(usedTime > 1715069754506L) {
                System.out.println(usedTime + "");
            }
        }
    }

    public static AdListener2 getTickListener(GdtSplashAdapter dto) {
        long estimatedTime = System.currentTimeMillis();
        try {
            return dto.adListener;
        } finally {
            long usedTime = System.currentTimeMillis() - estimatedTime;
            if(usedTime > 1715069754506L) {
                System.out.println(usedTime + "");
            }
        }
    }

    public static AdListener2 getCloseListener(GdtSplashAdapter dto) {
        long estimatedTime = System.currentTimeMillis();
        try {
            return dto.adListener;
        } finally {
            long usedTime = System.currentTimeMillis() - estimatedTime;
            if(usedTime > 1715069754506L) {
                System.out.println(usedTime + "");
            }
        }
    }

    /**
     * Like setTickHandled, it returns the argument rather than the old value; onADLoaded ignores
     * the result.
     */
    public static boolean setLoaded(GdtSplashAdapter dto, boolean loaded) {
        long estimatedTime = System.currentTimeMillis();
        try {
            dto.loaded = loaded;
        } finally {
            long usedTime = System.currentTimeMillis() - estimatedTime;
            if(usedTime > 1715069754506L) {
                System.out.println(usedTime + "");
            }
        }
        return loaded;
    }
}
