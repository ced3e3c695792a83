/*
 * Function object that casts its input to an ExoPlayer MP4 Track, passes it to a static
 * Mp4Extractor helper and returns the same Track instance unchanged in identity.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Track;

public final class TrackProcessor implements Mapper {

    /**
     * Shared stateless instance; apply keeps no fields, so one object can serve every caller.
     */
    public static final TrackProcessor INSTANCE = new TrackProcessor();

    @Override
    public final Object apply(Object object) {
        // The input must be a Track; any other type fails here with a ClassCastException before
        // the helper runs.
        final Track track = (Track) object;

        Mp4Extractor.闪相闪相拍闪(track);
        return track;
    }

}
