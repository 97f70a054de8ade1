package unnamed;

import dagger.internal.Preconditions;

public final class ScopedRepositoryProvider implements Provider3<ItemHost> {

    public static ItemHost provide(final ViewObjectScope dataSource) {
        // The lookup goes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(UndoTweetSettingsModule.createLookup(dataSource));
    }
}
