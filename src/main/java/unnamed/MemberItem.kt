package unnamed

/**
 * One row of a community's member list: the member, and whether an action on them (such as a role
 * change) is still in progress.
 */
data class MemberItem(
    val communityUser: CommunityUser,
    val inProgress: Boolean = false
) {
    val isInProgress: Boolean
        get() = inProgress
}
