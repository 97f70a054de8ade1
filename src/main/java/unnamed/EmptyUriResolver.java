/*
 * Resolves every tab to Uri.EMPTY, ignoring the tab argument.
 */
package unnamed;

import android.net.Uri;

public class EmptyUriResolver implements UriResolver2 {

	@Override
	public Uri resolve(Tab tab) {
		return Uri.EMPTY;
	}
}
