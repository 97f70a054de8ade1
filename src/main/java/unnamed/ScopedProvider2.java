package unnamed;

public final class ScopedProvider2 implements Provider3<ItemHost> {

    public static ItemHost provide(final ViewObjectScope dataSource) {
        // The settings provider's result goes through ProvisionChecks.checkProvided before it is
        // returned.
        return ProvisionChecks.checkProvided(RoomAnonymousUsersSettingsProvider.provideSettingsViewObjectGraph(dataSource));
    }
}
