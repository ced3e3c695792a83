/*
 * Robolectric tests of PermissionHelper.requestPermission4Camera, driven by the stored camera
 * request count. With a count of 0 the explanation popup comes first; after its button is clicked,
 * the request ends denied and the count rises to 1. With a count of 2 the settings dialog appears
 * straight away, and its cancel button denies. Results are recorded as strings, so the tests check
 * both the outcome and that it arrived exactly once.
 */
package com.brimelor.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import com.brimelor.base.dialog.Before2RequestPermissionDialog;
import com.brimelor.base.dialog.PermissionHintDialog;
import com.brimelor.base.dialog.RequestPermissionDialog;
import com.brimelor.base.helper.PermissionHelper;
import com.brimelor.wallpaper.base.bean.PageTag;
import com.brimelor.wallpaper.base.enum_class.FunctionScene;
import com.dalritro.pipi.wallpaper.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The camera permission request with its explanation dialogs (PermissionHelper and the three popups). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionFlowTest {

    /**
     * A fresh list for each test, since JUnit makes a new instance for each test method.
     */
    private final List<String> results = new ArrayList<>();

    private final PermissionHelper.PermissionCallback callback = new PermissionHelper.PermissionCallback() {
        @Override
        public void onGranted() {
            results.add("granted");
        }

        @Override
        public void onDenied() {
            results.add("denied");
        }
    };

    /**
     * Searches only the direct children of the content view, so it finds popups that attach
     * themselves there and returns null once they are removed.
     */
    private static <T extends View> T popup(Activity activity, Class<T> type) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (type.isInstance(content.getChildAt(i))) return type.cast(content.getChildAt(i));
        }
        return null;
    }

    private static PermissionHelper.Params params() {
        return new PermissionHelper.Params(FunctionScene.HAIR_CHANGE, new PageTag("test"));
    }

    @Test
    public void firstRequestExplainsFirstThenTheHiddenPermissionNameIsDeniedAndCounted() {
        // The count lives in SPUtils, which persists across tests in the same run, so each test
        // sets it explicitly.
        SPUtils.getInstance().put(PermissionHelper.cameraRequestCountKey, 0);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionHelper.INSTANCE.requestPermission4Camera(activity, params(), callback);

        Before2RequestPermissionDialog before = popup(activity, Before2RequestPermissionDialog.class);
        assertNotNull(before);
        // tvKnow is the explanation popup's confirm button; clicking it moves on to the actual
        // permission request.
        before.findViewById(R.id.tvKnow).performClick();
        // Runs the queued main-thread work, so the request and its outcome complete before the
        // checks.
        ShadowLooper.idleMainLooper();

        // the permission name is a hidden string (blank): PermissionUtils denies it at once, the hint goes away
        assertNull(popup(activity, Before2RequestPermissionDialog.class));
        assertNull(popup(activity, PermissionHintDialog.class));
        assertEquals(1, PermissionHelper.INSTANCE.getCameraRequestCount());
        assertEquals("[denied]", results.toString());
    }

    @Test
    public void afterTwoDenialsTheSettingsDialogComesAtOnceAndCancelDenies() {
        SPUtils.getInstance().put(PermissionHelper.cameraRequestCountKey, 2);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionHelper.INSTANCE.requestPermission4Camera(activity, params(), callback);

        assertNull(popup(activity, Before2RequestPermissionDialog.class));
        RequestPermissionDialog dialog = popup(activity, RequestPermissionDialog.class);
        assertNotNull(dialog);
        dialog.findViewById(R.id.tvCancel).performClick();

        assertNull(popup(activity, RequestPermissionDialog.class));
        // Exactly one result guards against the callback firing twice.
        assertEquals(1, results.size());
        assertEquals("denied", results.get(0));
    }
}
