/*
 * Creates an Extractor for a media input from its URI, format, optional caption formats, slot
 * state and response headers.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface ExtractorFactory {

    /**
     * Interface fields are implicitly static final, so this is one shared default instance.
     */
    ExtractorFactory DEFAULT = new DefaultExtractorFactory();

    Extractor createExtractor(Uri uri, Format format, @Nullable List<Format> captionFormats, SlotState slotState, Map<String, List<String>> responseHeaders, ExtractorInput input, ExtractorOutput output) throws IOException;
}
