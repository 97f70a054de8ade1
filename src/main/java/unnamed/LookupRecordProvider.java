/*
 * Supplies a user-scoped LookupRecord lookup built from the database manager; Dagger's check
 * throws if the factory returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class LookupRecordProvider implements Provider3<UserScopedLookup<LookupRecord>> {
    public static UserScopedLookup<LookupRecord> provideLookup(UserDatabaseManager dbManager) {
        return Preconditions.checkNotNullFromProvides(LookupFactory.create(dbManager));
    }
}
