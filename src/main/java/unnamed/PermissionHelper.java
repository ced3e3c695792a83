/*
 * Checks and requests Android runtime permissions. The static has*Permission methods each pass one
 * permission string to hasAllPermissions, and checkForType picks among them by a type code when
 * VersionUtils.isAtLeastT() is true, using the storage check otherwise. Requests go through the
 * singleton's requestPermissions or requestPermissionGroups. These collect the still-missing
 * permissions, hand the callback to the fragment and ask the system. The host later passes the
 * grant results to onRequestPermissionsResult, which calls onGranted or onDenied.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.basic.PictureCommonFragment;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {

    /**
     * Created lazily on the first getInstance call; only the request and result methods need it,
     * the static checks do not.
     */
    private static PermissionHelper instance;

    private PermissionHelper() {
    }

    public static PermissionHelper getInstance() {
        if (instance == null) {
            synchronized (PermissionHelper.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each creating an instance.
                if (instance == null) {
                    instance = new PermissionHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Single request code used for every request this helper makes.
     */
    private static final int REQUEST_CODE = 10086;

    /**
     * On newer platforms the three Codes values select the audio, image or video check, and any
     * other code needs both audio and image. On older ones only storage counts. Example: a code
     * equal to Codes.getTwo() returns hasImagePermission.
     */
    public static boolean checkForType(int mimeTypes, Context context) {
        if (VersionUtils.isAtLeastT()) {
            if (mimeTypes == Codes.getOne()) {
                return hasAudioPermission(context);
            } else if (mimeTypes == Codes.getTwo()) {
                return hasImagePermission(context);
            } else if (mimeTypes == Codes.getThree()) {
                return hasVideoPermission(context);
            } else {
                return hasAudioPermission(context) && hasImagePermission(context);
            }
        } else {
            return hasStoragePermission(context);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public static boolean hasImagePermission(Context context) {
        return hasAllPermissions(context, new String[]{StringDecoder.decode("")});
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public static boolean hasVideoPermission(Context context) {
        return hasAllPermissions(context, new String[]{StringDecoder.decode("")});
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public static boolean hasAudioPermission(Context context) {
        return hasAllPermissions(context, new String[]{StringDecoder.decode("")});
    }

    public static boolean hasStoragePermission(Context context) {
        return hasAllPermissions(context, new String[]{StringDecoder.decode("")});
    }

    public static boolean hasCameraPermission(Context context) {
        return hasAllPermissions(context, new String[]{StringDecoder.decode("")});
    }

    /**
     * 判断是否有全部的权限
     */
    public static boolean hasAllPermissions(Context context, String[] permissions) {
        // A null array counts as granted; an empty array also returns true because the loop never
        // runs.
        if (permissions == null) return true;
        for (String p : permissions) {
            // The first permission not granted ends the loop with false, so later entries are not
            // checked.
            int result = ContextCompat.checkSelfPermission(context.getApplicationContext(), p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns without calling the callback when the activity is gone or the fragment is not a
     * PictureCommonFragment, so the caller hears nothing on those paths.
     */
    private void requestPermissionsInternal(Fragment fragment, List<String[]> permissions, int requestCode, PermissionCallback callback) {

        if (ActivityUtils2.isActivityDestroyed(fragment.getActivity())) return;

        if (!(fragment instanceof PictureCommonFragment)) {
            return;
        }

        // Before M there are no runtime grants to ask for, so success is reported at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }

        FragmentActivity activity = fragment.getActivity();

        List<String> permissionsToRequest = new ArrayList<>();

        for (String[] permissionGroup : permissions) {
            for (String permission : permissionGroup) {
                // Only missing permissions are collected; one that appears in two groups and is
                // still missing is added twice.
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionsToRequest.add(permission);
                }
            }
        }

        // The callback is given to the fragment through 闪机闪相机相拍拍 before asking, so the later
        // result can reach it. When nothing is missing, the callback fires directly with no system
        // dialog.
        if (permissionsToRequest.size() > 0) {
            ((PictureCommonFragment) fragment).闪机闪相机相拍拍(callback);
            String[] permissionsArray = new String[permissionsToRequest.size()];
            permissionsToRequest.toArray(permissionsArray);

            fragment.requestPermissions(permissionsArray, requestCode);
            ActivityCompat.requestPermissions(activity, permissionsArray, requestCode);
        } else {
            if (callback != null) {
                callback.onGranted();
            }
        }
    }

    public static boolean checkPermissions(Context context, String[] selfPermissionGranted) {
        return hasAllPermissions(context, selfPermissionGranted);
    }

    public static boolean hasDefaultPermission(Context context) {
        return hasAllPermissions(context, new String[]{StringDecoder.decode("")});
    }

    /**
     * Wraps one array as a single group, so this behaves like requestPermissionGroups with one
     * entry.
     */
    public void requestPermissions(Fragment fragment, String[] permission, PermissionCallback callback) {
        List<String[]> permissions = new ArrayList<>();
        permissions.add(permission);
        requestPermissionsInternal(fragment, permissions, REQUEST_CODE, callback);
    }

    public void requestPermissionGroups(Fragment fragment, List<String[]> permissions, PermissionCallback callback) {
        requestPermissionsInternal(fragment, permissions, REQUEST_CODE, callback);
    }

    /**
     * Here the callback is used without a null check, unlike the request path, which tolerates
     * null.
     */
    public void onRequestPermissionsResult(int[] grantResults, PermissionCallback callback) {
        if (PermissionResultUtils.isAllGranted(grantResults)) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

}
