package com.dalritro.pipi.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity;
import com.dalritro.pipi.wallpaper.main.MainActivity;
import com.dalritro.pipi.wallpaper.push.MyJPushMessageReceiver;
import com.dalritro.pipi.wallpaper.push.PushNotificationCustomManager;

import org.junit.Test;
import unnamed.LaunchNavigator;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.jpush.android.service.JPushMessageReceiver;

/** A push message becomes a notification; tapping it opens the app on its page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushNotificationTest {

    @Test
    public void customMessageGoesToTheNotificationBuilderWhichStopsOnTheHiddenServiceName() throws Exception {
        AppStartTest.startMainApplication(new MainApplication());
        Intent push = new Intent()
                .putExtra(JPushMessageReceiver.EXTRA_KIND, JPushMessageReceiver.KIND_MESSAGE)
                .putExtra(JPushMessageReceiver.EXTRA_MESSAGE, "{\"copywritingContent\":\"New effects\",\"targetPage\":1}");
        Throwable stop = null;
        try {
            new MyJPushMessageReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
        } catch (Throwable t) {
            stop = t;
        }
        // getSystemService(<hidden "notification">) gives null, and the code throws its own NPE
        assertTrue(stop instanceof NullPointerException);
        assertEquals("com.dalritro.pipi.wallpaper.push.PushNotificationCustomManager.showNotification",
                AppStartTest.whereItStopped(stop));
    }

    @Test
    public void tappedNotificationWithTheMainPageRunningBringsTheMainPageForward() throws Exception {
        AppStartTest.startMainApplication(new MainApplication());
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), MyLauncherActivity.class)
                .putExtra(PushNotificationCustomManager.EXTRA_FROM_PUSH, true);
        // the tap opens the launcher, whose layout stops on LaunchProgressBar's hidden colour
        Throwable stop = null;
        try {
            Robolectric.buildActivity(MyLauncherActivity.class, tap).setup();
        } catch (Throwable t) {
            stop = t;
        }
        assertNotNull(stop);
        while (stop.getCause() != null) {
            stop = stop.getCause();
        }
        assertEquals("com.dalritro.pipi.wallpaper.launcher.elment.LaunchProgressBar.<init>",
                AppStartTest.whereItStopped(stop));

        // past its launch steps the launcher hands the tap to LaunchNavigator: the main page comes forward
        Activity launcher = Robolectric.buildActivity(Activity.class,
                new Intent().putExtra(PushNotificationCustomManager.EXTRA_FROM_PUSH, true)).create().get();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        MainActivity.Companion.setCreated(true);
        try {
            LaunchNavigator.INSTANCE.navigate(launcher);
        } finally {
            MainActivity.Companion.setCreated(false);
        }
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(shadowOf(launcher).getNextStartedActivity());

        // the notification's intent puts its push flag and its message under one blank key: the message wins,
        // so a real tap is not seen as a push
        tap.putExtra("", "{\"targetPage\":1}");
        assertFalse(PushNotificationCustomManager.INSTANCE.isPushIntent(tap));
    }

    @Test
    public void everyTargetPageOfAMessageIsTheMainPageWhichComesForwardOnlyWhenRunning() throws Exception {
        AppStartTest.startMainApplication(new MainApplication());
        Application app = RuntimeEnvironment.getApplication();
        Activity launcher = Robolectric.buildActivity(Activity.class).create().get();
        shadowOf(app).clearNextStartedActivities();
        // the page tags of targetPage 1 and of any other page are hidden (blank), so both name the main page
        MainActivity.Companion.setCreated(true);
        try {
            PushNotificationCustomManager.INSTANCE.handleNotificationIntent(launcher, new Intent().putExtra("", "{\"targetPage\":1}"));
            PushNotificationCustomManager.INSTANCE.handleNotificationIntent(launcher, new Intent().putExtra("", "{\"targetPage\":7}"));
        } finally {
            MainActivity.Companion.setCreated(false);
        }
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // the main page not running: the push does not open it (the launch goes on its usual way)
        PushNotificationCustomManager.INSTANCE.handleNotificationIntent(launcher, new Intent().putExtra("", "{\"targetPage\":1}"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
