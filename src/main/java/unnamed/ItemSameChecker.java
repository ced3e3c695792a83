/*
 * Decides whether two list items, both marked not-null, are the same item.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ItemSameChecker {
    boolean isSameItem(@NotNull ListItem registor, @NotNull ListItem o);
}
