/*
 * Supplies an animation interpolator.
 */
package unnamed;

import android.view.animation.Interpolator;

public interface InterpolatorProvider {
    Interpolator getInterpolator();
}
