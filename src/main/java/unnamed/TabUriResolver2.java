package unnamed;

import android.net.Uri;

/**
 * Resolves an address opened on the main screen to the address of the tab that shows it.
 */
public interface TabUriResolver2 {

    Resolution resolve(Uri uri);

    /** The address of the tab; null where no tab shows the address. */
    final class Resolution {
        public final Uri targetUri;

        public Resolution(Uri targetUri) {
            this.targetUri = targetUri;
        }
    }
}
