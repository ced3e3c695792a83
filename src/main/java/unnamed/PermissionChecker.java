package unnamed;

import androidx.fragment.app.Fragment;

/**
 * 权限检查: 选图/拍照页询问所需权限是否都已授予 (com.brimelor.base.helper.PermissionHelper 即此检查)
 */
public interface PermissionChecker {
    boolean hasAllPermissions(Fragment fragment, String[] permissions);
}
