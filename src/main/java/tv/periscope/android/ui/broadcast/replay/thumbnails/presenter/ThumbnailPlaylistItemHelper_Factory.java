package tv.periscope.android.ui.broadcast.replay.thumbnails.presenter;

import android.content.Context;

import unnamed.ImageUrlLoader;
import unnamed.PlaylistThumbnailPresenter;
import unnamed.Provider3;
import unnamed.Provider6;
import unnamed.ScrubberPreview;
import unnamed.ThumbnailCache;
import unnamed.ThumbnailItemFactory;

/**
 * Each get() pulls all five providers and builds a new PlaylistThumbnailPresenter. Nothing is
 * cached here.
 */
public final class ThumbnailPlaylistItemHelper_Factory implements Provider3<PlaylistThumbnailPresenter> {
    private Provider6<ScrubberPreview> scrubberPreviewProvider;
    private Provider6<ImageUrlLoader> imageUrlLoaderProvider;
    private Provider6<Context> contextProvider;
    private Provider6<ThumbnailItemFactory> thumbnailItemFactoryProvider;
    private Provider6<ThumbnailCache> thumbnailCacheProvider;

    /**
     * Argument order must match the PlaylistThumbnailPresenter constructor, with the
     * ThumbnailCache last.
     */
    public static PlaylistThumbnailPresenter newInstance(ScrubberPreview scrubberPreview, ImageUrlLoader imageUrlLoader, Context context, ThumbnailItemFactory thumbnailItemFactory, ThumbnailCache thumbnailCache) {
        return new PlaylistThumbnailPresenter(scrubberPreview, imageUrlLoader, context, thumbnailItemFactory, thumbnailCache);
    }

    @Override
    public PlaylistThumbnailPresenter get() {
        return newInstance(this.scrubberPreviewProvider.get(), this.imageUrlLoaderProvider.get(), this.contextProvider.get(), this.thumbnailItemFactoryProvider.get(), this.thumbnailCacheProvider.get());
    }
}
