/*
 * Keeps the listening option of the more-settings popup in step with state.canSwitchToListening.
 * On every invoke it shows the option when the flag is true and hides it when the flag is false.
 */
package unnamed

import com.twitter.rooms.utils.settings.MoreSettingsView
import kotlin.jvm.internal.Lambda

internal class MoreSettingsCanSwitchUpdater(
    private val presenter: SpaceRoomPresenter
) : Lambda<Unit>(1),
    (RoomState) -> Unit {
    override fun invoke(state: RoomState): Unit {
        // Both branches cast toValue() to MoreSettingsView, so the popup must hold that view type
        // or the cast throws.
        if (state.canSwitchToListening) {
            (SpaceRoomPresenter.getMoreSettingsPopup(presenter)
                .toValue() as MoreSettingsView).showListeningOption()
        } else {
            (SpaceRoomPresenter.getMoreSettingsPopup(presenter)
                .toValue() as MoreSettingsView).hideListeningOption()
        }

        return Unit
    }
}
