/*
 * Passes the overlay flag to the presenter, sets whether the record icon displays, and can open
 * the room sheet. The icon and the room sheet both require the overlay to be enabled and the audio
 * space to be connected.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class ShareIconVisibilityUpdater(
    private val presenter: SpaceRoomPresenter
) : Lambda<Unit>(1),
    (RoomState) -> Unit {
    override fun invoke(state: RoomState): Unit {
        SpaceRoomPresenter.setOverlayEnabled(presenter, state.overlayEnabled)
        // The icon is only shown while connected and outside the settings page
        SpaceRoomPresenter.getRecordIcon(presenter).shouldDisplayIcon =
            state.overlayEnabled &&
            state.connectionAudioSpaceState == ConnectionState.CONNECTED &&
            !state.settingsPageVisible

        // The room sheet is forwarded with false only when every check passes. A CONSUMPTION room
        // that is connected, has the overlay on, has an enabled user and is not showing the
        // clipping NUX qualifies, and any one failing check skips the call.
        if (state.roomManagerType == RoomManagerType.CONSUMPTION &&
            state.connectionAudioSpaceState == ConnectionState.CONNECTED &&
            state.overlayEnabled &&
            isEnabledForUser(SpaceRoomPresenter.getUserIdentifier(presenter)) &&
            !state.shouldShowClippingNUX
        ) {
            SpaceRoomPresenter.forwardRoomSheet(presenter, false)
        }

        return Unit
    }
}
