/*
 * Closed set of ActionType events, so a when over InviteEvent can cover every case without else.
 */
package unnamed

sealed class InviteEvent : ActionType {
    object Dismissed : InviteEvent()
    data class BottomActionButtonClicked(val message: String? = null) : InviteEvent()
    data class InviteItemClicked(val item: InviteItem) : InviteEvent()
    data class SearchFriendsChanged(val search: String) : InviteEvent()
}
