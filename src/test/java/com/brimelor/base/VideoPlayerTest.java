/*
 * Robolectric test that plays a raw resource through MyVideoPlayer in a StyledPlayerView and
 * checks the player it attaches. It checks looping, volume 0 from the constructor argument, and
 * the media URI built from the package name and resource id. It also checks that pausing, stopping
 * and destroying the activity stops playback and returns the player to idle.
 */
package com.brimelor.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.brimelor.base.video_player.MyVideoPlayer;
import com.dalritro.pipi.wallpaper.base.R;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** MyVideoPlayer plays a raw resource in a StyledPlayerView, looping, and follows the page's lifecycle. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoPlayerTest {

    @Test
    public void rawVideoLoopsInTheViewAndStopsWithThePage() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = controller.get();
        StyledPlayerView view = new StyledPlayerView(activity);
        activity.setContentView(view);

        new MyVideoPlayer(activity, 0f).playRaw(view, R.raw.bg_vip);
        // Drains queued main-looper work, so any posted player setup has run before the view's
        // player is read.
        ShadowLooper.idleMainLooper();

        Player player = view.getPlayer();
        assertEquals(Player.REPEAT_MODE_ALL, player.getRepeatMode());
        assertEquals(0f, player.getVolume(), 0f);
        // the address scheme is a hidden string: the player is handed "<package>/<resource id>"
        assertEquals(activity.getPackageName() + "/" + R.raw.bg_vip,
                player.getCurrentMediaItem().localConfiguration.uri.toString());

        // The lifecycle is driven only through the activity controller, so these checks pass only
        // if the player follows the activity's lifecycle.
        controller.pause().stop();
        assertFalse(player.getPlayWhenReady());
        controller.destroy();
        assertSame(Player.STATE_IDLE, player.getPlaybackState());
    }
}
