/*
 * Makes the reaction settings view interactive only while the audio space is connected and the
 * user either has admin privileges or can switch to listening.
 */
package unnamed

import com.twitter.rooms.utils.settings.ReactionSettingsView
import kotlin.jvm.internal.Lambda

internal class ReactionSettingsVisibilityUpdater(
    private val presenter: SpaceRoomPresenter
) : Lambda<Unit>(1),
    (RoomState) -> Unit {
    /**
     * For example, a connected non-admin with canSwitchToListening false gets false, and any state
     * that is not CONNECTED gets false.
     */
    override fun invoke(state: RoomState): Unit {
        (
            SpaceRoomPresenter.getReactionSettingsPopup(presenter)
                .toValue() as ReactionSettingsView
            ).interactive =
            state.connectionAudioSpaceState == ConnectionState.CONNECTED &&
            (state.hasAdminPrivileges || state.canSwitchToListening)

        return Unit
    }
}
