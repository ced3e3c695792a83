/*
 * Finds the current process name and caches it in a static field. On Android P and later it asks
 * Application.getProcessName; on earlier versions it scans the running processes for this pid.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

/** 当前进程名 */
public final class ProcessNameUtil {

    private static String processName;

    private ProcessNameUtil() {
    }

    public static String getProcessName(Context context) {
        if (processName != null) {
            return processName;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else if (context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null && am.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                    if (info.pid == Process.myPid()) {
                        processName = info.processName;
                    }
                }
            }
        }
        // Can be null when the context is null or no entry matches, and a null result is looked up
        // again on the next call.
        return processName;
    }
}
