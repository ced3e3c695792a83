/*
 * Follows the age-change flow: the home header launches the detail page, a picked photo opens the
 * execute screen, and that screen's list of ages drives unlocking, task start and result
 * selection. Setup initialises the blankj utilities, clears stored preferences and builds a plain
 * host activity whose shadow records each launch. The later tests only create the execute screen,
 * because laying out its list stops in the adapter's convert, as the first test asserts.
 * firstAppFrame names the first method of the app's own code in a thrown error's stack trace, so
 * each stop is tied to a place.
 */
package com.dalritro.pipi.wallpaper.functions.age_change;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.core.AgeChangeTaskBean;
import com.dalritro.pipi.wallpaper.detail.elment.AdsUnlockedDialog;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.SplashAdScheduler;


/** Age change: home header entry, detail page, execute screen (list, unlock, task, result). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AgeChangeTest {

    /**
     * Host activity rebuilt before each test; launches go through it so its shadow records them.
     */
    private AppCompatActivity home;

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        // clear(true) commits synchronously, so no earlier test's preference survives into this
        // one.
        SPUtils.getInstance().clear(true);
        home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Writes a 1024-byte file of zeros to the cache dir and points path, file name and sandbox
     * path at it, so code reading any of them finds a real file.
     */
    private static LocalMedia photo(AppCompatActivity activity) throws Exception {
        File file = new File(activity.getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[1024]);
        }
        LocalMedia media = LocalMedia.generateLocalMedia(activity, file.getAbsolutePath());
        media.setPath(Uri.fromFile(file).toString());
        media.setFileName("face.jpg");
        media.setSandboxPath(file.getAbsolutePath());
        return media;
    }

    /** The execute screen, created but not yet laid out (its list can't bind: see the first test). */
    private AgeChangeExecAct execScreen(AgeChangeExecAct.Type type) throws Exception {
        AgeChangeExecAct.Companion.start(home, photo(home), type);
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(AgeChangeExecAct.class, intent).create().get();
    }

    @SuppressWarnings("unchecked")
    private static AgeListAdapter listOf(AgeChangeExecAct act) {
        return (AgeListAdapter) ((RecyclerView) act.findViewById(R.id.ageList)).getAdapter();
    }

    @Test
    public void headerEntryOpensTheDetailPageWhosePickedPhotoOpensTheExecuteScreenThatStopsOnTheListColours() throws Exception {
        // the home header's "older" button
        AgeChangeDetailAct.Launcher.start(home, AgeChangeExecAct.Type.CHANGE_TO_OLD);
        Intent detailIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(AgeChangeDetailAct.class.getName(), detailIntent.getComponent().getClassName());
        // The type travels as its int code; the default of -1 makes a missing extra fail the
        // comparison.
        assertEquals(AgeChangeExecAct.Type.CHANGE_TO_OLD.getCode(), detailIntent.getIntExtra("", -1));
        AgeChangeDetailAct detail = Robolectric.buildActivity(AgeChangeDetailAct.class, detailIntent).setup().get();

        // the photo the picker hands back goes to the execute screen
        AgeChangeExecAct.Companion.start(detail, photo(detail), AgeChangeExecAct.Type.CHANGE_TO_OLD);
        Intent execIntent = shadowOf(detail).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<AgeChangeExecAct> controller =
                Robolectric.buildActivity(AgeChangeExecAct.class, execIntent).create();
        AgeChangeExecAct exec = controller.get();
        // "older" arrives with the photo
        assertEquals(AgeChangeExecAct.Type.CHANGE_TO_OLD, exec.getType());
        // the original plus three ages
        assertEquals(4, listOf(exec).getData().size());
        // Item type 0 marks the first entry, the original photo.
        assertEquals(0, listOf(exec).getData().get(0).getItemType());

        // on screen, binding the list parses the hidden selected / unselected colours
        Throwable stop = null;
        try {
            // Starting, resuming and showing the activity lays out the list, which binds its
            // items.
            controller.start().resume().visible();
        } catch (Throwable t) {
            stop = t;
        }
        assertTrue(stop instanceof StringIndexOutOfBoundsException);
        // The first app frame must be the adapter's convert, tying the stop to item binding rather
        // than to activity setup.
        assertEquals(AgeListAdapter.class.getName() + ".convert", firstAppFrame(stop));
    }

    @Test
    public void typeComesFromItsCodeAndUnknownCodesMeanYounger() {
        // Codes 1 and 0 map directly; 7, being neither, falls back to CHANGE_TO_YOUNG.
        assertEquals(AgeChangeExecAct.Type.CHANGE_TO_OLD, AgeChangeExecAct.Type.Companion.fromCode(1));
        assertEquals(AgeChangeExecAct.Type.CHANGE_TO_YOUNG, AgeChangeExecAct.Type.Companion.fromCode(0));
        assertEquals(AgeChangeExecAct.Type.CHANGE_TO_YOUNG, AgeChangeExecAct.Type.Companion.fromCode(7));
    }

    @Test
    public void unlockingAnAgeMarksItAndStartsTheTaskWhichStopsOnTheBlankCredentialsAddress() throws Exception {
        AgeChangeExecAct exec = execScreen(AgeChangeExecAct.Type.CHANGE_TO_YOUNG);
        // Index 2 is the second age after the original and starts locked.
        AgeChangeBean bean = listOf(exec).getData().get(2);
        assertFalse(bean.isUnlock());
        Throwable stop = null;
        try {
            // The unlock action marks the bean before starting the task, so isUnlock holds even
            // though invoke throws.
            new AgeChangeUnlockAction(bean, exec, 2).invoke();
        } catch (Throwable t) {
            stop = t;
        }
        assertTrue(bean.isUnlock());
        // upload first: the STS request is built on the hidden server address
        assertTrue(stop instanceof IllegalArgumentException);
        assertEquals("unnamed.RequestFactory.newEncodedPostRequest", firstAppFrame(stop));
        // No task bean is stored because the task never got past its upload.
        assertNull(bean.getAgeChangeTaskBean());
    }

    @Test
    public void whileAdsAreOnATappedLockedAgeOffersTheAdUnlockAndStaysLockedAndUnselected() throws Exception {
        AgeChangeExecAct exec = execScreen(AgeChangeExecAct.Type.CHANGE_TO_YOUNG);
        AgeListAdapter list = listOf(exec);
        // Ads are enabled only around the click and disabled in finally, because the scheduler is
        // a shared singleton.
        SplashAdScheduler.INSTANCE.enable();
        try {
            list.getOnItemClickListener().onItemClick(list, exec.findViewById(R.id.ageList), 1);
        } finally {
            SplashAdScheduler.INSTANCE.disable();
        }
        android.view.ViewGroup content = exec.findViewById(android.R.id.content);
        // The ad unlock dialog is expected as the last child added to the content view.
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof AdsUnlockedDialog);
        assertFalse(list.getData().get(1).isUnlock());
        // Selection stays on the original at index 0.
        assertEquals(0, list.getSelectedPosition());
    }

    @Test
    public void aFinishedTaskSelectsItsAgeAndKeepsTheResultForSaving() throws Exception {
        AgeChangeExecAct exec = execScreen(AgeChangeExecAct.Type.CHANGE_TO_OLD);
        // Index 3 is the last of the three ages.
        AgeChangeBean bean = listOf(exec).getData().get(3);
        AgeChangeTaskBean result = new AgeChangeTaskBean();
        result.setResultUrl("https://example.invalid/old.jpg");

        // The success callback is called directly, so no request is made.
        new AgeChangeTaskListener(bean, exec).onTaskSuccess(result);

        assertSame(result, bean.getAgeChangeTaskBean());
        // Success moves the selection to the bean's own index, 3.
        assertEquals(3, listOf(exec).getSelectedPosition());
    }

    /** The first frame of the app's own code (not a library's) in the stop's stack trace. */
    private static String firstAppFrame(Throwable stop) {
        // Frames run from the innermost call outward; the first under the app's packages is
        // returned as class.method, and "?" when there is none.
        for (StackTraceElement e : stop.getStackTrace()) {
            if (e.getClassName().startsWith("com.dalritro.") || e.getClassName().startsWith("unnamed.")) {
                return e.getClassName() + "." + e.getMethodName();
            }
        }
        return "?";
    }
}
