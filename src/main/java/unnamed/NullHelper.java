/*
 * Helper whose nullable method discards its argument; SessionBidFactory.getNext uses it to return
 * null.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class NullHelper {
  // Always yields no provider.
  @Nullable
  public static MediaSource.Provider nullable(MediaSource.Provider noNullProvider) {
    return null;
  }
}
