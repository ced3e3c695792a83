/*
 * A Glide transformation that inverts image colours with GPUImage's colour-invert filter and
 * identifies itself to the disk cache by a fixed ID string.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;

public class InvertFilterTransformation  extends GpuFilterTransformation {

  /**
   * VERSION is part of ID, so changing it changes the disk cache key and stops cached results from
   * matching.
   */
  private static final int VERSION = 1;
  private static final String ID =
      "jp.wasabeef.glide.transformations.gpu.InvertFilterTransformation." + VERSION;

  public InvertFilterTransformation() {
    super(new GPUImageColorInvertFilter());
  }

  @Override
  public boolean equals(Object o) {
    // All instances are equal and share one constant hash code, which fits because the filter
    // takes no parameters.
    return o instanceof InvertFilterTransformation;
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    messageDigest.update(ID.getBytes(AppSignature.CHARSET));
  }

  @Override
  public int hashCode() {
    return 2014901395;
  }

  @Override
  public String toString() {
    return "InvertFilterTransformation()";
  }
}
