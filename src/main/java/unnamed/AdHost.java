/*
 * Declares the callbacks through which ad code drives its hosting screen. They cover banner and
 * native views, the skip, close and click state, full-screen mode, and finishing or closing the
 * ad.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

public interface AdHost {
    void showEmptyView();
    void setBannerHeight(int height);
    void showNativeAd();
    void setCloseable(boolean closeable);
    void onAdDismissed();
    void setSkipVisible(boolean visible);
    Activity getActivity();
    ViewGroup getBannerContainer();
    void hideNativeAd();
    void setClickable(boolean clickable);
    void hideBanner();
    void refreshAd();
    void finishAd();
    void setFullScreen(boolean fullScreen);
    void close();
    ViewGroup getNativeAdGroup();
}
