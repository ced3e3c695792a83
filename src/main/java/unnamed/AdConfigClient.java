/*
 * Sends ad-configuration and reporting requests to a server and hands the results to
 * caller-supplied listeners. Every URL comes from buildUrl, which combines DeviceInfoCollector's
 * quaternary id, getEndpoint() and a per-call affix through DeviceInfoCollector.buildSignature;
 * each request method picks one of two affixes depending on AdConfigManager.isReady().
 * requestAdConfig builds a protobuf request from a Profile plus shared state (the AdConfigStore
 * counter, PositionConfigCache and AdVersionRegistry) and turns the reply into a
 * PositionConfigBean through ResponseParser. The report methods send JSON bodies through
 * JsonRequestBuilder with identical retry settings.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

/**
 * Client for the config and report calls; a Context is passed only to ApiBase, and requests
 * themselves use AdConfigManager.getContext().
 */
public class AdConfigClient extends ApiBase {
    private static final String TAG =StringDecoder.decode("");

    public AdConfigClient(Context context) {
        super(context);
    }

    /**
     * Base address that buildUrl feeds into the signature; each method here records a start time
     * and prints the elapsed milliseconds only when they exceed the long constant, which never
     * changes the returned value.
     */
    @Override
    public String getEndpoint() {
        final long __ds = System.currentTimeMillis();
        final String _endpoint=StringDecoder.decode("");
        final long _de = System.currentTimeMillis() - __ds;
        if (_de > 1715069759737L) System.out.println(_de + "");
        return _endpoint;
    }

    /**
     * Result depends on three inputs: the device id, the endpoint and the affix; two calls
     * differing only in affix yield different URLs.
     */
    @Override
    public String buildUrl(String _affix) {
        final long __ds = System.currentTimeMillis();
        final String _url= DeviceInfoCollector.buildSignature(
                DeviceInfoCollector.getQuaternaryId(),
                getEndpoint(),
                _affix);
        final long _de = System.currentTimeMillis() - __ds;
        if (_de > 1715069759737L) System.out.println(_de + "");
        return _url;
    }

    /**
     * Builds the config request from the profile and shared stores, sends it once with a retry
     * count of 1, and passes the parsed config to successListener or failures to errorListener.
     */
    public void requestAdConfig(
            Profile _profile,
            Callbacks.JsonCallback<PositionConfigBean> successListener,
            Callbacks.ErrorListener errorListener) {
        final long __ds = System.currentTimeMillis();

        // The affix depends on whether AdConfigManager is ready at call time, so the same profile
        // can go to different paths.
        String _url = AdConfigManager.isReady() ? buildUrl(StringDecoder.decode(""))
                : buildUrl(
                        StringDecoder.decode(
                                ""));

        // Position and session id are encoded with StringEncoder before being set; the store's
        // counter is cast to int for the operation-count field.
        AdConfigProto.AdConfigRequest.Builder requestBuilder =
                AdConfigProto.AdConfigRequest.newBuilder().setPosition(StringEncoder.encode(_profile.getText())) // 广告位id
                        .setSessionId(StringEncoder.encode(_profile.getLabel()))
                        .setRealtimeBid(true)
                        .setNetworkType(StringEncoder.encode(ProcessNameUtil.getProcessName(AdConfigManager.getContext())))
                        .setOperationCount((int) AdConfigStore.getInstance().getCounter())
                        .setRealTimeBidType(_profile.getKind());
        // A position found in PositionConfigCache carries its stored strategy id; otherwise
        // nothing is added and only a log line is written.
        if (PositionConfigCache.isPositionBlocked(_profile.getText())) {
            requestBuilder.setPreStgId(
                    StringEncoder.encode(
                            PositionConfigCache.getStgIdForPosition(_profile.getText())));
        } else {
            AdLogger.logInfo(
                    StringDecoder.decode("")
                            + _profile.getText(),
                    StringDecoder.decode("")
                            + _profile.getText()
                            + StringDecoder.decode(""));
        }

        // Bid support is flagged only when the registry has an entry and its targetCode is at
        // least 220; for example, 219 or a null entry leaves the field unset.
        AdInfo2 newBidInfo = AdVersionRegistry.getAdInfo(
                StringDecoder.decode(
                        ""));
        if (newBidInfo != null && newBidInfo.targetCode >= 220) {
            requestBuilder.setBidSupport(true);
        }

        // Zero or a negative count leaves stgType at the builder default.
        if (_profile.getCount() > 0) {
            requestBuilder.setStgType(_profile.getCount());
        }
        // Null ratio and weights are skipped instead of being passed to the protobuf builder.
        if (_profile.getRatio() != null) {
            requestBuilder.setCachePrice(_profile.getRatio());
        }
        if (_profile.getWeights() != null) {
            requestBuilder.putAllMaxBidEcpmMap(_profile.getWeights());
        }

        // The default AdConfigResp instance is given as the response prototype, so the listener
        // receives an AdConfigResp.
        ProtoRequest rq = (ProtoRequest) ProtoRequest.create(
                        AdConfigManager.getContext(),
                        AdConfigProto.AdConfigResp.getDefaultInstance())
                .withMessage(requestBuilder.build())
                .setUrl(_url)
                .setRetryCount(1)
                .setListener(response -> {
                    final long _s = System.currentTimeMillis();
                    // With no success listener the response is not parsed at all.
                    if (successListener != null) {
                        PositionConfigBean config = ResponseParser.parse(response);
                        successListener.onSuccess(config);
                    }
                    final long _e =System.currentTimeMillis()-_s;
                    if(_e>1715069759737L){
                        System.out.println(_e+"");
                    }
                })
                .setErrorListener(errorListener)
                .build();
        rq.send();
        final long _de = System.currentTimeMillis() - __ds;
        if (_de > 1715069759737L) System.out.println(_de + "");
    }

    /**
     * Posts an empty JSON object to the event address; results go straight to the given listeners.
     */
    public void reportEvent(
            Callbacks.JsonCallback<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        final long __ds = System.currentTimeMillis();
        String url = AdConfigManager.isReady()
                ? buildUrl(StringDecoder.decode(""))
                : buildUrl(StringDecoder.decode(""));
        JSONObject params =new JSONObject();

        // Same request shape as the other reports: retry count 1 and a RetryPolicy of 15000, 3,
        // 1f.
        JsonRequestBuilder build =
                (JsonRequestBuilder) JsonRequestBuilder.newBuilder(AdConfigManager.getContext())
                        .setUrl(url)
                        .setBody(params)
                        .setListener(successListener)
                        .setErrorListener(errorListener)
                        .setRetryCount(1)
                        .setRetryPolicy(new RetryPolicy(
                                15000,
                                3,
                                1f))
                        .build();
        build.send();
        final long _de = System.currentTimeMillis() - __ds;
        if (_de > 1715069759737L) System.out.println(_de + "");
    }

    /**
     * Reports the current AdConfigStore counter as a single JSON field.
     */
    public void reportOperationCount(
            Callbacks.JsonCallback<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        final long __ds = System.currentTimeMillis();
        String url = AdConfigManager.isReady()
                ? buildUrl(StringDecoder.decode(""))
                : buildUrl(StringDecoder.decode(""));

        JSONObject json = new JSONObject();
        // JSONObject.put can throw JSONException; any exception from building or sending is
        // wrapped in a VolleyError for errorListener, so errorListener must be non-null on this
        // path.
        try {
            json.put(StringDecoder.decode(""),
                    AdConfigStore.getInstance().getCounter());
            JsonRequestBuilder build =
                    (JsonRequestBuilder) JsonRequestBuilder.newBuilder(AdConfigManager.getContext())
                            .setUrl(url)
                            .setBody(json)
                            .setListener(listener)
                            .setErrorListener(errorListener)
                            .setRetryCount(1)
                            .setRetryPolicy(new RetryPolicy(
                                    15000,
                                    3,
                                    1f
                            ))
                            .build();
            build.send();
        } catch (Exception e) {
            errorListener.onError(new VolleyError(e));
        }
        final long _de = System.currentTimeMillis() - __ds;
        if (_de > 1715069759737L) System.out.println(_de + "");
    }

    /**
     * Reports a bid outcome whose body mirrors requestAdConfig: position id, request id, process
     * name, counter, and optionally the strategy id and bid flag.
     */
    public void reportBidResult(String adPositionId,
                                String bidRequestId,
                                Callbacks.JsonCallback<JSONObject> successListener,
                                Callbacks.ErrorListener errorListener) {
        final long __ds = System.currentTimeMillis();
        String reqUrl = AdConfigManager.isReady()
                ? buildUrl(StringDecoder.decode(""))
                : buildUrl(StringDecoder.decode(""));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), adPositionId);
            jsonObject.put(StringDecoder.decode(""), bidRequestId);
            jsonObject.put(StringDecoder.decode(""),
                    ProcessNameUtil.getProcessName(AdConfigManager.getContext()));
            jsonObject.put(StringDecoder.decode(""),
                    AdConfigStore.getInstance().getCounter());

            // Same rule as requestAdConfig: the strategy id is added only for positions found in
            // PositionConfigCache, otherwise a log line is written.
            if (PositionConfigCache.isPositionBlocked(adPositionId)) {
                jsonObject.put(StringDecoder.decode(""),
                        PositionConfigCache.getStgIdForPosition(adPositionId));
            } else {
                AdLogger.logInfo(
                        StringDecoder.decode("") + adPositionId,
                        StringDecoder.decode("") + adPositionId
                                + StringDecoder.decode(""));
            }

            AdInfo2 newBidInfo = AdVersionRegistry.getAdInfo(
                    StringDecoder.decode(""));
            // The flag is written only for a registry entry with targetCode 220 or higher,
            // matching setBidSupport in requestAdConfig.
            if (newBidInfo != null && newBidInfo.targetCode >= 220) {
                jsonObject.put(StringDecoder.decode(""), true);
            }

            JsonRequestBuilder build =
                    (JsonRequestBuilder) JsonRequestBuilder.newBuilder(AdConfigManager.getContext())
                            .setUrl(reqUrl)
                            .setBody(jsonObject)
                            .setListener(successListener)
                            .setErrorListener(errorListener)
                            .setRetryCount(1)
                            .setRetryPolicy(new RetryPolicy(
                                    15000,
                                    3,
                                    1f
                            ))
                            .build();
            build.send();
        } catch (Exception e) {
            // A failure while filling the body skips the send entirely and is reported through
            // errorListener.
            errorListener.onError(new VolleyError(e));
        }
        final long _de = System.currentTimeMillis() - __ds;
        if (_de > 1715069759737L) System.out.println(_de + "");
    }

    /**
     * Sends an empty JSON body to the report address with the shared retry settings.
     */
    public void sendReport(Callbacks.JsonCallback<JSONObject> callback,
                           Callbacks.ErrorListener errorListener) {
        final long __ds = System.currentTimeMillis();
        String url = AdConfigManager.isReady()
                ? buildUrl(StringDecoder.decode(""))
                : buildUrl(StringDecoder.decode(""));
        JSONObject body =new JSONObject();
        JsonRequestBuilder request =
                (JsonRequestBuilder) JsonRequestBuilder.newBuilder(AdConfigManager.getContext())
                        .setUrl(url)
                        .setBody(body)
                        .setListener(callback)
                        .setErrorListener(errorListener)
                        .setRetryCount(1)
                        .setRetryPolicy(new RetryPolicy(
                                15000,
                                3,
                                1f
                        ))
                        .build();
        request.send();
        final long _de = System.currentTimeMillis() - __ds;
        if (_de > 1715069759737L) System.out.println(_de + "");
    }
}
