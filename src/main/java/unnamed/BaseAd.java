/*
 * Base loader for ad sources that can take part in server-side bidding. Here requestBidding just
 * loads directly. A bidding subclass calls onBidSuccess with the ad markup, the price and the
 * notice URL lists, which are stored before loading on the main thread. When no bid comes back, it
 * calls reportTrackingFromJson, which fails the load. startCountdown arms a main-looper timeout
 * that onLoadFinished cancels, so a load that ends in time never reaches markTimeout. Many hooks
 * are left empty here for subclasses to fill.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.base.beans.UserInfo;

/**
 * 竞价广告源的加载器基类: 出价有时限, 倒计时到了还没加载完就记为超时
 */
public abstract class BaseAd extends AdLoader {

    /** 没有设置超时时的竞价时限 */
    public static final long DEFAULT_BID_TIMEOUT = 3000L;

    /**
     * Bound to the main looper, so the timeout callback runs on the UI thread whichever thread
     * starts the countdown.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Held as one instance so removeCallbacks can find and cancel exactly the task that
     * startCountdown posted.
     */
    private final Runnable timeoutTask = this::markTimeout;

    /** 广告位在平台上的 id */
    public final String codeId;
    /** 平台附加信息里读出的追踪信息 */
    public final AdTrackData tracker = new AdTrackData();
    /** 服务端竞价: 竞败通知地址 (JSON 数组) 与竞胜通知地址 (JSON 数组) */
    public String trackingUrlsJson;
    public String callbackUrlsJson;
    /** 不再上报竞价结果 */
    public boolean trackingDisabled;
    /** 竞价服务器给的出价 */
    public double priceRaw;
    /** 这一轮请求的序号 (替换进通知地址) */
    public int requestIndex;
    /** 竞价请求里的广告位类型与附加信息 */
    public int bidSlotType;
    public String bidExtraInfo;
    /** 预加载时的主广告位与加载序号 */
    public String primeRit;
    public int adloadSeq;
    /** 竞价服务器给的出价与待定出价; 没有出价时 null */
    public Double bidPrice;
    public Double pendingPrice;
    /** 激励视频的服务端验证: 0 不设置, 1 关, 2 开 */
    public int sdkFlag;
    /** 视频声音: 0 不设置, 1 静音, 其他开声音 */
    public int videoSoundMode;
    /** 竞价胜出的加载器 (竞败通知里要写它的来源) */
    public AdLoader adLoader;

    public BaseAd(Context context, AdConfig2 adapter, PositionConfigBean.PositionConfigItem positionItem,
                  AdListener2 listener, AdConfig adConfig, String cacheKey) {
        super(context, adapter, positionItem, listener, adConfig, cacheKey);
        // Captured once at construction, so codeId keeps whatever getSlotId returned at that
        // moment.
        codeId = getSlotId();
    }

    // ===== 服务端竞价 =====

    /** 广告位配置了服务端竞价 */
    public boolean isBiddingAllowed() {
        // A null position item, or a bid strategy type of 0, means no server bidding.
        return positionItem != null && positionItem.getBidStrategyType() != 0;
    }

    /** 向竞价服务器要出价; 出价到了 onBidSuccess, 没有出价 reportTrackingFromJson. 不竞价的广告源直接加载 */
    public void requestBidding() {
        loadFallback();
    }

    /** 竞价输了: 记下胜出的加载器 */
    @Override
    public void onBidLost(AdLoader winner) {
        // Stored before the superclass call, so adLoader is already set while the superclass
        // handles the loss.
        adLoader = winner;
        super.onBidLost(winner);
    }

    /** 不走竞价: 直接向平台加载 */
    public void loadFallback() {
        loadAd();
    }

    /** 竞价服务器给了出价: 记下竞得的广告数据 (token)、出价与通知地址, 再加载 */
    public void onBidSuccess(String adm, Double price, String winUrlsJson, String lossUrlsJson) {
        token = adm;
        bidPrice = price;
        // A null price becomes 0 for priceRaw and setPrice, while bidPrice keeps the null.
        // Example: price null gives bidPrice null and priceRaw 0.0; price 12.5 gives both 12.5.
        priceRaw = price != null ? price : 0;
        setPrice(priceRaw);
        callbackUrlsJson = winUrlsJson;
        trackingUrlsJson = lossUrlsJson;
        // Runs after the price is stored so a subclass rewriting the markup sees the new price,
        // and before loading uses that markup.
        applyPriceToMarkup();
        // loadAd always runs through ThreadHelper.runOnMainThread, whichever thread delivered the
        // bid.
        ThreadHelper.runOnMainThread(this::loadAd);
    }

    /** 出价写进广告数据 (子类替换价格宏) */
    public void applyPriceToMarkup() {
    }

    /** 出价单位: 分 */
    public String getPriceUnit() {
        return StringDecoder.decode("");
    }

    /** 准备通知地址 (子类可覆盖) */
    public void loadCallbackUrls() {
    }

    /** 准备点击通知地址 (子类可覆盖) */
    public void loadClickUrls() {
    }

    /** 发竞败通知 (子类可覆盖) */
    public void sendTrackingUrls() {
    }

    /** 发竞胜通知 (子类可覆盖) */
    public void sendCallbackUrls() {
    }

    /** 竞价没有出价: 这次加载失败 */
    public void reportTrackingFromJson(String reason) {
        // The failure is likewise posted to the main thread before reaching the listener.
        ThreadHelper.runOnMainThread(() -> reportError(reason));
    }

    /** 加载失败报给监听 */
    public void reportError(String msg) {
        adListener.onAdFailed(msg);
    }

    public boolean isReportEnabled() {
        return false;
    }

    public boolean isDisplayable() {
        return false;
    }

    /** 平台附加信息 (子类从广告对象读) */
    public Object getAdExtraInfo() {
        // Any Throwable from getRawJson, including errors thrown by subclasses, is swallowed and
        // turned into null.
        try {
            return getRawJson();
        } catch (Throwable t) {
            return null;
        }
    }

    /** 广告对象里的原始数据 (子类覆盖) */
    public Object getRawJson() throws Throwable {
        return null;
    }

    /** 把平台附加信息读进 tracker (子类覆盖) */
    public void parseAdExtraInfo() {
    }

    /** 平台回调里的用户 id: 当前用户 */
    public String getUserId() {
        // Returns null when no AdConfig3 service is found or it has no user info.
        AdConfig3 users = ServiceLocator.getService(AdConfig3.class);
        UserInfo info = users != null ? users.getUserInfo() : null;
        return info != null ? info.getUserId() : null;
    }

    /** 透传给平台的附加数据: 广告位的缓存键 */
    public String getMediaExtra() {
        return cacheKey;
    }

    @Override
    public boolean isBidding() {
        return true;
    }

    /** 开始竞价倒计时 */
    public void startCountdown() {
        // Cancels any pending timeout first, so calling startCountdown again restarts the timer
        // rather than stacking a second one.
        handler.removeCallbacks(timeoutTask);
        // A non-positive getTimeout falls back to DEFAULT_BID_TIMEOUT. Example: 0 gives a 3000 ms
        // delay, 1500 gives 1500 ms.
        long timeout = getTimeout() > 0 ? getTimeout() : DEFAULT_BID_TIMEOUT;
        handler.postDelayed(timeoutTask, timeout);
    }

    @Override
    public void onLoadFinished() {
        // Cancels the timeout before the superclass reports completion, so a finished load is not
        // later marked as timed out.
        handler.removeCallbacks(timeoutTask);
        super.onLoadFinished();
    }
}
