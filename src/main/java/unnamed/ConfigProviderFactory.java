package unnamed;

import dagger.internal.Preconditions;

public final class ConfigProviderFactory implements Provider3<DmSearchAdapterSpec<Draft>> {
    public static DmSearchAdapterSpec<Draft> createConfigProvider(
            DraftsItemViewModel draftsListRepository
    ) {
        // Passes the spec built for this repository through Preconditions.checkNotNull.
        return Preconditions.checkNotNull(DraftSpecFactory.create(draftsListRepository));
    }
}
