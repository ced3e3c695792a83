/*
 * Chooses the permission strings to request for a source id, based on platform level and the app's
 * target SDK; each call returns a new array.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public class PermissionRequest {

    public static final String LEGACY_PERMISSION = StringDecoder.decode("");
    public static final String[] defaultPermissions = { StringDecoder.decode("") };
    public static String[] emptyPermissions = new String[]{};
    public static final String COMPAT_PERMISSION = StringDecoder.decode("");
    public static final String TYPE_ONE_PERMISSION = StringDecoder.decode("");
    public static final String TYPE_TWO_PERMISSION = StringDecoder.decode("");
    public static final String TYPE_THREE_PERMISSION = StringDecoder.decode("");

    public static String[] getPermissions(Context context, int sourceId) {
        // When isAtLeastT holds, each of the three known source ids gets its own permission, plus
        // COMPAT_PERMISSION only if the app targets below TIRAMISU (API 33); for example the
        // second source id with targetSdk 32 yields TYPE_TWO then COMPAT.
        if (AndroidVersion.isAtLeastT()) {
            int targetSdk = context.getApplicationInfo().targetSdkVersion;
            if (sourceId == Codes.getOne()) {
                if (targetSdk >= Build.VERSION_CODES.TIRAMISU) {
                    return new String[]{TYPE_ONE_PERMISSION};
                }
                return new String[]{TYPE_ONE_PERMISSION, COMPAT_PERMISSION};
            }

            if (sourceId == Codes.getTwo()) {
                if (targetSdk >= Build.VERSION_CODES.TIRAMISU) {
                    return new String[]{TYPE_TWO_PERMISSION};
                }
                return new String[]{TYPE_TWO_PERMISSION, COMPAT_PERMISSION};
            }

            if (sourceId == Codes.getThree()) {
                if (targetSdk >= Build.VERSION_CODES.TIRAMISU) {
                    return new String[]{TYPE_THREE_PERMISSION};
                }
                return new String[]{TYPE_THREE_PERMISSION, COMPAT_PERMISSION};
            }

            // Any other source id gets the first and second type permissions, again with COMPAT
            // appended below API 33.
            if (targetSdk >= Build.VERSION_CODES.TIRAMISU) {
                return new String[]{TYPE_ONE_PERMISSION, TYPE_TWO_PERMISSION};
            }
            return new String[]{TYPE_ONE_PERMISSION, TYPE_TWO_PERMISSION, COMPAT_PERMISSION};
        }
        // Otherwise COMPAT then LEGACY is returned, whatever the source id.
        return new String[]{COMPAT_PERMISSION, LEGACY_PERMISSION};
    }

}
