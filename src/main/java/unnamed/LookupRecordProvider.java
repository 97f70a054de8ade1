package unnamed;

public final class LookupRecordProvider implements Provider3<UserScopedLookup<LookupRecord>> {
    public static UserScopedLookup<LookupRecord> provideLookup(UserDatabaseManager dbManager) {
        // The factory result passes through requireProvided before callers receive it.
        return ProvisionChecks.requireProvided(LookupFactory.create(dbManager));
    }
}
