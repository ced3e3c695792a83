package unnamed;

import android.os.Bundle;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

/** A rating expressed as a percentage, or unset. */
public final class PercentageRating extends Rating {

  /** The rating type stored for percentage ratings. */
  private static final int TYPE_PERCENTAGE = 1;

  private static final int FIELD_PERCENT = 1;

  public static final Bundleable.Creator<PercentageRating> CREATOR =
      bundle -> fromBundle(bundle);

  private final float percent;

  /** Creates a rating that is not set. */
  public PercentageRating() {
    // -1 marks an unset rating.
    percent = -1.0F;
  }

  /**
   * Creates a percentage rating with the given percent value.
   *
   * @param percent The rating, in percent. Should be in the range [0, 100].
   */
  public PercentageRating(@FloatRange(from = 0, to = 100) float percent) {
    Preconditions.checkArgument(
        percent >= 0f && percent <= 100f, "percent must be in the range of [0, 100]");
    this.percent = percent;
  }

  /** Returns the percentage rating. */
  public float getPercent() {
    return this.percent;
  }

  @Override
  public boolean isRated() {
    return percent != -1.0F;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (!(other instanceof PercentageRating)) {
      return false;
    }
    PercentageRating rating = (PercentageRating) other;
    return this.percent == rating.percent;
  }

  @Override
  public int hashCode() {
    return FloatHashes.hashCode(percent);
  }

  // Bundleable implementation.

  private static String keyForField(int field) {
    return Integer.toString(field, Character.MAX_RADIX);
  }

  @Override
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putInt(keyForField(0), TYPE_PERCENTAGE);
    bundle.putFloat(keyForField(FIELD_PERCENT), percent);
    return bundle;
  }

  private static PercentageRating fromBundle(Bundle bundle) {
    Preconditions.checkArgument(bundle.getInt(keyForField(0), /* defaultValue= */ -1) == TYPE_PERCENTAGE);
    float percent = bundle.getFloat(keyForField(FIELD_PERCENT), /* defaultValue= */ -1.0F);
    return percent == -1.0F ? new PercentageRating() : new PercentageRating(percent);
  }
}
