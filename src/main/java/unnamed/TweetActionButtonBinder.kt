/*
 * Shows tweetAboutSpaceAction when showTweetActionButton is true and sets it GONE otherwise, on
 * each RoomState.
 */
package unnamed

import android.view.View
import kotlin.jvm.internal.Lambda

class TweetActionButtonBinder(
    private val presenter: SpaceRoomPresenter,
) : Lambda<Unit>(1), Function1<RoomState, Unit> {
    override fun invoke(state: RoomState): Unit = with(presenter) {
        tweetAboutSpaceAction.visibility =
            if (state.showTweetActionButton) View.VISIBLE else View.GONE
    }
}
