/*
 * Contract for a loader that is opened and prepared with a DataSpec, reset, and asked for
 * remaining bytes.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSpec;

public interface DataLoader {
    void open(DataSpec dataSpec);

    void prepare(DataSpec dataSpec);

    void reset();

    long getBytesRemaining();
}
