/*
 * Opens the theme course through CourseDialogLauncher on a bare Robolectric activity and finds the
 * dialog among the content frame's children. It then checks the ExoPlayer behind the dialog's
 * player view: it loops its one item while the dialog is shown, and it is back in STATE_IDLE once
 * the close button is clicked and the main looper has run.
 */
package com.brimelor.wallpaper.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import com.dalritro.pipi.wallpaper.utils.R;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import unnamed.CourseDialogLauncher;

/** A course video opens in CourseVideoDialog on ExoPlayer and is released when the dialog closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CourseVideoTest {

    /**
     * Scans only the direct children of the activity's content frame and returns the first
     * CourseVideoDialog, or null when none is attached; a dialog nested deeper would not be found.
     */
    private static CourseVideoDialog dialog(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof CourseVideoDialog) return (CourseVideoDialog) content.getChildAt(i);
        }
        return null;
    }

    @Test
    public void themeCoursePlaysItsVideoUntilClosed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Showing has to attach the dialog to the content frame before this call returns, because
        // the lookup below runs without idling the looper.
        CourseDialogLauncher.INSTANCE.showTheme(activity, false);

        CourseVideoDialog course = dialog(activity);
        assertNotNull(course);
        Player player = ((StyledPlayerView) course.findViewById(R.id.playerView)).getPlayer();
        assertNotNull(player);
        assertEquals(Player.REPEAT_MODE_ONE, player.getRepeatMode());
        // the course address is a hidden string: the player is handed the blank address
        assertEquals("", player.getCurrentMediaItem().localConfiguration.uri.toString());

        course.findViewById(R.id.imgClose).performClick();
        // Runs any main-thread work the close click posted, so the hidden-dialog and idle-player
        // checks see the finished close.
        ShadowLooper.idleMainLooper();
        assertFalse(course.isShow());
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
    }
}
