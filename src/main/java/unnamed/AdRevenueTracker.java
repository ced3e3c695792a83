/*
 * Keeps a running daily total of ad eCPM values, derives an ARPU figure from it, and saves the
 * counters as JSON in MMKV. A loaded ad enters through onAdLoaded, passes its key and eCPM to
 * recordRevenue, is wrapped as a BigDecimal by dispatchRevenue, and reaches accumulateRevenue
 * through a callback, which updates the shared counters under a write lock. The single instance
 * comes from InstanceHolder, and its constructor restores the counters from storage before any ad
 * is recorded. Each method measures its own elapsed milliseconds and prints them only when they
 * exceed a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告收益追踪器
 */
public class AdRevenueTracker implements AdRevenueCallback {

    private static final String LOG_TAG = StringDecoder.decode("");

    private static final String ECPM_KEY = StringDecoder.decode("");
    private static final String LAST_DATE_KEY = StringDecoder.decode("");
    private static final String STATS_KEY = StringDecoder.decode("");
    /**
     * Only accumulateRevenue takes this lock, as a write lock, so the reset, increment, ARPU
     * derivation and save happen as one step.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Days are compared as formatted strings, so two timestamps count as the same day when this
     * pattern gives them equal text.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());
    private final MMKV storage = KeyValueStore.getStore(StringDecoder.decode(""));
    /**
     * Derived from accumulativeEcpm at the last update, and compared with the new value to decide
     * whether the trade callback fires.
     */
    private BigDecimal accumulativeArpu;
    private BigDecimal accumulativeEcpm;
    /**
     * The formatted day of the last accumulation; null or empty makes isSameDay return false,
     * which resets the counters.
     */
    private String lastUpdateDate;
    private int showCount = 0;

    /**
     * When no date is cached, this stores today's date and returns true; otherwise it returns
     * whether the cached date equals today and leaves storage unchanged.
     */
    private boolean isNewDay() {
        long start = System.currentTimeMillis();
        String cachedDate = storage.getString(LAST_DATE_KEY, null);
        if (TextUtils.isEmpty(cachedDate)) {
            storage.putString(LAST_DATE_KEY, dateFormat.format(System.currentTimeMillis()));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715069759920L) System.out.println(cost + "");
            return true;
        }
        // 检查日期
        boolean sameDay = cachedDate.equals(dateFormat.format(System.currentTimeMillis()));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715069759920L) System.out.println(cost + "");
        return sameDay;
    }

    /**
     * The lambda runs synchronously inside dispatchRevenue, so the revenue is accumulated before
     * this method returns.
     */
    private void recordRevenue(String key, double oriEcpm, Trade trade) {
        long start = System.currentTimeMillis();
        dispatchRevenue(oriEcpm, (ecpm) -> {
            accumulateRevenue(key, trade, ecpm);
        });
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715069759920L) System.out.println(cost + "");
    }

    public static AdRevenueTracker getInstance() {
        long start = System.currentTimeMillis();
        AdRevenueTracker instance = InstanceHolder.getInstance();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715069759920L) System.out.println(cost + "");
        return instance;
    }

    /**
     * An empty or null day returns false, so the first accumulation after start-up with no
     * restored date resets the counters.
     */
    private boolean isSameDay(String day) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(day)) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715069759920L) System.out.println(cost + "");
            return false;
        }
        boolean sameDay = day.equals(dateFormat.format(System.currentTimeMillis()));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715069759920L) System.out.println(cost + "");
        return sameDay;
    }

    /**
     * 累加广告收益
     * @param key 广告key
     * @param trade ARPU变化时的回调
     * @param revenue 广告收益
     */
    private void accumulateRevenue(String key, Trade trade, BigDecimal revenue) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            AdLogger.log(LOG_TAG, StringDecoder.decode("") + key);
            AdLogger.log(LOG_TAG, StringDecoder.decode("") + revenue);
            // Starts a new day's totals whenever the last update was not today, before this ad's
            // revenue is added.
            if (!isSameDay(lastUpdateDate)) {
                showCount = 0;
                accumulativeEcpm = new BigDecimal(0);
                accumulativeArpu = new BigDecimal(0);
            }
            AdLogger.log(LOG_TAG, StringDecoder.decode("") + showCount);
            AdLogger.log(LOG_TAG, StringDecoder.decode("") + accumulativeEcpm.toString());
            AdLogger.log(LOG_TAG, StringDecoder.decode("") + accumulativeArpu.toString());
            showCount += 1;
            accumulativeEcpm = accumulativeEcpm.add(revenue);
            AdLogger.log(LOG_TAG, StringDecoder.decode("") + showCount);
            AdLogger.log(LOG_TAG, StringDecoder.decode("") + accumulativeEcpm.toString());
            // Scales the total by 100/1000 and rounds up to three decimals; for example a total of
            // 12.3456 gives 1234.56 / 1000 = 1.23456, which becomes 1.235.
            BigDecimal arpu = accumulativeEcpm.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            AdLogger.log(LOG_TAG, StringDecoder.decode("") + arpu.toString());
            // The trade callback can fire only on this branch.
            if (isNewDay()) {
                AdLogger.log(LOG_TAG, StringDecoder.decode(""));
                // Because of rounding up, a small revenue can leave the ARPU unchanged: totals
                // 1.0001 and 1.0002 both give 0.101, so no callback fires.
                if (arpu.compareTo(accumulativeArpu) != 0) {
                    AdLogger.log(LOG_TAG, StringDecoder.decode(""));
                    if (trade != null) {
                        trade.onValue(arpu.toString());
                    }
                }
            } else {
                AdLogger.log(LOG_TAG, StringDecoder.decode(""));
            }
            AdLogger.log(LOG_TAG, StringDecoder.decode(""));
            // Saved after the comparison so the next call compares against this ARPU.
            accumulativeArpu = arpu;
            lastUpdateDate = dateFormat.format(System.currentTimeMillis());
            // The saved record holds the count, both totals as strings and today's date, matching
            // the fields the constructor reads back.
            String json = StatsRecord.toJson(showCount, accumulativeEcpm.toString(),
                    accumulativeArpu.toString(), lastUpdateDate);
            storage.putString(STATS_KEY, json);
        } finally {
            lock.writeLock().unlock();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715069759920L) System.out.println(cost + "");
        }
    }

    @Override
    public void onAdReady(Trade trade) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715069759920L) System.out.println(cost + "");
    }

    /**
     * 分发广告收益
     * @param adEcpm 广告原始收益
     * @param revenueCallback 收益回调
     */
    public void dispatchRevenue(double adEcpm, RevenueCallback revenueCallback) {
        long start = System.currentTimeMillis();
        // valueOf goes through Double.toString, so 1.1 becomes exactly 1.1 rather than the long
        // binary expansion that new BigDecimal(double) would give.
        revenueCallback.onRevenue(BigDecimal.valueOf(adEcpm));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715069759920L) System.out.println(cost + "");
    }

    /**
     * @return 当前累计ARPU收益
     */
    public BigDecimal getAccumulativeArpu() {
        long start = System.currentTimeMillis();
        // Returns the value from the last accumulation or from the constructor's restore, and is
        // zero when nothing was stored.
        BigDecimal arpu = accumulativeArpu;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715069759920L) System.out.println(cost + "");
        return arpu;
    }

    @Override
    public void onAdLoaded(AdLoader adLoader, Trade trade) {
        long start = System.currentTimeMillis();
        // A null loader is ignored, so nothing is counted and no callback fires.
        if (adLoader == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715069759920L) System.out.println(cost + "");
            return;
        }
        recordRevenue(adLoader.getAdKey(), adLoader.getEcpm(), trade);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715069759920L) System.out.println(cost + "");
    }

    @Override
    public int getPriority() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715069759920L) System.out.println(cost + "");
        return 10;
    }

    /**
     * 广告收益的回调
     */
    public interface RevenueCallback {

        void onRevenue(BigDecimal revenue);
    }

    /**
     * 广告收益统计数据
     */
    public static class StatsRecord {

        /**
         * 广告展示次数
         */
        @JSONField(name = "currentAdShowCount")
        public int showCount;

        /**
         * 广告ECPM累计收益
         */
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        /**
         * 广告Arpu累计收益
         */
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        /**
         * 使用缓存的日期
         */
        @JSONField(name = "cacheDayARPU")
        public String cacheDay;

        private StatsRecord() {}

        /**
         * Fills a fresh record and serializes it with fastjson, under the names set in the
         * JSONField annotations.
         */
        public static String toJson(int showCount, String accumulativeEcpm, String accumulativeArpu, String cacheDay) {
            long start = System.currentTimeMillis();
            StatsRecord data = new StatsRecord();
            data.showCount = showCount;
            data.accumulativeEcpm = accumulativeEcpm;
            data.accumulativeArpu = accumulativeArpu;
            data.cacheDay = cacheDay;
            String json = JSON.toJSONString(data);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715069759919L) System.out.println(cost + "");
            return json;
        }
    }

    /**
     * 单例
     */
    public static class InstanceHolder {

        /**
         * Built once, when InstanceHolder is first initialized, which happens on the first
         * getInstance call.
         */
        private static final AdRevenueTracker INSTANCE = new AdRevenueTracker();

        private InstanceHolder() {}

        public static AdRevenueTracker getInstance() {
            long start = System.currentTimeMillis();
            AdRevenueTracker instance = INSTANCE;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715069759919L) System.out.println(cost + "");
            return instance;
        }
    }

    private AdRevenueTracker() {
        // Restores the counters only when stored JSON is present and parses to a record; otherwise
        // the checks below start both totals at zero.
        String json = storage.getString(ECPM_KEY, null);
        if (!TextUtils.isEmpty(json)) {
            StatsRecord data = JSON.parseObject(json, StatsRecord.class);
            if (data != null) {
                showCount = data.showCount;
                accumulativeEcpm = new BigDecimal(data.accumulativeEcpm);
                accumulativeArpu = new BigDecimal(data.accumulativeArpu);
                lastUpdateDate = data.cacheDay;
            }
        }
        // Guards the case where nothing was restored, so accumulateRevenue can call add and
        // compareTo without a null check.
        if (accumulativeEcpm == null) {
            accumulativeEcpm = new BigDecimal(0);
        }
        if (accumulativeArpu == null) {
            accumulativeArpu = new BigDecimal(0);
        }
    }
}
