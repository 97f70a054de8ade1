/*
 * Supplies gallery grid content view args that GalleryGridProvider derives from intent args, and
 * throws instead of returning null.
 */
package unnamed;

import com.twitter.gallerygrid.api.GalleryGridContentViewArgs;
import dagger.internal.Preconditions;

public final class GalleryGridArgsProvider implements Provider3<GalleryGridContentViewArgs> {
    public static GalleryGridContentViewArgs provide(IntentArgs2 args) {
        return Preconditions.checkNotNull(GalleryGridProvider.provideGalleryGridArgs(args));
    }
}
