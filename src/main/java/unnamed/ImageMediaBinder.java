/*
 * Puts an ad's media into a host ViewGroup and sizes the container to fit it. If the ad supplies
 * its own view, that view is moved into the container and resized on a later global layout pass.
 * Otherwise the first image URL is loaded into a newly built ImageView, and showBitmap sets the
 * container height from its width once the bitmap arrives. If the width is still zero, it waits
 * for one layout pass. A failed load goes through dispatchLoad to loadImage, which retries once.
 * setVideoMode must be called before bindMedia, because bindMedia reads videoMode only there.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.talratra.guang.pack.view.RoundImageView;
import com.talratra.guang.pack.view.banner_render.ImageStyle;
import com.talratra.guang.pack.view.banner_render.VideoMode;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ImageMediaBinder extends ImageBinder {

    /**
     * showBitmap compares imageStyle with the literal 1, so changing this value would make the two
     * sizing paths disagree.
     */
    public static final int STYLE_DEFAULT = 1;

    public static final String TAG = StringDecoder.decode("");

    private String imageUrl;
    @ImageStyle private int imageStyle = STYLE_DEFAULT;
    /**
     * A value of 0 resizes the container through fitViewHeight and 1 resizes the media view
     * through fitMediaView; any other value adds the view with no resizing.
     */
    @VideoMode private int videoMode = 0;

    /**
     * Once set, no further deferred layout listener is added for this binder, even if showBitmap
     * runs again while the width is zero.
     */
    private boolean layoutListenerAdded = false;
    /**
     * getAndIncrement returns 0 only on the first call, so the deferred showBitmap rerun happens
     * at most once per binder.
     */
    private final AtomicInteger layoutCounter = new AtomicInteger(0);

    public ViewGroup container;
    private boolean circleEnabled;
    private boolean customCorner;
    /**
     * A value of -1 means no uniform radius; createImageView rounds the corners only when this is
     * greater than 0.
     */
    private int cornerRadius;
    private int cornerTopLeft;
    private int cornerBottomLeft;
    private int cornerTopRight;
    private int cornerBottomRight;
    /**
     * Counts loadImage attempts across the binder's whole life; only the constructors set it to
     * zero.
     */
    private int retryCount;


    public ImageMediaBinder(ViewGroup container) {
        this(container, false);
    }

    public ImageMediaBinder(ViewGroup container, boolean circle) {
        this(container, circle, -1);
    }

    public ImageMediaBinder(ViewGroup container, int corner) {
        this(container, false, corner);
    }

    public ImageMediaBinder(ViewGroup container, boolean circle, int corner) {
        this.container = container;
        this.circleEnabled = circle;
        this.cornerRadius = corner;
        this.retryCount = 0;
    }

    /**
     * The arguments run clockwise from top-left, but createImageView passes them to setCusCorner
     * as top-left, bottom-left, top-right, bottom-right.
     */
    public ImageMediaBinder(ViewGroup container, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        this.container = container;
        this.circleEnabled = false;
        this.customCorner = true;
        this.cornerRadius = -1;
        this.cornerTopLeft = topLeft;
        this.cornerBottomLeft = bottomLeft;
        this.cornerTopRight = topRight;
        this.cornerBottomRight = bottomRight;
        this.retryCount = 0;
    }

    public static int getImageStyle(ImageMediaBinder binder) {
        return binder.imageStyle;
    }

    @Override
    public void bindMedia(AdContainer<?> AdContainer) {
        // Without both a container and an ad there is nothing to attach, so the call does nothing.
        if (container == null || AdContainer == null) {
            return;
        }
        // 如果广告提供商本身需要广告View
        View videoView = AdContainer.getAdView();
        // An ad-provided view takes priority; the image list is used only when the ad has no view
        // of its own.
        if (videoView == null) {
            List<String> imageList = AdContainer.getImageList();
            if (imageList == null || imageList.size() == 0) {
                return;
            }
            // The view is built before loading starts so the load callback can capture it.
            ImageView imageView = createImageView();
            imageUrl = imageList.get(0);
            AdLogger.debug(TAG, StringDecoder.decode("") + imageUrl);
            reportImageUrl(new ImageLoadingCallback() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                    // Posting onto the container's queue runs showBitmap on the UI thread after
                    // the current work, whatever thread the callback comes from.
                    ImageMediaBinder.this.container.post(() -> showBitmap(loadedImage, imageView));
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // The same callback is passed on, so a retried load reports to these same
                    // handlers.
                    dispatchLoad(ImageMediaBinder.this, this);
                }
            });
            // The -1 values mean MATCH_PARENT for both width and height; the view is in the
            // container before any posted showBitmap can run.
            container.addView(imageView, -1, -1);
        } else {
            // The view is detached from any earlier parent first, because addView throws if the
            // child still has one.
            ViewUtils.removeFromParent(videoView);
            container.addView(videoView, -1, -1);
            if (videoMode == 0) {
                fitViewHeight(videoView);
            } else if (videoMode == 1){
                fitMediaView(videoView);
            }
        }
    }

    public ImageView createImageView() {
        ImageView imageView;
        // Precedence is circle, then a uniform radius, then per-corner radii; the five-argument
        // constructor sets cornerRadius to -1 so the per-corner branch can be reached.
        if (circleEnabled) {
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setAutoCircle(true);
        } else if (cornerRadius > 0) {
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setCusCorner(cornerRadius);
        } else if (customCorner) {
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setCusCorner(cornerTopLeft, cornerBottomLeft, cornerTopRight, cornerBottomRight);
        } else {
            imageView = new ImageView(container.getContext());
        }
        // CENTER_CROP is the starting scale type; showBitmap may switch it to FIT_XY.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    public void setImageStyle(@ImageStyle int styleCode) {
        this.imageStyle = styleCode;
    }

    public void showBitmap(final Bitmap bitmap, final ImageView imageView) {
        AdLogger.debug(TAG, StringDecoder.decode(""));
        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();
        int containerWidth = container.getWidth();
        // A width of zero means the container has not been measured yet, so its height cannot be
        // derived.
        if (containerWidth != 0) {
            // The default height is 16:9 for the width; for example, 1080 becomes 607.
            int containerHeight = (int) (containerWidth / (16f / 9f));
            int defaultHeight = containerHeight;
            double imageRatio = imageWidth * 1.0 / imageHeight;
            double ratio = 0.8;

            // With the default style, a tall image (width/height at most 0.8, such as 600x900 at
            // 0.667) keeps the 16:9 box and is center-cropped. Otherwise the height follows the
            // image: at width 1080, a 1200x600 image gives 540, and FIT_XY fills that box exactly.
            if (imageStyle == 1 && imageRatio <= ratio) {
                AdLogger.debug(TAG, StringDecoder.decode("") + containerHeight);
            } else {
                containerHeight = (int) (containerWidth / imageRatio);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                AdLogger.debug(TAG, StringDecoder.decode("") + containerHeight);
            }
            AdLogger.debug(TAG, StringDecoder.decode("") + imageWidth + StringDecoder.decode("") + imageHeight
                    + StringDecoder.decode("") + containerWidth + StringDecoder.decode("") + containerHeight);
            // The height is written straight into the container's LayoutParams, so the container
            // must already have params.
            container.getLayoutParams().height = containerHeight;

            if (defaultHeight != containerHeight) { // 高度与默认 16:9 高度不同时才重新布局
                AdLogger.debug(TAG, StringDecoder.decode("") + defaultHeight + StringDecoder.decode("") + containerHeight);
                container.requestLayout();
            }
        } else {
            // 容器宽度还未确定，等布局完成后再计算一次
            if (!layoutListenerAdded) {
                AdLogger.debug(TAG, StringDecoder.decode(""));
                layoutListenerAdded = true;
                // The listener goes on the image view, whose first layout happens after the
                // container has a width; it removes itself on its first callback.
                imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + left + StringDecoder.decode("") + top + StringDecoder.decode("") + right + StringDecoder.decode("") + bottom);
                        imageView.removeOnLayoutChangeListener(this);
                        if (getLayoutCounter(ImageMediaBinder.this).getAndIncrement() == 0) {
                            ImageMediaBinder.this.showBitmap(bitmap, imageView);
                        }
                    }
                });
            }
        }
        // The bitmap is set in both branches, so the image appears at once even when sizing is
        // deferred.
        imageView.setImageBitmap(bitmap);
    }

    public static AtomicInteger getLayoutCounter(ImageMediaBinder binder) {
        return binder.layoutCounter;
    }

    /**
     * The listener stays registered until it applies a change; while the computed size already
     * matches, it checks again on every global layout.
     */
    public void fitMediaView(View mediaView) {
        mediaView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View MediaViewLayout = mediaView;
                // For a MediaViewLayout, its inner layout from getMediaViewLayout is measured and
                // resized instead of the wrapper.
                if (mediaView instanceof MediaViewLayout) {
                    MediaViewLayout = ((MediaViewLayout) mediaView).getMediaViewLayout();
                }
                int realWidth = MediaViewLayout.getWidth();
                int realHeight = MediaViewLayout.getHeight();
                if (realWidth != 0 && realHeight != 0) {
                    double ratio = realWidth * 1.0 / realHeight;
                    double targetRatio = ratio;
                    boolean isVertical = false;
                    // Landscape media keep their own ratio; for example, 1920x1080 in a container
                    // 1080 wide gives a height of 607 and a width of 1079.
                    if (realHeight < realWidth) { // 水平
                        isVertical = false;
                    } else { // 竖直
                        // Portrait media are fitted into a 16:9 height; for example, 1080x1920 at
                        // width 1080 gives a height of 607 and a width of 341, with the background
                        // colour filling the sides.
                        targetRatio = 16f / 9f;
                        isVertical = true;
                    }

                    int containerWidth = container.getWidth();
                    int containerHeight = container.getHeight();

                    int newHeight = (int) (containerWidth / (targetRatio * 1));
                    int newWidth = (int) (newHeight * ratio);
                    AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + realWidth + StringDecoder.decode("") + realHeight);
                    AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + containerWidth + StringDecoder.decode("") + containerHeight);
                    if (newHeight != containerHeight || newWidth != containerWidth) {
                        AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + containerHeight + StringDecoder.decode("") + newHeight);
                        MediaViewLayout.getLayoutParams().height = newHeight;
                        // newWidth is zero only when the container has no width yet; in that case
                        // the width parameter is left alone.
                        if (newWidth != 0) {
                            MediaViewLayout.getLayoutParams().width = newWidth;
                        }
                        if (isVertical) {
                            mediaView.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
                        }
                        ImageMediaBinder.this.container.requestLayout();
                        mediaView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            }
        });
    }

    public void fitViewHeight(View mediaView) {
        mediaView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int realWidth = mediaView.getWidth();
                int realHeight = mediaView.getHeight();
                if (realWidth == 0 || realHeight == 0) {
                    return;
                }
                // The listener is removed as soon as both sizes are non-zero, so the container
                // height is adjusted exactly once.
                mediaView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                double ratio = realWidth * 1.0 / realHeight;
                // The default style forces portrait media to 16:9 and keeps landscape ratios.
                // Other styles force landscape media to 9:16, so 1920x1080 at width 1080 gets a
                // height of 1920.
                if (getImageStyle(ImageMediaBinder.this) == STYLE_DEFAULT) {
                    if (realHeight >= realWidth) { // 竖直
                        ratio = 16f / 9f;
                    }
                } else {
                    if (realHeight < realWidth) { // 水平
                        ratio = 9f / 16f;
                    }
                }

                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();

                int newHeight = (int) (containerWidth / (ratio * 1));
                AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + realWidth + StringDecoder.decode("") + realHeight);
                AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + containerWidth + StringDecoder.decode("") + containerHeight);
                // requestLayout is skipped when the computed height already equals the current
                // one.
                if (newHeight != containerHeight) {
                    AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + containerHeight + StringDecoder.decode("") + newHeight);
                    container.getLayoutParams().height = newHeight;
                    container.requestLayout();
                }
            }
        });
    }

    public void setVideoMode(@VideoMode int videoMode) {
        this.videoMode = videoMode;
    }



    /**
     * When imageUrl is empty, nothing is loaded and no callback fires, so the retry path never
     * starts.
     */
    private void reportImageUrl(final ImageLoadListener imageLoadListener) {
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoaders.getInstance().loadImage(imageUrl, ConfigHelper.getDisplayOptions(), imageLoadListener);
        }
    }

    private void loadImage(ImageLoadingCallback callback) {
        // The counter is raised before the check: the first failure makes it 1 and reloads, and a
        // second failure makes it 2 and only logs. This allows at most one retry per binder,
        // including across bindMedia calls.
        retryCount++;
        AdLogger.debug(TAG, StringDecoder.decode("") + retryCount);
        if (retryCount <= 1) {
            AdLogger.debug(TAG, StringDecoder.decode(""));
            reportImageUrl(callback);
        } else {
            AdLogger.error(TAG, StringDecoder.decode(""));
        }
    }

    /**
     * This static entry point lets the anonymous load callback reach the private retry method.
     */
    public static void dispatchLoad(ImageMediaBinder binder, ImageLoadingCallback callback) {
        binder.loadImage(callback);
    }

}
