/*
 * Static checks and helpers for ImageView configuration: scale-type validation, drawable presence,
 * strict ordering of three values, and green-channel extraction from a packed ARGB int.
 */
package unnamed;

import android.widget.ImageView;

public class ImageViewUtils {

    /**
     * Null gives false and MATRIX throws; every other scale type is accepted.
     */
    public static boolean isSupportedScaleType(ImageView.ScaleType scaleType) {
        if (scaleType == null) {
            return false;
        }

        switch (scaleType) {
            case MATRIX:
                throw new IllegalStateException(StringDecoder.decode(""));
            default:
                return true;
        }
    }

    public static boolean hasDrawable(ImageView imageView) {
        return imageView.getDrawable() != null;
    }

    /**
     * Requires strictly ascending values, so equal neighbours are rejected: (1, 1, 2) fails the
     * first test and (1, 2, 2) fails the second.
     */
    public static void checkAscending(float subIndex, float midIndex, float superIndex) {
        if (subIndex >= midIndex) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        } else if (midIndex >= superIndex) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
    }

    /**
     * Keeps bits 8 to 15 and shifts them down, so 0xFF12AB34 gives 0xAB, which is 171.
     */
    public static int getGreen(int color) {
        return (color & 0x0000FF00) >> 8;
    }

}
