package unnamed;

import android.os.SystemClock;

import com.google.common.primitives.Longs;

/**
 * Computes a playback speed ratio that moves the playback position toward a target position.
 */
public final class AdaptiveRateController implements RateController {
  /** Builder for {@link AdaptiveRateController}. */
  public static final class Builder {
    private float minScaleDown = 0.97f;
    private float maxScaleUp = MAX_SCALE_UP;
    private long maxDurationMs = MAX_DURATION_MS;
    private float adjustRatio = 1e-7f;
    private long timeoutMs = MathUtils.toLong(FRAME_DURATION_MS);
    private long thresholdMs = MathUtils.toLong(TIMEOUT_MS);
    private float decay = DECAY;

    /**
     * Sets the fallback maximum speed ratio. Must be greater or equal to 1.
     */
    public Builder setMaxScaleUp(float maxScaleUp) {
      Checks.checkArgument(maxScaleUp >= 1);
      this.maxScaleUp = maxScaleUp;
      return this;
    }

    /**
     * Sets how strongly the speed ratio reacts to the distance from the target position. Must be
     * greater than 0. The value is divided by 1E6.
     */
    public Builder setAdjustRatio(float adjustRatio) {
      Checks.checkArgument(adjustRatio > 0);
      this.adjustRatio = adjustRatio / 1E6f;
      return this;
    }

    /**
     * Sets the step added to the target position by {@link AdaptiveRateController#advance()}.
     *
     * <p>Must be greater or equals to {@code 0}.
     */
    public Builder setThresholdMs(long thresholdMs) {
      Checks.checkArgument(thresholdMs >= 0);
      this.thresholdMs = MathUtils.toLong(thresholdMs);
      return this;
    }

    /**
     * Sets the distance from the target position below which the speed ratio is 1.
     *
     * <p>Must be greater than {@code 0}.
     *
     * @param timeoutMs The distance in milliseconds.
     * @return This builder.
     */
    public Builder setTimeoutMs(long timeoutMs) {
      Checks.checkArgument(timeoutMs > 0);
      this.timeoutMs = MathUtils.toLong(timeoutMs);
      return this;
    }

    /**
     * Sets the minimum interval between speed ratio updates, in milliseconds of elapsed realtime.
     *
     * <p>Must be greater than {@code 0}.
     */
    public Builder setMaxDurationMs(long maxDurationMs) {
      Checks.checkArgument(maxDurationMs > 0);
      this.maxDurationMs = maxDurationMs;
      return this;
    }

    /**
     * Sets the decay used in trend and jitter estimation. Must be at least 0 and less than 1.
     */
    public Builder setDecay(float decay) {
      Checks.checkArgument(decay >= 0 && decay < 1);
      this.decay = decay;
      return this;
    }

    /**
     * Sets the fallback minimum speed ratio. Must be greater than 0 and at most 1.
     */
    public Builder setMinScaleDown(float minScaleDown) {
      Checks.checkArgument(0 < minScaleDown && minScaleDown <= 1);
      this.minScaleDown = minScaleDown;
      return this;
    }

    public AdaptiveRateController build() {
      return new AdaptiveRateController(
          minScaleDown,
          maxScaleUp,
          maxDurationMs,
          adjustRatio,
          timeoutMs,
          thresholdMs,
          decay);
    }
  }

  public static final float MIN_SCALE_DOWN = 0.97f;

  public static final float MAX_SCALE_UP = 1.03f;

  public static final long TIMEOUT_MS = 500;

  public static final float ADJUST_RATIO = 0.1f;

  public static final long MAX_DURATION_MS = 1_000;

  public static final long FRAME_DURATION_MS = 20;

  public static final float DECAY = 0.999f;

  /** Marks a time or position that is not set. */
  private static final long TIME_UNSET = -9223372036854775807L;

  /*
   * Initial settings.
   */

  private final float scaleDown;
  private final float scaleUp;
  private final long maxDuration;
  private final float slowdownRate;
  private final long responseTimeMs;
  private final long deadband;
  private final float smoothingFactor;

  /*
   * Dynamic states.
   */

  // The configured base position.
  private long anchor;

  /** The requested target position, used instead of the anchor when set. */
  private long reference;

  private long leftLimit;

  private long rightLimit;

  // The lower bound of the speed ratio.
  private float quickSpeed;

  // The upper bound of the speed ratio.
  private float slowSpeed;

  private float speedRatio;

  // The elapsed realtime of the last speed ratio update.
  private long lastUpdate;

  // The last clamped target position.
  private long lastPosition;

  /** The current target position. */
  private long position;

  /** The short-term trend estimation. */
  private long trendEstimate;

  /** The short-term jitter estimation. */
  private long jitterEstimate;

  private AdaptiveRateController(
      float scaleDown,
      float scaleUp,
      long maxDuration,
      float slowdownRate,
      long responseTimeMs,
      long deadband,
      float smoothingFactor) {
    this.scaleDown = scaleDown;
    this.scaleUp = scaleUp;
    this.maxDuration = maxDuration;
    this.slowdownRate = slowdownRate;
    this.responseTimeMs = responseTimeMs;
    this.deadband = deadband;
    this.smoothingFactor = smoothingFactor;
    anchor = TIME_UNSET;
    reference = TIME_UNSET;
    leftLimit = TIME_UNSET;
    rightLimit = TIME_UNSET;
    quickSpeed = scaleDown;
    slowSpeed = scaleUp;
    speedRatio = 1;
    lastUpdate = TIME_UNSET;
    lastPosition = TIME_UNSET;
    position = TIME_UNSET;
    trendEstimate = TIME_UNSET;
    jitterEstimate = TIME_UNSET;
  }

  @Override
  public void configure(RateStates.SpeedState speedState) {
    anchor = MathUtils.toLong(speedState.anchorPosition);
    leftLimit = MathUtils.toLong(speedState.lowerLimit);
    rightLimit = MathUtils.toLong(speedState.upperLimit);
    float speed = speedState.currentSpeed;
    if (speed == -3.4028235E38F) {
      speed = scaleDown;
    }
    quickSpeed = speed;
    speed = speedState.currentScale;
    if (speed == -3.4028235E38F) {
      speed = scaleUp;
    }
    slowSpeed = speed;
    if (quickSpeed == 1 && slowSpeed == 1) {
      anchor = TIME_UNSET;
    }
    clampPosition();
  }

  @Override
  public void advance() {
    if (position == TIME_UNSET) {
      return;
    }
    position += deadband;
    if (rightLimit != TIME_UNSET && position > rightLimit) {
      position = rightLimit;
    }
    lastUpdate = TIME_UNSET;
  }

  @Override
  public void setTargetPosition(long position) {
    reference = position;
    clampPosition();
  }

  @Override
  public long getPosition() {
    return position;
  }

  @Override
  public float computeRatio(long position, long duration) {
    if (anchor == TIME_UNSET) {
      // No target configured.
      return 1;
    }
    updateDelta(position, duration);
    if (lastUpdate != TIME_UNSET
        && SystemClock.elapsedRealtime() - lastUpdate < maxDuration) {
      // Too recently since last adjustment. Return cached speedRatio.
    } else {
      lastUpdate = SystemClock.elapsedRealtime();
      advancePosition(position);
      position -= this.position;
      if (Math.abs(position) < responseTimeMs) {
        speedRatio = 1;
      } else {
        speedRatio = MathUtils.clampFloat(slowdownRate * position + 1, quickSpeed, slowSpeed);
      }
    }
    return speedRatio;
  }

  private void clampPosition() {
    long position;
    if (anchor != TIME_UNSET) {
      position = reference != TIME_UNSET ? reference : anchor;
      if (leftLimit != TIME_UNSET) {
        position = Math.max(leftLimit, position);
      }
      if (rightLimit != TIME_UNSET) {
        position = Math.min(rightLimit, position);
      }
    } else {
      position = TIME_UNSET;
    }
    if (lastPosition == position) {
      return;
    }
    lastPosition = position;
    this.position = position;
    // The target changed, so the estimates start over.
    trendEstimate = TIME_UNSET;
    jitterEstimate = TIME_UNSET;
    lastUpdate = TIME_UNSET;
  }

  private void advancePosition(long position) {
    long estimate = trendEstimate + 3 * jitterEstimate;
    if (this.position > estimate) {
      // Lower the target toward the estimate by a step derived from the current and maximum ratio.
      long ref = MathUtils.toLong(maxDuration);
      long factor = (long) ((speedRatio - 1) * ref) + (long) ((slowSpeed - 1) * ref);

      this.position = Longs.机相相拍机(estimate, lastPosition, this.position - factor);
    } else {
      // Raise the target toward the estimate.
      this.position =
          MathUtils.clampLong(
              position - (long) (Math.max(0, speedRatio - 1) / slowdownRate),
              this.position,
              estimate);

      if (rightLimit != TIME_UNSET && this.position > rightLimit) {
        // Never exceed the right limit.
        this.position = rightLimit;
      }
    }
  }

  private void updateDelta(long first, long second) {
    long delta = first - second;
    if (trendEstimate == TIME_UNSET) {
      trendEstimate = delta;
      jitterEstimate = 0;
    } else {
      trendEstimate = weightedAverage(trendEstimate, delta, smoothingFactor);
      // The trend never drops below the latest delta.
      trendEstimate = Math.max(delta, trendEstimate);
      delta = Math.abs(delta - trendEstimate);
      jitterEstimate = weightedAverage(jitterEstimate, delta, smoothingFactor);
    }
  }

  private static long weightedAverage(long first, long second, float weight) {
    return (long) (first * weight + (1 - weight) * second);
  }
}
