/*
 * View state for a room cohost switching to listening. fromArgs copies it field by field from the
 * screen's args, and the args' periscopeId becomes periscopeUserId.
 */
package unnamed

import com.twitter.rooms.subsystem.api.args.RoomCohostSwitchToListeningArgs

data class RoomCohostSwitchToListeningViewState(
    val periscopeUserId: String?,
    val twitterId: String,
    val broadcastId: String?,
    val previousView: AudioSpaceEntryPoint
) : EmptyMarker18 {

    companion object {
        fun fromArgs(args: RoomCohostSwitchToListeningArgs): RoomCohostSwitchToListeningViewState {
            return RoomCohostSwitchToListeningViewState(
                args.periscopeId,
                args.twitterId,
                args.broadcastId,
                args.previousView
            )
        }
    }
}
