/*
 * Shows a loaded resource in an ImageView by converting it to a Drawable through the subclass's
 * loadDrawable. When the view's layout params give fixed sizes, the drawable is wrapped in
 * SizedDrawable first.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public abstract class ImageDrawableTarget<T> extends ImageViewTarget<T> {
    public ImageDrawableTarget(ImageView imageView) {
        super(imageView);
    }

    @Override
    public void setResource(@Nullable T resource) {
        ViewGroup.LayoutParams lp = ((ImageView) view).getLayoutParams();

        Drawable drawable = loadDrawable(resource);

        // MATCH_PARENT and WRAP_CONTENT are negative constants, so only fixed pixel sizes pass.
        // For example, 200×100 is wrapped, but MATCH_PARENT×100 is not.
        if (lp != null && lp.width > 0 && lp.height > 0) {
            drawable = new SizedDrawable(drawable, lp.width, lp.height);
        }

        ((ImageView) view).setImageDrawable(drawable);
    }

    @Deprecated
    public ImageDrawableTarget(ImageView view, boolean waitForLayout) {
        super(view, waitForLayout);
    }

    public abstract Drawable loadDrawable(T resource);
}
