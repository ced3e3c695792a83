/*
 * Adapts a rewarded-video ad source to the shared BaseAd lifecycle and adds a server-to-server
 * bidding path. That path runs only when bidSlotType is 5 and the bid type read at construction is
 * 1. In that case requestBidding gets a buyer id from GDTAdSdk, sends a bid through BidRequester,
 * and on a worker thread either reports the first bid's price and notice URLs or reports a coded
 * failure. Any other combination clears the stored prices and calls loadFallback. Tracking URLs
 * kept in trackingUrlsJson have placeholder tokens filled in and are fetched with Volley, while
 * parseAdExtraInfo and handleExtras copy identifiers into the tracker.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses must supply onLoadStart and onLoadFailed. onBidWon and onBidLost call them only when
 * the ad is ready and the adapter is not in bidding mode.
 */
public abstract class RewardVideoAdapter2 extends BaseAd {

    /**
     * Token in trackingUrlsJson that is replaced by the request index. An index of 0 is written as
     * an empty string rather than "0".
     */
    private static final String indexPlaceholder = StringDecoder.decode("");

    /**
     * Token in trackingUrlsJson that is replaced by the value argument of reportToServer.
     */
    private static final String valuePlaceholder = StringDecoder.decode("");

    /**
     * Token in trackingUrlsJson that is replaced by the decimal form of the type code passed to
     * reportToServer.
     */
    private static final String typePlaceholder = StringDecoder.decode("");
    /**
     * Read once when the adapter is built, so later config changes do not reach an existing
     * adapter. A value of CODE_OK_1 enables every server-to-server branch below and makes
     * isBidding return true.
     */
    public final int adMode = AdConfigManager4.getInstance().getBidType();
    /**
     * Held weakly so the adapter never keeps an Activity alive. getActivity looks it up again once
     * the referent has been cleared.
     */
    public WeakReference<Activity> activityRef;

    public RewardVideoAdapter2(Context context, AdConfig2 adParams, PositionConfigBean.PositionConfigItem item, AdListener2 adListener, AdConfig config, String loaderType) {
        super(context, adParams, item, adListener, config, loaderType); // Call super constructor
        // Fills the Activity cache at construction so later calls usually hit it. The cached
        // referent can still be null if no Activity could be found.
        getActivity(); // init activity ref


    }

    /**
     * Static hop to onBidSuccess, used by the bid callback. The price arrives already divided by
     * 100, so a bid of 250 reaches here as 2.5.
     */
    public static void reportBidResult(RewardVideoAdapter2 adapter, String token, Double price, String nurl, String lurl) {
        long ___d = System.currentTimeMillis(); // Entry timestamp
        adapter.onBidSuccess(token, price, nurl, lurl);
        long ___elapsed___1 = System.currentTimeMillis() - ___d; // Elapsed time
        if (___elapsed___1 > 1715069754498L) {
            System.out.println(___elapsed___1 + ""); // Log long-running API
        }
    }

    /**
     * Static hop to reportTrackingFromJson. From handleFailure the description is the error code,
     * a separator and the message joined into one string.
     */
    public static void reportLoadResult(RewardVideoAdapter2 adapter, String desc) {
        long ___d = System.currentTimeMillis(); // Entry timestamp
        adapter.reportTrackingFromJson(desc);
        long ___elapsed___1 = System.currentTimeMillis() - ___d; // Elapsed time
        if (___elapsed___1 > 1715069754498L) {
            System.out.println(___elapsed___1 + ""); // Log long-running API
        }
    }

    /**
     * Volley success listener for reportToServer. It only logs and never reads the response body.
     */
    private void onReportToServerResponse(String response) {
        long ___d = System.currentTimeMillis(); // Entry timestamp
        AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
        long ___elapsed___1 = System.currentTimeMillis() - ___d; // Elapsed time
        if (___elapsed___1 > 1715069754498L) {
            System.out.println(___elapsed___1 + ""); // Log long-running API
        }
    }

    /**
     * Volley error listener for reportToServer. It only logs and does not retry, and the rewritten
     * URL stays stored in trackingUrlsJson.
     */
    private void onReportToServerError(VolleyError error) {
        long ___d = System.currentTimeMillis(); // Entry timestamp
        AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
        long ___elapsed___1 = System.currentTimeMillis() - ___d; // Elapsed time
        if (___elapsed___1 > 1715069754498L) {
            System.out.println(___elapsed___1 + ""); // Log long-running API
        }
    }

    /**
     * Success listener for the request sent by loadClickUrls. It only logs.
     */
    private void onSimpleBidResponse(String response) {
        long ___d = System.currentTimeMillis(); // Entry timestamp
        AdLogger.log(logTag, StringDecoder.decode(""));
        long ___elapsed___1 = System.currentTimeMillis() - ___d; // Elapsed time
        if (___elapsed___1 > 1715069754498L) {
            System.out.println(___elapsed___1 + ""); // Log long-running API
        }
    }

    /**
     * Error listener for the loadClickUrls request. It only logs, and the failure is not passed to
     * adListener.
     */
    private void onSimpleBidError(VolleyError error) {
        long ___d = System.currentTimeMillis(); // Entry timestamp
        AdLogger.log(logTag, StringDecoder.decode(""));
        long ___elapsed___1 = System.currentTimeMillis() - ___d; // Elapsed time
        if (___elapsed___1 > 1715069754498L) {
            System.out.println(___elapsed___1 + ""); // Log long-running API
        }
    }

    /**
     * Static hop to loadCallbackUrls. handleFailure calls it before any other failure reporting.
     */
    public static void reportShowResult(RewardVideoAdapter2 adapter) {
        long ___d = System.currentTimeMillis(); // Entry timestamp
        adapter.loadCallbackUrls();
        long ___elapsed___1 = System.currentTimeMillis() - ___d; // Elapsed time
        if (___elapsed___1 > 1715069754498L) {
            System.out.println(___elapsed___1 + ""); // Log long-running API
        }
    }

    /**
     * Goes through getActivity, so a cleared cache triggers a new lookup and cache refresh.
     */
    public boolean hasActivity() {
        long ___d = System.currentTimeMillis(); // Entry timestamp
        boolean ret___ = getActivity() != null;
        long ___elapsed___1 = System.currentTimeMillis() - ___d; // Elapsed time
        if (___elapsed___1 > 1715069754498L) {
            System.out.println(___elapsed___1 + ""); // Log long-running API
        }
        return ret___;
    }

    /**
     * With a null listener the error is dropped. A listener that also implements AdEventReporter
     * gets the code and message wrapped in AdError2. Any other listener gets only notifyFailed,
     * with neither value.
     */
    public void notifyError(int errorCode, String message) {
        long ___d = System.currentTimeMillis(); // Entry timestamp
        if (this.adListener != null) {
            if (this.adListener instanceof AdEventReporter) {
                ((AdEventReporter) this.adListener).report(new AdError2(errorCode, message));
            } else {
                this.adListener.notifyFailed();
            }
        }
        long ___elapsed___1 = System.currentTimeMillis() - ___d; // Elapsed time
        if (___elapsed___1 > 1715069754498L) {
            System.out.println(___elapsed___1 + ""); // Log long-running API
        }
    }

    /**
     * Does nothing unless a tracking URL is held, the slot type is 5 and the bid type is 1.
     * sendCallbackUrls and the bid failure path both depend on this gate.
     */
    public void reportToServer(String value, int index, int type) {
        long ___d = System.currentTimeMillis(); // Entry timestamp
        if (this.trackingUrlsJson != null && this.bidSlotType == AdConstants.CODE_MODE_5 && this.adMode == AdConstants.CODE_OK_1) {
            String domain = this.trackingUrlsJson;
            // Example: index 3 fills the token with "3", while index 0 fills it with an empty
            // string.
            domain = domain.replace(indexPlaceholder, index == 0 ? "" : String.valueOf(index));
            domain = domain.replace(valuePlaceholder, value);
            domain = domain.replace(typePlaceholder, String.valueOf(type));
            // The filled-in URL replaces the stored template, so tokens used here are gone for
            // later calls. Whichever of reportToServer or loadClickUrls runs first fixes the index
            // in the URL.
            this.trackingUrlsJson = domain;
            AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode("") + this.trackingUrlsJson);
            // Built on the application context from AdConfigManager, not the adapter's own
            // context. Responses go to the two private listeners above.
            VolleyStringRequest req = (VolleyStringRequest) VolleyStringRequest.newBuilder(AdConfigManager.getContext())
                    .setUrl(this.trackingUrlsJson)
                    .setListener(e -> this.onReportToServerResponse(e))
                    .setErrorListener(e -> this.onReportToServerError(e))
                    .build();
            // Fire-and-forget: the method returns before any response arrives.
            req.send();
        }
        long ___elapsed___1 = System.currentTimeMillis() - ___d; // Elapsed time
        if (___elapsed___1 > 1715069754498L) {
            System.out.println(___elapsed___1 + ""); // Log long-running API
        }
    }

    /**
     * Builds a five-field JSON object from getAdExtraInfo. Three fields come straight from the raw
     * object and two from a JSON string nested inside it, and the result is copied into the
     * tracker in the finally block. A missing key is read back as null, so the matching tracker
     * setter gets null.
     */
    @Override
    public void parseAdExtraInfo() {
        long ___d = System.currentTimeMillis(); // Entry timestamp
        org.json.JSONObject exposureJson = null;
        try {
            // If the extra info is not a JSONObject this cast throws. The catch takes it,
            // exposureJson stays null, and the tracker is left untouched.
            org.json.JSONObject rawJson = (org.json.JSONObject) getAdExtraInfo();
            if (rawJson != null) {
                exposureJson = new org.json.JSONObject();
                exposureJson.put(StringDecoder.decode(""), rawJson.optString(StringDecoder.decode(""), null));
                exposureJson.put(StringDecoder.decode(""), rawJson.optString(StringDecoder.decode(""), null));
                exposureJson.put(StringDecoder.decode(""), rawJson.optString(StringDecoder.decode(""), null));
                // If the nested string is not valid JSON this constructor throws after the three
                // top-level fields were stored. Only the two nested fields are then absent.
                org.json.JSONObject tokenJson = new org.json.JSONObject(rawJson.optString(StringDecoder.decode(""), StringDecoder.decode("")));
                exposureJson.put(StringDecoder.decode(""), tokenJson.optString(StringDecoder.decode(""), null));
                exposureJson.put(StringDecoder.decode(""), tokenJson.optString(StringDecoder.decode(""), null));
            }
            // The built object is logged only in debug builds. Without debug the result is visible
            // only through the tracker.
            if (AdConfigManager.isDebug()) {
                AdLogger.logDebug(logTag, StringDecoder.decode("") + (exposureJson != null ? exposureJson.toString() : StringDecoder.decode("")));
            }
        } catch (Throwable ex) {
            // Throwable is caught so no parsing or cast failure reaches the caller. The failure is
            // only printed and logged.
            ex.printStackTrace();
            AdLogger.logError(null, StringDecoder.decode(""));
        } finally {
            // Whatever part of the JSON was built is still handed to the reporter
            if (exposureJson != null) {
                // optString with a null default means a key that is absent in exposureJson sets
                // the tracker field to null rather than leaving it as it was.
                tracker.setRequestId(exposureJson.optString(StringDecoder.decode(""), null));
                tracker.setSessionId(exposureJson.optString(StringDecoder.decode(""), null));
                tracker.setBidId(exposureJson.optString(StringDecoder.decode(""), null));
                tracker.setSourceName(exposureJson.optString(StringDecoder.decode(""), null));
                tracker.setExtra(exposureJson.optString(StringDecoder.decode(""), null));
            }
            long ___elapsed___1 = System.currentTimeMillis() - ___d; // Elapsed time
            if (___elapsed___1 > 1715069754498L) {
                System.out.println(___elapsed___1 + ""); // Log long-running API
            }
        }
    }

    /**
     * Only a String value under the key sets the trace id. A null map, a missing key or a
     * non-String value leaves the tracker unchanged.
     */
    public void handleExtras(Map<String, Object> extras) {
        long ___d = System.currentTimeMillis(); // Entry timestamp
        if (extras != null) {
            Object traceValue = extras.get(StringDecoder.decode(""));
            if (traceValue instanceof String) {
                tracker.setTraceId((String) traceValue);
            }
        }
        long ___elapsed___1 = System.currentTimeMillis() - ___d; // Elapsed time
        if (___elapsed___1 > 1715069754498L) {
            System.out.println(___elapsed___1 + ""); // Log long-running API
        }
    }

    /**
     * The adapter key returned here is the first argument of the bid request in requestBidding.
     */
    public String getToken() {
        long ___d = System.currentTimeMillis(); // Entry timestamp
        String ret___ = getAdapter().getKey();
        long ___elapsed___1 = System.currentTimeMillis() - ___d; // Elapsed time
        if (___elapsed___1 > 1715069754498L) {
            System.out.println(___elapsed___1 + ""); // Log long-running API
        }
        return ret___;
    }

    /**
     * Picks one of four RewardVideoAD constructors. An sdkFlag of 0 passes no explicit flag, 1
     * passes false, and any other value passes true. With a non-empty customUserId and sdkFlag 0,
     * true is passed as well. For example, sdkFlag 0 with user "u1" gives the five-argument
     * constructor with true and "u1".
     */
    public RewardVideoAD createRewardVideoAd(Context context, String positionId, RewardVideoADListener listener, String customUserId) {
        long ___d = System.currentTimeMillis(); // Entry timestamp
        Boolean serverSideFlag = null;
        if (this.sdkFlag != 0) {
            serverSideFlag = this.sdkFlag == 1 ? false : true;
        }
        RewardVideoAD ad;
        if (TextUtils.isEmpty(customUserId)) {
            if (serverSideFlag == null) {
                ad = new RewardVideoAD(context, positionId, listener);
            } else {
                ad = new RewardVideoAD(context, positionId, listener, serverSideFlag);
            }
        } else {
            if (serverSideFlag != null) {
                ad = new RewardVideoAD(context, positionId, listener, serverSideFlag, customUserId);
            } else {
                ad = new RewardVideoAD(context, positionId, listener, true, customUserId);
            }
        }
        // Every branch gets the same verification options, with the user id from getUserId and the
        // custom data from getMediaExtra.
        ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                .setUserId(getUserId())
                .setCustomData(getMediaExtra())
                .build();
        ad.setServerSideVerificationOptions(options);
        long ___elapsed___1 = System.currentTimeMillis() - ___d; // Elapsed time
        if (___elapsed___1 > 1715069754498L) {
            System.out.println(___elapsed___1 + ""); // Log long-running API
        }
        return ad;
    }

    /**
     * Passes the processed position id as the value, the current requestIndex and type 1 to
     * reportToServer, so it is subject to the same three-part gate.
     */
    @Override
    public void sendCallbackUrls() {
        long ___d = System.currentTimeMillis(); // Entry timestamp
        String rawPosId = TextProcessor.process(getPositionId());
        reportToServer(rawPosId, this.requestIndex, AdConstants.CODE_OK_1);
        long ___elapsed___1 = System.currentTimeMillis() - ___d; // Elapsed time
        if (___elapsed___1 > 1715069754498L) {
            System.out.println(___elapsed___1 + ""); // Log long-running API
        }
    }

    /**
     * Only slot type 5 with bid type 1 sends a bid request. Both other cases clear pendingPrice
     * and bidPrice and call loadFallback. The bid callback runs later, so this method returns
     * before any price is known.
     */
    @Override
    public void requestBidding() {
        long ___d = System.currentTimeMillis(); // Entry timestamp
        if (bidSlotType == AdConstants.CODE_MODE_5) {
            if (this.adMode == AdConstants.CODE_OK_1) {
                // An empty map is passed as the buyer-id request parameters.
                Map<String, Object> neutral = new HashMap<>();
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(neutral);
                // Without a buyer id no bid is sent. Failure is reported through tracking and
                // loadCallbackUrls, and the method returns early without calling loadFallback.
                if (TextUtils.isEmpty(buyerId)) {
                    reportTrackingFromJson(StringDecoder.decode(""));
                    loadCallbackUrls();
                    long ___elapsed___1 = System.currentTimeMillis() - ___d; // Elapsed time
                    if (___elapsed___1 > 1715069754498L) {
                        System.out.println(___elapsed___1 + ""); // Log long-running API
                    }
                    return;
                }
                // The request carries the adapter token, codeId, buyer id and the configured app
                // id. The anonymous callback below handles the result.
                BidRequester.getInstance().requestBid(getToken(), this.codeId, buyerId, AdConfigManager.getParams().getGdtAppId(), new BidCallback() {
                    // Runs handleFailure through ThreadHelper.runAsync, so failure reporting
                    // happens off the thread that delivered the callback.
                    private void postFailure(String code, String message) {
                        long ___d = System.currentTimeMillis(); // Entry timestamp
                        ThreadHelper.runAsync(() -> handleFailure(code, message));
                        long ___elapsed___1 = System.currentTimeMillis() - ___d; // Elapsed time
                        if (___elapsed___1 > 1715069754497L) {
                            System.out.println(___elapsed___1 + ""); // Log long-running API
                        }
                    }

                    // Reads only the first bid of the first seat bid. Anything further in either
                    // list is ignored.
                    private void handleResponse(GDTS2SBiddingBean.Resp response) {
                        long ___d = System.currentTimeMillis(); // Entry timestamp
                        String token = response.getToken();
                        List<GDTS2SBiddingBean.SeatBid> seatBidList = response.getSeatbidList();
                        if (!seatBidList.isEmpty()) {
                            List<GDTS2SBiddingBean.Bid> bidList = seatBidList.get(0).getBidList();
                            if (!bidList.isEmpty()) {
                                GDTS2SBiddingBean.Bid bid = bidList.get(0);
                                if (String.valueOf(bid.getPrice()) != null) {
                                    try {
                                        // The bid price is in cents, so 1234 becomes 12.34 before
                                        // it reaches onBidSuccess.
                                        double price = bid.getPrice() / 100.0;
                                        // Returning here keeps a successful bid from also reaching
                                        // the no-bid reporting below.
                                        reportBidResult(RewardVideoAdapter2.this, token, price, bid.getNurl(), bid.getLurl());
                                        long ___elapsed___1 = System.currentTimeMillis() - ___d; // Elapsed time
                                        if (___elapsed___1 > 1715069754497L) {
                                            System.out.println(___elapsed___1 + ""); // Log long-running API
                                        }
                                        return;
                                    } catch (Exception ex) {
                                        // falls through to the no-bid handling below
                                    }
                                }
                            }
                        }
                        // Code 512 means the response had no usable bid. A non-empty no-bid reason
                        // from the response replaces it.
                        String code = String.valueOf(512);
                        String message = StringDecoder.decode("");
                        // The base message gets a suffix only when the reason equals one of the
                        // eleven codes compared below. Any other reason is reported with the base
                        // message unchanged.
                        if (!TextUtils.isEmpty(response.getNbr())) {
                            code = response.getNbr();
                            if (StringDecoder.decode("").equals(code)) {
                                message = message + StringDecoder.decode("");
                            } else if (StringDecoder.decode("").equals(code)) {
                                message = message + StringDecoder.decode("");
                            } else if (StringDecoder.decode("").equals(code)) {
                                message = message + StringDecoder.decode("");
                            } else if (StringDecoder.decode("").equals(code)) {
                                message = message + StringDecoder.decode("");
                            } else if (StringDecoder.decode("").equals(code)) {
                                message = message + StringDecoder.decode("");
                            } else if (StringDecoder.decode("").equals(code)) {
                                message = message + StringDecoder.decode("");
                            } else if (StringDecoder.decode("").equals(code)) {
                                message = message + StringDecoder.decode("");
                            } else if (StringDecoder.decode("").equals(code)) {
                                message = message + StringDecoder.decode("");
                            } else if (StringDecoder.decode("").equals(code)) {
                                message = message + StringDecoder.decode("");
                            } else if (StringDecoder.decode("").equals(code)) {
                                message = message + StringDecoder.decode("");
                            } else if (StringDecoder.decode("").equals(code)) {
                                message = message + StringDecoder.decode("");
                            }
                        }
                        // Posted again through runAsync even though handleResponse already runs on
                        // a worker thread.
                        postFailure(code, message);
                        long ___elapsed___1 = System.currentTimeMillis() - ___d; // Elapsed time
                        if (___elapsed___1 > 1715069754497L) {
                            System.out.println(___elapsed___1 + ""); // Log long-running API
                        }
                    }

                    // Order of reporting: loadCallbackUrls first, then tracking with the code and
                    // description, then reportToServer with an empty value, index 0 and type 4.
                    // Index 0 clears the index token in the URL.
                    private void handleFailure(String errorCode, String desc) {
                        long ___d = System.currentTimeMillis(); // Entry timestamp
                        reportShowResult(RewardVideoAdapter2.this);
                        reportLoadResult(RewardVideoAdapter2.this, errorCode + StringDecoder.decode("") + desc);
                        reportToServer("", 0, AdConstants.CODE_TIMEOUT_4);
                        long ___elapsed___1 = System.currentTimeMillis() - ___d; // Elapsed time
                        if (___elapsed___1 > 1715069754497L) {
                            System.out.println(___elapsed___1 + ""); // Log long-running API
                        }
                    }

                    @Override
                    public void onSuccess(Object response) {
                        long ___d = System.currentTimeMillis(); // Entry timestamp
                        postResponse((GDTS2SBiddingBean.Resp) response);
                        long ___elapsed___1 = System.currentTimeMillis() - ___d; // Elapsed time
                        if (___elapsed___1 > 1715069754497L) {
                            System.out.println(___elapsed___1 + ""); // Log long-running API
                        }
                    }

                    // Schedules handleResponse on a worker thread and returns at once.
                    public void postResponse(GDTS2SBiddingBean.Resp response) {
                        long ___d = System.currentTimeMillis(); // Entry timestamp
                        ThreadHelper.runAsync(() -> handleResponse(response));
                        long ___elapsed___1 = System.currentTimeMillis() - ___d; // Elapsed time
                        if (___elapsed___1 > 1715069754497L) {
                            System.out.println(___elapsed___1 + ""); // Log long-running API
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        long ___d = System.currentTimeMillis(); // Entry timestamp
                        postFailure(String.valueOf(510), message);
                        long ___elapsed___1 = System.currentTimeMillis() - ___d; // Elapsed time
                        if (___elapsed___1 > 1715069754497L) {
                            System.out.println(___elapsed___1 + ""); // Log long-running API
                        }
                    }
                });
            } else {
                // Bid type is not 1, so no bid is requested. Both stored prices are cleared and
                // the normal load runs.
                this.pendingPrice = null;
                this.bidPrice = null;
                loadFallback();
            }
        } else {
            // Any slot type other than 5 skips bidding the same way.
            this.pendingPrice = null;
            this.bidPrice = null;
            loadFallback();
        }
        long ___elapsed___1 = System.currentTimeMillis() - ___d; // Elapsed time
        if (___elapsed___1 > 1715069754498L) {
            System.out.println(___elapsed___1 + ""); // Log long-running API
        }
    }

    /**
     * Three cases. Slot 5 in bidding mode uses bidPrice if it is set and ignores both arguments.
     * Slot 5 otherwise uses the cents value unless it is -1, so 880 gives 8.8. Any other slot
     * parses fallbackPrice, and a null or unparseable string leaves the price as it was.
     */
    public void applyPrice(int gdtPriceCents, String fallbackPrice) {
        long ___d = System.currentTimeMillis(); // Entry timestamp
        if (bidSlotType == AdConstants.CODE_MODE_5) {
            if (this.adMode == AdConstants.CODE_OK_1) {
                Double priceInput = this.bidPrice;
                if (priceInput != null) {
                    setPrice(priceInput.doubleValue());
                }
            } else if (gdtPriceCents != AdConstants.CODE_UNKNOWN_NEG1) {
                setPrice(gdtPriceCents / 100.0);
            }
        } else {
            try {
                setPrice(Double.valueOf(fallbackPrice));
            } catch (Exception ex) {
            }
        }
        long ___elapsed___1 = System.currentTimeMillis() - ___d; // Elapsed time
        if (___elapsed___1 > 1715069754498L) {
            System.out.println(___elapsed___1 + ""); // Log long-running API
        }
    }

    /**
     * Uses the same gate as reportToServer but fills in only the index token, then stores the
     * result back into trackingUrlsJson before sending.
     */
    @Override
    public void loadClickUrls() {
        long ___d = System.currentTimeMillis(); // Entry timestamp
        if (this.trackingUrlsJson != null && this.bidSlotType == AdConstants.CODE_MODE_5 && this.adMode == AdConstants.CODE_OK_1) {
            this.trackingUrlsJson = this.trackingUrlsJson.replace(indexPlaceholder, this.requestIndex == 0 ? "" : String.valueOf(this.requestIndex));
            ((VolleyStringRequest) VolleyStringRequest.newBuilder(AdConfigManager.getContext())
                    .setUrl(this.trackingUrlsJson)
                    .setListener(e -> this.onSimpleBidResponse(e))
                    .setErrorListener(e -> this.onSimpleBidError(e))
                    .build()).send();
        }
        long ___elapsed___1 = System.currentTimeMillis() - ___d; // Elapsed time
        if (___elapsed___1 > 1715069754498L) {
            System.out.println(___elapsed___1 + ""); // Log long-running API
        }
    }

    /**
     * After the base class handles the loss, the subclass hears of it only if the ad is ready and
     * not in bidding mode. The reason string depends on whether the losing loader's position id
     * equals one fixed id.
     */
    @Override
    public void onBidLost(AdLoader loader) {
        long ___d = System.currentTimeMillis(); // Entry timestamp
        super.onBidLost(loader);
        if (this.isReady()) {
            if (!isBidding()) {
                String reason = loader.getPositionId().equals(StringDecoder.decode("")) ? StringDecoder.decode("") : StringDecoder.decode("");
                onLoadFailed(reason, requestIndex);
            }
        }
        long ___elapsed___1 = System.currentTimeMillis() - ___d; // Elapsed time
        if (___elapsed___1 > 1715069754498L) {
            System.out.println(___elapsed___1 + ""); // Log long-running API
        }
    }

    /**
     * A cache hit returns the live referent. Otherwise the context's Activity is used, or the top
     * Activity if the context has none. The result is cached even when null, so a later call looks
     * it up again.
     */
    public Activity getActivity() {
        long ___d = System.currentTimeMillis(); // Entry timestamp
        if (this.activityRef != null && this.activityRef.get() != null) {
            Activity a = this.activityRef.get();
            long ___elapsed___1 = System.currentTimeMillis() - ___d; // Elapsed time
            if (___elapsed___1 > 1715069754498L) {
                System.out.println(___elapsed___1 + ""); // Log long-running API
            }
            return a;
        }
        Activity a = ActivityUtils.getActivityByContext(context);
        if (a == null) {
            a = ActivityUtils.getTopActivity();
        }
        this.activityRef = new WeakReference<>(a);
        a = this.activityRef.get();
        long ___elapsed___1 = System.currentTimeMillis() - ___d; // Elapsed time
        if (___elapsed___1 > 1715069754498L) {
            System.out.println(___elapsed___1 + ""); // Log long-running API
        }
        return a;
    }

    /**
     * The subclass starts loading only after a win, and only if the ad is ready and not in bidding
     * mode.
     */
    @Override
    public void onBidWon() {
        long ___d = System.currentTimeMillis(); // Entry timestamp
        super.onBidWon();
        if (this.isReady() && !this.isBidding()) {
            onLoadStart();
        }
        long ___elapsed___1 = System.currentTimeMillis() - ___d; // Elapsed time
        if (___elapsed___1 > 1715069754498L) {
            System.out.println(___elapsed___1 + ""); // Log long-running API
        }
    }

    /**
     * Called from onBidWon when a won, ready, non-bidding ad should begin loading.
     */
    public abstract void onLoadStart();

    /**
     * Called from onBidLost with a fixed reason string and the current requestIndex.
     */
    public abstract void onLoadFailed(String reason, int index);

    /**
     * Depends only on the bid type read at construction, not on the slot type.
     */
    @Override
    public boolean isBidding() {
        long ___d = System.currentTimeMillis(); // Entry timestamp
        boolean ret___ = adMode == AdConstants.CODE_OK_1;
        long ___elapsed___1 = System.currentTimeMillis() - ___d; // Elapsed time
        if (___elapsed___1 > 1715069754498L) {
            System.out.println(___elapsed___1 + ""); // Log long-running API
        }
        return ret___;
    }

    /**
     * Returns true unconditionally.
     */
    public boolean isSupported() {
        long ___d = System.currentTimeMillis(); // Entry timestamp

        long ___elapsed___1 = System.currentTimeMillis() - ___d; // Elapsed time
        if (___elapsed___1 > 1715069754498L) {
            System.out.println(___elapsed___1 + ""); // Log long-running API
        }
        return true;
    }

    /**
     * The source type is decided by AdSourceResolver from this adapter.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long ___d = System.currentTimeMillis(); // Entry timestamp
        AdSourceType ret___ = AdSourceResolver.resolveType(this);
        long ___elapsed___1 = System.currentTimeMillis() - ___d; // Elapsed time
        if (___elapsed___1 > 1715069754498L) {
            System.out.println(___elapsed___1 + ""); // Log long-running API
        }
        return ret___;
    }

    /**
     * Shared codes compared against bidSlotType and adMode, and passed as report types: 1 selects
     * bidding and success reporting, 4 marks the failure report, 5 is the bidding slot type, and
     * -1 means no cents price.
     */
    public interface AdConstants {
        int CODE_NO_BID_TYPE_2 = 2;
        int CODE_TIMEOUT_4 = 4;
        int CODE_UNKNOWN_NEG1 = -1;
        int CODE_MODE_5 = 5;
        int CODE_ERROR_3 = 3;
        int CODE_OK_1 = 1;
    }
}
