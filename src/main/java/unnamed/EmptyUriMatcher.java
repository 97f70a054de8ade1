/*
 * Singleton extractors factory with a private constructor: the URI-based call delegates to
 * ExtractorsFactoryHelper with this instance, and the default call returns
 * MediaExtractor.newInstances().
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class EmptyUriMatcher implements ExtractorsFactory {
    public static final EmptyUriMatcher INSTANCE = new EmptyUriMatcher();

    private EmptyUriMatcher() {
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsFactoryHelper.createExtractors(this, uri, map);
    }

    @Override
    public final Extractor[] createDefaultExtractors() {
        return MediaExtractor.newInstances();
    }
}
