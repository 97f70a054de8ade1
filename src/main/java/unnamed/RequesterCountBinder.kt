/*
 * Counts listeners whose status is REQUESTER and passes that count to
 * forwardRequestedSpeakersBanner; without admin privileges the count is always 0.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class RequesterCountBinder(
    private val presenter: SpaceRoomPresenter,
) : Lambda<Unit>(1), Function1<RoomState, Unit> {
    override fun invoke(state: RoomState): Unit = with(presenter) {
        // Example: an admin with three listeners, two of them REQUESTER, forwards 2.
        val requesterCount = if (state.hasAdminPrivileges) {
            state.listeners
                .count { it.status == SpaceParticipantRole.REQUESTER }
        } else {
            0
        }
        forwardRequestedSpeakersBanner(requesterCount)
    }
}
