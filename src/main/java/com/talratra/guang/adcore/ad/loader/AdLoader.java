/*
 * Wraps one ad source's load and show cycle in a small state machine, and at the same time acts as
 * a doubly linked node in an AdChain and as an entry that cache pools query. Platform subclasses
 * implement loadAd and showAd and report back through adListener, a StateListener that first
 * updates this loader's flags and loadState and then forwards. Callers are expected to configure
 * the loader through setters, call startLoad, wait for a callback or markTimeout, and check
 * canShow before show. Many accessors are aliases that return the same eCPM, statistics object, ad
 * id, source name or owning chain.
 */
package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import unnamed.AdChain;
import unnamed.AdConfig;
import unnamed.AdConfig2;
import unnamed.AdCoordinator;
import unnamed.AdError2;
import unnamed.AdInfo3;
import unnamed.AdEventReporter;
import unnamed.AdListener2;
import unnamed.AdInfo2;
import unnamed.AdLoadManager2;
import unnamed.AdResultFactory;
import unnamed.SessionState;
import unnamed.StringDecoder;

/**
 * 广告加载器: 一个广告源(平台 + 代码位)的一次加载/展示; 各平台适配器继承它并实现 loadAd/showAd。
 * 它同时是广告链 (AdChain) 里的一个节点 (prev/next), 和缓存池里的一项。
 */
public abstract class AdLoader {

    /** 加载器在链/缓存里的状态 */
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_LOADED = 2;
    public static final int STATE_FAILED = 3;
    public static final int STATE_SHOWN = 4;
    /**
     * loadState goes from IDLE to LOADING in startLoad, then to LOADED or FAILED, then to SHOWN
     * and CLOSED from listener callbacks; resetState returns it to IDLE, and setLoadState can set
     * any value directly.
     */
    public static final int STATE_CLOSED = 5;

    /** 计时: 竞价倒计时开始的时刻 */
    public static class Timing {
        private long startTime;

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }
    }

    public final Context context;
    /**
     * Source of getSourceName and the getSource aliases; when it is null, getSourceName returns
     * null.
     */
    public final AdConfig2 adConfig2;
    public final PositionConfigBean.PositionConfigItem positionItem;
    public final AdConfig adContainer;
    /** 外部(广告位)监听 */
    public final AdListener2 outerListener;
    /** 适配器回调这个监听: 先记下加载器自己的状态, 再转给外部监听 */
    public AdListener2 adListener;
    /**
     * Built once in the constructor, so a later setSlotId call or a change to the item does not
     * refresh it.
     */
    public String logTag;
    /**
     * Returned unchanged by getKey, getCacheKey and getCacheTag.
     */
    public final String cacheKey;
    public int adStyle;

    public boolean loadStarted;
    public boolean loadFinished;
    public boolean loadSuccess;
    public boolean cacheSuccess;
    public boolean pending;
    public boolean active;
    public boolean done;
    public boolean responded;
    public boolean priceBelowFloor;
    /** 竞价得到的价格; null: 还没有出价 */
    @Nullable
    public Double priceValue;
    /**
     * Seeded from the item's priorityS; setPriority overrides it, and getWeight returns it too.
     */
    public int priority;
    public String debugTag;
    /** 同一条链里同一广告源共用的请求标记 (AdChainTracker 写入) */
    public String token;
    public int instanceKey;
    public final Timing timing = new Timing();

    /**
     * A single statistics object returned by getAdInfo and by five SessionState-typed getters, so
     * AdInfo3 has to be a SessionState; onRewardFinish records the reward on it.
     */
    private final AdInfo3 statData = new AdInfo3();
    /**
     * The configured price from thirdEcpm; getEcpm falls back to it only while priceValue is null.
     */
    private double ecpm;
    protected String slotId;
    private int index;
    private int level;
    /**
     * Written only by setOffset and read back through getCount.
     */
    private int count;
    private int order;
    private int loadState = STATE_IDLE;
    private long timeout;
    /**
     * Milliseconds, compared with an uptime difference in isExpired; a value of 0 or below turns
     * expiry off.
     */
    private long cacheTime;
    /**
     * Uptime in milliseconds when markReady last ran. It stays 0 until then, which isExpired
     * treats as never expiring, and resetState leaves it as it is.
     */
    private long loadedAt;
    /**
     * Incremented by every setPrice call, repeats of the same price included; resetState does not
     * zero it.
     */
    private int bidCount;
    private int referenceCount;
    private boolean shown;
    private boolean closed;
    private boolean used;
    private boolean cached;
    /**
     * Starts true; setAvailable(false) makes isValid false and isFiltered true.
     */
    private boolean available = true;
    /**
     * Set by markTimeout and read by isBlocked; cleared by startLoad and resetState.
     */
    private boolean timedOut;
    private boolean fromCache;
    @Nullable
    private PositionConfigBean positionConfig;
    @Nullable
    private AdInfo2 loadCallback;
    @Nullable
    private AdLoadManager2 requestContext;
    @Nullable
    private String requestId;
    @Nullable
    private AdChain owner;
    /**
     * setNext and setPrev each change one direction only, so whoever relinks nodes must update
     * both neighbours to keep getBaseLoader and the forward walks consistent.
     */
    @Nullable
    private AdLoader next;
    @Nullable
    private AdLoader prev;
    /**
     * The winner that beat this loader, set by onBidLost and cleared by onBidWon and clearState.
     */
    @Nullable
    private AdLoader competitor;
    @Nullable
    private AdResultFactory.AdEvent bidResult;

    /**
     * positionItem may be null: then slotId stays null, priority and ecpm stay 0, and the id
     * getters return null.
     */
    public AdLoader(Context context, AdConfig2 adapter, PositionConfigBean.PositionConfigItem positionItem,
                    AdListener2 listener, AdConfig adConfig, String cacheKey) {
        this.context = context;
        this.adConfig2 = adapter;
        this.positionItem = positionItem;
        this.outerListener = listener;
        this.adContainer = adConfig;
        this.cacheKey = cacheKey;
        // The field is public and not final, so a caller that replaces it bypasses the state
        // updates StateListener makes before forwarding.
        this.adListener = new StateListener();
        if (positionItem != null) {
            this.slotId = positionItem.getAdPositionID();
            this.priority = positionItem.getPriorityS();
            this.ecpm = positionItem.getThirdEcpm();
        }
        // Calls overridable getters from the constructor, so a subclass override runs before the
        // subclass's own fields are set; a null source name or ad id is concatenated as the text
        // null.
        this.logTag = StringDecoder.decode("") + getSourceName() + StringDecoder.decode("") + getAdId();
    }

    // ===== 适配器实现 =====

    /** 向广告平台请求广告 */
    protected abstract void loadAd();

    /** 在 activity 上展示已加载的广告 */
    protected abstract void showAd(Activity activity);

    /** 平台返回的广告对象 (没有时 null) */
    protected Object fetchAdObject() {
        return null;
    }

    /** 从平台广告对象里收集上报用的信息 */
    public void collectAdInfo() {
    }

    /** 是否竞价广告源 (适配器可覆盖) */
    public boolean isBidding() {
        // A nonzero bidStrategyType means bidding; the result also decides getLoadMode and
        // isMutex.
        return positionItem != null && positionItem.getBidStrategyType() != 0;
    }

    // ===== 加载 =====

    public void startLoad() {
        // Returns while a load is running, so a duplicate start does not send a second platform
        // request.
        if (loadState == STATE_LOADING) {
            return;
        }
        loadState = STATE_LOADING;
        loadFinished = false;
        loadSuccess = false;
        timedOut = false;
        // An exception thrown synchronously by loadAd is turned into a failure through adListener,
        // so the chain hears about it like any platform failure; a null exception message becomes
        // the text null.
        try {
            loadAd();
        } catch (Throwable e) {
            adListener.onAdFailed(String.valueOf(e.getMessage()));
        }
    }

    public void load() {
        startLoad();
    }

    /**
     * resetState sets loadState back to IDLE first, so the LOADING guard in startLoad cannot block
     * a reload even while an earlier load is still outstanding.
     */
    public void reloadLoader() {
        resetState();
        startLoad();
    }

    /** 加载超时: 记为失败 */
    public void markTimeout() {
        // Only the first outcome counts here: if the load had already finished, its result stays
        // and only timedOut is set. A late onAdLoaded still goes through markReady and replaces
        // the failure.
        timedOut = true;
        if (!loadFinished) {
            loadFinished = true;
            loadSuccess = false;
            loadState = STATE_FAILED;
        }
    }

    public void markReady() {
        loadFinished = true;
        loadSuccess = true;
        loadState = STATE_LOADED;
        // Recorded so that isExpired can age the ad against cacheTime.
        loadedAt = SystemClock.uptimeMillis();
    }

    public void onLoadFinished() {
        // Sets only loadFinished; loadSuccess and loadState keep their current values.
        loadFinished = true;
    }

    /**
     * Clears the load, show and bid outcome but keeps identity, links, owner, competitor, cache
     * markers, available, bidCount, referenceCount and loadedAt.
     */
    public void resetState() {
        loadStarted = false;
        loadFinished = false;
        loadSuccess = false;
        cacheSuccess = false;
        pending = false;
        done = false;
        responded = false;
        timedOut = false;
        shown = false;
        closed = false;
        used = false;
        priceValue = null;
        loadState = STATE_IDLE;
    }

    /** 离开所在的链 (加载结果留着: 链把胜出的加载器移到最前、放进缓存时还要用) */
    public void clearState() {
        owner = null;
        competitor = null;
    }

    public void release() {
        resetState();
        clearState();
        next = null;
        prev = null;
        // Set after resetState, which clears closed, so the loader ends closed: canShow, isReady
        // and isValid are false and isTrimmable is true.
        closed = true;
    }

    public void destroy() {
        release();
    }

    // ===== 展示 =====

    public boolean canShow() {
        // Needs a successful load that has not been shown, closed or expired; shown is set by show
        // with markNow or by the onAdShowed callback.
        return loadSuccess && !shown && !closed && !isExpired();
    }

    /**
     * 展示广告
     *
     * @param index   在链中的展示序号
     * @param markNow true: 立即记为已展示
     */
    public void show(Activity activity, int index, boolean markNow) {
        // Does not check canShow itself, so callers must. With markNow false the loader counts as
        // shown only once the platform calls onAdShowed.
        this.index = index;
        if (markNow) {
            shown = true;
            used = true;
        }
        showAd(activity);
    }

    /** 展示失败 */
    public void onShowFailed(String msg) {
        // The message is dropped, because the listener's onAdShowFailed takes no arguments.
        adListener.onAdShowFailed();
    }

    /** 复合加载器 (由多个源组成) 展示前先选出真正展示的那个; 普通加载器不是复合的 */
    public boolean isComposite() {
        return false;
    }

    public AdLoader resolveLoader(Context context, AdLoadManager2 manager, AdConfig config, String requestId, AdEventReporter listener) {
        // A plain loader resolves to itself and only records requestId; the other arguments are
        // not used.
        this.requestId = requestId;
        return this;
    }

    // ===== 竞价 =====

    public void onBidWon() {
        competitor = null;
    }

    public void onBidLost(AdLoader winner) {
        competitor = winner;
    }

    public void setCompetitor(@Nullable AdLoader competitor) {
        this.competitor = competitor;
    }

    public boolean isDelayedBidding() {
        return positionItem != null && positionItem.getBidStrategyType() == 2;
    }

    public boolean isPreBidding() {
        return positionItem != null && positionItem.getBidStrategyType() == 3;
    }

    public boolean isBidPriceValid() {
        // No bid yet, a zero bid or a negative bid is invalid; for example after setPrice(0.0)
        // this is false even though getEcpm now returns 0.
        return priceValue != null && priceValue > 0;
    }

    public int getBidCount() {
        return bidCount;
    }

    /** 链算出的本广告源的竞价结果 (胜出价、均价), 上报输赢时用 */
    public void setResult(@Nullable AdResultFactory.AdEvent result, @Nullable Object extra) {
        // extra is not stored; only the result is kept.
        this.bidResult = result;
    }

    // ===== eCPM (一个值, 多个名字) =====

    public double getEcpm() {
        // Returns the bid price once setPrice has run, otherwise the configured price: thirdEcpm
        // 12.0 gives 12.0 until setPrice(15.5), then 15.5 until resetState clears priceValue.
        return priceValue != null ? priceValue : ecpm;
    }

    public double getPrice() {
        return getEcpm();
    }

    public double getBidPrice() {
        return getEcpm();
    }

    public double getRank() {
        return getEcpm();
    }

    public double getEcpmValue() {
        return getEcpm();
    }

    public double getPriorityScore() {
        return getEcpm();
    }

    public void setPrice(double price) {
        this.priceValue = price;
        // Counts calls, so two setPrice calls give a bidCount of 2 even when the price is the
        // same.
        this.bidCount++;
    }

    // ===== 统计数据 (一个对象, 多个名字) =====

    public AdInfo3 getAdInfo() {
        return statData;
    }

    public SessionState getSessionState() {
        return statData;
    }

    public SessionState getSession() {
        return statData;
    }

    public SessionState getStatData() {
        return statData;
    }

    public SessionState getStatistics() {
        return statData;
    }

    public SessionState getLoadInfo() {
        return statData;
    }

    // ===== 链 =====

    @Nullable
    public AdChain getChain() {
        return owner;
    }

    @Nullable
    public AdChain getOwner() {
        return owner;
    }

    public void setOwner(@Nullable AdChain owner) {
        this.owner = owner;
    }

    public void setChain(@Nullable AdChain chain) {
        setOwner(chain);
    }

    public void setAdChain(@Nullable AdChain chain) {
        setOwner(chain);
    }

    public void attachTo(AdCoordinator coordinator) {
        // AdCoordinator is passed where an AdChain is expected, so it must be an AdChain subtype.
        setOwner(coordinator);
    }

    /** 请求这个加载器的广告位 (没有记下时取所在链的广告位) */
    @Nullable
    public AdLoadManager2 getLoadManager() {
        // A position recorded through setRequestInfo takes precedence over the chain's, even after
        // the loader moves to another chain.
        return requestContext != null ? requestContext : getChainManager();
    }

    /** 所在链的广告位 */
    @Nullable
    public AdLoadManager2 getChainManager() {
        return owner != null ? owner.adSlot : null;
    }

    @Nullable
    public AdLoadManager2 getManager() {
        return getLoadManager();
    }

    @Nullable
    public AdLoadManager2 getBackupLoadManager() {
        // Reaches one level up through the owner's parent chain; null when either link is missing.
        return owner != null && owner.parent != null ? owner.parent.adSlot : null;
    }

    @Nullable
    public AdLoadManager2 getLoadParams() {
        return getLoadManager();
    }

    @Nullable
    public AdLoader getNext() {
        return next;
    }

    @Nullable
    public AdLoader getNextLoader() {
        return next;
    }

    public void setNext(@Nullable AdLoader next) {
        this.next = next;
    }

    @Nullable
    public AdLoader getPrev() {
        return prev;
    }

    public void setPrev(@Nullable AdLoader prev) {
        this.prev = prev;
    }

    /** 从这个节点起第一个加载成功且可展示的 */
    @Nullable
    public AdLoader firstAvailable() {
        // Walks forward from this node only; start from getBaseLoader to scan the whole chain.
        for (AdLoader l = this; l != null; l = l.next) {
            if (l.loadSuccess && l.canShow()) {
                return l;
            }
        }
        return null;
    }

    /** 从这个节点起第一个加载成功的 */
    @Nullable
    public AdLoader getLoaded() {
        // Unlike firstAvailable, ignores shown, closed and expiry, so it can return a loader that
        // canShow rejects.
        for (AdLoader l = this; l != null; l = l.next) {
            if (l.loadFinished && l.loadSuccess) {
                return l;
            }
        }
        return null;
    }

    /** 从这个节点起加载成功的里 eCPM 最高的 */
    @Nullable
    public AdLoader getWinner() {
        AdLoader best = null;
        for (AdLoader l = this; l != null; l = l.next) {
            // Strict greater-than keeps the earlier node on a tie: prices 10, 12 and 12 pick the
            // second node. Shown, closed or expired loaders are not excluded.
            if (l.loadSuccess && (best == null || l.getEcpm() > best.getEcpm())) {
                best = l;
            }
        }
        return best;
    }

    /** 这个节点所在链的第一个节点 */
    public AdLoader getBaseLoader() {
        AdLoader l = this;
        // Follows prev links to the start, so the prev links must not form a cycle.
        while (l.prev != null) {
            l = l.prev;
        }
        return l;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    // ===== 请求参数 =====

    public void setCallback(@Nullable AdInfo2 callback) {
        this.loadCallback = callback;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setRequestInfo(@Nullable AdLoadManager2 context, String requestId) {
        this.requestContext = context;
        this.requestId = requestId;
    }

    public void setSessionId(String sessionId) {
        this.requestId = sessionId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setConfig(@Nullable PositionConfigBean config) {
        this.positionConfig = config;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    /** 缓存有效期(分钟) */
    public int getTtlMinutes() {
        // Integer division truncates: 90000 ms gives 1, and anything under 60000 gives 0.
        return (int) (cacheTime / 60000L);
    }

    public long getLoadedAt() {
        return loadedAt;
    }

    /** 缓存过期: 有有效期且加载后已超过 */
    public boolean isExpired() {
        // For example, cacheTime 1800000 and loadedAt 10000 expire once uptime passes 1810000;
        // uptimeMillis does not advance in deep sleep, so sleep time does not age the ad.
        return cacheTime > 0 && loadedAt > 0 && SystemClock.uptimeMillis() - loadedAt > cacheTime;
    }

    // ===== 标识 =====

    @Nullable
    public String getSlotId() {
        return slotId;
    }

    @Nullable
    public String getPositionId() {
        return slotId;
    }

    public String getKey() {
        return cacheKey;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    @Nullable
    public String getRequestId() {
        return requestId;
    }

    /** 广告源代码位 id */
    @Nullable
    public String getAdId() {
        return positionItem != null ? positionItem.getAdId() : null;
    }

    @Nullable
    public String getAdUnitId() {
        return getAdId();
    }

    @Nullable
    public String getAdUnit() {
        return getAdId();
    }

    @Nullable
    public String getCodeId() {
        return getAdId();
    }

    @Nullable
    public String getPlacementId() {
        return getAdId();
    }

    @Nullable
    public String getSourceId() {
        return getAdId();
    }

    /** 广告平台名 */
    @Nullable
    public String getSourceName() {
        return adConfig2 != null ? adConfig2.getSourceName() : null;
    }

    @Nullable
    public String getPlatformName() {
        return getSourceName();
    }

    @Nullable
    public String getPlatform() {
        return getSourceName();
    }

    @Nullable
    public String getChannel() {
        return getSourceName();
    }

    public String getLoaderName() {
        // Names the concrete subclass at runtime, not AdLoader.
        return getClass().getSimpleName();
    }

    public String getName() {
        return getLoaderName();
    }

    public String describe() {
        return getLoaderName() + StringDecoder.decode("") + getAdId() + StringDecoder.decode("") + getEcpm();
    }

    /** 广告平台适配器 */
    public AdConfig2 getSource() {
        return adConfig2;
    }

    public AdConfig2 getAdSource() {
        return adConfig2;
    }

    public AdConfig2 getAdConfig() {
        return adConfig2;
    }

    public AdConfig2 getAdapter() {
        return adConfig2;
    }

    public int getAdType() {
        return positionItem != null ? positionItem.getAdType() : 0;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public int getStyleId() {
        return adStyle;
    }

    public AdSourceType getLoaderType() {
        return getAdSourceType();
    }

    protected AdSourceType getAdSourceType() {
        // Returns null unless a subclass overrides it, and getLoaderType returns whatever this
        // gives.
        return null;
    }

    public String getDetail2() {
        // The ad type as decimal text, giving "0" when there is no item.
        return String.valueOf(getAdType());
    }

    public String getPrimaryTag() {
        return positionItem != null ? positionItem.getAdPositionID() : null;
    }

    public String getSecondaryTag() {
        return positionItem != null ? positionItem.getAdProductID() : null;
    }

    public String getCacheTag() {
        return cacheKey;
    }

    public int getPriority() {
        return priority;
    }

    public int getIndex() {
        return index;
    }

    public int getSequence() {
        return index;
    }

    public int getLevel() {
        return level;
    }

    public int getCount() {
        return count;
    }

    public int getWeight() {
        return priority;
    }

    /** 加载方式: 竞价 / 瀑布流 */
    public int getLoadMode() {
        return isBidding() ? 1 : 0;
    }

    public int getLoadState() {
        return loadState;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
    }

    public int getStatus() {
        return loadState;
    }

    public int getLoaderStatus() {
        return loadState;
    }

    public String getStateName() {
        // Any value outside 1 to 5, STATE_IDLE included, takes the default branch.
        switch (loadState) {
            case STATE_LOADING:
                return StringDecoder.decode("");
            case STATE_LOADED:
                return StringDecoder.decode("");
            case STATE_FAILED:
                return StringDecoder.decode("");
            case STATE_SHOWN:
                return StringDecoder.decode("");
            case STATE_CLOSED:
                return StringDecoder.decode("");
            default:
                return StringDecoder.decode("");
        }
    }

    @Nullable
    public Object getAdObject() {
        return fetchAdObject();
    }

    @Nullable
    public Object getAttachment() {
        return fetchAdObject();
    }

    // ===== 状态查询 =====

    public boolean isReady() {
        // Unlike canShow, ignores shown, so a shown ad still counts as ready until it is closed or
        // expires.
        return loadSuccess && !isExpired() && !closed;
    }

    public boolean isValid() {
        // Does not require a successful load, only that the loader is available, not closed and
        // not expired.
        return available && !closed && !isExpired();
    }

    public boolean isLoaded() {
        return loadFinished && loadSuccess;
    }

    public boolean isLoadSuccess() {
        return loadSuccess;
    }

    public boolean isLoading() {
        return loadState == STATE_LOADING;
    }

    public boolean isBusy() {
        return isLoading();
    }

    public boolean isCompleted() {
        return loadFinished;
    }

    public boolean hasFailed() {
        // A timed-out load counts as failed, since markTimeout finishes it without success.
        return loadFinished && !loadSuccess;
    }

    public boolean isBlocked() {
        // Stays true after a timeout even if the load later succeeds, until startLoad or
        // resetState clears it.
        return timedOut;
    }

    public boolean isClosed() {
        return closed;
    }

    /** 可进缓存: 已加载成功 (AdLoaderCache2.addLoader 不收未加载的) */
    public boolean isClosed2() {
        return isLoaded();
    }

    public boolean isEmpty() {
        // True before any load completes as well as after a failure.
        return !loadSuccess;
    }

    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public boolean isUsed() {
        return used;
    }

    public boolean isConsumed() {
        return used;
    }

    public void markUsed() {
        used = true;
    }

    public void markAsUsed() {
        markUsed();
    }

    public void onSelected() {
        // Counts selections; nothing in this class decrements or resets it.
        referenceCount++;
    }

    public int getReferenceCount() {
        return referenceCount;
    }

    public void markCached() {
        // Neither flag is cleared by resetState or release.
        cached = true;
        fromCache = true;
    }

    public boolean isCached() {
        return cached;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    /** 在缓存池中可复用: 加载成功且没有用过 */
    public int getAvailableCount() {
        // Gives 0 or 1 so a pool can sum over its loaders; an ad reported shown through onAdShowed
        // but not marked used still counts, since only used is checked.
        return loadSuccess && !used && !isExpired() ? 1 : 0;
    }

    /** 用过或过期的可以从缓存池里清掉 */
    public boolean isTrimmable() {
        // closed alone is enough, so a released or closed loader is always trimmable.
        return used || isExpired() || closed;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean isFiltered() {
        return !available;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setOffset(int offset) {
        this.count = offset;
    }

    /** 缓存池分层: 主池 / 次池 / 三级池 */
    public boolean isPrimaryFlag() {
        return level == 0;
    }

    public boolean isSecondaryFlag() {
        return level == 1;
    }

    public boolean isTertiaryFlag() {
        return level == 2;
    }

    public boolean isFromPrimaryStore() {
        return fromCache && level == 0;
    }

    public boolean isFromTertiaryStore() {
        return fromCache && level == 2;
    }

    /** 兜底加载器 (FallbackAdLoader 覆盖) */
    public boolean isFallback() {
        return false;
    }

    /** 同一平台的两个加载器互斥 */
    public boolean isMutex() {
        return isBidding();
    }

    public boolean isMutual() {
        // True for bidStrategyType 3, the same case as isPreBidding.
        return isPreBidding();
    }

    /**
     * 适配器回调的监听: 先记下加载器自己的结果; 加载结果交给所在的链 (链决定展示哪个, 再通知广告位),
     * 不在链上时和展示/点击/关闭/激励一样转给广告位的监听
     */
    private class StateListener implements AdListener2 {

        @Override
        public void onAdLoaded() {
            // Runs before the chain is told, so owner.onLoaded already sees loadSuccess and
            // loadedAt set.
            markReady();
            responded = true;
            if (owner != null) {
                owner.onLoaded(AdLoader.this);
            } else if (outerListener != null) {
                outerListener.onAdLoaded();
            }
        }

        @Override
        public void onAdFailed(String msg) {
            // Flags are written before notifying, so owner.onLoaded receives both outcomes through
            // one call and tells them apart by loadSuccess; the message reaches only
            // outerListener.
            loadFinished = true;
            loadSuccess = false;
            responded = true;
            loadState = STATE_FAILED;
            if (owner != null) {
                owner.onLoaded(AdLoader.this);
            } else if (outerListener != null) {
                outerListener.onAdFailed(msg);
            }
        }

        @Override
        public void onAdShowed() {
            // Sets shown but not used, so getAvailableCount still counts this loader.
            shown = true;
            loadState = STATE_SHOWN;
            if (outerListener != null) outerListener.onAdShowed();
        }

        @Override
        public void onAdShowFailed() {
            if (outerListener != null) outerListener.onAdShowFailed();
        }

        @Override
        public void onAdClicked() {
            if (outerListener != null) outerListener.onAdClicked();
        }

        @Override
        public void onAdClosed() {
            // Makes canShow, isReady and isValid false and isTrimmable true.
            closed = true;
            loadState = STATE_CLOSED;
            if (outerListener != null) outerListener.onAdClosed();
        }

        @Override
        public void onRewardFinish() {
            // Recorded on the shared statistics object before forwarding, so each of its getter
            // aliases sees the reward.
            statData.setRewardVerified(true);
            if (outerListener != null) outerListener.onRewardFinish();
        }

        @Override
        public void onVideoFinish() {
            if (outerListener != null) outerListener.onVideoFinish();
        }

        @Override
        public void onSkippedVideo() {
            if (outerListener != null) outerListener.onSkippedVideo();
        }
    }
}
