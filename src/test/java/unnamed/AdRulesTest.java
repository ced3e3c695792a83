package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.brimelor.base.ad.AdStateEnum;
import com.brimelor.base.ad.AdTag;
import com.brimelor.base.bean.DeviceUserInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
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

/** Rules the ad positions rest on: VIP means no ads; a load that does not answer ends in the time-out; a cached ad past its
 * configured lifetime is not served. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdRulesTest {

    private Activity activity;

    @Before
    public void setUp() {
        AdConfigManager.setPreInitMode(RuntimeEnvironment.getApplication(), true);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** AdLoader2 reads VIP and the ad switch before it asks the framework. */
    private static void cleanUserAndAdSwitch() {
        Utils.init(RuntimeEnvironment.getApplication());
        SPUtils.getInstance().clear(true);
        SplashAdScheduler.INSTANCE.enable();
    }

    @Test
    public void aVipUserGetsNoAdAndTheFrameworkIsNotAsked() {
        cleanUserAndAdSwitch();
        DeviceUserInfo info = new DeviceUserInfo();
        info.setVip(1);
        UserManager.INSTANCE.saveAccountInfo(info);
        AdConfig box = new AdConfig();
        box.setContainer(new FrameLayout(activity));
        List<String> seen = new ArrayList<>();
        AdLoader2 ad = new AdLoader2.Builder(AdTag.AD_33002).setAdContainer(box).setListener(new AdListenerAdapter() {
            @Override public void onAdFailed(AdLoader2 a) { seen.add("failed"); }
        }).build();

        ad.loadAd(activity);

        assertEquals(List.of("failed"), seen);
        // refused before AdLoadManager2: the state and the container are left as they were
        assertEquals(AdStateEnum.INITIAL, ad.getState());
        assertEquals(View.VISIBLE, box.getContainer().getVisibility());
    }

    /** A splash that asks for the caller's time-out, its SDK set up (its config fetch left out); what it reports goes into seen. */
    private static AdLoader2 splashWithTimeOut(List<String> seen) {
        cleanUserAndAdSwitch();
        AdConfigManager.preInit(RuntimeEnvironment.getApplication(), AdRequestConfig.builder().build());
        AdConfigManager.setPreInitMode(RuntimeEnvironment.getApplication(), false);
        return new AdLoader2.Builder(AdTag.AD_11002).enableTimeout().setListener(new AdListenerAdapter() {
            @Override public void onAdFailed(AdLoader2 a) { seen.add("failed"); }
            @Override public void onAdTimeout(AdLoader2 a) { seen.add("timeout"); }
        }).build();
    }

    @Test
    public void aLoadThatNeverAnswersEndsInTheCallersTimeOut() {
        List<String> seen = new ArrayList<>();
        AdLoader2 splash = splashWithTimeOut(seen);

        // the load stops inside the framework: its first statistics report (EventReporter3) needs an
        // AnalyticsService, which nothing in the build implements or registers
        assertThrows(LinkageError.class, () -> splash.loadAd(activity));
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
        assertEquals(List.of(), seen);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // outTime4LoadAd: 10 s without an app config
        assertEquals(List.of("timeout"), seen);
        assertEquals(AdStateEnum.TIMEOUT, splash.getState());
    }

    @Test
    public void aLoadAfterOneThatTimedOutReportsItsOwnResult() {
        List<String> seen = new ArrayList<>();
        AdLoader2 splash = splashWithTimeOut(seen);
        assertThrows(LinkageError.class, () -> splash.loadAd(activity));
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);

        AdConfigManager.setPreInitMode(RuntimeEnvironment.getApplication(), true); // the SDK is not set up: the next load fails
        splash.loadAd(activity);
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);

        assertEquals(List.of("timeout", "failed"), seen);
        assertEquals(AdStateEnum.LOAD_FAILED, splash.getState());
    }

    /** The position's listener (only the load matters here). */
    static class Loaded implements AdListener2 {
        @Override public void onAdLoaded() { }
        @Override public void onAdFailed(String msg) { }
        @Override public void onAdShowed() { }
        @Override public void onAdClicked() { }
        @Override public void onAdClosed() { }
    }

    /** MMKV's native library is not there under Robolectric: a store in memory in its place. */
    @Implements(MMKV.class)
    public static class MapMmkv {
        static final Map<String, String> values = new HashMap<>();
        @Implementation protected static String initialize(Context context) { return context.getFilesDir().getPath(); }
        @Implementation protected static MMKV mmkvWithID(String id) { return Shadow.newInstanceOf(MMKV.class); }
        @Implementation protected String decodeString(String key, String def) { return values.getOrDefault(key, def); }
        @Implementation protected boolean encode(String key, String value) { values.put(key, value); return true; }
    }

    @Test
    @Config(shadows = MapMmkv.class)
    public void aCachedBottomAdIsServedWithinTheConfiguredLifetimeAndNotAfter() {
        AdConfigManager.preInit(RuntimeEnvironment.getApplication(), AdRequestConfig.builder().build());
        // the saved ad strategy (what the config server sends): loaded, bottom ads live 1 minute
        AdConfig5 strategy = new AdConfig5();
        strategy.items = List.of(new AdConfig5.AdSlotItem());
        strategy.settings = new AdConfig5.AdConfigSettings();
        strategy.settings.loaded = true;
        strategy.emptyTtlMinutes = 1;
        PositionConfigCache.saveAdConfig(strategy);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(3);
        item.setAdPositionID("code-1");
        AdConfig box = new AdConfig();
        box.setContainer(new FrameLayout(activity));
        AdLoader loader = new BaiduAdLoader().createAdLoader(activity, new AdSdkBootstrap(), item, new Loaded(), box, "pos-1");
        loader.startLoad();
        ShadowLooper.idleMainLooper();
        AdLoaderCache2 store = new AdLoaderCache2("rules");

        store.addLoader("pos-1", loader);

        assertSame(loader, store.findLoaderByType("pos-1", loader.getDetail2(), 1));
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertNull(store.findLoaderByType("pos-1", loader.getDetail2(), 1));
    }

    @Test
    @Config(shadows = MapMmkv.class)
    public void entriesMergedIntoAStoreLeaveOutAClosedAd() {
        AdConfig box = new AdConfig();
        box.setContainer(new FrameLayout(activity));
        AdLoader[] loaders = new AdLoader[2];
        Set<AdLoadEntry> entries = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
            item.setAdType(3);
            item.setAdPositionID("code-" + i);
            loaders[i] = new BaiduAdLoader().createAdLoader(activity, new AdSdkBootstrap(), item, new Loaded(), box, "pos-1");
            loaders[i].startLoad();
            ShadowLooper.idleMainLooper();
            entries.add(AdLoadEntry.wrapLoader(loaders[i]));
        }
        loaders[0].show(activity, 0, true); // the stand-in closes it at once
        ShadowLooper.idleMainLooper();
        AdLoaderCache2 store = new AdLoaderCache2("rules");

        store.addEntries("pos-1", entries);

        assertEquals(1, store.countLoaders("pos-1", true));
        assertSame(loaders[1], store.getEntries("pos-1", false).iterator().next().loader);
    }
}
