/*
 * A media data source that also reports its MIME type, size and a format that may be null.
 * Provider opens a source by index and can point to a next Provider, which may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

public interface  MediaSource extends MediaDataSource {
    String getMimeType();

    int getSize();

    @Nullable
    MediaInfo.Format getFormat();

    interface  Provider {
        MediaSource open(int index) throws IOException;

        @Nullable
        Provider getNext();
    }
}
