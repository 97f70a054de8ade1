/*
 * Supplies an AsyncResultHandler typed on gallery grid content view args and result, taken from
 * GalleryGridContentViewModule for the given navigator and rejected if null.
 */
package unnamed;

import com.twitter.gallerygrid.api.GalleryGridContentViewArgs;
import com.twitter.gallerygrid.api.GalleryGridContentViewResult;
import dagger.internal.Preconditions;

public final class GalleryGridContentViewProvider implements Provider3<AsyncResultHandler<GalleryGridContentViewArgs, GalleryGridContentViewResult>> {

    public static AsyncResultHandler<GalleryGridContentViewArgs, GalleryGridContentViewResult> create(final Navigator<?> navigator) {

        return Preconditions.checkNotNullFromProvides(GalleryGridContentViewModule.getGalleryGridGraph(navigator));
    }
}
