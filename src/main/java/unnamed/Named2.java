/*
 * Declares a single accessor for a Label that implementations may leave null.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public interface Named2 {
   @Nullable
   Label getName();
}
