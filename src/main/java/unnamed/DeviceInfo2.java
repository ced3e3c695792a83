/*
 * Gathers device, network, screen, package and identity details for the wider program through
 * static methods over Android system services, settings and the AnalyticsService found through
 * ServiceLocator. Several answers are kept in static fields after the first lookup: IMEI, MAC
 * address, Android ID, last location, first-install time and the tablet flag. Later calls return
 * the stored value without querying the system again. The two user-agent strings are instead
 * filled by a background task that initUserAgentAsync schedules, and are read back through plain
 * getters. resolveDeviceId chains a configured ID, debug-only properties and the Android ID in a
 * fixed order. Each method times itself and prints the elapsed milliseconds only when they exceed
 * a fixed threshold.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;

import java.io.IOException;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

public class DeviceInfo2 {
    /**
     * Null means not yet stored. Once getImei stores an empty string, later calls return it
     * without retrying.
     */
    private static String   imei;
    /**
     * Holds a MAC result only when the chosen lookup returned non-null, so a null result is
     * retried on the next call.
     */
    private static String   macAddress;
    /**
     * Filled by getAndroidId and by resolveDeviceId; it stays null while the settings lookup
     * yields null.
     */
    private static String   androidId;
    private static String   userAgent;
    /**
     * Written from the background task in initUserAgentAsync; it may become null when the system
     * property it reads is absent.
     */
    private static String   uaOverride;
    /**
     * Zero doubles as "not loaded", so only a positive install time short-circuits
     * getFirstInstallTime.
     */
    private static long     firstInstallTime;
    /**
     * Stored as {longitude, latitude}, in that order, by getLastKnownLocation.
     */
    private static double[] lastLocation;
    /**
     * Set on the calling thread right after the user-agent task is scheduled; it says nothing
     * about whether that task finished or succeeded.
     */
    private static boolean  userAgentInitStarted;
    /**
     * Paired with tabletCached: once this is true, isTablet returns the cached answer for the life
     * of the process.
     */
    private static boolean tabletChecked;
    private static boolean tabletCached;
    public static final boolean isKitKatOrLater =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

    static {
        imei = null;
        macAddress = null;
    }



    /**
     * Masks the size bits out of screenLayout and counts LARGE and XLARGE as large. For example, a
     * size value of 4 (XLARGE) passes the check against 3 (LARGE), while 2 (NORMAL) fails it.
     */
    private static boolean isLargeScreen(Context context) {
        long m = System.currentTimeMillis();
        Configuration config = context.getResources().getConfiguration();
        boolean result = (config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        long m1 = System.currentTimeMillis();
        if (m1 - m > 1715069754920L)
            System.out.println((m1 - m) + "");
        return result;
    }

    /**
     * Starts a process from the decoded command and returns the trimmed first line of its standard
     * output. It returns null when the process prints nothing or when starting or reading throws
     * IOException.
     */
    private static String readCommandOutput() {
        long m1 = System.currentTimeMillis();
        String mac = null;
        try {
            java.lang.Process p = Runtime.getRuntime().exec(StringDecoder.decode(""));
            java.io.InputStreamReader r = new java.io.InputStreamReader(p.getInputStream());
            java.io.LineNumberReader w = new java.io.LineNumberReader(r);
            String line = "";
            // The loop ends either on the first non-null line, which is kept, or when the stream
            // ends at once, which leaves mac null.
            while (line != null) {
                line = w.readLine();
                if (line != null) {
                    mac = line.trim();
                    break;
                }
            }
        } catch (IOException unused) {
            unused.printStackTrace();
        }
        long m12 = System.currentTimeMillis();
        if (m12 - m1 > 1715069754920L)
            System.out.println((m12 - m1) + "");
        return mac;
    }


    /**
     * Returns null until the task from initUserAgentAsync has stored a value through setUserAgent.
     */
    public static String getUserAgent() {
        long m = System.currentTimeMillis();

        long m1 = System.currentTimeMillis();
        if (m1 - m > 1715069754920L)
            System.out.println((m1 - m) + "");
        return userAgent;
    }

    /**
     * Returns its argument unchanged so the caller can use the stored value inline.
     */
    public static String setUserAgent(String originalUserAgent) {
        long m = System.currentTimeMillis();

        userAgent = originalUserAgent;

        long m1 = System.currentTimeMillis();
        if (m1 - m > 1715069754920L)
            System.out.println((m1 - m) + "");
        return originalUserAgent;
    }

    /**
     * Asks RomPropertyReader's primary reader first and its fallback second. The first non-empty
     * value wins, and when both are empty the result is the empty string, never null.
     */
    public static String getPropertyOrFallback(Context context, String key) {
        long m = System.currentTimeMillis();
        String mVal = RomPropertyReader.readProperty(context, key);
        if (!TextUtils.isEmpty(mVal)) {
            long m1 = System.currentTimeMillis();
            if (m1 - m > 1715069754920L)
                System.out.println((m1 - m) + "");
            return mVal;
        }
        mVal = RomPropertyReader.readPropertyFallback(context, key);
        if (!TextUtils.isEmpty(mVal)) {
            long m1 = System.currentTimeMillis();
            if (m1 - m > 1715069754920L)
                System.out.println((m1 - m) + "");
            return mVal;
        }

        long m1 = System.currentTimeMillis();
        if (m1 - m > 1715069754920L)
            System.out.println((m1 - m) + "");
        return "";
    }

    /**
     * Reads an integer from Settings.Secure under the decoded key with a default of 0, so a
     * missing entry reads as off. Any nonzero value counts as on, and any Throwable from the
     * lookup yields false.
     */
    public static boolean isSecureSettingEnabled(Context context) {
        long m = System.currentTimeMillis();
        int bOption;
        try {
            bOption = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(""), 0);
        } catch (Throwable unused) {
            long m1 = System.currentTimeMillis();
            if (m1 - m > 1715069754920L)
                System.out.println((m1 - m) + "");
            return false;
        }
        boolean b = bOption != 0;

        long m1 = System.currentTimeMillis();
        if (m1 - m > 1715069754920L)
            System.out.println((m1 - m) + "");
        return b;
    }

    /**
     * Walks the network interfaces until one's name equals the decoded name, ignoring case, then
     * formats its hardware address byte by byte. It returns an empty string when that interface
     * reports no address or when anything throws.
     */
    private static String readMacFromInterface() {
        long m = System.currentTimeMillis();
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (true) {
                // When no interface matches, nextElement throws NoSuchElementException once the
                // enumeration is exhausted. A null enumeration throws on first use. The catch
                // below turns both cases into an empty string.
                NetworkInterface networkInterface = en.nextElement();
                if (networkInterface == null) {
                    long m1 = System.currentTimeMillis();
                    if (m1 - m > 1715069754920L)
                        System.out.println((m1 - m) + "");
                    return "";
                }
                if (networkInterface.getName().equalsIgnoreCase(StringDecoder.decode(""))) {
                    byte[] hardwareAddress = networkInterface.getHardwareAddress();
                    if (hardwareAddress == null) {
                        long m1 = System.currentTimeMillis();
                        if (m1 - m > 1715069754920L)
                            System.out.println((m1 - m) + "");
                        return "";
                    }
                    StringBuilder sb = new StringBuilder();
                    for (byte b : hardwareAddress) {
                        sb.append(String.format(StringDecoder.decode(""), b));
                    }
                    // Trims the last character of the joined text only when something was
                    // appended; an empty hardware address leaves sb empty and skips the deletion.
                    if (!TextUtils.isEmpty(sb)) {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    String str = sb.toString();

                    long m1 = System.currentTimeMillis();
                    if (m1 - m > 1715069754920L)
                        System.out.println((m1 - m) + "");
                    return str;
                }
            }
        } catch (Exception unused) {
            unused.printStackTrace();
            long m1 = System.currentTimeMillis();
            if (m1 - m > 1715069754920L)
                System.out.println((m1 - m) + "");
            return "";
        }
    }

    /**
     * Apps targeting API 29 or higher only log a warning and get the decoded default value. Lower
     * targets read the subscriber ID when the decoded permission is granted, and otherwise also
     * get the decoded default.
     */
    public static String getSubscriberId2(Context context) {
        long m = System.currentTimeMillis();
        if (context.getApplicationInfo().targetSdkVersion >= 29) {
            AdLogger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        } else if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            // Returns whatever TelephonyManager reports, which may be null, without substituting
            // the default.
            String result = ((TelephonyManager) context.getSystemService(StringDecoder.decode(""))).getSubscriberId();

            long m1 = System.currentTimeMillis();
            if (m1 - m > 1715069754920L)
                System.out.println((m1 - m) + "");
            return result;
        }
        String result = StringDecoder.decode("");

        long m1 = System.currentTimeMillis();
        if (m1 - m > 1715069754920L)
            System.out.println((m1 - m) + "");
        return result;
    }

    /**
     * Follows the same pattern as isSecureSettingEnabled: a missing entry or a thrown error gives
     * false and any nonzero value gives true. Which setting it reads is set by its decoded key.
     */
    public static boolean isSecureSettingOn(Context context) {
        long m = System.currentTimeMillis();
        int bOption;
        try {
            bOption = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(""), 0);
        } catch (Throwable unused) {
            long m1 = System.currentTimeMillis();
            if (m1 - m > 1715069754920L)
                System.out.println((m1 - m) + "");
            return false;
        }
        boolean b = bOption != 0;

        long m1 = System.currentTimeMillis();
        if (m1 - m > 1715069754920L)
            System.out.println((m1 - m) + "");
        return b;
    }

    /**
     * Reads the default display's current metrics into a fresh DisplayMetrics. The width follows
     * the current orientation.
     */
    public static int getScreenWidth(Context context) {
        long m = System.currentTimeMillis();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(""))).getDefaultDisplay()
                .getMetrics(displayMetrics);
        int i = displayMetrics.widthPixels;

        long m1 = System.currentTimeMillis();
        if (m1 - m > 1715069754920L)
            System.out.println((m1 - m) + "");
        return i;
    }

    /**
     * Uses the same metrics lookup as getScreenWidth and returns the height in pixels for the
     * current orientation.
     */
    public static int getScreenHeight(Context context) {
        long m = System.currentTimeMillis();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(""))).getDefaultDisplay()
                .getMetrics(displayMetrics);
        int i = displayMetrics.heightPixels;

        long m1 = System.currentTimeMillis();
        if (m1 - m > 1715069754920L)
            System.out.println((m1 - m) + "");
        return i;
    }

    public static String getScreenResolution(Context context) {
        long m = System.currentTimeMillis();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(""))).getDefaultDisplay()
                .getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        // Joins width and height with the decoded separator, width first.
        String result = width + StringDecoder.decode("") + height;

        long m1 = System.currentTimeMillis();
        if (m1 - m > 1715069754920L)
            System.out.println((m1 - m) + "");
        return result;
    }

    /**
     * Starts from the decoded default and keeps it when the context is null or the telephony call
     * throws.
     */
    public static String getSimOperator2(Context context) {
        long m = System.currentTimeMillis();
        String simOperator = StringDecoder.decode("");
        try {
            if (context != null) {
                simOperator = ((TelephonyManager) context.getSystemService(StringDecoder.decode(""))).getSimOperator();
            }
        } catch (Throwable unused) {
        }

        long m1 = System.currentTimeMillis();
        if (m1 - m > 1715069754920L)
            System.out.println((m1 - m) + "");
        return simOperator;
    }

    /**
     * Derives a yes/no answer from the device ID of the application held by AnalyticsService. When
     * there is no application or the ID is empty, it returns false whatever flag is passed.
     */
    public static boolean checkFlagFromDeviceId(boolean flag) {
        long m = System.currentTimeMillis();
        Application application = ServiceLocator.get(AnalyticsService.class).
                getApplication();
        String deviceIdFromContext = application == null ? "" : DeviceInfoCollector.getDeviceIdFromContext(application);
        if (TextUtils.isEmpty(deviceIdFromContext)) {
            long m1 = System.currentTimeMillis();
            if (m1 - m > 1715069754920L)
                System.out.println((m1 - m) + "");
            return false;
        }
        // The parity of this character's code decides the result. For example, an ID ending in '7'
        // (code 55, odd) returns flag unchanged, while one ending in '4' (code 52) returns the
        // opposite.
        final char charAt = deviceIdFromContext.charAt(deviceIdFromContext.length() - 1);
        // an even last character inverts the flag
        boolean result = charAt % 2 != 1 ? !flag : flag;
        AdLogger.log(null, StringDecoder.decode("") + charAt +
                StringDecoder.decode(""));

        long m1 = System.currentTimeMillis();
        if (m1 - m > 1715069754920L)
            System.out.println((m1 - m) + "");
        return result;
    }

    /**
     * Passes true, so the result is true exactly when the device ID's last character has an odd
     * code, and false for an even code or an empty ID.
     */
    public static boolean checkFlag() {
        long m = System.currentTimeMillis();
        boolean result = checkFlagFromDeviceId(true);

        long m1 = System.currentTimeMillis();
        if (m1 - m > 1715069754920L)
            System.out.println((m1 - m) + "");
        return result;
    }

    /**
     * Looks up the IMEI once and stores it in the static field. Android Q and later always yield
     * an empty string, which is stored and never retried.
     */
    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        long m = System.currentTimeMillis();
        // A stored empty string is returned as well; only a non-empty value is logged.
        if (imei != null) {
            if (!TextUtils.isEmpty(imei)) {
                AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + imei);
            }

            long m1 = System.currentTimeMillis();
            if (m1 - m > 1715069754920L)
                System.out.println((m1 - m) + "");
            return imei;
        }

        String imei = null;
        AnalyticsService ly = ServiceLocator.get(AnalyticsService.class);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            AdLogger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            imei = "";
        } else if (!ly.isImeiCollectionDisabled() && ContextCompat.checkSelfPermission(context,
                StringDecoder.decode("")) == 0) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            // Android O and later provide getImei; earlier releases fall back to getDeviceId.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imei = telephonyManager.getImei();
            } else {
                imei = telephonyManager.getDeviceId();
            }
            if (imei == null) {
                DeviceInfo2.imei = "";
                AdLogger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + imei);
            }
        } else {
            AdLogger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        // Stores the local result. A null from the permission branch, or a device reporting none,
        // therefore leaves the field null and the next call repeats the whole lookup.
        DeviceInfo2.imei = imei;
        long m1 = System.currentTimeMillis();
        if (m1 - m > 1715069754920L)
            System.out.println((m1 - m) + "");
        return imei;
    }

    /**
     * Returns null until the background task from initUserAgentAsync has run setUaOverride.
     */
    public static String getUaOverride() {
        long m = System.currentTimeMillis();

        long m1 = System.currentTimeMillis();
        if (m1 - m > 1715069754920L)
            System.out.println((m1 - m) + "");
        return uaOverride;
    }

    /**
     * Returns its argument so the stored value can be used inline.
     */
    public static String setUaOverride(String ua) {
        long m = System.currentTimeMillis();

        uaOverride = ua;

        long m1 = System.currentTimeMillis();
        if (m1 - m > 1715069754920L)
            System.out.println((m1 - m) + "");
        return ua;
    }

    /**
     * Returns the stored {longitude, latitude} pair when there is one. Otherwise it picks the most
     * accurate last-known fix among the enabled providers. Null results are not stored, so they
     * are retried.
     */
    public static double[] getLastKnownLocation(Context context) {
        long m = System.currentTimeMillis();
        if (lastLocation != null) {

            long m1 = System.currentTimeMillis();
            if (m1 - m > 1715069754920L)
                System.out.println((m1 - m) + "");
            return lastLocation;
        }

        Location location;
        // From Android M on, it gives up only when both decoded permissions are denied; granting
        // either one is enough. Below M no runtime check is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(context, StringDecoder
                .decode("")) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, StringDecoder
                .decode("")) != PackageManager.PERMISSION_GRANTED) {
            long m1 = System.currentTimeMillis();
            if (m1 - m > 1715069754920L)
                System.out.println((m1 - m) + "");
            return null;
        } else if (!isLocationEnabled(context)) {
            long m1 = System.currentTimeMillis();
            if (m1 - m > 1715069754920L)
                System.out.println((m1 - m) + "");
            return null;
        } else {
            LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(""));
            List<String> providers = locationManager.getProviders(true);
            Location bestLocation = null;
            // Smaller getAccuracy means a tighter radius. For example, a 5 m fix beats a 30 m one,
            // and providers with no fix are skipped.
            for (String provider : providers) {
                Location l = locationManager.getLastKnownLocation(provider);
                if (l == null) {
                    continue;
                }
                if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                    bestLocation = l;
                }
            }
            if (bestLocation != null) {
                location = bestLocation;
            } else {
                long m1 = System.currentTimeMillis();
                if (m1 - m > 1715069754920L)
                    System.out.println((m1 - m) + "");
                return null;
            }
        }
        lastLocation = new double[]{location.getLongitude(), location.getLatitude()};

        long m1 = System.currentTimeMillis();
        if (m1 - m > 1715069754920L)
            System.out.println((m1 - m) + "");
        return lastLocation;
    }

    /**
     * Returns true when either of the two decoded providers is enabled.
     */
    private static boolean isLocationEnabled(Context context) {
        long m = System.currentTimeMillis();
        LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(""));
        boolean isGPSEnabled = locationManager.isProviderEnabled(StringDecoder.decode(""));
        boolean isNetworkEnabled = locationManager.isProviderEnabled(StringDecoder.decode(""));
        boolean locationEnabled = isGPSEnabled || isNetworkEnabled;

        long m1 = System.currentTimeMillis();
        if (m1 - m > 1715069754920L)
            System.out.println((m1 - m) + "");
        return locationEnabled;
    }

    /**
     * Chooses a source by API level: WifiInfo below M, the command output on M itself, and the
     * named network interface from N on. An empty string from the interface is non-null and so is
     * stored, while null is retried.
     */
    public static String getMacAddress(Context context) {
        long m = System.currentTimeMillis();
        if (macAddress != null) {

            long m1 = System.currentTimeMillis();
            if (m1 - m > 1715069754920L)
                System.out.println((m1 - m) + "");
            return macAddress;
        }
        String mac = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mac = getWifiMacAddress(context);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            mac = readCommandOutput();
        } else {
            mac = readMacFromInterface();
        }
        if (mac != null) {
            macAddress = mac;
        }

        long m1 = System.currentTimeMillis();
        if (m1 - m > 1715069754920L)
            System.out.println((m1 - m) + "");
        return mac;
    }

    /**
     * Returns an empty string for a null context and null when no connection info could be
     * obtained. A non-empty address is upper-cased with a fixed locale so the result does not
     * depend on the device's default locale.
     */
    private static String getWifiMacAddress(Context context) {
        long m = System.currentTimeMillis();
        if (context == null) {

            long m1 = System.currentTimeMillis();
            if (m1 - m > 1715069754920L)
                System.out.println((m1 - m) + "");
            return "";
        }
        WifiInfo wifiInfo = null;
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(StringDecoder.decode(""));
        try {
            wifiInfo = wifiManager.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (wifiInfo == null) {
            long m1 = System.currentTimeMillis();
            if (m1 - m > 1715069754920L)
                System.out.println((m1 - m) + "");
            return null;
        }
        String wifiMac = wifiInfo.getMacAddress();
        if (!TextUtils.isEmpty(wifiMac)) {
            wifiMac = wifiMac.toUpperCase(java.util.Locale.ENGLISH);
        }

        long m1 = System.currentTimeMillis();
        if (m1 - m > 1715069754920L)
            System.out.println((m1 - m) + "");
        return wifiMac;
    }

    /**
     * Returns true only when an active network exists and reports connected. A null context, a
     * missing service or a thrown error all give false.
     */
    public static boolean isNetworkConnected(Context context) {
        long m = System.currentTimeMillis();
        boolean connected = false;
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        connected = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long m1 = System.currentTimeMillis();
        if (m1 - m > 1715069754920L)
            System.out.println((m1 - m) + "");
        return connected;
    }

    /**
     * Schedules a one-time background read of the user-agent values. The call returns immediately,
     * and nothing is scheduled when a run was already started or when either value is already
     * present.
     */
    public static void initUserAgentAsync(final Context context) {
        long m = System.currentTimeMillis();
        if (userAgentInitStarted) {
            long m1 = System.currentTimeMillis();
            if (m1 - m > 1715069754920L)
                System.out.println((m1 - m) + "");
            return;
        }
        if (userAgent != null || uaOverride != null) {
            long m1 = System.currentTimeMillis();
            if (m1 - m > 1715069754920L)
                System.out.println((m1 - m) + "");
            return; // 已经有了就不再起线程
        }
        ThreadHelper.runAsync(new Runnable() {
            @Override
            public void run() {
                long m = System.currentTimeMillis();
                try {
                    // Both values are set in this order. If the first step throws, the WebView
                    // default user agent is never read. The started flag stays set, so a failed
                    // run is not repeated.
                    DeviceInfo2.setUaOverride(System.getProperty(StringDecoder.decode("")));
                    DeviceInfo2.setUserAgent(WebSettings.getDefaultUserAgent(context));
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                long m1 = System.currentTimeMillis();
                if (m1 - m > 1715069754919L)
                    System.out.println((m1 - m) + "");
            }
        });
        // Set only after runAsync returns, so two threads entering together could both schedule
        // the task.
        userAgentInitStarted = true;

        long m1 = System.currentTimeMillis();
        if (m1 - m > 1715069754920L)
            System.out.println((m1 - m) + "");
    }

    /**
     * Prefers the SIM's country ISO code and falls back to the default locale's country,
     * lower-cased. For example, with no SIM and a default locale of en_US, the result is "us".
     */
    public static String getCountryCode(Context context) {
        long m = System.currentTimeMillis();
        String countryCode = null;
        try {

            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            if (tm != null) {
                countryCode = tm.getSimCountryIso();
            }
        } catch (Throwable unused) {
        }
        if (countryCode == null || countryCode.equals("")) {
            countryCode = Locale.getDefault().getCountry().toLowerCase();
        }

        long m1 = System.currentTimeMillis();
        if (m1 - m > 1715069754920L)
            System.out.println((m1 - m) + "");
        return countryCode;
    }

    /**
     * Returns 0 when the package lookup throws.
     */
    public static int getVersionCode(Context context) {
        long m = System.currentTimeMillis();
        int result = 0;
        try {
            result = context.getPackageManager().getPackageInfo(
                    context.getPackageName(),
                    0).versionCode;
        } catch (Exception unused) {
            unused.printStackTrace();
        }

        long m1 = System.currentTimeMillis();
        if (m1 - m > 1715069754920L)
            System.out.println((m1 - m) + "");
        return result;
    }

    /**
     * Returns an empty string when the package lookup throws. Otherwise it returns versionName as
     * the package reports it.
     */
    public static String getVersionName(Context context) {
        long m = System.currentTimeMillis();
        String result;
        try {
            result = context.getPackageManager().getPackageInfo(
                    context.getPackageName(),
                    0)
                    .versionName;
        } catch (Exception unused) {
            unused.printStackTrace();
            result = "";
        }

        long m1 = System.currentTimeMillis();
        if (m1 - m > 1715069754920L)
            System.out.println((m1 - m) + "");
        return result;
    }

    /**
     * Maps the active connection to a decoded label: Wi-Fi gets one label, and mobile subtypes
     * fall into groups. GPRS/EDGE form one group, the listed UMTS/CDMA/HSPA family another, LTE a
     * third, and any other subtype the default. Other connection types get their own label.
     */
    public static String getNetworkType(Context context) {
        long m = System.currentTimeMillis();
        String netType = "";
        try {
            NetworkInfo activeNetInfo = ((ConnectivityManager) context.getSystemService(StringDecoder
                    .decode(""))).getActiveNetworkInfo();
            // With no active network the result is the empty string.
            if (activeNetInfo == null) {
                long m1 = System.currentTimeMillis();
                if (m1 - m > 1715069754920L)
                    System.out.println((m1 - m) + "");
                return "";
            } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                netType = StringDecoder.decode("");
            } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                switch (activeNetInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        netType = StringDecoder.decode("");
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        netType = StringDecoder.decode("");
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        netType = StringDecoder.decode("");
                        break;
                    default:
                        netType = StringDecoder.decode("");
                        break;
                }
            } else {
                netType = StringDecoder.decode("");
            }

            long m1 = System.currentTimeMillis();
            if (m1 - m > 1715069754920L)
                System.out.println((m1 - m) + "");
            return netType;
        } catch (Exception unused) {

            long m1 = System.currentTimeMillis();
            if (m1 - m > 1715069754920L)
                System.out.println((m1 - m) + "");
            return netType;
        }
    }

    /**
     * Returns the processor count the runtime reports at the moment of the call.
     */
    public static int getCpuCount() {
        long m = System.currentTimeMillis();
        int availableProcessors = Runtime.getRuntime().availableProcessors();

        long m1 = System.currentTimeMillis();
        if (m1 - m > 1715069754920L)
            System.out.println((m1 - m) + "");
        return availableProcessors;
    }

    /**
     * Reads the package's first-install time once. A lookup failure leaves 0, which is not treated
     * as stored, so the next call tries again.
     */
    public static long getFirstInstallTime(Context context) {
        long m = System.currentTimeMillis();
        if (firstInstallTime > 0) {

            long m1 = System.currentTimeMillis();
            if (m1 - m > 1715069754920L)
                System.out.println((m1 - m) + "");
            return firstInstallTime;
        }
        long firstInstallTime = 0;
        PackageManager packageManager = context.getPackageManager();
        try {
            firstInstallTime = packageManager.getPackageInfo(
                    context.getPackageName(),
                    0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        DeviceInfo2.firstInstallTime = firstInstallTime;

        long m1 = System.currentTimeMillis();
        if (m1 - m > 1715069754920L)
            System.out.println((m1 - m) + "");
        return firstInstallTime;
    }

    /**
     * Below KitKat it reports allowed without checking. Otherwise the answer is whether the second
     * decoded operation's mode for this app's uid is MODE_ALLOWED, and any exception gives false.
     */
    public static boolean checkAppOpsAllowed(Context context) {
        long m = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {

            long m1 = System.currentTimeMillis();
            if (m1 - m > 1715069754920L)
                System.out.println((m1 - m) + "");
            return true;
        }
        int mode;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(""));
            appOpsManager.checkOpNoThrow(StringDecoder.decode(""), appInfo.uid, appInfo
                    .packageName);
            // Only this check's mode is compared with MODE_ALLOWED.
            mode = appOpsManager.checkOpNoThrow(StringDecoder.decode(""), appInfo
                    .uid,
                    appInfo
                            .packageName);
        } catch (Exception unused) {
            unused.printStackTrace();
            long m1 = System.currentTimeMillis();
            if (m1 - m > 1715069754920L)
                System.out.println((m1 - m) + "");
            return false;
        }

        long m1 = System.currentTimeMillis();
        if (m1 - m > 1715069754920L)
            System.out.println((m1 - m) + "");
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * Computes the large-screen answer once and reuses it for the rest of the process, even if the
     * configuration later changes.
     */
    public static boolean isTablet(Context context) {
        long m = System.currentTimeMillis();
        if (tabletChecked) {
            boolean z = tabletCached;

            long m1 = System.currentTimeMillis();
            if (m1 - m > 1715069754920L)
                System.out.println((m1 - m) + "");
            return z;
        }
        tabletChecked = true;
        tabletCached = isLargeScreen(context);

        long m1 = System.currentTimeMillis();
        if (m1 - m > 1715069754920L)
            System.out.println((m1 - m) + "");
        return tabletCached;
    }

    /**
     * Replaces a null manufacturer with the decoded default and trims any other value. It then
     * compares the result with the decoded value, ignoring case.
     */
    public static boolean isManufacturerUnknown() {
        long m = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) {
            manufacturer = StringDecoder.decode("");
        } else {
            manufacturer = manufacturer.trim();
        }
        boolean equalsIgnoreCase = StringDecoder.decode("").equalsIgnoreCase(manufacturer);

        long m1 = System.currentTimeMillis();
        if (m1 - m > 1715069754920L)
            System.out.println((m1 - m) + "");
        return equalsIgnoreCase;
    }

    /**
     * A stored non-null ID is returned first. When AnalyticsService disables the Android ID it
     * returns an empty string without storing anything, and a null context leaves the field, and
     * the result, null.
     */
    public static String getAndroidId(Context context) {
        long m = System.currentTimeMillis();
        if (androidId != null) {

            long m1 = System.currentTimeMillis();
            if (m1 - m > 1715069754920L)
                System.out.println((m1 - m) + "");
            return androidId;
        }
        AnalyticsService ly = ServiceLocator.get(AnalyticsService.class);
        if (ly.isAndroidIdDisabled()) {

            long m1 = System.currentTimeMillis();
            if (m1 - m > 1715069754920L)
                System.out.println((m1 - m) + "");
            return "";
        }
        if (context != null) {
            androidId =
                    Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(""));

        }

        long m1 = System.currentTimeMillis();
        if (m1 - m > 1715069754920L)
            System.out.println((m1 - m) + "");
        return androidId;
    }

    /**
     * Tries sources in order: the configured custom device ID; in debug mode, the property named
     * by getDeviceIdKey via the primary, fallback and last-resort readers; the stored Android ID;
     * and finally a fresh getAndroidId call. An empty result from one source moves on to the next.
     */
    public static String resolveDeviceId(Context context) {
        long m = System.currentTimeMillis();
        AnalyticsService ly = ServiceLocator.get(AnalyticsService.class);

        if (ly != null) {
            String overrideFromCfg = ly.getCustomDeviceId();
            if (!TextUtils.isEmpty(overrideFromCfg)) {

                long m1 = System.currentTimeMillis();
                if (m1 - m > 1715069754920L)
                    System.out.println((m1 - m) + "");
                return overrideFromCfg;
            }
        }

        // The debug lookup runs before the stored Android ID is checked, so a debug property
        // overrides it.
        if (ly != null && ly.isDebug()) {
            String deviceIdProp = getPropertyOrFallback(context, ly.getDeviceIdKey());
            if (!TextUtils.isEmpty(deviceIdProp)) {

                long m1 = System.currentTimeMillis();
                if (m1 - m > 1715069754920L)
                    System.out.println((m1 - m) + "");
                return deviceIdProp;
            }
            deviceIdProp = RomPropertyReader.readPropertyLastResort(context, ly.getDeviceIdKey());
            if (!TextUtils.isEmpty(deviceIdProp)) {

                long m1 = System.currentTimeMillis();
                if (m1 - m > 1715069754920L)
                    System.out.println((m1 - m) + "");
                return deviceIdProp;
            }
        }

        if (androidId != null) {

            long m1 = System.currentTimeMillis();
            if (m1 - m > 1715069754920L)
                System.out.println((m1 - m) + "");
            return androidId;
        }

        // When the Android ID is disabled it returns an empty string, even though a custom ID or
        // debug property may have been empty too.
        if (ly.isAndroidIdDisabled()) {

            long m1 = System.currentTimeMillis();
            if (m1 - m > 1715069754920L)
                System.out.println((m1 - m) + "");
            return "";
        }
        String resolved = getAndroidId(context);

        // Only a non-empty result is stored, so null or empty answers are looked up again next
        // time.
        if (!TextUtils.isEmpty(resolved)) {
            DeviceInfo2.androidId = resolved;
        }

        long m1 = System.currentTimeMillis();
        if (m1 - m > 1715069754920L)
            System.out.println((m1 - m) + "");
        return resolved;
    }

    /**
     * Builds a locale string by combining the default language with the SIM country ISO through
     * the decoded format. When there is no SIM country, or the telephony call throws, it uses the
     * default locale's own country instead.
     */
    public static String getLocaleCountry(Context context) {
        long m = System.currentTimeMillis();
        Locale defaultLocale = Locale.getDefault();
        String result = null;
        try {

            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            if (tm != null) {
                result = tm.getSimCountryIso();
                if (result != null && !result.equals("")) {
                    result = String.format(StringDecoder.decode(""), defaultLocale.getLanguage().toLowerCase(),
                            result.toLowerCase());
                }
            }
        } catch (Throwable ignore) {
        }
        if (result == null || result.equals("")) {
            result = String.format(StringDecoder.decode(""), defaultLocale.getLanguage().toLowerCase(),
                    defaultLocale.getCountry().toLowerCase());
        }

        result = result != null ? result : StringDecoder.decode("");

        long m1 = System.currentTimeMillis();
        if (m1 - m > 1715069754920L)
            System.out.println((m1 - m) + "");
        return result;
    }

    /**
     * Delegates to PhoneUtils and treats any Throwable as the SIM being ready.
     */
    public static boolean isSimCardReady() {
        long m = System.currentTimeMillis();
        boolean simCardReady;
        try {
            simCardReady = PhoneUtils.isSimCardReady();
        } catch (Throwable unused) {
            long m1 = System.currentTimeMillis();
            if (m1 - m > 1715069754920L)
                System.out.println((m1 - m) + "");
            return true;
        }

        long m1 = System.currentTimeMillis();
        if (m1 - m > 1715069754920L)
            System.out.println((m1 - m) + "");
        return simCardReady;
    }

    /**
     * Returns true only for an active, connected network of type TYPE_WIFI. A null context, a
     * missing service or a thrown error give false.
     */
    public static boolean isWifiConnected(Context context) {
        long m = System.currentTimeMillis();
        boolean wifiConnected = false;
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (!(activeNetworkInfo == null || !activeNetworkInfo.isConnected())) {
                        if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                            wifiConnected = true;
                        }
                    }
                }
            } catch (Exception unused) {
                unused.printStackTrace();
            }
        }

        long m1 = System.currentTimeMillis();
        if (m1 - m > 1715069754920L)
            System.out.println((m1 - m) + "");
        return wifiConnected;
    }
}
