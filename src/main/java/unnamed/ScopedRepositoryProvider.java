package unnamed;

public final class ScopedRepositoryProvider implements Provider3<ItemHost> {

    public static ItemHost provide(final ViewObjectScope dataSource) {
        // The lookup goes through ProvisionChecks.checkProvided before it is returned.
        return ProvisionChecks.checkProvided(UndoTweetSettingsModule.createLookup(dataSource));
    }
}
