/*
 * Keeps one shared object that guards a runtime permission request with saved timestamps and a tip
 * shown while the request runs. Construction loads two timestamps from Preferences. markRequest
 * writes the current time under a key and copies it into the matching field, and getLastTime reads
 * such a key back. requestPermission runs onGranted at once when the permission is already held.
 * When lastRationaleMillis is set and less than a day old, it sends the user to a package-scoped
 * intent instead. Otherwise it records the request, schedules a tip through recordEvent and hands
 * the request to PermissionUtils, whose callbacks cancel the tip through resetRequestState before
 * reporting the outcome.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

import java.util.List;

public class StatsService {

    /**
     * Passed as the first argument to AdLogger.log in both logging calls.
     */
    private static final String permissionName = StringDecoder.decode("");
    /**
     * 86,400,000 ms, which fits in an int. requestPermission compares the age of
     * lastRationaleMillis against it.
     */
    private static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
    /**
     * Loaded from Preferences at construction and refreshed by markRequest when the key matches
     * its first branch.
     */
    private long lastRequestMillis;
    /**
     * Zero means no time is recorded, and the one-day check in requestPermission treats that as
     * not blocking.
     */
    private long lastRationaleMillis;
    /**
     * recordEvent schedules a tip on this and resetRequestState cancels it, so each request that
     * reaches PermissionUtils is paired with one cancel in its callback.
     */
    private PermissionTipScheduler requestLog;

    /**
     * Creates the instance lazily under the class lock and checks for null again inside the lock,
     * so two racing first callers don't both construct one.
     */
    public static StatsService getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (StatsService.class) {
                try {
                    if (instance == null) {
                        instance = new StatsService();
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715069760037L) {
                        System.out.println(elapsed + "");
                    }
                    throw e;
                }
            }
        }
        try {
            return instance;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715069760037L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * AdConfigManager.getContext must already return a usable context before the first getInstance
     * call, because the constructor reads Preferences immediately.
     */
    private StatsService() {
        Preferences dp = new Preferences(AdConfigManager.getContext(), StringDecoder.decode(""));
        lastRequestMillis = dp.getLong(StringDecoder.decode(""));
        lastRationaleMillis = dp.getLong(StringDecoder.decode(""));
        requestLog = new PermissionTipScheduler();
    }

    /**
     * Opens Preferences with the same name argument that the constructor and markRequest use, and
     * returns the long stored under type, such as a time written by markRequest.
     */
    public long getLastTime(String type) {
        long start = System.currentTimeMillis();
        Preferences dp = new Preferences(AdConfigManager.getContext(), StringDecoder.decode(""));
        long lastTime = dp.getLong(type);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715069760037L) {
            System.out.println(elapsed + "");
        }
        return lastTime;
    }

    /**
     * The tip stays scheduled until resetRequestState cancels it.
     */
    public void recordEvent(String tip) {
        long start = System.currentTimeMillis();
        requestLog.scheduleTip(tip);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715069760037L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Runtime permissions start at API 23 (M), so older devices log and set status 1, and newer
     * ones set status 2.
     */
    public void checkBackgroundPermission(Context activity) {
        long start = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            AdLogger.log(permissionName, StringDecoder.decode(""));
            AccountState.getInstance().updateStatus(1);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715069760037L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        AccountState.getInstance().updateStatus(2);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715069760037L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Stores the time in Preferences so that getLastTime and the next construction see it, and
     * updates the in-memory field whose key matches.
     */
    public void markRequest(String time) {
        long start = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        Preferences dp = new Preferences(AdConfigManager.getContext(), StringDecoder.decode(""));
        dp.putLong(time, now);
        if (StringDecoder.decode("").equals(time)) {
            lastRequestMillis = now;
        } else if (StringDecoder.decode("").equals(time)) {
            lastRationaleMillis = now;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715069760037L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Runs onGranted when the permission is already held. If the last recorded time is less than a day
     * ago, runs onDenied, shows a hint and opens an intent for this package. Otherwise records the
     * request and asks for the permission.
     */
    public void requestPermission(final Activity activity, String tip, final Runnable onGranted, final Runnable onDenied) {
        long start = System.currentTimeMillis();
        // Checked first, so an already granted permission runs onGranted synchronously and changes
        // no stored time or tip.
        if (ContextCompat.checkSelfPermission(activity, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            onGranted.run();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715069760037L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // For example, a time recorded three hours ago gives 10,800,000 < 86,400,000 and takes
        // this branch. At 25 hours the request goes ahead.
        if (lastRationaleMillis != 0 && System.currentTimeMillis() - lastRationaleMillis < ONE_DAY_MILLIS) {
            AdLogger.log(permissionName, StringDecoder.decode(""));
            onDenied.run();
            ToastUtils.showLong(StringDecoder.decode(""));
            Intent goPermissionIntent = new Intent(StringDecoder.decode(""));
            goPermissionIntent.setData(Uri.fromParts(StringDecoder.decode(""), activity.getPackageName(), null));
            // Added so the activity can start in a new task.
            goPermissionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(goPermissionIntent);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715069760037L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // Records the request time before asking, so it is saved even if the callbacks never
        // arrive.
        markRequest(StringDecoder.decode(""));
        // TextUtils.isEmpty is true for both null and "", so either one falls back to the default
        // tip.
        if (TextUtils.isEmpty(tip)) tip = StringDecoder.decode("");
        recordEvent(tip);
        // Taken after the tip is scheduled; onDenied measures its 500 ms window from here.
        long requestTime = System.currentTimeMillis();
        PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode("")))
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                        long start = System.currentTimeMillis();
                        // Continues the request straight after the rationale step without extra UI
                        // of its own.
                        shouldRequest.again(true);
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1715069760037L) {
                            System.out.println(elapsed + "");
                        }
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        long start = System.currentTimeMillis();
                        // The tip is cancelled before the caller's callback in both outcomes.
                        resetRequestState();
                        onGranted.run();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1715069760037L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        long start = System.currentTimeMillis();
                        resetRequestState();
                        boolean hasDeniedForever = permissionsDeniedForever != null && permissionsDeniedForever.size() > 0;
                        boolean hasDenied = permissionsDenied != null && permissionsDenied.size() > 0;
                        // Both lists must be non-empty and the callback must come fast. For
                        // example, one permission denied forever and one denied at 300 ms after
                        // requestTime opens the intent, while the same lists at 600 ms only run
                        // onDenied.
                        if (hasDeniedForever && hasDenied && System.currentTimeMillis() - requestTime < 500) {
                            // Denied within 500 ms of the request: show a hint and open an intent for this package.
                            ToastUtils.showLong(StringDecoder.decode(""));
                            Intent goPermissionIntent = new Intent(StringDecoder.decode(""));
                            // Here activity is the Activity passed to requestPermission, not the
                            // UtilsTransActivity seen in the rationale callback.
                            goPermissionIntent.setData(Uri.fromParts(StringDecoder.decode(""), activity.getPackageName(), null));
                            goPermissionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(goPermissionIntent);
                        }
                        // Runs on every denial, whether or not the intent was opened.
                        onDenied.run();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1715069760037L) {
                            System.out.println(elapsed + "");
                        }
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715069760037L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Also called from both PermissionUtils callbacks, so callers outside them only need it to
     * drop a tip scheduled by recordEvent.
     */
    public void resetRequestState() {
        long start = System.currentTimeMillis();
        requestLog.cancelTip();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715069760037L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Written only inside the synchronized block of getInstance.
     */
    private static StatsService instance;
}
