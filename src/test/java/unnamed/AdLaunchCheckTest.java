/*
 * Checks the launch page's two ad gates. AdManager.runAfterCheck is called once after a pre-init
 * with a null request config and once after a pre-init with a built config, with one callback
 * recording, in order, which of its methods ran. ConditionDelegate reports the ad as ready until a
 * delegate is set, and then returns the delegate's answer.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The launch page's ad checks (LauncherPresenter): SDK check before continuing, and the ad-ready condition. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdLaunchCheckTest {

    @Test
    public void launchCheckFallsBackUntilTheAdSdkIsSetUpThenPasses() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // Callback calls are appended in order, so the final string shows both which method ran
        // and on which pass.
        StringBuilder seen = new StringBuilder();
        CheckCallback callback = new CheckCallback() {
            @Override public void onResult(boolean fallback) { seen.append("result:").append(fallback).append(' '); }
            @Override public void onFallback() { seen.append("fallback "); }
        };
        Application app = RuntimeEnvironment.getApplication();
        AdConfigManager.preInit(app, null);
        AdManager.runAfterCheck(activity, callback);
        AdConfigManager.preInit(app, AdRequestConfig.builder().build());
        AdManager.runAfterCheck(activity, callback);
        // The first pass added "fallback " and the second added "result:false ", and nothing else
        // was called on either pass.
        assertEquals("fallback result:false ", seen.toString());
    }

    @Test
    public void adConditionHoldsUntilTheLauncherSetsOneThenFollowsIt() {
        // No delegate has been set in this test yet, so the default answer is expected to be true.
        assertTrue(ConditionDelegate.INSTANCE.isAdReady());
        ConditionDelegate.INSTANCE.setDelegate(() -> false);
        assertFalse(ConditionDelegate.INSTANCE.isAdReady());
    }
}
