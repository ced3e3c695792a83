/*
 * Builds a cache key for each package from the installed app's version code, so the key differs
 * after the version code changes. getSignature checks a shared concurrent map keyed by package
 * name. On a miss it asks the package manager for the package, turns the version code into a
 * string and wraps it in a VersionSignature. If that lookup fails, a random UUID is used instead.
 * clearCache empties the map so the next call builds the key again.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class AppVersionSignature {
    private static final String SIGNATURE_KEY = "AppVersionSignature";
    private static final ConcurrentMap<String, AppSignature> signatureCache = new ConcurrentHashMap<>();

    private AppVersionSignature() {
    }

    @NonNull
    private static String getVersionString(@Nullable PackageInfo packageInfo) {
        if (packageInfo != null) {
            return String.valueOf(packageInfo.versionCode);
        }
        // The lookup failed, so the key matches nothing built before. The value is cached like any
        // other, so it stays the same for that package until clearCache runs.
        return UUID.randomUUID().toString();
    }

    @NonNull
    private static AppSignature createSignature(@NonNull Context context) {
        return new VersionSignature(getVersionString(queryPackageInfo(context)));
    }

    @VisibleForTesting
    public static void clearCache() {
        signatureCache.clear();
    }

    @NonNull
    public static AppSignature getSignature(@NonNull Context context) {
        String packageName = context.getPackageName();
        AppSignature appSignature = signatureCache.get(packageName);
        if (appSignature != null) {
            return appSignature;
        }
        AppSignature createSignature = createSignature(context);
        // Two threads that both missed may each build a signature. putIfAbsent keeps whichever was
        // stored first, and both callers return that one, so every caller sees a single value per
        // package.
        AppSignature putIfAbsent = signatureCache.putIfAbsent(packageName, createSignature);
        return putIfAbsent != null ? putIfAbsent : createSignature;
    }

    @Nullable
    private static PackageInfo queryPackageInfo(@NonNull Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(SIGNATURE_KEY, "Cannot resolve info for" + context.getPackageName(), e);
            return null;
        }
    }
}
