/*
 * Pixelates images through a GPU filter, keeping the block size in a field so that equality,
 * hashing and the disk cache key all change with the filter setting.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.GPUImagePixelationFilter;

public class PixelationFilterTransformation extends GpuFilterTransformation {

    private static final int VERSION = 1;
    private static final String CACHE_KEY = "jp.wasabeef.glide.transformations.gpu.PixelationFilterTransformation." + VERSION;

    private float pixel;

    public PixelationFilterTransformation() {
        // Falls back to a block size of 10.
        this(10f);
    }

    public PixelationFilterTransformation(float pixel) {
        super(new GPUImagePixelationFilter());
        this.pixel = pixel;
        ((GPUImagePixelationFilter) getFilter()).setPixel(pixel);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PixelationFilterTransformation &&
            ((PixelationFilterTransformation) o).pixel == pixel;
    }

    @Override
    public int hashCode() {
        // The hash uses a tenth-precision bucket, so pixel 10 gives 1525023660 + 100 = 1525023760,
        // and equal pixels always share a hash.
        return 1525023660 + (int) (pixel * 10);
    }

    @Override
    public String toString() {
        return "PixelationFilterTransformation(pixel=" + pixel + ")";
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // For pixel 10 the digest receives the constant key ending in ".1" followed by "10.0", so
        // each size gets its own cache entry.
        messageDigest.update((CACHE_KEY + pixel).getBytes(CacheKey.CHARSET));
    }
}
