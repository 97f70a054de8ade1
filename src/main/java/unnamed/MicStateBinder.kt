/*
 * Forwards the micState of each RoomState to the presenter's forwardMuteState.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class MicStateBinder(
    private val presenter: SpaceRoomPresenter,
) : Lambda<Unit>(1), Function1<RoomState, Unit> {
    override fun invoke(state: RoomState): Unit = presenter.forwardMuteState(state.micState)
}
