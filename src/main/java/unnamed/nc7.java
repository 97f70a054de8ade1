/*
 * Passes key exo_len with fallback -1L, and parses the string for exo_redir into a Uri, returning
 * null when that string is null.
 */
package unnamed;

import android.net.Uri;

public final class nc7 {

    public static long a(oc7 contentMetadata) {
        return contentMetadata.a("exo_len", -1L);
    }

    public static Uri b(oc7 contentMetadata) {
        String redirectUriString = contentMetadata.b("exo_redir", null);
        return redirectUriString != null ? Uri.parse(redirectUriString) : null;
    }
}
