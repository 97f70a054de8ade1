/*
 * Singleton extractor factory. The no-argument form returns the default extractor set; the
 * URI-and-headers form passes itself, the URI and the headers to a helper.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class DefaultExtractorFactory implements ExtractorsFactory {

  public static final DefaultExtractorFactory INSTANCE = new DefaultExtractorFactory();

  private DefaultExtractorFactory() {}

  @Override
  public Extractor[] createExtractors(Uri uri, Map headers) {
    return ExtractorsFactoryHelper.createExtractors(this, uri, headers);
  }

  @Override
  public final Extractor[] createExtractors() {
    return DefaultExtractors.create();
  }
}
