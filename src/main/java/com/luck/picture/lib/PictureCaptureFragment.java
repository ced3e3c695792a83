/*
 * Fragment that opens the camera when first created and sends each captured item through a
 * detection step before selecting it. On devices where SdkVersionUtils.isQ() is true, the camera
 * opens at once; otherwise one permission is requested first, and a denial goes through
 * handlePermissionSettingResult. Captured media goes to MediaExecuteHelper together with scene and
 * pageTag; on success the detection response is attached and the item is confirmed, and on error
 * the camera is reopened. A cancelled activity result or missing permissions closes the fragment.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.luck.picture.lib.basic.PictureCommonFragment;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaExtras;
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.permissions.PermissionConfig;
import com.luck.picture.lib.permissions.PermissionResultCallback;
import com.luck.picture.lib.utils.SdkVersionUtils;
import com.luck.picture.lib.utils.ToastUtils;
import com.brimelor.base.tc.DetectResponse;
import com.brimelor.wallpaper.base.bean.PageTag;
import com.brimelor.wallpaper.base.enum_class.FunctionScene;

import unnamed.MediaExecCallback;
import unnamed.StringDecoder;

public class PictureCaptureFragment extends PictureCommonFragment {
    /**
     * Returned by getFragmentTag to identify this fragment.
     */
    public static final String TAG = PictureCaptureFragment.class.getSimpleName();

    /** 检测所用的功能场景与来源页 */
    public FunctionScene scene = FunctionScene.UNKNOWN;
    public PageTag pageTag = new PageTag(StringDecoder.decode(""));


    /**
     * 事件回调
     *
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled activity result closes the fragment instead of leaving it open with no
        // capture.
        if (resultCode == Activity.RESULT_CANCELED) {
            onKeyBackFragmentFinish();
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only on a fresh creation; after state restoration the camera is not launched again.
        if (savedInstanceState == null) {
            if (SdkVersionUtils.isQ()) {
                openSelectedCamera();
            } else {
                String[] permissions = new String[]{StringDecoder.decode("")};
                PermissionChecker.getInstance().requestPermissions(this, permissions,
                        new PermissionResultCallback() {
                            @Override
                            public void onGranted() {
                                openSelectedCamera();
                            }

                            @Override
                            public void onDenied() {
                                handlePermissionDenied(permissions);
                            }
                        });
            }
        }
    }

    @Override
    public int getResourceId() {
        return R.layout.ps_capture;
    }

    /**
     * 处理权限申请结果
     *
     * @param deniedPermissions 权限组
     */
    @Override
    public void handlePermissionSettingResult(String[] deniedPermissions) {
        onPermissionExplainEvent(false, null);
        boolean isHasPermissions;
        // A configured listener decides on its own; otherwise the built-in checks run.
        OnPermissionsInterceptListener checker = selectorConfig.onPermissionsEventListener;
        if (checker != null) {
            isHasPermissions = checker.hasPermissions(this, deniedPermissions);
        } else {
            isHasPermissions = PermissionChecker.isCheckCamera(getContext());
            // Below Q, the storage result replaces the camera result. For example, camera granted
            // and storage denied gives false.
            if (!SdkVersionUtils.isQ()) {
                isHasPermissions = PermissionChecker.isCheckWriteExternalStorage(getContext());
            }
        }

        if (isHasPermissions) {
            openSelectedCamera();
        } else {
            // The toast names the first missing permission: camera first, then storage; if both
            // checks pass, no toast is shown before the fragment closes.
            boolean hasCamera = PermissionChecker.isCheckCamera(getContext());
            if (!hasCamera) {
                ToastUtils.showToast(getContext(), getString(R.string.ps_camera));
            } else {
                boolean hasDefault = PermissionChecker.isCheckWriteExternalStorage(getContext());
                if (!hasDefault) {
                    ToastUtils.showToast(getContext(), getString(R.string.ps_jurisdiction));
                }
            }
            onKeyBackFragmentFinish();
        }
        // The shared static list is reset after either outcome.
        PermissionConfig.CURRENT_REQUEST_PERMISSION = new String[0];
    }

    /**
     * 获取Fragment的TAG
     *
     */
    @Override
    public String getFragmentTag() {
        return TAG;
    }


    @Override
    public void dispatchCameraMediaResult(LocalMedia media) {
        // Captured media is not confirmed right away; the helper runs first and the callback
        // decides the outcome.
        MediaExecuteHelper.INSTANCE.execMedia(requireContext(),
                new MediaExecuteHelper.Params(
                        media,
                        scene,
                        StringDecoder.decode(""),
                        pageTag
                ),
                new MediaExecCallback() {

                    @Override
                    public void onSuccess(DetectResponse response) {
                        // The previous selection is cleared so the result holds only this item.
                        selectorConfig.getSelectedResult().clear();
                        LocalMediaExtras.setDetectResponse(media, response);
                        int code = confirmSelect(media, false);
                        // The result is only dispatched when confirmSelect returns 0.
                        if (code == 0) {
                            dispatchTransformResult();
                        }
                    }

                    @Override
                    public void onError(@NonNull MediaExecError e) {
                        ToastUtils.showToast(getContext(), StringDecoder.decode(""));
                        // After the error toast, the camera reopens so another capture can be
                        // taken.
                        openSelectedCamera();
                    }
                });
    }

    public static PictureCaptureFragment newInstance() {
        return new PictureCaptureFragment();
    }
}
