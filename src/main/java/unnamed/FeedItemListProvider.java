package unnamed;

public final class FeedItemListProvider implements Provider3<PagedList<FeedItem>> {

    /**
     * Returns AuServiceFactory.create() passed through ProviderUtils3.requireNonNull.
     */
    public static PagedList<FeedItem> provideFeedItemList() {
        return ProviderUtils3.requireNonNull(AuServiceFactory.create());
    }
}
