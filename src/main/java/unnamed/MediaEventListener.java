/*
 * Declares a FqName check and a callback that receives a key's changed MediaItem collection.
 */
package unnamed;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

public interface MediaEventListener extends EventListener {

    boolean canHandle(@NotNull FqName url);

    void onItemsChanged(@NotNull FqName key, @NotNull Collection<MediaItem> items);

}
