/*
 * When invoked with a RoomState whose settings page is hidden, empties the root title text; while
 * the page is visible the title is left alone.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class ClearTitleUpdater(
    private val presenter: SpaceRoomPresenter
) : Lambda<Unit>(1),
    (RoomState) -> Unit {
    override fun invoke(state: RoomState): Unit {
        if (!state.settingsPageVisible) {
            SpaceRoomPresenter.getRootViews(presenter).titleText.text = ""
        }

        return Unit
    }
}
