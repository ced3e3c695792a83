/*
 * Offers a single static entry point that receives a renderer together with speed and pitch
 * values.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Renderer;

public final class PlayerUtils {

  public static void setPlaybackParams(Renderer renderer, float speed, float pitch)
      throws ExoPlaybackException {

  }
}
