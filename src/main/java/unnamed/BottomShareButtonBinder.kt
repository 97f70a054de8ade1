/*
 * Shows or hides the presenter's shareAction view from shouldShowBottomShareButton on each
 * RoomState it receives.
 */
package unnamed

import android.view.View
import kotlin.jvm.internal.Lambda

class BottomShareButtonBinder(
    private val presenter: SpaceRoomPresenter,
) : Lambda<Unit>(1), Function1<RoomState, Unit> {
    override fun invoke(state: RoomState): Unit = with(presenter) {
        shareAction.visibility = if (state.shouldShowBottomShareButton) View.VISIBLE else View.GONE
        // Only the hidden case is reported to settingsBehindGroup; showing the button again
        // reports nothing.
        if (!state.shouldShowBottomShareButton) {
            settingsBehindGroup.onViewHidden(shareAction)
        }
    }
}
