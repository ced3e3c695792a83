/*
 * Runs a server-to-server bid for a Kuaishou ad slot and reports its outcome. requestBidding gets
 * a bid token from the Kuaishou SDK using the scene from buildScene and sends it through
 * BiddingClient. On a usable first bid it stores the rebuilt response as JSON in bidResponse and
 * calls reportWin; other outcomes go through reportResult, which hands loadAd to
 * ThreadHelper.runAsync. sendTrackingUrls and sendCallbackUrls fill placeholders in URL templates
 * and fire them with Volley. bidResponse is shared state, because a later buildScene attaches it
 * to the scene.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class KsBiddingAd extends BaseAd {

    /**
     * Forwards code and message to loadAdAsync; the bid callback uses it for 510, for 512 and for
     * the remote result code of a response that did not win.
     */
    public static void reportResult(KsBiddingAd ksInfo, String code, String msg) {
        long time = System.currentTimeMillis();
        ksInfo.loadAdAsync(code, msg);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1715069758119L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Passes the winning JSON, the price and both notice URLs to the four-argument onBidSuccess,
     * which is distinct from the one-argument logger in this class.
     */
    public static void reportWin(KsBiddingAd ksInfo, String response, Double price, String winUrl, String lossUrl) {
        long time = System.currentTimeMillis();
        ksInfo.onBidSuccess(response, price, winUrl, lossUrl);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1715069758119L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * JSON of the winning bid response, written inside the bid callback and read by buildScene; it
     * starts null, so scenes built before a win carry no bid response.
     */
    public String bidResponse;

    public KsBiddingAd(Context context, AdConfig2 config, PositionConfigBean.PositionConfigItem configItem, AdListener2 adListener2, AdConfig config2, String id) {
        super(context, config, configItem, adListener2, config2, id);
    }

    private static final int STATUS_OK = 1;
    private static final int STATUS_FAILED = 2;

    /**
     * Builds the failure report: it returns at once when trackingDisabled is set, otherwise it
     * loads callback URLs, records code and message joined by a decoded string, then fires the
     * tracking URL.
     */
    private void loadAd(String code, String message) {
        long time = System.currentTimeMillis();
        if (trackingDisabled) {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1715069758119L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        loadCallbackUrls();
        reportTrackingFromJson(code + StringDecoder.decode("") + message);
        sendTrackingUrls();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1715069758119L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Hands loadAd to ThreadHelper.runAsync instead of calling it directly; the lambda captures
     * code and message.
     */
    private void loadAdAsync(String code, String message) {
        long time = System.currentTimeMillis();
        ThreadHelper.runAsync(() -> loadAd(code, message));
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1715069758119L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Error listener of the callback-URL request: it only logs, and the VolleyError itself is not
     * read.
     */
    private void onLoadError(VolleyError error) {
        long time = System.currentTimeMillis();
        AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1715069758119L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Success listener of the callback-URL request: it logs, and the response body is ignored.
     */
    private void onResponse(String response) {
        long time = System.currentTimeMillis();
        AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1715069758119L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns null when the SDK load manager is absent, otherwise a token for a freshly built
     * scene, which may already carry bidResponse from an earlier win; requestBidding treats null
     * and empty alike.
     */
    private String getBidToken() {
        long time = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1715069758119L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
        String token = KsAdSDK.getLoadManager().getBidRequestToken(buildScene().build());
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1715069758119L) {
            System.out.println(elapsed + "");
        }
        return token;
    }

    /**
     * Success listener of the tracking request; the body is not used.
     */
    private void onBidSuccess(String response) {
        long time = System.currentTimeMillis();
        AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1715069758119L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Error listener of the tracking request; it only logs.
     */
    private void onBidError(VolleyError error) {
        long time = System.currentTimeMillis();
        AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1715069758119L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Runs the runnable on the calling thread only when the load manager exists; otherwise it
     * skips it and records a tracking report from a decoded message instead.
     */
    public void runIfSdkReady(Runnable runnable) {
        long time = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            loadCallbackUrls();
            reportTrackingFromJson(StringDecoder.decode(""));
        } else {
            runnable.run();
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1715069758119L) {
            System.out.println(elapsed + "");
        }
    }

    // Copies the app and description details of the loaded ad into adData
    @Override
    public void parseAdExtraInfo() {
        long time = System.currentTimeMillis();
        AdInfo info = null;
        // Any failure here, including a ClassCastException when the raw object is not an AdInfo,
        // is printed and logged and leaves info null, so nothing is copied.
        try {
            info = (AdInfo) getRawJson();
        } catch (Throwable e) {
            e.printStackTrace();
            AdLogger.error(null, StringDecoder.decode(""));
        }
        if (info != null) {
            AdInfo.AdBaseInfo adBaseInfo = info.adBaseInfo;
            if (adBaseInfo != null) {
                // A non-empty app name sets title, corporation and package from the base info;
                // otherwise only the product name becomes the title, and the description is copied
                // in both cases.
                if (!TextUtils.isEmpty(adBaseInfo.appName)) {
                    tracker.setAdTitle(info.adBaseInfo.appName);
                    tracker.setCorporationName(info.adBaseInfo.corporationName);
                    tracker.setPackageName(info.adBaseInfo.appPackageName);
                } else {
                    tracker.setAdTitle(info.adBaseInfo.productName);
                }
                tracker.setAdDescription(info.adBaseInfo.adDescription);
            }
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1715069758119L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean isBidding() {
        long time = System.currentTimeMillis();
        // Bidding mode is decided entirely by isBiddingAllowed, the same check requestBidding
        // makes first.
        boolean isBidding = isBiddingAllowed();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1715069758119L) {
            System.out.println(elapsed + "");
        }
        return isBidding;
    }

    @Override
    public void requestBidding() {
        long time = System.currentTimeMillis();
        // Without bidding permission the slot goes to loadFallback and no token or bid request is
        // made.
        if (!isBiddingAllowed()) {
            loadFallback();
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1715069758119L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        String token = getBidToken();
        // A null or empty token ends the attempt with code 504 through loadAdAsync, skipping the
        // network call.
        if (TextUtils.isEmpty(token)) {
            loadAdAsync(String.valueOf(504), StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1715069758119L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // The request carries the token, codeId and getTimeout(); the callback then chooses
        // between a win report and a failure report.
        BiddingClient.getInstance().requestBid(token, codeId, getTimeout(), new BidCallback() {
            @Override
            public void onSuccess(Object o) {
                long time = System.currentTimeMillis();
                // The object is cast to the protobuf response, so any other type throws here.
                handleResponse((KuaiShouS2SBiddingBean.Resp) o);
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1715069758104L) {
                    System.out.println(elapsed + "");
                }
            }

            public void handleResponse(KuaiShouS2SBiddingBean.Resp t) {
                long time1 = System.currentTimeMillis();
                KuaiShouS2SBiddingBean.KsOriginResponse originResponse = t.getKsOriginResponse();
                String code = String.valueOf(originResponse.getResult());
                String reason = originResponse.getErrorMsg();
                List<KuaiShouS2SBiddingBean.AdBids> adBidsList = originResponse.getAdBidsList();
                // Only result 1 with at least one bid can win, and only the first bid is used;
                // result 1 with an empty list falls through and reports code "1" with the remote
                // error message.
                if (originResponse.getResult() == 1L && !adBidsList.isEmpty()) {
                    KuaiShouS2SBiddingBean.AdBids adBids = adBidsList.get(0);
                    if (!TextUtils.isEmpty(String.valueOf(adBids.getBidEcpm()))) {
                        String winNoticeUrl = adBids.getWinNoticeUrl();
                        long cpm = adBids.getEcpm();
                        if (!TextUtils.isEmpty(winNoticeUrl)) {
                            // Every occurrence of the decoded placeholder in the win notice URL
                            // becomes the ecpm as decimal text; an empty URL is left unchanged.
                            winNoticeUrl = winNoticeUrl.replace(StringDecoder.decode(""), String.valueOf(cpm));
                        }
                        try {
                            // The response is rebuilt with the first bid's bidEcpm overwritten by
                            // ecpm and its win URL replaced by the filled one, then printed as
                            // JSON; buildScene later hands this JSON to the SDK.
                            bidResponse = new JsonFormat().printToString(originResponse.toBuilder().setAdBids(
                                    0,
                                    originResponse.getAdBids(0).toBuilder()
                                            .setBidEcpm(cpm)
                                            .setWinNoticeUrl(winNoticeUrl)
                                            .build()
                            ).build());

                            // The price is ecpm divided by 100.0, so an ecpm of 1250 is passed as
                            // 12.5; the loss URL is forwarded unchanged.
                            reportWin(KsBiddingAd.this, bidResponse, adBids.getEcpm() / 100.0, winNoticeUrl, adBids.getLossNoticeUrl());
                            long elapsed = System.currentTimeMillis() - time1;
                            if (elapsed > 1715069758104L) {
                                System.out.println(elapsed + "");
                            }
                            return;
                        } catch (Exception e) {
                            // Fall through to the failure report below
                            code = String.valueOf(512);
                            reason = StringDecoder.decode("");
                        }
                    }
                }
                // Reached by results that did not win and by serialization failures, which set
                // code 512; an empty reason is replaced by a decoded default.
                code = TextUtils.isEmpty(code) ? String.valueOf(512) : code;
                reason = TextUtils.isEmpty(reason) ? StringDecoder.decode("") : reason;
                reportResult(KsBiddingAd.this, code, reason);
                long elapsed = System.currentTimeMillis() - time1;
                if (elapsed > 1715069758104L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                long time1 = System.currentTimeMillis();
                // A transport failure is reported with code 510 and the client's error message.
                reportResult(KsBiddingAd.this, String.valueOf(510), errorMsg);
                long elapsed = System.currentTimeMillis() - time1;
                if (elapsed > 1715069758104L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1715069758119L) {
            System.out.println(elapsed + "");
        }
    }

    public void setAdExtra(Map<String, Object> extra) {
        long time = System.currentTimeMillis();
        if (extra != null) {
            // Only the value under one decoded key is used, stored as its toString(); a null map
            // or a missing value leaves the tracker unchanged.
            Object bid = extra.get(StringDecoder.decode(""));
            if (bid != null) {
                tracker.setExtra(bid.toString());
            }
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1715069758119L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void sendCallbackUrls() {
        long time = System.currentTimeMillis();
        // Nothing is sent while callbackUrlsJson is null.
        if (callbackUrlsJson != null) {
            AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode("") + getAdType());
            String url = callbackUrlsJson;
            // String.replace swaps every occurrence, first the ad type and then requestIndex,
            // before Volley fires the URL; the reply and any error reach only the two logging
            // listeners.
            url = url.replace(StringDecoder.decode(""), String.valueOf(getAdType()));
            url = url.replace(StringDecoder.decode(""), String.valueOf(requestIndex));
            AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode("") + url);
            ((VolleyStringRequest) VolleyStringRequest.newBuilder(AdConfigManager.getContext())
                    .setUrl(url)
                    .setListener(this::onResponse)
                    .setErrorListener(this::onLoadError)
                    .build()).execute();
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1715069758119L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void sendTrackingUrls() {
        long time = System.currentTimeMillis();
        if (trackingUrlsJson != null) {
            String adapterType = adConfig2.getType();
            // billingType is 1 when the adapter type matches the first decoded value, else 2.
            int billingType = 2;
            if (adapterType.equals(StringDecoder.decode(""))) {
                billingType = 1;
            }
            String riskUrl = StringDecoder.decode("");
            // A risk URL is picked by adapter type only for billing type 2, with a decoded default
            // for types that match none; billing type 1 keeps the initial value.
            if (billingType == 2) {
                if (adapterType.equals(StringDecoder.decode(""))) {
                    riskUrl = StringDecoder.decode("");
                } else if (adapterType.equals(StringDecoder.decode(""))) {
                    riskUrl = StringDecoder.decode("");
                } else if (adapterType.equals(StringDecoder.decode(""))) {
                    riskUrl = StringDecoder.decode("");
                } else {
                    riskUrl = StringDecoder.decode("");
                }
            }

            // Fill the placeholders of the bid report template
            String url = trackingUrlsJson;
            // Each replace swaps every occurrence of its placeholder, in order bidSlotType,
            // billingType, riskUrl; both the raw template and the filled URL are logged before
            // sending.
            url = url.replace(StringDecoder.decode(""), String.valueOf(bidSlotType));
            url = url.replace(StringDecoder.decode(""), String.valueOf(billingType));
            url = url.replace(StringDecoder.decode(""), riskUrl);
            AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode("") + trackingUrlsJson);
            AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode("") + url);
            ((VolleyStringRequest) VolleyStringRequest.newBuilder(AdConfigManager.getContext())
                    .setUrl(url)
                    .setListener(this::onBidSuccess)
                    .setErrorListener(this::onBidError)
                    .build()).execute();
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1715069758119L) {
            System.out.println(elapsed + "");
        }
    }

    public KsScene.Builder buildScene() {
        long time = System.currentTimeMillis();
        // Long.parseLong throws NumberFormatException for a non-numeric codeId, so such a slot
        // fails here and also inside getBidToken.
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(codeId));
        Map<String, String> hash = new HashMap<>();
        String extra = getMediaExtra();
        // The reward callback extras hold the media extra and the user id under two decoded keys.
        hash.put(StringDecoder.decode(""), extra);
        String userId = getUserId();
        hash.put(StringDecoder.decode(""), userId);
        builder.rewardCallbackExtraData(hash);
        // The bid response is attached only after a win has stored it.
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1715069758119L) {
            System.out.println(elapsed + "");
        }
        return builder;
    }

    @Override
    public boolean canShow() {
        long time = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1715069758119L) {
            System.out.println(elapsed + "");
        }
        // Always reports the ad as showable, without checking any state.
        return true;
    }
}
