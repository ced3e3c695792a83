/*
 * Static restoreKeys hook taking an ExoMediaDrm, scheme bytes and session info; its body is empty.
 */
package unnamed;

import com.google.android.exoplayer2.drm.ExoMediaDrm;

public final class DrmKeyProvider {
    public static void restoreKeys(
            ExoMediaDrm mediaDrm,
            byte[] schemeData,
            DrmSessionInfo request) {
    }
}
