/*
 * Named2 that also exposes a non-null KotlinTypeInfo configuration.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ConfigSource extends Named2 {
   @NotNull
   KotlinTypeInfo getConfig();
}
