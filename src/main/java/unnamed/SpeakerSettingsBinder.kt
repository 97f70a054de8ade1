/*
 * Passes the admin flag, the speakers set, hostMutedAllSpeakers and isMuted to
 * forwardMutedEveryoneBanner on each RoomState.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class SpeakerSettingsBinder(
    private val presenter: SpaceRoomPresenter,
) : Lambda<Unit>(1), Function1<RoomState, Unit> {
    override fun invoke(state: RoomState): Unit = with(presenter) {
        forwardMutedEveryoneBanner(
            state.hasAdminPrivileges,
            state.speakers,
            state.hostMutedAllSpeakers,
            state.isMuted
        )
    }
}
