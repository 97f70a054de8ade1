package unnamed;

import dagger.internal.Preconditions;

/**
 * Provides the user-scoped lookup.
 */
public final class TimelineProviderFactory2 implements Provider3<UserScopedLookup<DataSource<PreferencesKey, ? extends Result8<UserPreferences.Builder, ?>>>> {
    public static UserScopedLookup<DataSource<PreferencesKey, ? extends Result8<UserPreferences.Builder, ?>>> create() {
        // Each call goes to UserPreferencesModule.provideLookup and passes the result through
        // Preconditions.checkNotNull.
        return Preconditions.checkNotNull(UserPreferencesModule.provideLookup());
    }
}
