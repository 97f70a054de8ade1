/*
 * Shows errorMask while the RoomState reports a playback error and sets it GONE otherwise.
 */
package unnamed

import android.view.View
import kotlin.jvm.internal.Lambda

class PlaybackErrorBinder(
    private val presenter: SpaceRoomPresenter,
) : Lambda<Unit>(1), Function1<RoomState, Unit> {
    override fun invoke(state: RoomState): Unit = with(presenter) {
        errorMask.visibility = if (state.isInPlaybackError) View.VISIBLE else View.GONE
    }
}
