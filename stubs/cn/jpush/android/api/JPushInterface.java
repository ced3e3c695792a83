// Stand-in for JPush (a service not served by Maven Central): only the members this app calls.
package cn.jpush.android.api;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/** Records what the app asks for; no network, no randomness. */
public class JPushInterface {
    private static volatile boolean debugMode;
    private static volatile boolean initialized;
    private static volatile boolean lbsEnabled = true;
    private static volatile int badgeNumber;
    private static final Set<String> tags = Collections.synchronizedSet(new LinkedHashSet<String>());

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Only sets a flag; the real init starts the push service and registers.
     */
    public static void init(Context context) {
        initialized = true;
    }

    public static void setLbsEnable(Context context, boolean enable) {
        lbsEnabled = enable;
    }

    public static void setBadgeNumber(Context context, int number) {
        badgeNumber = number;
    }

    /** Stable id derived from the package name. */
    public static String getRegistrationID(Context context) {
        if (context == null) {
            return "";
        }
        // Same on every device, being a hash of the package name; the real ID is assigned by the
        // JPush server.
        byte[] name = context.getPackageName().getBytes(StandardCharsets.UTF_8);
        return UUID.nameUUIDFromBytes(name).toString().replace("-", "");
    }

    public static void addTags(Context context, int sequence, Set<String> newTags) {
        if (newTags != null) {
            tags.addAll(newTags);
        }
    }

    // Accessors for tests.
    public static boolean isDebugMode() {
        return debugMode;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isLbsEnabled() {
        return lbsEnabled;
    }

    public static int getBadgeNumber() {
        return badgeNumber;
    }

    public static Set<String> getTags() {
        synchronized (tags) {
            return new LinkedHashSet<>(tags);
        }
    }
}
