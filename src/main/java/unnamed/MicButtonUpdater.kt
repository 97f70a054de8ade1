/*
 * Enables the mute container exactly when state.isMicButtonDisabled is false, so a true flag
 * disables it on the next invoke.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class MicButtonUpdater(
    private val presenter: SpaceRoomPresenter
) : Lambda<Unit>(1),
    (RoomState) -> Unit {
    override fun invoke(state: RoomState): Unit {
        SpaceRoomPresenter.getMuteContainer(presenter).isEnabled = !state.isMicButtonDisabled

        return Unit
    }
}
