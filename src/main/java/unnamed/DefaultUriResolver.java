/*
 * Single ExtractorsFactory whose Uri-and-headers overload hands itself to ExtractorsFactoryHelper,
 * while b() returns grh.e().
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class DefaultUriResolver implements ExtractorsFactory
{
	public static final DefaultUriResolver INSTANCE = new DefaultUriResolver();

	@Override
	public Extractor[] a(Uri uri, Map responseHeaders)
	{
		return ExtractorsFactoryHelper.a(this, uri, responseHeaders);
	}

	/**
	 * Private, so INSTANCE is the only instance.
	 */
	private DefaultUriResolver()
	{
	}

	@Override
	public final Extractor[] b()
	{
		return grh.e();
	}
}
