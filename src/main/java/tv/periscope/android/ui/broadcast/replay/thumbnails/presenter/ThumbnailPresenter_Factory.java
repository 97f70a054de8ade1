/*
 * Assembles a PlayerController from a scrubber preview, a thumbnail cache, a
 * PlaylistThumbnailPresenter (named playlistHelper) and a ThumbnailLoader (named prefetchHelper).
 * get() resolves all four providers and hands them to the static newInstance(), which only invokes
 * the constructor.
 */
package tv.periscope.android.ui.broadcast.replay.thumbnails.presenter;

import unnamed.PlayerController;
import unnamed.PlaylistThumbnailPresenter;
import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.ScrubberPreview;
import unnamed.ThumbnailCache;
import unnamed.ThumbnailLoader;

public final class ThumbnailPresenter_Factory implements Provider3<PlayerController> {
    private Provider<ScrubberPreview> scrubberPreviewProvider;
    private Provider<ThumbnailCache> thumbnailCacheProvider;
    private Provider<PlaylistThumbnailPresenter> playlistHelperProvider;
    private Provider<ThumbnailLoader> prefetchHelperProvider;

    public static PlayerController newInstance(ScrubberPreview scrubberPreview, ThumbnailCache thumbnailCache, PlaylistThumbnailPresenter playlistHelper, ThumbnailLoader prefetchHelper) {
        return new PlayerController(scrubberPreview, thumbnailCache, playlistHelper, prefetchHelper);
    }

    @Override
    public PlayerController get() {
        // Providers are resolved left to right on each call. A provider that returns a shared
        // object makes the controller share it too, while one that builds fresh objects gives each
        // controller its own.
        return newInstance(this.scrubberPreviewProvider.get(), this.thumbnailCacheProvider.get(), this.playlistHelperProvider.get(), this.prefetchHelperProvider.get());
    }
}
