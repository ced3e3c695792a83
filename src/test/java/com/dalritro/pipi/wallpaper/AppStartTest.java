package com.dalritro.pipi.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.app.Activity;
import android.content.Intent;
import android.view.InflateException;

import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity;
import com.dalritro.pipi.wallpaper.launcher.TransitionPageAct;
import com.dalritro.pipi.wallpaper.main.MainActivity;
import com.dalritro.pipi.wallpaper.mine.MineWorkAct;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import unnamed.AppConfig2;
import unnamed.DispatchHub;
import unnamed.LaunchNavigator;

/**
 * Starts the app the way the system does: its own MainApplication, attached to the app's context, then onCreate.
 * The host application is a plain one so that a stop inside MainApplication.onCreate can be seen and reported.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppStartTest {

    /** Runs MainApplication.onCreate; returns what stopped it, or null when it ran through. */
    public static Throwable startMainApplication(MainApplication app) throws Exception {
        Method attach = Application.class.getDeclaredMethod("attach", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, RuntimeEnvironment.getApplication());
        try {
            app.onCreate();
            return null;
        } catch (Throwable t) {
            return t;
        }
    }

    /** The first frame of the app's own code in the stop's stack trace. */
    public static String whereItStopped(Throwable stop) {
        for (StackTraceElement e : stop.getStackTrace()) {
            String c = e.getClassName();
            if (c.startsWith("unnamed.") || c.startsWith("com.dalritro.") || c.startsWith("com.brimelor.")) {
                return c + "." + e.getMethodName();
            }
        }
        return "?";
    }

    @Test
    public void processStartConfiguresTheAppThenStopsOnTheBlankCallbackClassName() throws Exception {
        MainApplication app = new MainApplication();
        Throwable stop = startMainApplication(app);

        // initHttpConfig ran: the request config holds the application
        assertSame(app, AppConfig2.INSTANCE.getContext());
        assertSame(app, MainApplication.appInstance);
        // then AppConfigManager.initPrefs builds the SDK config with Class.forName(<hidden name>)
        assertNotNull(stop);
        assertTrue(stop instanceof ClassNotFoundException);
        assertEquals("unnamed.AppConfigManager.buildConfig", whereItStopped(stop));
    }

    @Test
    public void launcherStopsWhenItsProgressBarParsesTheHiddenColour() {
        Throwable stop = null;
        try {
            Robolectric.buildActivity(MyLauncherActivity.class).setup();
        } catch (Throwable t) {
            stop = t;
        }
        assertTrue(stop instanceof InflateException);
        Throwable cause = stop;
        while (cause.getCause() != null) cause = cause.getCause();
        assertTrue(cause instanceof StringIndexOutOfBoundsException);
        assertEquals("com.dalritro.pipi.wallpaper.launcher.elment.LaunchProgressBar.<init>", whereItStopped(cause));
    }

    private static Intent navigateFrom(Intent intent) {
        Activity activity = Robolectric.buildActivity(Activity.class, intent).create().get();
        LaunchNavigator.INSTANCE.navigate(activity);
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    private static String startedClass(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void navigatorPicksTheFirstPageFromTheLaunchAndTheWidgetExtras() {
        // a plain launch: the transition page has not been shown today
        assertEquals(TransitionPageAct.class.getName(), startedClass(navigateFrom(new Intent())));

        // the widget's "my works": main page, then my works on top (the shadow hands back the latest start first)
        Activity activity = Robolectric.buildActivity(Activity.class,
                new Intent().putExtra(DispatchHub.KEY_LAUNCH_TYPE, DispatchHub.LaunchType.myProductPage)).create().get();
        LaunchNavigator.INSTANCE.navigate(activity);
        assertEquals(MineWorkAct.class.getName(), startedClass(Shadows.shadowOf(activity).getNextStartedActivity()));
        assertEquals(MainActivity.class.getName(), startedClass(Shadows.shadowOf(activity).getNextStartedActivity()));

        // the widget's category: the main page
        assertEquals(MainActivity.class.getName(), startedClass(navigateFrom(
                new Intent().putExtra(DispatchHub.KEY_LAUNCH_TYPE, DispatchHub.LaunchType.categoryPage))));
    }
}
