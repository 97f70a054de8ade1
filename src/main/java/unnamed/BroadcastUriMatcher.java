/*
 * Recognises broadcast links. A matcher built once at class load registers the broadcast path
 * pattern for every known host, and isBroadcastUri tests a URI against it.
 */
package unnamed;

import android.content.UriMatcher;
import android.net.Uri;

public class BroadcastUriMatcher {
    private static final UriMatcher matcher;
    static {
        matcher = new UriMatcher(UriMatcher.NO_MATCH);
        for (String host : UriUtils.hosts) {
            matcher.addURI(host, "i/broadcasts/*", 0);
        }
    }

    public static String getLastSegment(Uri uri) {
        return uri.getLastPathSegment();
    }

    public static boolean isBroadcastUri(Uri uri) {
        return matcher.match(uri) == 0;
    }
}
