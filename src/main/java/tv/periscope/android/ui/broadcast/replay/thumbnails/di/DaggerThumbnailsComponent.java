/*
 * Builds a PlayerController and its collaborators from three builder inputs: an image URL loader,
 * a context and a ScrubberPreview. Each dependency is a lazily created single instance per
 * component, held in a DoubleCheck provider whose integer id picks the factory method to run.
 * Because the factory methods draw on these providers, the presenter, fetcher and item factory
 * share one ThumbnailCache, and the fetcher and downloader share one item factory. build() rejects
 * any input that was never set.
 */
package tv.periscope.android.ui.broadcast.replay.thumbnails.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import unnamed.PlaylistThumbnailPresenter;
import unnamed.ThumbnailLoader;
import unnamed.ThumbnailItemFactory;
import unnamed.PlayerController;
import unnamed.ImageUrlLoader;
import unnamed.ThumbnailCache;
import unnamed.ScrubberPreview;
import dagger.internal.Preconditions;

public final class DaggerThumbnailsComponent implements ThumbnailsComponent {

    private final ImageUrlLoader parent;
    private final ScrubberPreview module;
    private final Context context;
    /**
     * Passed to each provider so that get() can call back into this component's factory methods.
     */
    private final DaggerThumbnailsComponent self = this;
    private Provider<ThumbnailCache> thumbnailCacheProvider;
    private Provider<ThumbnailItemFactory> itemFactoryProvider;
    private Provider<PlaylistThumbnailPresenter> fetcherProvider;
    private Provider<ThumbnailLoader> downloaderProvider;
    private Provider<PlayerController> presenterProvider;

    private DaggerThumbnailsComponent(final ImageUrlLoader imageUrlLoader,
            final Context context, final ScrubberPreview viewModule) {
        this.module = viewModule;
        this.parent = imageUrlLoader;
        this.context = context;
        this.initialize(imageUrlLoader, context, viewModule);
    }

    public static ThumbnailsComponent.ThumbnailsComponentBuilder builder() {
        return new Builder();
    }

    private ThumbnailItemFactory createItemFactory() {
        return new ThumbnailItemFactory(thumbnailCacheProvider.get());
    }

    /**
     * Order of assignment is free because no object is created until a provider's get() runs. Ids:
     * 0 presenter, 1 cache, 2 fetcher, 3 item factory, 4 downloader. DoubleCheck memoizes the
     * first result.
     */
    private void initialize(final ImageUrlLoader imageUrlLoader, final Context context, final ScrubberPreview viewModule) {
        this.thumbnailCacheProvider = DoubleCheck.provider(new ComponentProvider<>(self, 1));
        this.itemFactoryProvider = DoubleCheck.provider(new ComponentProvider<>(self, 3));
        this.fetcherProvider = DoubleCheck.provider(new ComponentProvider<>(self, 2));
        this.downloaderProvider = DoubleCheck.provider(new ComponentProvider<>(self, 4));
        this.presenterProvider = DoubleCheck.provider(new ComponentProvider<>(self, 0));
    }

    private PlaylistThumbnailPresenter createFetcher() {
        return new PlaylistThumbnailPresenter(module, parent,
                context, itemFactoryProvider.get(),
                thumbnailCacheProvider.get());
    }

    private ThumbnailLoader createDownloader() {
        return new ThumbnailLoader(context,
                module, itemFactoryProvider.get(),
                parent);
    }

    /**
     * The first call creates the cache, fetcher and downloader, and through them the item factory.
     */
    private PlayerController createPresenter() {
        return new PlayerController(module, thumbnailCacheProvider.get(), fetcherProvider.get(), downloaderProvider.get());
    }

    @Override
    public PlayerController createComponent() {
        return presenterProvider.get();
    }

    /**
     * The unchecked cast is correct only while each id matches the type of the field it is stored
     * in; an unknown id throws AssertionError.
     */
    private static final class ComponentProvider<T> implements Provider<T> {

        private final DaggerThumbnailsComponent component;

        private final int id;

        ComponentProvider(final DaggerThumbnailsComponent component, final int id) {
            this.component = component;
            this.id = id;
        }

        @Override
        public T get() {
            switch (this.id) {
                case 0:
                    return (T) component.createPresenter();
                case 1:
                    return (T) new ThumbnailCache();
                case 2:
                    return (T) component.createFetcher();
                case 3:
                    return (T) component.createItemFactory();
                case 4:
                    return (T) component.createDownloader();
                default:
                    throw new AssertionError(this.id);
            }
        }
    }

    /**
     * Each setter rejects null at once, and build() additionally fails if any setter was never
     * called.
     */
    private static final class Builder implements ThumbnailsComponent.ThumbnailsComponentBuilder {

        private ImageUrlLoader parentField;

        private Context contextField;

        private ScrubberPreview moduleField;

        @Override
        public ThumbnailsComponent build() {
            Preconditions.checkBuilderRequirement(this.parentField, ImageUrlLoader.class);
            Preconditions.checkBuilderRequirement(this.contextField, Context.class);
            Preconditions.checkBuilderRequirement(this.moduleField, ScrubberPreview.class);
            return new DaggerThumbnailsComponent(this.parentField, this.contextField, this.moduleField);
        }

        @Override
        public Builder withContext(final Context context) {
            this.contextField = Preconditions.checkNotNull(context);
            return this;
        }

        @Override
        public Builder withImageUrlLoader(final ImageUrlLoader imageUrlLoader) {
            this.parentField = Preconditions.checkNotNull(imageUrlLoader);
            return this;
        }

        @Override
        public Builder withViewModule(final ScrubberPreview viewModule) {
            this.moduleField = Preconditions.checkNotNull(viewModule);
            return this;
        }
    }

}
