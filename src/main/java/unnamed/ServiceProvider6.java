package unnamed;

/**
 * Service Provider
 */
public final class ServiceProvider6 implements Provider3<UserScopedLookup<UserFileStore>> {

    public static UserScopedLookup<UserFileStore> provide(UserDatabaseManager userDatabaseManager) {
        return ProviderUtils3.wrap(UserFileStoreFactory.create(userDatabaseManager));
    }
}
