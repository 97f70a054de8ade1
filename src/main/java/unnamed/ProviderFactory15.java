/*
 * Static provider returning TopicInterestModule's user-scoped TopicInterestManager lookup and
 * throwing NullPointerException if it is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ProviderFactory15 implements Provider3<UserScopedLookup<TopicInterestManager>> {
    public static UserScopedLookup<TopicInterestManager> provide(UserDatabaseManager userDatabaseManager) {
        return Preconditions.checkNotNull(TopicInterestModule.provideLookup(userDatabaseManager));
    }
}
