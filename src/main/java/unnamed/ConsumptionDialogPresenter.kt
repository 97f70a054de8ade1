/*
 * Shows a new NuxDialog, built from the presenter's activity and state.isHost, on each invoke
 * whose RoomState has shouldShowClippingNUX set; otherwise nothing happens.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class ConsumptionDialogPresenter(
    private val presenter: SpaceRoomPresenter
) : Lambda<Unit>(1),
    (RoomState) -> Unit {
    override fun invoke(state: RoomState): Unit {
        if (state.shouldShowClippingNUX) {
            NuxDialog(
                SpaceRoomPresenter.getActivity(presenter),
                state.isHost
            ).show()
        }

        return Unit
    }
}
