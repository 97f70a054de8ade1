/*
 * Copies state.emojiColors onto the reaction settings popup's ReactionSettingsView on every
 * invoke, replacing whatever map that view held before.
 */
package unnamed

import com.twitter.rooms.utils.settings.ReactionSettingsView
import kotlin.jvm.internal.Lambda

internal class ReactionSettingsEmojiColorsUpdater(
    private val presenter: SpaceRoomPresenter
) : Lambda<Unit>(1),
    (RoomState) -> Unit {
    override fun invoke(state: RoomState): Unit {
        (SpaceRoomPresenter.getReactionSettingsPopup(presenter)
                .toValue() as ReactionSettingsView).emojiColors =
            state.emojiColors

        return Unit
    }
}
