/*
 * Builds per-user lookups that, for a given user identifier, create that user's ConversationGraph2
 * through the UserDatabaseManager. One lookup returns the graph's item cache and the other its
 * notification handler registry, both taken from the same graph type.
 */
package unnamed

public interface UserGraphBindings {
    public fun createFirstGraphProvider(
        userGraphProvider: UserDatabaseManager,
    ): UserScopedLookup<ItemCache2> =
        UserScopedLookup { userIdentifier ->
            userGraphProvider
                .createInstance(userIdentifier, ConversationGraph2::class.java)
                .itemCache
        }

    public fun createSecondGraphProvider(
        userGraphProvider: UserDatabaseManager,
    ): UserScopedLookup<NotificationHandlerRegistry> =
        UserScopedLookup { userIdentifier ->
            userGraphProvider
                .createInstance(userIdentifier, ConversationGraph2::class.java)
                .notificationHandlerRegistry
        }
}
