/*
 * Holds the screen state for sharing a room clip: the room, start and end times in milliseconds,
 * speaker and host details and the title. fromArgs copies these fields from RoomShareClipArgs and
 * leaves shouldShowNUX, isHost and backgroundColor at their defaults of false, false and null.
 */
package unnamed

import com.twitter.rooms.subsystem.api.args.RoomShareClipArgs

data class RoomShareClipViewState(
    val roomId: String,
    val startTimeMs: Long,
    val endTimeMs: Long,
    val speakerUserName: String?,
    val speakerAvatarUrL: String?,
    val hostUserName: String?,
    val hostUserId: Long?,
    val title: String?,
    val shouldShowNUX: Boolean = false,
    val isHost: Boolean = false,
    val backgroundColor: Int? = null
) : ViewState {

    companion object {
        fun fromArgs(args: RoomShareClipArgs): RoomShareClipViewState {
            return RoomShareClipViewState(
                roomId = args.roomId,
                startTimeMs = args.startTimeMs,
                endTimeMs = args.endTimeMs,
                speakerUserName = args.speakerUserName,
                speakerAvatarUrL = args.speakerAvatarUrL,
                hostUserName = args.hostUserName,
                hostUserId = args.hostUserId,
                title = args.title
            )
        }
    }
}
