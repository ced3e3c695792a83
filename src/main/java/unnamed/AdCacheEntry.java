/*
 * Record view exposing an auto-reload flag, a weight setter, a count and a SessionState.
 */
package unnamed;

/** 广告位请求记录（AdCacheItem）在部分调用处的类型名 */
public interface AdCacheEntry {
    boolean isAutoReload();

    void setWeight(int weight);

    int getCount();

    void setCount(int count);

    SessionState getConfigWriter();
}
