/*
 * Binds a native ad layout by returning its child views to the NativeAdView base class. The
 * constructor styles an optional marquee view according to its type and hides it, and
 * onVisibilityChanged shows it again. The logo, icon and description accessors return null, and
 * the action button and button text both look up the same view id. Every method ends with the same
 * elapsed-time check.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

/**
 * 原生广告的布局，控制原生广告具体的UI，进行数据的绑定。
 */
public class NativeAdViewHolder extends NativeAdView {

    private final View marqueeView;

    public NativeAdViewHolder(Context activity, ViewGroup parent, int marqueeViewType) {
        super(activity, parent);
        // The layout may lack the marquee view; then all styling is skipped and later show calls
        // receive null.
        marqueeView = rootView.findViewById(R.id.adMarqueeView);
        if (null != marqueeView) {
            ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(marqueeViewType);
            // Type 2 sets two identical colours, type 3 sets two three-colour sets, and any other
            // type keeps only the style set above.
            if (marqueeViewType == 2) {
                ((AdMarqueeView) marqueeView).setColors(new int[]{0xFFFF9CB1, 0xFFFF9CB1});
            } else if (marqueeViewType == 3) {
                ((AdMarqueeView) marqueeView).setMultiColors(new int[]{0xFF3ADCFF, 0xFFF74DFF, 0xFF49FF41}, new int[]{0xFFFF5959, 0xFFF3FF32, 0xFF4BFFFC});
            }
            // The marquee stays hidden until the first visibility change.
            ViewUtils.hide(marqueeView);
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();

        ViewGroup value = this.rootView.findViewById(R.id.fl_ad_img);
        long endTime = (System.currentTimeMillis() - startTime);
        // Elapsed time is printed only when it exceeds the fixed threshold.
        if (endTime > 1715069760010L) {
            System.out.println(endTime + "ms)");
        }

        return value;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();

        ViewGroup value = this.rootView.findViewById(R.id.fl_shake_group);
        long endTime = (System.currentTimeMillis() - startTime);
        if (endTime > 1715069760010L) {
            System.out.println(endTime + "ms)");
        }

        return value;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();

        TextView value = rootView.findViewById(R.id.tv_ad_title);
        long endTime = (System.currentTimeMillis() - startTime);
        if (endTime > 1715069760010L) {
            System.out.println(endTime + "ms)");
        }

        return value;
    }

    @NonNull
    @Override
    public View getActionButton() {
        long startTime = System.currentTimeMillis();

        // The same id as getButtonText, so the button view and its text view are one view.
        View value = rootView.findViewById(R.id.tv_ad_btn);
        long endTime = (System.currentTimeMillis() - startTime);
        if (endTime > 1715069760010L) {
            System.out.println(endTime + "ms)");
        }

        return value;
    }

    @Override
    public ImageView getAdLogoView() {
        long startTime = System.currentTimeMillis();

        // Null tells the base class this layout has no logo view.
        ImageView value = null;
        long endTime = (System.currentTimeMillis() - startTime);
        if (endTime > 1715069760010L) {
            System.out.println(endTime + "ms)");
        }

        return value;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();

        View value = rootView.findViewById(R.id.close_btn);
        long endTime = (System.currentTimeMillis() - startTime);
        if (endTime > 1715069760010L) {
            System.out.println(endTime + "ms)");
        }

        return value;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();

        // The layout the base class inflates into rootView, which every lookup here searches.
        int value = R.layout.yg_sdk_native_ad_style_10;
        long endTime = (System.currentTimeMillis() - startTime);
        if (endTime > 1715069760010L) {
            System.out.println(endTime + "ms)");
        }

        return value;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();

        ImageView value = rootView.findViewById(R.id.iv_tag);
        long endTime = (System.currentTimeMillis() - startTime);
        if (endTime > 1715069760010L) {
            System.out.println(endTime + "ms)");
        }

        return value;
    }

    @Override
    public void attachBannerContainer() {
        long startTime = System.currentTimeMillis();

        // The banner container is wrapped in an image binder for the base class to fill.
        bindImage(new ImageMediaBinder(getBannerContainer()));
        long endTime = (System.currentTimeMillis() - startTime);
        if (endTime > 1715069760010L) {
            System.out.println(endTime + "ms)");
        }

    }

    @Override
    public TextView getButtonText() {
        long startTime = System.currentTimeMillis();

        TextView value = rootView.findViewById(R.id.tv_ad_btn);
        long endTime = (System.currentTimeMillis() - startTime);
        if (endTime > 1715069760010L) {
            System.out.println(endTime + "ms)");
        }

        return value;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();

        // Null means this layout shows no description.
        TextView value = null;
        long endTime = (System.currentTimeMillis() - startTime);
        if (endTime > 1715069760010L) {
            System.out.println(endTime + "ms)");
        }

        return value;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        long startTime = System.currentTimeMillis();

        super.onVisibilityChanged(isVisible);
        // The marquee is shown on every call, including when isVisible is false.
        ViewUtils.show(marqueeView);
        long endTime = (System.currentTimeMillis() - startTime);
        if (endTime > 1715069760010L) {
            System.out.println(endTime + "ms)");
        }

    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();

        // Null means this layout shows no icon.
        ImageView value = null;
        long endTime = (System.currentTimeMillis() - startTime);
        if (endTime > 1715069760010L) {
            System.out.println(endTime + "ms)");
        }

        return value;
    }

}
