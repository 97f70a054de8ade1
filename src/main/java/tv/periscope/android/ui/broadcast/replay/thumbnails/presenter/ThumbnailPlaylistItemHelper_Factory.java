/*
 * Builds a PlaylistThumbnailPresenter from five collaborators: a scrubber preview, an image URL
 * loader, a Context, a ThumbnailItemFactory and a ThumbnailCache. get() reads one value from each
 * Provider field and passes them to the static newInstance(), which does nothing but call the
 * constructor. Code that already holds the five objects can call newInstance() directly and skip
 * the providers.
 */
package tv.periscope.android.ui.broadcast.replay.thumbnails.presenter;

import android.content.Context;

import unnamed.ImageUrlLoader;
import unnamed.PlaylistThumbnailPresenter;
import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.ScrubberPreview;
import unnamed.ThumbnailCache;
import unnamed.ThumbnailItemFactory;

public final class ThumbnailPlaylistItemHelper_Factory implements Provider3<PlaylistThumbnailPresenter> {
    private Provider<ScrubberPreview> scrubberPreviewProvider;
    private Provider<ImageUrlLoader> imageUrlLoaderProvider;
    private Provider<Context> contextProvider;
    private Provider<ThumbnailItemFactory> thumbnailItemFactoryProvider;
    private Provider<ThumbnailCache> thumbnailCacheProvider;

    public static PlaylistThumbnailPresenter newInstance(ScrubberPreview scrubberPreview, ImageUrlLoader imageUrlLoader, Context context, ThumbnailItemFactory thumbnailItemFactory, ThumbnailCache thumbnailCache) {
        return new PlaylistThumbnailPresenter(scrubberPreview, imageUrlLoader, context, thumbnailItemFactory, thumbnailCache);
    }

    @Override
    public PlaylistThumbnailPresenter get() {
        // Each provider is queried once per call, in constructor argument order. Every get()
        // therefore builds a new presenter from whatever the providers return at that moment.
        return newInstance(this.scrubberPreviewProvider.get(), this.imageUrlLoaderProvider.get(), this.contextProvider.get(), this.thumbnailItemFactoryProvider.get(), this.thumbnailCacheProvider.get());
    }
}
