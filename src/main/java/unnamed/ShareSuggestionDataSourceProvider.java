package unnamed;

import javax.inject.Provider;

public final class ShareSuggestionDataSourceProvider implements Provider<UserScopedLookup<ShareSuggestionDataSource>> {
    public static UserScopedLookup<ShareSuggestionDataSource> provide(UserDatabaseManager userDatabaseManager) {
        // Builds the per-user lookup from the database manager and returns it after checkProvided.
        return ProviderUtils3.checkProvided(ShareSuggestionModule.provideLookup(userDatabaseManager));
    }
}
