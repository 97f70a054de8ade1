/*
 * Forwards the admin flag, the connection state and the header share flag to the presenter on each
 * invoke, but only while the settings page is hidden.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class SpeakerStateUpdater(
    private val presenter: SpaceRoomPresenter
) : Lambda<Unit>(1),
    (RoomState) -> Unit {
    override fun invoke(state: RoomState): Unit {
        if (!state.settingsPageVisible) {
            SpaceRoomPresenter.forwardConnectionState(
                presenter,
                state.hasAdminPrivileges,
                state.connectionAudioSpaceState,
                state.shouldShowHeaderShareButton
            )
        }

        return Unit
    }
}
