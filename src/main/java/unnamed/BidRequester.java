/*
 * Builds and sends a server-to-server bid request for one ad slot and hands a
 * GDTS2SBiddingBean.Resp to a BidCallback. A single shared instance comes from a lazily created
 * holder, and requestBid reads AdConfigManager4's bidding flag to pick one of two senders. The
 * protobuf sender encodes each string field with StringEncoder and sends through ProtoRequest. The
 * JSON sender fills a BidRequestBean, serializes it with fastjson, posts it through the Volley
 * queue and rebuilds the JSON reply field by field into the same protobuf Resp, so callers receive
 * one response type from either path. Outcomes reach the caller only through onSuccess or
 * onFailure.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Final, with a private constructor, so getInstance is the only way to obtain an object of this
 * class.
 */
public final class BidRequester extends ApiBase {


    /**
     * The JVM initializes this nested class only when it is first used, so INSTANCE is created
     * lazily and exactly once, with class initialization ordering concurrent first calls without
     * explicit locking.
     */
    public static class SingletonHolder {
        private static final BidRequester INSTANCE = new BidRequester();

        private SingletonHolder() {}

        /**
         * Returns the holder's INSTANCE, the same object on every call.
         */
        public static BidRequester getInstance() {
            long startTime = System.currentTimeMillis();
            BidRequester result = SingletonHolder.INSTANCE;
long endTime = System.currentTimeMillis();
long executionTime = endTime - startTime;
if (executionTime > 1715069754493L) {
    System.out.println(""+executionTime);
}
            return result;

        }
    }

    /**
     * Always returns null; the two senders below build their own URLs instead of reading this
     * endpoint.
     */
    @Override
    public String getEndpoint() { long startTime = System.currentTimeMillis();
String result = null;
long endTime = System.currentTimeMillis();
long executionTime = endTime - startTime;
if (executionTime > 1715069754494L) {
    System.out.println(""+executionTime);
}
return result; }

    /**
     * 单例模式
     *
     * @return 返回当前对象的实例
     */
    @SuppressWarnings("WeakerAccess")
    public static BidRequester getInstance() { long startTime = System.currentTimeMillis();
        // Delegates to the holder, so the first call triggers construction and every later call
        // returns that same object.
        BidRequester result = SingletonHolder.getInstance();
long endTime = System.currentTimeMillis();
long executionTime = endTime - startTime;
if (executionTime > 1715069754494L) {
    System.out.println(""+executionTime);
}
        return result;

        }

    /**
     * 构造函数
     *
     */
    private BidRequester() {
        // The constructor runs only when the holder is initialized, so the context AdConfigManager
        // returns is read once, at the first getInstance call.
        super(AdConfigManager.getContext());
        }


    /**
     * 请求竞价详情
     *
     * @param deviceId  用作应用ID
     * @param tagId     广告位ID
     * @param appId     用作流量平台ID
     * @param buyerId   用作设备信息中的ID(仅JSON请求)
     * @param bidCallback 竞价请求回调函数
     */
    @SuppressWarnings("SameParameterValue")
    public void requestBid(String deviceId, String tagId, String appId, String buyerId, BidCallback<GDTS2SBiddingBean.Resp> bidCallback) { long startTime = System.currentTimeMillis();

        // When bidding is enabled the JSON path runs and buyerId becomes its device id; otherwise
        // the protobuf path runs and buyerId is not used. The result arrives through bidCallback,
        // not through a return value.
        if (AdConfigManager4.getInstance().isBiddingEnabled()) {
            sendJsonBidRequest(deviceId, tagId, appId, buyerId, bidCallback);
        } else {
            sendProtoBidRequest(deviceId, tagId, appId, bidCallback);
        }
long endTime = System.currentTimeMillis();
long executionTime = endTime - startTime;
if (executionTime > 1715069754494L) {
    System.out.println(""+executionTime);
}

        }

    /**
     * Builds a protobuf Req from four parts: an ext holding the buyer id, the app, a single imp
     * and the device. It sends the request with a retry count of 1.
     */
    private void sendProtoBidRequest(String deviceId, String tagId, String appId, final BidCallback<GDTS2SBiddingBean.Resp> bidCallback) { long startTime = System.currentTimeMillis();
        // Connection codes are ethernet 1, Wi-Fi 2, 2G 4, 3G 5 and 4G 6. Any other network type,
        // for example no network, keeps this initial 0.
        int connectionType = 0;
        final NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            connectionType = 6;
        }
        //流量平台ID
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder().setBuyerId(StringEncoder.encode(appId)).build();

        //APP
        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder()
                .setId(StringEncoder.encode(deviceId))
                .setBundle(StringEncoder.encode(AppUtils.getAppPackageName()))
                .setName(StringEncoder.encode(AppUtils.getAppName())).build();

        //广告位
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(StringDecoder.decode(""))
                .setTagid(StringEncoder.encode(tagId))
                //广告位大小(屏幕高，屏幕宽)
                .setVideo(GDTS2SBiddingBean.Video.newBuilder().setH(ScreenUtils.getAppScreenHeight()).setW(ScreenUtils.getAppScreenWidth()).build())
                .build();

        //设备信息
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
                .setUa(StringEncoder.encode(DeviceInfo2.getUserAgent()))
                //物理像素，包括虚拟键的高度
                .setH(ScreenUtils.getScreenHeight())
                //渲染宽度
                .setW(ScreenUtils.getAppScreenWidth())
                //连接类型
                .setConnectiontype(connectionType)
                //imei
                .setIfa(StringEncoder.encode(DeviceInfo2.getImei(AdConfigManager.getContext())))
                .setMake(StringEncoder.encode(android.os.Build.MANUFACTURER))
                .setModel(StringEncoder.encode(android.os.Build.MODEL))
                .setOsv(StringEncoder.encode(android.os.Build.VERSION.RELEASE))
                .setOs(StringDecoder.decode(""))
                .setDevicetype(StringDecoder.decode(""))
                .setLanguage(StringDecoder.decode(""))
                .setGeo(GDTS2SBiddingBean.Geo.newBuilder().setCountry(StringDecoder.decode("")).build())
                .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder()
                        //oaid
                        .setOaid(StringEncoder.encode(AdConfigManager.getOaid()))
                        // 获取设备的Android ID
                        .setAndroidId(StringEncoder.encode(DeviceInfoCollector.getDeviceIdFromContext(AdConfigManager.getContext())))
                        .build())
                .build();

        //sdk封装请求
        ProtoRequest.create(context, GDTS2SBiddingBean.Resp.getDefaultInstance())
                .withMessage(GDTS2SBiddingBean.Req.newBuilder()
                        .setExt(ext)
                        .setApp(app)
                        .addImp(imp)
                        .setDevice(device)
                        .build())
                .setUrl(DeviceInfoCollector.buildSignature(DeviceInfoCollector.getQuaternaryId(), StringDecoder.decode(""), StringDecoder.decode("")))
                .setRetryCount(1)
                .setListener(response -> {
                    long pushStart = System.currentTimeMillis();
                    // The response is printed as protobuf text only when AdLogger is enabled, so
                    // the formatting work is skipped otherwise.
                    if (AdLogger.isEnabled()) {
                        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + new JsonFormat().printToString(response));
                    }
                    // Resp.parse turns the raw response into the typed Resp before it is passed to
                    // the callback.
                    bidCallback.onSuccess(GDTS2SBiddingBean.Resp.parse(response));
                    long pushEnd = System.currentTimeMillis();
                    long pushDuration = pushEnd - pushStart;
                    if (pushDuration > 1715069754494L) {
                        System.out.println(""+pushDuration);
                    }
                })
                .setErrorListener(error -> {
                    long pushStart = System.currentTimeMillis();
                    // Only the error's message is forwarded, and Throwable.getMessage can be null
                    // when the error carries no message.
                    bidCallback.onFailure(error.getMessage());
                    long pushEnd = System.currentTimeMillis();
                    long pushDuration = pushEnd - pushStart;
                    if (pushDuration > 1715069754494L) {
                        System.out.println(""+pushDuration);
                    }
                })
                .build()
                .send();
long endTime = System.currentTimeMillis();
long executionTime = endTime - startTime;
if (executionTime > 1715069754494L) {
    System.out.println(""+executionTime);
}

        }

    /**
     * The fourth parameter is stored as the device id; requestBid passes its buyerId here. Values
     * go into the bean without StringEncoder, unlike the protobuf path. If building the JSON
     * fails, onFailure is reported at once, before anything is queued.
     */
    private void sendJsonBidRequest(String deviceId, String tagId, String appId, String animationDuration, final BidCallback<GDTS2SBiddingBean.Resp> bidCallback) { long startTime = System.currentTimeMillis();

        //封装请求实体
        BidRequestBean bidRequestBean = new BidRequestBean();
        // The request id and the imp id come from two separate getUniqueId calls.
        bidRequestBean.setId(EventReporter3.getUniqueId());

        BidRequestBean.ImpBean imp = new BidRequestBean.ImpBean();
        imp.setId(EventReporter3.getUniqueId());
        imp.setBidfloorcur(StringDecoder.decode(""));
        BidRequestBean.ImpBean.VideoBean videoBean = new BidRequestBean.ImpBean.VideoBean();
        // The video size is the app's usable screen area. The device height set below is the full
        // screen height, while both use the app width.
        videoBean.setH(ScreenUtils.getAppScreenHeight());
        videoBean.setW(ScreenUtils.getAppScreenWidth());
        imp.setVideo(videoBean);
        imp.setTagId(tagId);

        // Exactly one imp is sent in the list.
        List<BidRequestBean.ImpBean> impList = new ArrayList<>();
        impList.add(imp);
        bidRequestBean.setImp(impList);

        //app
        BidRequestBean.AppBean app = new BidRequestBean.AppBean();
        // The deviceId argument fills the app id, as it does in the protobuf path.
        app.setId(deviceId);
        app.setBundle(AppUtils.getAppPackageName());
        app.setName(AppUtils.getAppName());
        bidRequestBean.setApp(app);

        //device
        BidRequestBean.DeviceBean device = new BidRequestBean.DeviceBean();
        device.setUa(DeviceInfo2.getUserAgent());
        device.setH(ScreenUtils.getScreenHeight());
        device.setW(ScreenUtils.getAppScreenWidth());

        //检测网络类型
        final NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // Uses the same code table as the protobuf sender: ethernet 1, Wi-Fi 2, 2G 4, 3G 5, 4G 6,
        // and 0 for anything else.
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            device.setConnectionType(1);
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            device.setConnectionType(2);
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            device.setConnectionType(4);
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            device.setConnectionType(5);
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            device.setConnectionType(6);
        } else {
            device.setConnectionType(0);
        }

        device.setImei(DeviceInfo2.getImei(AdConfigManager.getContext()));
        // ifa is derived from the IMEI stored on the line above, so this call must stay after
        // setImei.
        device.setIfa(TextProcessor.process(device.getImei()));
        device.setDeviceId(animationDuration);
        BidRequestBean.DeviceBean.DeviceIdBean deviceIdBean = new BidRequestBean.DeviceBean.DeviceIdBean();
        deviceIdBean.setValue(StringDecoder.decode(""));
        device.setDeviceIds(deviceIdBean);

        device.setMake(android.os.Build.MANUFACTURER);
        device.setModel(android.os.Build.MODEL);
        device.setOs(StringDecoder.decode(""));
        device.setOsv(android.os.Build.VERSION.RELEASE);

        device.setLanguage(StringDecoder.decode(""));
        device.setCountry(StringDecoder.decode(""));

        // GeoBean here carries the OAID and the Android ID and is attached as the device ext.
        BidRequestBean.DeviceBean.GeoBean geoBean = new BidRequestBean.DeviceBean.GeoBean();
        geoBean.setOaid(AdConfigManager.getOaid());
        geoBean.setAndroidId(DeviceInfoCollector.getDeviceIdFromContext(AdConfigManager.getContext()));

        device.setExt(geoBean);
        bidRequestBean.setDevice(device);

        BidRequestBean.ExtBean ext = new BidRequestBean.ExtBean();
        ext.setBuyerId(appId);
        bidRequestBean.setExt(ext);
        // The same URL string is used for the POST and for every request, response and error log
        // line.
        String urlString = StringDecoder.decode("");
        try {
            // fastjson serializes the bean, and org.json parses that text back into the JSONObject
            // that Volley needs. A JSONException thrown here lands in the outer catch.
            JSONObject jsonObject = new JSONObject(JSON.toJSONString(bidRequestBean));
            //打印开始的log
            AdLogger.logSeparator(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + urlString);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + jsonObject.toString());
            AdLogger.logSeparator(StringDecoder.decode(""), StringDecoder.decode(""));
            //发送请求 构造实体对象
            JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, urlString, jsonObject, response -> {
                long responseStart = System.currentTimeMillis();
                //打印返回的log
                AdLogger.logSeparator(StringDecoder.decode(""), StringDecoder.decode(""));
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + urlString);
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + response.toString());
                AdLogger.logSeparator(StringDecoder.decode(""), StringDecoder.decode(""));
                //封装成Resp
                try {
                    // Each top-level string is read with optString and a "" default, so absent
                    // keys give empty fields rather than exceptions.
                    GDTS2SBiddingBean.Resp.Builder respBuilder = GDTS2SBiddingBean.Resp.newBuilder()
                            .setId(response.optString(StringDecoder.decode(""), ""))
                            .setBidid(response.optString(StringDecoder.decode(""), ""))
                            .setCur(response.optString(StringDecoder.decode(""), ""))
                            .setToken(response.optString(StringDecoder.decode(""), ""))
                            .setNbr(response.optString(StringDecoder.decode(""), ""));

                    // A missing or empty seat bid array leaves the Resp with no seat bids, and
                    // onSuccess is still called with it.
                    JSONArray seatBidArray = response.optJSONArray(StringDecoder.decode(""));
                    if (seatBidArray != null && seatBidArray.length() > 0) {
                        for (int seatBidIndex = 0; seatBidIndex < seatBidArray.length(); seatBidIndex++) {
                            JSONObject seatBidObject = seatBidArray.optJSONObject(seatBidIndex);
                            // Entries that are not JSON objects are skipped, so the Resp can hold
                            // fewer seat bids than the array has elements.
                            if (seatBidObject == null) {
                                continue; // 跳过此循环迭代
                            }

                            GDTS2SBiddingBean.SeatBid.Builder seatBidBuilder = GDTS2SBiddingBean.SeatBid.newBuilder()
                                    .setSeat(seatBidObject.optString(StringDecoder.decode(""), ""));

                            // Bids are added in array order. A seat bid that has no usable bids is
                            // still added, with no bids in it.
                            JSONArray bidArray = seatBidObject.optJSONArray(StringDecoder.decode(""));
                            if (bidArray != null && bidArray.length() > 0) {
                                for (int bidIndex = 0; bidIndex < bidArray.length(); bidIndex++) {
                                    JSONObject bidObject = bidArray.optJSONObject(bidIndex);
                                    if (bidObject == null) {
                                        continue; // 跳过此循环迭代
                                    }

                                    // The price string goes through Double.parseDouble, so a
                                    // non-numeric price throws NumberFormatException and the whole
                                    // reply ends in onFailure. A missing height or width falls
                                    // back to the device height or width of this request. For
                                    // example, a bid without a width, sent from a 1080-wide app
                                    // screen, gets w 1080.
                                    seatBidBuilder.addBid(GDTS2SBiddingBean.Bid.newBuilder()
                                            .setPrice(Double.parseDouble(bidObject.optString(StringDecoder.decode(""), StringDecoder.decode(""))))
                                            .setLurl(bidObject.optString(StringDecoder.decode(""), ""))
                                            .setNurl(bidObject.optString(StringDecoder.decode(""), ""))
                                            .setId(bidObject.optString(StringDecoder.decode(""), ""))
                                            .setImpid(bidObject.optString(StringDecoder.decode(""), ""))
                                            .setCid(bidObject.optString(StringDecoder.decode(""), ""))
                                            .setCrid(bidObject.optString(StringDecoder.decode(""), ""))
                                            .setBundle(bidObject.optString(StringDecoder.decode(""), ""))
                                            .setH(bidObject.optInt(StringDecoder.decode(""), bidRequestBean.getDevice().getH()))
                                            .setW(bidObject.optInt(StringDecoder.decode(""), bidRequestBean.getDevice().getW()))
                                            .build());
                                }
                            }
                            respBuilder.addSeatbid(seatBidBuilder.build());

                        }
                    }
                    // Reached only after every seat bid and bid has been mapped, so a parse error
                    // partway through never produces a partial Resp in onSuccess.
                    bidCallback.onSuccess(respBuilder.build());
                } catch (Exception e) {
                    // Any exception while mapping the reply, including a bad price, is reported
                    // with its message instead of a Resp.
                    bidCallback.onFailure(e.getMessage());
                }
                long responseEnd = System.currentTimeMillis();
                long responseDuration = responseEnd - responseStart;
                if (responseDuration > 1715069754494L) {
                    System.out.println(""+responseDuration);
                }
            }, error -> {
                long errorStart = System.currentTimeMillis();
                // The error message starts from a decoded default and is replaced by the error's
                // own message whenever an error object is present.
                String errorMessage = StringDecoder.decode("");
                if (error != null) {
                    errorMessage = error.getMessage();
                }

                AdLogger.logSeparator(StringDecoder.decode(""), StringDecoder.decode(""));
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + urlString);
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + errorMessage);

                AdLogger.logSeparator(StringDecoder.decode(""), StringDecoder.decode(""));

                // The callback receives the same message that was just logged.
                bidCallback.onFailure(errorMessage);
                long errorEnd = System.currentTimeMillis();
                long errorDuration = errorEnd - errorStart;
                if (errorDuration > 1715069754494L) {
                    System.out.println(""+errorDuration);
                }
            });
            // Adding the request to the shared queue from AppInfo starts the asynchronous send,
            // and this method does not wait for it.
            AppInfo.getRequestQueue(AdConfigManager.getContext()).add(jsonRequest);

        } catch (Exception e) {
            // Catches failures thrown while building the body or the request. These are reported
            // synchronously through the same callback.
            bidCallback.onFailure(e.getMessage());
        }
long endTime = System.currentTimeMillis();
long executionTime = endTime - startTime;
if (executionTime > 1715069754494L) {
    System.out.println(""+executionTime);
}
        }

}
