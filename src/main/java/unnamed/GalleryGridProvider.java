/*
 * Static provisions that forward to GalleryGridModule: one returns the content-view provider
 * graph, the other builds content-view args from intent args.
 */
package unnamed;

import com.twitter.gallerygrid.api.GalleryGridContentViewArgs;

public final class GalleryGridProvider {
    public static Graph provideGalleryGridDelegate() {
        return GalleryGridModule.provideContentViewProvider();
    }

    public static GalleryGridContentViewArgs provideGalleryGridArgs(IntentArgs2 intentArgs) {
        return GalleryGridModule.provideContentViewArgs(intentArgs);
    }
}
