/*
 * Lists navigation targets; list management carries a rest id and a member count.
 */
package unnamed

sealed class TrustedFriendsRoute {
    object Other : TrustedFriendsRoute()
    object Home : TrustedFriendsRoute()
    data class GoToTrustedFriendsListManagement(val restId: Long, val memberCount: Int) : TrustedFriendsRoute()
}
