package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.brimelor.base.ad.AdStateEnum;
import com.brimelor.base.ad.AdTag;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Each ad kind, called through AdLoader2 the way its caller builds it. At real start the ad SDK is not set up
 * (AppConfigManager.initPrefs stops at its hidden class name right after entering pre-init mode), so every
 * position ends in its caller's failure event, once, and the container is hidden.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdKindsTest {

    private Activity activity;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        SPUtils.getInstance().clear(true);
        AdConfigManager.setPreInitMode(app, true); // what AppConfigManager.initPrefs does before its stop
        SplashAdScheduler.INSTANCE.enable(); // the ad switch's default (other tests turn it off)
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Records the caller-side events. */
    static class Caller extends AdListenerAdapter {
        final List<String> seen = new ArrayList<>();
        @Override public void showAdInFrame(AdLoader2 ad) { seen.add("loaded"); }
        @Override public void onAdFailed(AdLoader2 ad) { seen.add("failed"); }
        @Override public void onAdTimeout(AdLoader2 ad) { seen.add("timeout"); }
        @Override public void onAdShown(AdLoader2 ad) { seen.add("shown"); }
        @Override public void onAdClosed(AdLoader2 ad) { seen.add("closed"); }
        @Override public void onAdRewarded(AdLoader2 ad) { seen.add("reward"); }
    }

    private AdConfig container() {
        AdConfig config = new AdConfig();
        config.setContainer(new FrameLayout(activity));
        return config;
    }

    @Test
    public void everyAdKindEndsInItsCallersFailureEventOnceWhileTheSdkIsNotSetUp() {
        // splash (LauncherPresenter.showAdOrContinue): with the load time-out armed
        Caller splash = new Caller();
        AdLoader2 splashAd = new AdLoader2.Builder(AdTag.AD_11002).enableTimeout().setListener(splash).build();
        // reward unlock (SpecialEffectsModuleHelper.showRewardAd)
        Caller reward = new Caller();
        AdLoader2 rewardAd = new AdLoader2.Builder(AdTag.AD_44005).enableShowOnLoad()
                .setAdContainer(new AdConfig()).setListener(reward).build();
        // interstitial before the exit dialog (MainPopHelper.showAd22009)
        Caller exit = new Caller();
        AdLoader2 exitAd = new AdLoader2.Builder(AdTag.AD_22009).enableShowOnLoad().enableSkipCheck()
                .setAdContainer(new AdConfig()).setListener(exit).build();
        // feed item in the exit dialog (ExitDialog, container flAd)
        AdConfig feedBox = container();
        feedBox.getContainer().setVisibility(View.VISIBLE);
        Caller feed = new Caller();
        AdLoader2 feedAd = new AdLoader2.Builder(AdTag.AD_33001).enableShowOnLoad().setAdContainer(feedBox)
                .setListener(feed).build();

        for (AdLoader2 ad : new AdLoader2[]{splashAd, rewardAd, exitAd, feedAd}) {
            ad.loadAd(activity);
        }
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS); // past the 10 s load time-out

        for (Caller caller : new Caller[]{splash, reward, exit, feed}) {
            assertEquals(List.of("failed"), caller.seen);
        }
        assertEquals(AdStateEnum.LOAD_FAILED, splashAd.getState());
        assertEquals(View.GONE, feedBox.getContainer().getVisibility());
    }
}
