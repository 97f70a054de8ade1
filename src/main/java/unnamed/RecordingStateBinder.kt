/*
 * Forwards the narrow-cast space type, the recording flag and the root view's resources to
 * forwardRoleState on each RoomState.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class RecordingStateBinder(
    private val presenter: SpaceRoomPresenter,
) : Lambda<Unit>(1), Function1<RoomState, Unit> {
    override fun invoke(state: RoomState): Unit = with(presenter) {
        forwardRoleState(
            state.narrowCastSpaceType,
            state.isSpaceRecording,
            rootView.resources
        )
    }
}
