/*
 * UI events: search text changes, room invite item clicks, cancellation and confirmation.
 */
package unnamed

sealed class FriendsEvent : UiEvent {

    data class SearchFriendsChanged(val search: String) : FriendsEvent()

    data class InviteItemClicked(val item: RoomInviteItem) : FriendsEvent()

    object Cancelled : FriendsEvent()

    object Confirmed : FriendsEvent()
}
