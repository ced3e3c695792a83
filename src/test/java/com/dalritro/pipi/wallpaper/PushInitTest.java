/*
 * Runs MainApplication's start so that AppConfig2 is configured, then calls ModuleInitializer.init
 * and reads back JPush state. The checks cover that JPush is initialised, that location is off in
 * both JPush and JCore, that the badge count is reset, and that debug mode matches AppConfig2.
 */
package com.dalritro.pipi.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import unnamed.AppConfig2;
import unnamed.ModuleInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.android.api.JPushInterface;

/** Push, process side: the module start of the main process initialises JPush (no location, badge cleared). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushInitTest {

    @Test
    public void moduleStartInitialisesJPushWithoutLocationAndClearsTheBadge() throws Exception {
        // MainApplication.onCreate configures AppConfig2, then stops before ModuleInitializer (see AppStartTest)
        AppStartTest.startMainApplication(new MainApplication());
        // A non-zero badge is set first, so the later check for 0 shows that init cleared it,
        // rather than the badge never having been set.
        JPushInterface.setBadgeNumber(null, 3);

        ModuleInitializer.INSTANCE.init();

        assertTrue(JPushInterface.isInitialized());
        assertFalse(JPushInterface.isLbsEnabled());
        assertFalse(JCoreInterface.isImLBSEnabled());
        assertEquals(0, JPushInterface.getBadgeNumber());
        // Debug mode is compared with whatever AppConfig2 reports, so this check holds whichever
        // way debug is configured.
        assertEquals(AppConfig2.INSTANCE.isDebug(), JPushInterface.isDebugMode());
    }
}
