/*
 * Provides per-user lookups into direct-message components. Each provide method returns a
 * UserScopedLookup whose lambda takes a UserIdentifier and asks UserDatabaseManager.createInstance
 * for that user's DmGraph. The lambda then returns one member of that graph: the inbox filter
 * change store, the unread count data source or the inbox data loader. The private resolve helpers
 * hold the shared lookup step for each provider.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

interface UserObjectGraphModule {

    /**
     * Nothing is resolved when the lookup is built. The graph is requested from the manager each
     * time the lookup is invoked with a user.
     */
    fun provideGraphFor(userObjectGraphProvider: UserDatabaseManager): UserScopedLookup<ObservableStore<InboxFilterState>> {
        return UserScopedLookup { q -> resolveGraph(userObjectGraphProvider, q) }
    }

    private fun resolveGraph(
        userObjectGraphProvider: UserDatabaseManager,
        userIdentifier: UserIdentifier
    ): ObservableStore<InboxFilterState> {
        return userObjectGraphProvider.createInstance(userIdentifier, DmGraph::class.java).inboxFilterChangeStore
    }

    fun provideCountFor(userObjectGraphProvider: UserDatabaseManager): UserScopedLookup<DataSource3<FilterState, NullableOptional<Long>>> {
        return UserScopedLookup { q -> resolveCount(userObjectGraphProvider, q) }
    }

    private fun resolveCount(
        userObjectGraphProvider: UserDatabaseManager,
        userIdentifier: UserIdentifier
    ): DataSource3<FilterState, NullableOptional<Long>> {
        return userObjectGraphProvider.createInstance(userIdentifier, DmGraph::class.java).unreadCountDataSource
    }

    fun provideSettingsFor(userObjectGraphProvider: UserDatabaseManager): UserScopedLookup<IntValueListener> {
        return UserScopedLookup { q -> resolveSettings(userObjectGraphProvider, q) }
    }

    private fun resolveSettings(
        userObjectGraphProvider: UserDatabaseManager,
        userIdentifier: UserIdentifier
    ): IntValueListener {
        return userObjectGraphProvider.createInstance(userIdentifier, DmGraph::class.java).inboxDataLoader
    }
}
