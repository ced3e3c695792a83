// Stand-in for the Baidu ad SDK (a service not served by Maven Central): plain placeholder ad, only the members this app calls.
package com.baidu.mobads.sdk.api;

import adstandin.AdPlaceholder;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/** Answers express loads on the main looper with one placeholder ad. */
public class BaiduNativeManager {

    private final Context context;
    private final String adPlaceId;
    private String appSid;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this(context, adPlaceId, false);
    }

    public BaiduNativeManager(Context context, String adPlaceId, boolean cacheVideoOnlyWifi) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void loadExpressAd(RequestParameters requestParameters, final ExpressAdListener listener) {
        if (listener == null) {
            return;
        }
        final List<ExpressResponse> ads =
                Collections.<ExpressResponse>singletonList(new PlaceholderExpressResponse(context));
        AdPlaceholder.chain(() -> listener.onNativeLoad(ads));
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> list);

        void onNativeFail(int errorCode, String message);

        void onNoAd(int errorCode, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}
