/*
 * Holds the view state for a room's anonymous-user settings, built from the screen's arguments.
 */
package unnamed

import com.twitter.rooms.audiospace.anonymous_users.RoomAnonymousUsersSettingsArgs

/**
 * ViewState for the room anonymous user settings.
 *
 * @param roomId         room id.
 */
data class RoomAnonymousUsersSettingsViewState(
    val roomId: String? = null,
    val remainingUsersCount: Int = 0
) : ViewState {
    companion object {
        /**
         * This extension on the args copies roomId and remainingUsersCount into a new state, so
         * callers need the companion in scope to use it.
         */
        fun RoomAnonymousUsersSettingsArgs.fromArgs(): RoomAnonymousUsersSettingsViewState {
            return RoomAnonymousUsersSettingsViewState(
                remainingUsersCount = remainingUsersCount,
                roomId = roomId
            )
        }
    }
}
