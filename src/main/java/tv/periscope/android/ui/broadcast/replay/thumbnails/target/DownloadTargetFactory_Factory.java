/*
 * Creates a ThumbnailItemFactory around a ThumbnailCache. get() takes the cache from its single
 * provider and passes it to the static newInstance(), which constructs the factory.
 */
package tv.periscope.android.ui.broadcast.replay.thumbnails.target;

import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.ThumbnailCache;
import unnamed.ThumbnailItemFactory;

public final class DownloadTargetFactory_Factory implements Provider3<ThumbnailItemFactory> {
    private Provider<ThumbnailCache> thumbnailCacheProvider;

    public static ThumbnailItemFactory newInstance(ThumbnailCache thumbnailCache) {
        return new ThumbnailItemFactory(thumbnailCache);
    }

    @Override
    public ThumbnailItemFactory get() {
        return newInstance(this.thumbnailCacheProvider.get());
    }
}
