/*
 * Single shared media extractor factory. Its no-argument method returns the default extractor set,
 * and its URI and header overload passes this factory to MediaExtractorFactoryDefaults.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class ExtractorFactory3 implements MediaExtractorFactory {
    /**
     * The private constructor leaves INSTANCE as the only instance.
     */
    private ExtractorFactory3() {
    }

    @Override
    public final MediaExtractor[] buildExtractors() {
        return DefaultExtractors.create();
    }

    @Override
    public MediaExtractor[] extractorsFor(Uri uri, Map responseHeaders) {
        return MediaExtractorFactoryDefaults.extractorsFor(this, uri, responseHeaders);
    }

    public static final ExtractorFactory3 INSTANCE = new ExtractorFactory3();
}
