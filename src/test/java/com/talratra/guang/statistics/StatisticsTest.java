package com.talratra.guang.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.dalritro.pipi.wallpaper.AppStartTest;
import com.dalritro.pipi.wallpaper.MainApplication;
import com.dalritro.pipi.wallpaper.functions.img_sticker.ImgStickerDetailAct;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPIEmptyImplementation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AdConfigManager;
import unnamed.AdConfigManager4;
import unnamed.AnalyticsManager;
import unnamed.EventUploader;
import unnamed.LaunchCallback;

/** Statistics: screen events go through EventTracker and EventUploader into SensorsData's store; sampling. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatisticsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private Uri events;
    // SensorsData puts in a JVM-wide crash handler that ends the process; the other tests run in the same JVM
    private final Thread.UncaughtExceptionHandler crashHandler = Thread.getDefaultUncaughtExceptionHandler();

    @Before
    public void setUp() throws Exception {
        Utils.init(app);
        SPUtils.getInstance().clear(true);
        // EventUploader keeps the first context it gets; this test's application is a new one
        java.lang.reflect.Field uploader = EventUploader.class.getDeclaredField("instance");
        uploader.setAccessible(true);
        uploader.set(null, null);
        events = Uri.parse("content://" + app.getPackageName() + ".SensorsDataContentProvider/events");
    }

    @After
    public void tearDown() {
        SensorsDataAPI.disableSDK();
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        AdConfigManager.setPreInitMode(null, false); // the process start set the ad SDK's context
        SPUtils.getInstance().clear(true);
    }

    /** The event bodies SensorsData holds in its local store, waiting up to 5 s for its worker thread. */
    private List<String> storedEvents(String containing) throws InterruptedException {
        List<String> stored = new ArrayList<>();
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            stored.clear();
            try (Cursor c = app.getContentResolver().query(events, null, null, null, null)) {
                while (c != null && c.moveToNext()) stored.add(c.getString(c.getColumnIndex("data")));
            }
            if (stored.stream().anyMatch(s -> s.contains(containing))) break;
            Thread.sleep(100);
        }
        return stored;
    }

    @Test
    public void screenEventIsStoredBySensorsDataAfterPrivacyConsentAndStaysStoredWhenFlushHasNoServer() throws Exception {
        // process start (stops at AppConfigManager.buildConfig, see AppStartTest): SensorsData stays off until consent
        AppStartTest.startMainApplication(new MainApplication());
        assertTrue(SensorsDataAPI.sharedInstance(app) instanceof SensorsDataAPIEmptyImplementation);

        // the launcher's privacy dialog: accepted, then LauncherPresenter's INIT step starts SensorsData
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] passed = {false};
        AdConfigManager.initConfig(launcher, new LaunchCallback() {
            @Override public void onSuccess() { passed[0] = true; }
            @Override public void onFail(int errorCode) { }
        });
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, consent.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(passed[0]);
        AnalyticsManager.INSTANCE.initSensorsData(app);
        assertFalse(SensorsDataAPI.sharedInstance(app) instanceof SensorsDataAPIEmptyImplementation);

        // a screen reports its page view (Tracker.track(this) in initViews): EventTracker -> EventUploader -> SensorsData's
        // store. Its loading then stops: SensorsData's start put a Boolean under the blank preference key
        // (AnalyticsManager.setProfileOnce) that the request layer reads as an Int (AppConfig2.getEnvironment)
        assertThrows(ClassCastException.class, () -> Robolectric.buildActivity(ImgStickerDetailAct.class).setup());
        assertTrue(storedEvents("ImgStickerDetailAct").stream()
                .anyMatch(s -> s.contains("\"event\":\"ImgStickerDetailAct\"")));

        // the server address is hidden: a flush sends nothing and the event stays stored for the next flush
        assertEquals("", SensorsDataAPI.sharedInstance(app).getServerUrl());
        SensorsDataAPI.sharedInstance(app).flush();
        Thread.sleep(500);
        assertTrue(storedEvents("ImgStickerDetailAct").stream().anyMatch(s -> s.contains("ImgStickerDetailAct")));
    }

    @Test
    public void adStatSamplingKeepsListedSlotsAndOthersByTheSampleRate() {
        AdConfigManager4 config = AdConfigManager4.getInstance();
        try {
            config.allowedSlots = Collections.singletonList("slotListed");
            config.sampleRate = 0;
            assertTrue(config.shouldSample("slotListed"));
            assertFalse(config.shouldSample("slotOther"));
            config.sampleRate = 100;
            assertTrue(config.shouldSample("slotOther"));
        } finally {
            config.allowedSlots = null;
            config.sampleRate = 100;
        }
    }
}
