/*
 * Supplies ExoPlayer extractor arrays through one shared instance, with or without a source URI
 * and response headers.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;

import java.util.Map;

public final class ExtractorsProvider implements ExtractorsFactory {


    // 创建一个 ExtractorsProvider 类的单例实例。
    public static final ExtractorsProvider INSTANCE = new ExtractorsProvider();


    @Override
    public final Extractor[] createExtractors(){
        return Extractors.createDefaultExtractors();
    }

    @Override
    public  Extractor[] createExtractors(Uri uri, Map responseHeaders){
        // Passes this factory so the helper can build the URI-specific set from it.
        return ExtractorHelper.createExtractorsForUri(this, uri, responseHeaders);
    }
}
