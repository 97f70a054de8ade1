/*
 * Shows shareButtonIcon when shouldShowHeaderShareButton is true and sets it GONE otherwise, on
 * each RoomState.
 */
package unnamed

import android.view.View
import kotlin.jvm.internal.Lambda

class HeaderShareButtonBinder(
    private val presenter: SpaceRoomPresenter,
) : Lambda<Unit>(1), Function1<RoomState, Unit> {
    override fun invoke(state: RoomState): Unit = with(presenter) {
        shareButtonIcon.visibility =
            if (state.shouldShowHeaderShareButton) View.VISIBLE else View.GONE
    }
}
