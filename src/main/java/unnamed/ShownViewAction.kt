package unnamed

import com.twitter.rooms.subsystem.api.models.RoomViewType

/**
 * Action types for the rooms view.
 */
sealed class ShownViewAction : ActionType {
    /**
     * Action type used to change the currently shown screen
     */
    data class ChangeShownView(val viewType: RoomViewType) : ShownViewAction()
}
