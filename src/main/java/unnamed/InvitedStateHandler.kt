/*
 * Calls forwardCohostInviteBanner only when the state's userCohostState is INVITED; every other
 * cohost state is ignored. Each invoke that sees INVITED makes the call again.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class InvitedStateHandler(
    private val presenter: SpaceRoomPresenter
) : Lambda<Unit>(1),
    (RoomState) -> Unit {
    override fun invoke(state: RoomState): Unit {
        if (state.userCohostState == UserCohostState.INVITED) {
            SpaceRoomPresenter.forwardCohostInviteBanner(presenter)
        }

        return Unit
    }
}
