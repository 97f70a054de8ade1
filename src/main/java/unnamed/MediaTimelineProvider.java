package unnamed;

import dagger.internal.Preconditions;

/**
 * Only wraps the gallery items source from the dependencies through Preconditions.checkNotNullFromProvides.
 */
public final class MediaTimelineProvider implements ProvisionFactory<DmSearchAdapterSpec<NftCollection>> {
    public static DmSearchAdapterSpec<NftCollection> provide(TimelineDependencies timelineDependencies) {
        return Preconditions.checkNotNullFromProvides(NftCollectionsGalleryViewBinders.provideGalleryItemsSource(timelineDependencies));
    }
}
