package unnamed;

public final class ConfigProviderFactory implements Provider3<DmSearchAdapterSpec<Draft>> {
    public static DmSearchAdapterSpec<Draft> createConfigProvider(
            DraftsItemViewModel draftsListRepository
    ) {
        // Passes the spec built for this repository through ProviderUtils3.get.
        return ProviderUtils3.get(DraftSpecFactory.create(draftsListRepository));
    }
}
