/*
 * Lazily creates one Volley RequestQueue per process, using double-checked locking on the class.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/** 应用内共用的 Volley 请求队列 */
public final class AppInfo {

    private static volatile RequestQueue requestQueue;

    private AppInfo() {
    }

    public static RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            synchronized (AppInfo.class) {
                if (requestQueue == null) {
                    // Uses the application context, so the queue does not keep the first caller's
                    // Activity alive. The volatile field makes the new queue visible to the
                    // unlocked first check.
                    requestQueue = Volley.newRequestQueue(context.getApplicationContext());
                }
            }
        }
        return requestQueue;
    }
}
