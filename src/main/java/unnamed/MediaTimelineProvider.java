package unnamed;

/**
 * Only wraps the gallery items source from the dependencies through ProviderUtils.providerOf.
 */
public final class MediaTimelineProvider implements ProvisionFactory<DmSearchAdapterSpec<NftCollection>> {
    public static DmSearchAdapterSpec<NftCollection> provide(TimelineDependencies timelineDependencies) {
        return ProviderUtils.providerOf(NftCollectionsGalleryViewBinders.provideGalleryItemsSource(timelineDependencies));
    }
}
