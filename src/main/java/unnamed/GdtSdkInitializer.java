/*
 * Initializes the ad SDK with an app id from the request config, or else with the first user id
 * listed under this adapter's name. With neither, it logs an error and reports failure. Otherwise
 * it calls GDTAdSdk.init, marks the init as successful and reports success with no message.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.qq.e.comm.managers.GDTAdSdk;

import java.util.List;

/**
 * 优量汇 (GDT) 广告平台适配器: 用 appId 初始化 GDTAdSdk
 */
public class GdtSdkInitializer extends AdConfig2 {

    @Override
    public void initialize(Context context, AdRequestConfig requestConfig, AdapterCallback adapterCallback) {
        String appId = requestConfig.getGdtAppId();
        if (TextUtils.isEmpty(appId)) {
            List<String> ids = requestConfig.getUserIdList(getAdapterName());
            if (ids != null && ids.size() > 0) {
                appId = ids.get(0);
            }
        }
        if (TextUtils.isEmpty(appId)) {
            AdLogger.logError(null, StringDecoder.decode(""));
            // The callback is optional: a null callback is skipped on both the failure path and
            // the success path.
            if (adapterCallback != null) {
                adapterCallback.onResult(false, StringDecoder.decode(""));
            }
            return;
        }
        GDTAdSdk.init(context, appId);
        onInitSuccess();
        if (adapterCallback != null) {
            adapterCallback.onResult(true, null);
        }
    }

    @Override
    public String getAdapterName() {
        return StringDecoder.decode("");
    }
}
