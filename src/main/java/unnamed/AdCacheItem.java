/*
 * Mutable record implementing AdCacheEntry in which differently named methods share one field.
 * Start time, tag, consumed flag, pending flag, level and session each have more than one getter
 * or setter. Values are stored and read back as given, with no checks.
 */
package unnamed;

/** AdLoadManager2 中每个请求 id 的记录：请求开始时间、次数、状态文字、是否已消费/待上报及会话数据 */
public class AdCacheItem implements AdCacheEntry {
    private AdConfig5.AdSlotItem strategy;
    private long startTime;
    private int count;
    private String tag;
    private boolean ready;
    private boolean consumed;
    private boolean pending;
    private int order;
    private int level;
    private int group;
    private boolean autoReload;
    private SessionState session;

    public void setStrategy(AdConfig5.AdSlotItem strategy) {
        this.strategy = strategy;
    }

    public void setStartTime(long time) {
        this.startTime = time;
    }

    /**
     * setLastAccess and setLastSeen both overwrite startTime. getStartTime, getCreatedAt and
     * getRate therefore all return the last time written by any of the three setters.
     */
    public void setLastAccess(long time) {
        setStartTime(time);
    }

    public void setLastSeen(long time) {
        setStartTime(time);
    }

    public long getStartTime() {
        return startTime;
    }

    public long getCreatedAt() {
        return startTime;
    }

    public long getRate() {
        return startTime;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public void setCount(int count) {
        this.count = count;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Returns the same value as getTag.
     */
    public String getStatusText() {
        return tag;
    }

    /** 就绪标记所在的状态对象（即本记录） */
    public AdCacheItem getState() {
        // Returns this record, so changes to the ready flag made through it land here.
        return this;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public boolean isExpired() {
        // Returns the consumed flag, so it always matches isConsumed.
        return consumed;
    }

    public void setConsumed(boolean consumed) {
        this.consumed = consumed;
    }

    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public void setUsed(boolean used) {
        // Writes the pending flag that isPending reads.
        setPending(used);
    }

    public int getOrder() {
        return order;
    }

    public int getLevel() {
        return level;
    }

    @Override
    public void setWeight(int weight) {
        // The weight is stored in level and comes back from getLevel.
        this.level = weight;
    }

    public int getGroup() {
        return group;
    }

    @Override
    public boolean isAutoReload() {
        return autoReload;
    }

    public void setSession(SessionState session) {
        this.session = session;
    }

    /**
     * getStatData and getConfigWriter both return the one session set by setSession.
     */
    public SessionState getStatData() {
        return session;
    }

    @Override
    public SessionState getConfigWriter() {
        return session;
    }
}
