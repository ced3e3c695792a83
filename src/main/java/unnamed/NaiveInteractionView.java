/*
 * Interaction-ad view that supplies the base view with its layout resource and looks up its child
 * views by ID. It plugs in a LittleImageBinder that chooses how to show images from the number of
 * image URLs. With more than one URL it builds a horizontal row of up to three cropped thumbnails.
 * Otherwise it hands the ad to an ImageMediaBinder that draws into the banner container.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

public class NaiveInteractionView extends InteractionAdView {
    /**
     * Caps the thumbnail row, so an ad with five URLs shows only its first three.
     */
    private static final int MAX_IMAGE_COUNT = 3;

    public NaiveInteractionView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) rootView.findViewById(R.id.naive_interction_bigimg_iv);
    }

    @Override
    public TextView getSubTitleView() {
        return (TextView) rootView.findViewById(R.id.naive_interction_subTitle_tv);
    }

    @NonNull
    @Override
    public View getTitleImageView() {
        return rootView.findViewById(R.id.interction_title_img);
    }

    @Override
    public ImageView getLogoImage() {
        // This layout has no logo view, so callers get null.
        return null;
    }

    @Override
    public View getCloseButton() {
        return rootView.findViewById(R.id.naive_interction_ad_close_btn);
    }


    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_1;
    }

    @Override
    public ImageView getAdTagView() {
        return (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
    }

    @Override
    public void bindImageContainer() {
        // Takes both the banner container, used for the single-image case, and the thumbnail row,
        // so it can choose between them when data arrives.
        ImageBinder binder = new LittleImageBinder(getBannerContainer(),
                (LinearLayout) rootView.findViewById(R.id.naive_interction_little_img_container));
        bindBinder(binder);

    }

    @Override
    public TextView getClickButton() {
        return (TextView) rootView.findViewById(R.id.naive_interction_ad_click_btn);
    }

    @Override
    public TextView getCountdownText() {
        return (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public TextView getTitleText() {
        return (TextView) rootView.findViewById(R.id.naive_interction_title_tv);
    }

    @Override
    public ImageView getAdIconView() {
        return null;
    }

    /**
     * Holds the default image options and both target containers for the life of the binder.
     */
    public static class LittleImageBinder extends ImageBinder {

        private ImageOptions imageOptions;
        private ViewGroup container;
        private LinearLayout imageLayout;

        public LittleImageBinder(ViewGroup container, LinearLayout imageLayout) {
            this.imageOptions = ConfigHelper.defaultOptions();
            this.container = container;
            this.imageLayout = imageLayout;
        }

        private void fillImages(AdContainer<?> adData) {
            // Returns quietly when the layout has no thumbnail row.
            if (imageLayout == null) {
                return;
            }
            // Clears the thumbnails from an earlier bind so that binding again does not stack new
            // views after the old ones.
            imageLayout.removeAllViews();
            List<String> urls = adData.getImageUrls();
            int maxCount = Math.min(urls.size(), MAX_IMAGE_COUNT);
            for (int i = 0; i < maxCount; i++) {
                String url = urls.get(i);
                // Skips an empty URL without a placeholder, so the list ["a", "", "c"] yields two
                // thumbnails, not three.
                if (!TextUtils.isEmpty(url)) {
                    ImageView imageView = new ImageView(imageLayout.getContext());
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setBackgroundColor(
                            imageLayout.getContext().getResources().getColor(R.color.yg_sdk_naive_interction_ad_img_bg));
                    // The view is added before its params are read because addView assigns
                    // LinearLayout params, and the cast on the next line relies on that.
                    imageLayout.addView(imageView);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    params.height = LinearLayout.LayoutParams.MATCH_PARENT;
                    // Each thumbnail is 104dp wide with 2.5dp left and 2dp right margins, so it
                    // takes 108.5dp of the row and three take 325.5dp.
                    params.width = DensityUtils.dpToPx(104.0f);
                    params.setMargins(DensityUtils.dpToPx(2.5f), 0, DensityUtils.dpToPx(2.0f), 0);
                    imageView.setLayoutParams(params);
                    ImageLoaders.getInstance().loadImage(url, imageView, imageOptions);
                }
            }
            // Refreshes the row once, after all the thumbnails are added.
            ViewUtils.refreshLayout(imageLayout);
        }

        /**
         * Builds a fresh ImageMediaBinder on every call, so no state carries over from an earlier
         * bind.
         */
        private void bindSingleImage(AdContainer<?> adData) {
            ImageMediaBinder imageBinder = new ImageMediaBinder(container);
            imageBinder.setImageStyle(1);
            imageBinder.bindData(adData);
            ViewUtils.refreshLayout(container);
        }

        @Override
        public void bindData(AdContainer<?> adData) {
            if (adData != null) {
                List<String> images = adData.getImageUrls();
                // Two or more URLs go to the thumbnail row. A null list, or one with zero or one
                // URL, goes to the single-image path. A null adData binds nothing.
                if (images != null && images.size() > 1) {
                    fillImages(adData);
                } else {
                    bindSingleImage(adData);
                }
            }
        }
    }
}
