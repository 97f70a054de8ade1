package unnamed;

/** Provides the {@link SearchChannelsRepository} instance. */
public final class SearchChannelsRepositoryProvider implements Provider3<SearchChannelsRepository> {

    /**
     * Static factory; the module's repository goes through checkNotNullProvided before return.
     */
    public static SearchChannelsRepository provideRepository(SearchChannelsApi api, SearchChannelsConfig config) {
        return ProviderUtils3.checkNotNullProvided(SearchChannelsModule.provideRepository(api, config));
    }

}
