/*
 * Fades out whichever description view does not match the user's role. Without admin privileges, a
 * visible edit text fades out. With admin privileges, a visible read-only description view fades
 * out. When the matching view is already not visible, nothing happens.
 */
package unnamed

import android.view.View
import kotlin.jvm.internal.Lambda

internal class ReplyButtonAnimator(
    private val presenter: SpaceRoomPresenter
) : Lambda<Unit>(1),
    (RoomState) -> Unit {
    override fun invoke(state: RoomState): Unit {
        if (!state.hasAdminPrivileges &&
            SpaceRoomPresenter.getRoomDescriptionEditText(presenter)
                .visibility == View.VISIBLE
        ) {
            // Both fadeOut calls pass the same arguments, 300, null and View.GONE.
            ViewUtils2.fadeOut(SpaceRoomPresenter.getRoomDescriptionEditText(presenter), 300, null, View.GONE)
        } else if (state.hasAdminPrivileges &&
            SpaceRoomPresenter.getRoomDescriptionView(presenter)
                .visibility == View.VISIBLE
        ) {
            // An admin whose description view is already GONE reaches neither branch.
            ViewUtils2.fadeOut(
                SpaceRoomPresenter.getRoomDescriptionView(presenter),
                300, null, View.GONE
            )
        }

        return Unit
    }
}
