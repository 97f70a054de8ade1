/*
 * Shows or hides clipAction from shouldShowClipButton on each RoomState and reports only the
 * hidden case to settingsBehindGroup.
 */
package unnamed

import android.view.View
import kotlin.jvm.internal.Lambda

class ShareButtonVisibilityBinder(
    private val presenter: SpaceRoomPresenter,
) : Lambda<Unit>(1), Function1<RoomState, Unit> {
    override fun invoke(state: RoomState): Unit = with(presenter) {
        clipAction.visibility = if (state.shouldShowClipButton) View.VISIBLE else View.GONE
        if (!state.shouldShowClipButton) {
            settingsBehindGroup.onViewHidden(clipAction)
        }
    }
}
