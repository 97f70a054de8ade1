/*
 * Appends the first URI's authority and path, as one encoded path, onto the second.
 */
package unnamed;

import android.net.Uri;

public abstract class UriPaths {
    public static Uri appendAuthorityAndPath(final Uri uri, final Uri uri2) {
        return uri2.buildUpon().appendEncodedPath(uri.getAuthority() + uri.getPath()).build();
    }
}
