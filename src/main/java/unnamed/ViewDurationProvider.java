package unnamed;

import android.view.View;

/**
 * Provides a duration for a view.
 */
public interface ViewDurationProvider {

    /**
     * @param view Content view.
     * @return The duration for the given view.
     */
    long getViewDuration(View view);

}
