/*
 * Provides three per-user lookups, each built from the bindings of UserObjectGraphModule for the
 * given user database manager. Each method picks a different binding: settings, graph or count,
 * for the user stream, compose stream and timeline stream.
 */
package unnamed;

public final class SearchStreamProviders
{
    public static UserScopedLookup<IntValueListener> provideUserStream(final UserDatabaseManager userDatabaseManager) {
        return UserObjectGraphModule.bindings.provideSettingsFor(ClassReferences.of(UserObjectGraphModule.class), userDatabaseManager);
    }
    
    public static UserScopedLookup<ObservableStore<ConversationsColumns.Options>> provideComposeStream(final UserDatabaseManager userDatabaseManager) {
        return UserObjectGraphModule.bindings.provideGraphFor(ClassReferences.of(UserObjectGraphModule.class), userDatabaseManager);
    }
    
    public static UserScopedLookup<DataSource3<FilterState, NullableOptional<Long>>> provideTimelineStream(final UserDatabaseManager userDatabaseManager) {
        return UserObjectGraphModule.bindings.provideCountFor(ClassReferences.of(UserObjectGraphModule.class), userDatabaseManager);
    }
}
