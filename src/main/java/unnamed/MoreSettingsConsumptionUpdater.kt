/*
 * Shows the consumption settings of the more-settings popup only while the audio space is
 * connected and the room manager type is CONSUMPTION, and hides them in every other case.
 */
package unnamed

import com.twitter.rooms.utils.settings.MoreSettingsView
import kotlin.jvm.internal.Lambda

internal class MoreSettingsConsumptionUpdater(
    private val presenter: SpaceRoomPresenter
) : Lambda<Unit>(1),
    (RoomState) -> Unit {
    override fun invoke(state: RoomState): Unit {
        // Both conditions must hold; for example, CONNECTED with any other manager type, or
        // CONSUMPTION while not CONNECTED, takes the hide branch.
        if (state.connectionAudioSpaceState == ConnectionState.CONNECTED &&
            state.roomManagerType == RoomManagerType.CONSUMPTION) {
            (SpaceRoomPresenter.getMoreSettingsPopup(presenter)
                .toValue() as MoreSettingsView).showConsumptionSettings()
        } else {
            (SpaceRoomPresenter.getMoreSettingsPopup(presenter)
                .toValue() as MoreSettingsView).hideConsumptionSettings()
        }

        return Unit
    }
}
