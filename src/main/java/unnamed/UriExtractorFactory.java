/*
 * A singleton extractor factory whose two methods both delegate to ExtractorsFactoryHelper. The
 * URI variant also passes this factory along with the uri and map.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class UriExtractorFactory implements MediaExtractorsFactory {
    public static final UriExtractorFactory INSTANCE = new UriExtractorFactory();

    private UriExtractorFactory() {
    }

    @Override
    public MediaExtractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsFactoryHelper.createExtractors(this, uri, map);
    }

    @Override
    public final MediaExtractor[] createExtractors() {
        return ExtractorsFactoryHelper.createExtractors();
    }
}
