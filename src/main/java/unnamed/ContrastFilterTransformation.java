package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;

/**
 * Apply contrast filter using GPUImage
 */
public class ContrastFilterTransformation extends GpuFilterTransformation {

  private static final int VERSION = 1;
  private static final String ID = "jp.wasabeef.glide.transformations.gpu.ContrastFilterTransformation." + VERSION;

  private float contrast;

  /**
   * Creates an instance of this transformation with the default contrast value, 1.0.
   */
  public ContrastFilterTransformation() {
    this(1.0f);
  }

  /**
   * Creates an instance of this transformation with the given contrast value.
   *
   * @param contrast the value to use
   */
  public ContrastFilterTransformation(float contrast) {
    super(new GPUImageContrastFilter());
    this.contrast = contrast;
    ((GPUImageContrastFilter) getFilter()).setContrast(this.contrast);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ContrastFilterTransformation &&
      ((ContrastFilterTransformation) o).contrast == contrast;
  }

  @Override
  public int hashCode() {
    return -306633601 + (int) (contrast * 10);
  }

  @Override
  public String toString() {
    return "ContrastFilterTransformation(contrast=" + contrast + ")";
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    messageDigest.update((ID + contrast).getBytes(AppSignature.CHARSET));
  }
}
