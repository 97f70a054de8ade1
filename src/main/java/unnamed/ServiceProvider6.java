/*
 * Builds the user-scoped UserFileStore lookup from a UserDatabaseManager through
 * UserFileStoreFactory, and Dagger's checkNotNull rejects a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Service Provider
 */
public final class ServiceProvider6 implements Provider3<UserScopedLookup<UserFileStore>> {

    public static UserScopedLookup<UserFileStore> provide(UserDatabaseManager userDatabaseManager) {
        return Preconditions.checkNotNull(UserFileStoreFactory.create(userDatabaseManager));
    }
}
