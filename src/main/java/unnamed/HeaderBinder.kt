/*
 * Passes the admin flag, the description and the host found among state.admins to
 * forwardDescriptionText on each RoomState.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class HeaderBinder(
    private val presenter: SpaceRoomPresenter,
) : Lambda<Unit>(1), Function1<RoomState, Unit> {
    override fun invoke(state: RoomState): Unit = with(presenter) {
        this@with.forwardDescriptionText(
            state.hasAdminPrivileges,
            state.description,
            RoomUserItemUtils.findHost(state.admins)
        )
    }
}
