package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.luck.picture.lib.basic.PictureCommonFragment;
import com.luck.picture.lib.entity.LocalMedia;
import com.brimelor.base.tc.DetectResponse;

import unnamed.PermissionCallback;
import unnamed.MediaExecCallback;
import unnamed.PermissionHelper;
import unnamed.PermissionRequest;
import unnamed.PermissionChecker;
import unnamed.AndroidVersion;
import unnamed.ToastUtils2;
import unnamed.StringDecoder;

public class PictureCaptureFragment extends PictureCommonFragment {
    public static final String TAG = PictureCaptureFragment.class.getSimpleName();


    /**
     * 事件回调
     *
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_CANCELED) {
            exitCapture();
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) {
            if (AndroidVersion.isAtLeastQ()) {
                launchCamera();
            } else {
                String[] permissions = new String[]{StringDecoder.decode("")};
                PermissionHelper.getInstance().requestPermissions(this, permissions,
                        new PermissionCallback() {
                            @Override
                            public void onGranted() {
                                launchCamera();
                            }

                            @Override
                            public void onDenied() {
                                handleDenied(permissions);
                            }
                        });
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ps_capture;
    }

    /**
     * 处理权限申请结果
     *
     * @param deniedPermissions 权限组
     */
    @Override
    public void handlePermissionResult(String[] deniedPermissions) {
        showLoading(false, null);
        boolean isHasPermissions;
        PermissionChecker checker = config.permissionChecker;
        if (checker != null) {
            isHasPermissions = checker.hasAllPermissions(this, deniedPermissions);
        } else {
            isHasPermissions = PermissionHelper.hasCameraPermission(getContext());
            if (!AndroidVersion.isAtLeastQ()) {
                isHasPermissions = PermissionHelper.hasDefaultPermission(getContext());
            }
        }

        if (isHasPermissions) {
            launchCamera();
        } else {
            boolean hasCamera = PermissionHelper.hasCameraPermission(getContext());
            if (!hasCamera) {
                ToastUtils2.showToast(getContext(), getString(R.string.ps_camera));
            } else {
                boolean hasDefault = PermissionHelper.hasDefaultPermission(getContext());
                if (!hasDefault) {
                    ToastUtils2.showToast(getContext(), getString(R.string.ps_jurisdiction));
                }
            }
            exitCapture();
        }
        PermissionRequest.emptyPermissions = new String[0];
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
    public void processMedia(LocalMedia media) {
        MediaExecuteHelper.INSTANCE.execMedia(requireContext(),
                new MediaExecuteHelper.Params(
                        media,
                        config.mediaType,
                        StringDecoder.decode(""),
                        config.pathProvider.getCachePath()
                ),
                new MediaExecCallback() {

                    @Override
                    public void onSuccess(DetectResponse response) {
                        config.resultList.clear();
                        media.setDetectResponse(response);
                        int code = checkMedia(media, false);
                        if (code == 0) {
                            startCapture();
                        }
                    }

                    @Override
                    public void onError(@NonNull MediaExecError e) {
                        ToastUtils2.showToast(getContext(), StringDecoder.decode(""));
                        launchCamera();
                    }
                });
    }

    public static PictureCaptureFragment newInstance() {
        return new PictureCaptureFragment();
    }
}
