/*
 * Declares one callback that scales an ImageView using two aspect ratios.
 */
package unnamed;

import android.widget.ImageView;

public interface ImageScaler {

  void applyScale(ImageView view, float aspectRatio, float projectionAspectRatio);

}
