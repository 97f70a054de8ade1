/*
 * Sets the reply button's visibility from showReplyActionButton and its enabled state from
 * enableReplyActionButton, each flag on its own, so a hidden button can still be enabled.
 */
package unnamed

import android.view.View
import kotlin.jvm.internal.Lambda

class SpaceControlsBinder(
    private val presenter: SpaceRoomPresenter,
) : Lambda<Unit>(1), Function1<RoomState, Unit> {
    override fun invoke(state: RoomState): Unit = with(presenter) {
        replyActionButtonView.visibility = if (state.showReplyActionButton) View.VISIBLE else View.GONE
        replyActionButtonView.isEnabled = state.enableReplyActionButton
    }
}
