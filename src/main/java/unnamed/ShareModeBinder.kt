/*
 * Passes currentPanel and shouldShowBottomShareButton to forwardPopupFor on each RoomState.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ShareModeBinder(
    private val presenter: SpaceRoomPresenter,
) : Lambda<Unit>(1), Function1<RoomState, Unit> {
    override fun invoke(state: RoomState): Unit = with(presenter) {
        forwardPopupFor(
            state.currentPanel,
            state.shouldShowBottomShareButton
        )
    }
}
