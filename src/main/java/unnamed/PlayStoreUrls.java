package unnamed;

import android.net.Uri;

/** Links of the Play Store: its market scheme or its web host. */
public final class PlayStoreUrls {

    private PlayStoreUrls() {
    }

    public static boolean isPlayStoreUrl(Uri uri) {
        return "market".equals(uri.getScheme()) || "play.google.com".equals(uri.getHost());
    }
}
