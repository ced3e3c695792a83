/*
 * Shows a CSJ splash ad's click-eye view in the held activity's content container, then tells the
 * manager it is shown.
 */
package unnamed;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashClickEyeListener implements SplashClickEyeManager.ClickEyeListener {
    public final SplashClickEyeManager callback;
    public final CSJSplashAd splashAd;
    public final CsjSplashAdapter.SplashClickEyeHandler activityHolder;

    public SplashClickEyeListener(final CsjSplashAdapter.SplashClickEyeHandler activityHolder, final CSJSplashAd splashAd, final SplashClickEyeManager callback) {
        this.activityHolder = activityHolder;
        this.splashAd = splashAd;
        this.callback = callback;
    }

    @Override
    public void onShow() {
        long s = System.currentTimeMillis();

        // The view goes into the content container found through the handler's activityRef.
        final ViewGroup decorView = (ViewGroup) this.activityHolder.activityRef.get().findViewById(android.R.id.content);
        splashAd.showSplashClickEyeView(decorView);
        callback.onClickEyeShown();

        long t = System.currentTimeMillis() - s;
        if (t > 1715069760536L) {
            System.out.println(t + "ms)");
        }
    }

    /**
     * Status changes are received but not acted on.
     */
    @Override
    public void onStatus(final int status) {
        long s = System.currentTimeMillis();

        long t = System.currentTimeMillis() - s;
        if (t > 1715069760536L) {
            System.out.println(t + "ms)");
        }
    }
}
