/*
 * Trusted friends list events; the only case carries the list id and its member count.
 */
package unnamed

sealed class TrustedFriendsListEvent: EmptyMarker7 {
    data class EditTrustedFriendsListClicked(val restId: Long, val memberCount: Int) : TrustedFriendsListEvent()
}
