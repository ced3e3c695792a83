package unnamed;

import java.util.Arrays;

public final class LongArrayList {

  private static final int DEFAULT_CAPACITY = 32;

  private long[] values;
  private int size;

  /** Creates an empty instance with the {@code DEFAULT_CAPACITY}. */
  public LongArrayList() {
    values = new long[DEFAULT_CAPACITY];
  }

  /**
   * Creates a new instance with the given initial capacity.
   *
   * @param initialCapacity the initial value capacity
   */
  public LongArrayList(int initialCapacity) {
    values = new long[initialCapacity];
  }

  /**
   * Returns the number of longs added to the list.
   */
  public int size() {
    return size;
  }

  /**
   * Gets the value at the specified index.
   *
   * @param index The index to get.
   * @return The long at the given index.
   * @throws IndexOutOfBoundsException If the index is negative or greater than or equal to the
   *     current size.
   */
  public long get(int index) {
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException("Invalid index " + index + ", size is " + size);
    }

    return values[index];
  }

  /**
   * Adds a value to the list.
   *
   * @param value The value to add.
   */
  public void add(long value) {
    if (size == values.length) {
      values = Arrays.copyOf(values, size * 2);
    }

    values[size++] = value;
  }

  /**
   * Returns a copy of all the longs added to the list.
   */
  public long[] toArray() {
    return Arrays.copyOf(values, size);
  }
}
