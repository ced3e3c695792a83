/*
 * TypeInfo that links to an optional next TypeInfo, which may be null, and reports whether it is
 * active.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public interface LinkedItem extends TypeInfo {
   @Nullable
   TypeInfo getNext();

   boolean isActive();
}
