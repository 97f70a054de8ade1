/*
 * Singleton extractor factory. The no-argument call returns ExtractorListCompat's new extractors,
 * and the call that takes a URI and a map hands this instance, the URI and the map to
 * ExtractorsFactoryHelper.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class NoopExtractorProviderCompat implements ExtractorsFactory {

    public static final NoopExtractorProviderCompat INSTANCE = new NoopExtractorProviderCompat();

    /**
     * The private constructor keeps INSTANCE the only instance.
     */
    private NoopExtractorProviderCompat() {
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsFactoryHelper.createExtractors(this, uri, map);
    }

    @Override
    public final Extractor[] createExtractors() {
        return ExtractorListCompat.newExtractors();
    }
}
