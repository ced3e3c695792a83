/*
 * Runs MainApplication.onCreate through AppStartTest's helper, then builds the launcher activity
 * from a MAIN/LAUNCHER intent. It prints one line per step: either that the step ran through, or
 * the app frame where it stopped together with the innermost cause. Failures inside these steps
 * are printed rather than asserted, so the method fails only on errors outside the caught blocks.
 */
package com.dalritro.pipi.wallpaper;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README): starts the app under Robolectric as the system would — its own MainApplication, then
 * the launcher activity — and prints the screen it reached, or where and why it stopped. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppStart {

    /**
     * Looked up by name at run time, so a ClassNotFoundException can end the run with a note
     * instead of failing the whole class.
     */
    private static final String LAUNCHER = "com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity";

    @Test
    public void start() throws Exception {
        Throwable stop = AppStartTest.startMainApplication(new MainApplication());
        report("MainApplication.onCreate", stop);

        Class<? extends Activity> launcher;
        try {
            launcher = Class.forName(LAUNCHER).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("[start] " + LAUNCHER + ": not in the build yet (see app/excluded-sources.txt)");
            return;
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        try (ActivityController<? extends Activity> c = Robolectric.buildActivity(launcher, main)) {
            c.setup();
            // Drains posted main-thread work, so navigation that is done later has started its
            // next activity before the shadow is asked for it.
            ShadowLooper.idleMainLooper();
            Intent next = Shadows.shadowOf(c.get()).getNextStartedActivity();
            System.out.println("[start] reached " + launcher.getSimpleName()
                    + (c.get().isFinishing() ? " (finished)" : " (showing)")
                    + (next == null ? "" : ", next screen " + next.getComponent()));
        } catch (Throwable t) {
            report(launcher.getSimpleName(), t);
        }
    }

    /**
     * A null stop means the step completed. Otherwise the method unwraps to the innermost cause,
     * so reflective or inflate wrappers report the exception that started the chain.
     */
    private static void report(String step, Throwable stop) {
        if (stop == null) {
            System.out.println("[start] " + step + ": ran through");
        } else {
            Throwable cause = stop;
            while (cause.getCause() != null) cause = cause.getCause();
            System.out.println("[start] " + step + ": stopped at " + AppStartTest.whereItStopped(cause) + " because "
                    + cause);
        }
    }
}
