/*
 * Keeps one process-wide registry that maps each virtual position id to the AdLoadManager2
 * currently loading it. A manager claims a position through hasPendingLoad and gives up every
 * position it holds through remove.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** 虚拟广告位的加载登记：同一虚拟位同一时间只有一个 AdLoadManager2 在请求 */
public class AdCacheManager {
    private static final AdCacheManager INSTANCE = new AdCacheManager();
    private final Map<String, AdLoadManager2> loading = new ConcurrentHashMap<>();

    public static AdCacheManager getInstance() {
        return INSTANCE;
    }

    /** 已有别的管理器在加载该虚拟位时返回 true；否则登记本管理器 */
    public synchronized boolean hasPendingLoad(String vPosId, AdLoadManager2 manager) {
        AdLoadManager2 current = loading.get(vPosId);
        if (current != null && current != manager) {
            return true;
        }
        // Reached when the position is free or already held by this same manager, so a repeat call
        // by the owner returns false and it stays registered.
        loading.put(vPosId, manager);
        return false;
    }

    public boolean hasCachedAd(String vPosId, AdLoadManager2 manager) {
        // Runs the same claim as hasPendingLoad, so calling it also registers the manager when the
        // position is free.
        return hasPendingLoad(vPosId, manager);
    }

    public boolean isCached(AdLoadManager2 manager) {
        return loading.containsValue(manager);
    }

    public synchronized void remove(AdLoadManager2 manager) {
        // Removes only the first map entry whose value is this manager.
        loading.values().remove(manager);
    }
}
