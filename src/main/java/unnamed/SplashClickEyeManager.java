/*
 * Holds, in one process-wide instance, the splash view, its ad and the sizes recorded before the
 * splash closes, then moves that view into a container as a small window at the bottom end corner.
 * showClickEye sizes the window from clickEyeWidth and clickEyeHeight, so those must be set before
 * it runs. onClickEyeShown drops the view and ad references, and release also clears isReady.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

/**
 * 穿山甲开屏点睛: 开屏关闭后把开屏视图缩成右下角的小窗 (尺寸与位置由 CsjSplashAdapter 记下)
 */
public class SplashClickEyeManager {

    /** 小窗出现后的回调 */
    public interface ClickEyeListener {
        void onShow();

        void onStatus(int status);
    }

    private static final SplashClickEyeManager INSTANCE = new SplashClickEyeManager();

    public boolean isReady;
    public SoftReference<CSJSplashAd> splashAdRef;
    public View splashView;
    public final int[] splashLocation = new int[2];
    public int decorWidth;
    public int decorHeight;
    public int clickEyeWidth;
    public int clickEyeHeight;

    public static SplashClickEyeManager getInstance() {
        return INSTANCE;
    }

    /** 把开屏视图移进容器右下角的小窗 */
    public void showClickEye(View splashView, ViewGroup container, ClickEyeListener listener) {
        if (splashView == null || container == null) {
            return;
        }
        // A view can have only one parent, so it is detached from its current one first; addView
        // would throw otherwise.
        if (splashView.getParent() instanceof ViewGroup) {
            ((ViewGroup) splashView.getParent()).removeView(splashView);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(clickEyeWidth, clickEyeHeight);
        params.gravity = android.view.Gravity.END | android.view.Gravity.BOTTOM;
        container.addView(splashView, params);
        if (listener != null) {
            listener.onShow();
        }
    }

    /** 小窗已交给 SDK 显示: 不再持有开屏视图 */
    public void onClickEyeShown() {
        splashAdRef = null;
        splashView = null;
    }

    public void release() {
        isReady = false;
        onClickEyeShown();
    }
}
