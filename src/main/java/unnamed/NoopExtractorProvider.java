/*
 * Singleton extractor factory. The no-argument call returns ExtractorList's new extractors, and
 * the call that takes a URI and a map hands this instance to ExtractorsFactoryHelper.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class NoopExtractorProvider implements ExtractorsFactory {

    public static final NoopExtractorProvider INSTANCE = new NoopExtractorProvider();

    private NoopExtractorProvider() {
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsFactoryHelper.createExtractors(this, uri, map);
    }

    @Override
    public final Extractor[] createExtractors() {
        return ExtractorList.newExtractors();
    }
}
