/*
 * Provider3 binding that looks up the gallery video chrome view from a given View through
 * ViewReferenceManager and rejects a null result.
 */
package unnamed;

import android.view.View;

import com.twitter.app.gallery.chrome.GalleryVideoChromeView;
import dagger.internal.Preconditions;

public final class GalleryVideoChromeProvider implements Provider3<GalleryVideoChromeView> {
    public static GalleryVideoChromeView provideChromeView(View view) {
        return Preconditions.checkNotNull(ViewReferenceManager.findChromeView(view));
    }
}
