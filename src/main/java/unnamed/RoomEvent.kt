package unnamed

import com.twitter.rooms.model.helpers.RoomUserItem

/** Events from the Rooms dialog **/
sealed class RoomEvent {
    /** Triggered when the rooms dialog is dismissed **/
    object Dismissed : RoomEvent()

    /** Triggered when the rooms dialog is to be opened **/
    data class Open(val tabFilter: MediaRequest2?) : RoomEvent()

    /** Triggered when an error is to be logged **/
    data class LogError (val throwable: Throwable? = null) : RoomEvent()

    /** Triggered to confirm when a co-host is to be removed **/
    data class ConfirmRemoveCohost(val user: RoomUserItem) : RoomEvent()
}
