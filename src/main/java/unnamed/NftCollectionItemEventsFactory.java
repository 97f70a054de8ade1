package unnamed;

public final class NftCollectionItemEventsFactory implements Provider3<pst<NftCollectionItem>> {
    public static pst<NftCollectionItem> provide() {
        // requireNonNull makes a null from the view binders fail here, at provision time.
        return ProviderUtils3.requireNonNull(NftCollectionsGalleryViewBinders.provideGalleryEvents());
    }
}
