package unnamed;

import android.net.Uri;

/**
 * Whether a link is one of the app's deep links, which a screen of the app opens. The table of
 * links (the generated registries' match indexes) is empty in every file, so no link matches and
 * each stays where it was opened (README).
 */
public final class DeepLinkMatcher {

    private static final DeepLinkMatcher INSTANCE = new DeepLinkMatcher();

    private DeepLinkMatcher() {
    }

    public static DeepLinkMatcher get() {
        return INSTANCE;
    }

    public boolean matches(Uri uri) {
        return false;
    }
}
