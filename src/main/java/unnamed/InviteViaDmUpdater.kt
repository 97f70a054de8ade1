/*
 * Shows the invite-via-DM option in the share settings popup only for rooms that are not
 * employee-only, casting the popup's toValue() to ShareSettingsView and recomputing the flag on
 * each invoke.
 */
package unnamed

import com.twitter.rooms.utils.settings.ShareSettingsView
import kotlin.jvm.internal.Lambda

internal class InviteViaDmUpdater(
    private val presenter: SpaceRoomPresenter
) : Lambda<Unit>(1),
    (RoomState) -> Unit {
    override fun invoke(state: RoomState): Unit {
        (
            SpaceRoomPresenter.getShareSettingsPopup(presenter)
                .toValue() as ShareSettingsView
            ).isInviteViaDMShown = !state.isEmployeeOnly

        return Unit
    }
}
