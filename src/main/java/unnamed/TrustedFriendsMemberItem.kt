package unnamed

/**
 * One row of the trusted friends member list: a user, and whether they are in the list.
 */
data class TrustedFriendsMemberItem(
    val user: TwitterUser,
    val isMember: Boolean
)
