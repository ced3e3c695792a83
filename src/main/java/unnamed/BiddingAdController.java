/*
 * Runs server-to-server bidding for a TTAdSdk ad source and builds the AdSlot used to load the
 * winning ad. requestBidding checks that bidding is allowed and that a bid token exists, then
 * sends the request through BiddingRequester. Its callback either passes the markup and price to
 * onBidSuccess, or hands a status code and message to runLoadAsync for background reporting. The
 * markup stays in bidAdm, which applyPriceToMarkup may rewrite and buildAdSlot attaches via
 * withBid. Tracking and callback URL lists are stored as JSON arrays and sent as Volley string
 * requests whose outcomes are only logged; subclasses supply the bid token.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 竞价广告源的抽象基类，负责构建广告位、发起竞价并上报结果
 */
public abstract class BiddingAdController extends BaseAd {

    /**
     * Ad markup from the last bid response. It is assigned even when the status check fails.
     * buildAdSlot attaches it only when non-empty, and applyPriceToMarkup calls replace on it, so
     * it must be non-null by then.
     */
    public String bidAdm;
    /**
     * False by default; when true, buildAdSlot calls supportRenderControl on the builder.
     */
    public boolean renderControlEnabled;

    public BiddingAdController(final Context context, final AdConfig2 config, final PositionConfigBean.PositionConfigItem codeIdItem, final AdListener2 adSourceListener, final AdConfig adConfig, final String adLoadSeq) {
        super(context, config, codeIdItem, adSourceListener, adConfig, adLoadSeq);
    }

    /**
     * Static bridge that the anonymous bid callback uses to reach onBidSuccess. The notice URL
     * lists arrive already serialized as JSON strings.
     */
    public static void notifyBidResult(final BiddingAdController biddingAdController, final String bidAdm, final Double price, final String winNoticeUrlList_2, final String lossNoticeUrlList_2) {
        biddingAdController.onBidSuccess(bidAdm, price, winNoticeUrlList_2, lossNoticeUrlList_2);
    }

    @Override
    public boolean isReportEnabled() {
        return true;
    }

    @Override
    public boolean isDisplayable() {
        return true;
    }

    /**
     * Returns null here, so a failed parseAdExtraInfo records no class name unless a subclass
     * returns its ad object.
     */
    public Object getAdObject() {
        return null;
    }

    private void logNetworkError(final VolleyError volleyError) {
        AdLogger.log(this.logTag + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Does nothing when trackingDisabled is set. Otherwise it runs loadCallbackUrls, then reports
     * the code and message joined by a separator into one string, then sends the tracking URLs, in
     * that order.
     */
    private void requestWithPrefix(final String s, final String s2) {
        if (this.trackingDisabled) {
            return;
        }
        this.loadCallbackUrls();
        this.reportTrackingFromJson(s + StringDecoder.decode("") + s2);
        this.sendTrackingUrls();
    }

    /**
     * 解析广告附加信息并写入统计对象；解析失败时记录广告对象的类名
     */
    @Override
    public void parseAdExtraInfo() {
        // extra stays null unless the raw info has the expected key, and in that case the finally
        // block writes nothing to the tracker. If the nested JSON fails to parse, the constructor
        // throws before extra is assigned, so the tracker is again left untouched.
        JSONObject extra = null;
        try {
            // A non-JSONObject extra info throws ClassCastException, which the Throwable catch
            // below absorbs.
            final JSONObject raw = (JSONObject) this.getAdExtraInfo();
            if (raw != null && raw.has(StringDecoder.decode(""))) {
                extra = new JSONObject(raw.optString(StringDecoder.decode(""), StringDecoder.decode("")));
                extra.put(StringDecoder.decode(""), raw.optString(StringDecoder.decode(""), null));
                extra.put(StringDecoder.decode(""), raw.optString(StringDecoder.decode(""), null));
            }
        }
        catch (Throwable t) {
            AdLogger.logError(null, StringDecoder.decode(""));
            if (this.getAdObject() != null) {
                this.tracker.setAdClassName(this.getAdObject().getClass().getName());
            }
        }
        finally {
            if (extra != null) {
                this.tracker.setRequestId(extra.optString(StringDecoder.decode(""), null));
                this.tracker.setAdId(extra.optString(StringDecoder.decode(""), null));
                this.tracker.setCreativeId(extra.optString(StringDecoder.decode(""), null));
                this.tracker.setAdTitle(extra.optString(StringDecoder.decode(""), null));
                this.tracker.setAdDescription(extra.optString(StringDecoder.decode(""), null));
            }
        }
    }

    /**
     * Requests a single ad with deep links, portrait orientation, and the app screen size: pixels
     * for images and dp for express views. After extra slot config, render control and the bid
     * markup are added, splash slots may resize to their measured container.
     */
    public AdSlot buildAdSlot() {
        final int appScreenWidth = ScreenUtils.getAppScreenWidth();
        final int appScreenHeight = ScreenUtils.getAppScreenHeight();
        final AdSlot.Builder withBid = new AdSlot.Builder()
                .setCodeId(this.codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(appScreenWidth, appScreenHeight)
                .setExpressViewAcceptedSize(SizeUtils.px2dp(appScreenWidth), SizeUtils.px2dp(appScreenHeight))
                // 设置用户唯一id 获取用户唯一id
                .setUserID(this.getUserId())
                .setMediaExtra(this.getMediaExtra())
                .setOrientation(1);
        this.applyExtraSlotConfig(withBid);
        if (this.renderControlEnabled) {
            withBid.supportRenderControl();
        }
        if (!TextUtils.isEmpty(this.bidAdm)) {
            withBid.withBid(this.bidAdm);
        }
        // Only splash slots with a container are resized. For example, a laid-out 1080x1920 px
        // container on a density-3 screen gives an express size of 360x640 dp. An unmeasured
        // container (width or height 0) falls back to the screen size already set above.
        if (this.getLoaderType() == AdSourceType.SPLASH && this.adContainer != null) {
            final ViewGroup containerView = this.adContainer.getContainer();
            if (containerView != null) {
                final int width = containerView.getWidth();
                final int height = containerView.getHeight();
                if (width > 0 && height > 0) {
                    withBid.setImageAcceptedSize(width, height);
                    withBid.setExpressViewAcceptedSize(SizeUtils.px2dp(width), SizeUtils.px2dp(height));
                }
                else {
                    withBid.setImageAcceptedSize(appScreenWidth, appScreenHeight);
                    withBid.setExpressViewAcceptedSize(SizeUtils.px2dp(appScreenWidth), SizeUtils.px2dp(appScreenHeight));
                }
            }
        }
        return withBid.build();
    }

    /**
     * Sets the prime RIT and load sequence on the builder only when preload is on; otherwise it
     * just logs the code ID.
     */
    public void applyExtraSlotConfig(final AdSlot.Builder builder) {
        if (AdConfigManager4.getInstance().isPreloadOn()) {
            AdLogger.logInfo(this.logTag, StringDecoder.decode("") + this.codeId + StringDecoder.decode("") + this.primeRit + StringDecoder.decode("") + this.adloadSeq);
            builder.setPrimeRit(this.primeRit).setAdloadSeq(this.adloadSeq);
        }
        else {
            AdLogger.logInfo(this.logTag, StringDecoder.decode("") + this.codeId + StringDecoder.decode(""));
        }
    }

    /**
     * 在后台线程中处理竞价状态码及描述
     * @param code 状态码
     * @param message 描述信息
     */
    public final void runLoadAsync(final String code, final String message) {
        // Routes the code and message through ThreadHelper.runAsync to requestWithPrefix, so the
        // response and failure callbacks below do not report inline.
        ThreadHelper.runAsync(() -> requestWithPrefix(code, message));
    }

    @Override
    public void sendTrackingUrls() {
        // Sends nothing if there is no tracking JSON or bidding is not allowed.
        if (this.trackingUrlsJson == null) {
            return;
        }
        if (!this.isBiddingAllowed()) {
            return;
        }
        // Source label substituted into each URL; it stays empty when there is no loader. The
        // switch on hashCode is followed by an equals check, so only an exact name match picks a
        // label.
        String decode = "";
        final AdLoader loader = this.adLoader;
        if (loader != null) {
            final String sourceName = loader.getSourceName();
            switch (sourceName.hashCode()) {
                case 93498907: {
                    if (sourceName.equals(StringDecoder.decode(""))) {
                        decode = StringDecoder.decode("");
                    }
                    break;
                }
                case 1202078029: {
                    if (sourceName.equals(StringDecoder.decode(""))) {
                        decode = StringDecoder.decode("");
                    }
                    break;
                }
                case 70423: {
                    if (sourceName.equals(StringDecoder.decode(""))) {
                        decode = StringDecoder.decode("");
                    }
                    break;
                }
                case -660666483: {
                    if (sourceName.equals(StringDecoder.decode(""))) {
                        decode = StringDecoder.decode("");
                    }
                    break;
                }
                case -1818601297: {
                    if (sourceName.equals(StringDecoder.decode(""))) {
                        decode = StringDecoder.decode("");
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        }
        // Each URL gets three placeholder replacements: a fixed substitution, the current
        // requestIndex, and the source label. Each request runs independently, and its result only
        // reaches the log helpers.
        final List<String> parseArray = JSON.parseArray(this.trackingUrlsJson, String.class);
        if (parseArray != null) {
            for (final String s : parseArray) {
                final String url = s.replace(StringDecoder.decode(""), StringDecoder.decode(""))
                        .replace(StringDecoder.decode(""), String.valueOf(this.requestIndex))
                        .replace(StringDecoder.decode(""), decode);
                AdLogger.log(this.logTag + StringDecoder.decode(""), StringDecoder.decode("") + String.valueOf(this.requestIndex) + StringDecoder.decode("") + decode);
                ((VolleyStringRequest) VolleyStringRequest.newBuilder(AdConfigManager.getAppContext())
                        .setUrl(url)
                        .setListener(response -> this.logSuccessResponse(response))
                        .setErrorListener(volleyError -> this.logNetworkError(volleyError))
                        .build()).execute();
            }
        }
    }

    /**
     * 竞价
     */
    @Override
    public void requestBidding() {
        // When bidding is not allowed, the normal load path runs instead and no bid request is
        // made.
        if (!this.isBiddingAllowed()) {
            this.loadFallback();
            return;
        }
        // An empty token is reported as status 504 without contacting the bidder.
        if (TextUtils.isEmpty(this.getBidToken())) {
            runLoadAsync(String.valueOf(504), StringDecoder.decode(""));
            return;
        }
        BidCallback jsonObjectRequestCallback = new BidCallback() {
            private void handleResponse(final CSJS2SBiddingBean.Resp resp) {
                // Falls back to 512 when the status text is empty.
                String valueOf = String.valueOf(resp.getStatusCode());
                if (TextUtils.isEmpty(valueOf)) {
                    valueOf = String.valueOf(512);
                }
                // Stored before validation, so a rejected response still overwrites any earlier
                // markup.
                bidAdm = resp.getAdm();
                Label_0103:
                {
                    try {
                        // Success needs both the expected status value and non-empty markup;
                        // anything else breaks out of the block to the failure report below.
                        if (!StringDecoder.decode("").equals(valueOf) || TextUtils.isEmpty(bidAdm)) {
                            break Label_0103;
                        }
                        // The price goes through String.valueOf before parseDouble, so a missing
                        // price becomes the text "null". That text fails to parse, the catch sets
                        // the status to 512, and the response is reported as a failure.
                        notifyBidResult(BiddingAdController.this, bidAdm, Double.parseDouble(String.valueOf(resp.getPrice())), JSON.toJSONString(resp.getWinNoticeUrlList_2()), JSON.toJSONString(resp.getLossNoticeUrlList_2()));
                        return;
                    }
                    // 异常状态处理
                    catch (Exception ex) {
                        valueOf = String.valueOf(512);
                    }
                }
                // Uses the response description as the message, or a default text when it is
                // empty.
                final String desc = resp.getDesc();
                String decode = desc;
                if (TextUtils.isEmpty(desc)) {
                    decode = StringDecoder.decode("");
                }
                runLoadAsync(valueOf, decode);
            }

            @Override
            public void onSuccess(final Object o) {
                // Casts the raw callback object and re-dispatches handling through runAsync in
                // onResponse.
                onResponse((CSJS2SBiddingBean.Resp) o);
            }

            @Override
            public void onFailure(final String s) {
                String decode = s;
                if (TextUtils.isEmpty(s)) {
                    decode = StringDecoder.decode("");
                }
                // A transport failure is reported as 510, using the given message or a default
                // when it is empty.
                runLoadAsync(String.valueOf(510), decode);
            }

            public void onResponse(final CSJS2SBiddingBean.Resp resp) {
                ThreadHelper.runAsync(() -> handleResponse(resp));
            }
        };

        // 按策略选择是否携带扩展信息发起竞价请求
        if (AdConfigManager4.getInstance().isBiddingEnabled()) {
            // When bidding is enabled in AdConfigManager4, the request also carries bidExtraInfo;
            // otherwise the legacy call sends only the token, slot type and code ID.
            BiddingRequester.Holder.instance.requestWithExtra(this.getBidToken(), this.bidSlotType, this.codeId, this.bidExtraInfo, jsonObjectRequestCallback);
        }
        else {
            BiddingRequester.Holder.instance.requestLegacy(this.getBidToken(), this.bidSlotType, this.codeId, jsonObjectRequestCallback);
        }
    }

    /**
     * Reads bid price and currency from the map. Values that are not Strings are logged but not
     * stored; a null map is ignored.
     */
    public void applyExtrasFromMap(final Map<String, Object> m) {
        if (m == null) {
            return;
        }
        final Object value = m.get(StringDecoder.decode(""));
        final Object value2 = m.get(StringDecoder.decode(""));
        AdLogger.log(this.logTag + StringDecoder.decode(""), StringDecoder.decode("") + value);
        AdLogger.log(this.logTag + StringDecoder.decode(""), StringDecoder.decode("") + value2);
        if (value instanceof String) {
            this.tracker.setBidPrice((String) value);
        }
        if (value2 instanceof String) {
            this.tracker.setBidCurrency((String) value2);
        }
    }

    /**
     * Creates a new TTAdNative bound to this controller's context on each call.
     */
    public TTAdNative createAdNative2() {
        return TTAdSdk.getAdManager().createAdNative(this.context);
    }

    @Override
    public void loadClickUrls() {
        super.loadClickUrls();
        final List<String> parseArray = JSON.parseArray(this.trackingUrlsJson, String.class);
        if (parseArray != null) {
            for (final String m : parseArray) {
                final String replace = m.replace(StringDecoder.decode(""), StringDecoder.decode(""));
                AdLogger.log(this.logTag + StringDecoder.decode(""), StringDecoder.decode("") + replace);
                ((VolleyStringRequest) VolleyStringRequest.newBuilder(AdConfigManager.getAppContext())
                        .setUrl(replace)
                        .setListener(response -> this.logClickResponse(response))
                        .setErrorListener(volleyError -> this.logRequestFailure(volleyError))
                        .build()).execute();
            }
        }
    }

    /**
     * Supplied by each concrete source; an empty value makes requestBidding report 504
     * immediately.
     */
    public abstract String getBidToken();

    @Override
    public void applyPriceToMarkup() {
        // Scales the raw price down by 1000 and then by 100; for example, 250000 becomes 2.5. The
        // value is substituted into bidAdm only while the config is not loaded. The base
        // implementation runs in both branches.
        final double n = this.priceRaw / 1000.0 / 100.0;
        if (!AdConfigManager4.getInstance().isConfigLoaded()) {
            this.bidAdm = this.bidAdm.replace(StringDecoder.decode(""), String.valueOf(n));
            AdLogger.log(this.logTag, StringDecoder.decode("") + this.getPrice() + StringDecoder.decode("") + this.getPriceUnit() + StringDecoder.decode("") + n + StringDecoder.decode(""));
        }
        else {
            AdLogger.log(this.logTag, StringDecoder.decode("") + this.getPrice() + StringDecoder.decode("") + this.getPriceUnit() + StringDecoder.decode(""));
        }
        super.applyPriceToMarkup();
    }

    /**
     * The Volley listeners below only write log lines; response bodies and error details are
     * discarded.
     */
    private void logRequestFailure(final VolleyError volleyError) {
        AdLogger.log(this.logTag + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void logSuccessResponse(final String s) {
        AdLogger.log(this.logTag + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void logBidError(final VolleyError volleyError) {
        AdLogger.log(this.logTag, StringDecoder.decode(""));
    }

    private void logPrefetchSuccess(final String s) {
        AdLogger.log(this.logTag, StringDecoder.decode(""));
    }

    private void logClickResponse(final String s) {
        AdLogger.log(this.logTag + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public void sendCallbackUrls() {
        // Uses the same guards as sendTrackingUrls, but sends each callback URL exactly as stored,
        // with no placeholder replacement.
        if (this.callbackUrlsJson == null) {
            return;
        }
        if (!this.isBiddingAllowed()) {
            return;
        }
        final List<String> parseArray = JSON.parseArray(this.callbackUrlsJson, String.class);
        if (parseArray != null) {
            for (final String m : parseArray) {
                ((VolleyStringRequest) VolleyStringRequest.newBuilder(AdConfigManager.getAppContext())
                        .setUrl(m)
                        .setListener(response -> this.logPrefetchSuccess(response))
                        .setErrorListener(volleyError -> this.logBidError(volleyError))
                        .build()).execute();
            }
        }
    }
}
