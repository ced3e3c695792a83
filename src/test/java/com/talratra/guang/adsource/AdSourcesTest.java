/*
 * Checks the four ad sources at start-up and through their adapters under Robolectric:
 * androidx.startup eagerly runs each source's initializer, each SDK adapter initializes with a
 * configured app id and reports through its callback, and the Baidu and Kuaishou loaders drive
 * load and show to a listener. Two shadows replace platform pieces: NoProcessName makes AppUtils2
 * report no process name, and EmptyMmkv answers MMKV calls without its native library;
 * AdSourcesLoadTest reuses EmptyMmkv and Events. Loader tests call createAdLoader, startLoad, idle
 * the main looper, then show, idling again where a close is expected, before reading the recorded
 * events.
 */
package com.talratra.guang.adsource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.startup.AppInitializer;

import com.talratra.guang.adsource.baidusource.BaiduSourceInitializer;
import com.talratra.guang.adsource.csjsource.CsjSourceInitializer;
import com.talratra.guang.adsource.gdtsource.GdtSourceInitializer;
import com.talratra.guang.adsource.kuaishousource.KuaishouSourceInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import com.kwad.sdk.api.KsSplashScreenAd;
import com.tencent.mmkv.MMKV;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdConfig;
import unnamed.AdConfig2;
import unnamed.AdSdkInitializer;
import unnamed.GdtSdkInitializer;
import unnamed.SdkInitializer;
import unnamed.AdConfigManager;
import unnamed.AdRequestConfig;
import unnamed.AdListener2;
import unnamed.AdSdkBootstrap;
import unnamed.AppUtils2;
import unnamed.BaiduAdLoader;
import unnamed.KuaishouAdLoader;

import unnamed.AdSourceManager2;
import unnamed.StringDecoder;

/** The four ad sources: androidx.startup runs their initializers at app start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdSourcesTest {

    @Test
    public void initializersRunAtStartAndTheHiddenKeyKeepsTheirRegistrationOut() {
        Application app = RuntimeEnvironment.getApplication();
        // the system creates the manifest's providers at process start (Robolectric: on first use)
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        // isEagerlyInitialized is true only for initializers the startup provider found in its
        // manifest metadata, so each assertion fails if that source's initializer is absent from
        // the merged manifest.
        AppInitializer startup = AppInitializer.getInstance(app);
        assertTrue(startup.isEagerlyInitialized(BaiduSourceInitializer.class));
        assertTrue(startup.isEagerlyInitialized(CsjSourceInitializer.class));
        assertTrue(startup.isEagerlyInitialized(GdtSourceInitializer.class));
        assertTrue(startup.isEagerlyInitialized(KuaishouSourceInitializer.class));
        // AdConfig4.key is StringDecoder.decode(""): registerConfig keeps no config under a blank key
        assertNull(AdSourceManager2.getConfig(StringDecoder.decode("")));
    }

    @Test
    public void sdkAdaptersInitTheirSdkWithTheConfiguredAppIdAndRefuseABlankOne() {
        Application app = RuntimeEnvironment.getApplication();
        // All four app ids are set so that every adapter in the loop gets a non-blank id of its
        // own.
        AdRequestConfig ids = AdRequestConfig.builder().setBaiduAppId("bd").setCsjAppId("csj")
                .setGdtAppId("gdt").setKuaiShouAppId("ks").build();
        List<String> results = new ArrayList<>();
        for (AdConfig2 sdk : Arrays.asList(new AdSdkBootstrap(), new AdSdkInitializer(), new GdtSdkInitializer(), new SdkInitializer())) {
            // The callback records the adapter's class name with its result, so the expected list
            // checks both that every callback ran and the order in which they ran.
            sdk.initWithCallback(app, ids, (ok, msg) -> results.add(sdk.getClass().getSimpleName() + "=" + ok));
            // Idling before isInitialized lets a result posted to the main looper arrive before
            // the next adapter starts.
            ShadowLooper.idleMainLooper();
            assertTrue(sdk.isInitialized());
        }
        assertEquals(Arrays.asList("AdSdkBootstrap=true", "AdSdkInitializer=true", "GdtSdkInitializer=true", "SdkInitializer=true"), results);

        results.clear();
        // An empty builder leaves the GDT id unset; the test expects the false result
        // synchronously, with no idle of the looper.
        new GdtSdkInitializer().initWithCallback(app, AdRequestConfig.builder().build(), (ok, msg) -> results.add("gdt=" + ok));
        assertEquals(Arrays.asList("gdt=false"), results);
    }

    /** The process name is found by none of AppUtils2's ways. */
    @Implements(AppUtils2.class)
    public static class NoProcessName {
        @Implementation
        protected static String getProcessName(Context context) {
            return null;
        }
    }

    @Test
    @Config(shadows = NoProcessName.class, instrumentedPackages = "unnamed.AppUtils2")
    public void baiduAdapterWithoutAProcessNameLeavesTheWebViewDirectoryAndItsSdkAlone() {
        AdSdkBootstrap baidu = new AdSdkBootstrap();
        // No callback is passed; the test checks only that the adapter stays uninitialized when no
        // process name is found.
        baidu.initialize(RuntimeEnvironment.getApplication(), AdRequestConfig.builder().setBaiduAppId("bd").build(), null);
        assertFalse(baidu.isInitialized());
    }

    /** MMKV's native library is not there under Robolectric: an empty store in its place. */
    @Implements(MMKV.class)
    public static class EmptyMmkv {
        @Implementation
        protected static String initialize(Context context) {
            // Returns the files directory path without loading the native library.
            return context.getFilesDir().getPath();
        }

        @Implementation
        protected static MMKV mmkvWithID(String id) {
            // Hands back an MMKV object whose reads and writes this shadow answers.
            return Shadow.newInstanceOf(MMKV.class);
        }

        @Implementation
        protected String decodeString(String key, String defaultValue) {
            // Every read returns the caller's default, so code sees an empty store.
            return defaultValue;
        }

        @Implementation
        protected boolean encode(String key, String value) {
            // Writes are dropped and report failure by returning false.
            return false;
        }
    }

    /** Records the loader's events in order. */
    static class Events implements AdListener2 {
        /**
         * Keeps the callback order; tests compare it with a complete expected list, so an extra or
         * missing callback fails.
         */
        final List<String> seen = new ArrayList<>();
        @Override public void onAdLoaded() { seen.add("loaded"); }
        @Override public void onAdFailed(String msg) { seen.add("failed"); }
        @Override public void onAdShowed() { seen.add("shown"); }
        @Override public void onAdClicked() { seen.add("clicked"); }
        @Override public void onAdClosed() { seen.add("closed"); }
        @Override public void onAdShowFailed() { seen.add("show failed"); }
    }

    @Test
    @Config(shadows = EmptyMmkv.class)
    public void baiduSplashPositionLoadsThroughTheBaiduLoaderClassToThePlaceholderAd() {
        AdConfigManager.init(RuntimeEnvironment.getApplication(), AdRequestConfig.builder().build());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(3);
        item.setAdPositionID("code-1");
        AdConfig adConfig = new AdConfig();
        FrameLayout container = new FrameLayout(activity);
        adConfig.setContainer(container);
        Events events = new Events();

        // the loader class BaiduSourceInitializer registers picks the Baidu adapter for the position's ad type
        AdLoader loader = new BaiduAdLoader().createAdLoader(activity, new AdSdkBootstrap(), item, events, adConfig, "pos-1");
        loader.startLoad();
        ShadowLooper.idleMainLooper();
        loader.show(activity, 0, true);
        ShadowLooper.idleMainLooper();

        // "closed" is expected only after the second idle, once the queued close has run.
        assertEquals(Arrays.asList("loaded", "shown", "closed"), events.seen);
    }

    @Test
    @Config(shadows = EmptyMmkv.class)
    public void kuaishouSplashThatFailsWhileShowingTellsItsListener() {
        AdConfigManager.init(RuntimeEnvironment.getApplication(), AdRequestConfig.builder().build());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(3);
        item.setAdPositionID("101");
        AdConfig adConfig = new AdConfig();
        adConfig.setContainer(new FrameLayout(activity));
        Events events = new Events();

        AdLoader loader = new KuaishouAdLoader().createAdLoader(activity, new SdkInitializer(), item, events, adConfig, "pos-1");
        loader.startLoad();
        ShadowLooper.idleMainLooper();
        // the SDK's ad reports a show error instead of starting
        ReflectionHelpers.setField(loader, "splashAd", new KsSplashScreenAd() {
            // An empty map rather than null, so code reading the ad's extra info gets no entries.
            @Override public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }
            @Override public View getView(Context context, SplashScreenAdInteractionListener listener) {
                // The listener hears a show error at once and getView returns no view, so nothing
                // is added to the container.
                listener.onAdShowError(1, "render");
                return null;
            }
        });
        // No idle follows show: the test expects "show failed" straight after "loaded", with no
        // "shown" or "closed".
        loader.show(activity, 0, true);

        assertEquals(Arrays.asList("loaded", "show failed"), events.seen);
    }
}
