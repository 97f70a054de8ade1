/*
 * Builds a ThumbnailLoader from a Context, a ScrubberPreview, a ThumbnailItemFactory and an
 * ImageUrlLoader. get() pulls one value from each provider and passes it to the static
 * newInstance(), which only calls the constructor.
 */
package tv.periscope.android.ui.broadcast.replay.thumbnails.presenter;

import android.content.Context;

import unnamed.ImageUrlLoader;
import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.ScrubberPreview;
import unnamed.ThumbnailItemFactory;
import unnamed.ThumbnailLoader;

public final class ThumbnailPrefetchHelper_Factory implements Provider3<ThumbnailLoader> {
    private Provider<Context> contextProvider;
    private Provider<ScrubberPreview> scrubberPreviewProvider;
    private Provider<ThumbnailItemFactory> thumbnailItemFactoryProvider;
    private Provider<ImageUrlLoader> imageUrlLoaderProvider;

    public static ThumbnailLoader newInstance(Context context, ScrubberPreview scrubberPreview, ThumbnailItemFactory thumbnailItemFactory, ImageUrlLoader imageUrlLoader) {
        return new ThumbnailLoader(context, scrubberPreview, thumbnailItemFactory, imageUrlLoader);
    }

    @Override
    public ThumbnailLoader get() {
        // The argument order here must match newInstance's parameter order, with context first and
        // imageUrlLoader last. Two providers of different types cannot be swapped without a
        // compile error.
        return newInstance(this.contextProvider.get(), this.scrubberPreviewProvider.get(), this.thumbnailItemFactoryProvider.get(), this.imageUrlLoaderProvider.get());
    }
}
