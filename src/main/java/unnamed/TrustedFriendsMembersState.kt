package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * The trusted friends members screen's view state: the list's members, the search results and the
 * recommended users (each a paged list with its load states), the ids of the users checked on the
 * screen, and the search query.
 */
data class TrustedFriendsMembersState(
    val pagedList: ReadOnlyPagedList<TrustedFriendsMemberItem> = ReadOnlyPagedList(emptyList()),
    val searchResults: ReadOnlyPagedList<MemberItem> = ReadOnlyPagedList(emptyList()),
    val recommendedResults: ReadOnlyPagedList<MemberItem> = ReadOnlyPagedList(emptyList()),
    val selectedUserIds: Set<UserIdentifier> = emptySet(),
    val query: String = ""
)
