/*
 * Two factories for DataSource instances keyed by Long that yield wbr-wrapped LocalizedItem
 * values. One builds the paged source from a loader and the other from a fetcher, each on a new
 * PagedSourceProvider proxy.
 */
package unnamed;

public final class LongIdProviders {

    public static DataSource<Long, wbr<LocalizedItem>> longIdProviderFromLoader(LocalizedDataLoader loader) {
        return PagedSourceProvider.PagedSourceProviderKt.createPagedSource(ProxyFactory.createProxy(PagedSourceProvider.class), loader);
    }

    public static DataSource<Long, wbr<LocalizedItem>> longIdProviderFromFetcher(LocalizedDataFetcher fetcher) {
        return PagedSourceProvider.PagedSourceProviderKt.createFetchedPagedSource(ProxyFactory.createProxy(PagedSourceProvider.class), fetcher);
    }
}
