package unnamed;

public final class ProviderFactory15 implements Provider3<UserScopedLookup<TopicInterestManager>> {
    /**
     * Returns the lookup TopicInterestModule builds from the database manager, after a null check.
     */
    public static UserScopedLookup<TopicInterestManager> provide(UserDatabaseManager userDatabaseManager) {
        return ProviderUtils3.checkNotNull(TopicInterestModule.provideLookup(userDatabaseManager));
    }
}
