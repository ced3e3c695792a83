/*
 * Requests the ad-position config for one loader chain and routes the answer back to the chain
 * head. loadAds gathers the best eCPM per source from the head's loader list, cancels pending slot
 * requests, arms a timeout on the head's delay handler and hands a Profile to
 * PositionConfigManager with this object as the callback. onSuccess and onError each remove that
 * timeout. An accepted config goes to an AdBackupNode parent, and both paths end in
 * dispatchResult, which either releases the parent or schedules the next show. The loading guard
 * and the finished and resultReady flags decide which later calls still act.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * <p>Drives the loading chain of one ad position.
 * <p>It collects the loader prices, requests the position config, and dispatches
 * the result or a failure, with consistent logging and timing.
 */
public class WaterfallChainHandler implements AdChainHandler, AdCallback {

    /**
     * Delay in milliseconds before timeoutTask runs once loadAds has posted it; onSuccess and
     * onError remove the task when they arrive first.
     */
    public static final int TIMEOUT_MS = 5_000;

    private final AdChainHead context;
    private final AdLoadManager2 reporter;
    private final String tag;
    private final Runnable timeoutTask;

    /**
     * Flipped by compareAndSet in loadAds so only the first call on a handler starts a config
     * request; no method here sets it back to false.
     */
    private final AtomicBoolean loading;
    /**
     * Set by the timeout task; once true, onSuccess drops a late config and onError skips its
     * record-and-dispatch branch.
     */
    private volatile boolean finished;
    /**
     * Set only by onSuccess after a config is accepted; read through isFinished to pick the branch
     * in dispatchResult.
     */
    private volatile boolean resultReady;

    /**
     * Uptime taken in reportResults just before the config load; onSuccess derives elapsed time
     * from it and onError stores it in its record.
     */
    private long startTime;
    /**
     * Chain name used as the log prefix, assigned in shouldRetry; log lines written before that
     * call carry a null prefix.
     */
    private String message;

    public WaterfallChainHandler(AdChainHead context) {
        this.context = context;
        this.tag = context.logTag;
        this.reporter = context.adSlot;
        this.loading = new AtomicBoolean(false);
        this.finished = false;
        // Keeping one Runnable instance lets removeCallbacks cancel exactly the task that
        // postDelayed queued.
        this.timeoutTask = this::scheduleTimeout;
    }

    private String toJson(Map<?, ?> map) {
        long start = System.currentTimeMillis();
        String out = "";
        // The JSON text only feeds a log line, so the map is serialized only when logging is on;
        // otherwise an empty string comes back.
        if (map != null && AdLogger.isLogEnabled()) {
            out = JSON.toJSONString(map);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715069759854L) {
            System.out.println(cost + "");
        }
        return out;
    }

    private void reportBest(double bestPrice, String bestSource) {
        long start = System.currentTimeMillis();
        AdLoadManager2.ActionRunner helper = new AdLoadManager2.ActionRunner(reporter);
        helper.reportEcpm(bestPrice, bestSource);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715069759854L) {
            System.out.println(cost + "");
        }
    }

    /** Body of the retry task: marks the head and loads again. */
    private void beginSession() {
        long start = System.currentTimeMillis();
        // Marks the head before reloading, but loadAds returns early if this handler has already
        // started a load.
        context.isAdReady = true;
        AdLogger.warn(tag, message + StringDecoder.decode(""));
        loadAds();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715069759854L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Runs when the config request times out: reports a failure and marks the handler finished.
     */
    private void scheduleTimeout() {
        long start = System.currentTimeMillis();
        // onError runs before finished is set, so it can still record and dispatch the timeout
        // with code 500; after this a late onSuccess is ignored.
        onError(500, StringDecoder.decode(""));
        finished = true;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715069759854L) {
            System.out.println(cost + "");
        }
    }

    /** Collects the best eCPM per source of the loaded or loading loaders and reports the overall best. */
    private Map<String, Double> collectPrices() {
        long start = System.currentTimeMillis();
        Map<String, Double> map = new HashMap<>();
        AdLoader loader = context.head;
        String top = StringDecoder.decode("");
        double bestValue = 0;
        while (loader != null) {
            // Only loaders that have loaded or are loading count, and each such source gets an
            // entry even when it has no price.
            if (loader.isLoaded() || loader.isLoading()) {
                String source = loader.getSource().getSourceType();
                // -1 marks a source whose loader has neither a successful load nor a cache hit.
                double value = -1;
                if ((loader.isLoadSuccess() || loader.cacheSuccess)) {
                    value = loader.getEcpm();
                }
                // Keeps the highest value per source: loaders of one source at 1.2 and then -1
                // leave 1.2, and a later one at 2.0 replaces it.
                if (!map.containsKey(source)) {
                    map.put(source, value);
                } else {
                    Double exist = map.get(source);
                    exist = exist != null ? exist : -1;
                    if (value > exist) {
                        map.put(source, value);
                    }
                }
                // bestValue starts at 0, so only positive prices win; with none, 0 and the initial
                // label are reported.
                if (value > bestValue) {
                    bestValue = value;
                    top = source;
                }
            }
            loader = loader.getNextLoader();
        }
        reportBest(bestValue, top);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715069759854L) {
            System.out.println(cost + "");
        }
        return map;
    }

    private void markFinished() {
        long start = System.currentTimeMillis();
        // Called from shouldRetry and dispatchResult; it sets both head flags to true.
        context.queueValid = true;
        context.isRequestPending = true;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715069759854L) {
            System.out.println(cost + "");
        }
    }

    private boolean isFinished() {
        long start = System.currentTimeMillis();
        boolean done = resultReady;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715069759854L) {
            System.out.println(cost + "");
        }
        return done;
    }

    @Override
    public void onLoadStart() {
        long start = System.currentTimeMillis();
        // hasPricing on the head lets only the first start for a given head trigger a load.
        if (!context.hasPricing) {
            context.hasPricing = true;
            AdLogger.info(tag, message + StringDecoder.decode(""));
            loadAds();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715069759854L) {
            System.out.println(cost + "");
        }
    }

    @Override
    public void loadAds() {
        long start = System.currentTimeMillis();
        if (!loading.compareAndSet(false, true)) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715069759854L) {
                System.out.println(cost + "");
            }
            return;
        }
        Map<String, Double> prices = collectPrices();
        AdLoadManager2.ActionRunner helper = new AdLoadManager2.ActionRunner(context.adSlot);
        // Pending slot requests are cancelled before the timeout is armed and the new config
        // request goes out.
        helper.cancelRequests();
        // Posted before reportResults, so even a callback that arrives during loadConfig finds the
        // task to remove.
        context.delayHandler.postDelayed(timeoutTask, TIMEOUT_MS);
        reportResults(prices, this);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715069759854L) {
            System.out.println(cost + "");
        }
    }

    @Override
    public void dispatchResult() {
        long start = System.currentTimeMillis();
        // Releases the parent only when a config was accepted and a parent exists; otherwise
        // clears shown, marks the head and schedules a show, with enabled choosing
        // showNextAdDelayed over showAdDelayed.
        if (context.parentAd != null && isFinished()) {
            AdLogger.info(tag, message + StringDecoder.decode(""));
            context.parentAd.onRelease();
        } else {
            if (!isFinished()) {
                AdLogger.warn(tag, message + StringDecoder.decode(""));
            } else {
                AdLogger.warn(tag, message + StringDecoder.decode(""));
            }
            context.shown = false;
            markFinished();
            if (context.enabled) {
                context.showNextAdDelayed();
            } else {
                context.showAdDelayed();
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715069759854L) {
            System.out.println(cost + "");
        }
    }

    @Override
    public void checkLoader() {
        long start = System.currentTimeMillis();
        AdLoader ready = context.findAvailableLoader();
        // shown records whether the head found an available loader; with none the head is cleared,
        // and the next show is scheduled either way.
        context.shown = ready != null;
        if (!context.shown) {
            context.clearHead(true);
        }
        context.showNextAdDelayed();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715069759854L) {
            System.out.println(cost + "");
        }
    }

    @Override
    public Runnable createRetryTask() {
        long start = System.currentTimeMillis();
        // Building the task has no side effects; the work happens in beginSession when the task
        // runs.
        Runnable runnable = () -> beginSession();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715069759854L) {
            System.out.println(cost + "");
        }
        return runnable;
    }

    @Override
    public boolean shouldRetry() {
        long start = System.currentTimeMillis();
        message = context.chainName;
        // With no parent the head is marked up front, and loading still goes ahead unless the
        // cache check below hits.
        if (context.parentAd == null) {
            markFinished();
        }
        AdLogger.info(tag, message + StringDecoder.decode(""));
        // On a cache hit the head is marked and dispatched at once, and false tells the caller not
        // to retry; otherwise true is returned.
        if (context.isCacheHit()) {
            AdLogger.warn(tag, message + StringDecoder.decode(""));
            markFinished();
            dispatchResult();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715069759854L) {
                System.out.println(cost + "");
            }
            return false;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715069759854L) {
            System.out.println(cost + "");
        }
        return true;
    }

    @Override
    public void onSuccess(PositionConfigBean bean) {
        long start = System.currentTimeMillis();
        AdLogger.info(tag, message + StringDecoder.decode(""));
        // Removing the timeout first keeps it from firing after this config has been handled.
        context.delayHandler.removeCallbacks(timeoutTask);
        if (finished) {
            AdLogger.info(tag, message + StringDecoder.decode(""));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715069759854L) {
                System.out.println(cost + "");
            }
            return;
        }
        // A null bean, or a null or empty ad config, is turned into an onError with code -500.
        if (bean == null || bean.getAdConfig() == null || bean.getAdConfig().size() == 0) {
            AdLogger.info(tag, message + StringDecoder.decode(""));
            onError(-500, StringDecoder.decode(""));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715069759854L) {
                System.out.println(cost + "");
            }
            return;
        }
        // The config can only be applied through an AdBackupNode parent; instanceof is also false
        // for a null parent, which then goes to onError.
        if (!(context.parentAd instanceof AdBackupNode)) {
            AdLogger.info(tag, message + StringDecoder.decode(""));
            onError(-500, StringDecoder.decode(""));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715069759854L) {
                System.out.println(cost + "");
            }
            return;
        }
        AdLogger.info(tag, message + StringDecoder.decode(""));
        // Must be set before dispatchResult so it takes the release branch; with startTime 10000
        // and uptime 10350, elapsed is 350.
        resultReady = true;
        long elapsed = SystemClock.uptimeMillis() - startTime;
        AdBackupNode backup = (AdBackupNode) context.parentAd;
        backup.setElapsed(elapsed);
        backup.onBackupConfig(bean);
        dispatchResult();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715069759854L) {
            System.out.println(cost + "");
        }
    }

    @Override
    public void onError(int code, String msg) {
        long start = System.currentTimeMillis();
        AdLogger.info(tag, message + StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
        context.delayHandler.removeCallbacks(timeoutTask);
        // Records an event and dispatches only when the timeout has not fired, a reporter exists
        // and its ad is not usable; otherwise the call just logs and removes the timeout.
        if (!finished && reporter != null && !reporter.isAdUsable()) {
            long startup = SystemClock.uptimeMillis();
            SessionState writer = new SessionState();
            writer.setErrorCode(reporter.hashCode());
            writer.setModuleId(context.adUnitId);
            writer.setCacheKey(reporter.getCacheKey());
            // The expire field takes the request's start uptime and the update field takes the
            // current uptime, so the two bracket the failed request.
            writer.setExpireTime(startTime);
            writer.setUpdateTime(startup);
            writer.setCity(StringDecoder.decode(""));
            writer.setPosition2(code);
            writer.setErrorMessage(msg);
            writer.setServerUrl(StringDecoder.decode(""));
            writer.setRequestInfo(reporter.describeFlags());
            writer.setEventType(4);
            EventReporter3.report(writer);
            dispatchResult();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715069759854L) {
                System.out.println(cost + "");
            }
            return;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715069759854L) {
            System.out.println(cost + "");
        }
    }

    public void reportResults(Map<String, Double> map, AdCallback callback) {
        long start = System.currentTimeMillis();
        AdLogger.info(tag, message + StringDecoder.decode("") + toJson(map));
        // The Profile carries the head's weights and ratio, the unit id, the slot's eCPM and
        // status code, a count of 1, the collected price map and the callback that will receive
        // the result.
        Profile profile = Profile.newBuilder()
                .withWeights(context.weightsMap)
                .withRatio(context.ratio)
                .withText(context.adUnitId)
                .withRatio(context.adSlot.getEcpm())
                .withCount(context.adSlot.getStatusCode())
                .withCount(1)
                .withWeights(map)
                .withSource(callback)
                .build();
        // Taken just before loadConfig, so the elapsed time in onSuccess covers only the config
        // request.
        startTime = SystemClock.uptimeMillis();
        PositionConfigManager.getInstance(context.context).loadConfig(profile);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715069759854L) {
            System.out.println(cost + "");
        }
    }
}
