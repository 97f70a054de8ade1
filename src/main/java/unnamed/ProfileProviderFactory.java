/*
 * Creates a user-scoped lookup of display name resolvers from the user database manager, and
 * throws instead of returning null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ProfileProviderFactory implements Provider3<UserScopedLookup<DisplayNameResolver>> {
    public static UserScopedLookup<DisplayNameResolver> create(UserDatabaseManager userDatabaseManager) {
        return Preconditions.checkNotNull(
                UserScopedLookupFactory.create(userDatabaseManager));
    }
}
