/*
 * Static helpers that pass a value to an IterableSource's toIterable or toIterableOf and return
 * its result unchanged.
 */
package unnamed;

public final class IterableHelper {
   public static Iterable toIterable(IterableSource source, Object value) {
      return source.toIterable(value);
   }

   public static Iterable toIterableOf(IterableSource source, Object value) {
      return source.toIterableOf(value);
   }
}
