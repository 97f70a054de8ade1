/*
 * On every invoke, sets the close text from state.headerCloseTextResId, which setText with an Int
 * treats as a string resource id.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class HeaderTitleUpdater(
    private val presenter: SpaceRoomPresenter
) : Lambda<Unit>(1),
    (RoomState) -> Unit {
    override fun invoke(state: RoomState): Unit {
        SpaceRoomPresenter.getRootViews(presenter).closeText
            .setText(state.headerCloseTextResId)

        return Unit
    }
}
