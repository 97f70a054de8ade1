/*
 * Immutable holder for a Uri. Its Builder acts as a Factory and reads the source's current Uri
 * each time create is called.
 */
package unnamed;

import android.net.Uri;

public class UriWrapper {

	public final Uri uri;

	public UriWrapper(Uri uri) {
		this.uri = uri;
	}

	public static class Builder
		implements Factory<UriWrapper> {

		private final DrawableIds2 source;

		@Override
		public UriWrapper create() {
			UriWrapper uriWrapper;

			uriWrapper = new UriWrapper(source.getUri());
			return uriWrapper;
		}

		public Builder(DrawableIds2 source) {
			this.source = source;
		}
	}

}
