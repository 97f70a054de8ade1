/*
 * Pairs a trusted friends list with one TwitterUser as a data-class value.
 */
package unnamed

data class TrustedFriendsListMembersResult(
    val trustedFriendsList: TrustedFriendsList,
    val memberModified: TwitterUser
)
