/*
 * Adds to AnnotationHolder an availability flag, a nullable Label and a non-null TypeInfo.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TypedNamed extends AnnotationHolder {
   boolean isAvailable();

   @Nullable
   Label getName();

   @NotNull
   TypeInfo getType();
}
