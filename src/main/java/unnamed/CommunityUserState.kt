/*
 * Pairs a community user with an in-progress flag, which is false by default.
 */
package unnamed

data class CommunityUserState(
    val communityUser: CommunityUser,
    val inProgress: Boolean = false
)
