/*
 * Copies state.reactionSettingsEnabled into reactionsEnabled on the reaction settings popup's
 * ReactionSettingsView, so that view follows the state on every invoke.
 */
package unnamed

import com.twitter.rooms.utils.settings.ReactionSettingsView
import kotlin.jvm.internal.Lambda

internal class ReactionSettingsStateUpdater(
    private val presenter: SpaceRoomPresenter
) : Lambda<Unit>(1),
    (RoomState) -> Unit {
    override fun invoke(state: RoomState): Unit {
        (SpaceRoomPresenter.getReactionSettingsPopup(presenter)
                .toValue() as ReactionSettingsView).reactionsEnabled =
            state.reactionSettingsEnabled

        return Unit
    }
}
