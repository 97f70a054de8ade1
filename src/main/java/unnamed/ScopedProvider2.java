package unnamed;

import dagger.internal.Preconditions;

public final class ScopedProvider2 implements Provider3<ItemHost> {

    public static ItemHost provide(final ViewObjectScope dataSource) {
        // The settings provider's result goes through Preconditions.checkNotNullFromProvides before it is
        // returned.
        return Preconditions.checkNotNullFromProvides(RoomAnonymousUsersSettingsProvider.provideSettingsViewObjectGraph(dataSource));
    }
}
