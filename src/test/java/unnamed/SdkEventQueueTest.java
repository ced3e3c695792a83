package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.dalritro.pipi.wallpaper.AppStartTest;
import com.dalritro.pipi.wallpaper.MainApplication;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPIEmptyImplementation;
import com.talratra.guang.adsource.AdSourcesTest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's statistics before privacy consent: AnalyticsTracker keeps them, and the SDK's init after consent sends them
 * once through EventSender and EventUploader to SensorsData (not started here, so its empty implementation takes them:
 * the shadow notes each event name that arrives). MMKV as in SdkServicesTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {SdkEventQueueTest.SensorsEntry.class, AdSourcesTest.EmptyMmkv.class},
        instrumentedPackages = {"com.sensorsdata.analytics.android.sdk", "com.tencent.mmkv"})
public class SdkEventQueueTest {

    static final List<String> arrived = new ArrayList<>();

    @Implements(SensorsDataAPIEmptyImplementation.class)
    public static class SensorsEntry {
        @Implementation
        protected void track(String eventName, JSONObject properties) {
            arrived.add(eventName);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        PrivacyState.getInstance().updateState(false, false);
        AdConfigManager.setPreInitMode(null, false);
    }

    @Test
    public void eventsKeptWhileRestrictedAreSentOnceByTheSdkInitAfterConsent() throws Exception {
        // process start: stops at AppConfigManager.buildConfig (AppStartTest); the SDK's pre-init registers its services
        Utils.init(app); // as the app's start does; the SDK's init reads its default positions on a worker thread
        AppStartTest.startMainApplication(new MainApplication());
        AdRequestConfig config = AdRequestConfig.builder().setAppId("app-7").build();
        AdConfigManager.preInit(app, config);
        assertTrue(PrivacyState.getInstance().isRestricted());

        // the SDK reports while restricted: kept, none sent
        AnalyticsService sdk = ServiceLocator.get(AnalyticsService.class);
        sdk.trackEvent("sdk_ad_show", new JSONObject().put("pos", "p1"));
        sdk.trackEvent("sdk_ad_click", new JSONObject().put("pos", "p1"));
        assertEquals(List.of(), arrived);

        // consent reaches the SDK (PrivacyState's setter, as AccountState calls it): still none sent until the SDK's
        // init after consent (AppConfigManager.refreshConfig) sends the kept events once
        PrivacyState.getInstance().updateState(false, true);
        assertEquals(List.of(), arrived);
        AdConfigManager.setPreInitMode(app, false);
        AdConfigManager.init(app, config);
        assertEquals(List.of("sdk_ad_show", "sdk_ad_click"), arrived);

        // the queue is empty: the next init (AppConfigManager.resetConfig) sends nothing again
        AdConfigManager.init(app, config);
        assertEquals(2, arrived.size());

        // the launcher's privacy dialog shows its buttons and stores the consent flag: the SDK's next event is sent
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] accepted = {false};
        AdConfigManager.initConfig(launcher, new LaunchCallback() {
            @Override public void onSuccess() { accepted[0] = true; }
            @Override public void onFail(int errorCode) { }
        });
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(accepted[0]);
        sdk.trackEvent("sdk_ad_show", new JSONObject());
        assertEquals(List.of("sdk_ad_show", "sdk_ad_click", "sdk_ad_show"), arrived);
    }
}
