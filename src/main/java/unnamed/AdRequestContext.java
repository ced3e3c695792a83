/*
 * Holds the state of one ad request for a position and routes its results and failures. The
 * constructor resolves the slot and position ids through AdConfigManager4, then builds a
 * main-thread Handler, an AdLoadHelper reporter and a log tag. requestAd files the current
 * provider under a key in one of three AdLoaderCache2 stores, chosen by the preloaded and closed
 * checks. ActionRunner forwards outside calls to the owner's reporter and session counter, and
 * AdErrorReporter turns failures into log entries and listener callbacks. Every non-constructor
 * method wraps its work in a wall-clock check that prints the elapsed milliseconds only above a
 * fixed constant.
 */
package unnamed;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestContext {
    private boolean loading;
    private final AtomicBoolean loadingFlag;
    private Context context;
    /**
     * 请求信息
     */
    private AdLoadCallback adRequestConfig;

    /**
     * 广告位 id
     */
    private final String slotId;
    /**
     * 广告位置 id
     */
    private final String positionId;
    private String logTag;
    private final AdLoadHelper reporter;
    public String adContent;
    private final Handler mainHandler;
    private AdLoader adLoader2 = null;
    private AdChain adChain;
    /**
     * Distinct single-bit masks (1, 2, 4, 8, 32, 256), so any mix of them can be OR-ed into one
     * int and tested with &.
     */
    private final static int FLAG_LOADING = 0x1;
    private final static int FLAG_2 = 0x2;
    private final static int FLAG_CACHED = 0x4;
    private final static int FLAG_8 = 0x8;
    private final static int FLAG_32 = 0x20;
    private final static int FLAG_CLOSED = 0x100;
    @Deprecated
    public static final String LEGACY_KEY = StringDecoder.decode("");


    /**
     * Volatile, so a write on one thread is seen by reads on others; the constructor starts it at
     * false.
     */
    public volatile boolean initialized;
    private int adPositionType;
    private AdCallback2 adListener;
    /**
     * 该类的回调函数
     */
    private AdConfig callback;
    private AdStatsTracker clock;

    public AdChain getAdResult() {
        long start_stamp = System.currentTimeMillis();
        AdChain result = this.adChain;
        long end_stamp = System.currentTimeMillis();
        long delta = end_stamp - start_stamp;
        // Prints the measured delta only when it exceeds this constant; otherwise the timing has
        // no visible effect.
        if (delta > 1715069759910L) {
            System.out.println(delta + "");
        }
        return result;
    }

    /**
     * Stores the provider under key in exactly one of three stores. The preloaded check wins over
     * the closed check, so a context that is both goes to the primary store, and one that is
     * neither goes to the quaternary store.
     */
    public void requestAd(String key) {
        long start_stamp = System.currentTimeMillis();
        // The provider is fetched once, before the state checks, so every branch stores the same
        // object.
        AdProvider adProvider = getAdProvider();
        if (isPreloaded()) {
            AdLoaderCache2.getPrimaryStore().put(key, adProvider);
        } else if (isClosedState()) {
            AdLoaderCache2.getSecondaryStore().put(key, adProvider);
        } else {
            AdLoaderCache2.getQuaternaryStore().put(key, adProvider);
        }
        long end_stamp = System.currentTimeMillis();
        long delta = end_stamp - start_stamp;
        if (delta > 1715069759911L) {
            System.out.println(delta + "");
        }
    }






    /**
     * @param context
     * @param adRequestConfig 请求数据
     */
    public AdRequestContext(Context context,
                            @NonNull AdLoadCallback adRequestConfig,
                            AdConfig callback) {

        // Delegates with a null event sink, so bindListener receives null.
        this(context, adRequestConfig, callback, null);
    }

    /**
     * 判断位置 id 存不存在 不存在就用原来的
     * @param adRequestConfig
     * @param adEventSink
     */
    public AdRequestContext(Context context,
                            @NonNull AdLoadCallback adRequestConfig,
                            AdConfig callback,
                            AdEventSink adEventSink) {
        this.context = context;
        // Bound to the main looper, so anything posted through it runs on the UI thread whatever
        // thread built this context.
        mainHandler = new Handler(Looper.getMainLooper());
        // If the config's id is a known position, for example "A", then slotId is "A" and
        // positionId is resolvePosition("A"). Otherwise slotId is null and positionId is "A"
        // itself.
        if (AdConfigManager4.getInstance().hasPosition(adRequestConfig.getPositionId())) {
            slotId = adRequestConfig.getPositionId();
            positionId = AdConfigManager4.getInstance().resolvePosition(slotId);
        } else {
            slotId = null;
            positionId = adRequestConfig.getPositionId();
        }
        this.callback = callback;
        // Runs before adRequestConfig, logTag, loadingFlag and reporter are assigned, so it sees
        // those fields unset.
        bindListener(adEventSink);
        this.adRequestConfig = adRequestConfig;
        this.logTag = StringDecoder.decode("") + positionId;
        this.loadingFlag = new AtomicBoolean(false);
        // The reporter is keyed by the resolved positionId, not by slotId.
        this.reporter = new AdLoadHelper(positionId);
        this.initialized = false;

    }

    /**
     * Holds no state of its own; each call goes through AdRequestContext's static accessors to the
     * owner passed in.
     */
    public static final class ActionRunner {

        private final AdRequestContext owner;

        public ActionRunner(AdRequestContext owner) {
            this.owner = owner;
        }
        /**
         * 事件回调
         */
        public void dispatchEvent(AdEvent.AdEventParam param) {
            // Hands the event parameter to the owner's reporter through updatePosId.
            long start_stamp;
            start_stamp = System.currentTimeMillis();
            AdRequestContext.getReporter(owner)
                    .updatePosId(param);
            long end_stamp;
            end_stamp = System.currentTimeMillis();
            long delta;
            delta = end_stamp - start_stamp;
            if (delta > 1715069759908L) {
                System.out.println(delta + "");
            }
        }
        /**
         * Calls loadFallback on the owner's reporter, the counterpart of resumeRequests, which
         * calls loadNormal.
         */
        public void cancelRequests() {
            long start_stamp;
            start_stamp = System.currentTimeMillis();
            AdRequestContext.getReporter(owner).loadFallback();
            long end_stamp;
            end_stamp = System.currentTimeMillis();
            long delta;
            delta = end_stamp - start_stamp;
            if (delta > 1715069759908L) {
                System.out.println(delta + "");
            }
        }
        public void reportEcpm(double ecpm, String label) {
            long start_stamp;
            start_stamp = System.currentTimeMillis();
            AdRequestContext session = owner;
            // The writer comes from the counter for the owner's current request id, so the values
            // land on that request's session state.
            SessionState writer =
                    session.getAdCounter(AdRequestContext.getRequestId(session)).getWriter();
            // One eCPM value fills both rate and weight, and one label fills both region and
            // summary2; for example, reportEcpm(12.5, "x") sets 12.5, 12.5, "x", "x".
            writer.setRate(ecpm);
            writer.setWeight(ecpm);
            writer.setRegion(label);
            writer.setSummary2(label);
            long end_stamp;
            end_stamp = System.currentTimeMillis();
            long delta;
            delta = end_stamp - start_stamp;
            if (delta > 1715069759908L) {
                System.out.println(delta + "");
            }
        }
        public void resumeRequests() {
            long start_stamp;
            start_stamp = System.currentTimeMillis();
            AdRequestContext.getReporter(owner).loadNormal();
            long end_stamp;
            end_stamp = System.currentTimeMillis();
            long delta;
            delta = end_stamp - start_stamp;
            if (delta > 1715069759908L) {
                System.out.println(delta + "");
            }
        }
        /**
         * Returns exactly what isDestroyed reports for the owner.
         */
        public boolean isReady() {
            long start_stamp;
            start_stamp = System.currentTimeMillis();
            boolean value =
                    AdRequestContext.isDestroyed(owner);
            long end_stamp;
            end_stamp = System.currentTimeMillis();
            long delta;
            delta = end_stamp - start_stamp;
            if (delta > 1715069759908L) {
                System.out.println(delta + "");
            }
            return value;
        }
    }

    /**
     * Ties failure callbacks to one session and a position name, which onAdSourceReady passes to
     * reportAdResult.
     */
    public static class AdErrorReporter implements AdFailListener {

        private final String adPosName;
        private final AdRequestContext adSession;

        public AdErrorReporter(AdRequestContext session, String posName) {
            adPosName = posName;
            adSession = session;
        }
        /** 广告请求错误 */
        private void onAdFailed(String message) {
            long start_stamp;
            start_stamp = System.currentTimeMillis();
            // Logged before the listener check, so the message is recorded even when no listener
            // is bound.
            adSession.appendLog(message);
            if (AdRequestContext.getListener(adSession)
                    != null) {
                AdRequestContext.getListener(adSession)
                        .onAdFailed(message);
            }
            long end_stamp;
            end_stamp = System.currentTimeMillis();
            long delta;
            delta = end_stamp - start_stamp;
            if (delta > 1715069759909L) {
                System.out.println(delta + "");
            }
        }

        private void onAdSourceReady() {
            long start_stamp;
            start_stamp = System.currentTimeMillis();
            // When the session is blocked, it logs under the session's log tag and reports the
            // result for adPosName. The listener below is notified whether or not this branch ran.
            if (adSession.isBlocked()) {
                AdLogger.logError(
                        AdRequestContext.getLogTag(adSession),
                        StringDecoder.decode(""));
                adSession.reportAdResult(adPosName);
            }
            if (AdRequestContext.getListener(adSession)
                    != null) {
                // The failure text joins decoded fragments with both getPositionId2 and
                // getPositionId, so the listener sees both ids.
                AdRequestContext.getListener(adSession)
                        .onAdFailed(
                                StringDecoder.decode("")
                                        + AdRequestContext.getPositionId2(
                                        adSession)
                                        + StringDecoder.decode("")
                                        + AdRequestContext.getPositionId(
                                        adSession)
                                        + StringDecoder.decode(""));
            }
            long end_stamp;
            end_stamp = System.currentTimeMillis();
            long delta;
            delta = end_stamp - start_stamp;
            if (delta > 1715069759909L) {
                System.out.println(delta + "");
            }
        }
        /**
         * adLoaderName must be non-null, since getAdPosName is called on it without a check. Its
         * name is logged, and the name plus a decoded suffix is forwarded.
         */
        private void onAdFailed(PositionConfigBean adLoaderName) {
            long start_stamp;
            start_stamp = System.currentTimeMillis();
            adSession.appendLog(adLoaderName.getAdPosName());
            if (AdRequestContext.getListener(adSession)
                    != null) {
                AdRequestContext.getListener(adSession)
                        .onAdFailed(adLoaderName.getAdPosName()
                                + StringDecoder.decode(""));
            }
            long end_stamp;
            end_stamp = System.currentTimeMillis();
            long delta;
            delta = end_stamp - start_stamp;
            if (delta > 1715069759909L) {
                System.out.println(delta + "");
            }
        }
    }
}
