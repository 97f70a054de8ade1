/*
 * Supplies FLV extractors from one shared factory instance. The URI-and-headers overload passes
 * itself through shared default handling. The no-argument overload returns the array produced by
 * the FLV extractor class.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class FlvExtractorFactory implements ExtractorsFactory {
    public static final FlvExtractorFactory INSTANCE = new FlvExtractorFactory();

    private FlvExtractorFactory() {
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        return ExtractorsFactoryDefaults.createExtractors(this, uri, responseHeaders);
    }

    @Override
    public final Extractor[] createExtractors() {
        return com.google.android.exoplayer2.extractor.flv.FlvExtractor.e();
    }
}
