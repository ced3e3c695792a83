package unnamed;

import java.util.NoSuchElementException;

/**
 * A skeletal implementation of {@link ResettableIterator} backed by
 * a sequence of longs. The subclasses should specify the bounds of this
 * sequence.
 */
public abstract class LongRangeIterator implements ResettableIterator {
  private final long lower;
  private final long upper;
  private long current;

  public LongRangeIterator(final long lower, final long upper) {
    this.lower = lower;
    this.upper = upper;
    reset();
  }

  @Override
  public boolean next() {
    ++current;
    return !isExhausted();
  }

  @Override
  public void reset() {
    current = lower - 1;
  }

  @Override
  public boolean isExhausted() {
    return current > upper;
  }

  /**
   * Returns the element which this iterator is currently pointing to.
   *
   * @return the current long in this iterator
   */
  public final long getCurrent() {
    return current;
  }

  public final void checkBounds() {
    if (current < lower || current > upper) {
      throw new NoSuchElementException();
    }
  }
}
