/*
 * Keeps a running count of shown ads, a running sum of their eCPM prices and a derived ARPU
 * figure, and persists all three in MMKV as JSON so they outlive the process. The constructor
 * restores the stored snapshot or starts from zero. When an ad loads, its position id and price
 * pass through updateRevenue, which skips stale configurations and hands the price to
 * AdRevenueTracker's dispatcher. The revenue value that comes back is applied under a write lock,
 * which recomputes ARPU, reports it through the callback when it changes, and saves a new
 * snapshot.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdRevenueTracker2 implements AdRevenueCallback {

    private static final String logFileName = StringDecoder.decode("");

    /**
     * 保存在本地缓存中广告展示数量、eCPM、ARPU统计数的Key
     */
    private static final String storeKey = StringDecoder.decode("");

    private final ReadWriteLock _lockObj = new ReentrantReadWriteLock();

    private final MMKV mmkv = KeyValueStore.getMmkv(StringDecoder.decode(""));

    /**
     * 当前已经展示的广告数量
     */
    private int currentAdShowCount = 0;
    /**
     * 截至目前（累计）的eCPM
     * 注意，这个总eCPM并不是平均值，每次累加
     */
    private BigDecimal accumulativeEcpm;
    /**
     * 截至目前（累计）的ARPU
     */
    private BigDecimal accumulativeArpu;

    public AdRevenueTracker2() {
        // Restores state from a JSON Snapshot string; when nothing is stored, the fields keep
        // their defaults and the null checks below set both sums to zero.
        String count = mmkv.decodeString(StringDecoder.decode(""), null);
        if (TextUtils.isEmpty(count)) {
        } else {
            Snapshot snapshot = JSON.parseObject(count, Snapshot.class);
            if (snapshot != null) {
                currentAdShowCount = snapshot.currentAdShowCount;
                accumulativeEcpm = new BigDecimal(snapshot.accumulativeEcpm);
                accumulativeArpu = new BigDecimal(snapshot.accumulativeArpu);
            }
        }

        if (accumulativeEcpm == null) {
            accumulativeEcpm = new BigDecimal(0);
        }
        if (accumulativeArpu == null) {
            accumulativeArpu = new BigDecimal(0);
        }
    }

    @Override
    public void onRevenueRequested(AdRevenueCallback.ValueCallback callback) {
        long st = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1 + 1715069759922L - 1) {
            System.out.println(cost + "");
        }
    }

    @Override
    public void onAdLoaded(AdLoader tag, AdRevenueCallback.ValueCallback callback) {
        long st = System.currentTimeMillis();
        updateRevenue(tag.getPosId(), tag.getPrice(), callback);
        long cost = System.currentTimeMillis() - st;
        if (cost > 1 + 1715069759922L - 1) {
            System.out.println(cost + "");
        }
    }

    @Override
    public int getAdType() {
        long st = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1 + 1715069759922L - 1) {
            System.out.println(cost + "");
        }
        return 10029;
    }

    /**
     * Drops the price without counting the show when the AdConfig3 update time is more than one
     * day (86,400,000 ms) old; with no AdConfig3 registered, the check is skipped and the price is
     * still dispatched.
     */
    private void updateRevenue(String posId, double price, AdRevenueCallback.ValueCallback callback) {
        long st = System.currentTimeMillis();
        AdConfig3 py = ServiceLocator.get(AdConfig3.class);
        if (py != null) {
            long updateTime = py.getUpdateTime();
            long current = System.currentTimeMillis();
            if (current - updateTime > 1 + 86400000L - 1) {//超过一天则不更新展示收益数据了
                AdLogger.log(logFileName, StringDecoder.decode(""));
                long cost = System.currentTimeMillis() - st;
                if (cost > 1 + 1715069759922L - 1) {
                    System.out.println(cost + "");
                }
                return;
            }
        }

        // The dispatcher's BigDecimal result is what gets applied, together with the config object
        // read above and the caller's callback.
        AdRevenueTracker.getInstance().dispatchRevenue(price, v -> {
            applyRevenue(posId, py, callback, v);
        });
        long cost = System.currentTimeMillis() - st;
        if (cost > 1 + 1715069759922L - 1) {
            System.out.println(cost + "");
        }
    }

    /**
     * 应用广告收益，并保存结果
     *
     * @param posId 广告位id
     */
    private void applyRevenue(String posId, AdConfig3 py, AdRevenueCallback.ValueCallback callback, BigDecimal revenue) {
        long st = System.currentTimeMillis();
        // The count, the eCPM sum, the ARPU and the saved snapshot are all read and changed while
        // holding this lock, so concurrent revenue callbacks cannot interleave their updates.
        _lockObj.writeLock().lock();
        try {
            AdLogger.log(logFileName, StringDecoder.decode("") + posId);
            AdLogger.log(logFileName, StringDecoder.decode("") + revenue);
            AdLogger.log(logFileName, StringDecoder.decode("") + currentAdShowCount);
            AdLogger.log(logFileName, StringDecoder.decode("") + accumulativeEcpm.toString());
            AdLogger.log(logFileName, StringDecoder.decode("") + accumulativeArpu.toString());
            currentAdShowCount++;
            accumulativeEcpm = accumulativeEcpm.add(revenue);
            AdLogger.log(logFileName, StringDecoder.decode("") + currentAdShowCount);
            AdLogger.log(logFileName, StringDecoder.decode("") + accumulativeEcpm.toString());
            // 累计eCPM ×100 ÷1000，保留3位小数向上取整
            BigDecimal arpu = accumulativeEcpm.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            // For example, an eCPM sum of 12.3456 becomes 1234.56 after multiplying by 100 and
            // 1.23456 after dividing by 1000, which rounding up at three places turns into 1.235.
            AdLogger.log(logFileName, StringDecoder.decode("") + arpu.toString());
            if (py != null) {
                long updateTime = py.getUpdateTime();
                long current = System.currentTimeMillis();
                // The day window is checked again because time has passed since updateRevenue's
                // check; the callback fires only when the config is fresh and the rounded ARPU
                // differs from the last stored value.
                if (current - updateTime <= 1 + 86400000L - 1) {//一天之内数据有效才进行更新
                    if (arpu.compareTo(accumulativeArpu) != 0) {
                        AdLogger.log(logFileName, StringDecoder.decode(""));
                        if (callback != null) {
                            callback.accept(arpu.toString());
                        }
                    }
                } else {
                    AdLogger.log(logFileName, StringDecoder.decode(""));
                }
            }
            AdLogger.log(logFileName, StringDecoder.decode(""));
            // The stored ARPU is replaced even when no callback ran (no config, stale config or
            // null callback), so a later show reports a change only relative to this new value.
            accumulativeArpu = arpu;
            // Sums are saved as BigDecimal strings to keep their exact digits, and the snapshot is
            // rewritten after every applied revenue.
            String json = Snapshot.toJson(currentAdShowCount, accumulativeEcpm.toString(), accumulativeArpu.toString());
            mmkv.encode(storeKey, json);
        } finally {
            _lockObj.writeLock().unlock();
            long cost = System.currentTimeMillis() - st;
            if (cost > 1 + 1715069759922L - 1) {
                System.out.println(cost + "");
            }
        }
    }

    /**
     * JSON shape of the persisted state; the ARPU field is written under the key accumulativeARPU,
     * and the constructor's parse reads it back by that key.
     */
    public static class Snapshot {
        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;

        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;//使用BigDecimal转为字符串

        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;//使用BigDecimal转为字符串

        private Snapshot() {
        }

        /**
         * Fills a new Snapshot with the given values and serializes it with fastjson.
         */
        public static String toJson(int currentAdShowCount, String accumulativeEcpm, String accumulativeArpu) {
            long st = System.currentTimeMillis();
            Snapshot data = new Snapshot();
            data.currentAdShowCount = currentAdShowCount;
            data.accumulativeEcpm = accumulativeEcpm;
            data.accumulativeArpu = accumulativeArpu;
            String jsonFormat = JSON.toJSONString(data);
            long cost = System.currentTimeMillis() - st;
            if (cost > 1 + 1715069759921L - 1) {
                System.out.println(cost + "");
            }
            return jsonFormat;
        }
    }
}
