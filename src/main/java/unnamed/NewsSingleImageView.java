/*
 * Native-ad view that uses one layout resource and binds a single image into its banner container
 * with rounded corners. It returns the root view as the title image view and returns null for the
 * subtitle, logo, ad-tag, click-button and title-text views, so this layout supplies none of them.
 * Only the close button, the ad icon and the banner container are looked up by ID.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageView extends NativeAdView {
    public NewsSingleImageView(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) rootView.findViewById(R.id.news_single_img);
    }

    @Override
    public TextView getSubTitleView() {
        return null;
    }

    @NonNull
    @Override
    public View getTitleImageView() {
        // Returns the whole root rather than a child view, so this method can never return null.
        return rootView;
    }

    @Override
    public ImageView getLogoImage() {
        return null;
    }

    @Override
    public View getCloseButton() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_20;
    }

    @Override
    public ImageView getAdTagView() {
        return null;
    }

    @Override
    public void bindImageContainer() {
        // The corner radius is read from a dimension resource as whole pixels and passed to the
        // binder with the banner container.
        ImageMediaBinder imageMediaBinder = new ImageMediaBinder(getBannerContainer(),
                getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner));
        bindBinder(imageMediaBinder);

    }

    @Override
    public TextView getClickButton() {
        return null;
    }

    @Override
    public TextView getTitleText() {
        return null;
    }

    @Override
    public ImageView getAdIconView() {
        return (ImageView) rootView.findViewById(R.id.iv_ad_icon);
    }


}
