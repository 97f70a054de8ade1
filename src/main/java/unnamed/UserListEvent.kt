/*
 * View events for a user list: typeahead results for a query, recommended users with an optional
 * next cursor, a user added or removed, and an error to log.
 */
package unnamed

internal sealed class UserListEvent : ViewEvent {
    data class TypeAheadResults(
        val query: String,
        val results: List<SearchResult>
    ) : UserListEvent()

    data class RecommendedUsers(
        val users: List<TwitterUser>,
        val nextCursor: UserListCursor?
    ) : UserListEvent()

    data class UserAddedToList(val user: TwitterUser) : UserListEvent()

    data class UserRemovedFromList(val user: TwitterUser) : UserListEvent()

    data class LogError(val throwable: Throwable) : UserListEvent()
}
