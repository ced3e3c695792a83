// Stand-in for the Pangle ad SDK (a service not served by Maven Central): plain placeholder ad, only the members this app calls.
package com.bytedance.sdk.openadsdk;

import adstandin.AdPlaceholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows a grey "Ad" placeholder in the container it is given, then reports on the main looper:
 * shown, then closed with close type 2 (count-down over). No click-eye: its size is null and
 * the click-eye ready callback is never made.
 */
public class CSJSplashAd {

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }

    /** Close type reported when the placeholder's count-down is over. */
    static final int CLOSE_TYPE_COUNT_DOWN_OVER = 2;
    /** Not a download ad (4 is the download type). */
    static final int INTERACTION_TYPE_BROWSER = 2;

    private final Context context;
    private View splashView;
    private SplashAdListener splashAdListener;
    private SplashClickEyeListener clickEyeListener;
    private TTAppDownloadListener downloadListener;
    private boolean shown;

    CSJSplashAd(Context context) {
        this.context = context;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public int getInteractionType() {
        return INTERACTION_TYPE_BROWSER;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.splashAdListener = listener;
    }

    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
        this.clickEyeListener = listener;
    }

    public View getSplashView() {
        if (splashView == null && context != null) {
            splashView = AdPlaceholder.newView(context, null);
        }
        return splashView;
    }

    public int[] getSplashClickEyeSizeToDp() {
        return null;
    }

    public void showSplashView(ViewGroup container) {
        if (container == null || shown) {
            return;
        }
        shown = true;
        if (splashView == null) {
            splashView = AdPlaceholder.newView(container.getContext(), null);
        }
        AdPlaceholder.addFilling(container, splashView);
        AdPlaceholder.post(new Runnable() {
            @Override
            public void run() {
                if (splashAdListener != null) {
                    splashAdListener.onSplashAdShow(CSJSplashAd.this);
                }
            }
        });
        AdPlaceholder.post(new Runnable() {
            @Override
            public void run() {
                AdPlaceholder.remove(splashView);
                if (splashAdListener != null) {
                    splashAdListener.onSplashAdClose(CSJSplashAd.this, CLOSE_TYPE_COUNT_DOWN_OVER);
                }
            }
        });
    }

    /** Puts a placeholder (the splash view) into the given container. */
    public void showSplashClickEyeView(ViewGroup container) {
        if (container == null) {
            return;
        }
        View view = getSplashView();
        if (view == null) {
            view = AdPlaceholder.newView(container.getContext(), null);
            splashView = view;
        }
        AdPlaceholder.addFilling(container, view);
    }
}
