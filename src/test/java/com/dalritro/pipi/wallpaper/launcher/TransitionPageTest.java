package com.dalritro.pipi.wallpaper.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.LoadingHelper;
import unnamed.SplashAdScheduler;
import unnamed.UserManager;

/** Transition page: countdown or "continue", the interstitial, then the main screen; the "shown today" rule. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TransitionPageTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Utils.init(app);
        SPUtils.getInstance().clear(true);
        SplashAdScheduler.INSTANCE.enable(); // the ad switch as the app starts (other tests turn it off)
    }

    @After
    public void tearDown() {
        SPUtils.getInstance().clear(true);
    }

    private static String startedClass(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void countdownOrContinueLeadsToTheMainScreenWhenTheInterstitialFails() {
        Activity launcher = Robolectric.buildActivity(Activity.class).create().get();
        TransitionPageAct.Companion.start(launcher); // as LaunchNavigator starts it
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        TransitionPageAct page = Robolectric.buildActivity(TransitionPageAct.class, intent).setup().get();
        TextView countdown = page.findViewById(R.id.tvCountTime);

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("3", countdown.getText().toString()); // 5 s without server config; the unit text is hidden
        assertNull(startedClass(page));

        // countdown over: the interstitial (AD_44009) is asked for; the ad SDK was never started, so it fails,
        // the loading box closes and the main screen opens, once (the load's timeout does not open it again)
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(View.GONE, countdown.getVisibility());
        assertFalse(LoadingHelper.INSTANCE.isShowing());
        assertEquals(MainActivity.class.getName(), startedClass(page));
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertNull(startedClass(page));

        // "continue" skips the countdown
        TransitionPageAct again = Robolectric.buildActivity(TransitionPageAct.class, intent).setup().get();
        again.findViewById(R.id.clContinue).performClick();
        assertEquals(MainActivity.class.getName(), startedClass(again));
    }

    @Test
    public void pageCountsAsNeverShownTodayAndItsDateAndTheLaunchCountShareOneKey() {
        // the page stores today's date, but the date pattern is hidden: "today" is blank and reads as "not shown"
        Robolectric.buildActivity(TransitionPageAct.class).setup();
        assertFalse(TransitionPageAct.Companion.isShownToday());
        // the launcher's launch count goes under the same blank key: counting the next launch then stops
        assertThrows(ClassCastException.class, UserManager.INSTANCE::incrementLaunchCount);

        // as a launch really goes (count first), the navigator's "shown today" check reads the count as the date
        SPUtils.getInstance().clear(true);
        UserManager.INSTANCE.incrementLaunchCount();
        assertThrows(ClassCastException.class, TransitionPageAct.Companion::isShownToday);
    }
}
