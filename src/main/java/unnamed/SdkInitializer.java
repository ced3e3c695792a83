/*
 * Starts the KsAdSDK ad library from an AdRequestConfig and answers the base class's capability
 * queries. initialize resolves an app id, falling back to the first entry of a user id list, and
 * logs and stops if none is found. Otherwise it builds the SDK config with a controller that
 * supplies device identifiers and answers false to the installed-package, OAID and phone-state
 * switches. It then calls onInitSuccess and reports success to the callback. updateConfig passes
 * its flag both to the base class and to the SDK's personal recommendation switch.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

public class SdkInitializer extends AdConfig2 {
    @Override
    public void updateConfig(boolean z) {
        // Like every method here, the body is timed, and the duration is printed only if it
        // exceeds a fixed constant.
        long currentTimeMillis = System.currentTimeMillis();
        super.updateConfig(z);
        // The same flag toggles the SDK's personal recommendation after the base class has handled
        // it.
        KsAdSDK.setPersonalRecommend(z);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069758102L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public void initialize(final Context context, AdRequestConfig adRequestConfig, AdapterCallback adapterCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // Key for looking up fallback ids in the config's user id list.
        final String listKey = StringDecoder.decode("");
        String appId = adRequestConfig.getKuaiShouAppId();
        final String appKey = adRequestConfig.getAppKey();
        final String appWebKey = adRequestConfig.getAppWebKey();
        // An app id missing from the config is filled from the first element of the list, if the
        // list has any.
        if (TextUtils.isEmpty(appId)) {
            List<String> userIdList = adRequestConfig.getUserIdList(listKey);
            if (userIdList != null && userIdList.size() > 0) {
                appId = userIdList.get(0);
            }
        }
        // If the id is still empty, the method logs and returns without calling adapterCallback,
        // so the caller gets no result on this path.
        if (TextUtils.isEmpty(appId)) {
            AdLogger.log(null, StringDecoder.decode(""));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715069758102L) {
                System.out.println(currentTimeMillis2 + "");
                return;
            }
            return;
        }
        // Null keys become empty strings before reaching the builder. The notification display is
        // on, and debug mode follows the config.
        KsAdSDK.init(context, new SdkConfig.Builder().appId(appId).appName(adRequestConfig.getAppName()).showNotification(true).debug(adRequestConfig.isDebug()).appKey(appKey == null ? "" : appKey).appWebKey(appWebKey == null ? "" : appWebKey).customController(new KsCustomController() {
            @Override
            public String getAndroidId() {
                long currentTimeMillis = System.currentTimeMillis();
                // The Android id the SDK asks for is whatever DeviceInfo2.resolveDeviceId produces
                // for the captured context.
                String deviceId = DeviceInfo2.resolveDeviceId(context);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715069758118L) {
                    System.out.println(currentTimeMillis2 + "");
                }
                return deviceId;
            }

            @Override
            public boolean canReadInstalledPackages() {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715069758118L) {
                    System.out.println(currentTimeMillis2 + "");
                }
                // Answering false tells the SDK it may not read the installed package list;
                // canUseOaid and canUsePhoneState answer false the same way.
                return false;
            }

            @Override
            public boolean canUseOaid() {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715069758118L) {
                    System.out.println(currentTimeMillis2 + "");
                }
                return false;
            }

            @Override
            public boolean canUsePhoneState() {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715069758118L) {
                    System.out.println(currentTimeMillis2 + "");
                }
                return false;
            }

            @Override
            public String getImei() {
                long currentTimeMillis = System.currentTimeMillis();
                String imei = DeviceInfo2.getImei(context);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715069758118L) {
                    System.out.println(currentTimeMillis2 + "");
                }
                return imei;
            }

            @Override
            public String getOaid() {
                long currentTimeMillis = System.currentTimeMillis();
                // The OAID value handed to the SDK is taken from AdConfigManager.
                String oaid = AdConfigManager.getOaid();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715069758118L) {
                    System.out.println(currentTimeMillis2 + "");
                }
                return oaid;
            }
        }).build());
        // onInitSuccess runs before the callback, and success is reported as soon as init returns,
        // with a null error.
        onInitSuccess();
        if (adapterCallback != null) {
            adapterCallback.onResult(true, null);
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715069758102L) {
            System.out.println(currentTimeMillis3 + "");
        }
    }

    @Override
    public boolean isSupportedNetwork(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = true;
        // Only network codes 1 and 2 give true; any other value, such as 3, gives false.
        if (!(i == 1 || i == 2)) {
            z = false;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069758102L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return z;
    }

    @Override
    public String getAdapterName() {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = StringDecoder.decode("");
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069758102L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return tag;
    }

    @Override
    public boolean isSplashType(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069758102L) {
            System.out.println(currentTimeMillis2 + "");
        }
        // No ad type counts as splash here; every input gets false.
        return false;
    }
}
