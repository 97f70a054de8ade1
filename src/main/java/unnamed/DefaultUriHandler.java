/*
 * Singleton extractor factory. The no-argument form returns new FormatExtractor instances, and the
 * URI form hands this factory, the URI and the map to a helper.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class DefaultUriHandler implements ExtractorsFactory {
    public static final DefaultUriHandler INSTANCE = new DefaultUriHandler();

    private DefaultUriHandler() {
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsFactoryHelper.createExtractors(this, uri, map);
    }

    @Override
    public final Extractor[] createExtractors() {
        return FormatExtractor.newInstances();
    }
}
