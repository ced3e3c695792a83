/*
 * Sets up one ad network adapter. initialize() checks the Baidu app id, gives WebView a
 * per-process data directory on Android P and later, and starts the Baidu ad SDK in the app's own
 * processes before reporting success. It then starts the Mdid SDK, whose callback logs the OAID.
 * requestRequiredPermissions() runs the parent's request and, on Android M and later, turns on ad
 * SDK permission settings while the inherited permissionRequired flag is set, then clears that
 * flag. The other overrides give fixed answers for splash types, adapter name and network support.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.List;

public class AdSdkBootstrap extends AdConfig2 {

	/**
	 * Preference key that records that the app-list setting has already been turned on, so it is
	 * applied only once per preferences store.
	 */
	private final static String permissionName = StringDecoder.decode("");
	/**
	 * Returned unchanged by getAdapterName().
	 */
	private final static String channelName = StringDecoder.decode("");

	private String getCurrentProcessName(Context context) {
		long startTime = System.currentTimeMillis();
		if (context == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1715069761543L) {
                System.out.println(costTime + "");
            }
			return null;
		}
		ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
		List<ActivityManager.RunningAppProcessInfo> processList = manager.getRunningAppProcesses();
		for (ActivityManager.RunningAppProcessInfo processInfo : processList) {
			if (processInfo.pid == android.os.Process.myPid()) {
				String processName = processInfo.processName;
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1715069761543L) {
                    System.out.println(costTime + "");
                }
				return processName;
			}
		}
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715069761543L) {
            System.out.println(costTime + "");
        }
		return null;
	}

	/**
	 * The config is built from the callback's app name and Baidu app id with the application
	 * context rather than the passed context, which may be an Activity. The device-id setting is
	 * then turned on unconditionally after init.
	 */
	private void initAdSdk(Context context, AdRequestConfig callback) {
		long startTime = System.currentTimeMillis();
		BDAdConfig config = new BDAdConfig.Builder()
				.setAppName(callback.getAppName())
				.setAppsid(callback.getBaiduAppId())
				.build(context.getApplicationContext());
		config.init();
		MobadsPermissionSettings.setPermissionReadDeviceID(true);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715069761543L) {
            System.out.println(costTime + "");
        }
	}

	/**
	 * checkSelfPermission on an Activity needs API 23; the only caller checks SDK_INT >= M before
	 * calling.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	private void requestPermissions(Activity context) {
		long startTime = System.currentTimeMillis();
		// Each check here only turns a setting on when the permission is not granted; nothing in
		// this method turns a setting off.
		if (context.checkSelfPermission(StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
			MobadsPermissionSettings.setPermissionReadDeviceID(true);
		}

		if (context.checkSelfPermission(StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
			MobadsPermissionSettings.setPermissionStorage(true);
		}

		// Location is enabled when either of the two permissions is missing.
		if (context.checkSelfPermission(StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED
				|| context.checkSelfPermission(StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
			MobadsPermissionSettings.setPermissionLocation(true);
		}

		// The stored flag makes setPermissionAppList(true) run on the first call only; later calls
		// find the key already true and skip it.
		com.blankj.utilcode.util.SPUtils prefs = com.blankj.utilcode.util.SPUtils.getInstance(StringDecoder.decode(""));
		if (!prefs.getBoolean(permissionName, false)) {
			prefs.put(permissionName, true);
			MobadsPermissionSettings.setPermissionAppList(true);
		}
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715069761543L) {
            System.out.println(costTime + "");
        }
	}

	@Override
	public void initialize(Context context, AdRequestConfig callback, AdapterCallback adapterCallback) {
		long startTime = System.currentTimeMillis();
		// Without a Baidu app id this returns early: neither onInitSuccess() nor adapterCallback
		// is called, and the Mdid SDK is not started.
		if (TextUtils.isEmpty(callback.getBaiduAppId())) {
			AdLogger.warn(null, StringDecoder.decode(""));
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1715069761543L) {
                System.out.println(costTime + "");
            }
			return;
		}

		String process = AppUtils2.getProcessName(context);
		// From Android P, WebView needs its own data directory in each process that uses it, and
		// the suffix must be set before any WebView is created there. The main process, whose name
		// equals the package name, keeps the default directory.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			if (process != null && !context.getPackageName().equals(process)) {
				WebView.setDataDirectorySuffix(process);
			}
		}
		// The main process and sub-processes named with the package prefix start the SDK. A null
		// process name skips it, and adapterCallback then gets no result.
		if (process != null && process.startsWith(context.getPackageName())) {
			initAdSdk(context, callback);
			onInitSuccess();
			if (adapterCallback != null) {
				adapterCallback.onResult(true, null);
			}
		}
		// This runs whether or not the Baidu SDK started. Any Throwable, including a linkage
		// error, is printed rather than thrown, so it cannot stop initialization.
		try {
            int ret = MdidSdkHelper.InitSdk(AdConfigManager.getAppId(), true, AdSdkBootstrap::onOaidReceived);
            AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + ret);
		} catch (Throwable error) {
			error.printStackTrace();
		}
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715069761543L) {
            System.out.println(costTime + "");
        }
	}

	/**
	 * Called by the Mdid SDK with the device-id supplier. The supported flag is ignored, and
	 * nothing is logged when the supplier is null.
	 */
	private static void onOaidReceived(boolean supported, IdSupplier supplier) {
		long startTime = System.currentTimeMillis();
		if (supplier != null) {
            String oaid = supplier.getOAID();
			AdLogger.debug(null, StringDecoder.decode("") + oaid);
		}
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715069761543L) {
            System.out.println(costTime + "");
        }
	}

	@Override
	public void requestRequiredPermissions(Activity activity) {
		long startTime = System.currentTimeMillis();
		super.requestRequiredPermissions(activity);
		// permissionRequired is cleared below even when the API-level check fails, so the ad SDK
		// settings are applied at most once until the flag is set again.
		if (permissionRequired && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			requestPermissions(activity);
		}
		permissionRequired = false;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715069761543L) {
            System.out.println(costTime + "");
        }
	}

	@Override
	public boolean isSplashType(int type) {
		long startTime = System.currentTimeMillis();
		// Only types 5 and 6 count as splash; for example, 4 gives false.
		boolean result = type == 6 || type == 5;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715069761543L) {
            System.out.println(costTime + "");
        }
		return result;
	}

	@Override
	public String getAdapterName() {
		long startTime = System.currentTimeMillis();
        String t = channelName;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715069761543L) {
            System.out.println(costTime + "");
        }
		return t;
	}

	@Override
	public boolean isSupportedNetwork(int adType) {
		long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715069761543L) {
            System.out.println(costTime + "");
        }
		// Every ad type is accepted.
		return true;
	}
}
