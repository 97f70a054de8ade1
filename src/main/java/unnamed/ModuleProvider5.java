package unnamed;

public final class ModuleProvider5 implements Provider3<DmSearchAdapterSpec<SearchableItem>> {

    /**
     * Wraps ProviderFactory21.provideWithConfig for the given adapter via ProviderUtils3.wrap.
     */
    public static DmSearchAdapterSpec<SearchableItem> create(final SearchResultAdapter searchResultAdapter) {
        return ProviderUtils3.wrap(
                ProviderFactory21.provideWithConfig(searchResultAdapter));
    }
}
