package unnamed;

import android.os.Bundle;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

/**
 * Width, height, rotation in degrees and pixel ratio of a frame.
 */
public final class FrameDimensions implements Bundleable {

    private static final int WIDTH_INDEX = 0;
    private static final int HEIGHT_INDEX = 1;
    private static final int ROTATION_INDEX = 2;
    private static final int PIXEL_RATIO_INDEX = 3;
    /** The default value for {@link #width}. */
    private static final int DEFAULT_WIDTH = 0;
    /** The default value for {@link #height}. */
    private static final int DEFAULT_HEIGHT = 0;
    /** The default value for {@link #rotationDegrees}. */
    private static final int DEFAULT_ROTATION_DEGREES = 0;
    /** The default value for {@link #pixelRatio}. */
    private static final float DEFAULT_PIXEL_RATIO = 1;

    public static final FrameDimensions DEFAULT =
            new FrameDimensions(DEFAULT_WIDTH, DEFAULT_HEIGHT);

    @IntRange(from = 0)
    public final int width;

    @IntRange(from = 0)
    public final int height;

    @IntRange(from = 0, to = 359)
    public final int rotationDegrees;

    @FloatRange(from = 0.0, fromInclusive = false)
    public final float pixelRatio;

    /**
     * Creates an instance with the given {@code width}, {@code height}, {@code 0} rotation and pixel
     * ratio of {@code 1}.
     *
     * @param width The width in pixels.
     * @param height The height in pixels.
     */
    public FrameDimensions(@IntRange(from = 0) int width, @IntRange(from = 0) int height) {
        this(width, height, DEFAULT_ROTATION_DEGREES, DEFAULT_PIXEL_RATIO);
    }

    /**
     * Creates an instance with the given {@link #width}, {@link #height}, {@link #rotationDegrees}
     * and {@link #pixelRatio}.
     */
    public FrameDimensions(
            @IntRange(from = 0) int width,
            @IntRange(from = 0) int height,
            @IntRange(from = 0, to = 359) int rotationDegrees,
            @FloatRange(from = 0.0, fromInclusive = false) float pixelRatio) {
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
        this.pixelRatio = pixelRatio;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FrameDimensions)) {
            return false;
        }

        FrameDimensions other = (FrameDimensions) obj;
        return width == other.width
                && height == other.height
                && rotationDegrees == other.rotationDegrees
                && pixelRatio == other.pixelRatio;
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + width;
        result = 31 * result + height;
        result = 31 * result + rotationDegrees;
        result = 31 * result + Float.floatToRawIntBits(pixelRatio);
        return result;
    }

    // Bundleable implementation.

    private static String keyFor(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }

    public static final Creator<FrameDimensions> CREATOR =
            bundle -> {
                int width = bundle.getInt(keyFor(WIDTH_INDEX), DEFAULT_WIDTH);
                int height = bundle.getInt(keyFor(HEIGHT_INDEX), DEFAULT_HEIGHT);
                int rotationDegrees =
                        bundle.getInt(keyFor(ROTATION_INDEX), DEFAULT_ROTATION_DEGREES);
                float pixelWidthHeightRatio =
                        bundle.getFloat(keyFor(PIXEL_RATIO_INDEX), DEFAULT_PIXEL_RATIO);

                return new FrameDimensions(width, height, rotationDegrees, pixelWidthHeightRatio);
            };
    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(keyFor(WIDTH_INDEX), width);
        bundle.putInt(keyFor(HEIGHT_INDEX), height);
        bundle.putInt(keyFor(ROTATION_INDEX), rotationDegrees);
        bundle.putFloat(keyFor(PIXEL_RATIO_INDEX), pixelRatio);
        return bundle;
    }
}
