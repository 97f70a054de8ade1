/*
 * Supplies the user-scoped share suggestion data source lookup that ShareSuggestionModule builds
 * from the user database manager, rejecting null through Dagger's check.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ShareSuggestionDataSourceProvider implements Provider<UserScopedLookup<ShareSuggestionDataSource>> {
    public static UserScopedLookup<ShareSuggestionDataSource> provide(UserDatabaseManager userDatabaseManager) {
        return Preconditions.checkNotNullFromProvides(ShareSuggestionModule.provideLookup(userDatabaseManager));
    }
}
