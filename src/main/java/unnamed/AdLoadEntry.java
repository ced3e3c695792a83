/*
 * Pairs an ad loader with the moment it was cached, measured on the elapsed-realtime clock, so
 * loaders can be ordered and checked for expiry. wrapLoader and wrapLoaderAt build entries. The
 * constructor writes that timestamp back into the loader through setCacheTime, which lets
 * shouldRefresh later rebuild an equivalent entry from the loader alone and ask isExpired.
 * compareTo delegates to compareByPriority, which picks one of three orderings. isExpired chooses
 * a TTL in minutes from the loader, the position config or a chain manager's acceptance, then
 * compares it with the entry's age on the same clock.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

/**
 * Wrapper class for ad loaders with load time tracking.
 * Handles priority-based comparison and expiration checking.
 */
public class AdLoadEntry implements Comparable {

    /**
     * The wrapped loader. Every method here reads its priority, weight, ecpm and TTL live, so
     * results follow later changes to the loader.
     */
    public final AdLoader loader;

    // Creation time measured with SystemClock.elapsedRealtime().
    private final long createdAtElapsed;
    /**
     * Starts false and changes only through setConsumed; nothing in this class reads it to decide
     * ordering or expiry.
     */
    private boolean consumed;
    /**
     * Log tag for isExpired, built once from the position id at construction.
     */
    private final String tag;

    private AdLoadEntry(AdLoader loader, long createdAtElapsed) {
        this.loader = loader;
        this.createdAtElapsed = createdAtElapsed;
        // Storing the timestamp on the loader is what gives shouldRefresh a non-zero cache time to
        // rebuild from; the value must come from elapsedRealtime, or the age computed in isExpired
        // is meaningless.
        loader.setCacheTime(createdAtElapsed);
        this.consumed = false;
        this.tag = StringDecoder.decode("") + loader.getPositionId();

    }

    /**
     * A loader with priority 0 counts as empty; a null loader is reported as not empty.
     */
    private boolean isEmptyLoader(AdLoader loader) {
        long st = System.currentTimeMillis();
        boolean result = loader != null && loader.getPriority() == 0;
        long st_val = System.currentTimeMillis() - st;
        if (st_val > 1715069759873L) System.out.println(st_val + "");
        return result;
    }

    /**
     * Returns false for a null loader or a cache time of 0, meaning it was never wrapped.
     * Otherwise it builds a throwaway entry at the stored time; its constructor calls setCacheTime
     * again with that same value, so the loader is unchanged.
     */
    public static boolean shouldRefresh(AdLoader loader) {
        long st = System.currentTimeMillis();
        boolean result;
        if (loader != null && loader.getCacheTime() != 0L) {
            result = wrapLoaderAt(loader, loader.getCacheTime()).isExpired();
            long st_val = System.currentTimeMillis() - st;
            if (st_val > 1715069759873L) System.out.println(st_val + "");
            return result;
        } else {
            long st_val = System.currentTimeMillis() - st;
            if (st_val > 1715069759873L) System.out.println(st_val + "");
            return false;
        }
    }

    /**
     * Stamps the entry with the current elapsedRealtime, the same monotonic clock that isExpired
     * and getRemainingMillis subtract from, so wall-clock changes do not affect age.
     */
    public static AdLoadEntry wrapLoader(AdLoader loader) {
        long st = System.currentTimeMillis();
        AdLoadEntry result = wrapLoaderAt(loader, SystemClock.elapsedRealtime());
        long st_val = System.currentTimeMillis() - st;
        if (st_val > 1715069759873L) System.out.println(st_val + "");
        return result;
    }

    /**
     * createdAtElapsed must be an elapsedRealtime value; a wall-clock time here would give a
     * wildly negative or huge age.
     */
    public static AdLoadEntry wrapLoaderAt(AdLoader loader, long createdAtElapsed) {
        long st = System.currentTimeMillis();
        AdLoadEntry result = new AdLoadEntry(loader, createdAtElapsed);
        long st_val = System.currentTimeMillis() - st;
        if (st_val > 1715069759873L) System.out.println(st_val + "");
        return result;
    }


    @Override
    public int compareTo(Object o) {
        long st = System.currentTimeMillis();
        // Throws ClassCastException if o is not an AdLoadEntry; a negative result sorts this entry
        // first.
        int result = compareByPriority((AdLoadEntry) o);
        long st_val = System.currentTimeMillis() - st;
        if (st_val > 1715069759873L) System.out.println(st_val + "");
        return result;
    }

    @Override
    public String toString() {
        long st = System.currentTimeMillis();
        String result = StringDecoder.decode("")
                + loader.getSourceName()
                + StringDecoder.decode("")
                + loader.getPriority()
                + StringDecoder.decode("")
                + loader.getWeight()
                + StringDecoder.decode("")
                + loader.getSourceId()
                + StringDecoder.decode("")
                + loader.getAdConfig().getName()
                + StringDecoder.decode("")
                + loader.getEcpm()
                + '}'
                + StringDecoder.decode("")
                + (loader.getLoadManager() == null ? "" : loader.getLoadManager().getPositionIdOrTag())
                + StringDecoder.decode("");
        long st_val = System.currentTimeMillis() - st;
        if (st_val > 1715069759873L) System.out.println(st_val + "");
        return result;
    }

    /**
     * Three tiers. If both loaders share fallback, mutual or mutex mode, higher ecpm comes first,
     * e.g. 2.0 vs 1.5 gives -1. Otherwise, if neither has priority 0, lower priority then lower
     * weight comes first, e.g. priority 1 vs 3 gives -1. Otherwise higher ecpm comes first. The
     * final hash-code tiebreaks mean two distinct loaders compare as 0 only when their hashes
     * collide.
     */
    public int compareByPriority(AdLoadEntry other) {
        long st = System.currentTimeMillis();
        final AdLoader a = this.loader;
        final AdLoader b = other.loader;
        // The same loader instance always compares equal, before any mode checks.
        if (a == b) { long st_val = System.currentTimeMillis() - st;if (st_val > 1715069759872L) System.out.println(st_val + "");return 0;}

        // 首先检查回退状态 - 如果两个广告处于同一种模式，按ecpm比较
        final boolean aHasFallback = a.isFallback();

        // A shared mode is required: one fallback loader against one mutual loader does not match
        // here and falls through to the priority tier.
        if ((aHasFallback && b.isFallback()) || (a.isMutual() && b.isMutual()) || (a.isMutex() && b.isMutex())) {
            // 如果两者都有回退配置，比较优先级
            if (a.getEcpm() > b.getEcpm()) { long st_val = System.currentTimeMillis() - st;if (st_val > 1715069759873L) System.out.println(st_val + "");return -1; } // a优先级高
            if (a.getEcpm() < b.getEcpm()) { long st_val = System.currentTimeMillis() - st;if (st_val > 1715069759873L) System.out.println(st_val + "");return 1; } // b优先级高
            // 优先级相同时，按创建时间排序
            int result = this.createdAtElapsed != other.getCreatedAt() ? Long.compare(this.createdAtElapsed, other.getCreatedAt()) : Integer.compare(a.hashCode(), b.hashCode());
            long st_val = System.currentTimeMillis() - st;
            if (st_val > 1715069759873L) System.out.println(st_val + "");
            return result;
        }

        // 两个都不是空loader时，按priority、weight排序
        if (!isEmptyLoader(a) && !isEmptyLoader(b)) {
            // 优先级排序（升序）- priority小的返回-1，排在前面
            if (a.getPriority() < b.getPriority()) { long st_val = System.currentTimeMillis() - st;if (st_val > 1715069759873L) System.out.println(st_val + "");return -1; }  // a优先级小，排在前面
            if (a.getPriority() > b.getPriority()) { long st_val = System.currentTimeMillis() - st;if (st_val > 1715069759873L) System.out.println(st_val + "");return 1; }   // b优先级小，排在前面

            // 其次按weight升序排序
            if (a.getWeight() < b.getWeight()) { long st_val = System.currentTimeMillis() - st;if (st_val > 1715069759873L) System.out.println(st_val + "");return -1; } // a排在前面
            if (a.getWeight() > b.getWeight()) { long st_val = System.currentTimeMillis() - st;if (st_val > 1715069759873L) System.out.println(st_val + "");return 1; }  // b排在前面

            // Equal priority and equal weight fall back to the loaders' hash codes.
            int result = Integer.compare(a.hashCode(), b.hashCode());
            long st_val = System.currentTimeMillis() - st;
            if (st_val > 1715069759873L) System.out.println(st_val + "");
            return result;
        }

        // 有空loader时，按ecpm降序排序
        int result = a.getEcpm() != b.getEcpm() ? Double.compare(b.getEcpm(), a.getEcpm()) : Integer.compare(a.hashCode(), b.hashCode());
        long st_val = System.currentTimeMillis() - st;
        if (st_val > 1715069759873L) System.out.println(st_val + "");
        return result;
    }

    /**
     * Expired when the age is at least the TTL in milliseconds. For example, a TTL of 30 expires
     * at exactly 1,800,000 ms of age, and a TTL of 0 is expired immediately.
     */
    public boolean isExpired() {
        long st = System.currentTimeMillis();
        final boolean emptyLoader = isEmptyLoader(loader);
        // 如果是空的loader且配置已加载，用新的缺失广告配置，否则使用广告自身的TTL
        final int ttl;
        // An empty loader uses the configured emptyTtlMinutes only when config is loaded and a
        // source list exists; every other path uses the loader's own TTL.
        if (emptyLoader && AdConfigManager4.getInstance().isConfigLoaded()) {
            if(PositionConfigCache.getSourceList()!=null){
                ttl = PositionConfigCache.getSourceList().emptyTtlMinutes;
            }else{
                ttl = loader.getTtlMinutes();
            }
        } else {
            ttl = loader.getTtlMinutes();
        }
        // Despite its name, nowAt holds the entry's age in milliseconds, not the current time.
        final long nowAt = SystemClock.elapsedRealtime() - this.createdAtElapsed;
        boolean result = nowAt >= TimeUnit.MINUTES.toMillis(ttl);
        AdLogger.debug(tag, StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("")+ loader.getSourceId() +
                StringDecoder.decode("") + Integer.toHexString(hashCode()) +
                StringDecoder.decode("") + emptyLoader + StringDecoder.decode("") + (nowAt / 1000) + StringDecoder.decode("") + ttl + StringDecoder.decode(""));

        AdLoadManager2 loadManager = loader.getLoadManager();

        // 已过期的空loader：检查责任链是否接受该loader
        if (result && emptyLoader) {
            boolean chainAcceptsLoader;
            // With no load manager, or one in any listed state, only the loader's own chain
            // manager may accept it. Otherwise the chain manager is preferred and the load manager
            // is used when it is absent.
            if (loadManager == null ||
                    loadManager.isLoading() ||
                    loadManager.isReadyState() ||
                    loadManager.isLoadFailed() ||
                    loadManager.isShowing() ||
                    loadManager.isClosedState()) {
                // 只检查getChainManager()的责任链
                chainAcceptsLoader = loader.getChainManager() != null && loader.getChainManager().chainAccepts(loader);
                AdLogger.debug(tag, StringDecoder.decode("") + chainAcceptsLoader);
            } else {
                // 优先检查getChainManager()的责任链，否则检查loadManager的责任链
                AdLoadManager2 manager = loader.getChainManager() != null ? loader.getChainManager() : loader.getLoadManager();
                chainAcceptsLoader = manager != null && manager.chainAccepts(loader);
                AdLogger.debug(tag, StringDecoder.decode("") + chainAcceptsLoader);
            }

            // Acceptance re-evaluates with the loader's own TTL, which can clear an expiry. For
            // example, an empty TTL of 5, a loader TTL of 30 and an age of 10 minutes first gives
            // expired, then not expired.
            if (chainAcceptsLoader) {
                // 责任链接受，使用广告自身的ttl值
                int currentTtl = loader.getTtlMinutes();
                result = nowAt >= TimeUnit.MINUTES.toMillis(currentTtl);
                AdLogger.debug(tag, StringDecoder.decode("") +
                        loader.getPositionId() + StringDecoder.decode("") + loader.getSourceId() +
                        StringDecoder.decode("") +currentTtl+ StringDecoder.decode("") + result);
            } else {
                // 责任链不接受，使用配置中的ttl值
                AdLogger.debug(tag, StringDecoder.decode("") +
                        loader.getPositionId() + StringDecoder.decode("") + loader.getSourceId() +
                        StringDecoder.decode("") +ttl+ StringDecoder.decode(""));
            }
        }
        else if (result) {
            // 非空loader过期的情况
            AdLogger.debug(tag, StringDecoder.decode("") +
                    loader.getPositionId() + StringDecoder.decode("") + loader.getSourceId() +
                    StringDecoder.decode("") +ttl+ StringDecoder.decode(""));
        }
        long st_val = System.currentTimeMillis() - st;
        if (st_val > 1715069759873L) System.out.println(st_val + "");
        return result;
    }

    public boolean isConsumed() {
        long st = System.currentTimeMillis();
        boolean result = consumed;
        long st_val = System.currentTimeMillis() - st;
        if (st_val > 1715069759872L) System.out.println(st_val + "");
        return result;
    }

    public void setConsumed(boolean consumed) {
        long st = System.currentTimeMillis();
        this.consumed = consumed;
        long st_val = System.currentTimeMillis() - st;
        if (st_val > 1715069759872L) System.out.println(st_val + "");
    }

    /**
     * Read by compareByPriority for the same-ecpm tiebreak on the other entry.
     */
    public long getCreatedAt() {
        long st = System.currentTimeMillis();
        long result = createdAtElapsed;
        long st_val = System.currentTimeMillis() - st;
        if (st_val > 1715069759872L) System.out.println(st_val + "");
        return result;
    }

    /**
     * Uses only the loader's own TTL, never the empty-loader or chain logic, so for empty loaders
     * it can disagree with isExpired. Clamped at 0: a TTL of 30 at 29 minutes of age gives 60000,
     * and at 31 minutes it gives 0.
     */
    public long getRemainingMillis() {
        long st = System.currentTimeMillis();
        long nowAt = SystemClock.elapsedRealtime();
        long age = nowAt - this.createdAtElapsed;
        long result = Math.max(0, loader.getTtlMinutes() * 60L * 1000L - age);
        long st_val = System.currentTimeMillis() - st;
        if (st_val > 1715069759873L) System.out.println(st_val + "");
        return result;
    }
}
