package com.dalritro.pipi.wallpaper.nature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.brimelor.base.view.stickerview.ImageMattingView;
import com.dalritro.pipi.wallpaper.R;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Nature mode: the home tiles lead to the photo picker; the sticker editor on the picked photo. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NatureModeTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Utils.init(app);
        forgetPickerState();
    }

    /**
     * Leaves no picker state to the next tests: the picking hint's "seen" flag (Blankj keeps its SPUtils across
     * tests) and PictureSelector's last-open time (its double-click guard is static, the clock restarts per test).
     */
    @After
    public void tearDown() throws Exception {
        forgetPickerState();
    }

    public static void forgetPickerState() throws Exception {
        SPUtils.getInstance().clear(true);
        java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    /** The first frame of the app's own code in the stop's stack trace. */
    static String whereItStopped(Throwable stop) {
        for (StackTraceElement e : stop.getStackTrace()) {
            String c = e.getClassName();
            if (c.startsWith("unnamed.") || c.startsWith("com.dalritro.") || c.startsWith("com.brimelor.")) {
                return c + "." + e.getMethodName();
            }
        }
        return "?";
    }

    private AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    @Test
    public void homeTilesOpenThePhotoPickerForTheArtFilterAndTheStickers() {
        AppCompatActivity activity = host(new NatureHomeFragment());
        // the picker ignores an open within 600 ms of the clock's start
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // art filter: the one-time picking hint first, its button opens the gallery
        activity.findViewById(R.id.imgArtFilter).performClick();
        activity.findViewById(com.luck.picture.lib.R.id.tvSure).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), gallery.getComponent().getClassName());

        // stickers: the hint was seen, the gallery opens at once
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.findViewById(R.id.imgSticker).performClick();
        gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), gallery.getComponent().getClassName());
    }

    @Test
    public void stickerEditorShowsThePhotoAndTheStickersThenStopsFramingTheFirstOneOnTheHiddenFrameColour() throws Exception {
        File photo = new File(app.getCacheDir(), "view.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = LocalMedia.generateLocalMedia(app, photo.getAbsolutePath());
        media.setPath(Uri.fromFile(photo).toString());
        // as NatureImgStickerDetailAct.launch starts it with the picked photo
        Intent intent = new Intent(app, NatureImgStickerDetailAct.class).putExtra("", media);
        ActivityController<NatureImgStickerDetailAct> controller = Robolectric.buildActivity(NatureImgStickerDetailAct.class, intent);
        Throwable stop = null;
        try {
            controller.setup();
        } catch (Throwable t) {
            stop = t;
        }
        NatureImgStickerDetailAct activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rcvList);
        ImageMattingView canvas = activity.findViewById(R.id.imgMattingView);

        // the six stickers are listed and the first one is placed on the canvas and selected...
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(1, canvas.getElementList().size());
        assertNotNull(canvas.getSelectedElement());
        // ...then its editing frame parses the hidden frame colour ("") and the screen stops being made
        assertTrue(stop instanceof StringIndexOutOfBoundsException);
        assertEquals("com.brimelor.base.view.stickerview.DecorationView$Companion.loadIcons", whereItStopped(stop));

        // the screen's views and buttons were wired before the stop: touching the placed sticker to drag it frames
        // it again, which stops on the same hidden colour
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Rect at = canvas.getSelectedElement().getHitRect();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.centerX(), at.centerY(), 0);
        stop = null;
        try {
            canvas.dispatchTouchEvent(down);
        } catch (Throwable t) {
            stop = t;
        }
        assertEquals("com.brimelor.base.view.stickerview.DecorationView$Companion.loadIcons", whereItStopped(stop));
        // "save" lets go of the sticker and saves the picture, which the gallery refuses (blank column names): no dialog
        assertNotNull(canvas.getSelectedElement());
        int children = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount();
        activity.findViewById(R.id.tvConfirm).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(canvas.getSelectedElement());
        assertEquals(children, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
