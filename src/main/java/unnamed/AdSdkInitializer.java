/*
 * Adapts the TTAdSdk ad library to the AdConfig2 contract: it starts the SDK, passes the
 * asynchronous start result to every waiting AdapterCallback, and answers capability queries.
 * initialize guards each start attempt with the initializing flag. Callers that arrive while an
 * attempt runs and isInitialized() is false are parked in pendingCallbacks.
 * notifyAndClearCallbacks then clears the flag and reports the single result to the direct caller
 * and to every parked one. The SDK is configured with an app id from the request config and a
 * nested controller that supplies device identifiers. Other overrides request missing runtime
 * permissions once and push a consent setting to the running SDK.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Pangle (字节跳动) 穿山甲 广告 初始化器
 */
public class AdSdkInitializer extends AdConfig2 {

    /**
     * 追踪初始化状态的标志
     */
    public final AtomicBoolean initializing = new AtomicBoolean(false);

    /**
     * 待处理的回调列表，用于存储那些在初始化完成前需要被通知的回调
     */
    public final Set<AdapterCallback> pendingCallbacks = new HashSet<>();

    /**
     * Warm-up entry point that starts initialization with no callback of its own, so its outcome
     * only reaches callers already queued in pendingCallbacks.
     */
    @Override
    public void prepare(Context context, AdRequestConfig requestConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLogger.logInfo(null, StringDecoder.decode(""));
        initialize(context, requestConfig, null);
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1715069760516L) {
            System.out.println(j + "");
        }
    }

    /**
     * Only the caller whose compareAndSet succeeds runs the SDK setup below. Every other caller
     * either waits in pendingCallbacks or, once isInitialized() is true, gets an immediate
     * success. The flag stays true only until notifyAndClearCallbacks resets it, so it marks an
     * attempt in progress rather than a finished start.
     */
    @Override
    public void initialize(Context context, AdRequestConfig requestConfig, AdapterCallback adapterCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // 尝试通过原子操作将初始化状态从 false 更改为 true
        if (!initializing.compareAndSet(false, true)) {
            // 如果无法更改状态，说明初始化已经在进行中或已完成
            if (adapterCallback != null && !isInitialized()) {
                // 如果提供了回调且 userAgentInitStarted() 为 false，将回调添加到待处理列表
                synchronized (pendingCallbacks) {
                    pendingCallbacks.add(adapterCallback);
                }
                AdLogger.logInfo(null, StringDecoder.decode(""));
            } else if (adapterCallback != null) {
                // 如果提供了回调且 userAgentInitStarted() 为 true，直接调用回调
                adapterCallback.onResult(true, null);
                AdLogger.logInfo(null, StringDecoder.decode(""));
            }
            long currentTimeMillis2 = System.currentTimeMillis();
            long j = currentTimeMillis2 - currentTimeMillis;
            if (j > 1715069760516L) {
                System.out.println(j + "");
            }
            return;
        }

        AdLogger.logInfo(null, StringDecoder.decode(""));

        // Lookup key for the fallback app id list; it is used only when the request config has no
        // direct app id.
        String key = StringDecoder.decode("");

        // The direct app id wins. Otherwise the first entry of the list stored under the key is
        // used: a list ["x", "y"] yields "x", and a null or empty list leaves the id empty.
        String appId = requestConfig.getCsjAppId();
        if (TextUtils.isEmpty(appId)) {
            List<String> collectionData = requestConfig.getUserIdList(key);
            if (collectionData != null && collectionData.size() > 0) {
                appId = collectionData.get(0);
            }
        }

        // Without an app id the SDK is never touched, and all waiters are told of the failure.
        // Going through notifyAndClearCallbacks also resets the flag, so a later call can try
        // again.
        if (TextUtils.isEmpty(appId)) {
            AdLogger.logError(null, StringDecoder.decode(""));
            notifyAndClearCallbacks(false, StringDecoder.decode(""), adapterCallback);
            long currentTimeMillis3 = System.currentTimeMillis();
            long j2 = currentTimeMillis3 - currentTimeMillis;
            if (j2 > 1715069760516L) {
                System.out.println(j2 + "");
            }
            return; // 提前结束方法，避免后续代码执行
        }

        // 构建 TTAdConfig 对象
        TTAdConfig.Builder builder = new TTAdConfig.Builder()
                // 设置APPID
                .appId(appId)
                // 使用纹理视图
                .useTextureView(true)
                // 设置应用名称
                .appName(requestConfig.getAppName())
                // 设置穿山甲主题
                .titleBarTheme(1)
                // 允许显示通知
                .allowShowNotify(true)
                // 设置 debug 模式
                .debug(requestConfig.isDebug())
                // 允许开启下载的网络类型
                .directDownloadNetworkType(4, 3, 5, 2)
                // 支持多进程
                .supportMultiProcess(true);
        // 设置自定义回调控制器
        builder.customController(new AppCustomController(context));

        // 初始化
        TTAdSdk.init(context, builder.build());

        // 启动 SDK，结果异步回调
        TTAdSdk.start(new TTAdSdk.Callback() {
            // Runs onInitSuccess before notifying, so any state it sets is already in place when
            // callbacks see success.
            @Override
            public void success() {
                long currentTimeMillis = System.currentTimeMillis();
                onInitSuccess();
                AdLogger.logInfo(null, StringDecoder.decode(""));
                notifyAndClearCallbacks(true, null, adapterCallback);
                long currentTimeMillis2 = System.currentTimeMillis();
                long j = currentTimeMillis2 - currentTimeMillis;
                if (j > 1715069760503L) {
                    System.out.println(j + "");
                }
            }

            // The error code and SDK message are formatted into one string, so the direct caller
            // and every parked callback receive the same text.
            @Override
            public void fail(int code, String msg) {
                long currentTimeMillis = System.currentTimeMillis();
                // 初始化失败
                String errorMsg = String.format(Locale.CHINA,
                        StringDecoder.decode(""),
                        code, msg);
                AdLogger.logError(null, errorMsg);
                notifyAndClearCallbacks(false, errorMsg, adapterCallback);
                long currentTimeMillis2 = System.currentTimeMillis();
                long j = currentTimeMillis2 - currentTimeMillis;
                if (j > 1715069760503L) {
                    System.out.println(j + "");
                }
            }
        });
        long currentTimeMillis4 = System.currentTimeMillis();
        long j3 = currentTimeMillis4 - currentTimeMillis;
        if (j3 > 1715069760516L) {
            System.out.println(j3 + "");
        }
    }

    /**
     * 通知所有待处理的回调并清空列表
     */
    public final void notifyAndClearCallbacks(boolean success, String errorMsg, AdapterCallback adapterCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // Resetting the flag first ends the current attempt before any callback runs. A call to
        // initialize made after this point starts a new attempt instead of queuing.
        initializing.set(false);
        // The callback passed to the call that started the attempt is held only by the start
        // callbacks, not in the set, so it is notified separately here.
        if (adapterCallback != null) {
            adapterCallback.onResult(success, errorMsg);
        }
        // Parked callbacks are notified and removed under the same lock that initialize uses to
        // add them. Because the set is a HashSet, a callback added twice is notified once, and the
        // notification order is unspecified.
        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                for (AdapterCallback pendingCallback : pendingCallbacks) {
                    pendingCallback.onResult(success, errorMsg);
                }
                pendingCallbacks.clear();
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1715069760516L) {
            System.out.println(j + "");
        }
    }

    /**
     * The superclass runs first because it may update the inherited permissionRequired flag that
     * gates the checks below. Runtime permission checks exist only from API 23, so older devices
     * skip them.
     */
    @Override
    public void requestRequiredPermissions(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        super.requestRequiredPermissions(activity);
        if (this.permissionRequired && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> arrayList = new ArrayList<>();

            if (activity.checkSelfPermission(StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
                arrayList.add(StringDecoder.decode(""));
            }

            if (activity.checkSelfPermission(StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
                arrayList.add(StringDecoder.decode(""));
            }

            if (activity.checkSelfPermission(StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
                arrayList.add(StringDecoder.decode(""));
            }

            if (activity.checkSelfPermission(StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
                arrayList.add(StringDecoder.decode(""));
            }

            // Only permissions not yet granted are requested, all in one system request with code
            // 1025; if all four are granted, no dialog appears.
            if (arrayList.size() > 0) {
                String[] perms = new String[arrayList.size()];
                arrayList.toArray(perms);
                activity.requestPermissions(perms, 1025);
            }
        }
        // Cleared whether or not a request was made, so later calls skip the checks unless
        // something sets the flag to true again.
        this.permissionRequired = false;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1715069760516L) {
            System.out.println(j + "");
        }
    }

    @Override
    public void updateConfig(boolean isSubjectToCoppa) {
        long currentTimeMillis = System.currentTimeMillis();
        // A one-element JSON array holding a single object with two key/value pairs; only the
        // second value depends on isSubjectToCoppa.
        JSONArray data = new JSONArray();
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(""), StringDecoder.decode(""));
            obj.put(StringDecoder.decode(""),
                    StringDecoder.decode(isSubjectToCoppa ? "" : ""));
            data.put(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If building the object threw, the array stays empty and "[]" is still sent, leaving the
        // SDK's earlier consent setting unchanged by this call.
        String args = data.toString();
        TTAdConfig.Builder builder = new TTAdConfig.Builder().data(args);
        TTAdSdk.updateAdConfig(builder.build());
        AdLogger.logUpdate(null, StringDecoder.decode("") +
                StringDecoder.decode("") + isSubjectToCoppa);
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1715069760516L) {
            System.out.println(j + "");
        }
    }

    @Override
    public String getAdapterName() {
        long currentTimeMillis = System.currentTimeMillis();
        String decode = StringDecoder.decode("");
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1715069760516L) {
            System.out.println(j + "");
        }
        return decode;
    }

    /**
     * True only for the five codes listed; for example, 6 gives true and 7 gives false.
     */
    @Override
    public boolean isSupportedNetwork(int adNetwork) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = adNetwork == 2 || adNetwork == 4 || adNetwork == 6 || adNetwork == 8 || adNetwork == 12;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1715069760516L) {
            System.out.println(j + "");
        }
        return z;
    }

    /**
     * Two ad type codes, 2 and 5, count as splash; every other value returns false.
     */
    @Override
    public boolean isSplashType(int adType) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = adType == 2 || adType == 5;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1715069760516L) {
            System.out.println(j + "");
        }
        return z;
    }

    /**
     * Always true; this adapter places no device or configuration condition on being used.
     */
    @Override
    public boolean isSupported() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1715069760516L) {
            System.out.println(j + "");
        }
        return true;
    }

    /**
     * Hook object passed to the SDK config; the SDK queries it for device identifiers and
     * data-access switches.
     */
    public final static class AppCustomController extends TTCustomController {

        /**
         * Holds the application context, so the controller does not keep the passed-in activity or
         * other short-lived context alive.
         */
        public Context appContext;

        public AppCustomController(Context context) {
            this.appContext = context.getApplicationContext();
        }

        /**
         * Always returns false, so this switch is turned off for the SDK.
         */
        @Override
        public boolean alist() {
            long currentTimeMillis = System.currentTimeMillis();
            long j = System.currentTimeMillis() - currentTimeMillis;
            if (j > 1715069760514L) {
                System.out.println(j + "");
            }
            return false;
        }

        /**
         * The IMEI comes from DeviceInfo2 rather than from the SDK reading it itself.
         */
        @Override
        public String getDevImei() {
            long currentTimeMillis = System.currentTimeMillis();
            String imei = DeviceInfo2.getImei(this.appContext);
            long currentTimeMillis2 = System.currentTimeMillis();
            long j = currentTimeMillis2 - currentTimeMillis;
            if (j > 1715069760514L) {
                System.out.println(j + "");
            }
            return imei;
        }

        /**
         * The OAID comes from the value held by AdConfigManager.
         */
        @Override
        public String getDevOaid() {
            long currentTimeMillis = System.currentTimeMillis();
            String oaid = AdConfigManager.getOaid();
            long currentTimeMillis2 = System.currentTimeMillis();
            long j = currentTimeMillis2 - currentTimeMillis;
            if (j > 1715069760514L) {
                System.out.println(j + "");
            }
            return oaid;
        }

        /**
         * Always false, so the SDK is told not to use phone-state access itself.
         */
        @Override
        public boolean isCanUsePhoneState() {
            long currentTimeMillis = System.currentTimeMillis();
            long j = System.currentTimeMillis() - currentTimeMillis;
            if (j > 1715069760514L) {
                System.out.println(j + "");
            }
            return false;
        }
    }

}
