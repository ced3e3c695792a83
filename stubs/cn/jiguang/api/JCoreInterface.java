// Stand-in for JCore (a service not served by Maven Central): only the members this app calls.
package cn.jiguang.api;

import android.content.Context;

/** Records the setting; nothing else. */
public class JCoreInterface {
    private static volatile boolean imLbsEnabled = true;

    public static void setImLBSEnable(Context context, boolean enable) {
        imLbsEnabled = enable;
    }

    /** Accessor for tests. */
    public static boolean isImLBSEnabled() {
        return imLbsEnabled;
    }
}
