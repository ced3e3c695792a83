package unnamed;

import android.view.View;

/**
 * 广告视图的释放: 包着广告的布局离开窗口时, 释放广告
 */
public final class AdViewHelper {

    private AdViewHelper() {
    }

    /**
     * The listener removes itself before calling release, so each bindRelease call runs release at
     * most once. Calling bindRelease twice on one host registers two listeners.
     */
    public static void bindRelease(View host, View adView, Runnable release) {
        host.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                release.run();
            }
        });
    }
}
