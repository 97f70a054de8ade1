/*
 * Returns the per-user options-store lookup that SearchStreamProviders builds, throwing
 * NullPointerException if it returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SettingsProviderFactory implements Provider3<UserScopedLookup<ObservableStore<ConversationsColumns.Options>>> {
    public static UserScopedLookup<ObservableStore<ConversationsColumns.Options>> provide(UserDatabaseManager userDatabaseManager) {
        return Preconditions.checkNotNull(SearchStreamProviders.provideComposeStream(userDatabaseManager));
    }
}
