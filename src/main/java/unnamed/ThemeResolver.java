package unnamed;

import android.content.Context;

/**
 * Turns a color resource int into a color int for the given context.
 */
public interface ThemeResolver {
    int resolveColor(Context context, int resColor);
}
