package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.Utils;
import com.brimelor.wallpaper.base.bean.PageTag;
import com.brimelor.wallpaper.base.enum_class.FunctionScene;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.dialog.FaceCheckErrorDialog;
import com.luck.picture.lib.dialog.ImgSelectHIntDialog;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Pick a photo, then face detection on it, as MediaPicker joins them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaPickTest {

    private final LocalMedia[] picked = new LocalMedia[1];
    private final boolean[] cancelled = new boolean[1];
    private final MediaCallback callback = new MediaCallback() {
        @Override public void onResult(LocalMedia media) { picked[0] = media; }
        @Override public void onSelected(LocalMedia media) { }
        @Override public void onMediaSelected(LocalMedia media) { }
        @Override public void onPicked(LocalMedia media) { }
        @Override public void cancel() { cancelled[0] = true; }
    };

    @Before
    public void setUp() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        // empty preferences (Blankj keeps its SPUtils across tests) and no last gallery open
        com.dalritro.pipi.wallpaper.nature.NatureModeTest.forgetPickerState();
    }

    /** The first frame of the app's own code in the stop's stack trace. */
    static String whereItStopped(Throwable stop) {
        for (StackTraceElement e : stop.getStackTrace()) {
            String c = e.getClassName();
            if (c.startsWith("unnamed.") || c.startsWith("com.brimelor.") || c.startsWith("com.luck.picture.lib.Media") || c.startsWith("com.brimelor.base.tc.")) {
                return c + "." + e.getMethodName();
            }
        }
        return "?";
    }

    /** Runs the main looper (and the copy thread) until the callback answers or something throws. */
    static Throwable runUntil(boolean[] done, Object[] result) {
        try {
            for (int i = 0; i < 100 && !done[0] && result[0] == null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            return null;
        } catch (Throwable t) {
            return t;
        }
    }

    @Test
    public void pickShowsTheHintOpensTheGalleryCopiesThePhotoThenStopsOnTheBlankPrefKey() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MediaPicker.INSTANCE.pick(activity,
                new MediaPicker.PickerConfig(FunctionScene.HAIR_CHANGE, new PageTag(""), ""), callback);
        // first pick: the one-time hint; its button opens the gallery
        // (the picker ignores an open within 600 ms of the clock's start)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.findViewById(com.luck.picture.lib.R.id.tvSure).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), started.getComponent().getClassName());

        // the gallery hands back one small photo (as it does when the user taps it)
        File photo = new File(activity.getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[1024]);
        }
        LocalMedia media = LocalMedia.generateLocalMedia(activity, photo.getAbsolutePath());
        media.setPath(Uri.fromFile(photo).toString());
        media.setFileName("face.jpg");
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(list);
        Throwable stop = runUntil(cancelled, picked);

        // small photo: copied into the app's cache, not compressed
        assertTrue(new File(media.getSandboxPath()).isFile());
        assertEquals(1024, new File(media.getSandboxPath()).length());
        // then the key request reads the server environment from preferences under the blank key, where the hint
        // stored its "shown" flag (a Boolean) under the same blank key
        assertTrue(stop instanceof ClassCastException);
        assertEquals("unnamed.AppConfig2.getEnvironment", whereItStopped(stop));
        assertNull(picked[0]);
        assertFalse(cancelled[0]);
    }

    /** The gallery hands back a photo that cannot be read; the face check fails and shows its error dialog. */
    private static FaceCheckErrorDialog failTheFaceCheck(AppCompatActivity activity) throws Exception {
        LocalMedia media = new LocalMedia();
        media.setPath("file:///nowhere/gone.jpg");
        media.setFileName("gone.jpg");
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(list);
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            android.view.View top = content.getChildAt(content.getChildCount() - 1);
            if (top instanceof FaceCheckErrorDialog) return (FaceCheckErrorDialog) top;
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void aFailedFaceCheckOffersAnotherPhotoOrGivingUpAndAnEmptyOrCancelledGalleryCancels() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // the hint was seen before (its own flag): the gallery opens at once
        PermissionStore.INSTANCE.setRequested(activity, ImgSelectHIntDialog.prefKey, true);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        MediaPicker.INSTANCE.pick(activity, new MediaPicker.PickerConfig(FunctionScene.AGE_CHANGE_OLD, new PageTag(""), ""), callback);
        assertNotNull(shadowOf(activity).getNextStartedActivity());

        // "change image": the gallery again; the caller hears nothing yet
        FaceCheckErrorDialog error = failTheFaceCheck(activity);
        assertNotNull(error);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        error.findViewById(com.luck.picture.lib.R.id.tvChangeImg).performClick();
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), again.getComponent().getClassName());
        assertFalse(cancelled[0]);

        // "play" (give up): the caller's cancel, no photo
        failTheFaceCheck(activity).findViewById(com.luck.picture.lib.R.id.tvPlay).performClick();
        assertTrue(cancelled[0]);
        assertNull(picked[0]);

        // an empty result and a cancelled gallery end in cancel as well
        cancelled[0] = false;
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>());
        assertTrue(cancelled[0]);
        cancelled[0] = false;
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onCancel();
        assertTrue(cancelled[0]);
    }
}
