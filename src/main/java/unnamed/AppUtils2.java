/*
 * Static Android helpers that query the package manager for installed packages, labels, icons and
 * version data, check whether intents resolve, start activities, build a file-viewing intent and
 * find the current process name. Most methods catch exceptions and return false, null, an empty
 * string or 0 instead of throwing, so callers must check those values. Several launchers route
 * through startActivitySafely, and getProcessName falls back to reflectSystemString as its last
 * source. The only shared state is cachedFirstInstallTime, filled lazily by getFirstInstallTime.
 * Each method records a start time and prints the elapsed time only when it exceeds a fixed
 * threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppUtils2 {
    /**
     * Builds an explicit intent for the component and asks queryIntentActivities for matches.
     * Returns true only when the list is non-null and holds at least one entry. A null argument,
     * an empty or null result, or any exception from the package manager yields false.
     */
    public static boolean isActivityResolvable(Context context, ComponentName componentName) {
        long startTime = System.currentTimeMillis();
        if (context == null || componentName == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069754919L) {
                System.out.println("" + elapsed);
            }
            return false;
        }
        try {
            PackageManager pm = context.getPackageManager();
            Intent intent = new Intent();
            intent.setComponent(componentName);
            List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
            if (list != null && !list.isEmpty()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715069754919L) {
                    System.out.println("" + elapsed);
                }
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069754919L) {
            System.out.println("" + elapsed);
        }
        return false;
    }

    /**
     * Opens the page for this app's own package, trying a second URI if the first cannot be resolved
     */
    public static void openOwnPackagePage(Context context) {
        long startTime = System.currentTimeMillis();
        // The decoded string is placed in front of this app's package name, so the resulting URI
        // always refers to the calling app itself.
        Uri packageURI = Uri.parse(StringDecoder.decode("") + context.getPackageName());
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setData(packageURI);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // resolveActivity is checked first, so startActivitySafely only runs when some activity
        // can handle the intent. On failure the same intent object is reused with new data, and
        // its action is kept.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            // Only the data is replaced here. If this second URI does not resolve either, nothing
            // is started and no error is reported to the caller.
            intent.setData(Uri.parse(StringDecoder.decode("") + context.getPackageName()));
            // setFlags replaces every flag on the intent, so this line repeats the value already
            // set above rather than adding one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069754919L) {
            System.out.println("" + elapsed);
        }

    }

    /**
     * Cache for getFirstInstallTime, shared by all callers in the process and not synchronized.
     * The value 0 means "not loaded", so a failed lookup leaves it at 0 and is retried on the next
     * call.
     */
    private static long cachedFirstInstallTime = 0L;

    /**
     * Returns false for a null string. A true result means only that startActivity returned
     * without throwing. FLAG_ACTIVITY_NEW_TASK is set so that a non-Activity context, such as the
     * application context, can start the activity.
     */
    public static boolean openUri(Context context, String uriStr) {
        long startTime = System.currentTimeMillis();
        if (uriStr == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069754919L) {
                System.out.println("" + elapsed);
            }
            return false;
        }

        boolean result = false;
        Uri uri = Uri.parse(uriStr);
        if (uri != null) {
            Intent intent = new Intent(StringDecoder.decode(""), uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                result = true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069754919L) {
            System.out.println("" + elapsed);
        }
        return result;
    }

    /**
     * Opens the page for the given package, trying a second URI if the first cannot be resolved
     */
    public static void openPackagePage(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        // packageName is not checked. Java string concatenation turns null into the text "null",
        // so a null name builds a URI ending in "null" instead of throwing.
        Uri packageURI = Uri.parse(StringDecoder.decode("") + packageName);
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setData(packageURI);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            // The fallback mirrors openOwnPackagePage: same intent and action, new data, and no
            // result is reported to the caller.
            intent.setData(Uri.parse(StringDecoder.decode("") + packageName));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069754919L) {
            System.out.println("" + elapsed);
        }

    }

    /**
     * @return 外部存储路径
     */
    public static String getExternalStorageDirectoryPath() {
        long startTime = System.currentTimeMillis();
        // Compares the storage state case-insensitively with a decoded constant. Any other state
        // returns null, so callers must handle a null path.
        if (Environment.getExternalStorageState().equalsIgnoreCase(StringDecoder.decode(""))) {
            String path = Environment.getExternalStorageDirectory().toString();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069754919L) {
                System.out.println("" + elapsed);
            }
            return path;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069754919L) {
                System.out.println("" + elapsed);
            }
            return null;
        }
    }

    /**
     * Returns list of all installed user applications (does not include system applications)
     */
    public static List<String> listUserPackageNames(Context context) {
        // A null context returns null rather than an empty list. Otherwise the list is always
        // non-null, though it may be empty.
        long startTime = System.currentTimeMillis();
        if (context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069754919L) {
                System.out.println("" + elapsed);
            }
            return null;
        }
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packageInfoList = pm.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<>();
        for (PackageInfo packageInfo : packageInfoList) {
            // Tests the FLAG_SYSTEM bit of the application flags. For example, flags 0x1 has the
            // bit set, so that package is skipped. Flags without that bit are added in the order
            // getInstalledPackages returned them.
            boolean isSystemPackage = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            if (!isSystemPackage) {
                packageNames.add(packageInfo.packageName);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069754919L) {
            System.out.println("" + elapsed);
        }
        return packageNames;
    }

    /**
     * Returns the application name for given package
     */
    public static String getAppLabel(Context context, String packageName) {
        // Starts at an empty string, so a missing package, a null context or any other exception
        // inside the try all return "" instead of throwing.
        long startTime = System.currentTimeMillis();
        String appName = "";
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
            appName = pm.getApplicationLabel(ai).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069754919L) {
            System.out.println("" + elapsed);
        }
        return appName;
    }

    /**
     * Returns the version code for given package
     */
    public static int getVersionCode(Context context, String packageName) {
        // Returns 0 whenever the lookup fails, so a result of 0 cannot be told apart from a
        // missing package.
        long startTime = System.currentTimeMillis();
        int versionCode = 0;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069754919L) {
            System.out.println("" + elapsed);
        }
        return versionCode;
    }

    /*
     * 获取当前进程名
     */
    public static String getProcessName(Context context) {
        // Tries up to four sources in order and returns the first usable one. The first two
        // sources are accepted only when their result is non-empty.
        long startTime = System.currentTimeMillis();
        //1) 通过Application的API获取当前进程名
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            // Application.getProcessName exists only from API 28 (Build.VERSION_CODES.P), hence
            // the version guard. An empty result falls through to the file read.
            String processName = Application.getProcessName();

            if (!TextUtils.isEmpty(processName)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715069754919L) {
                    System.out.println("" + elapsed);
                }
                return processName;
            }
        }
        //2) 通过读取文件获取当前进程名
        try {


            // The file path is built from decoded pieces around the current pid. Only the first
            // line is read and trimmed. If readLine returns null, trim throws a
            // NullPointerException, which the catch below turns into a fall-through to step 3.
            BufferedReader bufferedReader = new BufferedReader(new FileReader(new File(StringDecoder.decode("") + android.os.Process.myPid() + StringDecoder.decode(""))));

            String processName = bufferedReader.readLine().trim();

            bufferedReader.close();

            if (!TextUtils.isEmpty(processName)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715069754919L) {
                    System.out.println("" + elapsed);
                }
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //3) 通过ActivityManager获取当前进程名
        int pid = android.os.Process.myPid();
        // The service name comes from a decoded string, and the cast assumes that name returns an
        // ActivityManager.
        ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
        List<ActivityManager.RunningAppProcessInfo> list = manager.getRunningAppProcesses();
        // A non-null process list always ends the method, with either the name of the process
        // whose pid matches or null. The reflection step below therefore runs only when
        // getRunningAppProcesses returns null.
        if (list != null) {
            for (ActivityManager.RunningAppProcessInfo process : list) {
                if (process.pid == pid) {
                    String result = process.processName;
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715069754919L) {
                        System.out.println("" + elapsed);
                    }
                    return result;
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069754919L) {
                System.out.println("" + elapsed);
            }
            return null;
        }
        // 4) 通过反射获取当前进程名
        String result = reflectSystemString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069754919L) {
            System.out.println("" + elapsed);
        }
        return result;
    }

    /**
     * Starts an activity for the given file
     *
     * @param context Application context
     * @param file    File to open
     */
    public static boolean openFile(Context context, File file) {
        // createFileIntent always returns an intent. When the file is missing or not a regular
        // file, that intent has no data, so the start usually fails and this returns false. A null
        // file with a non-null context throws a NullPointerException from file.exists, which is
        // not caught.
        long startTime = System.currentTimeMillis();
        android.content.Intent intent = createFileIntent(context, file);
        // The application context is used. This works because createFileIntent already sets
        // FLAG_ACTIVITY_NEW_TASK.
        boolean result = startActivitySafely(context.getApplicationContext(), intent);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069754919L) {
            System.out.println("" + elapsed);
        }
        return result;
    }

    /**
     * Returns the application icon for given package
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        // Null arguments return null before the package manager is touched. Exceptions and
        // OutOfMemoryError from loading the icon also end in null, and the error is dropped
        // without logging.
        long startTime = System.currentTimeMillis();
        if (context == null || packageName == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069754919L) {
                System.out.println("" + elapsed);
            }
            return null;
        }
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
            Drawable icon = ai.loadIcon(pm);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069754919L) {
                System.out.println("" + elapsed);
            }
            return icon;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError oom) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069754919L) {
            System.out.println("" + elapsed);
        }
        return null;
    }

    /**
     * Starts the fixed action, ignoring a failure to start it
     */
    public static void startActionSafely(Context context) {
        long startTime = System.currentTimeMillis();
        // Performs no resolve check. Any start failure is caught and printed by
        // startActivitySafely, and the result is discarded.
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, intent);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069754919L) {
            System.out.println("" + elapsed);
        }
    }

    /**
     * Get the launch intent of given application. Returns null if application does not contain a launch intent.
     */
    public static Intent getLaunchIntent(String packageName, Context context) {
        long startTime = System.currentTimeMillis();
        // Null arguments return null. A valid package with no launcher activity also returns null,
        // through getLaunchIntentForPackage.
        if (packageName == null || context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069754919L) {
                System.out.println("" + elapsed);
            }
            return null;
        }
        PackageManager pm = context.getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(packageName);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069754919L) {
            System.out.println("" + elapsed);
        }
        return intent;
    }

    /**
     * Returns true if there is an app to handle the URI intent
     *
     * @param context Context
     * @return True if there is an app to handle the URI intent, otherwise false
     */
    public static boolean isUriHandlerAvailable(Context context) {
        long startTime = System.currentTimeMillis();
        // Only checks whether a handler resolves for the decoded URI and action. Nothing is
        // started.
        Uri uri = Uri.parse(StringDecoder.decode(""));
        Intent uriIntent = new Intent(StringDecoder.decode(""), uri);
        boolean result = uriIntent.resolveActivity(context.getPackageManager()) != null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069754919L) {
            System.out.println("" + elapsed);
        }
        return result;
    }

    /**
     * Launches the given application
     */
    public static boolean launchApp(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        try {
            PackageManager pm = context.getPackageManager();
            // No null check is made on the launch intent. Any exception while starting, including
            // one for a package without a launch intent, is caught and returns false.
            context.startActivity(pm.getLaunchIntentForPackage(packageName));
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069754919L) {
            System.out.println("" + elapsed);
        }
        return result;
    }

    /**
     * Checks whether requested application is installed on the device
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        if (context == null || packageName == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069754919L) {
                System.out.println("" + elapsed);
            }
            return false;
        }
        // The package counts as installed when getPackageInfo returns without throwing. Every
        // exception, including the not-found case, is swallowed without logging.
        PackageInfo packageInfo = null;
        try {
            PackageManager pm = context.getPackageManager();
            packageInfo = pm.getPackageInfo(packageName, 0);
        } catch (Exception e) {
        }
        boolean ret = packageInfo != null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069754919L) {
            System.out.println("" + elapsed);
        }
        return ret;
    }

    /**
     * Returns the application name for given application
     */
    public static String getAppLabel(Context context, ApplicationInfo applicationInfo) {
        long startTime = System.currentTimeMillis();
        if (context == null || applicationInfo == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069754919L) {
                System.out.println("" + elapsed);
            }
            return "";
        }
        // Falls back to "" when loadLabel yields null. Null arguments also return "".
        CharSequence cs = applicationInfo.loadLabel(context.getPackageManager());
        String label = cs != null ? cs.toString() : "";
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069754919L) {
            System.out.println("" + elapsed);
        }
        return label;
    }

    /**
     * Returns the application icon resource ID for given package
     */
    public static int getAppIconResId(Context context, String packageName) {
        // ai.icon is a resource ID inside the target package's own resources, not this app's. The
        // value 0 means no icon, and it is also returned on any failure.
        long startTime = System.currentTimeMillis();
        if (context == null || packageName == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069754919L) {
                System.out.println("" + elapsed);
            }
            return 0;
        }
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069754919L) {
                System.out.println("" + elapsed);
            }
            return ai.icon;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError oom) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069754919L) {
            System.out.println("" + elapsed);
        }
        return 0;
    }

    /**
     * Returns the application icon for given application
     */
    public static Drawable getAppIcon(Context context, ApplicationInfo applicationInfo) {
        long startTime = System.currentTimeMillis();
        if (context == null || applicationInfo == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069754919L) {
                System.out.println("" + elapsed);
            }
            return null;
        }
        PackageManager pm = context.getPackageManager();
        // Unlike the package-name overload, there is no try/catch here, so an exception or
        // OutOfMemoryError from loadIcon reaches the caller.
        Drawable icon = applicationInfo.loadIcon(pm);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069754919L) {
            System.out.println("" + elapsed);
        }
        return icon;
    }

    /**
     * Starts the fixed action directly
     */
    public static void startAction(Context context) {
        long startTime = System.currentTimeMillis();
        // Unlike startActionSafely, this has no catch. A start failure such as
        // ActivityNotFoundException propagates to the caller. addFlags keeps any existing flags.
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069754919L) {
            System.out.println("" + elapsed);
        }
    }

    /**
     * Always returns a non-null intent carrying the decoded action and the read-grant and new-task
     * flags. Data and type are added only when context is non-null and the file exists as a
     * regular file. The grant flag lets the receiving app read a content URI.
     */
    public static android.content.Intent createFileIntent(Context context, File file) {
        long startTime = System.currentTimeMillis();
        android.content.Intent intent = new android.content.Intent(StringDecoder.decode(""));
        intent.setFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION | android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context != null && file.exists() && file.isFile()) {
            android.net.Uri uri;
            // A FileProvider content URI is used only when both the app's target SDK and the
            // device are at least Android N (API 24). For example, target 23 on an API 30 device
            // still gets a file URI. The authority is the package name plus a decoded suffix; it
            // must match a provider declared in the manifest, or getUriForFile throws
            // IllegalArgumentException.
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(""), file);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069754919L) {
                System.out.println("" + elapsed);
            }
            return intent;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069754919L) {
            System.out.println("" + elapsed);
        }
        return intent;
    }

    /**
     * Starts the fixed action if the permission is granted, otherwise requests it
     */
    public static void startActionWithPermission(Context context) {
        long startTime = System.currentTimeMillis();
        // When the permission is granted, the action starts at once, and exceptions from
        // startActivity propagate. When it is denied and the context is not an Activity, nothing
        // happens and nothing is reported.
        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) ==
                PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            // Request the permission
            if (context instanceof Activity) {
                // The result arrives in the Activity's onRequestPermissionsResult with request
                // code 1001. A grant does not start the action by itself, so the caller must call
                // this method again.
                ActivityCompat.requestPermissions((Activity) context, new String[]{StringDecoder.decode("")}, 1001);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069754919L) {
            System.out.println("" + elapsed);
        }
    }

    /**
     * 通过反射调用静态方法获取当前进程名，失败时返回null
     */
    public static String reflectSystemString() {
        long startTime = System.currentTimeMillis();
        String processName = null;
        try {
            // initialize=false looks the class up through Application's class loader without
            // running its static initializer.
            Class<?> aClass = Class
                    .forName(StringDecoder.decode(""),
                            false, Application.class.getClassLoader());
            Method method = aClass.getDeclaredMethod(StringDecoder.decode(""));
            method.setAccessible(true);
            // invoke(null) works only for a static method. A non-String result leaves processName
            // null, and every Throwable, including linkage errors, is swallowed, so the method
            // returns null.
            Object result = method.invoke(null);
            if (result instanceof String) {
                processName = (String) result;
            }
        } catch (Throwable e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069754919L) {
            System.out.println("" + elapsed);
        }
        return processName;
    }

    /**
     * 启动Activity，捕获启动时的异常
     *
     * @param context Context
     * @param intent  Intent
     * @return true if the activity was started, false if an exception occurred
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        // Returns true only when startActivity returns normally. Any Exception is printed and
        // turned into false, while Errors still propagate.
        long startTime = System.currentTimeMillis();
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069754919L) {
                System.out.println("" + elapsed);
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069754919L) {
            System.out.println("" + elapsed);
        }
        return true;
    }

    /**
     * 获取当前版本名
     *
     * @param context     上下文
     * @param packageName 包名
     * @return 当前版本名字符串
     */
    public static String getVersionName(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        String versionName;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            // Any failure, including a missing package or a null context, yields "" instead of
            // throwing.
            versionName = "";
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069754919L) {
            System.out.println("" + elapsed);
        }
        return versionName;
    }

    public static long getFirstInstallTime(Context context) {
        long startTime = System.currentTimeMillis();
        // A cached non-zero value skips the package manager entirely. Only the calling app's own
        // package is ever queried, so the cache is never stale across packages.
        if (cachedFirstInstallTime != 0L) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069754919L) {
                System.out.println("" + elapsed);
            }
            return cachedFirstInstallTime;
        }

        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);

            // 获取首次安装时间
            long firstInstallTime = packageInfo.firstInstallTime;
            // 获取最后一次更新时间
            long lastUpdateTime = packageInfo.lastUpdateTime;
            // Logs both timestamps, as milliseconds from PackageInfo, once per successful lookup.
            // Only firstInstallTime is cached and returned.
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + firstInstallTime + StringDecoder.decode("") + lastUpdateTime);

            cachedFirstInstallTime = firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069754919L) {
            System.out.println("" + elapsed);
        }
        // Returns 0 when the lookup failed, and the next call tries again.
        return cachedFirstInstallTime;
    }

    /**
     * 获取指定组件的Icon
     */
    public static Drawable getActivityIcon2(Context context, ComponentName componentName) {
        long startTime = System.currentTimeMillis();
        // Null arguments return null. A component the package manager cannot find throws
        // NameNotFoundException, which is caught and returns null, as does an OutOfMemoryError.
        if (context == null || componentName == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069754919L) {
                System.out.println("" + elapsed);
            }
            return null;
        }
        try {
            PackageManager pm = context.getPackageManager();
            Drawable icon = pm.getActivityIcon(componentName);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069754919L) {
                System.out.println("" + elapsed);
            }
            return icon;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError oom) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069754919L) {
            System.out.println("" + elapsed);
        }
        return null;
    }
}
