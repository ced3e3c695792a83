/*
 * Picks at most one cached ad loader per position id from two loader stores. Only entries that
 * pass a chained time, price-rule and not-shown filter are kept. The constructor fixes the filter
 * chain and wraps both stores in a CompositeSource, which queries the primary-store source first
 * and the tertiary-store source second, then merges their maps so the higher price wins per
 * position. loadAll runs a consuming selection and hands the whole map to the callback, while
 * loadById runs a non-consuming selection and reports a single position to a listener through
 * ThreadHelper. Each selection reads AdLoaderCache2 and PositionConfigCache afresh, with no
 * per-call state kept between calls.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * 广告预加载策略管理器
 */
public class PreloadManager2 {

    private static final String logTag = StringDecoder.decode("");

    /**
     * Millisecond conversions used by TimeFilter; MILLIS_PER_MINUTE works out to 60 * 1000 =
     * 60000.
     */
    public static final int MILLIS_PER_SECOND = 1000;
    public static final int MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND;
    /**
     * Minimum loaded age used by TimeFilter when no AdSettings are cached; 10 minutes becomes
     * 600000 ms.
     */
    public static final int DEFAULT_EXPIRY_MINUTES = 10;

    /**
     * Always the CompositeSource built in the constructor, queried again on every load call.
     */
    private final Source sources;
    /**
     * Outermost link of StatusFilter(ScoreFilter(TimeFilter(null))). Each link checks its inner
     * filter first, so checks run in the order time, price rule, shown status. A rejection skips
     * the outer checks and their logging.
     */
    private final Filter filter;
    /**
     * May be null; loadAll then still runs the full selection, including its pruning and logging,
     * but delivers nothing.
     */
    private final PreloadCallback callback;

    public PreloadManager2(PreloadCallback callback) {
        this.callback = callback;

        // Built from the innermost link outward. TimeFilter has no inner filter, so its check is
        // the first to run for every entry.
        Filter filter = new TimeFilter(null);
        filter = new ScoreFilter(filter);
        this.filter = new StatusFilter(filter);

        // Source order matters on equal prices. A consuming merge keeps the entry already stored,
        // which comes from SecondaryPoolSource. A non-consuming merge keeps the later-created
        // entry, or the stored one if creation times tie.
        this.sources = new CompositeSource(
                new SecondaryPoolSource(),
                new AllPoolSource()
        );
    }

    /**
     * Writes one log line per entry whose loader is non-null, or a single line when the map is
     * empty. The status text checks isReady before hasError, so a loader that is both ready and
     * errored logs as ready.
     */
    private static void logLoaders(HashMap<Integer, AdLoadEntry> loaders) {
        long start = System.currentTimeMillis();
        if (loaders.size() > 0) {
            for (Integer key : loaders.keySet()) {
                AdLoadEntry loadEntry = loaders.get(key);
                // Null entries and entries without a loader are skipped without a log line.
                AdLoader loader = loadEntry != null ? loadEntry.loader : null;
                if (loader != null) {
                    String status = loader.isReady() ?
                            StringDecoder.decode("") :
                            (loader.hasError() ?
                                    StringDecoder.decode("") :
                                    StringDecoder.decode(""));
                    AdLogger.log(
                            logTag,
                            StringDecoder.decode("") + status +
                                    StringDecoder.decode("") + key +
                                    StringDecoder.decode("") + loader.getLoaderType() +
                                    StringDecoder.decode("") + loader.getSourceName() +
                                    StringDecoder.decode("") + loader.getPrice()
                    );
                }
            }
        } else {
            AdLogger.log(logTag, StringDecoder.decode(""));
        }
        long end = System.currentTimeMillis();
        long total = end - start;
        if (total > 1715069759727L) {
            System.out.println(total + "");
        }
    }

    /**
     * Called by CompositeSource.select to dump its merged result; it only delegates to logLoaders.
     */
    public static void logMap(HashMap<Integer, AdLoadEntry> loaders) {
        long start = System.currentTimeMillis();
        logLoaders(loaders);
        long end = System.currentTimeMillis();
        long total = end - start;
        if (total > 1715069759727L) {
            System.out.println(total + "");
        }
    }

    /**
     * Meant for a worker thread because the selection walks both cache stores and runs every
     * filter on their entries.
     */
    @WorkerThread
    public void loadAll() {
        long start = System.currentTimeMillis();
        // consume=true makes the sources honour consumed flags, and CompositeSource then drops
        // every position whose surviving entry is consumed. As a result, the callback only sees
        // unconsumed entries.
        HashMap<Integer, AdLoadEntry> loaders = this.sources.select(this.filter, true);
        if (this.callback != null) {
            // CompositeSource returns a new map on every call, so this guard only keeps the
            // promise of a non-null, possibly empty map to the callback.
            if (loaders == null) {
                loaders = new HashMap<>();
            }
            this.callback.onPreloaded(loaders);
        }
        long end = System.currentTimeMillis();
        long total = end - start;
        if (total > 1715069759727L) {
            System.out.println(total + "");
        }
    }


    /**
     * Uses consume=false, so consumed entries are not dropped and price ties go to the most
     * recently created entry. The full selection runs for every position even though only one is
     * read.
     */
    @WorkerThread
    public void loadById(final int positionId, final LoadListener listener) {
        long start = System.currentTimeMillis();
        HashMap<Integer, AdLoadEntry> loaders = this.sources.select(filter, false);
        // A position with no surviving entry gives null here, for example one with no matching
        // price rule in ScoreFilter.
        AdLoadEntry loadEntry = loaders.get(positionId);
        if (loadEntry == null) {
            AdLogger.log(logTag, StringDecoder.decode("") + positionId + StringDecoder.decode(""));
            // The listener is reached through ThreadHelper.execute on both paths, receiving null
            // when nothing was selected.
            ThreadHelper.execute(() -> {
                long start1 = System.currentTimeMillis();
                listener.onLoaded(null);
                long end1 = System.currentTimeMillis();
                long total1 = end1 - start1;
                if (total1 > 1715069759727L) {
                    System.out.println(total1 + "");
                }
            });
        } else {
            ThreadHelper.execute(() -> {
                long start1 = System.currentTimeMillis();
                // Price and remaining time are read when the task runs rather than when the entry
                // was selected, so they reflect the loader at callback time.
                listener.onLoaded(
                        new LoadResult(
                                loadEntry.loader.getPositionId(),
                                loadEntry.loader.getPrice(),
                                loadEntry.getRemainingMillis()
                        )
                );
                long end1 = System.currentTimeMillis();
                long total1 = end1 - start1;
                if (total1 > 1715069759727L) {
                    System.out.println(total1 + "");
                }
            });
        }
        long end = System.currentTimeMillis();
        long total = end - start;
        if (total > 1715069759727L) {
            System.out.println(total + "");
        }
    }

    /**
     * 广告加载器过滤器<br>
     * 定义子类实现广告加载器筛选策略
     */
    public interface Filter {
        /**
         * 判断广告加载器是否接受
         *
         * @param loadEntry 加载入口
         * @return 是否接受
         */
        boolean accept(AdLoadEntry loadEntry);
    }

    /**
     * 广告加载器过滤器抽象基类
     */
    public static abstract class BaseFilter implements Filter {

        /**
         * Next filter in the chain, evaluated before this filter's own check; null ends the chain
         * and counts as acceptance.
         */
        public Filter inner;

        public BaseFilter(Filter inner) {
            this.inner = inner;
        }

        /**
         * Returns the settings of the cached source list, or null when none is cached. Callers
         * treat null as no configuration: TimeFilter falls back to DEFAULT_EXPIRY_MINUTES and
         * ScoreFilter rejects every entry.
         */
        public PreloadConfig.AdSettings getConfig() {
            long start = System.currentTimeMillis();
            PreloadConfig.AdSettings settings = PositionConfigCache.getSourceList() != null
                    ? PositionConfigCache.getSourceList().settings : null;
            long end = System.currentTimeMillis();
            long total = end - start;
            if (total > 1715069759725L) {
                System.out.println(total + "");
            }
            return settings;
        }
    }

    /**
     * 已展示广告加载器过滤器<br>
     * 只接受未展示的广告
     */
    public static final class StatusFilter extends BaseFilter {

        public StatusFilter(Filter inner) {
            super(inner);
        }

        /**
         * Rejects a loader that has already been shown. The shown check and its log line run only
         * when the inner filters accepted the entry.
         */
        @Override
        public boolean accept(AdLoadEntry loadEntry) {
            long start = System.currentTimeMillis();
            boolean res = true;
            if (this.inner != null) {
                res = this.inner.accept(loadEntry);
            }
            if (res) {
                // The entry and its loader are dereferenced without checks, so every entry in the
                // stores must carry a loader.
                res = !loadEntry.loader.isShown();
                AdLogger.log(
                        StringDecoder.decode(""),
                        StringDecoder.decode("") + loadEntry.loader.getPositionId() +
                                StringDecoder.decode("") + loadEntry.loader.getSourceName() +
                                StringDecoder.decode("") + loadEntry.loader.isShown() +
                                StringDecoder.decode("") + (res ? StringDecoder.decode("") : StringDecoder.decode(""))
                );
            }
            long end = System.currentTimeMillis();
            long total = end - start;
            if (total > 1715069759725L) {
                System.out.println(total + "");
            }
            return res;
        }
    }

    /**
     * 加载时间过滤器<br>
     * 未过期且加载时长达到配置的分钟数时接受
     */
    public static final class TimeFilter extends BaseFilter {

        public TimeFilter(Filter inner) {
            super(inner);
        }

        /**
         * Accepts an unexpired entry only once it has been loaded for at least the configured
         * minutes. With the default of 10, an entry created 9 minutes ago gives 540000 < 600000 ms
         * and is rejected, while one created 12 minutes ago passes.
         */
        @Override
        public boolean accept(AdLoadEntry loadEntry) {
            long start = System.currentTimeMillis();
            boolean res = true;
            if (this.inner != null) {
                res = this.inner.accept(loadEntry);
            }
            if (res) {
                int expireMinutes = DEFAULT_EXPIRY_MINUTES;
                if (getConfig() != null) {
                    expireMinutes = getConfig().expireMinutes;
                }

                long loadAt = loadEntry.getCreatedAt();
                // elapsedRealtime counts from boot, so this difference only means elapsed time if
                // getCreatedAt uses the same clock.
                long elapsedMillis = SystemClock.elapsedRealtime() - loadAt;
                int positionId = loadEntry.loader.getPositionId();
                String sourceName = loadEntry.loader.getSourceName();
                // Expiry is decided by the entry itself, independently of the configured minutes.
                // An expired entry is rejected however long it has been loaded.
                if (loadEntry.isExpired()) {
                    res = false;
                    AdLogger.log(
                            StringDecoder.decode(""),
                            StringDecoder.decode("") + positionId +
                                    StringDecoder.decode("") + sourceName +
                                    StringDecoder.decode("") + elapsedMillis / MILLIS_PER_SECOND +
                                    StringDecoder.decode("")
                    );
                } else {
                    int keepMinutes = expireMinutes;
                    // One operand is a long, so the multiplication is done in long arithmetic and
                    // a large minute count cannot overflow int.
                    long keepMillis = keepMinutes * (long) MILLIS_PER_MINUTE;
                    // The comparison is inclusive, so an entry exactly 600000 ms old passes under
                    // the default.
                    res = elapsedMillis >= keepMillis;
                    AdLogger.log(
                            StringDecoder.decode(""),
                            StringDecoder.decode("") + positionId +
                                    StringDecoder.decode("") + sourceName +
                                    StringDecoder.decode("") + elapsedMillis / MILLIS_PER_SECOND +
                                    StringDecoder.decode("") + keepMinutes +
                                    StringDecoder.decode("") + (res ? StringDecoder.decode("") : StringDecoder.decode(""))
                    );
                }
            }
            long end = System.currentTimeMillis();
            long total = end - start;
            if (total > 1715069759726L) {
                System.out.println(total + "");
            }
            return res;
        }
    }

    /**
     * 价格及位置过滤器（按照位置自定义价格）
     */
    public static final class ScoreFilter extends BaseFilter {

        public ScoreFilter(Filter inner) {
            super(inner);
        }

        /**
         * Finds the first rule whose positionId matches the loader's position and accepts only if
         * the price is at least that rule's minPrice. For example, a rule with minPrice 2.0
         * accepts prices 2.0 and 3.5 but rejects 1.5.
         */
        @Override
        public boolean accept(AdLoadEntry loadEntry) {
            long start = System.currentTimeMillis();
            boolean res = true;
            if (this.inner != null) {
                res = this.inner.accept(loadEntry);
            }
            if (res) {
                AdLoader loader = loadEntry.loader;
                int positionId = loader.getPositionId();
                double price = loader.getPrice();
                List<PreloadConfig.AdRule> rules = getConfig() != null ? getConfig().rules : null;
                boolean find = false;
                if (rules != null) {
                    for (PreloadConfig.AdRule rule : rules) {
                        if (positionId == rule.positionId) {
                            find = true;
                            res = price >= rule.minPrice;
                            AdLogger.log(
                                    StringDecoder.decode(""),
                                    StringDecoder.decode("") + positionId +
                                            StringDecoder.decode("") + loader.getSourceName() +
                                            StringDecoder.decode("") + price +
                                            StringDecoder.decode("") + rule.minPrice +
                                            StringDecoder.decode("") + (res ? StringDecoder.decode("") : StringDecoder.decode(""))
                            );
                            // Only the first matching rule counts; later rules for the same
                            // position are never consulted.
                            break;
                        }
                    }
                }
                // Missing settings, a missing rule list and an unlisted position all end here as a
                // rejection. A position must therefore appear in the rules to be selected at all.
                if (!find) {
                    res = false;
                    AdLogger.log(
                            StringDecoder.decode(""),
                            StringDecoder.decode("") + positionId +
                                    StringDecoder.decode("") + loader.getSourceName() +
                                    StringDecoder.decode("") + price +
                                    StringDecoder.decode("")
                    );
                }
            }
            long end = System.currentTimeMillis();
            long total = end - start;
            if (total > 1715069759724L) {
                System.out.println(total + "");
            }
            return res;
        }
    }

    /**
     * 广告选择器
     */
    public interface Source {
        /**
         * 根据过滤器选择广告加载器
         * @param filter 广告加载器过滤器
         * @param consume 是否标记消费过的加载器
         * @return 保留的加载器HashMap，Key=位置id，Value=单条加载器数据
         */
        HashMap<Integer, AdLoadEntry> select(Filter filter, boolean consume);
    }

    /**
     * 组合多个广告选择器，按位置合并结果
     */
    public static final class CompositeSource implements Source {

        /**
         * Fixed-size list view over the constructor arguments; select walks it in that order.
         */
        private final List<Source> sources;

        /**
         * Private, so only code inside PreloadManager2 can assemble a composite.
         */
        private CompositeSource(Source... sources) {
            this.sources = Arrays.asList(sources);
        }

        /**
         * Merges one candidate into the result map for its position. A higher price replaces the
         * stored entry and a lower price is ignored. On an equal price, a consuming merge keeps
         * the stored entry but marks it consumed if either entry is, while a non-consuming merge
         * keeps the entry with the later creation time.
         */
        private void mergeEntry(HashMap<Integer, AdLoadEntry> selector, Integer key,
                                AdLoadEntry entry, boolean consume
        ) {
            long start = System.currentTimeMillis();
            if (!selector.containsKey(key)) {
                selector.put(key, entry);
            } else {
                AdLoadEntry tmpEntry = selector.get(key);
                AdLoader tmpLoader = tmpEntry != null && tmpEntry.loader != null ? tmpEntry.loader : null;
                // A stored entry without a loader counts as price 0, so any candidate with a
                // positive price replaces it.
                double minPrice = tmpLoader != null ? tmpLoader.getPrice() : 0d;
                // Double.compare orders NaN above every other value, so a NaN-priced candidate
                // replaces a stored entry with a numeric price.
                int comp = Double.compare(entry.loader.getPrice(), minPrice);
                if (comp > 0) {
                    selector.put(key, entry);
                } else if (comp == 0) {
                    if (consume) {
                        // Example: a stored entry at 3.0 that is unconsumed, met by a consumed
                        // candidate at 3.0, gets marked consumed, and removeFlagged then removes
                        // the position.
                        if (tmpEntry.isConsumed() || entry.isConsumed()) {
                            tmpEntry.setConsumed(true);
                        }
                    } else {
                        long tmpCreated = tmpEntry.getCreatedAt();
                        long createdAt = entry.getCreatedAt();
                        if (tmpCreated < createdAt) {
                            selector.put(key, entry);
                        }
                    }
                }
            }
            long end = System.currentTimeMillis();
            long total = end - start;
            if (total > 1715069759725L) {
                System.out.println(total + "");
            }
        }

        /**
         * Collects flagged keys first and removes them afterwards, because removing from a HashMap
         * while iterating its entry set fails fast with ConcurrentModificationException. Each
         * removed entry is logged using the same status order as logLoaders.
         */
        private void removeFlagged(HashMap<Integer, AdLoadEntry> selector) {
            long start = System.currentTimeMillis();
            if (selector != null && selector.size() > 0) {
                List<Integer> flaggedKeys = new ArrayList<>();
                for (Map.Entry<Integer, AdLoadEntry> entry : selector.entrySet()) {
                    if (entry.getValue().isConsumed()) {
                        flaggedKeys.add(entry.getKey());
                    }
                }
                if (flaggedKeys.size() > 0) {
                    for (Integer key : flaggedKeys) {
                        AdLoadEntry entry = selector.remove(key);
                        if (entry != null) {
                            AdLoader loader = entry.loader;
                            String status = loader.isReady() ?
                                    StringDecoder.decode("") :
                                    (loader.hasError() ?
                                            StringDecoder.decode("") :
                                            StringDecoder.decode(""));
                            AdLogger.log(StringDecoder.decode(""),
                                    StringDecoder.decode("") + status +
                                            StringDecoder.decode("") + key +
                                            StringDecoder.decode("") + loader.getLoaderType() +
                                            StringDecoder.decode("") + loader.getSourceName() +
                                            StringDecoder.decode("") + loader.getPrice() +
                                            StringDecoder.decode("")
                            );
                        }
                    }
                }
            }
            long end = System.currentTimeMillis();
            long total = end - start;
            if (total > 1715069759725L) {
                System.out.println(total + "");
            }
        }

        /**
         * Queries each source with the same filter and consume flag and merges their maps position
         * by position. In a consuming selection it then removes positions whose surviving entry is
         * consumed. The result is a fresh map, logged before it is returned.
         */
        @Override
        public HashMap<Integer, AdLoadEntry> select(Filter filter, boolean consume) {
            long start = System.currentTimeMillis();
            HashMap<Integer, AdLoadEntry> selector = new HashMap<>();
            for (Source source : this.sources) {
                HashMap<Integer, AdLoadEntry> loader = source.select(filter, consume);
                // A null result from a source is skipped; both sources shown here always return a
                // map.
                if (loader != null) {
                    for (Map.Entry<Integer, AdLoadEntry> entry : loader.entrySet()) {
                        Integer key = entry.getKey();
                        AdLoadEntry value = entry.getValue();
                        mergeEntry(selector, key, value, consume);
                    }
                }
            }
            if (consume) {
                removeFlagged(selector);
            }
            logMap(selector);
            long end = System.currentTimeMillis();
            long total = end - start;
            if (total > 1715069759725L) {
                System.out.println(total + "");
            }
            return selector;
        }
    }

    /**
     * Selects from AdLoaderCache2.getPrimaryStore(), taking at most one accepted entry from each
     * sorted set; its results are merged first in CompositeSource.
     */
    public static final class SecondaryPoolSource implements Source {

        /**
         * Private, so instances come only from PreloadManager2 itself.
         */
        private SecondaryPoolSource() {
        }

        /**
         * Walks each sorted set in its own order and stops at the first entry the filter accepts,
         * so filter checks and their logs run only up to that entry. Across sets, the first
         * accepted entry for a position is kept, except that in a consuming selection a consumed
         * entry overwrites whatever is stored for its position.
         */
        @Override
        public HashMap<Integer, AdLoadEntry> select(Filter filter, boolean consume) {
            long start = System.currentTimeMillis();
            Collection<? extends SortedSet<AdLoadEntry>> sorted = AdLoaderCache2.getPrimaryStore().getSets();
            // An empty store is only logged; the loop then produces an empty map.
            if (sorted.size() == 0) {
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            HashMap<Integer, AdLoadEntry> selector = new HashMap<>();
            for (SortedSet<AdLoadEntry> entries : sorted) {
                for (AdLoadEntry entry : entries) {
                    if (filter.accept(entry)) {
                        AdLoader loader = entry.loader;
                        int positionId = loader.getPositionId();
                        if (consume && entry.isConsumed()) {
                            AdLogger.log(StringDecoder.decode(""),
                                    StringDecoder.decode("") + loader.getPositionId() +
                                            StringDecoder.decode("") + loader.getSourceName() +
                                            StringDecoder.decode("") + loader.getPrice() +
                                            StringDecoder.decode("")
                            );
                            // Overwriting lets a consumed entry displace an unconsumed one taken
                            // from an earlier set. CompositeSource then removes the position
                            // unless the other source offers a higher price for it.
                            selector.put(positionId, entry);
                            break;
                        }
                        AdLoadEntry tmp = selector.get(positionId);
                        if (tmp == null) {
                            AdLogger.log(StringDecoder.decode(""),
                                    StringDecoder.decode("") + loader.getPositionId() +
                                            StringDecoder.decode("") + loader.getSourceName() +
                                            StringDecoder.decode("") + loader.getPrice()
                            );
                            selector.put(positionId, entry);
                        }
                        // Scanning of this set stops after the first accepted entry, even when
                        // that entry was not stored because its position was already filled.
                        break;
                    }
                }
            }
            // Logs each selected position, or a single line when nothing survived.
            if (selector.size() > 0) {
                for (Integer key : selector.keySet()) {
                    AdLoadEntry loadEntry = selector.get(key);
                    AdLoader loader = loadEntry != null ? loadEntry.loader : null;
                    if (loader != null) {
                        AdLogger.log(StringDecoder.decode(""),
                                StringDecoder.decode("") + key +
                                        StringDecoder.decode("") + loader.getSourceName() +
                                        StringDecoder.decode("") + loader.getPrice()
                        );
                    }
                }
            } else {
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            long end = System.currentTimeMillis();
            long total = end - start;
            if (total > 1715069759725L) {
                System.out.println(total + "");
            }
            return selector;
        }
    }

    /**
     * Same selection as SecondaryPoolSource, but over AdLoaderCache2.getTertiaryStore(); its
     * entries are merged after the primary store's.
     */
    public static final class AllPoolSource implements Source {

        private AllPoolSource() {
        }

        /**
         * In a consuming selection, a consumed entry chosen here is ignored in mergeEntry if the
         * primary store offers a higher price. At an equal price it marks the stored primary entry
         * consumed instead.
         */
        @Override
        public HashMap<Integer, AdLoadEntry> select(Filter filter, boolean consume) {
            long start = System.currentTimeMillis();
            Collection<? extends SortedSet<AdLoadEntry>> sorted = AdLoaderCache2.getTertiaryStore().getSets();
            if (sorted.size() == 0) {
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            HashMap<Integer, AdLoadEntry> selector = new HashMap<>();
            for (SortedSet<AdLoadEntry> entries : sorted) {
                for (AdLoadEntry entry : entries) {
                    if (filter.accept(entry)) {
                        AdLoader loader = entry.loader;
                        int positionId = loader.getPositionId();
                        if (consume && entry.isConsumed()) {
                            AdLogger.log(StringDecoder.decode(""),
                                    StringDecoder.decode("") + loader.getPositionId() +
                                            StringDecoder.decode("") + loader.getSourceName() +
                                            StringDecoder.decode("") + loader.getPrice() +
                                            StringDecoder.decode("")
                            );
                            // As in the primary source, a consumed entry overwrites the position
                            // even if an unconsumed one from an earlier set is already stored.
                            selector.put(positionId, entry);
                            break;
                        }
                        AdLoadEntry tmp = selector.get(positionId);
                        if (tmp == null) {
                            AdLogger.log(StringDecoder.decode(""),
                                    StringDecoder.decode("") + loader.getPositionId() +
                                            StringDecoder.decode("") + loader.getSourceName() +
                                            StringDecoder.decode("") + loader.getPrice()
                            );
                            selector.put(positionId, entry);
                        }
                        break;
                    }
                }
            }
            // Logs each selected position, or a single line when the map is empty.
            if (selector.size() > 0) {
                for (Integer key : selector.keySet()) {
                    AdLoadEntry loadEntry = selector.get(key);
                    AdLoader loader = loadEntry != null ? loadEntry.loader : null;
                    if (loader != null) {
                        AdLogger.log(StringDecoder.decode(""),
                                StringDecoder.decode("") + key +
                                        StringDecoder.decode("") + loader.getSourceName() +
                                        StringDecoder.decode("") + loader.getPrice()
                        );
                    }
                }
            } else {
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            long end = System.currentTimeMillis();
            long total = end - start;
            if (total > 1715069759726L) {
                System.out.println(total + "");
            }
            return selector;
        }
    }
}
