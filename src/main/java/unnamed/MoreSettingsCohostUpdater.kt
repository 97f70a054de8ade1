/*
 * Keeps the cohost option of the more-settings popup in step with
 * state.cohostCanSwitchToListening. On every invoke it shows the option when the flag is true and
 * hides it when the flag is false.
 */
package unnamed

import com.twitter.rooms.utils.settings.MoreSettingsView
import kotlin.jvm.internal.Lambda

internal class MoreSettingsCohostUpdater(
    private val presenter: SpaceRoomPresenter
) : Lambda<Unit>(1),
    (RoomState) -> Unit {
    override fun invoke(state: RoomState): Unit {
        // Both branches cast toValue() to MoreSettingsView, so the popup must hold that view type
        // or the cast throws.
        if (state.cohostCanSwitchToListening) {
            (SpaceRoomPresenter.getMoreSettingsPopup(presenter)
                .toValue() as MoreSettingsView).showCohostOption()
        } else {
            (SpaceRoomPresenter.getMoreSettingsPopup(presenter)
                .toValue() as MoreSettingsView).hideCohostOption()
        }

        return Unit
    }
}
